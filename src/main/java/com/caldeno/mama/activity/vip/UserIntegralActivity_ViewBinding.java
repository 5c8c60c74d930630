/*
 * Wires UserIntegralActivity's two view fields. The constructor finds each view in source by id
 * through findRequiredViewAsType and assigns it to the target. unbind clears both fields and drops
 * the target reference.
 */
package com.caldeno.mama.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class UserIntegralActivity_ViewBinding implements Unbinder {
  private UserIntegralActivity target;

  @UiThread
  public UserIntegralActivity_ViewBinding(UserIntegralActivity target, View source) {
    this.target = target;

    target.mTitleIntegral = Utils.findRequiredViewAsType(source, R.id.mTitleIntegral, "field 'mTitleIntegral'", MyTitleView.class);
    target.mElvMission = Utils.findRequiredViewAsType(source, R.id.mElvMission, "field 'mElvMission'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIntegralActivity target = this.target;
    // A second unbind call throws here, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleIntegral = null;
    target.mElvMission = null;
  }
}
