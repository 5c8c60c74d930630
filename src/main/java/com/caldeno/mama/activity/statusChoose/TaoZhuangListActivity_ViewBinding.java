/*
 * Binds the views for TaoZhuangListActivity. The constructor looks up the title bar, grid and
 * refresh layout by id and assigns them to the activity's fields, throwing if one is missing or of
 * the wrong type. unbind nulls the fields and throws if the bindings were already cleared.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class TaoZhuangListActivity_ViewBinding implements Unbinder {
    private TaoZhuangListActivity target;

    @UiThread
    public TaoZhuangListActivity_ViewBinding(TaoZhuangListActivity target, View source) {
        this.target = target;

        target.mTitleTaoZhuang = Utils.findRequiredViewAsType(source, R.id.mTitleTaoZhuang, "field 'mTitleTaoZhuang'", MyTitleView.class);
        target.mRvTaozhuang = Utils.findRequiredViewAsType(source, R.id.mRvTaozhuang, "field 'mRvTaozhuang'", GridView.class);
        target.mSrlTaozhuang = Utils.findRequiredViewAsType(source, R.id.mSrlTaozhuang, "field 'mSrlTaozhuang'", SwipeRefreshLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        TaoZhuangListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind call throws instead of clearing the fields again.
        this.target = null;

        target.mTitleTaoZhuang = null;
        target.mRvTaozhuang = null;
        target.mSrlTaozhuang = null;
    }
}
