/*
 * Binds AccountIdentifyNumWellActivity's title bar and its modify and find rows, and sends clicks
 * on both rows to the activity's onClick. The row views are held in this binding as well as in the
 * activity. After unbind nulls the activity's fields, it can still reach the rows to remove their
 * listeners.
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

public class AccountIdentifyNumWellActivity_ViewBinding implements Unbinder {
  private AccountIdentifyNumWellActivity target;

  private View viewModify;

  private View viewFind;

  @UiThread
  public AccountIdentifyNumWellActivity_ViewBinding(AccountIdentifyNumWellActivity target,
      View source) {
    this.target = target;

    View view;
    target.myWithdrawTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myWithdrawTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'onClick'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", LinearLayout.class);
    viewModify = view;
    // Taps pass through DebouncingOnClickListener before reaching onClick, so quick repeat taps on
    // a row are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find, "field 'find' and method 'onClick'");
    target.find = Utils.castView(view, R.id.find, "field 'find'", LinearLayout.class);
    viewFind = view;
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
    AccountIdentifyNumWellActivity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWithdrawTitleView = null;
    target.modify = null;
    target.find = null;

    // The listeners are detached after the activity's fields are cleared, using the references
    // this binding kept.
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
