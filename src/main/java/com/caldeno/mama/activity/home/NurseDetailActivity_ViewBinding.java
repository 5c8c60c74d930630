/*
 * Binds NurseDetailActivity's view fields to views found under one root view, and attaches click
 * listeners. The constructor looks up each id and stores it in the activity. For ten of those
 * views it also adds a debounced listener, and all of them call the single target.click method.
 * References to those ten views are kept in this class so that unbind can undo the work. unbind
 * nulls every activity field, then detaches the listeners, and may run only once per binding.
 */
package com.caldeno.mama.activity.home;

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
import com.caldeno.mama.view.CustomTextView;
import com.caldeno.mama.view.ItemScrollView;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.view.VerticalSlide;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.OrderTopView;
import com.facebook.drawee.view.SimpleDraweeView;

public class NurseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set until unbind, and null afterwards marks
   * the bindings as cleared.
   */
  private NurseDetailActivity target;

  /**
   * Each of the ten ...View fields keeps one clickable view that got a listener in the
   * constructor. This lets unbind detach that listener after the activity's own fields have
   * already been nulled.
   */
  private View phoneView;

  private View zaixianView;

  private View houxuanView;

  private View qianyueView;

  private View nomalView;

  private View postView;

  private View taocanView;

  private View bcakView;

  private View shareView;

  private View kefuView;

  @UiThread
  public NurseDetailActivity_ViewBinding(final NurseDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view. The view is needed twice: once cast into the activity
    // field, and once saved in the matching ...View field.
    View view;
    // findRequiredViewAsType looks the id up under source and checks its class. If the id is
    // absent or the view is of another class, it throws IllegalStateException with the quoted
    // field description in its message. A layout change that drops or retypes ll_bottom therefore
    // fails here at once.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'click'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    phoneView = view;
    // DebouncingOnClickListener forwards to doClick only while no other debounced click is
    // pending. Its enabled flag is shared by every such listener and is reset on the next
    // main-thread message. Two quick taps on ll_phone and then ll_zaixian therefore deliver only
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls this same target.click, which has to tell
        // them apart by the id of p0.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zaixian, "field 'll_zaixian' and method 'click'");
    target.ll_zaixian = Utils.castView(view, R.id.ll_zaixian, "field 'll_zaixian'", LinearLayout.class);
    zaixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_houxuan, "field 'll_houxuan' and method 'click'");
    target.ll_houxuan = Utils.castView(view, R.id.ll_houxuan, "field 'll_houxuan'", LinearLayout.class);
    houxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_houxuan = Utils.findRequiredViewAsType(source, R.id.tv_houxuan, "field 'tv_houxuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qianyue, "field 'll_qianyue' and method 'click'");
    target.ll_qianyue = Utils.castView(view, R.id.ll_qianyue, "field 'll_qianyue'", LinearLayout.class);
    qianyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_zhengshu = Utils.findRequiredViewAsType(source, R.id.ll_zhengshu, "field 'll_zhengshu'", LinearLayout.class);
    target.ll_tishi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'll_tishi'", LinearLayout.class);
    target.tv_qianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tv_qianyue'", TextView.class);
    // Custom widgets such as VerticalSlide and ScrollChangeScrollView are class-checked too. The
    // layout must declare exactly these types or subclasses of them.
    target.scroll_container = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scroll_container'", VerticalSlide.class);
    target.scroll_top = Utils.findRequiredViewAsType(source, R.id.scroll_top, "field 'scroll_top'", ScrollChangeScrollView.class);
    target.tv_nursename = Utils.findRequiredViewAsType(source, R.id.tv_nursename, "field 'tv_nursename'", TextView.class);
    target.tv_nurseprice = Utils.findRequiredViewAsType(source, R.id.tv_nurseprice, "field 'tv_nurseprice'", TextView.class);
    target.tv_nurseoldprice = Utils.findRequiredViewAsType(source, R.id.tv_nurseoldprice, "field 'tv_nurseoldprice'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_nursedesr = Utils.findRequiredViewAsType(source, R.id.tv_nursedesr, "field 'tv_nursedesr'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_huodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tv_huodong'", CustomTextView.class);
    target.ll_qupingjia = Utils.findRequiredViewAsType(source, R.id.ll_qupingjia, "field 'll_qupingjia'", LinearLayout.class);
    target.lv_pingjia = Utils.findRequiredViewAsType(source, R.id.lv_pingjia, "field 'lv_pingjia'", MyListview.class);
    target.iv_noappraiseline = Utils.findRequiredViewAsType(source, R.id.iv_noappraiseline, "field 'iv_noappraiseline'", ImageView.class);
    target.ll_noappraise = Utils.findRequiredViewAsType(source, R.id.ll_noappraise, "field 'll_noappraise'", LinearLayout.class);
    target.tv_pingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tv_pingjia'", TextView.class);
    target.tv_commentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tv_commentcount'", TextView.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    // The three rows ll_nomal, ll_post and ll_taocan each get a listener, while their OrderTopView
    // labels are bound without one.
    view = Utils.findRequiredView(source, R.id.ll_nomal, "field 'll_nomal' and method 'click'");
    target.ll_nomal = Utils.castView(view, R.id.ll_nomal, "field 'll_nomal'", LinearLayout.class);
    nomalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_nomal = Utils.findRequiredViewAsType(source, R.id.tv_nomal, "field 'tv_nomal'", OrderTopView.class);
    view = Utils.findRequiredView(source, R.id.ll_post, "field 'll_post' and method 'click'");
    target.ll_post = Utils.castView(view, R.id.ll_post, "field 'll_post'", LinearLayout.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", OrderTopView.class);
    view = Utils.findRequiredView(source, R.id.ll_taocan, "field 'll_taocan' and method 'click'");
    target.ll_taocan = Utils.castView(view, R.id.ll_taocan, "field 'll_taocan'", LinearLayout.class);
    taocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_taocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tv_taocan'", OrderTopView.class);
    target.ll_jieshao = Utils.findRequiredViewAsType(source, R.id.ll_jieshao, "field 'll_jieshao'", LinearLayout.class);
    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
    target.iv_jinengmore = Utils.findRequiredViewAsType(source, R.id.iv_jinengmore, "field 'iv_jinengmore'", ImageView.class);
    target.iv_tishimore = Utils.findRequiredViewAsType(source, R.id.iv_tishimore, "field 'iv_tishimore'", ImageView.class);
    target.ll_ziliao = Utils.findRequiredViewAsType(source, R.id.ll_ziliao, "field 'll_ziliao'", LinearLayout.class);
    target.tv_shengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
    target.tv_shangxiao = Utils.findRequiredViewAsType(source, R.id.tv_shangxiao, "field 'tv_shangxiao'", TextView.class);
    target.tv_xingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    target.tv_wenhua = Utils.findRequiredViewAsType(source, R.id.tv_wenhua, "field 'tv_wenhua'", TextView.class);
    target.tv_huji = Utils.findRequiredViewAsType(source, R.id.tv_huji, "field 'tv_huji'", TextView.class);
    target.tv_gongling = Utils.findRequiredViewAsType(source, R.id.tv_gongling, "field 'tv_gongling'", TextView.class);
    target.ll_jineng = Utils.findRequiredViewAsType(source, R.id.ll_jineng, "field 'll_jineng'", LinearLayout.class);
    target.ll_seejineng = Utils.findRequiredViewAsType(source, R.id.ll_seejineng, "field 'll_seejineng'", LinearLayout.class);
    target.tv_biaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tv_biaoti'", TextView.class);
    target.tv_neirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tv_neirong'", TextView.class);
    target.ll_seezhengshu = Utils.findRequiredViewAsType(source, R.id.ll_seezhengshu, "field 'll_seezhengshu'", LinearLayout.class);
    target.lv_zhengshu = Utils.findRequiredViewAsType(source, R.id.lv_zhengshu, "field 'lv_zhengshu'", MyGridView.class);
    target.lv_baoxian = Utils.findRequiredViewAsType(source, R.id.lv_baoxian, "field 'lv_baoxian'", MyGridView.class);
    target.mlv_post = Utils.findRequiredViewAsType(source, R.id.mlv_post, "field 'mlv_post'", MyListview.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
    // bcak, share and kefu are ImageViews. Like the rows above, each reaches target.click through
    // its own debounced listener.
    view = Utils.findRequiredView(source, R.id.bcak, "field 'bcak' and method 'click'");
    target.bcak = Utils.castView(view, R.id.bcak, "field 'bcak'", ImageView.class);
    bcakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_mandarin = Utils.findRequiredViewAsType(source, R.id.tv_mandarin, "field 'tv_mandarin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'click'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'click'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ItemScrollView.class);
    // ll_viewtitle is bound as a plain View with no class check, so any view type under this id is
    // accepted.
    target.ll_viewtitle = Utils.findRequiredView(source, R.id.ll_viewtitle, "field 'll_viewtitle'");
  }

  /**
   * Must be called once the activity no longer needs its views. Because of CallSuper, a subclass
   * that overrides this method has to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    NurseDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so even a failure partway through still makes
    // any later call throw.
    this.target = null;

    // Nulling every bound field lets the activity stop holding its view tree. After this, any read
    // of these fields from the activity gets null.
    target.ll_bottom = null;
    target.ll_phone = null;
    target.ll_zaixian = null;
    target.ll_houxuan = null;
    target.tv_houxuan = null;
    target.ll_qianyue = null;
    target.ll_zhengshu = null;
    target.ll_tishi = null;
    target.tv_qianyue = null;
    target.scroll_container = null;
    target.scroll_top = null;
    target.tv_nursename = null;
    target.tv_nurseprice = null;
    target.tv_nurseoldprice = null;
    target.tv_line = null;
    target.tv_nursedesr = null;
    target.tv_tishi = null;
    target.tv_huodong = null;
    target.ll_qupingjia = null;
    target.lv_pingjia = null;
    target.iv_noappraiseline = null;
    target.ll_noappraise = null;
    target.tv_pingjia = null;
    target.tv_commentcount = null;
    target.ll_details = null;
    target.ll_nomal = null;
    target.tv_nomal = null;
    target.ll_post = null;
    target.tv_post = null;
    target.ll_taocan = null;
    target.tv_taocan = null;
    target.ll_jieshao = null;
    target.tv_jieshao = null;
    target.iv_jinengmore = null;
    target.iv_tishimore = null;
    target.ll_ziliao = null;
    target.tv_shengao = null;
    target.tv_shangxiao = null;
    target.tv_xingzuo = null;
    target.tv_wenhua = null;
    target.tv_huji = null;
    target.tv_gongling = null;
    target.ll_jineng = null;
    target.ll_seejineng = null;
    target.tv_biaoti = null;
    target.tv_neirong = null;
    target.ll_seezhengshu = null;
    target.lv_zhengshu = null;
    target.lv_baoxian = null;
    target.mlv_post = null;
    target.top = null;
    target.rl_pop = null;
    target.bcak = null;
    target.tv_title = null;
    target.tv_age = null;
    target.tv_mandarin = null;
    target.share = null;
    target.kefu = null;
    target.iv_line = null;
    target.iv_img = null;
    target.scroll_view = null;
    target.ll_viewtitle = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, and then the saved reference is dropped. These fields are all non-null here,
    // because the constructor throws if any lookup fails.
    phoneView.setOnClickListener(null);
    phoneView = null;
    zaixianView.setOnClickListener(null);
    zaixianView = null;
    houxuanView.setOnClickListener(null);
    houxuanView = null;
    qianyueView.setOnClickListener(null);
    qianyueView = null;
    nomalView.setOnClickListener(null);
    nomalView = null;
    postView.setOnClickListener(null);
    postView = null;
    taocanView.setOnClickListener(null);
    taocanView = null;
    bcakView.setOnClickListener(null);
    bcakView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
