/*
 * Shows the saved movies from DatabaseHandler in a list and reloads them whenever the fragment is
 * made menu-visible. Tapping a movie calls randomVideo. It posts a request to Global.Video_url
 * and, when the reply has a non-empty "data" array, opens TubePlayerActivity. The clicked movie's
 * id is passed as the video to play and the fetched movies as the accompanying list. A banner ad
 * is requested while the view is built and stays hidden until it has loaded.
 */
package com.myapp.ipl.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.R;
import com.myapp.ipl.adapters.MoviesAdapter;
import com.myapp.ipl.db.DatabaseHandler;
import com.myapp.ipl.interfaces.OnMovieClickListener;
import com.myapp.ipl.models.Movie;
import com.myapp.ipl.models.MovieList;
import com.myapp.ipl.videos.TubePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavFragment extends Fragment  implements OnMovieClickListener ,  SwipeRefreshLayout.OnRefreshListener{
    private MoviesAdapter mAdapter;
    /**
     * Replaced outright by each database read; the adapter built from it is replaced at the same
     * time.
     */
    private List<Movie> movieList = new ArrayList<>();
    private RecyclerView recyclerView;

    AdView adView;

    public FavFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        DatabaseHandler db = new DatabaseHandler(getActivity());
        // The query runs on the calling thread while the view is being built, so every stored row
        // is read before the list appears.
        movieList=db.getAllMovie();
        View rootView = inflater.inflate(R.layout.video_fav, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The fragment is passed as the click listener, so row taps arrive in OnClickWithMovie.
        mAdapter = new MoviesAdapter(getActivity(), movieList, this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        // banner admob, shown only once an ad has loaded
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        return rootView;
    }

    private void randomVideo(final Movie currMovie) {
        // The dialog is dismissed at the end of the callback whatever happens, so it stays up only
        // while the request is in flight.
        final ProgressDialog dialog=new ProgressDialog(getActivity());
        final MovieList movieListObj=new MovieList();

        dialog.setMessage("Loading...");
        dialog.show();

        String rawData= "{\n"+
                "\"eventName\":\"getVideoListRendom\",\n"+
                "\"video_type\":50\n"+
                "}";


        // Ion posts the JSON body and calls back when done. On failure result is null, so the
        // JSONObject constructor throws and the catch below handles it.
        Ion.with(getActivity()).load(Global.Video_url)
                .setStringBody(rawData).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {

                try{
                    // A list of its own, so the favourites the adapter shows stay as they are.
                    List<Movie> randomList = new ArrayList<>();
                    JSONObject jsonObject=new JSONObject(result);
                    JSONArray array=jsonObject.getJSONArray("data");
                    // With an empty array, no activity is started and the dialog is simply
                    // dismissed.
                    if(array!=null&&array.length()>0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            String thumb_id = o.getString("thumb_id");
                            String name = o.getString("name");
                            String link = o.getString("link");
                            // A missing or mistyped key in any element throws JSONException, which
                            // drops the whole response.
                            long view_count = o.getLong("view_count");

                            Movie movieObj = new Movie(thumb_id, name, link, view_count);
                            randomList.add(movieObj);
                        }

                        movieListObj.setMovieList(randomList);
                        Intent intent=new Intent(getActivity(), TubePlayerActivity.class);
                        // The clicked movie's id is what plays; the fetched list travels as
                        // "movie_list". That putExtra overload compiles only because MovieList is
                        // Serializable or Parcelable.
                        intent.putExtra(TubePlayerActivity.PARAM_VIDEO_ID,currMovie.getThumb_id());
                        intent.putExtra("movie_list",movieListObj);
                        startActivity(intent);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // Runs after the try and the catch, so both a parsed and a failed response end
                // with the dialog dismissed.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void OnClickWithMovie(Movie movie) {
        randomVideo(movie);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Becoming menu-visible triggers a reload, so movies saved while another page was showing
        // appear when this one comes back.
        if(visible){
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        DatabaseHandler db = new DatabaseHandler(getActivity());
        movieList=db.getAllMovie();
        // Each refresh builds a new adapter and layout manager rather than updating the old
        // adapter in place.
        mAdapter = new MoviesAdapter(getActivity(), movieList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }
}
