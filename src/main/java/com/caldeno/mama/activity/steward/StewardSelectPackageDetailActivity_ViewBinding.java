/*
 * ButterKnife binding for StewardSelectPackageDetailActivity: the constructor fills llAll,
 * topTitle, webview and mPbWebview from the source view. findRequiredViewAsType fails at once if
 * any of those ids is missing or has a different view type. unbind nulls all four fields so the
 * activity stops holding those views.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardSelectPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and the first unbind.
   */
  private StewardSelectPackageDetailActivity target;

  @UiThread
  public StewardSelectPackageDetailActivity_ViewBinding(
      StewardSelectPackageDetailActivity target, View source) {
    this.target = target;

    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardSelectPackageDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.topTitle = null;
    target.webview = null;
    target.mPbWebview = null;
  }
}
