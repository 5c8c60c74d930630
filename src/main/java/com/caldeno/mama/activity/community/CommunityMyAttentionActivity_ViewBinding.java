/*
 * Connects CommunityMyAttentionActivity's annotated fields to views in its content layout and
 * sends clicks on the back, the two headers and the share icon to its onClick method. Each lookup
 * fails with an exception if the id is missing. The clickable views are also kept here so unbind
 * can detach their listeners, while the activity holds its own references. unbind nulls the
 * activity's fields and the listeners, and throws if it is called a second time.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.OrderTopView;
import com.viewpagerindicator.TabPageIndicator;

public class CommunityMyAttentionActivity_ViewBinding implements Unbinder {
  private CommunityMyAttentionActivity target;

  /**
   * These four views are kept only for listener removal in unbind; each has a matching field in
   * the activity.
   */
  private View backView;

  private View titleGuanzhuView;

  private View titleDongtaiView;

  private View shareView;

  @UiThread
  public CommunityMyAttentionActivity_ViewBinding(final CommunityMyAttentionActivity target,
      View source) {
    this.target = target;

    View view;
    // top has no click handler, so it is only looked up and cast, and no view is stored for it.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_communitybcak, "field 'iv_communitybcak' and method 'onClick'");
    target.iv_communitybcak = Utils.castView(view, R.id.iv_communitybcak, "field 'iv_communitybcak'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleguanzhu, "field 'tv_titleguanzhu' and method 'onClick'");
    target.tv_titleguanzhu = Utils.castView(view, R.id.tv_titleguanzhu, "field 'tv_titleguanzhu'", OrderTopView.class);
    titleGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titledongtai, "field 'tv_titledongtai' and method 'onClick'");
    target.tv_titledongtai = Utils.castView(view, R.id.tv_titledongtai, "field 'tv_titledongtai'", OrderTopView.class);
    titleDongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager and the indicator are needed before onCreate builds the adapter, so a layout
    // missing either fails here rather than later.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.pvr_user_pager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMyAttentionActivity target = this.target;
    // Nulling target below makes this check reject any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after its layout is torn down.
    target.top = null;
    target.iv_communitybcak = null;
    target.tv_titleguanzhu = null;
    target.tv_titledongtai = null;
    target.iv_share = null;
    target.viewpager = null;
    target.indicator = null;

    // Each listener closes over the activity, so removing it breaks the path from the views back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    titleGuanzhuView.setOnClickListener(null);
    titleGuanzhuView = null;
    titleDongtaiView.setOnClickListener(null);
    titleDongtaiView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
