/*
 * Connects the views of an inflated account layout to the fields of an AccountFragment and routes
 * the clicks on twelve of them to its onClick. The constructor looks up each id in the source
 * view, casts it to the field's type and stores it. For each clickable view it also keeps a
 * reference and installs a DebouncingOnClickListener that forwards to target.onClick. unbind
 * reverses all of this and can run only once per instance.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements Unbinder so its owner can release the fragment's view references through unbind.
 */
public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private AccountFragment target;

  /**
   * The twelve view fields are kept only so that unbind can later remove the click listeners it
   * installed on these views.
   */
  private View viewIvSetting;
  private View viewIvXiaoxi;
  private View viewLlDingdan;
  private View viewLlHuati;
  private View viewLlInterview;
  private View viewLlCart;
  private View viewLlYue;
  private View viewLlYijian;
  private View viewLlYuyue;
  private View viewLlShoucang;
  private View viewLlInfo;
  private View viewLlLianxi;

  /**
   * Requires source to contain every listed id. findRequiredView fails on a missing id, and
   * castView fails on a wrong type, with the quoted field description in the error. The order of
   * lookups does not matter, since each view is found independently.
   */
  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    viewIvSetting = view;
    // DebouncingOnClickListener filters rapid repeated clicks across the bound views before
    // passing a click on to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler are looked up and cast in a single call and are not kept in a
    // listener field.
    target.scv_scro = Utils.findRequiredViewAsType(source, R.id.scv_scro, "field 'scv_scro'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'iv_xiaoxi' and method 'onClick'");
    target.iv_xiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'iv_xiaoxi'", ImageView.class);
    viewIvXiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The header and counter views are display-only; refreshViews writes to them.
    target.iv_headimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_car_count = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tv_car_count'", TextView.class);
    target.tv_yuyue_count = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_count, "field 'tv_yuyue_count'", TextView.class);
    target.tv_interview_count = Utils.findRequiredViewAsType(source, R.id.tv_interview_count, "field 'tv_interview_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dingdan, "field 'll_dingdan' and method 'onClick'");
    target.ll_dingdan = Utils.castView(view, R.id.ll_dingdan, "field 'll_dingdan'", LinearLayout.class);
    viewLlDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onClick'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", RelativeLayout.class);
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'll_yue' and method 'onClick'");
    target.ll_yue = Utils.castView(view, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    viewLlYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'll_cart' and method 'onClick'");
    target.ll_cart = Utils.castView(view, R.id.ll_cart, "field 'll_cart'", LinearLayout.class);
    viewLlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuyue, "field 'll_yuyue' and method 'onClick'");
    target.ll_yuyue = Utils.castView(view, R.id.ll_yuyue, "field 'll_yuyue'", LinearLayout.class);
    viewLlYuyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interview, "field 'll_interview' and method 'onClick'");
    target.ll_interview = Utils.castView(view, R.id.ll_interview, "field 'll_interview'", LinearLayout.class);
    viewLlInterview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huati, "field 'll_huati' and method 'onClick'");
    target.ll_huati = Utils.castView(view, R.id.ll_huati, "field 'll_huati'", LinearLayout.class);
    viewLlHuati = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'll_shoucang' and method 'onClick'");
    target.ll_shoucang = Utils.castView(view, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    viewLlShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yijian, "field 'll_yijian' and method 'onClick'");
    target.ll_yijian = Utils.castView(view, R.id.ll_yijian, "field 'll_yijian'", LinearLayout.class);
    viewLlYijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxi, "field 'll_lianxi' and method 'onClick'");
    target.ll_lianxi = Utils.castView(view, R.id.ll_lianxi, "field 'll_lianxi'", LinearLayout.class);
    viewLlLianxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call throws IllegalStateException instead of
   * clearing fields twice. The fragment's view fields are then nulled, and afterwards the
   * listeners are removed from the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_setting = null;
    target.scv_scro = null;
    target.iv_xiaoxi = null;
    target.iv_headimg = null;
    target.tv_name = null;
    target.tv_desr = null;
    target.tv_order_count = null;
    target.tv_car_count = null;
    target.tv_yuyue_count = null;
    target.tv_interview_count = null;
    target.ll_dingdan = null;
    target.ll_info = null;
    target.ll_yue = null;
    target.ll_cart = null;
    target.ll_yuyue = null;
    target.ll_interview = null;
    target.ll_huati = null;
    target.ll_shoucang = null;
    target.ll_yijian = null;
    target.ll_lianxi = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from a view
    // that may outlive the binding. Nulling the kept reference then releases the view itself.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvXiaoxi.setOnClickListener(null);
    viewIvXiaoxi = null;
    viewLlDingdan.setOnClickListener(null);
    viewLlDingdan = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewLlYue.setOnClickListener(null);
    viewLlYue = null;
    viewLlCart.setOnClickListener(null);
    viewLlCart = null;
    viewLlYuyue.setOnClickListener(null);
    viewLlYuyue = null;
    viewLlInterview.setOnClickListener(null);
    viewLlInterview = null;
    viewLlHuati.setOnClickListener(null);
    viewLlHuati = null;
    viewLlShoucang.setOnClickListener(null);
    viewLlShoucang = null;
    viewLlYijian.setOnClickListener(null);
    viewLlYijian = null;
    viewLlLianxi.setOnClickListener(null);
    viewLlLianxi = null;
  }
}
