/*
 * Connects AddOrderSelectCouponActivity's annotated fields to the views of its layout and routes
 * taps on tvContent to onViewClicked. The constructor does every lookup once and fails on any
 * missing id. unbind reverses this by nulling the fields and detaching the one click listener, and
 * it may run only once per binding.
 */
package com.caldeno.mama.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class AddOrderSelectCouponActivity_ViewBinding implements Unbinder {
  private AddOrderSelectCouponActivity target;

  /**
   * Held only so unbind can remove the click listener attached to it.
   */
  private View tvContentView;

  @UiThread
  public AddOrderSelectCouponActivity_ViewBinding(final AddOrderSelectCouponActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // tvContent is fetched as a plain view first because the same view serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tvContent, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so a
    // quick double tap does not send two redemption requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llConvert = Utils.findRequiredViewAsType(source, R.id.llConvert, "field 'llConvert'", LinearLayout.class);
    target.mlvCoupon = Utils.findRequiredViewAsType(source, R.id.mlvCoupon, "field 'mlvCoupon'", MyListview.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.llComboName = Utils.findRequiredViewAsType(source, R.id.llComboName, "field 'llComboName'", LinearLayout.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderSelectCouponActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.etContent = null;
    target.tvContent = null;
    target.llConvert = null;
    target.mlvCoupon = null;
    target.tvBottom = null;
    target.llComboName = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;

    // Removing the listener drops its reference to the activity, so the view no longer calls into
    // it.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
  }
}
