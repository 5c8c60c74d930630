/*
 * Binds the goods row's view holder to six views in its layout and releases them later. The
 * constructor finds each view in source by resource id, checks its class, assigns it, and keeps
 * the holder. unbind nulls the kept holder and then each field, and only its first call succeeds.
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

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It stays non-null until the first unbind, which uses its null state to
   * refuse repeats.
   */
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerGoodsViewHolder holder;

  /**
   * UI thread only. If any id is absent or its view is of another class, IllegalStateException
   * names the failing field.
   */
  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerGoodsViewHolder_ViewBinding(SearchResultMoreActivity.SearchResultMoreAdapter.InnerGoodsViewHolder holder,
      View source) {
    this.holder = holder;

    // Must resolve to a SimpleDraweeView or a subclass of it.
    holder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvNewprice = Utils.findRequiredViewAsType(source, R.id.tv_newprice, "field 'tvNewprice'", TextView.class);
    holder.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
    holder.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    holder.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerGoodsViewHolder holder = this.holder;
    // A second unbind finds null and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulls each bound field so the views are not kept reachable through the holder.
    holder.ivImg = null;
    holder.tvName = null;
    holder.tvNewprice = null;
    holder.tvOldprice = null;
    holder.tvLiulan = null;
    holder.rlGoods = null;
  }
}
