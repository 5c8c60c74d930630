/*
 * Binds the class-detail activity's title bar, bottom button and WebView to its fields by id, with
 * no click listeners; unbind nulls the fields and throws if it is called twice.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class MyCourseNonProfessionalClassDetailActivity_ViewBinding implements Unbinder {
  private MyCourseNonProfessionalClassDetailActivity target;

  @UiThread
  public MyCourseNonProfessionalClassDetailActivity_ViewBinding(
      MyCourseNonProfessionalClassDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // after binding none of the three fields is left null.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", MyTitleView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseNonProfessionalClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvNext = null;
    target.webview = null;
  }
}
