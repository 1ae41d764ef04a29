/*
 * Base activity that gives its subclasses one options menu, inflated from main_menu, and one way
 * of handling its items.
 */
package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class MyActivity extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Each branch builds an intent for one screen. Home starts Main and finishes the current
     * screen, while the others start their screen on top of it. An item that matches none of the
     * ids still returns true, which marks the selection as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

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
            Intent intent = new Intent(this, SearchHymn.class);
            Intent myIntent = this.getIntent();
            if(myIntent != intent) {
                startActivity(intent);
            }
        }

        return true;
    }
}
