/*
 * Builds two dialogs from a Context. appdialog posts a JSON request to Global.Base_url and, on a
 * success status, shows the first returned app with its image, title and description. RateDialog
 * shows a fixed prompt with no network work. Both positive buttons go through open, which starts
 * an ACTION_VIEW Intent, so the context must be able to both show dialogs and start activities.
 */
package com.myapp.ipl.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.R;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialogs MainactivityAdapter shows in turn on every fifth tile click.
 */
public class Utils {
    /**
     * Kept for the object's lifetime and used again inside the asynchronous callback, so the
     * dialog is built on this context whenever the response arrives.
     */
    Context context;

    public Utils(Context context) {
        this.context = context;
    }

    // Shows one of the maker's other apps from the API. On any failure no dialog shows.
    public void appdialog() {
        JSONObject objSend = new JSONObject();
        try {
            // The body holds an event name and a limit of 1, asking the server for a single app;
            // the code below reads only index 0 either way.
            objSend.put(Global.eventName, Global.eventgetMoreAppList);
            objSend.put(Global.eventLimit, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        // The body is sent as a UTF-8 JSON string with content type application/json, and
        // AsyncHttpClient runs the request off the calling thread before invoking the handler.
        client.post(context, Global.Base_url, new StringEntity(objSend.toString(), "UTF-8"), "application/json", new TextHttpResponseHandler() {

            // Left empty, so a network error or a non-2xx status ends silently with no dialog.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // The status is trimmed before comparing; any other value skips the dialog,
                    // and a missing status key throws JSONException into the catch below.
                    if (json.getString(Global.status).trim().equals(Global.statusvalsuccess)) {
                        // An empty or missing data array throws JSONException here, which, like
                        // any missing key below, ends in the catch with no dialog.
                        JSONObject app = json.getJSONArray("data").getJSONObject(0);
                        // Final so the Install click listener can capture it.
                        final String link = app.getString(Global.Tag_App_link);

                        // The ImageView starts empty and Picasso fills it after the dialog may
                        // already be showing, with the loading drawable until then.
                        ImageView image = new ImageView(context);
                        Picasso.with(context).load(app.getString(Global.Tag_App_image))
                                .placeholder(R.drawable.ic_loading)
                                .error(R.mipmap.ic_launcher)
                                .into(image);

                        new AlertDialog.Builder(context)
                                .setTitle(app.getString(Global.Tag_App_title))
                                .setMessage(app.getString(Global.Tag_App_description))
                                .setView(image)
                                .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        open(link);
                                    }
                                })
                                .setNegativeButton("Cancel", null)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The title appends the app name to "Rate ", and Rate Now builds the store address from this
     * app's own package name, so it follows the package without further changes.
     */
    public void RateDialog() {
        new AlertDialog.Builder(context)
                .setTitle("Rate " + context.getString(R.string.app_name))
                .setMessage("Enjoying the app? Please rate it on the store.")
                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /**
     * Both dialogs' positive buttons end here: the link is parsed into a Uri and the platform
     * chooses what handles the view action.
     */
    private void open(String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
