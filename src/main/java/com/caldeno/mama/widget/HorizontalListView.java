/*
 * Lays adapter views side by side and scrolls them by shifting the layout rather than the canvas:
 * scrollX offsets every child in onLayout, and the contentWidth recorded there bounds it. All
 * gestures go to one GestureDetector. Drags move scrollX directly, flings run a Scroller that
 * computeScroll drains frame by frame, and taps map a touch to the child under it. reload rebuilds
 * all children whenever the adapter changes, so a child's index equals its adapter position.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out in one row that scrolls sideways by drag or fling. A tap on an item selects it
 * and reports it to the item click and item selected listeners.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int scrollX;
    private int contentWidth;
    private int selectedPosition = INVALID_POSITION;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Both a change and an invalidation rebuild every child from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling at the first touch so the finger takes over.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the last position minus the new one, so dragging left scrolls
                // further right.
                scrollToX(scrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling must grow scrollX; the range
                // 0..maxScroll keeps the fling inside the content.
                scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Touch x is in view coordinates and the children are already laid out shifted by
                // scrollX, so their left and right can be compared directly; i doubles as the
                // adapter position.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        onItemTapped(child, i);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void onItemTapped(View child, int position) {
        selectedPosition = position;
        if (getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, child, position, adapter.getItemId(position));
        }
        performItemClick(child, position, adapter.getItemId(position));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    private void reload() {
        removeAllViewsInLayout();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // No convertView is passed, so every rebuild asks the adapter for new views.
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return selectedPosition >= 0 && selectedPosition < getChildCount() ? getChildAt(selectedPosition) : null;
    }

    @Override
    public void setSelection(int position) {
        selectedPosition = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Children get the height spec minus vertical padding and an unlimited width, so each
        // keeps its natural width.
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft() - scrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x has passed every child, so adding back scrollX and the right padding gives the full
        // content width. Padding of 10 on both sides and three 100 px children give 320, and in a
        // 200 px view maxScroll is then 120.
        contentWidth = x + scrollX + getPaddingRight();
    }

    private int maxScroll() {
        return Math.max(0, contentWidth - getWidth());
    }

    private void scrollToX(int x) {
        // Clamps into 0..maxScroll and lays out again; maxScroll depends on the contentWidth from
        // the last layout.
        scrollX = Math.max(0, Math.min(maxScroll(), x));
        requestLayout();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; each step moves to the scroller's position and asks for another
        // frame until the fling ends.
        if (scroller.computeScrollOffset()) {
            scrollToX(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from a child only once the detector consumes a move, so taps still
        // reach the children.
        return gestureDetector.onTouchEvent(ev) && ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
