/*
 * Binds MyCourseSpecialtyDetailsActivity's title bar, enroll text and WebView from a root view.
 * Taps on the enroll text go to onViewClicked through a debouncing listener. tvNextView is kept so
 * that unbind can remove that listener along with clearing the fields.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class MyCourseSpecialtyDetailsActivity_ViewBinding implements Unbinder {
  private MyCourseSpecialtyDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvNextView;

  @UiThread
  public MyCourseSpecialtyDetailsActivity_ViewBinding(final MyCourseSpecialtyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", MyTitleView.class);
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops quick repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseSpecialtyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvNext = null;
    target.webview = null;

    // Clearing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
