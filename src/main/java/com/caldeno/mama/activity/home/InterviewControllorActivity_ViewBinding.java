/*
 * Connects InterviewControllorActivity's fields to views inside the given source view and routes
 * clicks on the five header views to onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the target, also keeping the header views here so
 * unbind can detach their listeners. unbind clears the target's fields and those listeners and may
 * run only once.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.viewpagerindicator.TabPageIndicator;

public class InterviewControllorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private InterviewControllorActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View otpAllView;
  private View otpSubscribeView;
  private View otpWaitView;
  private View otpIngView;
  private View otpOverView;

  @UiThread
  public InterviewControllorActivity_ViewBinding(final InterviewControllorActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when the id is missing from source, naming the field from the
    // description string in the failure message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // Fetched once as a plain View so the same object serves the cast field, the click listener
    // and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.otp_all, "field 'otpAll' and method 'onViewClicked'");
    target.otpAll = Utils.castView(view, R.id.otp_all, "field 'otpAll'", OrderTopView.class);
    otpAllView = view;
    // DebouncingOnClickListener ignores repeat clicks delivered before its posted re-enable runs,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_subscribe, "field 'otpSubscribe' and method 'onViewClicked'");
    target.otpSubscribe = Utils.castView(view, R.id.otp_subscribe, "field 'otpSubscribe'", OrderTopView.class);
    otpSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_wait, "field 'otpWait' and method 'onViewClicked'");
    target.otpWait = Utils.castView(view, R.id.otp_wait, "field 'otpWait'", OrderTopView.class);
    otpWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_ing, "field 'otpIng' and method 'onViewClicked'");
    target.otpIng = Utils.castView(view, R.id.otp_ing, "field 'otpIng'", OrderTopView.class);
    otpIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_over, "field 'otpOver' and method 'onViewClicked'");
    target.otpOver = Utils.castView(view, R.id.otp_over, "field 'otpOver'", OrderTopView.class);
    otpOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.pvrUserPager = Utils.findRequiredViewAsType(source, R.id.pvr_user_pager, "field 'pvrUserPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first, so a second call throws instead of clearing
    // the views twice.
    InterviewControllorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.topTitle = null;
    target.otpAll = null;
    target.otpSubscribe = null;
    target.otpWait = null;
    target.otpIng = null;
    target.otpOver = null;
    target.indicator = null;
    target.pvrUserPager = null;

    // Removing the listeners breaks the link from each view back to target, which every anonymous
    // listener captured.
    otpAllView.setOnClickListener(null);
    otpAllView = null;
    otpSubscribeView.setOnClickListener(null);
    otpSubscribeView = null;
    otpWaitView.setOnClickListener(null);
    otpWaitView = null;
    otpIngView.setOnClickListener(null);
    otpIngView = null;
    otpOverView.setOnClickListener(null);
    otpOverView = null;
  }
}
