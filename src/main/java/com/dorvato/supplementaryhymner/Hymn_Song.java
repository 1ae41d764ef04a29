/*
 * Shows one hymn in a WebView. It reads the hymn number from the "key" extra, loads that row from
 * the hymn database and hands its fields to a WebAppInterface before loading the HTML preview
 * page. The same interface object is exposed to page script, so the page can open the number and
 * search screens and write a new key into this activity's intent. The menu offers the same screens
 * as the other activities, and both database helpers are closed in onDestroy.
 */
package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.IOException;

public class Hymn_Song extends MyActivity {

    private String key;
    private WebView songView;
    private WebAppInterface web;
    private FavouriteHymnDatabase favouriteHymnDatabase;
    private Cursor c;
    private MyDatabaseHelper myDatabaseHelper;


    @Override @SuppressWarnings("ALL")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hymn_song);

        songView = findViewById(R.id.SongView);

        // The key is the hymn number as text, as the list, favourites and number screens put it.
        key = getIntent().getExtras().getString("key");
        myDatabaseHelper = new MyDatabaseHelper(this);
        // Not read here directly; it is handed to WebAppInterface together with the hymn helper.
        favouriteHymnDatabase = new FavouriteHymnDatabase(this,null,null,1);

        try{
            myDatabaseHelper.createDatabase();
        }
        catch (IOException ioe){
            Toast.makeText(this,"Unable to Create Hymnal Database", Toast.LENGTH_SHORT).show();
        }
        try {
            myDatabaseHelper.openDatabase();
        }
        catch (SQLException sqle){
            throw sqle;
        }



        // An anonymous subclass, so that the page's goto and search calls can start activities
        // from this screen.
        web = new WebAppInterface(this,favouriteHymnDatabase,myDatabaseHelper){
            @Override
            @JavascriptInterface
            public void onGoto() {
                Intent intent = new Intent(Hymn_Song.this, HymnNumber.class);
                startActivity(intent);
            }

            @Override
            @JavascriptInterface
            public void onSearch(){
                Intent intent = new Intent(Hymn_Song.this,SearchHymn.class);
                startActivity(intent);
            }

            // Writes the element into this activity's own intent under "key", the extra onCreate
            // reads.
            @Override
            public void setIntent(String element){
                Intent mintent = Hymn_Song.this.getIntent();
                mintent.putExtra("key",element);
            }
        };



        // The interface is registered before queryDatabase loads the page, since an added
        // interface only appears in pages loaded afterwards; page script reaches it as Android.
        songView.getSettings().setJavaScriptEnabled(true);
        songView.addJavascriptInterface(web,"Android");


        songView.getSettings().setBuiltInZoomControls(true);
        songView.getSettings().setDisplayZoomControls(true);
        songView.zoomOut();


        queryDatabase(key);
    }

    /**
     * A non-numeric key returns early and nothing is loaded, leaving the WebView empty. Because
     * the key is parsed to a long, only a number goes into the SQL text; e.g. key "12" gives WHERE
     * _ID is 12.
     */
    public void queryDatabase(String key){
        String TableName = "Hymn_Songs";

        long hymnId;
        try {
            hymnId = Long.parseLong(key);
        }
        catch (NumberFormatException nfe){
            return;
        }

        c = myDatabaseHelper.myQuery("SELECT * FROM " + TableName + " WHERE _ID is " + hymnId);
        // Reads columns 0, 1, 2, 5 and 6 as number, title, song text, Bible verse and notes;
        // columns 3 and 4 are not used.
        if (c.moveToFirst()){
            do {
                String Hymn_No = c.getString(0);
                String Title = c.getString(1);
                String hymn_song = c.getString(2);
                String Song_Bible = c.getString(5);
                String Notes = c.getString(6);

                setViews(Title,Song_Bible,Hymn_No,hymn_song,Notes);//passes the hymn to the web view
            }while (c.moveToNext());
        }
        c.close();
    }

    /**
     * All five values are set on the interface before the page load starts.
     */
    public void setViews(String title,String songBibleVerse,String Hymn_no,String hymn_song,String notes){
        web.setHymnBible(songBibleVerse);
        web.setHymnTitle(title);
        web.setHymnSong(hymn_song);
        web.setHymnNotes(notes);
        web.setHymnNo(Hymn_no);

        songView.loadUrl("file:///android_asset/HymnPreview.html");
    }

    @Override
    protected void onDestroy() {
        // Both helpers stay open for the life of the screen and are closed here, before the
        // superclass teardown.
        myDatabaseHelper.close();
        favouriteHymnDatabase.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home starts Main and finishes this screen, while the other items start their screen on
        // top of it. The method returns true for every item, matched or not.
        if (item.getItemId() == R.id.home_menu){
            Intent intent = new Intent(this,Main.class);
            Intent myIntent = this.getIntent();
            if(myIntent != intent) {
                startActivity(intent);
                finish();
            }
        }
        if (item.getItemId() == R.id.browse_hymn_menu){
            Intent intent = new Intent(this,Browse_Hymn.class);
            Intent myIntent = this.getIntent();
            if(myIntent != intent) {
                startActivity(intent);
            }
        }
        if (item.getItemId() == R.id.hymn_number_menu){
            Intent intent = new Intent(this,HymnNumber.class);
            Intent myIntent = this.getIntent();
            if(myIntent != intent) {
                startActivity(intent);
            }
        }
        if (item.getItemId() == R.id.favourites_menu){
            Intent intent = new Intent(this,Favourite.class);
            Intent myIntent = this.getIntent();
            if(myIntent != intent) {
                startActivity(intent);
            }
        }
        if (item.getItemId() == R.id.search_menu){
            Intent intent = new Intent(this,SearchHymn.class);
            Intent myIntent = this.getIntent();
            if(myIntent != intent) {
                startActivity(intent);
            }
        }

        return true;
    }
}
