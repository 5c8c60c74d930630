/*
 * Connects each @BindView field of ServerOrderRefundDetailActivity to its view. The constructor
 * looks up every id in the source view and assigns the result, cast to the declared type, to the
 * activity's field. unbind then sets all those fields back to null. The two calls go in that
 * order, and unbind works only once per binding.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class ServerOrderRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; null here means the bindings have already been cleared.
   */
  private ServerOrderRefundDetailActivity target;

  @UiThread
  public ServerOrderRefundDetailActivity_ViewBinding(ServerOrderRefundDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class. The quoted text names the field in that error.
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.iv_reson = Utils.findRequiredViewAsType(source, R.id.iv_reson, "field 'iv_reson'", TextView.class);
    target.iv_middle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'iv_middle'", TextView.class);
    target.iv_typeright = Utils.findRequiredViewAsType(source, R.id.iv_typeright, "field 'iv_typeright'", TextView.class);
    target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tv_reson'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // The field is named tvRight but bound to the id tv_typeright, so the field name and the id
    // differ here.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_typeright, "field 'tvRight'", TextView.class);
    target.line_left = Utils.findRequiredViewAsType(source, R.id.line_left, "field 'line_left'", ImageView.class);
    target.line_right = Utils.findRequiredViewAsType(source, R.id.line_right, "field 'line_right'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_shangliuyan = Utils.findRequiredViewAsType(source, R.id.tv_shangliuyan, "field 'tv_shangliuyan'", TextView.class);
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
    target.tv_creattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tv_creattime'", TextView.class);
    target.tv_realreason = Utils.findRequiredViewAsType(source, R.id.tv_realreason, "field 'tv_realreason'", TextView.class);
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.mgv_imgs = Utils.findRequiredViewAsType(source, R.id.mgv_imgs, "field 'mgv_imgs'", MyGridView.class);
    target.ll_liuyan = Utils.findRequiredViewAsType(source, R.id.ll_liuyan, "field 'll_liuyan'", LinearLayout.class);
    target.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", LinearLayout.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderRefundDetailActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding counts as cleared before any field is
    // touched.
    this.target = null;

    // After these assignments, any use of these fields in the activity throws a
    // NullPointerException.
    target.myTitleView = null;
    target.iv_reson = null;
    target.iv_middle = null;
    target.iv_typeright = null;
    target.tv_reson = null;
    target.tv_middle = null;
    target.tvRight = null;
    target.line_left = null;
    target.line_right = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv_shangliuyan = null;
    target.tv_zhuangtai = null;
    target.tv_creattime = null;
    target.tv_realreason = null;
    target.tv_jine = null;
    target.tv_shuoming = null;
    target.tv_pingjia = null;
    target.mgv_imgs = null;
    target.ll_liuyan = null;
    target.kefu = null;
    target.store = null;
  }
}
