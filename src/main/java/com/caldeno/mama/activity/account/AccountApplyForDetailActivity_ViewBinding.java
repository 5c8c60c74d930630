/*
 * Binds the title bar and WebView of AccountApplyForDetailActivity from a layout root, throwing if
 * either id is missing or has another type. unbind nulls both fields once. A second unbind throws
 * because target is cleared first.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class AccountApplyForDetailActivity_ViewBinding implements Unbinder {
  private AccountApplyForDetailActivity target;

  /**
   * Runs on the UI thread, before the activity uses either field.
   */
  @UiThread
  public AccountApplyForDetailActivity_ViewBinding(AccountApplyForDetailActivity target,
      View source) {
    this.target = target;

    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountApplyForDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.webview = null;
  }
}
