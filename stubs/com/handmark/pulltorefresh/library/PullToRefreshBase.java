/*
 * Pulls show a plain TextView with fixed labels, sized to follow the drag, not the library's
 * animated loading layouts, and nothing scrolls back smoothly: the indicator is resized or hidden
 * at once.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Chris Banes' PullToRefreshBase: wraps a scrolling view. Dragging past its start (or
 * end) edge, where the mode allows it, pulls out an indicator; released beyond a threshold it starts
 * a refresh and tells the listener, until onRefreshComplete. Layout children given in XML go into
 * the wrapped view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Only four modes exist here; the library also has MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView startIndicator;
    private final TextView endIndicator;
    private final int touchSlop;
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private boolean dragging;
    private boolean pullingStart;
    private float downMain;
    private float downCross;
    private int distance;

    protected PullToRefreshBase(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold is a fixed 64dp here; the library takes it from the size of its
        // header or footer loading layout.
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        startIndicator = createIndicator(context);
        endIndicator = createIndicator(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(startIndicator, -1, new LayoutParams(0, 0));
        super.addView(refreshableView, -1, orientation == VERTICAL
                ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1)
                : new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        super.addView(endIndicator, -1, new LayoutParams(0, 0));
    }

    private static TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("the refreshable view takes no children");
        }
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Pulls here are made by dragging, so over-scrolling needs no switch of its own. */
    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
    }

    /**
     * Hides both indicators at once, where the library scrolls its loading layout back with an
     * animation.
     */
    public void onRefreshComplete() {
        refreshing = false;
        showIndicator(startIndicator, 0, null);
        showIndicator(endIndicator, 0, null);
    }

    private float main(MotionEvent ev) {
        return getOrientation() == VERTICAL ? ev.getY() : ev.getX();
    }

    private float cross(MotionEvent ev) {
        return getOrientation() == VERTICAL ? ev.getX() : ev.getY();
    }

    private boolean allows(boolean start) {
        return mode == Mode.BOTH || mode == (start ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downMain = main(ev);
                downCross = cross(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = main(ev) - downMain;
                if (!dragging && Math.abs(diff) > touchSlop && Math.abs(diff) > Math.abs(cross(ev) - downCross)) {
                    if (diff > 0 && allows(true) && isReadyForPullStart()) {
                        dragging = true;
                        pullingStart = true;
                    } else if (diff < 0 && allows(false) && isReadyForPullEnd()) {
                        dragging = true;
                        pullingStart = false;
                    }
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downMain = main(ev);
                downCross = cross(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                distance = (int) Math.max(0, (pullingStart ? 1 : -1) * (main(ev) - downMain) / 2);
                showIndicator(pullingStart ? startIndicator : endIndicator, distance,
                        distance >= threshold ? "松开刷新" : (pullingStart ? "下拉刷新" : "上拉加载"));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                TextView indicator = pullingStart ? startIndicator : endIndicator;
                if (distance >= threshold && listener != null) {
                    refreshing = true;
                    showIndicator(indicator, threshold, "正在刷新...");
                    if (pullingStart) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                } else {
                    showIndicator(indicator, 0, null);
                }
                distance = 0;
                return true;
            default:
                return false;
        }
    }

    private void showIndicator(TextView indicator, int size, CharSequence text) {
        indicator.setText(text);
        indicator.setVisibility(size > 0 ? VISIBLE : GONE);
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (getOrientation() == VERTICAL) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = size;
        } else {
            params.width = size;
            params.height = LayoutParams.MATCH_PARENT;
        }
        indicator.setLayoutParams(params);
    }
}
