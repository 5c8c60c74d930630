/*
 * Connects MyCourseActivity's annotated fields and click handler to the views of its layout;
 * ButterKnife.bind creates it in onCreate. The constructor looks up each view by id, assigns it to
 * the target and wires the three tab views to onViewClicked, and unbind reverses all of this.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * The tab views are kept here as well as in the target so unbind can still detach their
   * listeners after the target fields are cleared.
   */
  private View viewOtpApplied;

  private View viewOtpStayon;

  private View viewOtpHasbeenon;

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw an exception naming the field when the id is
    // absent from the layout, rather than leaving the field null.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.otpApplied, "field 'otpApplied' and method 'onViewClicked'");
    target.otpApplied = Utils.castView(view, R.id.otpApplied, "field 'otpApplied'", OrderTopView.class);
    viewOtpApplied = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otpStayon, "field 'otpStayon' and method 'onViewClicked'");
    target.otpStayon = Utils.castView(view, R.id.otpStayon, "field 'otpStayon'", OrderTopView.class);
    viewOtpStayon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otpHasbeenon, "field 'otpHasbeenon' and method 'onViewClicked'");
    target.otpHasbeenon = Utils.castView(view, R.id.otpHasbeenon, "field 'otpHasbeenon'", OrderTopView.class);
    viewOtpHasbeenon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind call fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.otpApplied = null;
    target.otpStayon = null;
    target.otpHasbeenon = null;
    target.flContent = null;

    // Removing the listeners stops taps from reaching an activity whose view fields are already
    // null.
    viewOtpApplied.setOnClickListener(null);
    viewOtpApplied = null;
    viewOtpStayon.setOnClickListener(null);
    viewOtpStayon = null;
    viewOtpHasbeenon.setOnClickListener(null);
    viewOtpHasbeenon = null;
  }
}
