/*
 * Binds the progress bar of WebViewActivity: the constructor looks up mPbWebview in the given root
 * view and stores it on the target. unbind clears that field and the stored target.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbWebview = null;
  }
}
