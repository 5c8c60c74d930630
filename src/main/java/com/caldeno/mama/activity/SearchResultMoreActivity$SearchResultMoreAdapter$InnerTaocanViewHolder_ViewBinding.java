/*
 * Binds the eight view fields of an InnerTaocanViewHolder to the widgets of one item view, and
 * unbind sets them back to null. The constructor must finish before unbind is called. unbind works
 * once: it clears the stored target first, so a repeated call throws IllegalStateException.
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

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerTaocanViewHolder_ViewBinding implements Unbinder {
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerTaocanViewHolder target;

  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerTaocanViewHolder_ViewBinding(
      SearchResultMoreActivity.SearchResultMoreAdapter.InnerTaocanViewHolder target,
      View source) {
    this.target = target;

    // Uses the same image id and class as the store item binding. Each constructor searches only
    // its own source, so the two never share a view.
    target.ivGoodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'ivGoodimg'", SimpleDraweeView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvXianjia = Utils.findRequiredViewAsType(source, R.id.tv_xianjia, "field 'tvXianjia'", TextView.class);
    target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.llServerbiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_serverbiaoqian, "field 'llServerbiaoqian'", LinearLayout.class);
    // The lookups here and the null assignments in unbind list the same fields, so adding a bound
    // view means updating both.
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally so the fields can still be cleared after the binding drops its reference.
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerTaocanViewHolder target = this.target;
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
