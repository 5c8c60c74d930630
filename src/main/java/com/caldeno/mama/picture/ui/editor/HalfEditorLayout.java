/*
 * Square container whose side is the offered width, split between two children in halves: side by
 * side when orientation is 0, stacked for any other value. Only the first two children are
 * measured and laid out, so at least two are required. Changing the orientation disables the
 * drawing cache of both children and requests a new layout.
 */
package com.caldeno.mama.picture.ui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HalfEditorLayout extends ViewGroup {
    private int orientation = 0;

    public HalfEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored; height always equals width.
        setMeasuredDimension(width, width);
        int childWidthSpec;
        int childHeightSpec;
        if (orientation == 0) {
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(width / 2, View.MeasureSpec.EXACTLY);
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        } else {
            childWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(width / 2, View.MeasureSpec.EXACTLY);
        }
        getChildAt(0).measure(childWidthSpec, childHeightSpec);
        getChildAt(1).measure(childWidthSpec, childHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getMeasuredWidth();
        if (orientation == 0) {
            getChildAt(0).layout(0, 0, width / 2, width);
            getChildAt(1).layout(width / 2, 0, width, width);
        } else {
            getChildAt(0).layout(0, 0, width, width / 2);
            getChildAt(1).layout(0, width / 2, width, width);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // The drawing cache is disabled before relayout, so neither child keeps a bitmap from the
        // old half size.
        getChildAt(0).setDrawingCacheEnabled(false);
        getChildAt(1).setDrawingCacheEnabled(false);
        this.orientation = orientation;
        requestLayout();
    }
}
