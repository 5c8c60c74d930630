/*
 * Connects ApplyForTrialActivity's eight view fields to the views under a given layout root, and
 * releases them. The constructor looks up each id with Utils.findRequiredViewAsType, which fails
 * when a view is missing or not of the expected type, so the layout must contain all eight. unbind
 * first clears its own target reference, so a second call throws IllegalStateException, and then
 * sets every field to null. Any later use of those fields by the activity will see null.
 */
package com.caldeno.mama.activity.probation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ApplyForTrialActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the same activity and clear its fields.
   */
  private ApplyForTrialActivity target;

  @UiThread
  public ApplyForTrialActivity_ViewBinding(ApplyForTrialActivity target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.mlvList = Utils.findRequiredViewAsType(source, R.id.mlvList, "field 'mlvList'", MyListview.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'etPostcode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForTrialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the null check above instead of
    // running again.
    this.target = null;

    target.mtvTitle = null;
    target.mlvList = null;
    target.sdvImg = null;
    target.etContent = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etPostcode = null;
  }
}
