/*
 * Connects GuideActivity to its layout by looking up the pager and both indicator rows by id in
 * source, throwing if any is missing or of another class. unbind may run once: it clears those
 * three fields, and a second call throws IllegalStateException.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.mVpGuide, "field 'mVpGuide'", ViewPager.class);
    target.mDotGroup = Utils.findRequiredViewAsType(source, R.id.mDotGroup, "field 'mDotGroup'", LinearLayout.class);
    target.mBottleGroup = Utils.findRequiredViewAsType(source, R.id.mBottleGroup, "field 'mBottleGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.mVpGuide = null;
    target.mDotGroup = null;
    target.mBottleGroup = null;
  }
}
