/*
 * The same two callbacks as OnMovieClickListener, declared as a separate interface type.
 */
package com.myapp.ipl.interfaces;

import com.myapp.ipl.models.Movie;

public interface onSimilrMovieListener {
    void OnClickWithMovie(Movie m);
    void onRefresh();
}
