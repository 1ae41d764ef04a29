/*
 * Finds the launcher activity's class through the package manager, runs it through setup and
 * prints a text dump. The dump gives the activity name, then toolbar titles and text-view texts in
 * depth-first order, then each toolbar menu item's title.
 */
package com.dorvato.supplementaryhymner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, for the README's start command (not a test: it asserts
 * nothing, and the test command leaves it out). It does the launcher's part: asks the package
 * manager for the MAIN/LAUNCHER activity, starts it and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed on, so the activity sees the same intent a launcher would
        // send.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        System.out.println("Started " + start.getSimpleName());
        print(activity.getWindow().getDecorView());
        // The started screen must have my_toolbar; without it findViewById returns null and
        // getMenu throws.
        Menu menu = ((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu item: " + menu.getItem(i).getTitle());
        }
    }

    private static void print(View view) {
        // Toolbar is tested first because it is also a ViewGroup, so its title is printed and its
        // children are skipped.
        if (view instanceof Toolbar) {
            System.out.println("toolbar: " + ((Toolbar) view).getTitle());
        } else if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
