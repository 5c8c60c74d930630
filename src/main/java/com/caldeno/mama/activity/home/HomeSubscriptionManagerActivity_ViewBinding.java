/*
 * Connects the activity's annotated view fields to views in a layout and later clears them. The
 * constructor looks up each view by id in the source view and assigns it to the target. unbind
 * nulls the same fields and drops the target, so it can run only once per binding.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class HomeSubscriptionManagerActivity_ViewBinding implements Unbinder {
    private HomeSubscriptionManagerActivity target;

    @UiThread
    public HomeSubscriptionManagerActivity_ViewBinding(HomeSubscriptionManagerActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in the message if the id is absent or the view
        // has another type, so a mismatched layout fails at bind time.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSubscriptionManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.rvList = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataLay = null;
    }
}
