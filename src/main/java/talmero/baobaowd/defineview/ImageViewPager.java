/*
 * A ViewPager that catches IllegalArgumentException from the base touch handling and reports the
 * event as not handled instead of crashing.
 */
package talmero.baobaowd.defineview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewPager(Context context) {
        super(context);
    }

    /**
     * If the base interception throws IllegalArgumentException, false is returned, so the event
     * goes on to the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;

        try {
            result = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            result = false;
        }

        return result;
    }

    /**
     * Same guard for touch handling: a thrown IllegalArgumentException becomes false, meaning the
     * event was not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            result = false;
        }
        return result;
    }
}
