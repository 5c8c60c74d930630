/*
 * Connects the seven view fields of a CommunityUserVisitorAdapter.Viewholder to child views of one
 * visitor row and detaches them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * so a row layout missing any of these ids fails in the constructor rather than at first use.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityUserVisitorAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; nulling it is what makes a second unbind
   * throw.
   */
  private CommunityUserVisitorAdapter.Viewholder target;

  @UiThread
  public CommunityUserVisitorAdapter$Viewholder_ViewBinding(CommunityUserVisitorAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", ImageView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.ll_userattention = Utils.findRequiredViewAsType(source, R.id.ll_userattention, "field 'll_userattention'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityUserVisitorAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared on the holder taken before the reference was dropped, which releases
    // every bound view.
    target.iv_img = null;
    target.sdv_img = null;
    target.tv_name = null;
    target.tv_time = null;
    target.iv_grade = null;
    target.tv_guanzhu = null;
    target.ll_userattention = null;
  }
}
