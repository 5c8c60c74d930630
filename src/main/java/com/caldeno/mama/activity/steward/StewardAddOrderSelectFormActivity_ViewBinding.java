/*
 * Binds the activity's title, text, bottom bar and list views by id from its content view, and
 * routes clicks on the next button to onViewClicked. unbind clears the fields and detaches that
 * click listener.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardAddOrderSelectFormActivity_ViewBinding implements Unbinder {
  private StewardAddOrderSelectFormActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View tvNextView;

  @UiThread
  public StewardAddOrderSelectFormActivity_ViewBinding(final StewardAddOrderSelectFormActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", MyTitleView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tvMiaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    View view;
    // Found untyped first because the same view is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores a second click that comes right after the first, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderSelectFormActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvMiaoshu = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.llBottom = null;
    target.lvList = null;

    // Removing the listener stops clicks from reaching the activity after unbinding.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
