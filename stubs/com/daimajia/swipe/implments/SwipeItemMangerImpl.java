package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

/**
 * Stand-in for AndroidSwipeLayout's SwipeItemMangerImpl: finds each row's SwipeLayout and makes sure
 * a row is closed when it is built (initialize) or recycled for another position (updateConvertView).
 */
public class SwipeItemMangerImpl {
    private final SwipeAdapterInterface adapter;

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    public void initialize(View target, int position) {
        updateConvertView(target, position);
    }

    public void updateConvertView(View target, int position) {
        View view = target.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (view instanceof SwipeLayout) {
            ((SwipeLayout) view).close();
        }
    }
}
