/*
 * Butter Knife binding for CommunityWebViewActivity: the constructor finds the title bar and
 * WebView in the given root and assigns them to the activity's fields, and unbind clears them
 * once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class CommunityWebViewActivity_ViewBinding implements Unbinder {
  private CommunityWebViewActivity target;

  @UiThread
  public CommunityWebViewActivity_ViewBinding(CommunityWebViewActivity target, View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityWebViewActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.webview = null;
  }
}
