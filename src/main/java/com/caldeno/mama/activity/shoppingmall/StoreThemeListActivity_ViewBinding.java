/*
 * Connects StoreThemeListActivity to its layout: the constructor fills the title bar and recycler
 * list fields, and unbind clears them.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class StoreThemeListActivity_ViewBinding implements Unbinder {
  private StoreThemeListActivity target;

  @UiThread
  public StoreThemeListActivity_ViewBinding(StoreThemeListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'rcv_list'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreThemeListActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mMyTitleView = null;
      target.rcv_list = null;
  }
}
