/*
 * onScrollChanged turns the scroll offset into the alpha of the title bar's white background, then
 * passes the offset to the listener. The fade needs both views set and slow change on; otherwise
 * only the listener is called.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView under a title bar: while slow change is on, the bar's white background fades in as
 * the view given to setupByWhichView scrolls away (transparent at the top, opaque once it is
 * gone). Each scroll is also reported to the listener.
 */
public class ScrollChangeScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private View titleView;
    private View byWhichView;
    private boolean shouldSlowlyChange = true;
    private OnScrollListener listener;

    public ScrollChangeScrollView(Context context) {
        super(context);
    }

    public ScrollChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setupByWhichView(View byWhichView) {
        this.byWhichView = byWhichView;
    }

    public void setShouldSlowlyChange(boolean shouldSlowlyChange) {
        this.shouldSlowlyChange = shouldSlowlyChange;
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (shouldSlowlyChange && titleView != null && byWhichView != null) {
            // The range is the scroll distance over which the bar fades: the reference view's
            // height less the bar's own. Example: 600 and 100 give 500, so scrollY 250 yields
            // alpha 127, and 500 or more yields 255.
            int range = byWhichView.getHeight() - titleView.getHeight();
            // A non-positive range makes the bar opaque at once; this includes the case before
            // layout, when both heights are 0.
            int alpha = range <= 0 ? 255 : Math.max(0, Math.min(255, t * 255 / range));
            titleView.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
        if (listener != null) {
            listener.onScroll(t);
        }
    }
}
