/*
 * Binds StartAdvertisingActivity's title bar, WebView and progress bar by id, and clears them
 * again on unbind. The activity's onCreate binds before using these fields. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StartAdvertisingActivity_ViewBinding implements Unbinder {
  private StartAdvertisingActivity target;

  @UiThread
  public StartAdvertisingActivity_ViewBinding(StartAdvertisingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.wbAdvertising = Utils.findRequiredViewAsType(source, R.id.wbAdvertising, "field 'wbAdvertising'", WebView.class);
    target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.wbAdvertising = null;
    target.mPbWebview = null;
  }
}
