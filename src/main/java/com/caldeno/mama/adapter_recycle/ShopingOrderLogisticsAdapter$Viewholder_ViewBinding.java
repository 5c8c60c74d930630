/*
 * Binds an entry row of the order logistics list into ShopingOrderLogisticsAdapter.Viewholder:
 * three ImageViews and two TextViews. Every lookup is required, so the layout must contain all
 * five ids. unbind nulls the fields and may run only once.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class ShopingOrderLogisticsAdapter$Viewholder_ViewBinding implements Unbinder {
  private ShopingOrderLogisticsAdapter.Viewholder target;

  @UiThread
  public ShopingOrderLogisticsAdapter$Viewholder_ViewBinding(ShopingOrderLogisticsAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.iv_ball = Utils.findRequiredViewAsType(source, R.id.iv_ball, "field 'iv_ball'", ImageView.class);
    target.iv_above = Utils.findRequiredViewAsType(source, R.id.iv_above, "field 'iv_above'", ImageView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  /**
   * Setting target to null first is what lets the check reject a second unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopingOrderLogisticsAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ball = null;
    target.iv_above = null;
    target.iv_bottom = null;
    target.tv_address = null;
    target.tv_time = null;
  }
}
