/*
 * Finds the nine widgets of a store result row under the source view, assigns them to the holder,
 * and clears them in unbind. All lookups run at construction and are required, so a row layout
 * that lacks any id, or uses another widget class at one, throws IllegalStateException before any
 * field is used. The held target reference is the only state, and it marks whether unbind has
 * already run.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerStoreViewHolder_ViewBinding implements Unbinder {
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStoreViewHolder target;

  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerStoreViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStoreViewHolder target,
      View source) {
    this.target = target;

    // ivGoodimg must be a SimpleDraweeView, while ivLocation is a plain ImageView. A mismatch
    // between layout and these class arguments shows up here as an exception naming the field.
    target.ivGoodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'ivGoodimg'", SimpleDraweeView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // rlGoods must be a RelativeLayout. The taocan binding looks up the same rl_goods id, but each
    // search covers only its own source view.
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStoreViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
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
