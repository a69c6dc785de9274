/*
 * Shows a vertical list of videos fetched from a remote endpoint, under a banner ad that stays
 * hidden until an ad loads. onCreateView binds the RecyclerView to an adapter over movieList and
 * then starts the fetch, whose async callback appends parsed entries to that list and notifies the
 * adapter. An item tap arrives through OnClickWithMovie, which requests a second list from the
 * same URL with a different event name and opens the player with the tapped video and that list.
 * Each request shows a progress dialog that its callback dismisses once it has run.
 */
package com.myapp.ipl.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.R;
import com.myapp.ipl.adapters.MoviesAdapter;
import com.myapp.ipl.interfaces.OnMovieClickListener;
import com.myapp.ipl.models.Movie;
import com.myapp.ipl.models.MovieList;
import com.myapp.ipl.videos.TubePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListFragment extends Fragment implements OnMovieClickListener {
    private RecyclerView recyclerView;
    private MoviesAdapter mAdapter;
    /**
     * Given to the adapter at construction; the fetch callback appends to this list and then calls
     * notifyDataSetChanged.
     */
    private List<Movie> movieList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    int clickNumber = 0;
    private Context mContext;
    AdView adView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        adView = rootView.findViewById(R.id.adView_video);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Hidden straight after the request is issued; the listener below shows it only once an ad
        // has loaded, so no empty banner space appears.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Passing this as the click listener routes item taps back to OnClickWithMovie.
        mAdapter = new MoviesAdapter(getActivity(), movieList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the callback's notifyDataSetChanged refreshes a
        // list that is already bound.
        prepareMovieData();
        return rootView;
    }

    /**
     * Posts a getVideoList JSON body and appends one Movie per element of the reply's data array.
     * Entries are appended without clearing, so calling this again would add them a second time.
     */
    private void prepareMovieData() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        dialog.show();
        String jsonData = "{\n" +
                "\"eventName\":\"getVideoList\",\n" +
                "\"video_type\":50\n" +
                "}";

        Ion.with(getActivity())
                .load(Global.Video_url)
                .setStringBody(jsonData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try {
                            // A parse failure or a missing key throws to the catch below. Items
                            // added before the failure stay: if data has three entries and the
                            // second lacks link, only the first is added.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = jsonArray.getJSONObject(i);

                                    String thumb_id = c.getString("thumb_id");
                                    String name = c.getString("name");
                                    String link = c.getString("link");
                                    long view_count = c.getLong("view_count");

                                    Movie m = new Movie(thumb_id, name, link, view_count);
                                    movieList.add(m);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Runs whether or not parsing succeeded, so the adapter is refreshed with
                        // whatever was added and the dialog always closes.
                        mAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Required by OnMovieClickListener; does nothing here.
     */
    public void onRefresh() {

    }
    @Override
    public void OnClickWithMovie(Movie m) {
        randomVideo(m);
    }

    /**
     * Fetches a getVideoListRendom list into a fresh local list, leaving movieList untouched, and
     * opens the player with it. currMovie is final so the callback can read it.
     */
    private void randomVideo(final Movie currMovie) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        final MovieList movieListObj = new MovieList();

        dialog.setMessage("Loading...");
        dialog.show();
        final String jsonData = "{\n" +
                "\"eventName\":\"getVideoListRendom\",\n" +
                "\"video_type\":50\n" +
                "}";

        Ion.with(getActivity())
                .load(Global.Video_url)
                .setStringBody(jsonData)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try {
                            List<Movie> randomList = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                // Every element must parse: a single entry missing any of the four
                                // keys throws, so no player is launched at all. With five entries
                                // and the fourth lacking view_count, nothing opens.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = jsonArray.getJSONObject(i);
                                    String thumb_id = c.getString("thumb_id");
                                    String name = c.getString("name");
                                    String link = c.getString("link");
                                    long view_count = c.getLong("view_count");
                                    Movie movieObj = new Movie(thumb_id, name, link, view_count);
                                    randomList.add(movieObj);
                                }
                                // Reached only when data is non-empty and every entry parsed; an
                                // empty array just closes the dialog.
                                movieListObj.setMovieList(randomList);
                                Intent intent = new Intent(getActivity(), TubePlayerActivity.class);
                                // The tapped movie's thumb_id is what the player receives as its
                                // video id; the fetched list rides along under movie_list.
                                intent.putExtra(TubePlayerActivity.PARAM_VIDEO_ID, currMovie.getThumb_id());
                                intent.putExtra("movie_list", movieListObj);
                                startActivity(intent);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        dialog.dismiss();

                    }
                });
    }
}
