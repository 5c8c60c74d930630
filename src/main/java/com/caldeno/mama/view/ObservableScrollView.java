/*
 * A ScrollView that reports each scroll-position change to one optional listener, after
 * ScrollView's own handling.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    /**
     * Holds at most one listener. Setting another replaces it, and null stops notifications.
     */
    private ScrollViewListener listener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置滚动监听
     */
    public void setScrollViewListener(ScrollViewListener l) {
        listener = l;
    }

    /**
     * 滚动变化时通知监听
     *
     * @param x       当前x坐标，也就是scrollX
     * @param y       当前y坐标，也就是scrollY
     * @param oldx    实际view上一次的x坐标
     * @param oldy    实际view上一次的y坐标
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            // The view itself is passed with the new and old offsets, so the listener can tell
            // which view scrolled.
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
