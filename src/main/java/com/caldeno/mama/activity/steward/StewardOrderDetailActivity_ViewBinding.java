/*
 * Wires the views of an order detail layout into fields of a StewardOrderDetailActivity and later
 * clears them. The constructor looks up each view by resource id inside the given root view and
 * assigns it straight to the activity's field. Those fields must therefore be at least
 * package-visible, and the layout must contain every id listed. unbind reverses this: it drops the
 * held activity and sets each of those fields back to null, after which this binding cannot be
 * used again. Only field references are set here; no click or other listeners are attached.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.MyTitleView;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view reference through
 * one unbind call.
 */
public class StewardOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set from construction until unbind, and null afterwards
   * marks this binding as spent.
   */
  private StewardOrderDetailActivity target;

  /**
   * Must run on the main thread because it reads the view tree under source, normally the
   * activity's content root.
   */
  @UiThread
  public StewardOrderDetailActivity_ViewBinding(StewardOrderDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, quoting the field
    // description, if the id is absent from source or the view found is not of the given class. A
    // layout missing any of these ids therefore fails here at bind time, instead of later through
    // a null field.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.tvLeft1 = Utils.findRequiredViewAsType(source, R.id.tvLeft1, "field 'tvLeft1'", TextView.class);
    target.btnOrderLeft = Utils.findRequiredViewAsType(source, R.id.btnOrderLeft, "field 'btnOrderLeft'", TextView.class);
    target.btnOrderRight = Utils.findRequiredViewAsType(source, R.id.btnOrderRight, "field 'btnOrderRight'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.ivBottomline = Utils.findRequiredViewAsType(source, R.id.ivBottomline, "field 'ivBottomline'", ImageView.class);
    target.ivStudio = Utils.findRequiredViewAsType(source, R.id.iv_studio, "field 'ivStudio'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tvDesr'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // MyListview and MyScrollView are app widget classes, and the same presence and type check
    // applies to them as to the platform views.
    target.lvTaocan = Utils.findRequiredViewAsType(source, R.id.lvTaocan, "field 'lvTaocan'", MyListview.class);
    target.tvcard = Utils.findRequiredViewAsType(source, R.id.tvcard, "field 'tvcard'", TextView.class);
    target.llcard = Utils.findRequiredViewAsType(source, R.id.llcard, "field 'llcard'", LinearLayout.class);
    target.tvOrderZongjia = Utils.findRequiredViewAsType(source, R.id.tvOrderZongjia, "field 'tvOrderZongjia'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tvAllprice, "field 'tvAllprice'", TextView.class);
    target.tvDadianhua = Utils.findRequiredViewAsType(source, R.id.tv_dadianhua, "field 'tvDadianhua'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.msvDetail = Utils.findRequiredViewAsType(source, R.id.msvDetail, "field 'msvDetail'", MyScrollView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.llServiceTime = Utils.findRequiredViewAsType(source, R.id.llServiceTime, "field 'llServiceTime'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.rlForm = Utils.findRequiredViewAsType(source, R.id.rlForm, "field 'rlForm'", RelativeLayout.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, so every field
   * still gets cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StewardOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity is kept in a local so its fields can still be cleared after this binding has
    // let go of it.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view hierarchy once that
    // hierarchy is torn down.
    target.mtvTitle = null;
    target.tvLeft1 = null;
    target.btnOrderLeft = null;
    target.btnOrderRight = null;
    target.llBottom = null;
    target.ivBottomline = null;
    target.ivStudio = null;
    target.tvStatus = null;
    target.tvDesr = null;
    target.ivName = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.tvIdcard = null;
    target.rlAddress = null;
    target.lvTaocan = null;
    target.tvcard = null;
    target.llcard = null;
    target.tvOrderZongjia = null;
    target.tvAllprice = null;
    target.tvDadianhua = null;
    target.tvBianhao = null;
    target.tvShijian = null;
    target.msvDetail = null;
    target.tvInformation = null;
    target.tvServiceTime = null;
    target.llServiceTime = null;
    target.tvPayPrice = null;
    target.rlForm = null;
  }
}
