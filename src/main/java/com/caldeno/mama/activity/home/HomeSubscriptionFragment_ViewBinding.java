/*
 * Fills the fragment's three bound view fields from the inflated root by id, where each view must
 * exist and be of the stated type, and sets them back to null on unbind.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class HomeSubscriptionFragment_ViewBinding implements Unbinder {
  private HomeSubscriptionFragment target;

  @UiThread
  public HomeSubscriptionFragment_ViewBinding(HomeSubscriptionFragment target, View source) {
    this.target = target;

    target.mRvHomeRecommand = Utils.findRequiredViewAsType(source, R.id.mRvHomeRecommand, "field 'mRvHomeRecommand'", RecyclerView.class);
    target.mSwpLayout = Utils.findRequiredViewAsType(source, R.id.mSwpLayout, "field 'mSwpLayout'", SwipeRefreshLayout.class);
    target.mIvZanLarger = Utils.findRequiredViewAsType(source, R.id.mIvZanLarger, "field 'mIvZanLarger'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubscriptionFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHomeRecommand = null;
    target.mSwpLayout = null;
    target.mIvZanLarger = null;
  }
}
