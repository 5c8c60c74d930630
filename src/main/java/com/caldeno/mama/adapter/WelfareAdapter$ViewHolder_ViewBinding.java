/*
 * Fills WelfareAdapter.ViewHolder's welfareImage field by id and clears it on unbind. A second
 * unbind throws, because target has already been nulled.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WelfareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareAdapter.ViewHolder target;

  @UiThread
  public WelfareAdapter$ViewHolder_ViewBinding(WelfareAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if the view is not a SimpleDraweeView.
    target.welfareImage = Utils.findRequiredViewAsType(source, R.id.welfare_image, "field 'welfareImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareImage = null;
  }
}
