/*
 * Looks up every view the nurse detail screen needs in the given root view, stores each in a field
 * of the activity, and sends clicks on eleven of them to the activity's single onViewClicked(View)
 * method. The constructor does all the lookups and listener wiring in one pass. It also keeps its
 * own reference to each clickable view, so that unbind() can later detach those listeners and
 * clear the activity's fields. Call unbind() once, after the screen no longer uses its views.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.view.StarBarNotTouch;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

public class NurseDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and click callbacks. It stays non-null from construction
   * until unbind(), and unbind() reads a null here as already unbound.
   */
  private NurseDetail2Activity target;

  /**
   * The clickable views are held here as plain View references, apart from the activity's typed
   * fields, so that unbind() can remove their listeners after the activity's fields have been
   * nulled.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvBack1;

  private View viewIvShare1;

  private View viewLlStandard;

  private View viewLlTeach;

  private View viewLlServer;

  private View viewIvServicePhone;

  private View viewIvCollection;

  private View viewTvCreatOrder;

  private View viewTvAddComment;

  @UiThread
  public NurseDetail2Activity_ViewBinding(final NurseDetail2Activity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent or the
    // view is not the given class. The quoted description only feeds that error message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollChangeScrollView.class);
    // Clickable views take two steps: findRequiredView fetches the raw view once, then castView
    // checks its type for the field. The same View object goes into the field, into viewIvBack,
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Every listener in this constructor calls the same target.onViewClicked(v), so the activity
    // must branch on v.getId(). ButterKnife's DebouncingOnClickListener drops a click that arrives
    // before the main thread re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title_1, "field 'mLlTitle1'", LinearLayout.class);
    // The second title bar (mLlTitle1) has its own back and share views with different ids. They
    // reach onViewClicked just like iv_back and iv_share, and only their ids tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_back_1, "field 'mIvBack1' and method 'onViewClicked'");
    target.mIvBack1 = Utils.castView(view, R.id.iv_back_1, "field 'mIvBack1'", ImageView.class);
    viewIvBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_1, "field 'mIvShare1' and method 'onViewClicked'");
    target.mIvShare1 = Utils.castView(view, R.id.iv_share_1, "field 'mIvShare1'", ImageView.class);
    viewIvShare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvYearLunar = Utils.findRequiredViewAsType(source, R.id.tv_yearLunar, "field 'mTvYearLunar'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'mTvCurrentAddress'", TextView.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTvTip2'", TextView.class);
    target.mTvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'mTvTip3'", TextView.class);
    // mLlStandard, mLlTeach and mLlServer are whole LinearLayout rows that take clicks, not single
    // buttons.
    view = Utils.findRequiredView(source, R.id.ll_standard, "field 'mLlStandard' and method 'onViewClicked'");
    target.mLlStandard = Utils.castView(view, R.id.ll_standard, "field 'mLlStandard'", LinearLayout.class);
    viewLlStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStandardJobName = Utils.findRequiredViewAsType(source, R.id.tv_standard_job_name, "field 'mTvStandardJobName'", TextView.class);
    target.mGridePics = Utils.findRequiredViewAsType(source, R.id.gride_pics, "field 'mGridePics'", MyGridView.class);
    target.mBsAssessmentStar = Utils.findRequiredViewAsType(source, R.id.bs_assessment_star, "field 'mBsAssessmentStar'", StarBarNotTouch.class);
    target.mScAssessmentStar = Utils.findRequiredViewAsType(source, R.id.sc_assessment_star, "field 'mScAssessmentStar'", StarBarNotTouch.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mLlExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'mLlExperience'", LinearLayout.class);
    target.mLvExperience = Utils.findRequiredViewAsType(source, R.id.listview_experience, "field 'mLvExperience'", MyListview.class);
    target.mSdvOtherDesc = Utils.findRequiredViewAsType(source, R.id.sdv_other_desc, "field 'mSdvOtherDesc'", SimpleDraweeView.class);
    target.mTvOtherDescGrade = Utils.findRequiredViewAsType(source, R.id.tv_other_desc_grade, "field 'mTvOtherDescGrade'", TextView.class);
    target.mLvComment = Utils.findRequiredViewAsType(source, R.id.listview_comment, "field 'mLvComment'", MyListview.class);
    // mLvComment, mLvPingjia and llNoappraise are looked up separately. This binding only stores
    // them and leaves which one shows to the activity.
    target.mLvPingjia = Utils.findRequiredViewAsType(source, R.id.lvPingjia, "field 'mLvPingjia'", MyListview.class);
    target.llNoappraise = Utils.findRequiredViewAsType(source, R.id.llNoappraise, "field 'llNoappraise'", LinearLayout.class);
    target.mFlMore = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'mFlMore'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_teach, "field 'mLlTeach' and method 'onViewClicked'");
    target.mLlTeach = Utils.castView(view, R.id.ll_teach, "field 'mLlTeach'", LinearLayout.class);
    viewLlTeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'mLlServer' and method 'onViewClicked'");
    target.mLlServer = Utils.castView(view, R.id.ll_server, "field 'mLlServer'", LinearLayout.class);
    viewLlServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvServerContent = Utils.findRequiredViewAsType(source, R.id.tv_server_content, "field 'mTvServerContent'", TextView.class);
    target.tv_ys_good = Utils.findRequiredViewAsType(source, R.id.tv_ys_good, "field 'tv_ys_good'", TextView.class);
    // line8 is stored as a plain View, so no type check is done beyond the id lookup.
    target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
    target.iv_ys_good = Utils.findRequiredViewAsType(source, R.id.iv_ys_good, "field 'iv_ys_good'", ImageView.class);
    target.iv_ys_good_icon = Utils.findRequiredViewAsType(source, R.id.iv_ys_good_icon, "field 'iv_ys_good_icon'", ImageView.class);
    // The phone, collection and create-order views are the last clickable views that also get a
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_service_phone, "field 'mIvServicePhone' and method 'onViewClicked'");
    target.mIvServicePhone = Utils.castView(view, R.id.iv_service_phone, "field 'mIvServicePhone'", ImageView.class);
    viewIvServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onViewClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_creat_order, "field 'mTvCreatOrder' and method 'onViewClicked'");
    target.mTvCreatOrder = Utils.castView(view, R.id.tv_creat_order, "field 'mTvCreatOrder'", TextView.class);
    viewTvCreatOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_add_comment gets a click listener but no field on the activity. So unbind() detaches its
    // listener through viewTvAddComment but has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "method 'onViewClicked'");
    viewTvAddComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseDetail2Activity target = this.target;
    // A second call lands here because the first call already set this.target to null. The local
    // copy keeps the activity reachable for the clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field cleanup, so the state check above fails on any later call
    // even if a step below throws.
    this.target = null;

    // Nulling each bound field stops the activity from holding the view tree after unbinding. Code
    // in the activity that reads these fields afterwards gets null.
    target.mScrollView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mLlTitle1 = null;
    target.mIvBack1 = null;
    target.mTvTitle1 = null;
    target.mIvShare1 = null;
    target.mSdvAvatar = null;
    target.mTvName = null;
    target.mTvYearLunar = null;
    target.mTvWeight = null;
    target.mTvHeight = null;
    target.mTvEducation = null;
    target.mTvCurrentAddress = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mTvTip3 = null;
    target.mLlStandard = null;
    target.mTvStandardJobName = null;
    target.mGridePics = null;
    target.mBsAssessmentStar = null;
    target.mScAssessmentStar = null;
    target.mTvDes = null;
    target.mLlExperience = null;
    target.mLvExperience = null;
    target.mSdvOtherDesc = null;
    target.mTvOtherDescGrade = null;
    target.mLvComment = null;
    target.mLvPingjia = null;
    target.llNoappraise = null;
    target.mFlMore = null;
    target.mLlTeach = null;
    target.mLlServer = null;
    target.mTvServerContent = null;
    target.tv_ys_good = null;
    target.line8 = null;
    target.iv_ys_good = null;
    target.iv_ys_good_icon = null;
    target.mIvServicePhone = null;
    target.mIvCollection = null;
    target.mTvCreatOrder = null;

    // Each listener is an anonymous class that captures target, so a view that outlives the
    // activity would keep it reachable. Removing the listener breaks that link, and nulling the
    // View field drops this object's own reference.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBack1.setOnClickListener(null);
    viewIvBack1 = null;
    viewIvShare1.setOnClickListener(null);
    viewIvShare1 = null;
    viewLlStandard.setOnClickListener(null);
    viewLlStandard = null;
    viewLlTeach.setOnClickListener(null);
    viewLlTeach = null;
    viewLlServer.setOnClickListener(null);
    viewLlServer = null;
    viewIvServicePhone.setOnClickListener(null);
    viewIvServicePhone = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewTvCreatOrder.setOnClickListener(null);
    viewTvCreatOrder = null;
    // viewTvAddComment is cleaned up here like the other views, even though it never had a
    // matching activity field.
    viewTvAddComment.setOnClickListener(null);
    viewTvAddComment = null;
  }
}
