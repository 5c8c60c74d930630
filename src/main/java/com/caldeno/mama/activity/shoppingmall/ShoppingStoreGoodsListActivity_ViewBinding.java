/*
 * Binds the goods-list activity's title bar and pull-to-load list by id, failing on a missing or
 * wrongly typed view, and clears both fields on unbind. A second unbind throws because target is
 * already null.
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

public class ShoppingStoreGoodsListActivity_ViewBinding implements Unbinder {
  private ShoppingStoreGoodsListActivity target;

  @UiThread
  public ShoppingStoreGoodsListActivity_ViewBinding(ShoppingStoreGoodsListActivity target,
      View source) {
    this.target = target;

    // The title bar has to be bound here before the activity's initView runs, since initView
    // configures it.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'rcv_list'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingStoreGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.rcv_list = null;
  }
}
