/*
 * Sets up a two-tab video screen as a ViewPager whose adapter returns ListFragment at position 0
 * and FavFragment for any other position. TabLayout takes its tab labels from getPageTitle, which
 * uses the same position test.
 */
package com.myapp.ipl.videos;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.myapp.ipl.R;
import com.myapp.ipl.fragments.FavFragment;
import com.myapp.ipl.fragments.ListFragment;

public class Videos_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        // FragmentPagerAdapter calls setMenuVisibility(true) on the tab that shows, which refreshes
        // FavFragment
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager holds no
                // fragment for that position yet, so swiping back and forth reuses the existing
                // instances.
                return position == 0 ? new ListFragment() : new FavFragment();
            }

            @Override
            public int getCount() {
                // Must agree with the two-way choices in getItem and getPageTitle; a larger count
                // would add more FavFragment tabs labelled as favourites.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.videos : R.string.favourites);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
