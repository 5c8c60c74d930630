/*
 * Connects NurseOrderAddOrderActivity to its layout views using the same scheme: the constructor
 * finds every view by id in source, casts it to the field's type and assigns it to the activity,
 * and unbind reverses this. Six views (the next button, both address rows, the hetong row, the
 * select row and the coupon row) send clicks to the activity's click method through debouncing
 * listeners. Each of those six is also stored here so its listener can be removed on unbind. A
 * missing id or a wrong view type makes construction throw, so the layout must contain all 25
 * bound views.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class NurseOrderAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, nulled by unbind; a null here means the bindings are already cleared.
   */
  private NurseOrderAddOrderActivity target;

  /**
   * This and the five View fields below hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View tvNextView;

  private View rlAddressView;

  private View rlNoaddressView;

  private View llHetongView;

  private View llSelectView;

  private View llCouponView;

  /**
   * Runs on the UI thread. Each clickable view is fetched with findRequiredView, cast with
   * castView, and given a listener that calls target.click with the tapped view, so click has to
   * tell the six apart by id.
   */
  @UiThread
  public NurseOrderAddOrderActivity_ViewBinding(final NurseOrderAddOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The description names both the field and the click method, so a failed lookup points at
    // either binding.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'click'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // rl_address and rl_noaddress are both bound and both clickable, and both send clicks to the
    // same click method.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'click'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_noaddress, "field 'rl_noaddress' and method 'click'");
    target.rl_noaddress = Utils.castView(view, R.id.rl_noaddress, "field 'rl_noaddress'", RelativeLayout.class);
    rlNoaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_idcare = Utils.findRequiredViewAsType(source, R.id.ll_idcare, "field 'll_idcare'", LinearLayout.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    // lv_taocan is cast to the app's MyListview widget, so the layout must use that class for this
    // id.
    target.lv_taocan = Utils.findRequiredViewAsType(source, R.id.lv_taocan, "field 'lv_taocan'", MyListview.class);
    target.tv_orderprice = Utils.findRequiredViewAsType(source, R.id.tv_orderprice, "field 'tv_orderprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hetong, "field 'll_hetong' and method 'click'");
    target.ll_hetong = Utils.castView(view, R.id.ll_hetong, "field 'll_hetong'", LinearLayout.class);
    llHetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    target.ll_days = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'll_days'", LinearLayout.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    // Like the next button, the select row has both a field and a handler; the date views bound
    // just above it have fields only.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'click'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'click'");
    target.llCoupon = Utils.castView(view, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    // The debounce state is shared across listeners, so a tap on one row right after a tap on
    // another is also dropped until the reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseOrderAddOrderActivity target = this.target;
    // Calling unbind twice throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.ll_bottom = null;
    target.tv_price = null;
    target.tv_next = null;
    target.rl_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_adress = null;
    target.rl_noaddress = null;
    target.ll_idcare = null;
    target.et_idcard = null;
    target.lv_taocan = null;
    target.tv_orderprice = null;
    target.ll_hetong = null;
    target.ll_start = null;
    target.tv_start = null;
    target.tv_miaoshu = null;
    target.ll_days = null;
    target.tv_days = null;
    target.ll_end = null;
    target.tv_end = null;
    target.tv_starttime = null;
    target.ll_select = null;
    target.tvCoupon = null;
    target.llCoupon = null;

    // Each anonymous listener holds the final target, so removing them stops the held views from
    // keeping the activity reachable.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlNoaddressView.setOnClickListener(null);
    rlNoaddressView = null;
    llHetongView.setOnClickListener(null);
    llHetongView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
  }
}
