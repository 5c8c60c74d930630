/*
 * Connects BModeActivity's three @BindView fields to views found by id in the given source view,
 * and nulls them again on unbind.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class BModeActivity_ViewBinding implements Unbinder {
    private BModeActivity target;

    @UiThread
    public BModeActivity_ViewBinding(BModeActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails, and the error
        // names the quoted field.
        target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
        target.tv_shuyu = Utils.findRequiredViewAsType(source, R.id.tv_shuyu, "field 'tv_shuyu'", TextView.class);
        target.mgv_biaoqian = Utils.findRequiredViewAsType(source, R.id.mgv_biaoqian, "field 'mgv_biaoqian'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BModeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of touching the fields
        // again.
        this.target = null;

        target.mMyTitleView = null;
        target.tv_shuyu = null;
        target.mgv_biaoqian = null;
    }
}
