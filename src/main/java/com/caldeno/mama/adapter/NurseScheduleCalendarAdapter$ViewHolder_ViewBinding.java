/*
 * Attaches the month title and the month calendar view of one calendar row to
 * NurseScheduleCalendarAdapter.ViewHolder, and detaches them again in unbind.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MonthDateClickView;

public class NurseScheduleCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NurseScheduleCalendarAdapter.ViewHolder target;

  @UiThread
  public NurseScheduleCalendarAdapter$ViewHolder_ViewBinding(
      NurseScheduleCalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, naming the quoted field, if the row layout lacks the ID or holds another
    // view type there.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.monthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'monthDateView'", MonthDateClickView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseScheduleCalendarAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.monthDateView = null;
  }
}
