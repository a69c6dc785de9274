/*
 * Shows one news item from the three string extras its Intent carries. The title fills both the
 * window title and the title view, and the description fills its text view. Picasso loads the
 * image address into the image view asynchronously, so the screen appears before the picture does.
 */
package com.myapp.ipl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.ipl.Global.Global;
import com.squareup.picasso.Picasso;

public class Newsfeed_DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        Intent intent = getIntent();
        String title = intent.getStringExtra(Global.Tag_newsfeed_title);
        setTitle(title);
        ((TextView) findViewById(R.id.txt_news_title)).setText(title);
        ((TextView) findViewById(R.id.txt_news_description)).setText(intent.getStringExtra(Global.Tag_newsfeed_description));

        // The loading drawable shows until the download finishes, and the launcher icon replaces
        // it if the load fails.
        Picasso.with(this).load(intent.getStringExtra(Global.Tag_newsfeed_image))
                .placeholder(R.drawable.ic_loading)
                .error(R.mipmap.ic_launcher)
                .into((ImageView) findViewById(R.id.img_news));
    }
}
