/*
 * Connects OptimizingExampleDetailActivity's view fields to the views found in source, and routes
 * clicks on the six action views to its onViewClicked. Each clickable view is looked up once, cast
 * into its activity field and also kept in a private field here, so unbind can detach its listener
 * later. Every lookup fails at once if its id is missing or the view has the wrong type, and the
 * error message names the field. unbind clears every activity field, then removes the six
 * listeners, and may run only once.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptimizingExampleDetailActivity_ViewBinding implements Unbinder {
  private OptimizingExampleDetailActivity target;

  /**
   * Each of these six fields keeps a clickable view so that unbind can still reach it after the
   * activity's fields have been nulled.
   */
  private View viewBack;

  private View viewShare;

  private View viewCart;

  private View viewPhone;

  private View viewCollect;

  private View viewSubscribe;

  @UiThread
  public OptimizingExampleDetailActivity_ViewBinding(final OptimizingExampleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_bcak, "field 'ivBcak' and method 'onViewClicked'");
    target.ivBcak = Utils.castView(view, R.id.iv_bcak, "field 'ivBcak'", ImageView.class);
    viewBack = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view along unchanged; onViewClicked tells the views
        // apart by their id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
    target.ivGouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'ivGouwuche'", ImageView.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step with findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCollect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.llCollect, "field 'llCollect'", LinearLayout.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.sdvStorelogo = Utils.findRequiredViewAsType(source, R.id.sdv_storelogo, "field 'sdvStorelogo'", SimpleDraweeView.class);
    target.into = Utils.findRequiredViewAsType(source, R.id.into, "field 'into'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.themename = Utils.findRequiredViewAsType(source, R.id.themename, "field 'themename'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.svAll = Utils.findRequiredViewAsType(source, R.id.svAll, "field 'svAll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingExampleDetailActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBcak = null;
    target.ivShare = null;
    target.ivGouwuche = null;
    target.tvTitle = null;
    target.llPhone = null;
    target.llCollect = null;
    target.tvSubscribe = null;
    target.llSubscribe = null;
    target.bottom = null;
    target.sdvStorelogo = null;
    target.into = null;
    target.storeName = null;
    target.address = null;
    target.themename = null;
    target.webview = null;
    target.svAll = null;

    // Listeners are removed through the views kept here, because the activity's own fields are
    // already null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
  }
}
