/*
 * Checks the start screen, its toolbar menu and the preface under Robolectric. Main's setup must
 * leave hymnal.db in the database path, and each main button and menu item is matched in order to
 * the screen it starts. A Hymn_Song screen is then checked for the same search and home items.
 */
package com.dorvato.supplementaryhymner;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 to 3: the start screen, the main menu and the preface.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startScreenShowsCopyrightPreparesHymnalAndOpensEachScreen() {
        Main main = Robolectric.setupActivity(Main.class);

        assertEquals("©Copyright Acme Hymnals", ((TextView) main.findViewById(R.id.navText)).getText().toString());
        assertTrue(main.getDatabasePath("hymnal.db").exists());
        String[] buttons = {"Preface", "Hymn Number", "Favourites", "Browse Hymns"};
        Class<?>[] screens = {Preface.class, HymnNumber.class, Favourite.class, Browse_Hymn.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(main, buttons[i]);
            // The button's text is the failure message; buttons and screens are parallel arrays.
            assertEquals(buttons[i], screens[i].getName(), Screens.started(main));
        }
    }

    @Test
    public void menuItemsStartTheirScreensAndHomeFinishesTheCurrentOne() {
        Main main = Robolectric.setupActivity(Main.class);
        // Home comes last because it finishes Main, and the loop checks before each item that this
        // has not happened yet.
        int[] items = {R.id.browse_hymn_menu, R.id.hymn_number_menu, R.id.favourites_menu, R.id.search_menu, R.id.home_menu};
        Class<?>[] screens = {Browse_Hymn.class, HymnNumber.class, Favourite.class, SearchHymn.class, Main.class};
        for (int i = 0; i < items.length; i++) {
            assertFalse(main.isFinishing());
            // Returns true only when the item was handled.
            assertTrue(((Toolbar) main.findViewById(R.id.my_toolbar)).getMenu().performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), Screens.started(main));
        }
        assertTrue(main.isFinishing());

        Hymn_Song song = Robolectric.buildActivity(Hymn_Song.class, new Intent().putExtra("key", "1")).setup().get();
        ShadowActivity shadow = shadowOf(song);
        assertTrue(shadow.clickMenuItem(R.id.search_menu));
        assertEquals(SearchHymn.class.getName(), Screens.started(song));
        assertTrue(shadow.clickMenuItem(R.id.home_menu));
        assertEquals(Main.class.getName(), Screens.started(song));
        // Home from the hymn page also starts Main and closes the hymn page.
        assertTrue(song.isFinishing());
    }

    @Test
    public void prefaceShowsTheHymnalsPreface() {
        Preface preface = Robolectric.setupActivity(Preface.class);

        // Compared with the string resource, so editing the preface text needs no change here.
        assertEquals(preface.getString(R.string.preface),
                ((TextView) preface.findViewById(R.id.preface_text)).getText().toString());
    }
}
