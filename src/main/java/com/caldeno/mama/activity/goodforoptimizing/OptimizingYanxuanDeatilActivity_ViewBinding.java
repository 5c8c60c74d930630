/*
 * Binds the title bar, progress bar and WebView of OptimizingYanxuanDeatilActivity by id from
 * source, failing at bind time if any of them is missing or has the wrong type. unbind clears them
 * again. No click listeners are set here; the activity wires its title bar itself.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class OptimizingYanxuanDeatilActivity_ViewBinding implements Unbinder {
  private OptimizingYanxuanDeatilActivity target;

  @UiThread
  public OptimizingYanxuanDeatilActivity_ViewBinding(OptimizingYanxuanDeatilActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingYanxuanDeatilActivity target = this.target;
    // Throws on a second unbind, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mPbWebview = null;
    target.webview = null;
  }
}
