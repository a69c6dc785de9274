/*
 * Starts Schedule under Robolectric and checks the list against the bundled schedule file. It
 * checks the count of five data rows, every field of the first row, and the second row's away
 * team.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMatchesOfTheDataFile() {
        Schedule activity = Robolectric.buildActivity(Schedule.class).setup().get();
        // Schedule sets its RecyclerView directly as the content view, so it is the only child of
        // android.R.id.content.
        RecyclerView matches = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Five items means five lines after the header.
        assertEquals(5, matches.getAdapter().getItemCount());

        View first = matches.getChildAt(0);
        assertEquals("14 Jun 2018", text(first, R.id.date));
        assertEquals("18:00", text(first, R.id.time));
        assertEquals("Luzhniki Stadium", text(first, R.id.stadium));
        assertEquals("Russia", text(first, R.id.team1name));
        assertEquals("Saudi Arabia", text(first, R.id.team2name));
        assertEquals("Iran", text(matches.getChildAt(1), R.id.team2name));
    }
}
