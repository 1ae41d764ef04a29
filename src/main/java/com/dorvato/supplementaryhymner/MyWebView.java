/*
 * A WebView that turns quick horizontal swipes starting at x 80 or less, or at x 1200 or more,
 * into page changes by calling the page script's changePage with LEFT or RIGHT. A GestureDetector
 * reads every touch. When its listener triggers a page change, it sets a flag that makes
 * onTouchEvent swallow that event instead of passing it to WebView.
 */
package com.dorvato.supplementaryhymner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MyWebView extends WebView {

    /**
     * Distances are in pixels, as MotionEvent reports them, and velocity is in pixels per second.
     */
    private static final int SWIPE_MIN_DISTANCE = 420;
    private static final int SWIPE_THRESHOLD_VELOCITY = 300;
    private static final int SWIPE_MAX_OFF_PATH = 350;

    GestureDetector gd;
    private boolean flinged;

    public MyWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        gd = new GestureDetector(context, sogl);
    }

    GestureDetector.SimpleOnGestureListener sogl = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            boolean handled = false;
            // only swipes starting outside the central band and staying near horizontal change the page
            if (!(e1.getX() < 1200 && e1.getX() > 80) && !(Math.abs( e1.getY() - e2.getY() )> SWIPE_MAX_OFF_PATH )){

                // Example: a swipe starting at x 40 and ending at x 500, with vertical drift 100
                // and velocityX 800, moves 460 to the right, over 420, so RIGHT is sent; a swipe
                // starting at x 600 is ignored.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){  //left
                    loadUrl("javascript:changePage('LEFT')");
                    flinged = true;
                }else if (e2.getX() - e1.getX()> SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){ //right
                    loadUrl("javascript:changePage('RIGHT')");
                    flinged = true;
                }
                // Set once the start and drift checks pass, even when the distance or speed was
                // too small to change the page.
                handled = true;
            }

            return handled;
        }};


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // pass the events to the gesture detector
        gd.onTouchEvent(event);

        // unless a fling was just handled,
        // we pass the event to the superclass
        if(flinged) {
            // Reset so that only the event that completed the fling is swallowed.
            flinged = false;
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
