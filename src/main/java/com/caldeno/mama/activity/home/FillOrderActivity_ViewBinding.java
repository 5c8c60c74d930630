/*
 * Binds the order-form views of FillOrderActivity to its fields and clears them again, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id in the given
 * root view and assigns it to the activity's field. unbind() releases the references and may run
 * only once per binding.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 预订单
 */

public class FillOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind(); a null value marks the binding as already cleared.
     */
    private FillOrderActivity activity;

    @UiThread
    public FillOrderActivity_ViewBinding(FillOrderActivity fillOrderActivity, View view) {
        this.activity = fillOrderActivity;
        this.activity.mMyTitleView = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
        this.activity.mSdvAvatar = Utils.findRequiredViewAsType(view, R.id.sdv_avatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
        this.activity.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        this.activity.mTvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        this.activity.mEtName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'mEtName'", EditText.class);
        this.activity.mEtIDCard = Utils.findRequiredViewAsType(view, R.id.et_idcard, "field 'mEtIDCard'", EditText.class);
        this.activity.mEtPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        this.activity.mTvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        this.activity.mTvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        this.activity.mEtLocation = Utils.findRequiredViewAsType(view, R.id.et_location, "field 'mEtLocation'", EditText.class);
        this.activity.mTvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_totalprice, "field 'mTvTotalPrice'", TextView.class);
        this.activity.mBtnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        this.activity.layout_days = Utils.findRequiredViewAsType(view, R.id.layout_days, "field 'layout_days'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FillOrderActivity fillOrderActivity = this.activity;
        // A second call finds activity already null and throws instead of silently doing nothing.
        if (fillOrderActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The back-reference is dropped before the fields are nulled, so the binding no longer
        // holds the activity even though every field is still reset below.
        this.activity = null;
        fillOrderActivity.mMyTitleView = null;
        fillOrderActivity.mSdvAvatar = null;
        fillOrderActivity.mTvName = null;
        fillOrderActivity.mTvPrice = null;
        fillOrderActivity.mEtName = null;
        fillOrderActivity.mEtIDCard = null;
        fillOrderActivity.mEtPhone = null;
        fillOrderActivity.mTvStartTime = null;
        fillOrderActivity.mTvDuration = null;
        fillOrderActivity.mEtLocation = null;
        fillOrderActivity.mTvTotalPrice = null;
        fillOrderActivity.mBtnSubmit = null;
        fillOrderActivity.layout_days = null;
    }
}
