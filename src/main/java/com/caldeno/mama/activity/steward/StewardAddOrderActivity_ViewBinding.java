/*
 * Connects the views of a StewardAddOrderActivity layout to that activity's fields, and routes
 * clicks on seven of them to its single onViewClicked(View) handler. The constructor looks up each
 * view by id inside the source view and casts it to the field's type; a missing id or a wrong view
 * type throws at bind time, so the layout and the activity's fields must agree. Each clickable
 * view is also kept in a field here, so unbind can detach its listener after the activity's own
 * fields have been cleared. unbind reverses the whole binding and may run only once.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call uses that null to detect
   * that it has already run.
   */
  private StewardAddOrderActivity target;

  /**
   * Holds tvNext separately from target.tvNext, because unbind nulls the activity's field before
   * it removes this view's click listener.
   */
  private View viewTvNext;

  /**
   * Held for unbind, like viewTvNext, so the address row's listener can be removed.
   */
  private View viewRlAddress;

  private View viewRlNoaddress;

  private View viewLlStewardForm;

  private View viewLlStewardTime;

  private View viewLlStewardCoupon;

  private View viewLlStewardDemand;

  @UiThread
  public StewardAddOrderActivity_ViewBinding(final StewardAddOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", MyTitleView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tvMiaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Found as a plain View first and cast afterwards, because the uncast view is also stored and
    // given a listener. The description names both the field and the handler, so a lookup failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes itself in, so onViewClicked has to tell them apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    // rlAddress and rlNoaddress are both bound and both clickable, and both send their clicks to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNoaddress, "field 'rlNoaddress' and method 'onViewClicked'");
    target.rlNoaddress = Utils.castView(view, R.id.rlNoaddress, "field 'rlNoaddress'", RelativeLayout.class);
    viewRlNoaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStewardForm = Utils.findRequiredViewAsType(source, R.id.tvStewardForm, "field 'tvStewardForm'", TextView.class);
    // The form, time, coupon and demand rows each pair a TextView with a clickable LinearLayout.
    // Only the layout gets a listener.
    view = Utils.findRequiredView(source, R.id.llStewardForm, "field 'llStewardForm' and method 'onViewClicked'");
    target.llStewardForm = Utils.castView(view, R.id.llStewardForm, "field 'llStewardForm'", LinearLayout.class);
    viewLlStewardForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStewardTime = Utils.findRequiredViewAsType(source, R.id.tvStewardTime, "field 'tvStewardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStewardTime, "field 'llStewardTime' and method 'onViewClicked'");
    target.llStewardTime = Utils.castView(view, R.id.llStewardTime, "field 'llStewardTime'", LinearLayout.class);
    viewLlStewardTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStewardCoupon = Utils.findRequiredViewAsType(source, R.id.tvStewardCoupon, "field 'tvStewardCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStewardCoupon, "field 'llStewardCoupon' and method 'onViewClicked'");
    target.llStewardCoupon = Utils.castView(view, R.id.llStewardCoupon, "field 'llStewardCoupon'", LinearLayout.class);
    viewLlStewardCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStewardDemand = Utils.findRequiredViewAsType(source, R.id.tvStewardDemand, "field 'tvStewardDemand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStewardDemand, "field 'llStewardDemand' and method 'onViewClicked'");
    target.llStewardDemand = Utils.castView(view, R.id.llStewardDemand, "field 'llStewardDemand'", LinearLayout.class);
    viewLlStewardDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStewardReminder = Utils.findRequiredViewAsType(source, R.id.tvStewardReminder, "field 'tvStewardReminder'", TextView.class);
    // From here to the end, the views are only assigned to fields and get no click handling.
    target.ivline1 = Utils.findRequiredViewAsType(source, R.id.ivline1, "field 'ivline1'", ImageView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.ivMoney, "field 'ivMoney'", ImageView.class);
    target.tvMoneyStatus = Utils.findRequiredViewAsType(source, R.id.tvMoneyStatus, "field 'tvMoneyStatus'", TextView.class);
    target.tvMoneyDesr = Utils.findRequiredViewAsType(source, R.id.tvMoneyDesr, "field 'tvMoneyDesr'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivline2 = Utils.findRequiredViewAsType(source, R.id.ivline2, "field 'ivline2'", ImageView.class);
    target.ivline3 = Utils.findRequiredViewAsType(source, R.id.ivline3, "field 'ivline3'", ImageView.class);
    target.ivline4 = Utils.findRequiredViewAsType(source, R.id.ivline4, "field 'ivline4'", ImageView.class);
    target.ivline5 = Utils.findRequiredViewAsType(source, R.id.ivline5, "field 'ivline5'", ImageView.class);
    target.ivline6 = Utils.findRequiredViewAsType(source, R.id.ivline6, "field 'ivline6'", ImageView.class);
    target.tvStewardTishi = Utils.findRequiredViewAsType(source, R.id.tvStewardTishi, "field 'tvStewardTishi'", TextView.class);
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rlMoney, "field 'rlMoney'", RelativeLayout.class);
    target.tvStewardSuperiority = Utils.findRequiredViewAsType(source, R.id.tvStewardSuperiority, "field 'tvStewardSuperiority'", TextView.class);
    target.tvStewardSuperiorityDesr = Utils.findRequiredViewAsType(source, R.id.tvStewardSuperiorityDesr, "field 'tvStewardSuperiorityDesr'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tvTishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderActivity target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so an exception thrown part way through still leaves the
    // binding marked as done.
    this.target = null;

    // After this, any activity code that touches these fields gets a NullPointerException.
    target.topTitle = null;
    target.tvMiaoshu = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.llBottom = null;
    target.ivName = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.rlAddress = null;
    target.rlNoaddress = null;
    target.tvStewardForm = null;
    target.llStewardForm = null;
    target.tvStewardTime = null;
    target.llStewardTime = null;
    target.tvStewardCoupon = null;
    target.llStewardCoupon = null;
    target.tvStewardDemand = null;
    target.llStewardDemand = null;
    target.tvStewardReminder = null;
    target.ivline1 = null;
    target.ivMoney = null;
    target.tvMoneyStatus = null;
    target.tvMoneyDesr = null;
    target.tvMoney = null;
    target.ivline2 = null;
    target.ivline3 = null;
    target.ivline4 = null;
    target.ivline5 = null;
    target.ivline6 = null;
    target.tvStewardTishi = null;
    target.rlMoney = null;
    target.tvStewardSuperiority = null;
    target.tvStewardSuperiorityDesr = null;
    target.tvTishi = null;

    // Uses the view kept in this object, because target.tvNext is already null. Removing the
    // listener drops its captured reference to the activity.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlNoaddress.setOnClickListener(null);
    viewRlNoaddress = null;
    viewLlStewardForm.setOnClickListener(null);
    viewLlStewardForm = null;
    viewLlStewardTime.setOnClickListener(null);
    viewLlStewardTime = null;
    viewLlStewardCoupon.setOnClickListener(null);
    viewLlStewardCoupon = null;
    viewLlStewardDemand.setOnClickListener(null);
    viewLlStewardDemand = null;
  }
}
