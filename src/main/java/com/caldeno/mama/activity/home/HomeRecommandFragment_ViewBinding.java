/*
 * Connects HomeRecommandFragment's three @BindView fields to views in the inflated layout by id,
 * and sets them back to null on unbind. ButterKnife.bind in onCreateView returns this object as
 * the fragment's Unbinder.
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

public class HomeRecommandFragment_ViewBinding implements Unbinder {
  private HomeRecommandFragment target;

  @UiThread
  public HomeRecommandFragment_ViewBinding(HomeRecommandFragment target, View source) {
    this.target = target;

    // Throws when a view is missing or has the wrong type, and the message names the field.
    target.mRvHomeRecommand = Utils.findRequiredViewAsType(source, R.id.mRvHomeRecommand, "field 'mRvHomeRecommand'", RecyclerView.class);
    target.mSwpLayout = Utils.findRequiredViewAsType(source, R.id.mSwpLayout, "field 'mSwpLayout'", SwipeRefreshLayout.class);
    target.mIvZanLarger = Utils.findRequiredViewAsType(source, R.id.mIvZanLarger, "field 'mIvZanLarger'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommandFragment target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHomeRecommand = null;
    target.mSwpLayout = null;
    target.mIvZanLarger = null;
  }
}
