/*
 * Binds the title bar and the confirm layout of AccountFindBackPwdActivity to its fields, and
 * forwards confirm taps to the activity's onClick through a debouncing listener; unbind clears
 * both fields and removes the listener.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class AccountFindBackPwdActivity_ViewBinding implements Unbinder {
  private AccountFindBackPwdActivity target;

  /**
   * Held so unbind can remove the listener after target.confirm has been nulled.
   */
  private View confirmView;

  @UiThread
  public AccountFindBackPwdActivity_ViewBinding(final AccountFindBackPwdActivity target,
      View source) {
    this.target = target;

    View view;
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", LinearLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFindBackPwdActivity target = this.target;
    // Throws on a repeated unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.confirm = null;

    // Detaching the listener stops the anonymous class from calling onClick on an activity whose
    // fields are already null.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
