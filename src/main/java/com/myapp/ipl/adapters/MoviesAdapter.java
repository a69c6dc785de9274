/*
 * Binds Movie rows with the name, a digit-grouped view count and a YouTube thumbnail, plus a heart
 * button that adds the movie to or removes it from the local DatabaseHandler favourites. Row taps
 * and removals are reported to the OnMovieClickListener. The first constructor sets the context,
 * listener and database; the second only copies the list and keeps the player activity. The heart
 * icon is recomputed from the database on each bind.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.myapp.ipl.AdsService;
import com.myapp.ipl.R;
import com.myapp.ipl.db.DatabaseHandler;
import com.myapp.ipl.interfaces.OnMovieClickListener;
import com.myapp.ipl.models.Movie;
import com.myapp.ipl.videos.TubePlayerActivity;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

    private OnMovieClickListener mOnMovieClickListener;
    public Context mContext;
    List<Movie> moviesList = new ArrayList<>();
    int CONTENT_TYPE=0;
    int AD_TYPE = 1;
    AdView adView1;
    AdsService adsService = new AdsService();


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, tv_view;
        public ImageView thumbnail;
        public RelativeLayout main_relative;
        public ImageView fav;

        public MyViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            tv_view = view.findViewById(R.id.tv_view);
            thumbnail = view.findViewById(R.id.thumbnail);
            main_relative = view.findViewById(R.id.main_relative);
            fav = view.findViewById(R.id.img_fav);

        }
    }

    private DatabaseHandler db;

    public MoviesAdapter(Context context, List<Movie> moviesList, OnMovieClickListener onMovieClickListener) {
        this.mContext = context;
        this.moviesList = moviesList;
        this.mOnMovieClickListener = onMovieClickListener;
        db = new DatabaseHandler(mContext);
    }

    /**
     * Copies into a new ArrayList, so later adds or removes on the caller's list do not change
     * this adapter's rows.
     */
    public MoviesAdapter(TubePlayerActivity tubePlayerActivity, List<Movie> movieList) {
        this.moviesList = new ArrayList<>(movieList);
        this.tubePlayerActivity = tubePlayerActivity;
    }

    private TubePlayerActivity tubePlayerActivity;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row, parent, false);



        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Movie movie = moviesList.get(position);

        holder.title.setText(movie.getName());
        // Groups digits with the default locale's separator, e.g. 1234567 becomes "1,234,567".
        DecimalFormat formatter=new DecimalFormat("#,###,###");

        holder.tv_view.setText(formatter.format(movie.getView_count()));

        holder.main_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMovieClickListener.OnClickWithMovie(movie);



            }
        });

        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle: an absent movie is added; a present one is deleted and the listener is
                // asked to refresh, so the host can update its list.
                if(!db.existMovie(movie)) {
                    db.addMovie(movie);

                } else {
                    db.deleteMovie(movie);
                    mOnMovieClickListener.onRefresh();

                }

                // Rebinds every row so the heart icon below is re-read from the database.
                notifyDataSetChanged();
            }

        });

        String videoId = movie.getThumb_id();
        // mqdefault.jpg is YouTube's medium-size still for the video id held in thumb_id.
        String img_url = "http://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";
        Picasso.with(mContext)
                .load(img_url)
                .placeholder(R.drawable.ic_launcher_backgrounds)
                .into(holder.thumbnail);

        // The icon follows the database on each bind, so a recycled row never keeps another
        // movie's heart.
        if (db.existMovie(movie)) {
            holder.fav.setImageResource(R.drawable.icn_heart_s);

        } else{
            holder.fav.setImageResource(R.drawable.ic_abc);

        }
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
