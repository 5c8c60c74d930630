/*
 * Connects a SettingFourActivity to the views under source. The constructor fills the title, the
 * three clickable rows and the cache label into the activity's fields. It sends clicks on the
 * three rows to onViewClicked and keeps those rows in its own fields so unbind can detach their
 * listeners. Only the first unbind call works; a second one throws because target is then null.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class SettingFourActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private SettingFourActivity target;

  /**
   * Kept apart from the activity's field because unbind clears that field first and still needs
   * the view to remove its listener.
   */
  private View viewShareOrder;

  private View viewClearCache;

  private View viewLoginout;

  @UiThread
  public SettingFourActivity_ViewBinding(final SettingFourActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the id is not in source, so a layout mismatch fails at bind
    // time.
    target.mTitleSetting = Utils.findRequiredViewAsType(source, R.id.mTitleSetting, "field 'mTitleSetting'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.mRlSettingShareOrder, "field 'mRlSettingShareOrder' and method 'onViewClicked'");
    target.mRlSettingShareOrder = Utils.castView(view, R.id.mRlSettingShareOrder, "field 'mRlSettingShareOrder'", RelativeLayout.class);
    viewShareOrder = view;
    // Debounced, so clicks arriving before the main thread has handled this one are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onViewClicked chooses its action from v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlSettingClearCache, "field 'mRlSettingClearCache' and method 'onViewClicked'");
    target.mRlSettingClearCache = Utils.castView(view, R.id.mRlSettingClearCache, "field 'mRlSettingClearCache'", RelativeLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtLoginout, "field 'mTxtLoginout' and method 'onViewClicked'");
    target.mTxtLoginout = Utils.castView(view, R.id.mTxtLoginout, "field 'mTxtLoginout'", TextView.class);
    viewLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cache label takes no clicks, so it needs no listener and no view field.
    target.mTxtSettingCache = Utils.findRequiredViewAsType(source, R.id.mTxtSettingCache, "field 'mTxtSettingCache'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleSetting = null;
    target.mRlSettingShareOrder = null;
    target.mRlSettingClearCache = null;
    target.mTxtLoginout = null;
    target.mTxtSettingCache = null;

    // Removing the listeners drops each view's reference to target, which the anonymous listeners
    // captured.
    viewShareOrder.setOnClickListener(null);
    viewShareOrder = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewLoginout.setOnClickListener(null);
    viewLoginout = null;
  }
}
