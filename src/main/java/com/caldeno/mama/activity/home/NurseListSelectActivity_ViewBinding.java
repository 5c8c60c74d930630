/*
 * Connects NurseListSelectActivity's layout to its fields and its click handler. The constructor
 * looks up each required view in the given source view, assigns it to the matching field, and
 * wires the start-date, end-date, cancel and confirm views to onViewClicked. It keeps those four
 * views so unbind can detach their listeners; unbind then clears every field, and a second call
 * throws.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class NurseListSelectActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; null once unbound.
   */
  private NurseListSelectActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View startTimeView;

  private View endTimeView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public NurseListSelectActivity_ViewBinding(final NurseListSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the view is missing or
    // has another type.
    target.myTieleView = Utils.findRequiredViewAsType(source, R.id.myTieleView, "field 'myTieleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Grids and layouts get no click binding; row clicks are set by the adapters in the activity.
    target.mgvAge = Utils.findRequiredViewAsType(source, R.id.mgvAge, "field 'mgvAge'", MyGridView.class);
    target.mgvPrice = Utils.findRequiredViewAsType(source, R.id.mgvPrice, "field 'mgvPrice'", MyGridView.class);
    target.mgvSeniority = Utils.findRequiredViewAsType(source, R.id.mgvSeniority, "field 'mgvSeniority'", MyGridView.class);
    target.mgvAnimal = Utils.findRequiredViewAsType(source, R.id.mgvAnimal, "field 'mgvAnimal'", MyGridView.class);
    target.mgvProvince = Utils.findRequiredViewAsType(source, R.id.mgvProvince, "field 'mgvProvince'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tvCancle, "field 'tvCancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llAuctionCalendar = Utils.findRequiredViewAsType(source, R.id.llAuctionCalendar, "field 'llAuctionCalendar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseListSelectActivity target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTieleView = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mgvAge = null;
    target.mgvPrice = null;
    target.mgvSeniority = null;
    target.mgvAnimal = null;
    target.mgvProvince = null;
    target.tvCancle = null;
    target.tvConfirm = null;
    target.llBottom = null;
    target.llAuctionCalendar = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
