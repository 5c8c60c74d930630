/*
 * Binds StewardOrderPayRetainageActivity's nine annotated fields to views found in the source
 * tree, and hooks a debounced click on tvNext to the no-argument onViewClicked. unbind may run
 * only once; it nulls the fields and removes the click listener.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardOrderPayRetainageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, after which a second unbind throws.
   */
  private StewardOrderPayRetainageActivity target;

  /**
   * Kept so unbind can detach the listener, which refers to the activity.
   */
  private View viewTvNext;

  @UiThread
  public StewardOrderPayRetainageActivity_ViewBinding(final StewardOrderPayRetainageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.etNurmer = Utils.findRequiredViewAsType(source, R.id.etNurmer, "field 'etNurmer'", EditText.class);
    target.tvUnitCostPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitCostPrice, "field 'tvUnitCostPrice'", TextView.class);
    target.tvFavorablePrice = Utils.findRequiredViewAsType(source, R.id.tvFavorablePrice, "field 'tvFavorablePrice'", TextView.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tvAcreage, "field 'tvAcreage'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvAdvance = Utils.findRequiredViewAsType(source, R.id.tvAdvance, "field 'tvAdvance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderPayRetainageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mtvTitle = null;
    target.tvPrice = null;
    target.tvNext = null;
    target.etNurmer = null;
    target.tvUnitCostPrice = null;
    target.tvFavorablePrice = null;
    target.tvAcreage = null;
    target.tvAllPrice = null;
    target.tvAdvance = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
