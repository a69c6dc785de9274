/*
 * Per-activity helper that bundles UI feedback (toasts, snackbars, a blocking spinner), keyboard
 * hiding, connectivity and location-permission checks, simple input validation, and reads and
 * writes to one private SharedPreferences store. The constructor opens that store and builds the
 * spinner, so every preference method and showDialog/hideDialog rely on an instance made with a
 * live Activity. Preference writes use key names from Global and call commit, which writes
 * synchronously before returning. set_Userpref and set_Votingpref record a signed-in voter, and
 * set_LogoutUserpref blanks those same user fields and clears the voting flag, while the city
 * choice from set_citypref is kept.
 */
package com.myapp.ipl.Global;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.myapp.ipl.R;

import cz.msebera.android.httpclient.entity.StringEntity;

public class All_Function {
    /**
     * Request code sent with each location permission request; the activity's permission-result
     * callback receives this same value.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    public static String TITLE;
    public static String DESCRIPTION;
    public static int counterAds = 0;
    public static boolean isLoads = true;
    public static int edit_deleteicon_display = 0;
    Dialog dialog;
    Context ctx;
    Activity act;
    SharedPreferences pref;
    SharedPreferences.Editor prefeditor;
    ProgressDialog progressDialog;
    StringEntity entity;
    AsyncHttpClient client;

    public All_Function(Context context, Activity act) {
        this.ctx = context;
        this.act = act;
        // The file is named after the app_name string resource, so every instance of this helper
        // shares one store, whichever activity created it.
        pref = ctx.getSharedPreferences(act.getResources().getString(
                R.string.app_name), Context.MODE_PRIVATE);

        progressDialog = new ProgressDialog(act);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the back key cannot close it; only hideDialog dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait..");
    }

    /**
     * Returns true only when the permission is already granted; otherwise it fires the request and
     * returns false at once, and the user's answer arrives later in the activity's result
     * callback. The same request is made whether or not a rationale is due.
     */
    public boolean check_location_permission() {
        boolean rval = false;
        if (ContextCompat.checkSelfPermission(act, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(act, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS);
            }
        } else {
            rval = true;
        }
        return rval;
    }

    public DisplayMetrics getDisplayMetrics() {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }

    public void tempmsg(String msg) {
        Toast.makeText(ctx, "--- " + msg, Toast.LENGTH_LONG).show();
    }

    public void showDialog() {
        // Showing a dialog on a finishing activity's window can throw, so the spinner is skipped
        // then; the isShowing check prevents stacking a second show.
        if (!act.isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        }

    }

    public void hideDialog() {
        // Activity.isDestroyed needs API 17 or later.
        if (!act.isDestroyed()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    public void hideKeyboard(Activity activity) {
        hideAllKeyboard(activity);
    }

    /**
     * With nothing focused, a fresh unattached View stands in so the call still has a view to take
     * a token from; such a view has no window token.
     */
    public void hideAllKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * True only when an active network reports both connected and available; otherwise a snackbar
     * is shown on v and false is returned, and any exception from building the snackbar is
     * swallowed so the caller still gets false.
     */
    public boolean checkInternetConnection(View v, Context c) {

        ConnectivityManager conMgr = (ConnectivityManager) c.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        } else {
            try {
                Show_msg_bottom(v, R.string.internet_not_available);
            } catch (Exception e) {

            }
            return false;
        }

    }

    @TargetApi(23)
    public void Show_msg_bottom(View v, int resId) {

        Snackbar snackbar = Snackbar.make(v, resId, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ctx.getColor(R.color.white));
        snackbar.show();

    }

    @TargetApi(23)
    public void Show_msg_bottom(View v, String text) {

        Snackbar snackbar = Snackbar.make(v, text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ctx.getColor(R.color.white));
        snackbar.show();

    }


    public void display_Toast_Msg(String s) {
        Toast.makeText(ctx, "" + s, Toast.LENGTH_LONG).show();

    }


    public void loggerrr(String message) {
        Log.e("---------", "----" + message);
    }

    /**
     * Only the length is checked: 10 or 12 characters pass, e.g. "9876543210", whatever the
     * characters are; a null argument throws.
     */
    public boolean isValidMobileNo(CharSequence target) {
        boolean val = false;
        if (target.length() == 10 || target.length() == 12) {
            val = true;
        }
        return val;
    }

    /**
     * Needs 3 to 30 characters, letters and spaces only: "Al" fails on length, "Ann Lee" passes,
     * "Ann-Lee" fails the pattern.
     */
    public boolean isValidName(String target) {
        boolean val = false;
        String namePattern = "[a-zA-Z ]+";

        if (target.length() > 2 && target.length() < 31) {
            if (target.matches(namePattern)) {
                val = true;
            }
        }
        return val;
    }

    public boolean isNotEmpty(String target) {
        boolean val = false;
        if (target.length() != 0) {
            val = true;
        }
        return val;
    }

    /**
     * Length must be 5 to 20: "abcd" fails, "abcde" passes; content is not checked.
     */
    public boolean isValidPassword(String target) {
        boolean val = false;

        if (target.length() > 4 && target.length() < 21) {
            val = true;
        }
        return val;
    }

    /**
     * Stores the selected flag, city id and name, and the language argument under Tag_language
     * (key "language_id"); the language_id argument is not written.
     */
    public void set_citypref(String city_id, String city_name, String language_id, String language) {
        prefeditor = pref.edit();
        prefeditor.putBoolean(Global.Tag_isselectcity, true);
        prefeditor.putString(Global.Tag_city_id, city_id);
        prefeditor.putString(Global.Tag_city_name, city_name);
        prefeditor.putString(Global.Tag_language, language);
        prefeditor.commit();

    }

    public void set_Votingpref() {
        prefeditor = pref.edit();
        prefeditor.putBoolean(Global.Tag_isVoting, true);
        prefeditor.commit();

    }
    /**
     * cityid and langid are not written; the other six values are stored as strings.
     */
    public void set_Userpref( String voter_id,  String first_name,  String last_name,
             String phone_number,  String email, String cityid,            String langid,  String is_active) {
        prefeditor = pref.edit();


        prefeditor.putString(Global.Tag_voter_id, voter_id);
        prefeditor.putString(Global.Tag_first_name,first_name);
        prefeditor.putString(Global.Tag_last_name, last_name);
        prefeditor.putString(Global.Tag_phone_number,phone_number);
        prefeditor.putString(Global.Tag_email,email);
        prefeditor.putString(Global.Tag_is_active,is_active);
        prefeditor.commit();

    }

    /**
     * Blanks the fields set_Userpref writes, sets is_active to "0" and turns off the voting flag;
     * the city keys stay.
     */
    public void set_LogoutUserpref() {
        prefeditor = pref.edit();


        prefeditor.putString(Global.Tag_voter_id, "");
        prefeditor.putString(Global.Tag_first_name,"");
        prefeditor.putString(Global.Tag_last_name, "");
        prefeditor.putString(Global.Tag_phone_number,"");
        prefeditor.putString(Global.Tag_email,"");

        prefeditor.putString(Global.Tag_is_active,"0");
        prefeditor.putBoolean(Global.Tag_isVoting, false);
        prefeditor.commit();


    }

    /**
     * Gives "" when the key is absent.
     */
    public String getPrefValue(String key){
        return pref.getString(key,"");
    }
    public void setPrefValue(String key,String value){
        prefeditor = pref.edit();
        prefeditor.putString(key, value);
        prefeditor.commit();
    }

}
