/*
 * Connects the nine view fields of a CommunityTarentoAdapter.ViewHolder to child views of one
 * inflated row, and later detaches them. The constructor looks up each id in the source view
 * through Utils.findRequiredViewAsType, which throws with the quoted field text if a required view
 * is absent. unbind is the matching teardown and may run only once.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityTarentoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which is how a repeated unbind is detected.
   */
  private CommunityTarentoAdapter.ViewHolder target;

  @UiThread
  public CommunityTarentoAdapter$ViewHolder_ViewBinding(CommunityTarentoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", ImageView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.ll_mycircle = Utils.findRequiredViewAsType(source, R.id.ll_mycircle, "field 'll_mycircle'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.hsv_attention = Utils.findRequiredViewAsType(source, R.id.hsv_attention, "field 'hsv_attention'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTarentoAdapter.ViewHolder target = this.target;
    // A second unbind call lands here and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row views be collected even if the holder outlives
    // them.
    target.sdv_img = null;
    target.tv_name = null;
    target.iv_grade = null;
    target.tv_guanzhu = null;
    target.tv_status = null;
    target.iv_img = null;
    target.ll_mycircle = null;
    target.ll_all = null;
    target.hsv_attention = null;
  }
}
