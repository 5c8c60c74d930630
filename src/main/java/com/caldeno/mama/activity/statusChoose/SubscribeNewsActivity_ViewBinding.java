/*
 * Binds the views for SubscribeNewsActivity. The constructor looks up four views by id in source
 * and stores them in the activity's fields, and ButterKnife's findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind clears the same fields.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class SubscribeNewsActivity_ViewBinding implements Unbinder {
    private SubscribeNewsActivity target;

    @UiThread
    public SubscribeNewsActivity_ViewBinding(SubscribeNewsActivity target, View source) {
        this.target = target;

        target.mRvHomeRecommand = Utils.findRequiredViewAsType(source, R.id.mRvHomeRecommand, "field 'mRvHomeRecommand'", RecyclerView.class);
        target.mSwpLayout = Utils.findRequiredViewAsType(source, R.id.mSwpLayout, "field 'mSwpLayout'", SwipeRefreshLayout.class);
        target.mTitleNewsHistory = Utils.findRequiredViewAsType(source, R.id.mTitleNewsHistory, "field 'mTitleNewsHistory'", MyTitleView.class);
        target.mIvZanLarger = Utils.findRequiredViewAsType(source, R.id.mIvZanLarger, "field 'mIvZanLarger'", ImageView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        SubscribeNewsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHomeRecommand = null;
        target.mSwpLayout = null;
        target.mTitleNewsHistory = null;
        target.mIvZanLarger = null;
    }
}
