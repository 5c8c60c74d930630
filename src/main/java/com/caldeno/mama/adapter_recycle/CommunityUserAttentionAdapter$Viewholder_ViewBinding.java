/*
 * Fills the seven view fields of CommunityUserAttentionAdapter.Viewholder from a row view, and
 * unbind sets them all back to null. iv_img is bound as a SimpleDraweeView, not a plain ImageView,
 * so the badge can load a remote image. Each lookup fails at once if its id is missing or has
 * another type, and the error message names the field.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityUserAttentionAdapter$Viewholder_ViewBinding implements Unbinder {
  private CommunityUserAttentionAdapter.Viewholder target;

  @UiThread
  public CommunityUserAttentionAdapter$Viewholder_ViewBinding(
      CommunityUserAttentionAdapter.Viewholder target, View source) {
    this.target = target;

    // Each call throws if the id is absent or cannot be cast to the given class, so a layout
    // change shows up when the holder is built.
    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.ll_userattention = Utils.findRequiredViewAsType(source, R.id.ll_userattention, "field 'll_userattention'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityUserAttentionAdapter.Viewholder target = this.target;
    // target is set to null on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_img = null;
    target.iv_img = null;
    target.tv_name = null;
    target.iv_grade = null;
    target.tv_status = null;
    target.tv_guanzhu = null;
    target.ll_userattention = null;
  }
}
