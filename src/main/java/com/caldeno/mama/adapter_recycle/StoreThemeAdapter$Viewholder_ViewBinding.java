/*
 * Connects a StoreThemeAdapter.Viewholder to its layout. The constructor finds the sdv_bac view in
 * the row and stores it in the holder, and unbind clears that field. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StoreThemeAdapter$Viewholder_ViewBinding implements Unbinder {
  private StoreThemeAdapter.Viewholder target;

  @UiThread
  public StoreThemeAdapter$Viewholder_ViewBinding(StoreThemeAdapter.Viewholder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a SimpleDraweeView.
    target.sdv_bac = Utils.findRequiredViewAsType(source, R.id.sdv_bac, "field 'sdv_bac'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreThemeAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.sdv_bac = null;
  }
}
