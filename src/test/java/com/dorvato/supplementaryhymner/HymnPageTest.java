/*
 * Drives Hymn_Song under Robolectric through its WebView: open builds the screen for a key extra,
 * bridge fetches the object registered as "Android", and fling dispatches a three-event horizontal
 * swipe. The tests read hymn fields through the bridge from the sample hymnal and check which
 * swipes load a changePage call. They also step past both ends of the hymnal and follow favourites
 * from the bridge to the database and the Favourite list.
 */
package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 6 to 10: the hymn page and its bridge, turning pages, favourites, and the page's controls.
 */
@RunWith(RobolectricTestRunner.class)
public class HymnPageTest {

    /**
     * The screen built by the latest open; each open replaces it, so later assertions about its
     * intent refer to the newest screen.
     */
    private Hymn_Song song;

    private ShadowWebView open(String key) {
        song = Robolectric.buildActivity(Hymn_Song.class, new Intent().putExtra("key", key)).setup().get();
        return shadowOf((WebView) song.findViewById(R.id.SongView));
    }

    private WebAppInterface bridge(String key) {
        return (WebAppInterface) open(key).getJavascriptInterface("Android");
    }

    private void fling(float fromX, float toX) {
        WebView view = (WebView) song.findViewById(R.id.SongView);
        long start = SystemClock.uptimeMillis();
        // Sends down, move and up at a fixed y of 100, 10 ms apart, with the move halfway between
        // the start x and the end x.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void pageShowsTheHymnReadThroughTheBridge() {
        ShadowWebView page = open("2");
        WebAppInterface bridge = (WebAppInterface) page.getJavascriptInterface("Android");

        assertEquals("file:///android_asset/HymnPreview.html", page.getLastLoadedUrl());
        assertEquals("2", bridge.getHymnNo());
        assertEquals("Holy, Holy, Holy", bridge.getHymnTitle());
        assertTrue(bridge.getHymnSong().startsWith("Holy, holy, holy! Lord God Almighty!\nEarly in the morning"));
        assertEquals("Revelation 4:8", bridge.getHymnBible());
        assertEquals("A hymn for Trinity Sunday.", bridge.getHymnNotes());
    }

    @Test
    public void swipesFromTheEdgesTurnThePageAndTheKeyFollowsTheHymn() {
        ShadowWebView page = open("5");
        WebAppInterface bridge = (WebAppInterface) page.getJavascriptInterface("Android");

        // A swipe from x 600 leaves the hymn page as the last loaded URL, so no changePage call
        // was loaded.
        fling(600, 100);
        assertEquals("file:///android_asset/HymnPreview.html", page.getLastLoadedUrl());
        fling(1300, 700);
        assertEquals("javascript:changePage('LEFT')", page.getLastLoadedUrl());
        fling(40, 600);
        assertEquals("javascript:changePage('RIGHT')", page.getLastLoadedUrl());

        // The swipes only load script into the page, so the test calls changeHymn itself to move
        // to hymn 6.
        assertTrue(bridge.changeHymn("LEFT"));
        assertEquals("Come, Thou Fount of Every Blessing", bridge.getHymnTitle());
        assertEquals("6", song.getIntent().getStringExtra("key"));
        // Hymn 6 is the last sample hymn: asking for 7 finds no row, and the number stays 6.
        assertFalse(bridge.changeHymn("LEFT"));
        assertEquals("6", bridge.getHymnNo());
        assertTrue(bridge.changeHymn("RIGHT"));
        assertEquals("All Hail the Power of Jesus' Name", bridge.getHymnTitle());
        assertEquals("5", song.getIntent().getStringExtra("key"));

        // A fresh screen on hymn 1: RIGHT asks for 0 and fails, and the key extra is left at 1.
        assertFalse(bridge("1").changeHymn("RIGHT"));
        assertEquals("1", song.getIntent().getStringExtra("key"));
    }

    @Test
    public void favouriteToggleAddsThenRemovesTheHymn() {
        WebAppInterface bridge = bridge("3");
        // A second handle on the same store, showing that the toggle is stored rather than kept in
        // the bridge.
        FavouriteHymnDatabase favourites = new FavouriteHymnDatabase(song, null, null, 1);

        assertFalse(bridge.isFavourite());
        bridge.toggleFavourite();
        assertTrue(bridge.isFavourite());
        assertTrue(favourites.isHymnFavourite("3"));
        bridge.toggleFavourite();
        assertFalse(bridge.isFavourite());
        assertFalse(favourites.isHymnFavourite("3"));
    }

    @Test
    public void favouritesListTheStoredHymnsAndARowOpensIt() {
        Favourite empty = Robolectric.setupActivity(Favourite.class);
        assertEquals(Collections.emptyList(), Screens.rows(empty, R.id.favourite_hymn_content));

        bridge("4").toggleFavourite();
        bridge("1").toggleFavourite();
        Favourite screen = Robolectric.setupActivity(Favourite.class);
        // Rows follow the order in which hymns were added, hymn 4 then hymn 1, not title or number
        // order.
        assertEquals(Arrays.asList("Rock of Ages #4", "Amazing Grace #1"), Screens.rows(screen, R.id.favourite_hymn_content));

        ((TableLayout) screen.findViewById(R.id.favourite_hymn_content)).getChildAt(2).performClick();
        // Child 2 in the tap above skips the header bar and the Rock of Ages row, so the tap must
        // open hymn 1.
        Screens.openedHymn(screen, "1");
    }

    @Test
    public void pageControlsOpenNumberAndSearchScreens() {
        WebAppInterface bridge = bridge("1");

        // Called directly, as the page's script would call them; each Screens.started takes one
        // start, in order.
        bridge.onGoto();
        assertEquals(HymnNumber.class.getName(), Screens.started(song));
        bridge.onSearch();
        assertEquals(SearchHymn.class.getName(), Screens.started(song));
    }
}
