/*
 * Binds the ads container of StartAnimationActivity: the constructor looks up mFlAdsLayout in the
 * given root view and stores it on the target. unbind clears that field and drops the target
 * reference.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class StartAnimationActivity_ViewBinding implements Unbinder {
  private StartAnimationActivity target;

  @UiThread
  public StartAnimationActivity_ViewBinding(StartAnimationActivity target, View source) {
    this.target = target;

    target.mFlAdsLayout = Utils.findRequiredViewAsType(source, R.id.mFlAdsLayout, "field 'mFlAdsLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAnimationActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdsLayout = null;
  }
}
