/*
 * Binds the order detail layout's views into a StewardOrderDetailMonthlyFragment and clears them
 * on unbind. Every id must be present in source with the named type, or binding fails at once with
 * an IllegalStateException. Only the tv_dadianhua view gets a click listener. It calls the
 * fragment's no-argument onViewClicked, so that method needs no view to tell clicks apart. That
 * view is kept in dadianhuaView so unbind can detach its listener after nulling the fragment's
 * fields.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.MyTitleView;

public class StewardOrderDetailMonthlyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private StewardOrderDetailMonthlyFragment target;

  /**
   * Kept apart from the fragment's tvDadianhua field because unbind nulls that field before it
   * removes the listener.
   */
  private View dadianhuaView;

  /**
   * source is the root view inflated for the fragment, and this must run on the main thread while
   * that tree exists.
   */
  @UiThread
  public StewardOrderDetailMonthlyFragment_ViewBinding(
      final StewardOrderDetailMonthlyFragment target, View source) {
    this.target = target;

    // Used only for the one view that needs both a field and a listener.
    View view;
    // These lookups read the same ids as StewardOrderDetailActivity_ViewBinding, so the fragment's
    // layout must share them. Any missing id throws here.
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
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tvInformation, "field 'tvInformation'", TextView.class);
    target.lvTaocan = Utils.findRequiredViewAsType(source, R.id.lvTaocan, "field 'lvTaocan'", MyListview.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
    target.llServiceTime = Utils.findRequiredViewAsType(source, R.id.llServiceTime, "field 'llServiceTime'", LinearLayout.class);
    target.tvcard = Utils.findRequiredViewAsType(source, R.id.tvcard, "field 'tvcard'", TextView.class);
    target.llcard = Utils.findRequiredViewAsType(source, R.id.llcard, "field 'llcard'", LinearLayout.class);
    target.tvOrderZongjia = Utils.findRequiredViewAsType(source, R.id.tvOrderZongjia, "field 'tvOrderZongjia'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tvAllprice, "field 'tvAllprice'", TextView.class);
    // findRequiredView and castView are split so the same view can be both stored and given a
    // listener; a wrong type still throws with the field description.
    view = Utils.findRequiredView(source, R.id.tv_dadianhua, "field 'tvDadianhua' and method 'onViewClicked'");
    target.tvDadianhua = Utils.castView(view, R.id.tv_dadianhua, "field 'tvDadianhua'", TextView.class);
    dadianhuaView = view;
    // The debounce drops a second tap that lands while an earlier debounced click is pending, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.msvDetail = Utils.findRequiredViewAsType(source, R.id.msvDetail, "field 'msvDetail'", MyScrollView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.rlForm = Utils.findRequiredViewAsType(source, R.id.rlForm, "field 'rlForm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderDetailMonthlyFragment target = this.target;
    // Calling unbind a second time throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment, while the local copy
    // is still used for the clearing below.
    this.target = null;

    // A fragment's views can be destroyed while the fragment itself survives, so clearing these
    // fields drops references to a view tree that is no longer shown.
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
    target.tvInformation = null;
    target.lvTaocan = null;
    target.tvServiceTime = null;
    target.llServiceTime = null;
    target.tvcard = null;
    target.llcard = null;
    target.tvOrderZongjia = null;
    target.tvAllprice = null;
    target.tvDadianhua = null;
    target.tvBianhao = null;
    target.tvShijian = null;
    target.msvDetail = null;
    target.tvPayPrice = null;
    target.rlForm = null;

    // After this the view no longer forwards taps to the fragment.
    dadianhuaView.setOnClickListener(null);
    dadianhuaView = null;
  }
}
