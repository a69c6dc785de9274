/*
 * Loads a newsfeed when the view is created, if the connection check passes. getNewsfeed posts a
 * JSON request to Global.Base_url and shows a progress dialog until a callback hides it. On a 200
 * reply with a success status, onSuccess fills Newsfeed_array from "data.newsfeed" and collects
 * the "banner_list" strings. It attaches a Newsfeed_custom_adapter only when at least one item
 * arrived. Newsfeed_array is shared between the request and the callback and is cleared at the
 * start of each request.
 */
package com.myapp.ipl.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.myapp.ipl.Global.All_Function;
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.R;
import com.myapp.ipl.adapters.Newsfeed_custom_adapter;
import com.myapp.ipl.models.Newsfeed;
import com.myapp.ipl.utils.CirclePageIndicator;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frag_Vote extends Fragment {
    RecyclerView rc_news;
    /**
     * Reused on each request; if building a new entity throws, the value from before stays in
     * place.
     */
    StringEntity entity = null;
    /**
     * The same list instance is handed to the adapter, so clearing it in getNewsfeed also clears
     * what an attached adapter reads.
     */
    ArrayList<Newsfeed> Newsfeed_array = new ArrayList<>();
    All_Function fun;
    AsyncHttpClient client;
    ImageView ivAdvertise;
    private static int currentPage = 0;
    CirclePageIndicator indicator;
    String linkAds;

    // opens the advertiser link in a browser
    View.OnClickListener OnClickListenerAdvertiser = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // linkAds is read at click time, so the link opened is whatever the field holds then.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkAds));
            startActivity(myIntent);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_news, container, false);
        // Without this the fragment's options-menu callbacks are not called.
        setHasOptionsMenu(true);
        fun = new All_Function(getContext(),getActivity());

        rc_news = v.findViewById(R.id.rc_news);
        // Tells RecyclerView that item changes never resize the RecyclerView itself, so it can
        // skip re-measuring on each change.
        rc_news.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rc_news.setLayoutManager(layoutManager);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("FIFA News");

        // The request is made only when the check passes; otherwise the list gets no adapter here.
        if (fun.checkInternetConnection(rc_news, getContext())) {
            getNewsfeed();
        }
        return v;
    }

    private void getNewsfeed() {

        // The dialog is hidden in onFailure, or at the end of onSuccess whatever the response holds.
        fun.showDialog();
        // Clearing first keeps a repeated call from appending a second copy of the feed.
        Newsfeed_array.clear();

        JSONObject objSend = new JSONObject();
        try {
            objSend.put(Global.eventName, Global.eventgetNewsfeed);
            objSend.put(Global.Tag_banner_type, "ipl");
            objSend.put(Global.Tag_language, "fifa");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity = new StringEntity(objSend.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("param feeds",objSend.toString() +" - ");

        client = new AsyncHttpClient();
        // 30000 ms is a 30-second timeout; at most six connections are allowed at once.
        client.setTimeout(30000);
        client.setMaxConnections(6);
        // The handler is created on the main thread, so its callbacks run there and may touch
        // views directly.
        client.post(getContext(), Global.Base_url, entity, "application/json", new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The toast is shown only when the failure still carried a response body; its text
                // is fixed.
                if (responseString != null) {

                    Toast.makeText(getContext(), "All Vote Result", Toast.LENGTH_LONG).show();

                }
                fun.hideDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // onSuccess covers any 2xx status, but only exactly 200 is parsed.
                if (statusCode == 200) {
                    if (responseString != null) {
                        ArrayList<String> banner_image = new ArrayList<>();
                        try {
                            JSONObject json = new JSONObject(responseString);
                            String success = json.getString(Global.status).trim();
                            // The status is trimmed before comparing, so surrounding whitespace in
                            // the reply still counts as success.
                            if (success.equals(Global.statusvalsuccess)) {
                                JSONArray newsfeedlist;
                                JSONObject cdata = json.getJSONObject("data");
                                // A missing "newsfeed" or "banner_list" array throws JSONException
                                // and skips the adapter; items already added stay in
                                // Newsfeed_array.
                                newsfeedlist = cdata.getJSONArray("newsfeed");
                                for (int i = 0; i < newsfeedlist.length(); i++) {
                                    JSONObject c = newsfeedlist.getJSONObject(i);
                                    Newsfeed obj = new Newsfeed();
                                    obj.setNews_feed_id(c.getString(Global.Tag_news_feed_id).trim());
                                    obj.setTitle(c.getString(Global.Tag_newsfeed_title).trim());
                                    obj.setDescription(c.getString(Global.Tag_newsfeed_description).trim());
                                    obj.setImage(c.getString(Global.Tag_newsfeed_image).trim());
                                    Newsfeed_array.add(obj);
                                }
                                JSONArray bannerlist = cdata.getJSONArray("banner_list");
                                for (int i = 0; i < bannerlist.length(); i++) {
                                    banner_image.add(bannerlist.get(i).toString().trim());
                                    Log.e("banner", bannerlist.get(i).toString().trim());

                                }

                                // An empty feed leaves any adapter set by an earlier request
                                // attached.
                                if (Newsfeed_array.size() > 0) {
                                    Newsfeed_custom_adapter adapter = new Newsfeed_custom_adapter(getActivity(), Newsfeed_array);
                                    rc_news.setAdapter(adapter);

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs whether parsing succeeded, threw, or the status was not 200, so the dialog
                // never outlives the request.
                fun.hideDialog();

            }
        });

    }
}
