/*
 * Connects the views of a StewardAddOrderDailyCleaningActivity layout to its fields, and sends
 * clicks on tvNext to the activity's no-argument onViewClicked. Lookups throw if an id is missing
 * or the view has the wrong type. unbind clears the fields and the listener, and fails if it is
 * called twice.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class StewardAddOrderDailyCleaningActivity_ViewBinding implements Unbinder {
  private StewardAddOrderDailyCleaningActivity target;

  /**
   * Kept here so unbind can still reach the view after target.tvNext has been set to null.
   */
  private View viewTvNext;

  @UiThread
  public StewardAddOrderDailyCleaningActivity_ViewBinding(final StewardAddOrderDailyCleaningActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only one view is clickable, so the handler takes no view argument.
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // The grid, horizontal list and list are bound as fields only. Any item clicks on them are set
    // up elsewhere.
    target.mgvHouseType = Utils.findRequiredViewAsType(source, R.id.mgvHouseType, "field 'mgvHouseType'", MyGridView.class);
    target.hlvNumberOfTimes = Utils.findRequiredViewAsType(source, R.id.hlvNumberOfTimes, "field 'hlvNumberOfTimes'", HorizontalListView.class);
    target.mlvCombo = Utils.findRequiredViewAsType(source, R.id.mlvCombo, "field 'mlvCombo'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderDailyCleaningActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.llBottom = null;
    target.mgvHouseType = null;
    target.hlvNumberOfTimes = null;
    target.mlvCombo = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
