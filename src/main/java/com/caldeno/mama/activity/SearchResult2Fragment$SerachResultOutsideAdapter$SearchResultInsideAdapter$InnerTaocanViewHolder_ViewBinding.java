/*
 * Finds the eight widgets of a taocan result row under the source view, puts them on the holder,
 * and clears them in unbind. Any missing id or class mismatch throws IllegalStateException during
 * construction. It shares ids such as iv_goodimg, tv_goodname and rl_goods with the store binding,
 * so renaming one of those ids affects both rows.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerTaocanViewHolder_ViewBinding implements Unbinder {
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerTaocanViewHolder target;

  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerTaocanViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerTaocanViewHolder target,
      View source) {
    this.target = target;

    // Like the store row, ivGoodimg must be a SimpleDraweeView. The other views here are TextView,
    // LinearLayout or RelativeLayout, as given by each class argument.
    target.ivGoodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'ivGoodimg'", SimpleDraweeView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvXianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia, "field 'tvXianjia'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.llServerbiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_serverbiaoqian, "field 'llServerbiaoqian'", LinearLayout.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerTaocanViewHolder target = this.target;
    // Target is cleared first, so only the first unbind succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodimg = null;
    target.tvGoodname = null;
    target.tvXiaoliang = null;
    target.tvXianjia = null;
    target.tvYuanjia = null;
    target.tvLiulan = null;
    target.llServerbiaoqian = null;
    target.rlGoods = null;
  }
}
