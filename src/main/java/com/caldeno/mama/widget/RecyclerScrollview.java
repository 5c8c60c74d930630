/*
 * A ScrollView that takes over a gesture only once the finger has moved clearly vertically, beyond
 * the touch slop and further than sideways, so horizontal drags stay with its children.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollview extends ScrollView {
    private int downX;
    private int downY;
    private int touchSlop;

    public RecyclerScrollview(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecyclerScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public RecyclerScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the reference point fixed while content scrolls
                // under the finger.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getRawX();
                int moveY = (int) ev.getRawY();
                // With slop 24, a down at y 100 and a move to y 130 with x changing by 10 gives 30
                // > 24 and 30 > 10, so this view intercepts; a 40-pixel sideways move with the
                // same y change stays with the child.
                if (Math.abs(moveY - downY) > touchSlop
                        && Math.abs(moveY - downY) > Math.abs(moveX - downX)) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
