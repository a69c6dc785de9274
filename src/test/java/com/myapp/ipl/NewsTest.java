/*
 * Tests the news list under Robolectric, opened through the home screen's tile 1 against the local
 * API server. They check that items are listed and open in Newsfeed_DetailActivity, and that Back
 * removes the Frag_Vote fragment and restores the title. They also check that a reply lacking the
 * expected fields closes the dialog, and that going offline shows a snackbar and sends no request.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.myapp.ipl.Global.Global;
import com.myapp.ipl.fragments.Frag_Vote;
import com.myapp.ipl.stubs.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The news, opened as the home screen's tile 1 opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ServerTestBase {
    /**
     * The news shows inside this activity, so its views and fragment are looked up on it.
     */
    MainActivity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openNews() {
        ((RecyclerView) activity.findViewById(R.id.rv_home)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the click posted to the main thread before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheServersNewsAndOpensAnItem() throws Exception {
        openNews();
        assertEquals("FIFA News", activity.getSupportActionBar().getTitle());
        final RecyclerView news = (RecyclerView) activity.findViewById(R.id.rc_news);
        // The server's reply arrives off the main thread; waitFor loops until all three rows are
        // laid out.
        waitFor(() -> news.getChildCount() == 3);
        assertEquals("Russia open the World Cup with a 5-0 win", text(news.getChildAt(0), R.id.txt_vote_news_title));
        assertEquals("Iceland hold Argentina in Moscow", text(news.getChildAt(2), R.id.txt_vote_news_title));

        news.getChildAt(1).performClick();
        // A row click starts the detail screen; its Intent is then built into a real activity to
        // check the extras reach the views.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Newsfeed_DetailActivity.class.getName(), detail.getComponent().getClassName());
        Newsfeed_DetailActivity detailActivity = Robolectric.buildActivity(Newsfeed_DetailActivity.class, detail).setup().get();
        assertEquals("Portugal and Spain draw 3-3 in Sochi", text(detailActivity.getWindow().getDecorView(), R.id.txt_news_title));
        assertEquals("A hat-trick in the Fisht Stadium keeps Group B open.",
                text(detailActivity.getWindow().getDecorView(), R.id.txt_news_description));

        // Back pops the fragment; after idling, the fragment is gone and MainActivity's back-stack
        // listener has restored the app-name title.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(Frag_Vote.class.getSimpleName()));
        assertEquals("FIFA World Cup 2018", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void anAnswerWithoutItsFieldsClosesTheDialog() throws Exception {
        File data = File.createTempFile("api-data", ".json");
        data.deleteOnExit();
        // The news item has none of the fields a news row needs; a replacement server on this file
        // is started and Base_url pointed at it before the news opens.
        Files.write(data.toPath(), "{\"news\": [{\"banner_type\": \"ipl\", \"language_id\": \"fifa\"}], \"banners\": {}}".getBytes());
        server.stop();
        server = new ApiServer(data);
        Global.Base_url = server.url();
        openNews();
        // Passes once exactly one request has arrived and the last dialog shown has been
        // dismissed.
        waitFor(() -> server.requests.get() == 1 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineShowsTheMessageAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline; the snackbar text and a request count of zero
        // show nothing was sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openNews();
        assertEquals("Internet not available", text(activity.getWindow().getDecorView(), R.id.snackbar_text));
        assertEquals(0, server.requests.get());
    }
}
