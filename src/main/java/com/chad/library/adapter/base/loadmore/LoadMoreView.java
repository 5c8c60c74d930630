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
    private int a_4 = 1;
    private boolean b_3 = false;

    @LayoutRes
    public abstract int c();

    /**
     * 加载中界面
     */
    @IdRes
    protected abstract int d();

    /**
     * 数据加载失败界面
     */
    @IdRes
    protected abstract int e();

    /**
     * 没有更多数据界面id，为 0 表示没有该界面
     */
    @IdRes
    protected abstract int f();

    /**
     * 设置mode
     * @param viewMode
     */
    public void a(int viewMode) {
        a_4 = viewMode;
    }

    /**
     * 获取mode
     */
    public int a() {
        return a_4;
    }

    /**
     * Modes 2, 3 and 4 show the loading, failure and end view respectively and hide the other two.
     * Any other mode leaves the views untouched.
     */
    public void a(BaseViewHolder holder) {
        switch (a_4) {
            case 1:
                a(holder, false);
                b(holder, false);
                c(holder, false);
                break;
            case 2:
                a(holder, true);
                b(holder, false);
                c(holder, false);
                break;
            case 3:
                a(holder, false);
                b(holder, true);
                c(holder, false);
                break;
            case 4:
                a(holder, false);
                b(holder, false);
                c(holder, true);
                break;
        }
    }

    private void a(BaseViewHolder holder, boolean visible) {
        holder.a(d(), visible);
    }

    private void b(BaseViewHolder holder, boolean visible) {
        holder.a(e(), visible);
    }

    private void c(BaseViewHolder holder, boolean visible) {
        // An id of 0 means there is no end view, so it is never touched.
        int endViewId = f();
        if (endViewId != 0) {
            holder.a(endViewId, visible);
        }
    }

    /**
     * 设置加载完成界面是否已展示
     * @param endViewShown
     */
    public final void a(boolean endViewShown) {
        this.b_3 = endViewShown;
    }

    /**
     * 加载完成界面是否已展示；没有该界面时返回 true
     */
    public final boolean b() {
        if (f() == 0){
            return true;
        }else {
            return b_3;
        }
    }
}
