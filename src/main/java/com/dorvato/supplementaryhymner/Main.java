/*
 * Start screen: it sets the toolbar and the footer text and prepares the hymn database once
 * through a short-lived MyDatabaseHelper. Its click handlers each start one other screen: preface,
 * hymn number, favourites or browse.
 */
package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class Main extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        final Toolbar toolBar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolBar);

        TextView navText = findViewById(R.id.navText);
        navText.setText(Html.fromHtml("&copy;Copyright Acme Hymnals"));

        createDatabase();
    }

    /**
     * Each of these handlers starts its screen without finishing this one, so Back returns here.
     */
    public void onPrefaceClick(View view){
        Intent intent = new Intent(this, Preface.class);
        startActivity(intent);
    }

    public void onHymnNumberClick(View view){
        Intent intent = new Intent(this, HymnNumber.class);
        startActivity(intent);
    }

    public void onFavouritesClick(View view){
        Intent intent = new Intent(this, Favourite.class);
        startActivity(intent);
    }

    public void onBrowseHymnClick(View view){
        Intent intent = new Intent(this, Browse_Hymn.class);
        startActivity(intent);
    }

    /**
     * A create failure only shows a toast, but an open failure is rethrown and ends onCreate. The
     * helper is local, is closed once opened, and is not kept.
     */
    public void createDatabase(){

        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(this);
        try{
            myDatabaseHelper.createDatabase();
        }
        catch (IOException ioe){
            Toast.makeText(this,"Unable to Create Hymnal Database", Toast.LENGTH_SHORT).show();
        }
        try {
            myDatabaseHelper.openDatabase();
            myDatabaseHelper.close();
        }
        catch (SQLException sqle){
            throw sqle;
        }
    }
}
