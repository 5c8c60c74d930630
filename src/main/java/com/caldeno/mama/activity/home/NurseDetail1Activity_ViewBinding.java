/*
 * Wires the views of a NurseDetail1Activity layout into the activity's fields and routes clicks on
 * twelve of them to the activity's single onViewClicked method. The constructor looks up each view
 * under the source root by resource id and casts it to the field's type. For each clickable view
 * it also keeps the view in a private field and attaches a debouncing listener. unbind reverses
 * this: it nulls every activity field it set, then detaches each kept listener. Calls must go
 * constructor first, then unbind at most once, because a second unbind throws.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.HoverScrollView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.OrderTopView;
import com.facebook.drawee.view.SimpleDraweeView;

public class NurseDetail1Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private NurseDetail1Activity target;

  /**
   * Each of the twelve private View fields keeps one clickable view so unbind can detach its
   * listener. The activity's own field for that view is nulled first, so after that these are the
   * binding's only handles on the views.
   */
  private View bcakView;

  private View llHouxuanView;

  private View llQianyueView;

  private View llDownView;

  private View tvNomalView;

  private View tvPostView;

  private View tvTaocanView;

  private View shareView;

  private View kefuView;

  /**
   * tvnomalView, tvpostView and tvtaocanView hold the views with ids tvnomal, tvpost and tvtaocan.
   * These are separate from tvNomalView, tvPostView and tvTaocanView, which come from tv_nomal,
   * tv_post and tv_taocan, and the names differ only in letter case.
   */
  private View tvnomalView;

  private View tvpostView;

  private View tvtaocanView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of the wrong
   * class makes Utils throw IllegalStateException, naming the field from the description string.
   * Because the steps run in order, fields bound before the failing one stay set and their
   * listeners stay attached.
   */
  @UiThread
  public NurseDetail1Activity_ViewBinding(NurseDetail1Activity target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns it untyped so the same reference
    // can be cast into the activity field, saved for unbind and given a listener.
    View view;
    // Display-only views are found and cast in one step. Only views with click handling are split
    // into find, cast, save and listener setup.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvHouxuan = Utils.findRequiredViewAsType(source, R.id.tvHouxuan, "field 'tvHouxuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHouxuan, "field 'llHouxuan' and method 'onViewClicked'");
    target.llHouxuan = Utils.castView(view, R.id.llHouxuan, "field 'llHouxuan'", LinearLayout.class);
    llHouxuanView = view;
    // The debouncing listener drops clicks that arrive before the reset it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once. The anonymous class
    // captures the constructor's target parameter, not the field, so it keeps calling the activity
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method and pass the clicked view, which is the only
        // thing that tells the clicks apart.
        target.onViewClicked(v);
      }
    });
    target.tvQianyue = Utils.findRequiredViewAsType(source, R.id.tvQianyue, "field 'tvQianyue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llQianyue, "field 'llQianyue' and method 'onViewClicked'");
    target.llQianyue = Utils.castView(view, R.id.llQianyue, "field 'llQianyue'", LinearLayout.class);
    llQianyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.cycleViewpager = Utils.findRequiredViewAsType(source, R.id.cycleViewpager, "field 'cycleViewpager'", FrameLayout.class);
    target.tvNurseName = Utils.findRequiredViewAsType(source, R.id.tvNurseName, "field 'tvNurseName'", TextView.class);
    target.tvNurseDesr = Utils.findRequiredViewAsType(source, R.id.tvNurseDesr, "field 'tvNurseDesr'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llDown, "field 'llDown' and method 'onViewClicked'");
    target.llDown = Utils.castView(view, R.id.llDown, "field 'llDown'", LinearLayout.class);
    llDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tvCommentcount, "field 'tvCommentcount'", TextView.class);
    target.lvPingjia = Utils.findRequiredViewAsType(source, R.id.lvPingjia, "field 'lvPingjia'", MyListview.class);
    target.ivNoappraiseline = Utils.findRequiredViewAsType(source, R.id.ivNoappraiseline, "field 'ivNoappraiseline'", ImageView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tvPingjia, "field 'tvPingjia'", TextView.class);
    target.llNoappraise = Utils.findRequiredViewAsType(source, R.id.llNoappraise, "field 'llNoappraise'", LinearLayout.class);
    // The id names use underscores while the field names are camel case. The id, not the field
    // name, must match the layout, and the description string only labels the error message.
    view = Utils.findRequiredView(source, R.id.tv_nomal, "field 'tvNomal' and method 'onViewClicked'");
    target.tvNomal = Utils.castView(view, R.id.tv_nomal, "field 'tvNomal'", OrderTopView.class);
    tvNomalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNomal = Utils.findRequiredViewAsType(source, R.id.ll_nomal, "field 'llNomal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", OrderTopView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_taocan, "field 'tvTaocan' and method 'onViewClicked'");
    target.tvTaocan = Utils.castView(view, R.id.tv_taocan, "field 'tvTaocan'", OrderTopView.class);
    tvTaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTaocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.sllAll = Utils.findRequiredViewAsType(source, R.id.sllAll, "field 'sllAll'", HoverScrollView.class);
    view = Utils.findRequiredView(source, R.id.bcak, "field 'bcak' and method 'onViewClicked'");
    target.bcak = Utils.castView(view, R.id.bcak, "field 'bcak'", ImageView.class);
    bcakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // A second set of OrderTopView tabs under ids without underscores. Both sets are bound, and
    // both send clicks to the same handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.tvnomal, "field 'tvnomal' and method 'onViewClicked'");
    target.tvnomal = Utils.castView(view, R.id.tvnomal, "field 'tvnomal'", OrderTopView.class);
    tvnomalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llnomal = Utils.findRequiredViewAsType(source, R.id.llnomal, "field 'llnomal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvpost, "field 'tvpost' and method 'onViewClicked'");
    target.tvpost = Utils.castView(view, R.id.tvpost, "field 'tvpost'", OrderTopView.class);
    tvpostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llpost = Utils.findRequiredViewAsType(source, R.id.llpost, "field 'llpost'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvtaocan, "field 'tvtaocan' and method 'onViewClicked'");
    target.tvtaocan = Utils.castView(view, R.id.tvtaocan, "field 'tvtaocan'", OrderTopView.class);
    tvtaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lltaocan = Utils.findRequiredViewAsType(source, R.id.lltaocan, "field 'lltaocan'", LinearLayout.class);
    target.lltitle = Utils.findRequiredViewAsType(source, R.id.lltitle, "field 'lltitle'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // llViewtitle is bound with plain findRequiredView and no cast, so the field only has to
    // accept a View. A missing id still throws.
    target.llViewtitle = Utils.findRequiredView(source, R.id.llViewtitle, "field 'llViewtitle'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.hlvSafeguard = Utils.findRequiredViewAsType(source, R.id.hlvSafeguard, "field 'hlvSafeguard'", HorizontalListView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rlPop, "field 'rlPop'", RelativeLayout.class);
    target.mSbDetail = Utils.findRequiredViewAsType(source, R.id.mSbDetail, "field 'mSbDetail'", StarBar.class);
    target.mTxtCommentLabel = Utils.findRequiredViewAsType(source, R.id.mTxtCommentLabel, "field 'mTxtCommentLabel'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before any view is touched, so a repeated call
    // fails at the check even if a later step of the first call threw.
    NurseDetail1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops referencing the view tree.
    // The listeners are detached separately below.
    target.tvPrice = null;
    target.llPrice = null;
    target.tvHouxuan = null;
    target.llHouxuan = null;
    target.tvQianyue = null;
    target.llQianyue = null;
    target.llBottom = null;
    target.cycleViewpager = null;
    target.tvNurseName = null;
    target.tvNurseDesr = null;
    target.ivDown = null;
    target.llDown = null;
    target.tvCommentcount = null;
    target.lvPingjia = null;
    target.ivNoappraiseline = null;
    target.tvPingjia = null;
    target.llNoappraise = null;
    target.tvNomal = null;
    target.llNomal = null;
    target.tvPost = null;
    target.llPost = null;
    target.tvTaocan = null;
    target.llTaocan = null;
    target.llTitle = null;
    target.sllAll = null;
    target.bcak = null;
    target.tvTitle = null;
    target.share = null;
    target.kefu = null;
    target.top = null;
    target.llHeader = null;
    target.tvnomal = null;
    target.llnomal = null;
    target.tvpost = null;
    target.llpost = null;
    target.tvtaocan = null;
    target.lltaocan = null;
    target.lltitle = null;
    target.container = null;
    target.llViewtitle = null;
    target.llTop = null;
    target.hlvSafeguard = null;
    target.rlPop = null;
    target.mSbDetail = null;
    target.mTxtCommentLabel = null;
    target.ivImg = null;

    // Detaching is needed because each listener still reaches the activity through the captured
    // constructor parameter, even after the target field is cleared. Each saved view is then
    // nulled so the binding keeps no views.
    llHouxuanView.setOnClickListener(null);
    llHouxuanView = null;
    llQianyueView.setOnClickListener(null);
    llQianyueView = null;
    llDownView.setOnClickListener(null);
    llDownView = null;
    tvNomalView.setOnClickListener(null);
    tvNomalView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    tvTaocanView.setOnClickListener(null);
    tvTaocanView = null;
    bcakView.setOnClickListener(null);
    bcakView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    tvnomalView.setOnClickListener(null);
    tvnomalView = null;
    tvpostView.setOnClickListener(null);
    tvpostView = null;
    tvtaocanView.setOnClickListener(null);
    tvtaocanView = null;
  }
}
