/*
 * Binds the title bar, the confirm and get_random text views, the code input and the title text of
 * AccountFindBackPwddActivity to its fields. Taps on confirm and get_random go to the activity's
 * single onClick, which tells them apart by view id. unbind nulls all five fields, detaches both
 * listeners, and may run only once.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class AccountFindBackPwddActivity_ViewBinding implements Unbinder {
  private AccountFindBackPwddActivity target;

  /**
   * The two clickable views are kept here because unbind needs them after the activity's
   * references are cleared.
   */
  private View confirmView;

  private View getRandomView;

  @UiThread
  public AccountFindBackPwddActivity_ViewBinding(final AccountFindBackPwddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The shared view variable is reassigned here, so confirmView must already hold the first
    // view.
    view = Utils.findRequiredView(source, R.id.get_random, "field 'get_random' and method 'onClick'");
    target.get_random = Utils.castView(view, R.id.get_random, "field 'get_random'", TextView.class);
    getRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFindBackPwddActivity target = this.target;
    // A second unbind throws instead of touching the already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.confirm = null;
    target.get_random = null;
    target.yzm = null;
    target.title = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    getRandomView.setOnClickListener(null);
    getRandomView = null;
  }
}
