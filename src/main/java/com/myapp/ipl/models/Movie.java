/*
 * Serializable value holding one video entry as parsed from the server JSON: thumb id, name, link
 * and view count, all fixed at construction. Serializable lets it be put into Intent extras.
 */
package com.myapp.ipl.models;

import java.io.Serializable;

public class Movie implements Serializable{
    private String thumb_id, name, link;
    private long view_count;
    /**
     * Not set by the constructor, so every new Movie starts as false; setFav is the only way to
     * change it.
     */
    private boolean isFav;

    public Movie(String thumb_id, String name, String link, long view_count) {
        this.thumb_id = thumb_id;
        this.name = name;
        this.link = link;
        this.view_count = view_count;
    }

    public String getThumb_id() {
        return thumb_id;
    }

    public String getName() {
        return name;
    }


    public String getLink() {
        return link;
    }

    public long getView_count() {
        return view_count;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }
}
