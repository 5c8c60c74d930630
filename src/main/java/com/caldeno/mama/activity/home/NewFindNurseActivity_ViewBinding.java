/*
 * Binds the nurse-finding screen's views from a source view into fields of the
 * NewFindNurseActivity it is given, and routes clicks on the six service entries to that
 * activity's onViewClicked. The constructor does all lookups and listener setup in one pass,
 * keeping the six clickable views in its own fields. unbind reverses the work: it clears every
 * bound field on the target, then detaches and drops the six listeners. After unbind the instance
 * holds no target, so it must be unbound only once.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.FlowIndicator;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class NewFindNurseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; unbind reads it as a marker, and null means the
   * bindings were already cleared.
   */
  private NewFindNurseActivity target;

  /**
   * Each of these six fields holds a view that got a click listener, so unbind can remove that
   * listener even after the target's own field is nulled.
   */
  private View yuesaoView;

  private View yuyingshiView;

  private View cuirushiView;

  private View duanqihuliView;

  private View jinpaiView;

  private View kuaisuyuyueView;

  /**
   * Each required view is looked up by id in source; ButterKnife's findRequiredView fails with an
   * error naming the field when the id is absent, so the layout must hold all these ids.
   */
  @UiThread
  public NewFindNurseActivity_ViewBinding(final NewFindNurseActivity target, View source) {
    this.target = target;

    // Reused for each of the six clickable entries: the untyped view is kept for the listener and
    // the listener field, and a typed copy goes to the target.
    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtv_title, "field 'mtvTitle'", MyTitleView.class);
    target.homeTopVp = Utils.findRequiredViewAsType(source, R.id.home_top_vp, "field 'homeTopVp'", ViewPager.class);
    target.flowIndicator = Utils.findRequiredViewAsType(source, R.id.flowIndicator, "field 'flowIndicator'", FlowIndicator.class);
    target.ivBannerbottom = Utils.findRequiredViewAsType(source, R.id.iv_bannerbottom, "field 'ivBannerbottom'", ImageView.class);
    target.ivYuesao = Utils.findRequiredViewAsType(source, R.id.iv_yuesao, "field 'ivYuesao'", SimpleDraweeView.class);
    target.tvYuesao = Utils.findRequiredViewAsType(source, R.id.tv_yuesao, "field 'tvYuesao'", TextView.class);
    // Found untyped first and cast on the next line, because the same instance is needed both as a
    // LinearLayout on the target and as a plain View here.
    view = Utils.findRequiredView(source, R.id.yuesao, "field 'yuesao' and method 'onViewClicked'");
    target.yuesao = Utils.castView(view, R.id.yuesao, "field 'yuesao'", LinearLayout.class);
    yuesaoView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that come before the previous
    // one has been released, then forwards the clicked view, so onViewClicked must tell the six
    // entries apart by the view's id.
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
    yuyingshiView = view;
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
    cuirushiView = view;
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
    duanqihuliView = view;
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
    jinpaiView = view;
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
    kuaisuyuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLvRecommandNurse = Utils.findRequiredViewAsType(source, R.id.mLvRecommandNurse, "field 'mLvRecommandNurse'", MyListview.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullToRefreshScrollView.class);
    // banner is bound as a plain View with no cast, so its field on the activity takes any view
    // type.
    target.banner = Utils.findRequiredView(source, R.id.banner, "field 'banner'");
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.mIvServerDetail = Utils.findRequiredViewAsType(source, R.id.mIvServerDetail, "field 'mIvServerDetail'", ImageView.class);
  }

  /**
   * Must run on the same instance that did the binding, because only this instance holds the six
   * listener views.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewFindNurseActivity target = this.target;
    // Clearing this.target right after the check makes any second call fail here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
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
    target.mLvRecommandNurse = null;
    target.scrollView = null;
    target.banner = null;
    target.viewFlipper = null;
    target.mIvServerDetail = null;

    // The listeners are removed after the target's fields are nulled; each anonymous listener
    // captured the target, so leaving them attached would keep the activity reachable from its
    // views.
    yuesaoView.setOnClickListener(null);
    yuesaoView = null;
    yuyingshiView.setOnClickListener(null);
    yuyingshiView = null;
    cuirushiView.setOnClickListener(null);
    cuirushiView = null;
    duanqihuliView.setOnClickListener(null);
    duanqihuliView = null;
    jinpaiView.setOnClickListener(null);
    jinpaiView = null;
    kuaisuyuyueView.setOnClickListener(null);
    kuaisuyuyueView = null;
  }
}
