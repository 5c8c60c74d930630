/*
 * Binds the live-streaming activity's title bar (id top_title) and WebView to its fields; unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class MyCourseNonProfessionalLiveStreamingActivity_ViewBinding implements Unbinder {
  private MyCourseNonProfessionalLiveStreamingActivity target;

  @UiThread
  public MyCourseNonProfessionalLiveStreamingActivity_ViewBinding(
      MyCourseNonProfessionalLiveStreamingActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseNonProfessionalLiveStreamingActivity target = this.target;
    // this.target is nulled right after this check, so any repeated call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.webview = null;
  }
}
