/*
 * Connects a JournalCalendarAdapter.ViewHolder's month label and MonthDateView to the views in an
 * inflated calendar row. unbind clears both fields and throws if the binding was already cleared.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MonthDateView;

public class JournalCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JournalCalendarAdapter.ViewHolder target;

  @UiThread
  public JournalCalendarAdapter$ViewHolder_ViewBinding(JournalCalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the given class and throws with the quoted field name if the id is
    // missing or has a different view type.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.monthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'monthDateView'", MonthDateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalCalendarAdapter.ViewHolder target = this.target;
    // A repeat unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.monthDateView = null;
  }
}
