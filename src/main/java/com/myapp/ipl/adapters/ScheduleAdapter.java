/*
 * Shows a match schedule as a RecyclerView list, one row per ScheduleData item. onCreateViewHolder
 * inflates R.layout.sche and wraps it in a MyHolder. onBindViewHolder then fills that holder's
 * text views from the item at the position and loads both team images with Glide. The list passed
 * to the constructor is kept by reference, so changes the caller makes to it show here only after
 * the adapter is notified.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myapp.ipl.R;
import com.myapp.ipl.models.ScheduleData;

import java.util.Collections;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    //Context in which our app runs
    private Context context;

    /**
     * Holds the item bound most recently; each onBindViewHolder call overwrites it, so it reflects
     * only the last bound position.
     */
    ScheduleData current;
    public ScheduleAdapter(Context ctx, List<ScheduleData> data) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.data = data;
    }

    /**
     * Field initializers run before the constructor body, so this empty list is always replaced by
     * the list handed to the constructor.
     */
    List<ScheduleData> data = Collections.emptyList();


    public class MyHolder extends RecyclerView.ViewHolder {     // this class bind all the variables across the class and return the instance of it.
        TextView date;
        ImageView team1;
        TextView time;
        TextView stadium;
        ImageView team2;
        TextView team1name;
        TextView team2name;

        /**
         * Looks up every child view once per inflated row, so binding a recycled row does no
         * further findViewById searches.
         */
        public MyHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            team1 = itemView.findViewById(R.id.team1);
            time = itemView.findViewById(R.id.time);
            stadium = itemView.findViewById(R.id.stadium);
            team2 = itemView.findViewById(R.id.team2);
            team1name=itemView.findViewById(R.id.team1name);
            team2name=itemView.findViewById(R.id.team2name);
        }
    }


    //onCreateViewHolder will procide new instances of MyHolder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  // inflating your custom design with R.layout.sche
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.sche, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns a MyHolder for every viewType.
        MyHolder myHolder= (MyHolder) holder;
        current=data.get(position);
        myHolder.date.setText(current.getDate());
        myHolder.stadium.setText(current.getStadium());
        myHolder.time.setText(current.getTime());
        myHolder.team1name.setText(current.getTeam1name());
        myHolder.team2name.setText(current.getTeam2name());
        String url = "http://images.example/images/football/";


        // The image URL is the fixed base with the team value appended as is: a getTeam1() of
        // "abc.png" loads ".../football/abc.png". noimage is shown while loading and again if the
        // load fails.
        Glide.with(context).load(url + current.getTeam1()).placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(myHolder.team1);
        Glide.with(context).load(url + current.getTeam2()).placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(myHolder.team2);
    }



    @Override
    public int getItemCount() {     // return number of elements that will be displayed, that means data.size()
        return data.size();
    }




}
