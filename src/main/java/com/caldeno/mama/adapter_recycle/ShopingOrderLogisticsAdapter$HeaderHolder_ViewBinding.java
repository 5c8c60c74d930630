/*
 * Binds the header row of the order logistics list into ShopingOrderLogisticsAdapter.HeaderHolder.
 * The constructor looks up the image and four text views in the inflated header and stores them in
 * the holder, and unbind clears them again. Construction fails if any of the five ids is missing
 * from the layout, and unbind throws when called a second time.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopingOrderLogisticsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ShopingOrderLogisticsAdapter.HeaderHolder target;

  @UiThread
  public ShopingOrderLogisticsAdapter$HeaderHolder_ViewBinding(
      ShopingOrderLogisticsAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    target.tv_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
  }

  /**
   * target is set to null before the fields are cleared, so the null check catches a repeated
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopingOrderLogisticsAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_img = null;
    target.tv_zhuangtai = null;
    target.tv_laiyuan = null;
    target.tv_bianhao = null;
    target.tv_mobile = null;
  }
}
