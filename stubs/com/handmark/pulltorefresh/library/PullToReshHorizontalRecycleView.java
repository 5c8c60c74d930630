package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the pull-to-refresh horizontal RecyclerView (built on Chris Banes' PullToRefreshBase):
 * a horizontal list that can be pulled past its start or end.
 */
public class PullToReshHorizontalRecycleView extends PullToRefreshBase<RecyclerView> {
    public PullToReshHorizontalRecycleView(Context context) {
        this(context, null);
    }

    public PullToReshHorizontalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return view;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollHorizontally(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollHorizontally(1);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
