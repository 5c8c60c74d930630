/*
 * Binds StewardOrderPayActivity's annotated fields to views in its layout and routes taps on the
 * three payment icons and the confirm button to onViewClicked. The constructor looks up each id in
 * the source view tree, casts the view to the field's type and assigns it, throwing if a required
 * view is absent. unbind reverses this exactly once: it nulls the fields and detaches the four
 * click listeners. Until unbind runs, the binding and its listeners hold a reference to the
 * activity.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as cleared.
   */
  private StewardOrderPayActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners, since each listener
   * refers to the activity.
   */
  private View viewCbZhifubao;

  private View viewCbWeixin;

  private View viewCbZhaoshang;

  private View viewComfirm;

  @UiThread
  public StewardOrderPayActivity_ViewBinding(final StewardOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message when the id is missing or the view
    // has another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.icYue = Utils.findRequiredViewAsType(source, R.id.ic_yue, "field 'icYue'", ImageView.class);
    // v1 is a plain View, so it needs no cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tvDesr'", TextView.class);
    // Clickable views are found and cast in two steps, so the uncast view can also take the
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhifubao' and method 'onViewClicked'");
    target.cbZhifubao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhifubao'", ImageView.class);
    viewCbZhifubao = view;
    // The debouncing listener lets one click through and ignores further clicks until its
    // re-enable, posted to the main thread, has run. This keeps a double tap from running
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'tvWeixin'", TextView.class);
    target.tvDesr1 = Utils.findRequiredViewAsType(source, R.id.tv_desr1, "field 'tvDesr1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeixin' and method 'onViewClicked'");
    target.cbWeixin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeixin'", ImageView.class);
    viewCbWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.ivZhaoshang = Utils.findRequiredViewAsType(source, R.id.iv_zhaoshang, "field 'ivZhaoshang'", ImageView.class);
    target.zhaoshang = Utils.findRequiredViewAsType(source, R.id.zhaoshang, "field 'zhaoshang'", TextView.class);
    target.zhaoshangDesr = Utils.findRequiredViewAsType(source, R.id.zhaoshang_desr, "field 'zhaoshangDesr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zhaoshang, "field 'cbZhaoshang' and method 'onViewClicked'");
    target.cbZhaoshang = Utils.castView(view, R.id.cb_zhaoshang, "field 'cbZhaoshang'", ImageView.class);
    viewCbZhaoshang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    viewComfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShengming = Utils.findRequiredViewAsType(source, R.id.tv_shengming, "field 'tvShengming'", TextView.class);
    target.tvShengmingdetail = Utils.findRequiredViewAsType(source, R.id.tv_shengmingdetail, "field 'tvShengmingdetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderPayActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views.
    target.topTitle = null;
    target.ivPrice = null;
    target.tvPrice = null;
    target.ivLine = null;
    target.tvName = null;
    target.ivYue = null;
    target.tvYue = null;
    target.money = null;
    target.icYue = null;
    target.v1 = null;
    target.ivZhifubao = null;
    target.tvDesr = null;
    target.cbZhifubao = null;
    target.layout2 = null;
    target.ivWeixin = null;
    target.tvWeixin = null;
    target.tvDesr1 = null;
    target.cbWeixin = null;
    target.layout3 = null;
    target.ivZhaoshang = null;
    target.zhaoshang = null;
    target.zhaoshangDesr = null;
    target.cbZhaoshang = null;
    target.comfirm = null;
    target.tvShengming = null;
    target.tvShengmingdetail = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    viewCbZhifubao.setOnClickListener(null);
    viewCbZhifubao = null;
    viewCbWeixin.setOnClickListener(null);
    viewCbWeixin = null;
    viewCbZhaoshang.setOnClickListener(null);
    viewCbZhaoshang = null;
    viewComfirm.setOnClickListener(null);
    viewComfirm = null;
  }
}
