/*
 * Binds the picture, name, current price, old price and iv_top views of one package row to
 * NurseTaocanAdapter.ViewHolder, and releases them again in unbind.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NurseTaocanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NurseTaocanAdapter.ViewHolder target;

  @UiThread
  public NurseTaocanAdapter$ViewHolder_ViewBinding(NurseTaocanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a view of another type makes the lookup throw, naming the field from the
    // quoted text. iv_img must be a SimpleDraweeView in the layout.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_oldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tv_oldprice'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseTaocanAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of nulling an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_oldprice = null;
    target.iv_top = null;
  }
}
