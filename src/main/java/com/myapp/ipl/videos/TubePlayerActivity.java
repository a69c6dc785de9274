/*
 * Loads the embedded player page into a JavaScript-enabled WebView and lists the serialized videos
 * through SimilrMovieAdapter, with this activity as its listener. A tapped row calls
 * OnClickWithMovie, which reloads the same WebView through play. The activity stays on screen and
 * only the page changes.
 */
package com.myapp.ipl.videos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.myapp.ipl.R;
import com.myapp.ipl.adapters.SimilrMovieAdapter;
import com.myapp.ipl.interfaces.onSimilrMovieListener;
import com.myapp.ipl.models.Movie;
import com.myapp.ipl.models.MovieList;

/**
 * Plays the video PARAM_VIDEO_ID in the video site's embedded player and lists the videos of the
 * "movie_list" extra; tapping one plays it.
 */
public class TubePlayerActivity extends AppCompatActivity implements onSimilrMovieListener {
    /**
     * Public so callers and tests put the id under the same key this activity reads.
     */
    public static final String PARAM_VIDEO_ID = "video_id";
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tube_player);

        webView = findViewById(R.id.web_player);
        webView.getSettings().setJavaScriptEnabled(true);
        play(getIntent().getStringExtra(PARAM_VIDEO_ID));

        // getSerializableExtra returns null when the extra is absent, and getMovieList below would
        // then throw, so every caller must put it.
        MovieList movieList = (MovieList) getIntent().getSerializableExtra("movie_list");
        RecyclerView recyclerView = findViewById(R.id.rv_similar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SimilrMovieAdapter(this, movieList.getMovieList(), this));
    }

    private void play(String videoId) {
        // The id is appended as given; for example "first01" gives an address ending in
        // first01?autoplay=1.
        webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
    }

    @Override
    public void OnClickWithMovie(Movie m) {
        // The first value a Movie is built with comes back as getThumb_id and is the id played;
        // the list itself is not changed.
        play(m.getThumb_id());
    }

    /**
     * Required by onSimilrMovieListener; nothing here reloads the list.
     */
    @Override
    public void onRefresh() {
    }
}
