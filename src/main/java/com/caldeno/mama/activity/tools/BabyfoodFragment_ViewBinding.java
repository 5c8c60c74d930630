/*
 * Binds the fragment's recycler and empty-state views from its inflated root, and nulls them again
 * on unbind. A missing id or a view of the wrong type fails at bind time with a message naming the
 * field.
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

public class BabyfoodFragment_ViewBinding implements Unbinder {
  private BabyfoodFragment target;

  @UiThread
  public BabyfoodFragment_ViewBinding(BabyfoodFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recycler'", PullLoadMoreRecyclerView.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    // The empty-state layout is bound as a plain View, so any view type matches.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyfoodFragment target = this.target;
    // Unbinding twice fails with an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.list_no_data_imv = null;
    target.list_no_data_lay = null;
    target.list_no_data_tv = null;
  }
}
