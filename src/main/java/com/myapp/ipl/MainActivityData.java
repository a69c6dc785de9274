/*
 * Holds one home tile's label, image file name and color string, set once in the constructor and
 * read through getters after MainActivity passes the list to MainactivityAdapter.
 */
package com.myapp.ipl;

public class MainActivityData {
    private String name, img, colorCode;

    public MainActivityData(String name, String img, String colorCode) {
        this.name = name;
        this.img = img;
        this.colorCode = colorCode;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getColorCode() {
        return colorCode;
    }
}
