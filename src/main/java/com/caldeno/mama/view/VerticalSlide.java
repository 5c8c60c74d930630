/*
 * Stacks the first two children vertically, each the full height of the group, and moves between
 * them by scrolling the group itself. onInterceptTouchEvent takes a drag only when the current
 * page cannot scroll further in that direction. onTouchEvent then follows the finger, and on
 * release it settles with a Scroller that computeScroll animates. page holds the settled page
 * index, and layout restores the scroll position from it.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height pages, one under the other. Pulling up past the end of the first page slides to
 * the second; pulling down at the top of the second slides back. Each arrival is reported.
 */
public class VerticalSlide extends ViewGroup {

    public interface OnShowNextPageListener {
        void onShowNextPage();
    }

    public interface OnShowPreviousPageListener {
        void onShowPreviousPage();
    }

    private final Scroller scroller;
    private final int touchSlop;
    private int page;
    private float downY;
    private float lastY;
    private OnShowNextPageListener nextListener;
    private OnShowPreviousPageListener previousListener;

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.nextListener = listener;
    }

    public void setOnShowPreviousPageListener(OnShowPreviousPageListener listener) {
        this.previousListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Children past the second are measured but never laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // The page offset is reapplied on every layout, so a size change keeps the current page in
        // view.
        scrollTo(0, page * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is no second page, so nothing is intercepted.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View current = getChildAt(page);
                // Page 0 takes an upward drag beyond the touch slop only once its content is at
                // the bottom. lastY is reset so the slide starts from here rather than from the
                // down point.
                if (page == 0 && dy < -touchSlop && !current.canScrollVertically(1)) {
                    lastY = ev.getY();
                    return true;
                }
                if (page == 1 && dy > touchSlop && !current.canScrollVertically(-1)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Finger motion scrolls the group the opposite way, clamped to 0..height, the two
                // page positions.
                int target = (int) (getScrollY() + lastY - event.getY());
                scrollTo(0, Math.max(0, Math.min(height, target)));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = getScrollY() - page * height;
                // Release moves to the other page only after more than a fifth of the height.
                // Example: with height 1000, pulling up 250 px from page 0 goes to page 1, while
                // 150 px returns to page 0.
                int next = Math.abs(moved) > height / 5 ? (moved > 0 ? 1 : 0) : page;
                scroller.startScroll(0, getScrollY(), 0, next * height - getScrollY(), 300);
                invalidate();
                // page changes and the listener fires at release, before the 300 ms settle
                // animation ends.
                if (next != page) {
                    page = next;
                    if (page == 1 && nextListener != null) {
                        nextListener.onShowNextPage();
                    } else if (page == 0 && previousListener != null) {
                        previousListener.onShowPreviousPage();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Keeps requesting redraws until the Scroller reports that the animation is done.
            postInvalidate();
        }
    }
}
