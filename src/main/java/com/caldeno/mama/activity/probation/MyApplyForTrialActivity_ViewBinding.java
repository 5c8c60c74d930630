/*
 * Binds the seven views of MyApplyForTrialActivity. The constructor looks up each one by id in the
 * source view and assigns it to the activity's field; unbind clears the same seven fields.
 */
package com.caldeno.mama.activity.probation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class MyApplyForTrialActivity_ViewBinding implements Unbinder {
  private MyApplyForTrialActivity target;

  @UiThread
  public MyApplyForTrialActivity_ViewBinding(MyApplyForTrialActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the view is absent or
    // has a different type.
    target.llQuestions = Utils.findRequiredViewAsType(source, R.id.llQuestions, "field 'llQuestions'", LinearLayout.class);
    target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tvLiuyan, "field 'tvLiuyan'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPostcount = Utils.findRequiredViewAsType(source, R.id.tvPostcount, "field 'tvPostcount'", TextView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyApplyForTrialActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer refers to any of the bound views.
    target.llQuestions = null;
    target.tvLiuyan = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPostcount = null;
    target.mtvTitle = null;
  }
}
