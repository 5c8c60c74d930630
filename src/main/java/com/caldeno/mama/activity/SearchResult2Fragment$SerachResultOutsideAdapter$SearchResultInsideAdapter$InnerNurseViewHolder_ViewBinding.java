/*
 * Attaches seven views of a nurse search-result item to an InnerNurseViewHolder and detaches them.
 * It uses the same ids as the goods binding plus tv_desa, each looked up under the item's root,
 * cast and stored on the holder. unbind nulls all seven fields and its holder reference, and a
 * second call throws.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerNurseViewHolder_ViewBinding implements Unbinder {
  /**
   * Reads null once unbind has run, and that is the signal the guard below checks.
   */
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerNurseViewHolder target;

  /**
   * UI-thread only. If tv_desa or any other id is missing from source, construction throws at that
   * field and leaves the earlier ones set.
   */
  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerNurseViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerNurseViewHolder target,
      View source) {
    this.target = target;

    // iv_img must be a SimpleDraweeView. The remaining fields are TextViews and a RelativeLayout.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesa = Utils.findRequiredViewAsType(source, R.id.tv_desa, "field 'tvDesa'", TextView.class);
    target.tvNewprice = Utils.findRequiredViewAsType(source, R.id.tv_newprice, "field 'tvNewprice'", TextView.class);
    target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", TextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerNurseViewHolder target = this.target;
    // Throws on a repeated call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder drops all seven view references, so any reuse requires binding again.
    target.ivImg = null;
    target.tvName = null;
    target.tvDesa = null;
    target.tvNewprice = null;
    target.tvOldprice = null;
    target.tvLiulan = null;
    target.rlGoods = null;
  }
}
