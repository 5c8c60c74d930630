/*
 * Binds the monthly order activity's back arrow, two header tabs and fragment container, and
 * routes clicks on the first three to the activity's onViewClicked. The three clickable views are
 * also kept in fields of their own, so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.OrderTopView;

public class StewardOrderDetailMonthlyActivity_ViewBinding implements Unbinder {
  private StewardOrderDetailMonthlyActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity's own field is nulled
   * first.
   */
  private View ivLeftView;
  private View otpDetailView;
  private View otpScheduleView;

  @UiThread
  public StewardOrderDetailMonthlyActivity_ViewBinding(StewardOrderDetailMonthlyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type separately.
    // Both errors quote this description naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. A double tap therefore cannot run finish or a tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on because onViewClicked chooses its action by switching on
        // the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.otpDetail, "field 'otpDetail' and method 'onViewClicked'");
    target.otpDetail = Utils.castView(view, R.id.otpDetail, "field 'otpDetail'", OrderTopView.class);
    otpDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.otpSchedule, "field 'otpSchedule' and method 'onViewClicked'");
    target.otpSchedule = Utils.castView(view, R.id.otpSchedule, "field 'otpSchedule'", OrderTopView.class);
    otpScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderDetailMonthlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.otpDetail = null;
    target.otpSchedule = null;
    target.container = null;

    // Removing the listeners means a late click can no longer reach onViewClicked after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    otpDetailView.setOnClickListener(null);
    otpDetailView = null;
    otpScheduleView.setOnClickListener(null);
    otpScheduleView = null;
  }
}
