/*
 * Reuses Browse_Hymn's helper, its cursor field c and its row builder setViews under a search
 * layout; each tap rebuilds the table from one LIKE query.
 */
package com.dorvato.supplementaryhymner;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

/**
 * Lists the hymns whose title or text holds the typed words, in Browse_Hymn's rows, which open the
 * hymn. Browse_Hymn's onCreate opens the hymnal; its letter buttons give way to this screen's layout.
 */
public class SearchHymn extends Browse_Hymn {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout that Browse_Hymn's onCreate set, so the toolbar has to be bound
        // again from the new layout.
        setContentView(R.layout.search_hymn);
        setSupportActionBar(findViewById(R.id.my_toolbar));
    }

    public void onSearchButton(View view) {
        String words = ((EditText) findViewById(R.id.search_text)).getText().toString().trim();
        if (words.isEmpty()) {
            Toast.makeText(this, "Please enter the words to search for", Toast.LENGTH_SHORT).show();
            return;
        }
        TableLayout tbl = findViewById(R.id.browse_hymn_content);
        TableRow barRow = findViewById(R.id.bar);
        // Clearing also drops the header bar, so it is added back at index 0, above the result
        // rows.
        tbl.removeAllViewsInLayout();
        tbl.addView(barRow);

        // Wraps the words for a substring match, so "Ebenezer" becomes "%Ebenezer%"; a % or _
        // typed by the user also acts as a LIKE wildcard.
        String pattern = "%" + words + "%";
        c = myDatabaseHelper.myQuery("SELECT _ID, Song_Title FROM Hymn_Songs WHERE Song_Title LIKE ? OR Song_Text LIKE ?"
                + " ORDER BY Song_Title ASC", pattern, pattern);
        while (c.moveToNext()) {
            // Column 1 is the title and column 0 the _ID, passed to setViews in that order.
            setViews(c.getString(1), c.getString(0));
        }
        c.close();
        // The helper is closed after each search, and myQuery reopens it for the next one.
        myDatabaseHelper.close();
    }
}
