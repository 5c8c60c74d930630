/*
 * Looks up the views of a nurse-finding home screen inside a root view and stores them in the
 * activity's fields. Clicks on eight of them (the search bar, six LinearLayout entries and the
 * nurse detail panel) all go to the activity's single onViewClicked method. The constructor does
 * all binding at once and must run before the activity touches those fields. unbind reverses it:
 * it drops the target, nulls every bound field and then detaches the eight listeners, and a second
 * call throws IllegalStateException.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.FlowIndicator;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Holds the bound activity plus a private copy of each clickable view; unbind uses those copies
 * later to remove the listeners.
 */
public class FindNurseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind sets it to null and uses that null
   * to reject a repeated call.
   */
  private FindNurseActivity target;

  /**
   * This field and the seven below hold the same view objects as the activity's matching fields.
   * They are kept here because unbind nulls the activity's fields before it clears the listeners,
   * so it cannot reach the views through them.
   */
  private View viewLlSearch;

  private View viewYuesao;

  private View viewYuyingshi;

  private View viewCuirushi;

  private View viewDuanqihuli;

  private View viewJinpai;

  private View viewKuaisuyuyue;

  private View viewNurseDetail;

  /**
   * Each lookup in source is required: a missing id fails at once instead of leaving a null field,
   * and the quoted description names the field and method in that failure.
   */
  @UiThread
  public FindNurseActivity_ViewBinding(FindNurseActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up as plain View first and cast second, because the uncast
    // reference is the one stored for unbind and given the listener. The cast checks that the view
    // really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views end in this same call, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use the combined lookup-and-cast form and are not tracked in
    // this class.
    target.homeTopVp = Utils.findRequiredViewAsType(source, R.id.home_top_vp, "field 'homeTopVp'", ViewPager.class);
    target.flowIndicator = Utils.findRequiredViewAsType(source, R.id.flowIndicator, "field 'flowIndicator'", FlowIndicator.class);
    target.ivBannerbottom = Utils.findRequiredViewAsType(source, R.id.iv_bannerbottom, "field 'ivBannerbottom'", ImageView.class);
    target.ivYuesao = Utils.findRequiredViewAsType(source, R.id.iv_yuesao, "field 'ivYuesao'", SimpleDraweeView.class);
    target.tvYuesao = Utils.findRequiredViewAsType(source, R.id.tv_yuesao, "field 'tvYuesao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuesao, "field 'yuesao' and method 'onViewClicked'");
    target.yuesao = Utils.castView(view, R.id.yuesao, "field 'yuesao'", LinearLayout.class);
    viewYuesao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivYuyingshi = Utils.findRequiredViewAsType(source, R.id.iv_yuyingshi, "field 'ivYuyingshi'", SimpleDraweeView.class);
    target.tvYuyingshi = Utils.findRequiredViewAsType(source, R.id.tv_yuyingshi, "field 'tvYuyingshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuyingshi, "field 'yuyingshi' and method 'onViewClicked'");
    target.yuyingshi = Utils.castView(view, R.id.yuyingshi, "field 'yuyingshi'", LinearLayout.class);
    viewYuyingshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCuirushi = Utils.findRequiredViewAsType(source, R.id.iv_cuirushi, "field 'ivCuirushi'", SimpleDraweeView.class);
    target.tvCuirushi = Utils.findRequiredViewAsType(source, R.id.tv_cuirushi, "field 'tvCuirushi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cuirushi, "field 'cuirushi' and method 'onViewClicked'");
    target.cuirushi = Utils.castView(view, R.id.cuirushi, "field 'cuirushi'", LinearLayout.class);
    viewCuirushi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDuanqi = Utils.findRequiredViewAsType(source, R.id.iv_duanqi, "field 'ivDuanqi'", SimpleDraweeView.class);
    target.tvDuanqi = Utils.findRequiredViewAsType(source, R.id.tv_duanqi, "field 'tvDuanqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duanqihuli, "field 'duanqihuli' and method 'onViewClicked'");
    target.duanqihuli = Utils.castView(view, R.id.duanqihuli, "field 'duanqihuli'", LinearLayout.class);
    viewDuanqihuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivJinpai = Utils.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'ivJinpai'", SimpleDraweeView.class);
    target.tvJinpai = Utils.findRequiredViewAsType(source, R.id.tv_jinpai, "field 'tvJinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jinpai, "field 'jinpai' and method 'onViewClicked'");
    target.jinpai = Utils.castView(view, R.id.jinpai, "field 'jinpai'", LinearLayout.class);
    viewJinpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKuaisu = Utils.findRequiredViewAsType(source, R.id.iv_kuaisu, "field 'ivKuaisu'", SimpleDraweeView.class);
    target.tvKuaisu = Utils.findRequiredViewAsType(source, R.id.tv_kuaisu, "field 'tvKuaisu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kuaisuyuyue, "field 'kuaisuyuyue' and method 'onViewClicked'");
    target.kuaisuyuyue = Utils.castView(view, R.id.kuaisuyuyue, "field 'kuaisuyuyue'", LinearLayout.class);
    viewKuaisuyuyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhuantimore = Utils.findRequiredViewAsType(source, R.id.ll_zhuantimore, "field 'llZhuantimore'", LinearLayout.class);
    target.llNurse = Utils.findRequiredViewAsType(source, R.id.ll_nurse, "field 'llNurse'", LinearLayout.class);
    // These two are bound as plain View with no type check, so any view type with those ids is
    // accepted.
    target.nurse = Utils.findRequiredView(source, R.id.nurse, "field 'nurse'");
    target.banner = Utils.findRequiredView(source, R.id.banner, "field 'banner'");
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Unlike the other clickable views, the detail panel must be a RelativeLayout, or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.nurse_detail, "field 'nurseDetail' and method 'onViewClicked'");
    target.nurseDetail = Utils.castView(view, R.id.nurse_detail, "field 'nurseDetail'", RelativeLayout.class);
    viewNurseDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToRefreshScrollView.class);
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtv_title, "field 'mtvTitle'", MyTitleView.class);
  }

  /**
   * Call once; afterwards every bound field of the activity is null and none of the eight views
   * calls back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindNurseActivity target = this.target;
    // A second call finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree, so code that reads them
    // afterwards gets null.
    target.llSearch = null;
    target.homeTopVp = null;
    target.flowIndicator = null;
    target.ivBannerbottom = null;
    target.ivYuesao = null;
    target.tvYuesao = null;
    target.yuesao = null;
    target.ivYuyingshi = null;
    target.tvYuyingshi = null;
    target.yuyingshi = null;
    target.ivCuirushi = null;
    target.tvCuirushi = null;
    target.cuirushi = null;
    target.ivDuanqi = null;
    target.tvDuanqi = null;
    target.duanqihuli = null;
    target.ivJinpai = null;
    target.tvJinpai = null;
    target.jinpai = null;
    target.ivKuaisu = null;
    target.tvKuaisu = null;
    target.kuaisuyuyue = null;
    target.llZhuantimore = null;
    target.llNurse = null;
    target.nurse = null;
    target.banner = null;
    target.ivImg = null;
    target.nurseDetail = null;
    target.scrollView = null;
    target.mtvTitle = null;

    // Each anonymous listener captured the activity, so without this a view that outlives unbind
    // would still call onViewClicked on it.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewYuesao.setOnClickListener(null);
    viewYuesao = null;
    viewYuyingshi.setOnClickListener(null);
    viewYuyingshi = null;
    viewCuirushi.setOnClickListener(null);
    viewCuirushi = null;
    viewDuanqihuli.setOnClickListener(null);
    viewDuanqihuli = null;
    viewJinpai.setOnClickListener(null);
    viewJinpai = null;
    viewKuaisuyuyue.setOnClickListener(null);
    viewKuaisuyuyue = null;
    viewNurseDetail.setOnClickListener(null);
    viewNurseDetail = null;
  }
}
