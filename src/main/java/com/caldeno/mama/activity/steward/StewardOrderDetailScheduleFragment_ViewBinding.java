/*
 * Binds the three views of the schedule fragment from its inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns it with a type check, failing if
 * a view is missing. unbind nulls the fields and drops the target, so a second call throws.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;

public class StewardOrderDetailScheduleFragment_ViewBinding implements Unbinder {
  private StewardOrderDetailScheduleFragment target;

  @UiThread
  public StewardOrderDetailScheduleFragment_ViewBinding(StewardOrderDetailScheduleFragment target,
      View source) {
    this.target = target;

    target.mlvList = Utils.findRequiredViewAsType(source, R.id.mlvList, "field 'mlvList'", MyListview.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderDetailScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlvList = null;
    target.tvName = null;
    target.tvDesr = null;
  }
}
