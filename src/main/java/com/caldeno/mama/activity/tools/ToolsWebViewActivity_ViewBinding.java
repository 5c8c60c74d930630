/*
 * Binds ToolsWebViewActivity's title bar and WebView by id from a root view and clears both fields
 * on unbind; no click listeners are set here, since the activity registers its title-bar listeners
 * itself.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class ToolsWebViewActivity_ViewBinding implements Unbinder {
  private ToolsWebViewActivity target;

  @UiThread
  public ToolsWebViewActivity_ViewBinding(ToolsWebViewActivity target, View source) {
    this.target = target;

    // Either lookup throws with a message naming the field if its id is not found under source.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsWebViewActivity target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.webview = null;
  }
}
