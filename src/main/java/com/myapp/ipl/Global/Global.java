/*
 * Shared constants: two service base addresses, request parameter names and event values, the
 * success status value, and key names used for JSON fields, intent extras and SharedPreferences.
 * Every field is public static and not final, so any code can reassign them at run time.
 */
package com.myapp.ipl.Global;

public class Global {

    public static String Base_url="https://voting-api.example/Voting/public/index";
    // The videos' address; ListFragment and FavFragment post to it with Ion
    public static String Video_url="https://api.example/Voting/public/index";

    public static String eventName="eventName";
    public static String eventgetMoreAppList="getMoreApplicationList";
    public static String eventgetMoreAppList_cat="getAppsByCat";
    public static String eventAccType="acc_type";
    public static String eventLimit="limit";

    public static String eventgetNewsfeed="getNews";

    public static String cat_type="cat_type";

    public static String status = "status";


    public static String  statusvalsuccess="Success";
    public static String Tag_news_feed_id="news_feed_id";

    public static String Tag_newsfeed_description ="description";
    public static String Tag_newsfeed_image   = "image";
    public static String Tag_newsfeed_title   = "title";


    public static String Tag_city_id="city_id";
    public static String Tag_city_name="city_name";
    /**
     * The key string is "language_id", yet All_Function.set_citypref stores its language argument
     * under it.
     */
    public static String Tag_language="language_id";


    public static String Tag_first_name="first_name";
    public static String Tag_last_name="last_name";
    public static String Tag_phone_number="phone_number";
    public static String Tag_email="email";
    public static String Tag_is_active="is_active";
    public static String Tag_voter_id="voter_id";

    /**
     * Set to true by All_Function.set_citypref once a city has been chosen.
     */
    public static String Tag_isselectcity="isselectcity";



    /**
     * Set true by All_Function.set_Votingpref and reset to false at logout.
     */
    public static String Tag_isVoting="is_voting";

    public static String Tag_banner_type="banner_type";
    public static String Tag_App_link="app_link";
    public static String Tag_App_description="app_desc";
    public static String Tag_App_image="img_link";
    public static String Tag_App_title="app_name";

}
