/*
 * Binds SearchResultListActivity's view fields to the views with matching ids in a given root
 * view. unbind clears them again. The constructor fills every field at once and unbind sets each
 * one back to null. A second unbind throws, because the target reference is cleared on the first
 * call.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SearchResultListActivity_ViewBinding implements Unbinder {
  private SearchResultListActivity target;

  @UiThread
  public SearchResultListActivity_ViewBinding(SearchResultListActivity target, View source) {
    this.target = target;

    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'rcv_list'", PullLoadMoreRecyclerView.class);
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    // The plain lookup is used here because this field is declared as View and needs no cast.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so any later unbind hits the check above and throws.
    SearchResultListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_list = null;
    target.mMyTitleView = null;
    target.list_no_data_imv = null;
    target.list_no_data_lay = null;
    target.list_no_data_tv = null;
  }
}
