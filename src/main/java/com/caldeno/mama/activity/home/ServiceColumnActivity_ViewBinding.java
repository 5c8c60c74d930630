/*
 * Wires the views of a ServiceColumnActivity layout into the activity's fields, attaches click
 * handlers, and later undoes both. The constructor resolves every id under source and assigns the
 * typed view to the matching field on target. For six clickable rows it also keeps the raw view in
 * a private field of this object and installs a listener that forwards to target.onViewClicked.
 * unbind relies on those stored views to detach the listeners, and it may run only once.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.loopviewpager.LoopViewPager;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceColumnActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ServiceColumnActivity target;

  /**
   * Kept only so unbind can remove the click listener from this row; the five view fields below
   * serve the same purpose for their rows.
   */
  private View viewLlFindYS;

  private View viewLlFindYYS;

  private View viewLlFindCRS;

  private View viewLlFindSHORT;

  private View viewLlFindZIYING;

  private View viewLlSelectPackageMore;

  /**
   * Must run on the main thread. Each lookup throws if the id is absent from source or the view is
   * not of the requested class, and the description string naming the field and method appears in
   * that error, so a layout change fails here rather than as a null field later.
   */
  @UiThread
  public ServiceColumnActivity_ViewBinding(final ServiceColumnActivity target, View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.sdvFindYS = Utils.findRequiredViewAsType(source, R.id.sdvFindYS, "field 'sdvFindYS'", SimpleDraweeView.class);
    target.tvFindYS = Utils.findRequiredViewAsType(source, R.id.tvFindYS, "field 'tvFindYS'", TextView.class);
    // Clickable rows are found as a plain View first, so the same reference can be cast into the
    // target field and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.llFindYS, "field 'llFindYS' and method 'onViewClicked'");
    target.llFindYS = Utils.castView(view, R.id.llFindYS, "field 'llFindYS'", LinearLayout.class);
    viewLlFindYS = view;
    // The debouncing listener drops rapid repeated taps; all six listeners call the same
    // target.onViewClicked, so that method has to tell the rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sdvFindYYS = Utils.findRequiredViewAsType(source, R.id.sdvFindYYS, "field 'sdvFindYYS'", SimpleDraweeView.class);
    target.tvFindYYS = Utils.findRequiredViewAsType(source, R.id.tvFindYYS, "field 'tvFindYYS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFindYYS, "field 'llFindYYS' and method 'onViewClicked'");
    target.llFindYYS = Utils.castView(view, R.id.llFindYYS, "field 'llFindYYS'", LinearLayout.class);
    viewLlFindYYS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sdvFindCRS = Utils.findRequiredViewAsType(source, R.id.sdvFindCRS, "field 'sdvFindCRS'", SimpleDraweeView.class);
    target.tvFindCRS = Utils.findRequiredViewAsType(source, R.id.tvFindCRS, "field 'tvFindCRS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFindCRS, "field 'llFindCRS' and method 'onViewClicked'");
    target.llFindCRS = Utils.castView(view, R.id.llFindCRS, "field 'llFindCRS'", LinearLayout.class);
    viewLlFindCRS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sdvFindSHORT = Utils.findRequiredViewAsType(source, R.id.sdvFindSHORT, "field 'sdvFindSHORT'", SimpleDraweeView.class);
    target.tvFindSHORT = Utils.findRequiredViewAsType(source, R.id.tvFindSHORT, "field 'tvFindSHORT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFindSHORT, "field 'llFindSHORT' and method 'onViewClicked'");
    target.llFindSHORT = Utils.castView(view, R.id.llFindSHORT, "field 'llFindSHORT'", LinearLayout.class);
    viewLlFindSHORT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sdvFindZIYING = Utils.findRequiredViewAsType(source, R.id.sdvFindZIYING, "field 'sdvFindZIYING'", SimpleDraweeView.class);
    target.tvFindZIYING = Utils.findRequiredViewAsType(source, R.id.tvFindZIYING, "field 'tvFindZIYING'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFindZIYING, "field 'llFindZIYING' and method 'onViewClicked'");
    target.llFindZIYING = Utils.castView(view, R.id.llFindZIYING, "field 'llFindZIYING'", LinearLayout.class);
    viewLlFindZIYING = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on there are only plain field assignments; these views get no listener, so nothing
    // about them needs to be kept for unbind.
    target.llModules = Utils.findRequiredViewAsType(source, R.id.llModules, "field 'llModules'", LinearLayout.class);
    target.llSelectTheCategoryMore = Utils.findRequiredViewAsType(source, R.id.llSelectTheCategoryMore, "field 'llSelectTheCategoryMore'", LinearLayout.class);
    target.llSelectTheCategory = Utils.findRequiredViewAsType(source, R.id.llSelectTheCategory, "field 'llSelectTheCategory'", LinearLayout.class);
    target.hsvSelectTheCategory = Utils.findRequiredViewAsType(source, R.id.hsvSelectTheCategory, "field 'hsvSelectTheCategory'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.llSelectPackageMore, "field 'llSelectPackageMore' and method 'onViewClicked'");
    target.llSelectPackageMore = Utils.castView(view, R.id.llSelectPackageMore, "field 'llSelectPackageMore'", LinearLayout.class);
    viewLlSelectPackageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSelectPackage = Utils.findRequiredViewAsType(source, R.id.llSelectPackage, "field 'llSelectPackage'", LinearLayout.class);
    target.mlvNurse = Utils.findRequiredViewAsType(source, R.id.mlvNurse, "field 'mlvNurse'", MyListview.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.svAll = Utils.findRequiredViewAsType(source, R.id.svAll, "field 'svAll'", ScrollView.class);
    target.looviewpager = Utils.findRequiredViewAsType(source, R.id.looviewpager, "field 'looviewpager'", LoopViewPager.class);
  }

  /**
   * Order matters: target is cleared before anything else, so a repeated call hits the exception
   * above instead of running the cleanup twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceColumnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released with the layout; activity code
    // that reads these fields after unbind sees null.
    target.mtvTitle = null;
    target.sdvFindYS = null;
    target.tvFindYS = null;
    target.llFindYS = null;
    target.sdvFindYYS = null;
    target.tvFindYYS = null;
    target.llFindYYS = null;
    target.sdvFindCRS = null;
    target.tvFindCRS = null;
    target.llFindCRS = null;
    target.sdvFindSHORT = null;
    target.tvFindSHORT = null;
    target.llFindSHORT = null;
    target.sdvFindZIYING = null;
    target.tvFindZIYING = null;
    target.llFindZIYING = null;
    target.llModules = null;
    target.llSelectTheCategoryMore = null;
    target.llSelectTheCategory = null;
    target.hsvSelectTheCategory = null;
    target.llSelectPackageMore = null;
    target.llSelectPackage = null;
    target.mlvNurse = null;
    target.llAll = null;
    target.svAll = null;
    target.looviewpager = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener holds through target; the stored reference is then dropped as well.
    viewLlFindYS.setOnClickListener(null);
    viewLlFindYS = null;
    viewLlFindYYS.setOnClickListener(null);
    viewLlFindYYS = null;
    viewLlFindCRS.setOnClickListener(null);
    viewLlFindCRS = null;
    viewLlFindSHORT.setOnClickListener(null);
    viewLlFindSHORT = null;
    viewLlFindZIYING.setOnClickListener(null);
    viewLlFindZIYING = null;
    viewLlSelectPackageMore.setOnClickListener(null);
    viewLlSelectPackageMore = null;
  }
}
