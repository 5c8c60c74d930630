/*
 * Connects CallHangOnActivity's annotated fields and click handler to views found by id inside a
 * source view. The constructor looks up the reject and accept images and the call layout and
 * assigns them to the activity. It sends clicks on both images to onViewClicked, which tells them
 * apart by view id, and keeps both images so unbind can detach their listeners. unbind clears
 * those fields and listeners and can run only once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class CallHangOnActivity_ViewBinding implements Unbinder {
  private CallHangOnActivity target;

  private View rejectView;

  private View handOnView;

  @UiThread
  public CallHangOnActivity_ViewBinding(final CallHangOnActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for the error raised
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.mIvReject, "field 'mIvReject' and method 'onViewClicked'");
    target.mIvReject = Utils.castView(view, R.id.mIvReject, "field 'mIvReject'", ImageView.class);
    rejectView = view;
    // A debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvHandOn, "field 'mIvHandOn' and method 'onViewClicked'");
    target.mIvHandOn = Utils.castView(view, R.id.mIvHandOn, "field 'mIvHandOn'", ImageView.class);
    handOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlCallLayout = Utils.findRequiredViewAsType(source, R.id.mRlCallLayout, "field 'mRlCallLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallHangOnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.mIvReject = null;
    target.mIvHandOn = null;
    target.mRlCallLayout = null;

    rejectView.setOnClickListener(null);
    rejectView = null;
    handOnView.setOnClickListener(null);
    handOnView = null;
  }
}
