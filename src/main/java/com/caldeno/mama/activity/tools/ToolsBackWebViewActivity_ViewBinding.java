/*
 * Connects ToolsBackWebViewActivity's view fields to the views in its layout and routes taps on
 * the back, close and collect buttons to its click method. The constructor looks up each view by
 * id and casts it, keeping the three clickable views so unbind can detach their listeners. unbind
 * then nulls every bound field and may run only once.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class ToolsBackWebViewActivity_ViewBinding implements Unbinder {
  private ToolsBackWebViewActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View backView;

  private View finishView;

  private View collectionView;

  @UiThread
  public ToolsBackWebViewActivity_ViewBinding(final ToolsBackWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when the id is absent from the
    // layout, so a mismatched layout fails at binding time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // All three buttons share the one click(View) handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'click'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'click'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsBackWebViewActivity target = this.target;
    // target is cleared just below, so any second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_finish = null;
    target.tv_title = null;
    target.iv_collection = null;
    target.webview = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
