/*
 * Binds the title and both option rows. It routes clicks on either row to
 * FamillyAddActivity.onViewClicked, which tells them apart by view id. The row views are kept in
 * fields so that unbind can detach the listeners it attached and then release everything.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class FamillyAddActivity_ViewBinding implements Unbinder {
  private FamillyAddActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this row.
   */
  private View babyClickView;

  private View relativeClickView;

  @UiThread
  public FamillyAddActivity_ViewBinding(final FamillyAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleFamilltAdd = Utils.findRequiredViewAsType(source, R.id.mTitleFamilltAdd, "field 'mTitleFamilltAdd'", MyTitleView.class);
    // The failure message names both the field and the click method, since this one view serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.mRlFAddBabyClick, "field 'mRlFAddBabyClick' and method 'onViewClicked'");
    target.mRlFAddBabyClick = Utils.castView(view, R.id.mRlFAddBabyClick, "field 'mRlFAddBabyClick'", RelativeLayout.class);
    babyClickView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlFAddRelativeClick, "field 'mRlFAddRelativeClick' and method 'onViewClicked'");
    target.mRlFAddRelativeClick = Utils.castView(view, R.id.mRlFAddRelativeClick, "field 'mRlFAddRelativeClick'", RelativeLayout.class);
    relativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamillyAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of acting on a released
    // activity.
    this.target = null;

    target.mTitleFamilltAdd = null;
    target.mRlFAddBabyClick = null;
    target.mRlFAddRelativeClick = null;

    // The anonymous listeners hold the activity, so they are detached before the view references
    // are dropped.
    babyClickView.setOnClickListener(null);
    babyClickView = null;
    relativeClickView.setOnClickListener(null);
    relativeClickView = null;
  }
}
