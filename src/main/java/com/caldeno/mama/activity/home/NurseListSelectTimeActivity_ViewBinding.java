/*
 * Connects NurseListSelectTimeActivity to its layout views. The constructor looks up each view by
 * id in source, casts it and stores it in the activity's field, and unbind later clears those
 * fields. The select row and the next button both send clicks to the activity's onClick through
 * debouncing listeners. Their views are kept here so unbind can detach those listeners.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class NurseListSelectTimeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private NurseListSelectTimeActivity target;

  /**
   * This and tvNextView are kept only so unbind can remove their click listeners.
   */
  private View llSelectView;

  private View tvNextView;

  @UiThread
  public NurseListSelectTimeActivity_ViewBinding(final NurseListSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.iv_topimage = Utils.findRequiredViewAsType(source, R.id.iv_topimage, "field 'iv_topimage'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    llSelectView = view;
    // The debouncing listener ignores further clicks until a reset posted after the previous click
    // has run on the main thread, so a double tap cannot open two pickers or start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.ll_days = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'll_days'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseListSelectTimeActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.iv_topimage = null;
    target.ll_bottom = null;
    target.ll_start = null;
    target.tv_start = null;
    target.tv_days = null;
    target.tv_desr = null;
    target.ll_end = null;
    target.ll_select = null;
    target.tv_end = null;
    target.tv_next = null;
    target.tv_starttime = null;
    target.ll_days = null;

    // The listeners capture target, so detaching them from the held views removes the last link
    // from those views back to the activity.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
