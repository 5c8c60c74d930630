/*
 * Replaces auto-measure with a fixed estimate. The first item is measured at a column's width, and
 * the height is its decorated height times the number of rows that itemSpans fill. The grid
 * therefore takes every row to be as tall as the first item.
 */
package com.caldeno.mama.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Staggered grid for a list inside a scrolling page: it measures itself tall enough for all its
 * rows (itemSpans span units, spanCount per row, each row as tall as the first item); given less
 * room than that, it scrolls.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private final int itemSpans;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation, int itemSpans) {
        super(spanCount, orientation);
        this.itemSpans = itemSpans;
        // Turning off auto-measure lets this onMeasure's result decide the list's size.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = 0;
        if (state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            // Its own width (a column's, or the whole row's when it spans all columns) and any
            // height: the grid's last layout may have left it with none.
            int columns = ((LayoutParams) first.getLayoutParams()).isFullSpan() ? 1 : getSpanCount();
            first.measure(View.MeasureSpec.makeMeasureSpec((width - getPaddingLeft() - getPaddingRight()) / columns, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Rounds up: 5 spans over 2 columns give 3 rows.
            int rows = (itemSpans + getSpanCount() - 1) / getSpanCount();
            height = rows * getDecoratedMeasuredHeight(first);
            // Hands the probe view back to the recycler so layout can reuse it.
            recycler.recycleView(first);
        }
        // resolveSize keeps the computed height unless the parent's spec is exact or caps it
        // lower, which is when the grid scrolls.
        setMeasuredDimension(width, View.resolveSize(height + getPaddingTop() + getPaddingBottom(), heightSpec));
    }
}
