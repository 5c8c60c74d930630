/*
 * Fills the activity's view fields and routes clicks on llKefu and tvNext to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clickable views are kept in
 * fields so unbind can remove their listeners. unbind nulls the target and its fields, and throws
 * IllegalStateException if called twice.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardServiceDetailsActivity_ViewBinding implements Unbinder {
  private StewardServiceDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View kefuView;

  private View nextView;

  @UiThread
  public StewardServiceDetailsActivity_ViewBinding(final StewardServiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
    // The description names both the field and the method, so a missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.llKefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.llKefu, "field 'llKefu'", LinearLayout.class);
    kefuView = view;
    // Each listener holds the activity as target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardServiceDetailsActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.rlAll = null;
    target.llBottom = null;
    target.webview = null;
    target.mPbWebview = null;
    target.llKefu = null;
    target.tvNext = null;

    // Removing the listeners stops clicks from reaching the activity after unbind and releases the
    // listeners' reference to it.
    kefuView.setOnClickListener(null);
    kefuView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
