/*
 * Binds the nine views of a nurse list row into NurseListAdapter.Viewholder and releases them
 * again. The constructor fills every holder field from the inflated row, and unbind clears those
 * fields. The holder's own ButterKnife.bind call creates this binding, and unbind may run only
 * once.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NurseListAdapter$Viewholder_ViewBinding implements Unbinder {
  private NurseListAdapter.Viewholder target;

  /**
   * Each lookup searches source by id and casts the view to the given class. ButterKnife's
   * findRequiredViewAsType throws if the id is absent and puts the quoted field description in the
   * message, so the row layout must contain all nine ids.
   */
  @UiThread
  public NurseListAdapter$Viewholder_ViewBinding(NurseListAdapter.Viewholder target, View source) {
    this.target = target;

    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_newprice = Utils.findRequiredViewAsType(source, R.id.tv_newprice, "field 'tv_newprice'", TextView.class);
    target.tv_commcount = Utils.findRequiredViewAsType(source, R.id.tv_commcount, "field 'tv_commcount'", TextView.class);
    target.tv_postcount = Utils.findRequiredViewAsType(source, R.id.tv_postcount, "field 'tv_postcount'", TextView.class);
  }

  /**
   * The method nulls target before it clears the fields, so a second call fails the check and
   * throws instead of clearing twice. Afterwards the holder keeps no view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    NurseListAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all = null;
    target.sdv_img = null;
    target.tv_grade = null;
    target.tv_name = null;
    target.tv_hometown = null;
    target.tv_age = null;
    target.tv_newprice = null;
    target.tv_commcount = null;
    target.tv_postcount = null;
  }
}
