/*
 * Binds the activity's title, list and refresh-layout fields by view id.
 * Utils.findRequiredViewAsType fails naming the field when a view is missing or has another type.
 * unbind nulls the three fields and refuses a second call.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class FamillHeartActivity_ViewBinding implements Unbinder {
  private FamillHeartActivity target;

  @UiThread
  public FamillHeartActivity_ViewBinding(FamillHeartActivity target, View source) {
    this.target = target;

    target.mTitleFamilly = Utils.findRequiredViewAsType(source, R.id.mTitleFamilly, "field 'mTitleFamilly'", MyTitleView.class);
    target.mRvFamilly = Utils.findRequiredViewAsType(source, R.id.mRvFamilly, "field 'mRvFamilly'", RecyclerView.class);
    target.mSrlFamillyList = Utils.findRequiredViewAsType(source, R.id.mSrlFamillyList, "field 'mSrlFamillyList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamillHeartActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleFamilly = null;
    target.mRvFamilly = null;
    target.mSrlFamillyList = null;
  }
}
