/*
 * Assigns the focus activity's mtvTitle and tvFocus from the inflated layout and nulls them again
 * in unbind. No click listeners are set up because that activity declares no click handlers.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class MyCourseHasbeenonFocusActivity_ViewBinding implements Unbinder {
  private MyCourseHasbeenonFocusActivity target;

  @UiThread
  public MyCourseHasbeenonFocusActivity_ViewBinding(MyCourseHasbeenonFocusActivity target,
      View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseHasbeenonFocusActivity target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.tvFocus = null;
  }
}
