/*
 * Binds the WebViewBackActivity title bar and WebView into its fields and routes taps on back,
 * close and share to target.click. The three clickable views are also kept in fields of this
 * object so unbind can detach their listeners. A missing or wrongly typed id throws from the
 * constructor with the field name in the message. unbind clears target first, so a second call
 * throws.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class WebViewBackActivity_ViewBinding implements Unbinder {
  private WebViewBackActivity target;

  private View viewIvBack;

  private View viewIvCollection;

  private View viewIvFinish;

  @UiThread
  public WebViewBackActivity_ViewBinding(final WebViewBackActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // All three listeners call the same click method, which picks the action by the view's id; the
    // debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'click'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'click'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.iv_back = null;
    target.iv_finish = null;
    target.tv_title = null;
    target.iv_collection = null;
    target.webview = null;

    // Detaching the listeners removes the views' references back to the activity that these
    // anonymous listeners hold.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
  }
}
