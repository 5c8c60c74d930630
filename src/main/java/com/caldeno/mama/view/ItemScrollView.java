/*
 * A ScrollView that blocks its grandparent from intercepting touches, except when it is scrolled
 * to the very top and the finger moves down. That pull is handed to the outer container.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ItemScrollView extends ScrollView {

    /**
     * Latest vertical offset from onScrollChanged; 0 means the view is at the top.
     */
    private int scrollY;
    public float downY;
    private float downX;

    public ItemScrollView(Context context) {
        super(context);

    }

    public ItemScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 如果是按下，则禁止父类拦截滑动事件
                // Requires two ancestors. downY and downX anchor the deltas computed during later
                // moves.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                downY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // deltaY is positive for a downward drag because y grows downward.
                float deltaY = ev.getY() - downY;
                float deltaX = ev.getX() - downX;
                // 已在顶部且手指向下滑动时，允许父类拦截事件
                if (deltaY > 0 && scrollY == 0)
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);

                break;
            case MotionEvent.ACTION_UP:// 如果是抬起，则禁止父类拦截滑动事件
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 记录滑动的Y值
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
