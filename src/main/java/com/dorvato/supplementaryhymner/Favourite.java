/*
 * Lists the saved favourite hymns as table rows and opens a hymn when its row is tapped. onCreate
 * makes a FavouriteHymnDatabase and calls queryDatabase. queryDatabase clears the table down to
 * its header, reads every stored row and passes each title and number to setViews, which adds one
 * row.
 */
package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Favourite extends MyActivity {

    Cursor c;
    FavouriteHymnDatabase favouriteHymnDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite);

        final Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);


        // The name and version arguments are not used by FavouriteHymnDatabase; it always opens
        // its own fixed file and version.
        favouriteHymnDatabase = new FavouriteHymnDatabase(this,null,null,1);
        queryDatabase();
    }

    public void queryDatabase(){

        final TableLayout tbl = findViewById(R.id.favourite_hymn_content);
        final TableRow barRow = findViewById(R.id.fav_bar);

        // The header row is looked up before clearing and added back first, so it stays on top.
        tbl.removeAllViewsInLayout();
        tbl.addView(barRow);//Add Bar Table Row

        // Columns come back as _id, hymn_song, hymn_number, the order FavouriteHymnDatabase
        // creates them in, so index 1 is the title and index 2 the number.
        c = favouriteHymnDatabase.queryFavouriteHymns("SELECT * FROM favourite_hymns");
        int rowcount = c.getCount();


        if (rowcount != 0 || c != null){

            if (c.moveToFirst()){
                do {
                    String hymn_no = c.getString(2);
                    String hymn_title = c.getString(1);
                    setViews(hymn_title,hymn_no);//Adds a row to the list using the Song_Title
                }while (c.moveToNext());
            }
            // The cursor and the helper are closed once all rows are added.
            c.close();

            favouriteHymnDatabase.close();
        }

    }

    /**
     * Builds one two-cell row, the title and then "#" with the number. The cells are weighted 80
     * to 20, so the title gets four fifths of the spare width; unlike the browse list, there is no
     * empty leading cell.
     */
    public void setViews(final String hymn_title, final String hymn_no){

        final TableLayout tbl = findViewById(R.id.favourite_hymn_content);

        TextView txtView2 = new TextView(this);//txtView for Hymn Song
        TextView txtView3 = new TextView(this);//txtView for Number
        TableRow tr = new TableRow(this);
        tr.setPadding(0, 5, 0, 5);

        final TableRow.LayoutParams Hymn_Title_Col_LayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 80);
        final TableRow.LayoutParams Hymn_No_Col_LayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 20);

        txtView2.setLayoutParams(Hymn_Title_Col_LayoutParams);//Add Column width to Hymn Song text
        txtView2.setText(hymn_title);
        txtView2.setEllipsize(TextUtils.TruncateAt.END);
        txtView2.setMaxLines(1);
        txtView2.setTextColor(getResources().getColor(R.color.text_color_green));

        txtView3.setLayoutParams(Hymn_No_Col_LayoutParams);//Add Column width to Hymn_No text
        txtView3.setText("#" + hymn_no);
        txtView3.setEllipsize(TextUtils.TruncateAt.END);
        txtView3.setMaxLines(1);
        txtView3.setGravity(Gravity.END);
        txtView3.setTextColor(getResources().getColor(R.color.text_color_green));

        // A tap opens Hymn_Song with the stored number as the "key" extra and finishes this list.
        tr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Favourite.this, Hymn_Song.class);
                intent.putExtra("key",hymn_no);
                startActivity(intent);
                finish();
            }
        });

        tr.setBackground(getResources().getDrawable(android.R.drawable.list_selector_background));
        tr.addView(txtView2);
        tr.addView(txtView3);
        tbl.addView(tr);
    }
}
