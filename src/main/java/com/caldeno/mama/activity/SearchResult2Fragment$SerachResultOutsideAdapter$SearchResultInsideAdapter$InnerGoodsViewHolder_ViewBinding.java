/*
 * Attaches six views of a goods search-result item to an InnerGoodsViewHolder and detaches them.
 * The constructor keeps the holder and fills ivImg, the name, both price fields, the browse text
 * and the row container from id lookups under the item's root. unbind reverses this once, and any
 * later call throws.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Present from construction until the first unbind, after which it stays null.
   */
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerGoodsViewHolder target;

  /**
   * Must be called on the UI thread. Each id below must resolve under source to the listed type,
   * or IllegalStateException stops binding at that field.
   */
  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerGoodsViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerGoodsViewHolder target,
      View source) {
    this.target = target;

    // iv_img must hold a SimpleDraweeView. A plain ImageView would fail this cast.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNewprice = Utils.findRequiredViewAsType(source, R.id.tv_newprice, "field 'tvNewprice'", TextView.class);
    target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerGoodsViewHolder target = this.target;
    // Rejects a second unbind by finding target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields the constructor set, in the same order.
    target.ivImg = null;
    target.tvName = null;
    target.tvNewprice = null;
    target.tvOldprice = null;
    target.tvLiulan = null;
    target.rlGoods = null;
  }
}
