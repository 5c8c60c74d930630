/*
 * Binds MyCourseApplyActivity's title bar, next button, four inputs and message container from its
 * layout, and wires the next button to the no-argument onViewClicked; unbind clears all of it.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class MyCourseApplyActivity_ViewBinding implements Unbinder {
  private MyCourseApplyActivity target;

  /**
   * Kept apart from target.tvNext so unbind can still reach the view after clearing the target
   * field.
   */
  private View viewTvNext;

  @UiThread
  public MyCourseApplyActivity_ViewBinding(final MyCourseApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // Debounced, so a quick double tap on the next button leads to one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.etWeixin, "field 'etWeixin'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseApplyActivity target = this.target;
    // Fails on a second call because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.tvNext = null;
    target.etName = null;
    target.etPhone = null;
    target.etWeixin = null;
    target.etContent = null;
    target.llContent = null;

    // Detaching the listener stops a later tap from calling onViewClicked on an activity whose
    // input fields are null.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
