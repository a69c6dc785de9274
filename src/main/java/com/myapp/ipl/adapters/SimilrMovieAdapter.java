/*
 * Lists related videos as tappable rows, each showing a title, a grouped view count and a YouTube
 * thumbnail. The constructor copies the incoming movies into the adapter's own list and keeps the
 * click listener. Each bound row forwards a tap to that listener with its Movie, so the caller
 * decides what a tap does. The holder adapts the shared movie_list_row layout: it hides the
 * favourite icon and right-aligns the view-count block.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.myapp.ipl.R;
import com.myapp.ipl.db.DatabaseHandler;
import com.myapp.ipl.interfaces.onSimilrMovieListener;
import com.myapp.ipl.models.Movie;
import com.myapp.ipl.videos.TubePlayerActivity;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SimilrMovieAdapter extends RecyclerView.Adapter<SimilrMovieAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list: the constructor adds the caller's elements here, so later additions
     * to or removals from the caller's list do not change what is shown.
     */
    List<Movie> moviesList = new ArrayList<>();

    private DatabaseHandler db;
    private onSimilrMovieListener similrMovieListener;
    private TubePlayerActivity tubePlayerActivity;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout relativeLayout;
        public LinearLayout lOut;
        public TextView title;
        public TextView tv_view;
        public ImageView fav;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            relativeLayout = view.findViewById(R.id.main_relative);
            lOut=view.findViewById(R.id.ll_view);
            title = view.findViewById(R.id.title);
            tv_view = view.findViewById(R.id.tv_view);
            thumbnail = view.findViewById(R.id.thumbnail);
            fav=view.findViewById(R.id.img_fav);
            // INVISIBLE rather than GONE, so the icon still takes up its space in the row layout.
            fav.setVisibility(View.INVISIBLE);
            // The cast assumes ll_view sits directly in a RelativeLayout in movie_list_row; any
            // other parent would throw ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)lOut.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lOut.setLayoutParams(params);
        }
    }




    public SimilrMovieAdapter(TubePlayerActivity tubePlayerActivity, List<Movie> moviesList, onSimilrMovieListener similrMovieListener) {
        this.moviesList.addAll(moviesList);
        this.tubePlayerActivity = tubePlayerActivity;
        this.similrMovieListener = similrMovieListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Movie movie = moviesList.get(position);
        holder.title.setText(movie.getName());

        // The grouping separator repeats every three digits, so a count of 1234567 is shown as
        // "1,234,567".
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        holder.tv_view.setText(formatter.format(movie.getView_count()));

        // A new listener is attached on every bind and captures this bind's movie, so a recycled
        // row reports the movie it currently shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                similrMovieListener.OnClickWithMovie(movie);
            }
        });

        String videoId = movie.getThumb_id();
        String img_url = "http://img.youtube.com/vi/" + videoId + "/mqdefault.jpg";

        // mContext is never assigned, so take the context from the item view
        Context imageContext = mContext != null ? mContext : holder.itemView.getContext();
        // Loading into the holder's ImageView lets Picasso cancel an earlier request still pending
        // for that recycled view; the placeholder shows until the image arrives.
        Picasso.with(imageContext).load(img_url).placeholder(R.drawable.ic_launcher_backgrounds).into(holder.thumbnail);
    }


    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
