/*
 * Attaches six views of a goods-style search-result item to an InnerExampleViewHolder and detaches
 * them. The constructor keeps the holder, then resolves snake_case ids such as iv_goodimg into
 * camel-case fields such as ivGoodimg, casting each to its widget type. unbind nulls the same six
 * fields once.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerExampleViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on it being null to reject a second call.
   */
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerExampleViewHolder target;

  /**
   * UI thread required. A missing id or a mismatched view type throws IllegalStateException, and
   * any field before it stays set.
   */
  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerExampleViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerExampleViewHolder target,
      View source) {
    this.target = target;

    // The image at iv_goodimg must be a SimpleDraweeView, not just an ImageView.
    target.ivGoodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'ivGoodimg'", SimpleDraweeView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerExampleViewHolder target = this.target;
    // A repeated unbind throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields become null, so the holder must be bound again before its views are used.
    target.ivGoodimg = null;
    target.tvGoodname = null;
    target.tvXiaoliang = null;
    target.tvYuanjia = null;
    target.tvLiulan = null;
    target.rlGoods = null;
  }
}
