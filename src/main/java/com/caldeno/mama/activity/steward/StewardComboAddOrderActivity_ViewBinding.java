/*
 * Connects the order activity's annotated fields to views in its layout and routes clicks on six
 * of those views to onViewClicked. The constructor looks up each id in the given root view and
 * casts it to the field's type; each clickable view is also kept in a field here so unbind can
 * remove its listener after the activity's fields are nulled. unbind clears both and may be called
 * once; a second call throws.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardComboAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StewardComboAddOrderActivity target;

  /**
   * Stored separately from target.tvNext because unbind nulls the activity's fields before it
   * removes listeners; the other five view fields exist for the same reason.
   */
  private View viewTvNext;

  private View viewRlAddress;

  private View viewRlNoaddress;

  private View viewLlStewardTime;

  private View viewLlStewardCoupon;

  private View viewLlStewardDemand;

  /**
   * Each lookup passes a description naming the field, and for clickable views the method, which
   * ButterKnife uses in its error when the id is missing from source, so every listed id must
   * exist in the layout.
   */
  @UiThread
  public StewardComboAddOrderActivity_ViewBinding(final StewardComboAddOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", MyTitleView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tvMiaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // Lookup and cast are split for clickable views so the raw view can be stored and given a
    // listener before it is cast into the activity's field.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap on
    // the next button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNoaddress, "field 'rlNoaddress' and method 'onViewClicked'");
    target.rlNoaddress = Utils.castView(view, R.id.rlNoaddress, "field 'rlNoaddress'", RelativeLayout.class);
    viewRlNoaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivline3 = Utils.findRequiredViewAsType(source, R.id.ivline3, "field 'ivline3'", ImageView.class);
    target.tvStewardTime = Utils.findRequiredViewAsType(source, R.id.tvStewardTime, "field 'tvStewardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStewardTime, "field 'llStewardTime' and method 'onViewClicked'");
    target.llStewardTime = Utils.castView(view, R.id.llStewardTime, "field 'llStewardTime'", LinearLayout.class);
    viewLlStewardTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivline4 = Utils.findRequiredViewAsType(source, R.id.ivline4, "field 'ivline4'", ImageView.class);
    target.tvStewardCoupon = Utils.findRequiredViewAsType(source, R.id.tvStewardCoupon, "field 'tvStewardCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStewardCoupon, "field 'llStewardCoupon' and method 'onViewClicked'");
    target.llStewardCoupon = Utils.castView(view, R.id.llStewardCoupon, "field 'llStewardCoupon'", LinearLayout.class);
    viewLlStewardCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivline5 = Utils.findRequiredViewAsType(source, R.id.ivline5, "field 'ivline5'", ImageView.class);
    target.tvStewardDemand = Utils.findRequiredViewAsType(source, R.id.tvStewardDemand, "field 'tvStewardDemand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStewardDemand, "field 'llStewardDemand' and method 'onViewClicked'");
    target.llStewardDemand = Utils.castView(view, R.id.llStewardDemand, "field 'llStewardDemand'", LinearLayout.class);
    viewLlStewardDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tvTishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardComboAddOrderActivity target = this.target;
    // Throws on a second call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvMiaoshu = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.llBottom = null;
    target.ivName = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.rlAddress = null;
    target.rlNoaddress = null;
    target.ivline3 = null;
    target.tvStewardTime = null;
    target.llStewardTime = null;
    target.ivline4 = null;
    target.tvStewardCoupon = null;
    target.llStewardCoupon = null;
    target.ivline5 = null;
    target.tvStewardDemand = null;
    target.llStewardDemand = null;
    target.tvTishi = null;

    // Removing the listeners drops the references from the views back to the activity held by the
    // anonymous listener classes.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlNoaddress.setOnClickListener(null);
    viewRlNoaddress = null;
    viewLlStewardTime.setOnClickListener(null);
    viewLlStewardTime = null;
    viewLlStewardCoupon.setOnClickListener(null);
    viewLlStewardCoupon = null;
    viewLlStewardDemand.setOnClickListener(null);
    viewLlStewardDemand = null;
  }
}
