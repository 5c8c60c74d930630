/*
 * Toggles the hover bar on every scroll by comparing the scroll offset with the in-page bar's top.
 * Nothing happens until setupStickyViews has supplied both views.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.caldeno.mama.view.ScrollChangeScrollView;

/**
 * ScrollChangeScrollView with a sticky bar: the hover copy is shown at the top once the in-page
 * bar has scrolled up under the title, and hidden again when it comes back.
 */
public class HoverScrollView extends ScrollChangeScrollView {

    private View inPageBar;
    private View hoverBar;

    public HoverScrollView(Context context) {
        super(context);
    }

    public HoverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupStickyViews(View inPageBar, View hoverBar) {
        this.inPageBar = inPageBar;
        this.hoverBar = hoverBar;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (inPageBar != null && hoverBar != null) {
            // getTop is relative to the bar's parent, so this matches the bar's position only when
            // that parent starts at the top of the scrolled content.
            boolean hover = t >= inPageBar.getTop();
            hoverBar.setVisibility(hover ? View.VISIBLE : View.GONE);
        }
    }
}
