/*
 * Fills the two view fields of CommunityAllCircleAdapter.Viewholder from a row view, and unbind
 * sets them back to null. Binding fails at once if either id is absent from the layout or has
 * another type.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class CommunityAllCircleAdapter$Viewholder_ViewBinding implements Unbinder {
  private CommunityAllCircleAdapter.Viewholder target;

  @UiThread
  public CommunityAllCircleAdapter$Viewholder_ViewBinding(CommunityAllCircleAdapter.Viewholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of the wrong class, and its message
    // names the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAllCircleAdapter.Viewholder target = this.target;
    // The first unbind clears target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.ll_list = null;
  }
}
