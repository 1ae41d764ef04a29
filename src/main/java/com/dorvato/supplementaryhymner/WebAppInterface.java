/*
 * Holds one hymn's fields for a WebView page to read, and lets the page step to the neighbouring
 * number and toggle the hymn's favourite mark. A subclass must set at least hymnNo before
 * changeHymn or the favourite methods run, since each of them reads it. changeHymn refills all
 * five fields from one row and passes the new number to setIntent, while navigation is left to the
 * abstract methods.
 */
package com.dorvato.supplementaryhymner;

import android.content.Context;
import android.database.Cursor;
import android.webkit.JavascriptInterface;

/**
 * The bridge that HymnPreview.html reaches as "Android": it holds the hymn shown, moves to the
 * next or previous hymn, and marks the hymn as a favourite. Hymn_Song gives the screen changes.
 */
public abstract class WebAppInterface {

    private final FavouriteHymnDatabase favouriteHymnDatabase;
    private final MyDatabaseHelper myDatabaseHelper;
    /**
     * The hymn's _ID as text; changeHymn parses it, so a null or non-numeric value makes
     * Long.parseLong throw.
     */
    private String hymnNo;
    private String hymnTitle;
    private String hymnSong;
    private String hymnBible;
    private String hymnNotes;

    /**
     * The context is Hymn_Song's own; the screen changes are its overrides.
     */
    public WebAppInterface(Context context, FavouriteHymnDatabase favouriteHymnDatabase, MyDatabaseHelper myDatabaseHelper) {
        this.favouriteHymnDatabase = favouriteHymnDatabase;
        this.myDatabaseHelper = myDatabaseHelper;
    }

    @JavascriptInterface
    public abstract void onGoto();

    @JavascriptInterface
    public abstract void onSearch();

    /**
     * Makes the screen's "key" extra follow the hymn shown.
     */
    public abstract void setIntent(String element);

    /**
     * LEFT moves to the next hymn and RIGHT to the previous one. Returns false, changing nothing,
     * past the first or the last hymn.
     */
    @JavascriptInterface
    public boolean changeHymn(String direction) {
        // For example, hymnNo "5" with LEFT asks for 6; any other direction, null included, counts
        // as -1 and asks for 4.
        long next = Long.parseLong(hymnNo) + ("LEFT".equals(direction) ? 1 : -1);
        Cursor c = myDatabaseHelper.myQuery("SELECT * FROM Hymn_Songs WHERE _ID = ?", String.valueOf(next));
        // When no row is found, as for 0 or past the last hymn, every field and the intent are
        // left untouched.
        boolean found = c.moveToFirst();
        if (found) {
            // Columns by position, as in Hymn_Song: 0 number, 1 title, 2 text, 5 bible verse, 6 notes.
            setHymnNo(c.getString(0));
            setHymnTitle(c.getString(1));
            setHymnSong(c.getString(2));
            setHymnBible(c.getString(5));
            setHymnNotes(c.getString(6));
            // Called after setHymnNo so the screen's key gets the new number, not the old one.
            setIntent(hymnNo);
        }
        // Only the cursor is closed; the helper stays open for the next query.
        c.close();
        return found;
    }

    @JavascriptInterface
    public boolean isFavourite() {
        return favouriteHymnDatabase.isHymnFavourite(hymnNo);
    }

    @JavascriptInterface
    public void toggleFavourite() {
        // Decides from the stored state, so two calls add and then remove the same hymn.
        if (isFavourite()) {
            favouriteHymnDatabase.deleteFavouriteHymn(hymnNo);
        } else {
            favouriteHymnDatabase.createFavourites(hymnTitle, hymnNo);
        }
    }

    @JavascriptInterface
    public String getHymnNo() {
        return hymnNo;
    }

    @JavascriptInterface
    public String getHymnTitle() {
        return hymnTitle;
    }

    @JavascriptInterface
    public String getHymnSong() {
        return hymnSong;
    }

    @JavascriptInterface
    public String getHymnBible() {
        return hymnBible;
    }

    @JavascriptInterface
    public String getHymnNotes() {
        return hymnNotes;
    }

    public void setHymnNo(String hymnNo) {
        this.hymnNo = hymnNo;
    }

    public void setHymnTitle(String hymnTitle) {
        this.hymnTitle = hymnTitle;
    }

    public void setHymnSong(String hymnSong) {
        this.hymnSong = hymnSong;
    }

    public void setHymnBible(String hymnBible) {
        this.hymnBible = hymnBible;
    }

    public void setHymnNotes(String hymnNotes) {
        this.hymnNotes = hymnNotes;
    }
}
