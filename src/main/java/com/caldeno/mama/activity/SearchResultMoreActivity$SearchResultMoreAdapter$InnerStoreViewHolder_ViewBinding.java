/*
 * Fills the nine view fields of an InnerStoreViewHolder from one item view and clears them later.
 * Each lookup in the constructor checks both the presence and the class of the view under source.
 * unbind reverses this by nulling every field and the stored holder. The stored target is the only
 * state: the constructor sets it, the first unbind nulls it, and later calls test it.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerStoreViewHolder_ViewBinding implements Unbinder {
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerStoreViewHolder target;

  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerStoreViewHolder_ViewBinding(
      SearchResultMoreActivity.SearchResultMoreAdapter.InnerStoreViewHolder target,
      View source) {
    this.target = target;

    // ivGoodimg is typed as SimpleDraweeView here, so the item layout must declare that class, or
    // a subclass, for this id.
    target.ivGoodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'ivGoodimg'", SimpleDraweeView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The ids iv_goodimg, tv_goodname, tv_xiaoliang and rl_goods also appear in the
    // InnerTaocanViewHolder binding. Scoping each lookup to source keeps the two item types apart.
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerStoreViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodimg = null;
    target.tvGoodname = null;
    target.tvXiaoliang = null;
    target.tvShuliang = null;
    target.ivLocation = null;
    target.llBiaoqian = null;
    target.tvJuli = null;
    target.tvLocation = null;
    target.rlGoods = null;
  }
}
