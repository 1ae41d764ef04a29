/*
 * Static helpers shared by the screen tests: click finds the first view whose text equals a label
 * and clicks it, and rows reads a result table as strings. started and openedHymn take the next
 * intent Robolectric recorded for an activity. Each take removes that intent, so checks must
 * follow the order in which screens were started.
 */
package com.dorvato.supplementaryhymner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests read and tap on a screen, as a user sees it.
 */
final class Screens {

    private Screens() {
    }

    /** The class name of the screen that the activity started last, taken off the list. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, which tests use to prove that a tap started no screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Checks that the activity's last start opened the hymn with this key. */
    static void openedHymn(Activity activity, String key) {
        // Unlike started, a missing start here ends in a NullPointerException rather than
        // returning null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Hymn_Song.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("key"));
    }

    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Matches the text exactly and case-sensitively, checking a parent before its children, so
        // the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows under a table's header bar, each as its non-empty cells joined by a space. */
    static List<String> rows(Activity activity, int tableId) {
        TableLayout table = (TableLayout) activity.findViewById(tableId);
        List<String> rows = new ArrayList<>();
        // Index 0 is the header bar, so rows start at 1.
        for (int i = 1; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            StringBuilder cells = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                CharSequence cell = ((TextView) row.getChildAt(j)).getText();
                // Empty cells are dropped, so the cells "Amazing Grace", "" and "#1" give "Amazing
                // Grace #1".
                if (cell.length() > 0) {
                    cells.append(cells.length() > 0 ? " " : "").append(cell);
                }
            }
            rows.add(cells.toString());
        }
        return rows;
    }
}
