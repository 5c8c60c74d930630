/*
 * Binds the views of a home-screen fragment layout into the fragment's fields and wires twelve of
 * them to the fragment's onViewClicked method. The constructor looks up every id under the given
 * root view and casts it to the field's type. For clickable views it also keeps the view in a
 * field of this object and attaches a debouncing click listener. unbind reverses this: it nulls
 * every fragment field, then detaches each listener through the views kept here, and it can
 * succeed only once.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.banner.InfiniteBanner;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class Home3TestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, and null afterwards
   * marks the bindings as cleared so a second unbind fails.
   */
  private Home3TestFragment target;

  /**
   * Each clickable view is also kept here because unbind nulls the fragment's own fields before
   * detaching listeners, so these are the only references left to reach the views at that point.
   */
  private View llCityView;
  private View ivMessageView;
  private View llSearchView;
  private View llArtifactView;
  private View sdvNurseYSView;
  private View sdvNurseYYSView;
  private View sdvNurseCRSView;
  private View llGongjumoreView;
  private View sdvPregnantMotherLeftView;
  private View sdvPregnantMotherRightTopView;
  private View sdvPregnantMotherRightBottomView;
  private View llPopularCicleMoreView;

  /**
   * Runs on the UI thread against the inflated root view. Every lookup is required: ButterKnife's
   * Utils throws IllegalStateException, quoting the description string, when an id is absent from
   * source or the view is not of the expected class. The layout must therefore contain all ids
   * listed here, and construction stops at the first one missing.
   */
  @UiThread
  public Home3TestFragment_ViewBinding(final Home3TestFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the found view long enough to cast
    // it, keep it in a field of this object and attach the listener.
    View view;
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // Clickable views are first found as a plain View rather than through the single-call lookup,
    // because the same object is needed both as the cast field value and as the listener holder.
    // The description names both the field and the method so that a failure message points at
    // either.
    view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // waiting to be re-enabled on the main thread, so a quick double tap is not delivered twice.
    // The anonymous class captures the final target parameter, which is why unbind has to clear
    // these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same method and pass the clicked view, so that view
        // argument is the only thing identifying which one was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one step and keeps no extra reference on this object.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ibBanner = Utils.findRequiredViewAsType(source, R.id.ibBanner, "field 'ibBanner'", InfiniteBanner.class);
    target.sdvFindNurse = Utils.findRequiredViewAsType(source, R.id.sdvFindNurse, "field 'sdvFindNurse'", SimpleDraweeView.class);
    target.tvFindNurse = Utils.findRequiredViewAsType(source, R.id.tvFindNurse, "field 'tvFindNurse'", TextView.class);
    target.llFindNurse = Utils.findRequiredViewAsType(source, R.id.llFindNurse, "field 'llFindNurse'", LinearLayout.class);
    target.sdvPregnantMother = Utils.findRequiredViewAsType(source, R.id.sdvPregnantMother, "field 'sdvPregnantMother'", SimpleDraweeView.class);
    target.tvPregnantMother = Utils.findRequiredViewAsType(source, R.id.tvPregnantMother, "field 'tvPregnantMother'", TextView.class);
    target.llPregnantMother = Utils.findRequiredViewAsType(source, R.id.llPregnantMother, "field 'llPregnantMother'", LinearLayout.class);
    target.sdvQuickSubscribe = Utils.findRequiredViewAsType(source, R.id.sdvQuickSubscribe, "field 'sdvQuickSubscribe'", SimpleDraweeView.class);
    target.tvQuickSubscribe = Utils.findRequiredViewAsType(source, R.id.tvQuickSubscribe, "field 'tvQuickSubscribe'", TextView.class);
    target.llQuickSubscribe = Utils.findRequiredViewAsType(source, R.id.llQuickSubscribe, "field 'llQuickSubscribe'", LinearLayout.class);
    target.sdvArtifact = Utils.findRequiredViewAsType(source, R.id.sdvArtifact, "field 'sdvArtifact'", SimpleDraweeView.class);
    target.tvArtifact = Utils.findRequiredViewAsType(source, R.id.tvArtifact, "field 'tvArtifact'", TextView.class);
    // In the artifact row only the container is clickable; its image and text children above are
    // bound as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.llArtifact, "field 'llArtifact' and method 'onViewClicked'");
    target.llArtifact = Utils.castView(view, R.id.llArtifact, "field 'llArtifact'", LinearLayout.class);
    llArtifactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvSteward = Utils.findRequiredViewAsType(source, R.id.sdvSteward, "field 'sdvSteward'", SimpleDraweeView.class);
    target.tvSteward = Utils.findRequiredViewAsType(source, R.id.tvSteward, "field 'tvSteward'", TextView.class);
    target.llSteward = Utils.findRequiredViewAsType(source, R.id.llSteward, "field 'llSteward'", LinearLayout.class);
    target.sdvActivity = Utils.findRequiredViewAsType(source, R.id.sdvActivity, "field 'sdvActivity'", SimpleDraweeView.class);
    // The three nurse images are bound one after another with the same handler, and each keeps its
    // own retained view field so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.sdvNurseYS, "field 'sdvNurseYS' and method 'onViewClicked'");
    target.sdvNurseYS = Utils.castView(view, R.id.sdvNurseYS, "field 'sdvNurseYS'", SimpleDraweeView.class);
    sdvNurseYSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdvNurseYYS, "field 'sdvNurseYYS' and method 'onViewClicked'");
    target.sdvNurseYYS = Utils.castView(view, R.id.sdvNurseYYS, "field 'sdvNurseYYS'", SimpleDraweeView.class);
    sdvNurseYYSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdvNurseCRS, "field 'sdvNurseCRS' and method 'onViewClicked'");
    target.sdvNurseCRS = Utils.castView(view, R.id.sdvNurseCRS, "field 'sdvNurseCRS'", SimpleDraweeView.class);
    sdvNurseCRSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectPackageMore = Utils.findRequiredViewAsType(source, R.id.llSelectPackageMore, "field 'llSelectPackageMore'", LinearLayout.class);
    target.llSelectPackage = Utils.findRequiredViewAsType(source, R.id.llSelectPackage, "field 'llSelectPackage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llGongjumore, "field 'llGongjumore' and method 'onViewClicked'");
    target.llGongjumore = Utils.castView(view, R.id.llGongjumore, "field 'llGongjumore'", LinearLayout.class);
    llGongjumoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGongju = Utils.findRequiredViewAsType(source, R.id.llGongju, "field 'llGongju'", LinearLayout.class);
    target.svGongju = Utils.findRequiredViewAsType(source, R.id.svGongju, "field 'svGongju'", HorizontalScrollView.class);
    target.sdvTools = Utils.findRequiredViewAsType(source, R.id.sdvTools, "field 'sdvTools'", SimpleDraweeView.class);
    // The three pregnant-mother images follow the same clickable pattern, while the tools image
    // just above is bound without a listener.
    view = Utils.findRequiredView(source, R.id.sdvPregnantMotherLeft, "field 'sdvPregnantMotherLeft' and method 'onViewClicked'");
    target.sdvPregnantMotherLeft = Utils.castView(view, R.id.sdvPregnantMotherLeft, "field 'sdvPregnantMotherLeft'", SimpleDraweeView.class);
    sdvPregnantMotherLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdvPregnantMotherRightTop, "field 'sdvPregnantMotherRightTop' and method 'onViewClicked'");
    target.sdvPregnantMotherRightTop = Utils.castView(view, R.id.sdvPregnantMotherRightTop, "field 'sdvPregnantMotherRightTop'", SimpleDraweeView.class);
    sdvPregnantMotherRightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdvPregnantMotherRightBottom, "field 'sdvPregnantMotherRightBottom' and method 'onViewClicked'");
    target.sdvPregnantMotherRightBottom = Utils.castView(view, R.id.sdvPregnantMotherRightBottom, "field 'sdvPregnantMotherRightBottom'", SimpleDraweeView.class);
    sdvPregnantMotherRightBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The popular-circle container is the last clickable view; the list, scroll view and post list
    // bound after it get no listeners.
    view = Utils.findRequiredView(source, R.id.llPopularCicleMore, "field 'llPopularCicleMore' and method 'onViewClicked'");
    target.llPopularCicleMore = Utils.castView(view, R.id.llPopularCicleMore, "field 'llPopularCicleMore'", LinearLayout.class);
    llPopularCicleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPopularCircleList = Utils.findRequiredViewAsType(source, R.id.llPopularCircleList, "field 'llPopularCircleList'", LinearLayout.class);
    target.hsvPopularCircle = Utils.findRequiredViewAsType(source, R.id.hsvPopularCircle, "field 'hsvPopularCircle'", HorizontalScrollView.class);
    target.mlvPosts = Utils.findRequiredViewAsType(source, R.id.mlvPosts, "field 'mlvPosts'", MyListview.class);
    // These six section containers are bound with findRequiredView alone, so no cast is done and
    // any view class in the layout is accepted under these ids.
    target.home3Modules = Utils.findRequiredView(source, R.id.home3Modules, "field 'home3Modules'");
    target.home3NurseService = Utils.findRequiredView(source, R.id.home3NurseService, "field 'home3NurseService'");
    target.home3Selectpackage = Utils.findRequiredView(source, R.id.home3Selectpackage, "field 'home3Selectpackage'");
    target.home3Gongju = Utils.findRequiredView(source, R.id.home3Gongju, "field 'home3Gongju'");
    target.home3Pregnantmother = Utils.findRequiredView(source, R.id.home3Pregnantmother, "field 'home3Pregnantmother'");
    target.home3Popularcircle = Utils.findRequiredView(source, R.id.home3Popularcircle, "field 'home3Popularcircle'");
    target.prsvScrollview = Utils.findRequiredViewAsType(source, R.id.prsvScrollview, "field 'prsvScrollview'", PullToRefreshScrollView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  /**
   * Releases the bindings. CallSuper means a subclass overriding it must call this version. It is
   * not repeatable: the first call succeeds and a second throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    Home3TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so the binding already counts as cleared even
    // if a later step throws.
    this.target = null;

    // The fragment's fields are nulled so it keeps no references to views of this layout after
    // unbinding.
    target.tvCity = null;
    target.llCity = null;
    target.ivMessage = null;
    target.llSearch = null;
    target.rlTitle = null;
    target.ibBanner = null;
    target.sdvFindNurse = null;
    target.tvFindNurse = null;
    target.llFindNurse = null;
    target.sdvPregnantMother = null;
    target.tvPregnantMother = null;
    target.llPregnantMother = null;
    target.sdvQuickSubscribe = null;
    target.tvQuickSubscribe = null;
    target.llQuickSubscribe = null;
    target.sdvArtifact = null;
    target.tvArtifact = null;
    target.llArtifact = null;
    target.sdvSteward = null;
    target.tvSteward = null;
    target.llSteward = null;
    target.sdvActivity = null;
    target.sdvNurseYS = null;
    target.sdvNurseYYS = null;
    target.sdvNurseCRS = null;
    target.llSelectPackageMore = null;
    target.llSelectPackage = null;
    target.llGongjumore = null;
    target.llGongju = null;
    target.svGongju = null;
    target.sdvTools = null;
    target.sdvPregnantMotherLeft = null;
    target.sdvPregnantMotherRightTop = null;
    target.sdvPregnantMotherRightBottom = null;
    target.llPopularCicleMore = null;
    target.llPopularCircleList = null;
    target.hsvPopularCircle = null;
    target.mlvPosts = null;
    target.home3Modules = null;
    target.home3NurseService = null;
    target.home3Selectpackage = null;
    target.home3Gongju = null;
    target.home3Pregnantmother = null;
    target.home3Popularcircle = null;
    target.prsvScrollview = null;
    target.rlContainer = null;

    // Listeners are removed through the views kept on this object, since the fragment's fields are
    // already null. Detaching each one drops the listener's captured reference to the fragment,
    // and nulling the field drops this object's reference to the view.
    llCityView.setOnClickListener(null);
    llCityView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llArtifactView.setOnClickListener(null);
    llArtifactView = null;
    sdvNurseYSView.setOnClickListener(null);
    sdvNurseYSView = null;
    sdvNurseYYSView.setOnClickListener(null);
    sdvNurseYYSView = null;
    sdvNurseCRSView.setOnClickListener(null);
    sdvNurseCRSView = null;
    llGongjumoreView.setOnClickListener(null);
    llGongjumoreView = null;
    sdvPregnantMotherLeftView.setOnClickListener(null);
    sdvPregnantMotherLeftView = null;
    sdvPregnantMotherRightTopView.setOnClickListener(null);
    sdvPregnantMotherRightTopView = null;
    sdvPregnantMotherRightBottomView.setOnClickListener(null);
    sdvPregnantMotherRightBottomView = null;
    llPopularCicleMoreView.setOnClickListener(null);
    llPopularCicleMoreView = null;
  }
}
