/*
 * Auto scroll is a single Runnable posted on this view. setAutoScroll and attaching to a window
 * start it, a touch pauses it until release, and detaching stops it. Each run reposts itself, so
 * only removeCallbacks ends the cycle.
 */
package com.caldeno.mama.view.loopviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The looping pager of com.caldeno.mama.widget.LoopViewPager, with looping that can be switched
 * off and an optional auto scroll to the next page every few seconds, paused while touched.
 */
public class LoopViewPager extends com.caldeno.mama.widget.LoopViewPager {

    /**
     * Milliseconds between automatic page moves.
     */
    private static final long AUTO_SCROLL_INTERVAL = 4000;
    private boolean loopEnabled = true;
    private boolean autoScroll;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // With looping on, the next index is passed as is; with looping off, the modulo
                // wraps it, so with 3 pages the pager goes from 2 back to 0.
                int next = getCurrentItem() + 1;
                setCurrentItem(loopEnabled ? next : next % adapter.getCount(), true);
            }
            // Reposted even when there are fewer than two pages, so the check simply runs again at
            // the next interval.
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        // loopAdapter comes from the base pager and stays null until an adapter is set; the pager
        // then jumps back to the first page without animation.
        if (loopAdapter != null) {
            loopAdapter.setLoopEnabled(loopEnabled);
            setCurrentItem(0, false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Applies a disabled loop to the adapter that was just set.
        if (!loopEnabled) {
            setLoopEnabled(false);
        }
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        // Removing the task first leaves at most one run pending, so repeated calls do not stack
        // runs.
        removeCallbacks(autoScrollTask);
        if (autoScroll) {
            postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            // Every touch event cancels the pending run, and only release or cancel schedules a
            // new full interval.
            removeCallbacks(autoScrollTask);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle after the view is reattached, because detaching removed it.
        setAutoScroll(autoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }
}
