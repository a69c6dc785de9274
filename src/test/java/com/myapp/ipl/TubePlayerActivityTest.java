/*
 * Checks TubePlayerActivity without a server. It starts the activity with an Intent carrying a
 * video id and a two-item MovieList. It then reads the WebView's last loaded address and the
 * similar-video rows through Robolectric shadows, before and after a row is tapped.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.myapp.ipl.adapters.MoviesAdapter;
import com.myapp.ipl.models.Movie;
import com.myapp.ipl.models.MovieList;
import com.myapp.ipl.videos.TubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TubePlayerActivityTest {

    @Test
    public void playsTheVideoAndThenTheTappedOne() {
        MovieList movies = new MovieList();
        // The first constructor value of each Movie is the id play receives for a tapped row, so
        // "second02" must appear in the address after the click.
        movies.setMovieList(Arrays.asList(new Movie("first01", "First", "link1", 10), new Movie("second02", "Second", "link2", 20)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TubePlayerActivity.class)
                .putExtra(TubePlayerActivity.PARAM_VIDEO_ID, "first01")
                .putExtra("movie_list", movies);
        TubePlayerActivity activity = Robolectric.buildActivity(TubePlayerActivity.class, intent).setup().get();

        WebView player = (WebView) activity.findViewById(R.id.web_player);
        assertEquals("https://www.youtube.com/embed/first01?autoplay=1", shadowOf(player).getLastLoadedUrl());
        RecyclerView others = (RecyclerView) activity.findViewById(R.id.rv_similar);
        // Both rows are listed, including the video already playing.
        assertEquals(2, others.getChildCount());
        assertEquals("Second", ((TextView) others.getChildAt(1).findViewById(R.id.title)).getText());

        // The tap goes to the row's main_relative view.
        others.getChildAt(1).findViewById(R.id.main_relative).performClick();
        // The same activity and WebView stay; only the loaded address changes.
        assertEquals("https://www.youtube.com/embed/second02?autoplay=1", shadowOf(player).getLastLoadedUrl());
        // MoviesAdapter reports the same two items for the same list.
        assertEquals(2, new MoviesAdapter(activity, movies.getMovieList()).getItemCount());
    }
}
