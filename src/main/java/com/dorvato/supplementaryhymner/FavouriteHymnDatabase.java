/*
 * Keeps the user's favourite hymns in a separate SQLite file, with one table of title and number
 * pairs and an autoincrement id per row. The create and delete methods each open the writable
 * database, change it and close it. isHymnFavourite and queryFavouriteHymns leave it open, and the
 * caller must close the cursor returned by queryFavouriteHymns.
 */
package com.dorvato.supplementaryhymner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouriteHymnDatabase extends SQLiteOpenHelper {
    /**
     * Raising this number makes existing installs run onUpgrade, which drops and recreates the
     * table, so every saved favourite is lost.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "favourite_hymns_database.db";
    private static final String TABLE_HYMN = "favourite_hymns";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_HYMN_NAME = "hymn_song";
    private static final String COLUMN_HYMN_NUMBER = "hymn_number";



    /**
     * The name and version arguments are ignored; the file name and version always come from the
     * constants above.
     */
    public FavouriteHymnDatabase(Context context, String name,SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME,factory,DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE " +TABLE_HYMN + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_HYMN_NAME + " TEXT, " +
                COLUMN_HYMN_NUMBER + " TEXT " +
                ");";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HYMN);
        onCreate(db);
    }

    //Add new row to the database
    public void createFavourites(String hymn_name, String hymn_number){
        ContentValues values = new ContentValues();
        values.put(COLUMN_HYMN_NAME, hymn_name);
        values.put(COLUMN_HYMN_NUMBER, hymn_number);

        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_HYMN, null, values);
        db.close();
    }

    //Delete a hymn from the database
    public void deleteFavouriteHymn (String hymn_number){
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row with that number, so duplicates go together; a number that is not
        // stored deletes nothing.
        db.execSQL("DELETE FROM " + TABLE_HYMN + " WHERE " + COLUMN_HYMN_NUMBER + "=?;", new Object[]{String.valueOf(hymn_number)});
        db.close();
    }

    /**
     * True only when exactly one row has the number; no rows, or two or more rows for the same
     * number, give false.
     */
    public boolean isHymnFavourite(String hymnNumber){
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_HYMN + " WHERE " + COLUMN_HYMN_NUMBER + "=?;";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(hymnNumber)});
        int num_row = c.getCount();
        c.close();
        if (num_row == 1){

            return true;
        }

        return false;
    }

    /**
     * Runs the given SQL as is, with no arguments, and the returned cursor stays open for the
     * caller.
     */
    public Cursor queryFavouriteHymns(String Query){
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery(Query,null);
    }
}
