/*
 * Binds Newsfeed items to news cards with title, description and a Picasso-loaded image, and a tap
 * opens Newsfeed_DetailActivity with the item's id, image, title and description as extras under
 * Global's tag keys. The constructor casts the context to Activity, so it must be given one. A
 * null list yields no rows.
 */
package com.myapp.ipl.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.Newsfeed_DetailActivity;
import com.myapp.ipl.R;
import com.myapp.ipl.models.Newsfeed;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Newsfeed_custom_adapter extends RecyclerView.Adapter<Newsfeed_custom_adapter.ViewHolder> {
    ArrayList<Newsfeed> list;
    Context ctx;
    Activity act;
    AdView adView;
    int CONTENT_TYPE=0;
    int AD_TYPE = 1;

    public Newsfeed_custom_adapter(Context ctx,ArrayList<Newsfeed> list) {
        this.list=list;
        this.ctx=ctx;
        // Throws ClassCastException if ctx is not an Activity.
        act=(Activity) ctx;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
            return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Newsfeed item =list.get(position);
        holder.txt_vote_news_title.setText(item.getTitle());
        holder.txt_vote_news_content.setText(item.getDescription());

        // fit() scales the image to the ImageView's size, so Picasso waits until the view is
        // measured; ic_loading shows meanwhile and the launcher icon on error.
        Picasso.with(ctx).load(item.getImage())
                .placeholder(R.drawable.ic_loading)
                .fit()
                .error(R.mipmap.ic_launcher)
                .into(holder.img_vote_news);


        // A new listener per bind captures this row's item, so a recycled holder opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(act,Newsfeed_DetailActivity.class);

                // The receiving screen must read these same Global key names to get the values.
                i.putExtra(Global.Tag_news_feed_id,item.getNews_feed_id());
                i.putExtra(Global.Tag_newsfeed_image,item.getImage());
                i.putExtra(Global.Tag_newsfeed_title,item.getTitle());
                i.putExtra(Global.Tag_newsfeed_description,item.getDescription());
                ctx.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
       TextView txt_vote_news_title,txt_vote_news_content;
       ImageView img_vote_news;


        public ViewHolder(View v) {
            super(v);

            txt_vote_news_title=v.findViewById(R.id.txt_vote_news_title);
            txt_vote_news_content=v.findViewById(R.id.txt_vote_news_content);
            img_vote_news=v.findViewById(R.id.img_vote_news);
        }


        @Override
        public void onClick(View v) {
        }
    }
}
