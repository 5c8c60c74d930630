/*
 * Connects the activity's title bar, time grid, Next button and horizontal date list to its
 * content view, and removes those connections on unbind. Clicks on Next go through a debouncing
 * listener to onViewClicked. The button view is kept in viewTvNext so unbind can detach its
 * listener after the fields are nulled. A second unbind throws.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.handmark.pulltorefresh.library.PullToReshHorizontalRecycleView;

public class StewardAddOrderSelectTimeActivity_ViewBinding implements Unbinder {
  private StewardAddOrderSelectTimeActivity target;

  private View viewTvNext;

  @UiThread
  public StewardAddOrderSelectTimeActivity_ViewBinding(final StewardAddOrderSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.mgvTime = Utils.findRequiredViewAsType(source, R.id.mgvTime, "field 'mgvTime'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.hlvData = Utils.findRequiredViewAsType(source, R.id.hlvData, "field 'hlvData'", PullToReshHorizontalRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderSelectTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.mgvTime = null;
    target.tvNext = null;
    target.hlvData = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
