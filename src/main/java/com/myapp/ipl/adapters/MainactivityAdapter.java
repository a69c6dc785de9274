/*
 * Adapter for the home menu tiles: each MainActivityData row gets its name, a remotely loaded
 * image and a background colour, and a tap routes by list position to an activity, the vote
 * fragment or a share chooser. A tap counter kept in SharedPreferences under "vc" lets four taps
 * navigate and turns the fifth into a promo step that, when online, alternates between two dialogs
 * using a second stored value "rc". Both counters persist across launches. The adapter's context
 * is replaced by each holder's view context, and that context serves for starting screens and for
 * the stored counters.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myapp.ipl.Competition;
import com.myapp.ipl.Fifa_History;
import com.myapp.ipl.Group;
import com.myapp.ipl.LiveScore;
import com.myapp.ipl.MainActivity;
import com.myapp.ipl.MainActivityData;
import com.myapp.ipl.Point_table;
import com.myapp.ipl.R;
import com.myapp.ipl.Ranking;
import com.myapp.ipl.Schedule;
import com.myapp.ipl.Stadium;
import com.myapp.ipl.fragments.Frag_Vote;
import com.myapp.ipl.utils.Utils;
import com.myapp.ipl.videos.Videos_MainActivity;

import java.util.Collections;
import java.util.List;

public class MainactivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tap count read from storage at each click; only its stored copy matters between clicks.
     */
    int  vc=0;
    public Context context;
    MainActivityData current;
    List<MainActivityData> data = Collections.emptyList();
    Intent intent;

    /**
     * Next promo dialog to show: 0 picks appdialog, 1 picks RateDialog.
     */
    int rc;

    public MainactivityAdapter(Context context, List<MainActivityData> data){
        this.context=context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_main_item, parent, false);
        final MyHolder holder = new MyHolder(view);

        // One listener per created holder; it reads the position at click time, so a recycled
        // holder routes by the row it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every fifth click shows an app or rating dialog instead of navigating
                vc = showPreferences("vc");
                // Trace from a fresh install: stored 0, 1, 2, 3 each navigate and save 1, 2, 3, 4;
                // the next tap finds 4 and takes the reset branch instead.
                if(vc<=3){
                    vc=vc+1;
                    SavePreferences("vc", vc);

                    int position = holder.getAdapterPosition();
                    // Positions are hard-coded, so the order of the data list must match these
                    // cases; a position of -1 during a layout change falls to default and does
                    // nothing.
                    switch (position) {
                        case 0:
                            intent = new Intent(context, Schedule.class);
                            context.startActivity(intent);

                            break;
                        case 1:

                            // The cast requires the context to be a FragmentActivity; the fragment
                            // replaces the content of R.id.main_relative and is put on the back
                            // stack, so Back returns to the menu.
                            Frag_Vote frag_news = new Frag_Vote();
                            ((FragmentActivity)context).getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.main_relative, frag_news, frag_news.getClass().getSimpleName())
                                    .addToBackStack(MainActivity.class.getName()).commit();

                            break;

                        case 2:
                            intent = new Intent(context, Videos_MainActivity.class);
                            context.startActivity(intent);

                            break;

                        case 3:
                            intent = new Intent(context, Group.class);
                            context.startActivity(intent);

                            break;

                        case 4:
                            intent = new Intent(context, LiveScore.class);
                            context.startActivity(intent);
                            break;

                        case 5:
                            intent = new Intent(context, Point_table.class);
                            context.startActivity(intent);
                            break;


                        case 6:
                            intent = new Intent(context, Stadium.class);
                            context.startActivity(intent);
                            break;

                        case 7:
                            intent = new Intent(context, Ranking.class);
                            context.startActivity(intent);
                            break;

                        case 8:
                            intent = new Intent(context, Competition.class);
                            context.startActivity(intent);
                            break;
                        case 9:
                            intent = new Intent(context, Fifa_History.class);
                            context.startActivity(intent);
                            break;


                        case 10:

                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The package name is appended to the store link, so the shared
                            // address follows the installed app's id.
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check out this FIFA World Cup 2018 app! It's Awesome" +
                                    "\nDownload the app here\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                            sharingIntent.setType("text/plain");
                            context.startActivity(Intent.createChooser(sharingIntent, "Share App"));
                            break;

                        default:
                            break;
                    }
                }else if(vc==4){

                    // The counter resets before the network check, so an offline fifth tap still
                    // restarts the cycle but shows nothing.
                    vc=0;
                    SavePreferences("vc", vc);

                    if (isNetworkAvailable()) {


                        // Alternates: rc 0 shows appdialog and saves 1, the next promo step shows
                        // RateDialog and saves 0.
                        rc = showPreferences("rc");
                        if (rc == 0) {
                            Utils utils = new Utils(context);
                            utils.appdialog();
                            rc = 1;
                        } else {
                            Utils utils = new Utils(context);
                            utils.RateDialog();
                            rc = 0;
                        }
                        SavePreferences("rc", rc);

                    }

                }

            }


        });

        return holder;

    }
    /**
     * Only checks for a connected active network and shows no message, unlike
     * All_Function.checkInternetConnection.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // current is a field overwritten on every bind, so it only holds this row during the call.
        current = data.get(position);
        myHolder.titlename.setText(current.getName());

        // The item's image name is appended to this fixed base; on load failure the noimage
        // drawable is shown.
        String uri1="http://images-host.example/images/football/";

        Glide.with(context).load( uri1+current.getImg())
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(myHolder.titleimg);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // colour code must be a form it accepts, e.g. "#1E88E5".
        myHolder.titlebackground.setBackgroundColor(Color.parseColor(current.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView titlename;
        ImageView titleimg,titlebackground;

        public MyHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's context with this item view's context on every holder
            // creation.
            context = itemView.getContext();
            titlename = itemView.findViewById(R.id.titlename);
            titleimg = itemView.findViewById(R.id.titleimg);
            titlebackground = itemView.findViewById(R.id.titlebackground);

        }
    }
    /**
     * Each key gets its own preferences file named after it, e.g. file "vc" holding int "vc".
     */
    private void SavePreferences(String key, int value){
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    private int showPreferences(String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored yet, so the first cycle starts at zero.
        return sharedPreferences.getInt(key, 0);
    }
}
