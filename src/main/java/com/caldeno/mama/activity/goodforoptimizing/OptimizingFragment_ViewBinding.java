/*
 * Connects an OptimizingFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id under the given root, casts it to the declared widget type and stores
 * it in a field of the fragment. For fourteen clickable views it also installs a debounced click
 * listener that forwards to the fragment's onViewClicked, and keeps its own reference to each of
 * those views. unbind reverses all of this: it nulls every fragment field the constructor set,
 * detaches the fourteen listeners and drops the fragment reference, so the binding can be released
 * exactly once. Build it on the UI thread once the layout exists, and call unbind when that view
 * hierarchy is torn down.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Implementing Unbinder lets the fragment hold this object as a single handle and release every
 * binding through one unbind call, without knowing which views were bound.
 */
public class OptimizingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that null is how a later
   * unbind call recognizes that the bindings are already cleared.
   */
  private OptimizingFragment target;

  /**
   * These View fields exist only so unbind can reach the same views again to remove their click
   * listeners; plain View is enough because nothing but setOnClickListener is called on them.
   */
  private View viewIvBack;

  private View viewIvShoppingCard;

  private View viewIvShoppingMessage;

  private View viewLlSearch;

  private View viewLlModule1;

  private View viewLlModule2;

  private View viewLlModule3;

  private View viewLlModule4;

  private View viewLlModule5;

  private View viewLlModule6;

  private View viewLlModule7;

  private View viewLlModule8;

  private View viewSdvActivity;

  private View viewLlNewProductMore;

  /**
   * source is the root searched for every id, normally the inflated fragment layout. Every lookup
   * here is required, so a layout lacking any of these ids fails the whole binding at this point
   * rather than leaving a null field behind for later code to trip over.
   */
  @UiThread
  public OptimizingFragment_ViewBinding(final OptimizingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed three times: once for the cast
    // into the fragment field, once for the kept reference, and once to attach the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used wherever the
    // view needs no listener and so need not be kept here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    // For clickable views the lookup is split from the cast so the uncast View can be stored in
    // viewIvBack and given a listener. The description text names both the field and the handler
    // method, so an error from a missing id says which binding broke.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once instead of running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding routes to this same onViewClicked, passing the
        // clicked view as v; telling the fourteen sources apart is left to that method, using v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShoppingCard, "field 'ivShoppingCard' and method 'onViewClicked'");
    target.ivShoppingCard = Utils.castView(view, R.id.ivShoppingCard, "field 'ivShoppingCard'", ImageView.class);
    viewIvShoppingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShoppingMessage, "field 'ivShoppingMessage' and method 'onViewClicked'");
    target.ivShoppingMessage = Utils.castView(view, R.id.ivShoppingMessage, "field 'ivShoppingMessage'", ImageView.class);
    viewIvShoppingMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search text area gets only a field and no listener; the click handling for search sits
    // on the llSearch container bound next.
    target.mTxtSearchClickArea = Utils.findRequiredViewAsType(source, R.id.mTxtSearchClickArea, "field 'mTxtSearchClickArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner pager is bound as a plain field; this binding attaches no listener and no adapter
    // to it.
    target.vpOptimizingBanner = Utils.findRequiredViewAsType(source, R.id.vpOptimizingBanner, "field 'vpOptimizingBanner'", ViewPager.class);
    // Each of the eight module slots binds an image, a label and a container in the same pattern;
    // only the container gets a listener, so a tap anywhere in a slot reaches onViewClicked with
    // the container as v.
    target.sdvModule1 = Utils.findRequiredViewAsType(source, R.id.sdvModule1, "field 'sdvModule1'", SimpleDraweeView.class);
    target.tvModule1 = Utils.findRequiredViewAsType(source, R.id.tvModule1, "field 'tvModule1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule1, "field 'llModule1' and method 'onViewClicked'");
    target.llModule1 = Utils.castView(view, R.id.llModule1, "field 'llModule1'", LinearLayout.class);
    viewLlModule1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvModule2 = Utils.findRequiredViewAsType(source, R.id.sdvModule2, "field 'sdvModule2'", SimpleDraweeView.class);
    target.tvModule2 = Utils.findRequiredViewAsType(source, R.id.tvModule2, "field 'tvModule2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule2, "field 'llModule2' and method 'onViewClicked'");
    target.llModule2 = Utils.castView(view, R.id.llModule2, "field 'llModule2'", LinearLayout.class);
    viewLlModule2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvModule3 = Utils.findRequiredViewAsType(source, R.id.sdvModule3, "field 'sdvModule3'", SimpleDraweeView.class);
    target.tvModule3 = Utils.findRequiredViewAsType(source, R.id.tvModule3, "field 'tvModule3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule3, "field 'llModule3' and method 'onViewClicked'");
    target.llModule3 = Utils.castView(view, R.id.llModule3, "field 'llModule3'", LinearLayout.class);
    viewLlModule3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvModule4 = Utils.findRequiredViewAsType(source, R.id.sdvModule4, "field 'sdvModule4'", SimpleDraweeView.class);
    target.tvModule4 = Utils.findRequiredViewAsType(source, R.id.tvModule4, "field 'tvModule4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule4, "field 'llModule4' and method 'onViewClicked'");
    target.llModule4 = Utils.castView(view, R.id.llModule4, "field 'llModule4'", LinearLayout.class);
    viewLlModule4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvModule5 = Utils.findRequiredViewAsType(source, R.id.sdvModule5, "field 'sdvModule5'", SimpleDraweeView.class);
    target.tvModule5 = Utils.findRequiredViewAsType(source, R.id.tvModule5, "field 'tvModule5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule5, "field 'llModule5' and method 'onViewClicked'");
    target.llModule5 = Utils.castView(view, R.id.llModule5, "field 'llModule5'", LinearLayout.class);
    viewLlModule5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvModule6 = Utils.findRequiredViewAsType(source, R.id.sdvModule6, "field 'sdvModule6'", SimpleDraweeView.class);
    target.tvModule6 = Utils.findRequiredViewAsType(source, R.id.tvModule6, "field 'tvModule6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule6, "field 'llModule6' and method 'onViewClicked'");
    target.llModule6 = Utils.castView(view, R.id.llModule6, "field 'llModule6'", LinearLayout.class);
    viewLlModule6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvModule7 = Utils.findRequiredViewAsType(source, R.id.sdvModule7, "field 'sdvModule7'", SimpleDraweeView.class);
    target.tvModule7 = Utils.findRequiredViewAsType(source, R.id.tvModule7, "field 'tvModule7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule7, "field 'llModule7' and method 'onViewClicked'");
    target.llModule7 = Utils.castView(view, R.id.llModule7, "field 'llModule7'", LinearLayout.class);
    viewLlModule7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sdvModule8 = Utils.findRequiredViewAsType(source, R.id.sdvModule8, "field 'sdvModule8'", SimpleDraweeView.class);
    target.tvModule8 = Utils.findRequiredViewAsType(source, R.id.tvModule8, "field 'tvModule8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llModule8, "field 'llModule8' and method 'onViewClicked'");
    target.llModule8 = Utils.castView(view, R.id.llModule8, "field 'llModule8'", LinearLayout.class);
    viewLlModule8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the module slots, this image view is itself the clickable view, so onViewClicked
    // receives the SimpleDraweeView as v.
    view = Utils.findRequiredView(source, R.id.sdvActivity, "field 'sdvActivity' and method 'onViewClicked'");
    target.sdvActivity = Utils.castView(view, R.id.sdvActivity, "field 'sdvActivity'", SimpleDraweeView.class);
    viewSdvActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable view; every lookup after this one binds a field only.
    view = Utils.findRequiredView(source, R.id.llNewProductMore, "field 'llNewProductMore' and method 'onViewClicked'");
    target.llNewProductMore = Utils.castView(view, R.id.llNewProductMore, "field 'llNewProductMore'", LinearLayout.class);
    viewLlNewProductMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left and right product cards bind logo, name, label row, price and old price as fields
    // only; none of these gets a listener from this binding.
    target.sdvLeftLogo = Utils.findRequiredViewAsType(source, R.id.sdvLeftLogo, "field 'sdvLeftLogo'", SimpleDraweeView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tvLeftName, "field 'tvLeftName'", TextView.class);
    target.llLeftLables = Utils.findRequiredViewAsType(source, R.id.llLeftLables, "field 'llLeftLables'", LinearLayout.class);
    target.tvLeftPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftPrice, "field 'tvLeftPrice'", TextView.class);
    target.tvLeftOldPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftOldPrice, "field 'tvLeftOldPrice'", TextView.class);
    target.sdvRightLogo = Utils.findRequiredViewAsType(source, R.id.sdvRightLogo, "field 'sdvRightLogo'", SimpleDraweeView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tvRightName, "field 'tvRightName'", TextView.class);
    target.llRightLables = Utils.findRequiredViewAsType(source, R.id.llRightLables, "field 'llRightLables'", LinearLayout.class);
    target.tvRightPrice = Utils.findRequiredViewAsType(source, R.id.tvRightPrice, "field 'tvRightPrice'", TextView.class);
    target.tvRightOldPrice = Utils.findRequiredViewAsType(source, R.id.tvRightOldPrice, "field 'tvRightOldPrice'", TextView.class);
    // The "More" containers for timed specials, trial, strictly selected and option sections are
    // bound without listeners here, unlike llNewProductMore above.
    target.llTimedSpecialsMore = Utils.findRequiredViewAsType(source, R.id.llTimedSpecialsMore, "field 'llTimedSpecialsMore'", LinearLayout.class);
    target.llTimedSpecials = Utils.findRequiredViewAsType(source, R.id.llTimedSpecials, "field 'llTimedSpecials'", LinearLayout.class);
    target.hsvTimedSpecials = Utils.findRequiredViewAsType(source, R.id.hsvTimedSpecials, "field 'hsvTimedSpecials'", HorizontalScrollView.class);
    target.llApplyForTrialMore = Utils.findRequiredViewAsType(source, R.id.llApplyForTrialMore, "field 'llApplyForTrialMore'", LinearLayout.class);
    target.tvApplyForTrialDesr = Utils.findRequiredViewAsType(source, R.id.tvApplyForTrialDesr, "field 'tvApplyForTrialDesr'", TextView.class);
    target.llApplyForTrial = Utils.findRequiredViewAsType(source, R.id.llApplyForTrial, "field 'llApplyForTrial'", LinearLayout.class);
    target.llMommyStrictlySelectedMore = Utils.findRequiredViewAsType(source, R.id.llMommyStrictlySelectedMore, "field 'llMommyStrictlySelectedMore'", LinearLayout.class);
    target.tvMommyStrictlySelectedDesr = Utils.findRequiredViewAsType(source, R.id.tvMommyStrictlySelectedDesr, "field 'tvMommyStrictlySelectedDesr'", TextView.class);
    target.llMommyStrictlySelected = Utils.findRequiredViewAsType(source, R.id.llMommyStrictlySelected, "field 'llMommyStrictlySelected'", LinearLayout.class);
    target.hsvMommyStrictlySelected = Utils.findRequiredViewAsType(source, R.id.hsvMommyStrictlySelected, "field 'hsvMommyStrictlySelected'", HorizontalScrollView.class);
    // MyGridView is the app's own grid widget; the cast fails if the layout puts a different class
    // under this id.
    target.mgvSelection = Utils.findRequiredViewAsType(source, R.id.mgvSelection, "field 'mgvSelection'", MyGridView.class);
    target.llOptionMore = Utils.findRequiredViewAsType(source, R.id.llOptionMore, "field 'llOptionMore'", LinearLayout.class);
    target.llGuarantee = Utils.findRequiredViewAsType(source, R.id.llGuarantee, "field 'llGuarantee'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llNewProduct = Utils.findRequiredViewAsType(source, R.id.llNewProduct, "field 'llNewProduct'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.rlLeftProduct = Utils.findRequiredViewAsType(source, R.id.rlLeftProduct, "field 'rlLeftProduct'", RelativeLayout.class);
    target.rlRightNewProduct = Utils.findRequiredViewAsType(source, R.id.rlRightNewProduct, "field 'rlRightNewProduct'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.llModuleAll = Utils.findRequiredViewAsType(source, R.id.llModuleAll, "field 'llModuleAll'", LinearLayout.class);
    target.llModuleline1 = Utils.findRequiredViewAsType(source, R.id.llModuleline1, "field 'llModuleline1'", LinearLayout.class);
    target.llModuleline2 = Utils.findRequiredViewAsType(source, R.id.llModuleline2, "field 'llModuleline2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local first so its fields can still be cleared after
    // this.target has been set to null.
    OptimizingFragment target = this.target;
    // A second unbind call is treated as an error instead of being ignored, because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call hits the check above.
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding on to
    // it; code in the fragment that touches these fields after unbind sees null.
    target.scrollView = null;
    target.ivBack = null;
    target.ivShoppingCard = null;
    target.ivShoppingMessage = null;
    target.mTxtSearchClickArea = null;
    target.llSearch = null;
    target.vpOptimizingBanner = null;
    target.sdvModule1 = null;
    target.tvModule1 = null;
    target.llModule1 = null;
    target.sdvModule2 = null;
    target.tvModule2 = null;
    target.llModule2 = null;
    target.sdvModule3 = null;
    target.tvModule3 = null;
    target.llModule3 = null;
    target.sdvModule4 = null;
    target.tvModule4 = null;
    target.llModule4 = null;
    target.sdvModule5 = null;
    target.tvModule5 = null;
    target.llModule5 = null;
    target.sdvModule6 = null;
    target.tvModule6 = null;
    target.llModule6 = null;
    target.sdvModule7 = null;
    target.tvModule7 = null;
    target.llModule7 = null;
    target.sdvModule8 = null;
    target.tvModule8 = null;
    target.llModule8 = null;
    target.sdvActivity = null;
    target.llNewProductMore = null;
    target.sdvLeftLogo = null;
    target.tvLeftName = null;
    target.llLeftLables = null;
    target.tvLeftPrice = null;
    target.tvLeftOldPrice = null;
    target.sdvRightLogo = null;
    target.tvRightName = null;
    target.llRightLables = null;
    target.tvRightPrice = null;
    target.tvRightOldPrice = null;
    target.llTimedSpecialsMore = null;
    target.llTimedSpecials = null;
    target.hsvTimedSpecials = null;
    target.llApplyForTrialMore = null;
    target.tvApplyForTrialDesr = null;
    target.llApplyForTrial = null;
    target.llMommyStrictlySelectedMore = null;
    target.tvMommyStrictlySelectedDesr = null;
    target.llMommyStrictlySelected = null;
    target.hsvMommyStrictlySelected = null;
    target.mgvSelection = null;
    target.llOptionMore = null;
    target.llGuarantee = null;
    target.tvPhone = null;
    target.llNewProduct = null;
    target.tvRecommend = null;
    target.tvOption = null;
    target.rlLeftProduct = null;
    target.rlRightNewProduct = null;
    target.rlTop = null;
    target.llModuleAll = null;
    target.llModuleline1 = null;
    target.llModuleline2 = null;

    // The anonymous listeners capture the fragment, so detaching them keeps the views from holding
    // the fragment reachable; only the fourteen views that received listeners in the constructor
    // are visited here.
    viewIvBack.setOnClickListener(null);
    // Dropping the kept reference as well, so this binding object holds no view after unbind
    // returns.
    viewIvBack = null;
    viewIvShoppingCard.setOnClickListener(null);
    viewIvShoppingCard = null;
    viewIvShoppingMessage.setOnClickListener(null);
    viewIvShoppingMessage = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlModule1.setOnClickListener(null);
    viewLlModule1 = null;
    viewLlModule2.setOnClickListener(null);
    viewLlModule2 = null;
    viewLlModule3.setOnClickListener(null);
    viewLlModule3 = null;
    viewLlModule4.setOnClickListener(null);
    viewLlModule4 = null;
    viewLlModule5.setOnClickListener(null);
    viewLlModule5 = null;
    viewLlModule6.setOnClickListener(null);
    viewLlModule6 = null;
    viewLlModule7.setOnClickListener(null);
    viewLlModule7 = null;
    viewLlModule8.setOnClickListener(null);
    viewLlModule8 = null;
    viewSdvActivity.setOnClickListener(null);
    viewSdvActivity = null;
    // Same pairing as above for the last clickable view: detach the listener, then drop the
    // reference, leaving every kept view field null once unbind finishes.
    viewLlNewProductMore.setOnClickListener(null);
    viewLlNewProductMore = null;
  }
}
