/*
 * Looks up the activity's five bound views by id, stores them on its fields, and routes clicks on
 * the select label and the save button to onViewClicked. Both click listeners are debouncing ones,
 * so a click arriving in quick succession after another is dropped. unbind detaches those
 * listeners and clears every field.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class SexAndInviteActivity_ViewBinding implements Unbinder {
  private SexAndInviteActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View txtSeletView;

  private View txtSaveView;

  @UiThread
  public SexAndInviteActivity_ViewBinding(final SexAndInviteActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id is reported together with
    // what needed it.
    view = Utils.findRequiredView(source, R.id.mTxtSelet, "field 'mTxtSelet' and method 'onViewClicked'");
    target.mTxtSelet = Utils.castView(view, R.id.mTxtSelet, "field 'mTxtSelet'", TextView.class);
    txtSeletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtSexAndInviteSave, "field 'mTxtSexAndInviteSave' and method 'onViewClicked'");
    target.mTxtSexAndInviteSave = Utils.castView(view, R.id.mTxtSexAndInviteSave, "field 'mTxtSexAndInviteSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtInviteCodeInput = Utils.findRequiredViewAsType(source, R.id.mEtInviteCodeInput, "field 'mEtInviteCodeInput'", EditText.class);
    target.mLlSexLayout = Utils.findRequiredViewAsType(source, R.id.mLlSexLayout, "field 'mLlSexLayout'", LinearLayout.class);
    target.mTitleSex = Utils.findRequiredViewAsType(source, R.id.mTitleSex, "field 'mTitleSex'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexAndInviteActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSelet = null;
    target.mTxtSexAndInviteSave = null;
    target.mEtInviteCodeInput = null;
    target.mLlSexLayout = null;
    target.mTitleSex = null;

    // Listeners are removed before the references go, so the views stop calling back into a
    // released activity.
    txtSeletView.setOnClickListener(null);
    txtSeletView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
