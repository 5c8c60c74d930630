/*
 * Converts the spacing from dp to pixels for each item and splits it between the item's left and
 * right, so that every column keeps the same width. A layout manager that is not a grid counts as
 * one column.
 */
package com.caldeno.mama.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing (in dp) around the items of a list or grid; with includeEdge the outer edges get
 * the same spacing as the gaps between items.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacingDp;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spacingDp, boolean includeEdge) {
        this.spacingDp = spacingDp;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = (int) (spacingDp * view.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Takes each item to fill one span.
        int column = position % spanCount;
        if (includeEdge) {
            // With 10 px and 3 columns this gives left/right of 10/3, 7/6 and 4/10, so each gap
            // between columns is also 10.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // With the same 10 px over 3 columns this gives 0/7, 3/4 and 6/0, and the outer edges
            // stay bare.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
