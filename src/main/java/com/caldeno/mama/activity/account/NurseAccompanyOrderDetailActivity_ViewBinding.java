/*
 * Connects a NurseAccompanyOrderDetailActivity to the views of a layout and later detaches them.
 * The constructor looks up each view by resource id under source, checks its class and stores it
 * in the matching field of target. unbind sets every one of those fields back to null and drops
 * the reference to target, so it can succeed only once for each binding.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class NurseAccompanyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private NurseAccompanyOrderDetailActivity target;

  /**
   * Must run on the UI thread. Each lookup is required: if an id is missing under source, or the
   * view found is not of the requested class, findRequiredViewAsType throws and names the field
   * from its description string, so the constructor fails instead of leaving a field null.
   */
  @UiThread
  public NurseAccompanyOrderDetailActivity_ViewBinding(NurseAccompanyOrderDetailActivity target,
      View source) {
    this.target = target;

    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.left_button = Utils.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", TextView.class);
    target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    // ll_goods and rl_shuoming are bound as RelativeLayout, so the views with these ids must be
    // RelativeLayouts or a subclass.
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", RelativeLayout.class);
    target.tv_projectname = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'tv_projectname'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    target.tv_alldays = Utils.findRequiredViewAsType(source, R.id.tv_alldays, "field 'tv_alldays'", TextView.class);
    target.tv_dadianhua = Utils.findRequiredViewAsType(source, R.id.tv_dadianhua, "field 'tv_dadianhua'", TextView.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.tv_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    target.rl_shuoming = Utils.findRequiredViewAsType(source, R.id.rl_shuoming, "field 'rl_shuoming'", RelativeLayout.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseAccompanyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a second call hits the IllegalStateException
    // above instead of nulling the fields again.
    this.target = null;

    // After this point the activity's view fields read as null, so activity code touching them
    // after unbind will fail.
    target.myTitleView = null;
    target.left_button = null;
    target.right_button = null;
    target.tv_status = null;
    target.tv_desr = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_adress = null;
    target.tv_idcard = null;
    target.ll_goods = null;
    target.tv_projectname = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_heji = null;
    target.tv_alldays = null;
    target.tv_dadianhua = null;
    target.tv_kefu = null;
    target.tv_bianhao = null;
    target.tv_shijian = null;
    target.rl_shuoming = null;
    target.tv_shuoming = null;
  }
}
