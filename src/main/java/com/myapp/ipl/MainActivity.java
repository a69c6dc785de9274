/*
 * Builds the home screen as a three-column grid of eleven tiles and hands them to
 * MainactivityAdapter, which handles the clicks. Each tile is a MainActivityData holding a
 * localized label, an image file name and a color string. A back-stack listener on the support
 * fragment manager puts the app-name title back once the last fragment is popped. A fragment that
 * renames the action bar therefore needs no cleanup of its own.
 */
package com.myapp.ipl;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.myapp.ipl.adapters.MainactivityAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, which finds nothing without it.
        setContentView(R.layout.activity_main);

        // In the order of the switch in MainactivityAdapter
        List<MainActivityData> data = new ArrayList<>();
        // The adapter acts on list position, so inserting or reordering a tile changes what every
        // later tile opens; the tests expect Schedule at 0, Groups at 3 and Share at 10.
        data.add(new MainActivityData(getString(R.string.schedule), "schedule.png", "#1565C0"));
        data.add(new MainActivityData(getString(R.string.news), "news.png", "#C62828"));
        data.add(new MainActivityData(getString(R.string.videos), "videos.png", "#6A1B9A"));
        data.add(new MainActivityData(getString(R.string.groups), "groups.png", "#2E7D32"));
        data.add(new MainActivityData(getString(R.string.live_score), "live_score.png", "#EF6C00"));
        data.add(new MainActivityData(getString(R.string.point_table), "point_table.png", "#00838F"));
        data.add(new MainActivityData(getString(R.string.stadiums), "stadiums.png", "#4E342E"));
        data.add(new MainActivityData(getString(R.string.ranking), "ranking.png", "#AD1457"));
        data.add(new MainActivityData(getString(R.string.competition), "competition.png", "#283593"));
        data.add(new MainActivityData(getString(R.string.history), "history.png", "#558B2F"));
        data.add(new MainActivityData(getString(R.string.share), "share.png", "#37474F"));

        RecyclerView recyclerView = findViewById(R.id.rv_home);
        // A span count of 3 lays the 11 tiles out as three full rows plus two tiles in a fourth
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MainactivityAdapter(this, data));

        // Frag_Vote retitles the screen; the title comes back when Back closes it
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The listener also fires when a fragment is pushed, but then the count is above
                // zero and the title is left alone; zero means every pushed entry has been popped.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().setTitle(R.string.app_name);
                }
            }
        });
    }
}
