package com.myapp.ipl;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command runs this: the host's part only. It starts the API server replacement
 * on this machine, points the app's addresses at it, starts MainActivity under Robolectric and
 * prints the screen's title and tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends ServerTestBase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getSupportActionBar().getTitle());
        RecyclerView tiles = (RecyclerView) activity.findViewById(R.id.rv_home);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            System.out.println("  " + ((TextView) tiles.getChildAt(i).findViewById(R.id.titlename)).getText());
        }
    }
}
