/*
 * Connects MyOrderActivity to its inflated layout: each required view is found by id, cast to its
 * declared type and stored in the activity's field. The three tab views also get click listeners
 * that call the activity's onClick. unbind reverses this by clearing the fields and the listeners,
 * and it may run only once.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.viewpagerindicator.TabPageIndicator;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * The three clickable tab views are also kept here, so unbind can still detach their listeners
   * after the activity fields are cleared.
   */
  private View topSuitView;

  private View quanbuView;

  private View daifuwuView;

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing from the
    // layout, naming the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.topSuit, "field 'topSuit' and method 'onClick'");
    target.topSuit = Utils.castView(view, R.id.topSuit, "field 'topSuit'", OrderTopView.class);
    topSuitView = view;
    // The debouncing listener drops repeat clicks that arrive before its posted re-enable has run,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.top_quanbu, "field 'top_quanbu' and method 'onClick'");
    target.top_quanbu = Utils.castView(view, R.id.top_quanbu, "field 'top_quanbu'", OrderTopView.class);
    quanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_daifuwu, "field 'top_daifuwu' and method 'onClick'");
    target.top_daifuwu = Utils.castView(view, R.id.top_daifuwu, "field 'top_daifuwu'", OrderTopView.class);
    daifuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.pvr_user_pager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSuit = null;
    target.mMyTitleView = null;
    target.top_quanbu = null;
    target.top_daifuwu = null;
    target.viewpager = null;
    target.indicator = null;

    // Removing the listeners stops the tab views from calling back into the activity once it is
    // unbound.
    topSuitView.setOnClickListener(null);
    topSuitView = null;
    quanbuView.setOnClickListener(null);
    quanbuView = null;
    daifuwuView.setOnClickListener(null);
    daifuwuView = null;
  }
}
