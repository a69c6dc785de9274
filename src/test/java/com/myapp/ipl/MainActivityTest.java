/*
 * Tests the home screen under Robolectric against the local API server from ServerTestBase. They
 * cover the tile grid and title, the screens and share chooser the tiles start, and the fifth
 * click that shows a dialog instead of a screen. They also cover All_Function's validators and
 * stored user values. Started activities are only queued by the shadow, not launched, so each
 * check pops one Intent from that queue.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.myapp.ipl.Global.All_Function;
import com.myapp.ipl.Global.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {
    /**
     * Rebuilt before every test, which gives each test a new grid and a new adapter.
     */
    MainActivity activity;
    RecyclerView tiles;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tiles = (RecyclerView) activity.findViewById(R.id.rv_home);
    }

    private void click(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out;
        // showsTheElevenTiles checks that all eleven are.
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent nextStarted() {
        // Removes and returns the next queued Intent, or null when none is queued, so repeated
        // calls walk through the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses the dialog's positive button and returns what it started. */
    private Intent pressPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's queued main-thread work before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheElevenTiles() {
        assertEquals("FIFA World Cup 2018", activity.getSupportActionBar().getTitle());
        // Eleven children means the grid laid out every tile, not just those that fit a screen.
        assertEquals(11, tiles.getChildCount());
        assertEquals("Schedule", ((TextView) tiles.getChildAt(0).findViewById(R.id.titlename)).getText());
        assertEquals("Share", ((TextView) tiles.getChildAt(10).findViewById(R.id.titlename)).getText());
    }

    @Test
    public void tilesOpenTheirScreensAndShareTheApp() {
        click(0);
        assertEquals(Schedule.class.getName(), nextStarted().getComponent().getClassName());

        click(3);
        Intent group = nextStarted();
        assertEquals(Group.class.getName(), group.getComponent().getClassName());
        // Building Group from the Intent shows its title comes from the manifest label, since
        // Group sets none in code.
        assertEquals("Groups", Robolectric.buildActivity(Group.class, group).setup().get().getTitle());

        click(10);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share tile wraps an ACTION_SEND Intent in a chooser; the inner one's text holds this
        // app's store id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.myapp.ipl"));
    }

    @Test
    public void everyFifthClickShowsTheAppDialogThenTheRateDialog() throws Exception {
        // The first four clicks on one tile start its screen normally.
        for (int i = 0; i < 4; i++) {
            click(3);
            assertEquals(Group.class.getName(), nextStarted().getComponent().getClassName());
        }
        click(3);
        // The fifth click starts nothing and instead sends appdialog's request to the local
        // server; waitFor runs the looper until the dialog appears.
        assertNull(nextStarted());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog apps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cricket Live Line", text(apps, R.id.alertTitle));
        assertEquals("Live scores and schedules for every cricket series.", text(apps, android.R.id.message));
        // Install opens the link taken from the server's data.
        assertEquals("https://play.google.com/store/apps/details?id=com.myapp.cricket", pressPositive(apps).getDataString());

        // Clicks six to nine each start Group; their Intents are popped and discarded so the Rate
        // dialog's Intent comes next in the queue.
        for (int i = 0; i < 4; i++) {
            click(3);
            nextStarted();
        }
        click(3);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The tenth click shows RateDialog at once, since it makes no request, and it must be a
        // new dialog rather than the earlier one.
        assertTrue(rate != apps && rate.isShowing());
        assertEquals("Rate FIFA World Cup 2018", text(rate, R.id.alertTitle));
        assertEquals("https://play.google.com/store/apps/details?id=com.myapp.ipl", pressPositive(rate).getDataString());
    }

    @Test
    public void allFunctionValidatesAndKeepsUserPreferences() {
        All_Function fun = new All_Function(activity, activity);
        // Ten and twelve digits are accepted and eleven rejected.
        assertTrue(fun.isValidMobileNo("9876543210"));
        assertTrue(fun.isValidMobileNo("919876543210"));
        assertFalse(fun.isValidMobileNo("98765432101"));
        assertTrue(fun.isValidName("Lionel Messi"));
        // Rejected names: two letters, one containing a digit, and thirty-one letters.
        assertFalse(fun.isValidName("Al"));
        assertFalse(fun.isValidName("Cristiano7"));
        assertFalse(fun.isValidName("Abcdefghijklmnopqrstuvwxyzabcde"));
        assertTrue(fun.isNotEmpty("a"));
        assertFalse(fun.isNotEmpty(""));
        // A five-digit password passes; four and twenty-one digits fail.
        assertTrue(fun.isValidPassword("12345"));
        assertFalse(fun.isValidPassword("1234"));
        assertFalse(fun.isValidPassword("123456789012345678901"));

        // Eight values are stored; after set_LogoutUserpref the name and voter id read back empty
        // and is_active reads "0".
        fun.set_Userpref("7", "Lionel", "Messi", "9876543210", "leo@example.com", "1", "2", "1");
        assertEquals("Lionel", fun.getPrefValue(Global.Tag_first_name));
        assertEquals("1", fun.getPrefValue(Global.Tag_is_active));
        fun.set_LogoutUserpref();
        assertEquals("", fun.getPrefValue(Global.Tag_first_name));
        assertEquals("", fun.getPrefValue(Global.Tag_voter_id));
        assertEquals("0", fun.getPrefValue(Global.Tag_is_active));
    }
}
