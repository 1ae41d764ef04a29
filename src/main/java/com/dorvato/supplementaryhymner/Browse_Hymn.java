/*
 * Shows one button per letter a to z. Tapping a letter lists every hymn whose title starts with it
 * as table rows, and tapping a row opens that hymn. onCreate prepares the hymn database through
 * MyDatabaseHelper and builds the letter buttons. Each button's listener calls queryDatabase,
 * which clears the table, runs the query and hands each result to setViews. The helper and the
 * cursor are fields shared between these methods, and queryDatabase closes both after each
 * listing.
 */
package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class Browse_Hymn extends MyActivity {

    /**
     * Cursor of the latest letter query; queryDatabase closes it once all its rows are read.
     */
    Cursor c;
    /**
     * Opened in onCreate and used by queryDatabase, which closes it at the end of each listing.
     */
    MyDatabaseHelper myDatabaseHelper;
    public String [] alphabet = new String[] {"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
    /**
     * One button per entry in alphabet, index for index, filled in onCreate.
     */
    final TextView tv[] = new TextView[alphabet.length];
    /**
     * Becomes true on the first letter tap, so the hint text is replaced only once.
     */
    Boolean alphabetClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_hymn);

        final Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        ViewGroup flowLayoutContainer = findViewById(R.id.my_flowLayout);
        final TextView detailsView = findViewById(R.id.details);

        myDatabaseHelper = new MyDatabaseHelper(this);


        // If creating fails, the user sees a toast and the open below is still tried; if opening
        // fails, the SQLException propagates out of onCreate.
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


        //Add Textviews to Flow Container Layout
        for (int i = 0;i < alphabet.length;i++){
            tv[i] = new TextView(Browse_Hymn.this);
            tv[i].setText(alphabet[i]);
            tv[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv[i].setPadding(10,10,10,10);
            tv[i].setBackgroundResource(android.R.drawable.btn_default_small);
            tv[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!alphabetClicked){
                        alphabetClicked = true;
                        detailsView.setText("Click on the hymn number to view hymn");
                    }

                    TextView tv = (TextView) v;
                    String strText = (String) tv.getText();
                    // The lowercase label is uppercased before the query, so tapping "b" looks for
                    // titles whose first character is "B".
                    strText = strText.toUpperCase();

                    queryDatabase(strText);
                }
            });
            // Buttons are added in alphabet order, so the container shows a to z.
            flowLayoutContainer.addView(tv[i]);
        }



    }



    /**
     * Rebuilds the hymn table for one letter: it keeps only the header row, then adds one row per
     * matching hymn in title order. Each call replaces the previous listing, and a letter with no
     * titles leaves just the header.
     */
    public void queryDatabase(String strText){
        int Song_Title_Col_Index = 1;
        final String Hymn_No_Col_Name = "_ID";
        final TableLayout tbl = findViewById(R.id.browse_hymn_content);
        final TableRow barRow = findViewById(R.id.bar);

        // The header row is looked up before the clear and added back first, so it stays at the
        // top and later calls can still find it by id.
        tbl.removeAllViewsInLayout();
        tbl.addView(barRow);//Add Bar Table Row



        // Column 0 is the hymn number and column 1 the title, matching the indices read below.
        c = myDatabaseHelper.myQuery("SELECT "+Hymn_No_Col_Name+" , Song_Title "+"FROM Hymn_Songs"+" WHERE SUBSTR([Song_Title],1,1) = '"+strText+"' ORDER BY Song_Title ASC");

        // moveToFirst is false for an empty result, so no rows are added.
        if (c.moveToFirst()){
            do {
                String hymn_no = c.getString(0);
                String hymn_title = c.getString(Song_Title_Col_Index);
                setViews(hymn_title,hymn_no);//Adds a row to the list using the Song_Title
            }while (c.moveToNext());
        }
        c.close();
        myDatabaseHelper.close();
    }

    /**
     * Builds one row of three cells: an empty leading cell, the title, and the number prefixed
     * with "#", e.g. "#42". Weights 80 and 20 split the spare width 4 to 1 between title and
     * number, and long text is cut to one line with an ellipsis.
     */
    public void setViews(final String hymn_title,final String hymn_no){


        final TableLayout tbl = findViewById(R.id.browse_hymn_content);

        TextView txtView1 = new TextView(Browse_Hymn.this);//empty leading column
        TextView txtView2 = new TextView(Browse_Hymn.this);//txtView for Hymn Song
        TextView txtView3 = new TextView(Browse_Hymn.this);//txtView for Number
        TableRow tr = new TableRow(Browse_Hymn.this);
        tr.setPadding(0, 5, 0, 5);

        TableRow.LayoutParams Hymn_Title_Col_LayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 80);
        TableRow.LayoutParams Hymn_No_Col_LayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 20);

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

        tr.addView(txtView1,0);
        tr.addView(txtView2,1);
        tr.addView(txtView3,2);

        // A tap opens Hymn_Song with the number under "key", the extra Hymn_Song reads, and
        // finishes this screen.
        tr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Browse_Hymn.this, Hymn_Song.class);
                intent.putExtra("key",hymn_no);
                startActivity(intent);
                finish();
            }
        });


        tr.setBackground(getResources().getDrawable(android.R.drawable.list_selector_background));
        tbl.addView(tr);
    }
}
