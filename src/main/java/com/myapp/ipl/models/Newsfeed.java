/*
 * Holds one news item as four strings (an id, title, description and image address), each with a
 * getter and setter. There is no constructor, so every field stays null until its setter runs.
 */
package com.myapp.ipl.models;

public class Newsfeed {
    private String news_feed_id, title, description, image;

    public String getNews_feed_id() {
        return news_feed_id;
    }

    public void setNews_feed_id(String news_feed_id) {
        this.news_feed_id = news_feed_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
