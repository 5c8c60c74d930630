/*
 * Looks up each view BabyfoodActivity uses by id and writes it into the activity's fields, then
 * clears those fields again on unbind. A missing view, or one of the wrong type, fails at bind
 * time with a message naming the field.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.MyTitleView;
import com.viewpagerindicator.TabPageIndicator;

public class BabyfoodActivity_ViewBinding implements Unbinder {
  private BabyfoodActivity target;

  @UiThread
  public BabyfoodActivity_ViewBinding(BabyfoodActivity target, View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.iv_leibie = Utils.findRequiredViewAsType(source, R.id.iv_leibie, "field 'iv_leibie'", ImageView.class);
    target.hlv_title = Utils.findRequiredViewAsType(source, R.id.hlv_title, "field 'hlv_title'", HorizontalListView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.pvr_user_pager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyfoodActivity target = this.target;
    // A second unbind fails with an error instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.iv_leibie = null;
    target.hlv_title = null;
    target.indicator = null;
    target.viewpager = null;
  }
}
