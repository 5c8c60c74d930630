/*
 * Connects a house type cell's holder to its layout. The constructor finds the two text views and
 * the container by id and stores them in the holder. The ButterKnife lookup throws when an id is
 * missing or the view type differs. unbind nulls them again.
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

public class StewardAddOrderDailyCleaningActivity$SelectHourseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StewardAddOrderDailyCleaningActivity.SelectHourseTypeAdapter.ViewHolder target;

  @UiThread
  public StewardAddOrderDailyCleaningActivity$SelectHourseTypeAdapter$ViewHolder_ViewBinding(
      StewardAddOrderDailyCleaningActivity.SelectHourseTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvhourseNum = Utils.findRequiredViewAsType(source, R.id.tvhourseNum, "field 'tvhourseNum'", TextView.class);
    target.tvHourseType = Utils.findRequiredViewAsType(source, R.id.tvHourseType, "field 'tvHourseType'", TextView.class);
    target.llHourseType = Utils.findRequiredViewAsType(source, R.id.llHourseType, "field 'llHourseType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderDailyCleaningActivity.SelectHourseTypeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared the target; the
    // fields are nulled only after that check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvhourseNum = null;
    target.tvHourseType = null;
    target.llHourseType = null;
  }
}
