/*
 * Callbacks ListFragment implements and hands to MoviesAdapter: an item tap carrying its Movie,
 * and a refresh.
 */
package com.myapp.ipl.interfaces;

import com.myapp.ipl.models.Movie;

public interface OnMovieClickListener {
    void OnClickWithMovie(Movie m);
    void onRefresh();
}
