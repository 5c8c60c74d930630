/*
 * Connects the layout's views to a RelativeInviteActivity's fields and routes clicks on the
 * finish, phone, WeChat and SMS rows to its single onViewClicked. The flow-tag layout and the role
 * input get fields but no listener. Each clickable row is also kept privately, so unbind can
 * detach its listener after clearing the target's fields. unbind can run only once.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;

public class RelativeInviteActivity_ViewBinding implements Unbinder {
  private RelativeInviteActivity target;

  /**
   * These four fields exist only so that unbind can remove each row's click listener.
   */
  private View viewInviteFinish;

  private View viewInvitePhone;

  private View viewInviteWx;

  private View viewInviteMessage;

  @UiThread
  public RelativeInviteActivity_ViewBinding(final RelativeInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed or removed view fails at
    // bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.mLlInviteFinish, "field 'mLlInviteFinish' and method 'onViewClicked'");
    target.mLlInviteFinish = Utils.castView(view, R.id.mLlInviteFinish, "field 'mLlInviteFinish'", LinearLayout.class);
    viewInviteFinish = view;
    // All four rows call the same onViewClicked, which branches on the view's id; clicks are
    // debounced, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlInvitePhone, "field 'mLlInvitePhone' and method 'onViewClicked'");
    target.mLlInvitePhone = Utils.castView(view, R.id.mLlInvitePhone, "field 'mLlInvitePhone'", LinearLayout.class);
    viewInvitePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlInviteWx, "field 'mLlInviteWx' and method 'onViewClicked'");
    target.mLlInviteWx = Utils.castView(view, R.id.mLlInviteWx, "field 'mLlInviteWx'", LinearLayout.class);
    viewInviteWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlInviteMessage, "field 'mLlInviteMessage' and method 'onViewClicked'");
    target.mLlInviteMessage = Utils.castView(view, R.id.mLlInviteMessage, "field 'mLlInviteMessage'", LinearLayout.class);
    viewInviteMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so no private reference is kept for unbind.
    target.mFlInvite = Utils.findRequiredViewAsType(source, R.id.mFlInvite, "field 'mFlInvite'", FlowTagLayout.class);
    target.mEtInviteInput = Utils.findRequiredViewAsType(source, R.id.mEtInviteInput, "field 'mEtInviteInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeInviteActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlInviteFinish = null;
    target.mLlInvitePhone = null;
    target.mLlInviteWx = null;
    target.mLlInviteMessage = null;
    target.mFlInvite = null;
    target.mEtInviteInput = null;

    // Listeners are detached so that the rows no longer call into the finished activity.
    viewInviteFinish.setOnClickListener(null);
    viewInviteFinish = null;
    viewInvitePhone.setOnClickListener(null);
    viewInvitePhone = null;
    viewInviteWx.setOnClickListener(null);
    viewInviteWx = null;
    viewInviteMessage.setOnClickListener(null);
    viewInviteMessage = null;
  }
}
