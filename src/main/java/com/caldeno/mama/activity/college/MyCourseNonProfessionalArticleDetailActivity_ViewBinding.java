/*
 * Wires the article-detail activity's views to its fields and sends clicks on the back, collect
 * and share images to the one onViewClicked handler. The constructor looks up each view by id in
 * the source view, casts it to the field's type and fails if it is missing. It also keeps the
 * three clickable views so that unbind can later detach their listeners. unbind may run once only:
 * it nulls the activity's fields, clears the listeners, and a second call throws.
 */
package com.caldeno.mama.activity.college;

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

public class MyCourseNonProfessionalArticleDetailActivity_ViewBinding implements Unbinder {
  private MyCourseNonProfessionalArticleDetailActivity target;

  /**
   * Held apart from target.ivBack so that unbind can still reach the view to remove its listener
   * after the activity fields are nulled.
   */
  private View ivBackView;

  private View ivCollectView;

  private View ivShareView;

  @UiThread
  public MyCourseNonProfessionalArticleDetailActivity_ViewBinding(
      final MyCourseNonProfessionalArticleDetailActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    // The description names both the field and the handler, so a missing id produces an error that
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All three listeners pass the clicked view to onViewClicked, so the handler must tell back,
    // collect and share apart by the view's id; the debouncing base class drops clicks that follow
    // too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseNonProfessionalArticleDetailActivity target = this.target;
    // this.target is nulled just below, so a repeated unbind fails here instead of writing into
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.ivShare = null;

    // The listeners capture target, so removing them from the kept views stops the views from
    // referencing the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
