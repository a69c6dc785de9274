/*
 * Tests the two-tab video screen under Robolectric against the local API server. They check the
 * server's three videos in the first tab and the heart that adds a favourite and removes it again
 * in the second tab. They also check that a tap in either tab opens TubePlayerActivity with the
 * full list, and that a failed request leaves the list unchanged.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.ipl.models.MovieList;
import com.myapp.ipl.videos.TubePlayerActivity;
import com.myapp.ipl.videos.Videos_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends ServerTestBase {
    Videos_MainActivity activity;
    RecyclerView list;

    @Before
    public void startActivity() throws Exception {
        activity = Robolectric.buildActivity(Videos_MainActivity.class).setup().get();
        // Tab 0 is ListFragment; its rows come from the server asynchronously, so setup waits
        // until three are laid out.
        list = tab(0);
        waitFor(() -> list.getChildCount() == 3);
    }

    private RecyclerView tab(int position) {
        // Indexes the fragment manager's list by tab position, which holds while both tabs'
        // fragments are added in pager order.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.recycler_view);
    }

    private void showTab(int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        // Runs the tab switch's queued work before the new tab's rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImageView heart(RecyclerView recyclerView, int row) {
        return (ImageView) recyclerView.getChildAt(row).findViewById(R.id.img_fav);
    }

    private static void tapHeart(RecyclerView recyclerView, int row) {
        heart(recyclerView, row).performClick();
        // Lets the heart's drawable and any list change apply before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(RecyclerView recyclerView, int row) {
        return ((TextView) recyclerView.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private void assertPlayerOpens(String videoId) throws Exception {
        // The play request goes to the server first, so the looper runs until an Intent is queued;
        // peeking leaves it for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(TubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(videoId, player.getStringExtra(TubePlayerActivity.PARAM_VIDEO_ID));
        // All three videos are passed, whichever tab started the player.
        assertEquals(3, ((MovieList) player.getSerializableExtra("movie_list")).getMovieList().size());
    }

    @Test
    public void listsTheServersVideosAndTheHeartSavesAFavourite() {
        assertEquals("Russia v Saudi Arabia highlights", title(list, 0));
        // The view count is shown with thousands separators.
        assertEquals("1,250,000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_view)).getText().toString());

        tapHeart(list, 1);
        // The tapped heart shows the filled drawable while the untouched row keeps the other one.
        assertEquals(R.drawable.icn_heart_s, shadowOf(heart(list, 1).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_abc, shadowOf(heart(list, 0).getDrawable()).getCreatedFromResId());

        showTab(1);
        RecyclerView favourites = tab(1);
        assertEquals(1, favourites.getChildCount());
        assertEquals("Portugal v Spain highlights", title(favourites, 0));

        tapHeart(favourites, 0);
        // Tapping the heart inside the favourites tab removes the item there too.
        assertEquals(0, tab(1).getChildCount());
    }

    @Test
    public void tappingAVideoInEitherTabOpensThePlayerWithTheList() throws Exception {
        list.getChildAt(1).findViewById(R.id.main_relative).performClick();
        assertPlayerOpens("wc18grpb02");

        tapHeart(list, 0);
        showTab(1);
        tab(1).getChildAt(0).findViewById(R.id.main_relative).performClick();
        assertPlayerOpens("wc18open01");
        // Playing from favourites leaves its single item in place.
        assertEquals(1, tab(1).getAdapter().getItemCount());
    }

    @Test
    public void aFailedPlayRequestKeepsTheList() throws Exception {
        // With the server stopped the play request fails; the list must still hold three items
        // after its dialog is dismissed.
        server.stop();
        list.getChildAt(1).findViewById(R.id.main_relative).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
