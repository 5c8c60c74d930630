/*
 * Binds StoreExampleDetailActivity's fields to the views of its inflated layout and wires the
 * clickable ones to its OnClick method. The constructor looks up each id in the source view and
 * assigns the result to the activity field of the matching type. Every clickable view gets a
 * DebouncingOnClickListener that forwards the tapped view to OnClick. It also keeps the view in
 * its own field, so that unbind can later detach the listener. unbind clears the activity's fields
 * and those listeners, and it may run only once.
 */
package com.caldeno.mama.activity.shoppingmall;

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
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

public class StoreExampleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private StoreExampleDetailActivity target;

  /**
   * These seven click views are held here and not read back from the activity, since the back
   * button has no activity field and activity fields are nulled before listeners are detached.
   */
  private View viewInto;

  private View viewGouwuche;

  private View viewShare;

  private View viewBottomPhone;

  private View viewBottomZaixian;

  private View viewBottomQianyue;

  private View viewBack;

  /**
   * Must run on the UI thread after the activity's layout is inflated, because every lookup
   * searches the source view.
   */
  @UiThread
  public StoreExampleDetailActivity_ViewBinding(final StoreExampleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, with the quoted field name in the message.
    target.themename = Utils.findRequiredViewAsType(source, R.id.themename, "field 'themename'", TextView.class);
    target.sdv_storelogo = Utils.findRequiredViewAsType(source, R.id.sdv_storelogo, "field 'sdv_storelogo'", SimpleDraweeView.class);
    // The view is looked up once and then cast, so the same instance serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.into, "field 'into' and method 'OnClick'");
    target.into = Utils.castView(view, R.id.into, "field 'into'", TextView.class);
    viewInto = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding, so OnClick is not
    // run several times for one quick series of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'iv_gouwuche' and method 'OnClick'");
    target.iv_gouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'iv_gouwuche'", ImageView.class);
    viewGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'share' and method 'OnClick'");
    target.share = Utils.castView(view, R.id.iv_share, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tv_qianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tv_qianyue'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_anli, "field 'listview'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.ll_bottomphone, "field 'll_bottomphone' and method 'OnClick'");
    target.ll_bottomphone = Utils.castView(view, R.id.ll_bottomphone, "field 'll_bottomphone'", LinearLayout.class);
    viewBottomPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottomzaixian, "field 'll_bottomzaixian' and method 'OnClick'");
    target.ll_bottomzaixian = Utils.castView(view, R.id.ll_bottomzaixian, "field 'll_bottomzaixian'", LinearLayout.class);
    viewBottomZaixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottomqianyue, "field 'll_bottomqianyue' and method 'OnClick'");
    target.ll_bottomqianyue = Utils.castView(view, R.id.ll_bottomqianyue, "field 'll_bottomqianyue'", LinearLayout.class);
    viewBottomQianyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll_gouwuche = Utils.findRequiredViewAsType(source, R.id.ll_gouwuche, "field 'll_gouwuche'", LinearLayout.class);
    target.tv_anliname = Utils.findRequiredViewAsType(source, R.id.tv_anliname, "field 'tv_anliname'", TextView.class);
    target.sv_all = Utils.findRequiredViewAsType(source, R.id.sv_all, "field 'sv_all'", ScrollView.class);
    target.ll_anlimore = Utils.findRequiredViewAsType(source, R.id.ll_anlimore, "field 'll_anlimore'", LinearLayout.class);
    // The back button is needed only for its click and has no activity field, so it exists only in
    // viewBack.
    view = Utils.findRequiredView(source, R.id.iv_bcak, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreExampleDetailActivity target = this.target;
    // Guards against double unbinding by throwing IllegalStateException once the target is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on.
    target.themename = null;
    target.sdv_storelogo = null;
    target.into = null;
    target.iv_gouwuche = null;
    target.share = null;
    target.storeName = null;
    target.address = null;
    target.tv_qianyue = null;
    target.tv_title = null;
    target.webview = null;
    target.listview = null;
    target.ll_bottomphone = null;
    target.ll_bottomzaixian = null;
    target.ll_bottomqianyue = null;
    target.ll_gouwuche = null;
    target.tv_anliname = null;
    target.sv_all = null;
    target.ll_anlimore = null;

    // Detaching each listener drops its reference to the activity before the held view is
    // released.
    viewInto.setOnClickListener(null);
    viewInto = null;
    viewGouwuche.setOnClickListener(null);
    viewGouwuche = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBottomPhone.setOnClickListener(null);
    viewBottomPhone = null;
    viewBottomZaixian.setOnClickListener(null);
    viewBottomZaixian = null;
    viewBottomQianyue.setOnClickListener(null);
    viewBottomQianyue = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
