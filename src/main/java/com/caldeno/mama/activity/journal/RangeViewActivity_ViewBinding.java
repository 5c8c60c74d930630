/*
 * Fills RangeViewActivity's title bar and role list fields from the source view by id, failing if
 * either is missing. unbind clears them once and throws on a second call.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class RangeViewActivity_ViewBinding implements Unbinder {
    private RangeViewActivity target;

    @UiThread
    public RangeViewActivity_ViewBinding(RangeViewActivity target, View source) {
        this.target = target;

        target.mTitleRange = Utils.findRequiredViewAsType(source, R.id.mTitleRange, "field 'mTitleRange'", MyTitleView.class);
        target.mRvRange = Utils.findRequiredViewAsType(source, R.id.mRvRange, "field 'mRvRange'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RangeViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes a repeated unbind throw.
        this.target = null;

        target.mTitleRange = null;
        target.mRvRange = null;
    }
}
