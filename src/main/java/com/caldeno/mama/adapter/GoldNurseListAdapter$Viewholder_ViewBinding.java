/*
 * Connects a GoldNurseListAdapter.Viewholder's view fields to the child views of an inflated list
 * item, and disconnects them again. The constructor finds each view by id inside the source view
 * and stores it in the matching holder field. unbind later sets every one of those fields to null.
 * Each binding can be cleared once; a second unbind call finds the target already gone and throws.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoldNurseListAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled in; it becomes null once unbind has run, and unbind
   * uses that to detect a repeat call.
   */
  private GoldNurseListAdapter.Viewholder target;

  @UiThread
  public GoldNurseListAdapter$Viewholder_ViewBinding(GoldNurseListAdapter.Viewholder target, View source) {
    this.target = target;

    // rl_yuesao is declared as a plain View, so it is looked up without a type check. Every lookup
    // below also casts to the given class. A missing id or a wrong view type fails here with an
    // exception that names the field in the quoted string.
    target.rl_yuesao = Utils.findRequiredView(source, R.id.rl_yuesao, "field 'rl_yuesao'");
    target.ll_yuyue = Utils.findRequiredViewAsType(source, R.id.ll_yuyue, "field 'll_yuyue'", LinearLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.iv_yuyue = Utils.findRequiredViewAsType(source, R.id.iv_yuyue, "field 'iv_yuyue'", SimpleDraweeView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_newprice = Utils.findRequiredViewAsType(source, R.id.tv_newprice, "field 'tv_newprice'", TextView.class);
    target.tv_commcount = Utils.findRequiredViewAsType(source, R.id.tv_commcount, "field 'tv_commcount'", TextView.class);
    target.tv_postcount = Utils.findRequiredViewAsType(source, R.id.tv_postcount, "field 'tv_postcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldNurseListAdapter.Viewholder target = this.target;
    // A second unbind on the same binding ends here, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops holding on to
    // the holder.
    this.target = null;

    target.rl_yuesao = null;
    target.ll_yuyue = null;
    target.rl_all = null;
    target.sdv_img = null;
    target.iv_yuyue = null;
    target.tv_grade = null;
    target.tv_name = null;
    target.tv_hometown = null;
    target.tv_age = null;
    target.tv_newprice = null;
    target.tv_commcount = null;
    target.tv_postcount = null;
  }
}
