/*
 * Binds and releases the two views of QuickBookingActivity. The constructor looks up each id
 * inside the given source view, casts it to the field's type and stores it on the target. unbind
 * then nulls those same fields. Utils.findRequiredViewAsType fails with an exception when a
 * required view is absent, instead of leaving a field null.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class QuickBookingActivity_ViewBinding implements Unbinder {
    private QuickBookingActivity target;

    @UiThread
    public QuickBookingActivity_ViewBinding(QuickBookingActivity target, View source) {
        this.target = target;

        target.mTitleQbook = Utils.findRequiredViewAsType(source, R.id.mTitleQbook, "field 'mTitleQbook'", MyTitleView.class);
        target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.mTxtSubmit, "field 'mTxtSubmit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuickBookingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleQbook = null;
        target.mTxtSubmit = null;
    }
}
