/*
 * Binds the four views of one date-group row to a Viewholder and later clears them. The
 * constructor looks up tvWeek, tvStatus, tvData and llData inside the row view and fails if any id
 * is missing or has the wrong type. unbind nulls the same fields.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class StewardAddOrderSelectTimeActivity$SelectDataAdapter$Viewholder_ViewBinding implements Unbinder {
  private StewardAddOrderSelectTimeActivity.SelectDataAdapter.Viewholder target;

  @UiThread
  public StewardAddOrderSelectTimeActivity$SelectDataAdapter$Viewholder_ViewBinding(StewardAddOrderSelectTimeActivity.SelectDataAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderSelectTimeActivity.SelectDataAdapter.Viewholder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.tvStatus = null;
    target.tvData = null;
    target.llData = null;
  }
}
