/*
 * Stores movies in one SQLite table of four TEXT columns, with thumb_id used as the lookup key.
 * addMovie first deletes any rows with the same thumb id, so adding through it keeps at most one
 * row per id. getAllMovie reads every row back by column position and parses the view count into a
 * long. existMovie reports whether any row has a given id. The delete and insert methods each open
 * and close the database themselves.
 */
package com.myapp.ipl.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.myapp.ipl.models.Movie;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
 
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "movies";
 
    // Movies table name
    private static final String TABLE_MOVIES = "tb_movies";
 
    // Movies Table Columns names
    private static final String KEY_ID = "thumb_id";
    private static final String KEY_NAME = "name";
    private static final String KEY_LINK = "link";
    /**
     * Every column is TEXT, so view_count is stored as text and parsed back in getAllMovie. The
     * column order set here is the order getAllMovie relies on in getString(0..3).
     */
    private static final String KEY_VIEW = "view_count";
 
    public DatabaseHandler(Context context) {
        // Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade, which drops the table
        // and so loses every stored movie.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique constraint on thumb_id; only the delete in
        // addMovie keeps ids from repeating.
        String CREATE_MOVIES_TABLE = "CREATE TABLE " + TABLE_MOVIES + "("
                + KEY_ID + " TEXT,"
                + KEY_NAME + " TEXT,"
                + KEY_LINK + " TEXT,"
                + KEY_VIEW +  " TEXT" + ")";
        db.execSQL(CREATE_MOVIES_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOVIES);
 
        // Create tables again
        onCreate(db);
    }
	
	 // code to add the new movie, replacing any row with the same thumb id
    public void addMovie(Movie movie) {
		// Deleting first turns a repeated add into a replace rather than a duplicate. deleteMovie
		// closes the database, so getWritableDatabase below opens it again.
		deleteMovie(movie);
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_ID, movie.getThumb_id());
        values.put(KEY_NAME, movie.getName());
        values.put(KEY_LINK, movie.getLink());
        // The long is stored in a TEXT column in its decimal form, e.g. 1500 becomes "1500".
        values.put(KEY_VIEW, movie.getView_count());
 
        // Inserting Row
        db.insert(TABLE_MOVIES, null, values);
        db.close(); // Closing database connection
    }
	
	public void deleteMovie(Movie movie) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MOVIES, KEY_ID + " = ?",
                new String[] { String.valueOf(movie.getThumb_id()) });
        db.close();
    }
	
	public List<Movie> getAllMovie() {
        List<Movie> movieList = new ArrayList<Movie>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_MOVIES;
 
        // SELECT * returns columns in table order, thumb_id, name, link, view_count, which is what
        // the indices below rely on.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
				String thumb_id=cursor.getString(0);
				String name=cursor.getString(1);
				String link=cursor.getString(2);
				// A view_count that is null or not a number makes parseLong throw
				// NumberFormatException, which leaves getAllMovie without a result.
				long view_count=Long.parseLong(cursor.getString(3));
                Movie movie = new Movie(thumb_id,name,link,view_count);
				movieList.add(movie);
            } while (cursor.moveToNext());
        }
        cursor.close();
 
        // return movie list
        return movieList;
    }
	
	public boolean existMovie(Movie movie) {
        String selectQuery = "SELECT  * FROM " + TABLE_MOVIES+" WHERE "+KEY_ID+"=?";
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(movie.getThumb_id()) });
        // Any count of one or more matching rows means the movie is present.
        int count = cursor.getCount();
        cursor.close();
        if(count > 0){
            return true;
        } else {
            return false;
        }
	}
	
}
