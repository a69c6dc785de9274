package com.myapp.ipl.models;

import java.io.Serializable;
import java.util.List;

// The videos handed to TubePlayerActivity as the "movie_list" extra
public class MovieList implements Serializable {
    private List<Movie> movieList;

    public List<Movie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<Movie> movieList) {
        this.movieList = movieList;
    }
}
