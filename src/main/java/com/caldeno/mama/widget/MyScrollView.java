/*
 * ScrollView that stops intercepting a gesture once the finger has moved far enough sideways from
 * where it went down, so a horizontal drag reaches the scrolling children inside it.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    /**
     * X position of the last ACTION_DOWN; each move is measured from this point, not from the
     * previous move.
     */
    private float lastTouchX;
    /**
     * Device-scaled distance, in pixels, that a movement must pass before it counts as a drag.
     */
    private int touchSlop;


    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // Only horizontal distance is checked. With a slop of 16 px the cut-off is 76 px,
                // and any smaller or vertical move still goes to the ScrollView's own intercept
                // logic.
                float dx = x - lastTouchX;
                // Let a clearly horizontal drag pass through to the children
                if (Math.abs(dx) > touchSlop + 60) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
