/*
 * Subclasses give the layout and three view ids; the adapter sets a status number and calls
 * convert on the footer's holder to switch the views. mLoadMoreEndGone is a separate flag, set and
 * read through the two final methods. isLoadEndMoreGone answers true without it when the subclass
 * has no end view.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 状态View的状态
 */
public abstract class LoadMoreView {
    /**
     * The default mode 1 hides all three status views.
     */
    private int mLoadMoreStatus = 1;
    /**
     * Changed only by setLoadMoreEndGone, and read only when getLoadEndViewId is not 0.
     */
    private boolean mLoadMoreEndGone = false;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 加载中界面
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * 数据加载失败界面
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    /**
     * 没有更多数据界面id，为 0 表示没有该界面
     */
    @IdRes
    protected abstract int getLoadEndViewId();

    /**
     * 设置mode
     * @param viewMode
     */
    public void setLoadMoreStatus(int viewMode) {
        // Stores any int without a range check; values other than 1..4 make convert a no-op.
        mLoadMoreStatus = viewMode;
    }

    /**
     * 获取mode
     */
    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Modes 2, 3 and 4 show the loading, failure and end view respectively and hide the other two.
     * Any other mode leaves the views untouched.
     */
    public void convert(BaseViewHolder holder) {
        // Each case passes one boolean per view through the helpers below to the holder's setGone.
        switch (mLoadMoreStatus) {
            case 1:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 2:
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case 3:
                visibleLoading(holder, false);
                visibleLoadFail(holder, true);
                visibleLoadEnd(holder, false);
                break;
            case 4:
                visibleLoading(holder, false);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, true);
                break;
        }
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        // Passes the flag unchanged as setGone's second argument.
        holder.setGone(getLoadingViewId(), visible);
    }

    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        // An id of 0 means there is no end view, so it is never touched.
        int endViewId = getLoadEndViewId();
        if (endViewId != 0) {
            holder.setGone(endViewId, visible);
        }
    }

    /**
     * 设置加载完成界面是否已展示
     * @param loadMoreEndGone
     */
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    /**
     * 加载完成界面是否已展示；没有该界面时返回 true
     */
    public final boolean isLoadEndMoreGone() {
        if (getLoadEndViewId() == 0){
            return true;
        }else {
            return mLoadMoreEndGone;
        }
    }
}
