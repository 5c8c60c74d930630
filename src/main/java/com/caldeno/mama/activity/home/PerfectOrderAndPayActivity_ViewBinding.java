/*
 * Finds each view the activity needs by id in the given root view and stores it in the matching
 * field, failing with the field's name when a required view is missing or has the wrong type.
 * unbind later clears the same seventeen fields so that the views are no longer held, and it may
 * run only once per binding.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Keeps a reference to the activity only between construction and unbind.
 */
public class PerfectOrderAndPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks this binding as cleared.
   */
  private PerfectOrderAndPayActivity target;

  @UiThread
  public PerfectOrderAndPayActivity_ViewBinding(PerfectOrderAndPayActivity target, View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.mSdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mFlDuration = Utils.findRequiredViewAsType(source, R.id.fl_duration, "field 'mFlDuration'", FrameLayout.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mFlContract = Utils.findRequiredViewAsType(source, R.id.fl_contract, "field 'mFlContract'", FrameLayout.class);
    target.mFlBeidiao = Utils.findRequiredViewAsType(source, R.id.fl_beidiao, "field 'mFlBeidiao'", FrameLayout.class);
    target.mIvBeidiao = Utils.findRequiredViewAsType(source, R.id.iv_beidiao, "field 'mIvBeidiao'", ImageView.class);
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mTvXieYi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mTvXieYi'", TextView.class);
    target.ll_baoxian = Utils.findRequiredViewAsType(source, R.id.ll_baoxian, "field 'll_baoxian'", MyListview.class);
    target.ll_baozhang = Utils.findRequiredViewAsType(source, R.id.ll_baozhang, "field 'll_baozhang'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectOrderAndPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call fails at the
    // check above.
    this.target = null;

    target.mMyTitleView = null;
    target.mSdvAvatar = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvStartTime = null;
    target.mFlDuration = null;
    target.mTvDuration = null;
    target.mTvTotalPrice = null;
    target.mTvLocation = null;
    target.mFlContract = null;
    target.mFlBeidiao = null;
    target.mIvBeidiao = null;
    target.mTvPayNum = null;
    target.mBtnSubmit = null;
    target.mTvXieYi = null;
    target.ll_baoxian = null;
    target.ll_baozhang = null;
  }
}
