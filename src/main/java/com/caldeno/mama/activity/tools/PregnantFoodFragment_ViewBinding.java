/*
 * Binds the food fragment's load-more list and its three empty-state views from the inflated
 * layout, and clears them on unbind. Each lookup fails if the id is missing or, for the typed
 * fields, if the view has the wrong type. list_no_data_lay is kept as a plain View.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PregnantFoodFragment_ViewBinding implements Unbinder {
  private PregnantFoodFragment target;

  @UiThread
  public PregnantFoodFragment_ViewBinding(PregnantFoodFragment target, View source) {
    this.target = target;

    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'rcv_list'", PullLoadMoreRecyclerView.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnantFoodFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
    target.list_no_data_imv = null;
    target.list_no_data_lay = null;
    target.list_no_data_tv = null;
  }
}
