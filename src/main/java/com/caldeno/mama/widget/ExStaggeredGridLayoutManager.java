package com.caldeno.mama.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Staggered grid for a list inside a scrolling page: it measures itself tall enough for all its
 * rows (itemSpans span units, spanCount per row, each row as tall as the first item) instead of
 * scrolling.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private final int itemSpans;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation, int itemSpans) {
        super(spanCount, orientation);
        this.itemSpans = itemSpans;
        setAutoMeasureEnabled(false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        if (state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            int rows = (itemSpans + getSpanCount() - 1) / getSpanCount();
            height = rows * getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
        }
        setMeasuredDimension(width, View.resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }
}
