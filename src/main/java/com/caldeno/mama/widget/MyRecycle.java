/*
 * RecyclerView that passes an almost unbounded AT_MOST height to its normal measuring, so it can
 * take its content height inside a scrolling parent.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MyRecycle extends RecyclerView {
    public MyRecycle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyRecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycle(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec's 30-bit size field can hold. Only the
        // height is replaced, and the width spec passes through unchanged.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
