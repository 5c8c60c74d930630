/*
 * Assigns each view field of a BabyInfoActivity from a root view and clears those fields again.
 * The constructor finds every view by id and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or of another type, so the layout must
 * contain all fifteen ids. unbind nulls the same fields and drops the target, so it can run once
 * per binding.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null value is what makes a second unbind fail.
   */
  private BabyInfoActivity target;

  @UiThread
  public BabyInfoActivity_ViewBinding(BabyInfoActivity target, View source) {
    this.target = target;

    target.mTitleBabyInfo = Utils.findRequiredViewAsType(source, R.id.mTitleBabyInfo, "field 'mTitleBabyInfo'", MyTitleView.class);
    target.mIvBabyAvatar = Utils.findRequiredViewAsType(source, R.id.mIvBabyAvatar, "field 'mIvBabyAvatar'", SimpleDraweeView.class);
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.mRlBabyAvatarClick = Utils.findRequiredViewAsType(source, R.id.mRlBabyAvatarClick, "field 'mRlBabyAvatarClick'", RelativeLayout.class);
    target.mTxtBabyName = Utils.findRequiredViewAsType(source, R.id.mTxtBabyName, "field 'mTxtBabyName'", EditText.class);
    target.mRlBabyNameClick = Utils.findRequiredViewAsType(source, R.id.mRlBabyNameClick, "field 'mRlBabyNameClick'", RelativeLayout.class);
    target.mTxtBabyGender = Utils.findRequiredViewAsType(source, R.id.mTxtBabyGender, "field 'mTxtBabyGender'", TextView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.mRlBabySexClick = Utils.findRequiredViewAsType(source, R.id.mRlBabySexClick, "field 'mRlBabySexClick'", RelativeLayout.class);
    target.mTxtBabyBirthday = Utils.findRequiredViewAsType(source, R.id.mTxtBabyBirthday, "field 'mTxtBabyBirthday'", TextView.class);
    target.ivImage4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'ivImage4'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.mRlBabyBirthdayClick = Utils.findRequiredViewAsType(source, R.id.mRlBabyBirthdayClick, "field 'mRlBabyBirthdayClick'", RelativeLayout.class);
    target.mTxtBabyDeleteClick = Utils.findRequiredViewAsType(source, R.id.mTxtBabyDeleteClick, "field 'mTxtBabyDeleteClick'", TextView.class);
    target.mTxtBabyNameView = Utils.findRequiredViewAsType(source, R.id.mTxtBabyNameView, "field 'mTxtBabyNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields of an already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBabyInfo = null;
    target.mIvBabyAvatar = null;
    target.ivImage1 = null;
    target.mRlBabyAvatarClick = null;
    target.mTxtBabyName = null;
    target.mRlBabyNameClick = null;
    target.mTxtBabyGender = null;
    target.ivImage3 = null;
    target.mRlBabySexClick = null;
    target.mTxtBabyBirthday = null;
    target.ivImage4 = null;
    target.rlAll = null;
    target.mRlBabyBirthdayClick = null;
    target.mTxtBabyDeleteClick = null;
    target.mTxtBabyNameView = null;
  }
}
