/*
 * Checks HymnNumber, Browse_Hymn and SearchHymn on the sample hymnal under Robolectric, tapping
 * views by their shown text and reading result tables through Screens. Starts are checked by
 * taking the activity's recorded intents, so a case that only shows a toast must leave nothing to
 * take.
 */
package com.dorvato.supplementaryhymner;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 4, 5 and 11: opening a hymn by number, browsing by first letter and searching, on the
 * shipped sample hymnal.
 */
@RunWith(RobolectricTestRunner.class)
public class HymnalScreensTest {

    @Test
    public void typedNumberOpensThatHymnAndCloses() {
        HymnNumber screen = Robolectric.setupActivity(HymnNumber.class);
        ((EditText) screen.findViewById(R.id.hymn_no)).setText("3");
        Screens.click(screen, "Go");

        Screens.openedHymn(screen, "3");
        // A valid number both starts the hymn screen and finishes this one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyOrOutOfRangeNumberOnlyShowsAToastAndCancelCloses() {
        HymnNumber screen = Robolectric.setupActivity(HymnNumber.class);
        // A lone space gets the same prompt as empty input, and 99999999999 is beyond the int
        // limit of 2147483647 yet must still report that the hymn does not exist.
        String[][] cases = {{"", "Please enter the hymn number"}, {"0", "Hymn #0 does not exist"},
                {"292", "Hymn #292 does not exist"}, {" ", "Please enter the hymn number"},
                {"99999999999", "Hymn #99999999999 does not exist"}};
        for (String[] c : cases) {
            ((EditText) screen.findViewById(R.id.hymn_no)).setText(c[0]);
            Screens.click(screen, "Go");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // Null means no screen was started for this input.
            assertNull(Screens.started(screen));
        }
        // None of the bad inputs closes the screen; only Cancel does.
        assertFalse(screen.isFinishing());

        Screens.click(screen, "Cancel");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void letterListsItsTitlesSortedAgainOnASecondTapAndARowOpensTheHymn() {
        Browse_Hymn screen = Robolectric.setupActivity(Browse_Hymn.class);
        // One button per letter, found later by texts such as "a" and "z".
        assertEquals(26, ((ViewGroup) screen.findViewById(R.id.my_flowLayout)).getChildCount());

        Screens.click(screen, "a");
        // Only titles starting with A, in title order, each row showing the title and "#" with the
        // hymn's number.
        assertEquals(Arrays.asList("Abide with Me #3", "All Hail the Power of Jesus' Name #5", "Amazing Grace #1"),
                Screens.rows(screen, R.id.browse_hymn_content));
        Screens.click(screen, "h");
        assertEquals(Collections.singletonList("Holy, Holy, Holy #2"), Screens.rows(screen, R.id.browse_hymn_content));
        Screens.click(screen, "z");
        // With no Z title, only the header bar stays, and rows skips it.
        assertEquals(Collections.emptyList(), Screens.rows(screen, R.id.browse_hymn_content));

        Screens.click(screen, "r");
        ((TableLayout) screen.findViewById(R.id.browse_hymn_content)).getChildAt(1).performClick();
        // The tap above on child 1, the first row under the header and the only R title, opens
        // hymn 4.
        Screens.openedHymn(screen, "4");
    }

    @Test
    public void searchListsHymnsWhoseTitleOrTextHoldsTheWords() {
        SearchHymn screen = Robolectric.setupActivity(SearchHymn.class);
        EditText words = (EditText) screen.findViewById(R.id.search_text);

        words.setText("holy");
        Screens.click(screen, "Search");
        // Lower-case "holy" matches the title because SQLite's LIKE ignores ASCII case.
        assertEquals(Collections.singletonList("Holy, Holy, Holy #2"), Screens.rows(screen, R.id.browse_hymn_content));
        // This phrase is in the hymn's text but not its title, so it matches through Song_Text.
        words.setText("raise my Ebenezer");
        Screens.click(screen, "Search");
        assertEquals(Collections.singletonList("Come, Thou Fount of Every Blessing #6"),
                Screens.rows(screen, R.id.browse_hymn_content));
        ((TableLayout) screen.findViewById(R.id.browse_hymn_content)).getChildAt(1).performClick();
        Screens.openedHymn(screen, "6");

        words.setText("zebra");
        Screens.click(screen, "Search");
        assertEquals(Collections.emptyList(), Screens.rows(screen, R.id.browse_hymn_content));
        // A lone space is trimmed to nothing, so only the toast appears and no query runs.
        words.setText(" ");
        Screens.click(screen, "Search");
        assertEquals("Please enter the words to search for", ShadowToast.getTextOfLatestToast());
    }
}
