package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

/**
 * Stand-in for AndroidSwipeLayout's SwipeItemMangerImpl: finds each row's SwipeLayout and makes sure
 * a row is closed when it is built (a) or recycled for another position (b).
 */
public class SwipeItemMangerImpl {
    private final SwipeAdapterInterface adapter;

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    public void a(View target, int position) {
        b(target, position);
    }

    public void b(View target, int position) {
        View view = target.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (view instanceof SwipeLayout) {
            ((SwipeLayout) view).e();
        }
    }
}
