/*
 * Binds the views of the InterviewRedactActivity layout to the activity's fields, and sends clicks
 * on the submit, serve and time views to its single onViewClicked method. The constructor finds
 * each view by id in the source view, checks its type, and keeps the three clickable views in
 * fields of its own. unbind must then be called exactly once: it clears the activity's fields and
 * detaches the listeners, and a second call throws.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class InterviewRedactActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; null afterwards is what marks the bindings as cleared.
   */
  private InterviewRedactActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's tvSubmit field has
   * already been nulled.
   */
  private View submitView;
  private View serveView;
  private View timeView;

  @UiThread
  public InterviewRedactActivity_ViewBinding(final InterviewRedactActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // Each required lookup fails at once if the id is absent from the source layout, and castView
    // fails if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops a click that comes too soon after one already handled, and it
    // passes the clicked view on so that onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.etNursephone = Utils.findRequiredViewAsType(source, R.id.et_nursephone, "field 'etNursephone'", EditText.class);
    target.tvNursename = Utils.findRequiredViewAsType(source, R.id.tv_nursename, "field 'tvNursename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_serve, "field 'tvServe' and method 'onViewClicked'");
    target.tvServe = Utils.castView(view, R.id.tv_serve, "field 'tvServe'", TextView.class);
    serveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewRedactActivity target = this.target;
    // Reading the target and clearing it before anything else makes a repeated unbind fail here,
    // not on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvSubmit = null;
    target.etUserphone = null;
    target.tvUsername = null;
    target.etNursephone = null;
    target.tvNursename = null;
    target.tvServe = null;
    target.tvTime = null;
    target.rlAll = null;

    // Removing the listeners releases the anonymous listeners, and with them their hold on the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    serveView.setOnClickListener(null);
    serveView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
