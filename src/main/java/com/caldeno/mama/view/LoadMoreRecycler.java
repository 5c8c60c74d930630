/*
 * Places a code-created RecyclerView inside a SwipeRefreshLayout, with an optional empty view
 * centred over it. A LoadMoreAdapter reports header and data counts plus one trailing item, which
 * a grid layout stretches across a full row. The empty view is shown on onChanged when the data
 * count is 0. A refresh clears the adapter's noMore flag and forwards to OnLoadMoreListener2, or
 * stops the spinner if no listener is set. setAdapter must precede setNoMore or a refresh.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义RecyclerView
 * 1.继承SwipeRefreshLayout实现下拉刷新
 * 2.使用一个RecyclerView呈现内容(getRecyclerView())
 * 3.使用OnLoadMoreListener2监听下拉刷新
 * 4.支持设置EmptyView
 */
public class LoadMoreRecycler extends SwipeRefreshLayout implements
        SwipeRefreshLayout.OnRefreshListener{

    private String tag = "LoadMoreRecycler";
    private RecyclerView recyclerView;
    private View emptyView;
    private LoadMoreAdapter adapter;
    private OnLoadMoreListener2 listener;

    public LoadMoreRecycler(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setListener(OnLoadMoreListener2 listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        recyclerView = new RecyclerView(context);
        addView(recyclerView);
        setOnRefreshListener(this);
    }

    /**
     * Any previous empty view is removed first, so at most one is a child at a time.
     */
    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        addView(this.emptyView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (emptyView != null) {
            // 宽度不超过父布局给定的宽度
            int widthMeasureSpecEmpty = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.AT_MOST);
            emptyView.measure(widthMeasureSpecEmpty, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (emptyView != null) {
            // 设置在水平和垂直方向居中
            int width = emptyView.getMeasuredWidth();
            int height = emptyView.getMeasuredHeight();

            // Offsets are relative to this layout: width 1080 and an empty view 400 wide give left
            // 340.
            int left = (r - l - width) / 2;
            int top = (b - t - height) / 2;

            emptyView.layout(left, top, left + width, top + height);
        }
        super.onLayout(changed, l, t, r, b);
    }

    public void setNoMore(boolean noMore) {
        adapter.setNoMore(noMore);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            final int spanCount = gridManager.getSpanCount();
            // The adapter is read when the lookup runs, not now, so it only needs to be set before
            // layout. With 3 spans and 10 items, position 9 takes 3 spans and every other position
            // takes 1.
            gridManager
                    .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // 当是最后一项是独占一行,防止出现空白项（当页面中有空白项时，
                            // 你无法区分空白项和滑动到底部的加载项）
                            return position + 1 == adapter.getItemCount() ? spanCount
                                    : 1;
                        }
                    });
        }

        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }


    public void setAdapter(LoadMoreAdapter adapter) {
        this.adapter = adapter;
        // Only onChanged is overridden, so item-range notifications leave the empty view as it is.
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
    
                if (LoadMoreRecycler.this.adapter.getDataCount() == 0) {
                    updateEmptyVisibility(true);
                } else {
                    updateEmptyVisibility(false);
                }
            }
        });
        adapter.attachRecycler(this);
        this.recyclerView.setAdapter(adapter);
    }

    private void updateEmptyVisibility(boolean needShow) {
        if (emptyView != null) {
            // Only switches between GONE and VISIBLE; an INVISIBLE empty view is never changed
            // here.
            if (emptyView.getVisibility() == View.GONE && needShow)
                emptyView.setVisibility(View.VISIBLE);
            if (emptyView.getVisibility() == View.VISIBLE && !needShow)
                emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        adapter.setNoMore(false);
        if (listener == null)
            setRefreshing(false);
        else
            listener.onRefresh();
    }

    public static abstract class LoadMoreAdapter<VH extends RecyclerView.ViewHolder>
            extends RecyclerView.Adapter<VH>{
        private LoadMoreRecycler recycler;
        private boolean noMore;
        private Context context;

        private View footerView;

        public LoadMoreAdapter(Context context) {
            this.context = context;
        }


        /**
         * true hides the footer if there is one. false only clears the flag and leaves the
         * footer's visibility as it is.
         */
        public void setNoMore(boolean noMore) {
            if (noMore && footerView != null) {
                footerView.setVisibility(View.GONE);
            }
            this.noMore = noMore;
        }

        public void attachRecycler(LoadMoreRecycler recycler) {
            this.recycler = recycler;
        }

        public abstract int getHeaderCount();

        public abstract int getDataCount();

        @Override
        public int getItemCount() {
            // One extra item follows headers and data: 1 header and 8 data items give 10.
            return getHeaderCount() + getDataCount() + 1;
        }
    }

    // recyclerview刷新监听
    public interface OnLoadMoreListener2 {
        void onRefresh();
    }
}
