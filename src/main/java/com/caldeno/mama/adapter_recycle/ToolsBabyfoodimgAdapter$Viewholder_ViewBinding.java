/*
 * Connects a ToolsBabyfoodimgAdapter.Viewholder to its row layout. The constructor finds the
 * image, the title text and the frame by id and stores them in the holder's fields, and unbind
 * sets all three back to null. Calling unbind twice throws IllegalStateException because the
 * target is cleared on the first call.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ToolsBabyfoodimgAdapter$Viewholder_ViewBinding implements Unbinder {
  private ToolsBabyfoodimgAdapter.Viewholder target;

  @UiThread
  public ToolsBabyfoodimgAdapter$Viewholder_ViewBinding(ToolsBabyfoodimgAdapter.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so a
    // layout change must keep all three views.
    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.fl_bac = Utils.findRequiredViewAsType(source, R.id.fl_bac, "field 'fl_bac'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsBabyfoodimgAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a repeated unbind fail at the check.
    this.target = null;

    target.sdv_img = null;
    target.tv_name = null;
    target.fl_bac = null;
  }
}
