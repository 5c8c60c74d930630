/*
 * Binds the example row's view holder to six views found in source by resource id, and clears them
 * in unbind. The constructor stores the holder, and unbind uses it, nulling that reference first
 * and then each of the six fields. Calling unbind a second time throws.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerExampleViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind reject a second call.
   */
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerExampleViewHolder holder;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException with the field's
   * description if the id is missing or the view does not match the requested class.
   */
  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerExampleViewHolder_ViewBinding(SearchResultMoreActivity.SearchResultMoreAdapter.InnerExampleViewHolder holder,
      View source) {
    this.holder = holder;

    // The view with this id has to be a SimpleDraweeView or a subclass of it.
    holder.ivGoodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'ivGoodimg'", SimpleDraweeView.class);
    holder.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    holder.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    holder.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    holder.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    holder.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerExampleViewHolder holder = this.holder;
    // Guards against unbinding twice, since this reference is already null by then.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Resetting every field removes the holder's references to the row's views.
    holder.ivGoodimg = null;
    holder.tvGoodname = null;
    holder.tvXiaoliang = null;
    holder.tvYuanjia = null;
    holder.tvLiulan = null;
    holder.rlGoods = null;
  }
}
