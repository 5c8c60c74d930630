/*
 * Looks up twenty views in the inflated fragment layout, stores each in a field of
 * VipHomeFragment, and wires five of them to the fragment's single click handler. The constructor
 * must run before any of those fields is read. Unbind must run once, when the view goes away, and
 * undoes both the fields and the listeners. Between the two calls the binder keeps only the target
 * reference and the array of clicked views.
 */
package com.caldeno.mama.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.ObservableScrollView;
import com.caldeno.mama.view.looper.MyCycleViewPager;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife.bind(this, view) builds this binder. The integral, level, welfare, sign-in and
 * integral-banner views forward their clicks to target.onViewClicked.
 */
public class VipHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null here marks this binder as
   * already unbound.
   */
  private VipHomeFragment target;

  /** The clicked views, kept so unbind can detach their listeners. */
  private View[] clickViews;

  /**
   * Each lookup throws IllegalStateException, with the quoted text as the field's description, if
   * the id is missing from source or the view is not of the class given. Every view here is
   * therefore required, and a layout without one fails at bind time, not later on first use.
   */
  @UiThread
  public VipHomeFragment_ViewBinding(final VipHomeFragment target, View source) {
    this.target = target;

    target.mIvVipBannerSingleImage = Utils.findRequiredViewAsType(source, R.id.mIvVipBannerSingleImage, "field 'mIvVipBannerSingleImage'", SimpleDraweeView.class);
    // Descriptions that also name method 'onViewClicked' mark the five views that get a click
    // listener below. The text only feeds error messages; the wiring itself is the array that
    // follows.
    target.mIvIntegralImageBanner = Utils.findRequiredViewAsType(source, R.id.mIvIntegralImageBanner, "field 'mIvIntegralImageBanner' and method 'onViewClicked'", SimpleDraweeView.class);
    target.mIvSignButton = Utils.findRequiredViewAsType(source, R.id.mIvSignButton, "field 'mIvSignButton' and method 'onViewClicked'", ImageView.class);
    target.mIvBlurBg = Utils.findRequiredViewAsType(source, R.id.mIvBlurBg, "field 'mIvBlurBg'", ImageView.class);
    target.mIvVipToolbarQuestion = Utils.findRequiredViewAsType(source, R.id.mIvVipToolbarQuestion, "field 'mIvVipToolbarQuestion'", ImageView.class);
    target.mRlVipHomeToolbar = Utils.findRequiredViewAsType(source, R.id.mRlVipHomeToolbar, "field 'mRlVipHomeToolbar'", RelativeLayout.class);
    target.mTxtVipMyWelfare = Utils.findRequiredViewAsType(source, R.id.mTxtVipMyWelfare, "field 'mTxtVipMyWelfare' and method 'onViewClicked'", TextView.class);
    target.mSvVip = Utils.findRequiredViewAsType(source, R.id.mSvVip, "field 'mSvVip'", ObservableScrollView.class);
    target.mRlScrollHeight = Utils.findRequiredViewAsType(source, R.id.mRlScrollHeight, "field 'mRlScrollHeight'", RelativeLayout.class);
    target.mTxtVipTitle = Utils.findRequiredViewAsType(source, R.id.mTxtVipTitle, "field 'mTxtVipTitle'", TextView.class);
    target.mIvVipAvatar = Utils.findRequiredViewAsType(source, R.id.mIvVipAvatar, "field 'mIvVipAvatar'", SimpleDraweeView.class);
    target.mTxtVipLevel = Utils.findRequiredViewAsType(source, R.id.mTxtVipLevel, "field 'mTxtVipLevel'", TextView.class);
    target.mTxtVipIntegral = Utils.findRequiredViewAsType(source, R.id.mTxtVipIntegral, "field 'mTxtVipIntegral' and method 'onViewClicked'", TextView.class);
    target.mVpAds = Utils.findRequiredViewAsType(source, R.id.mVpAds, "field 'mVpAds'", MyCycleViewPager.class);
    target.mRvVipPersonal = Utils.findRequiredViewAsType(source, R.id.mRvVipPersonal, "field 'mRvVipPersonal'", RecyclerView.class);
    target.mRvVipCoupon = Utils.findRequiredViewAsType(source, R.id.mRvVipCoupon, "field 'mRvVipCoupon'", MyListview.class);
    target.mSwlVipHome = Utils.findRequiredViewAsType(source, R.id.mSwlVipHome, "field 'mSwlVipHome'", SwipeRefreshLayout.class);
    target.mLlCouponPh = Utils.findRequiredViewAsType(source, R.id.mLlCouponPh, "field 'mLlCouponPh'", LinearLayout.class);
    target.mLlVipLv = Utils.findRequiredViewAsType(source, R.id.mLlVipLv, "field 'mLlVipLv' and method 'onViewClicked'", LinearLayout.class);
    target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'tvLayout'", TextView.class);

    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread.
    clickViews = new View[] {target.mTxtVipIntegral, target.mLlVipLv, target.mTxtVipMyWelfare,
        target.mIvSignButton, target.mIvIntegralImageBanner};
    // All five views share one forwarding listener type, so onViewClicked receives the clicked
    // View and must tell the views apart itself, for example by id. ButterKnife keeps the
    // debouncing flag static and shared by every such listener, so a click on one view also blocks
    // the other four until the reset.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VipHomeFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind sees null and throws instead of nulling
    // the fields again.
    this.target = null;

    target.mIvVipBannerSingleImage = null;
    target.mIvIntegralImageBanner = null;
    target.mIvSignButton = null;
    target.mIvBlurBg = null;
    target.mIvVipToolbarQuestion = null;
    target.mRlVipHomeToolbar = null;
    target.mTxtVipMyWelfare = null;
    target.mSvVip = null;
    target.mRlScrollHeight = null;
    target.mTxtVipTitle = null;
    target.mIvVipAvatar = null;
    target.mTxtVipLevel = null;
    target.mTxtVipIntegral = null;
    target.mVpAds = null;
    target.mRvVipPersonal = null;
    target.mRvVipCoupon = null;
    target.mSwlVipHome = null;
    target.mLlCouponPh = null;
    target.mLlVipLv = null;
    target.tvLayout = null;

    // Uses the binder's own array rather than the target's fields, because those fields were just
    // set to null and could no longer reach the views whose listeners must be removed.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
