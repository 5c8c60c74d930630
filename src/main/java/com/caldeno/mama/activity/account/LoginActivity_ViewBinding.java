/*
 * Binds LoginActivity's view fields from a source view and sends clicks on two of them to the
 * activity's onViewClicked. The constructor looks up each required view by id and assigns the
 * typed field on the target. It keeps the two clickable views in its own fields so that unbind can
 * detach their listeners later. unbind nulls every bound field on the target and may run only once
 * per binding.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Setting it to null is also how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View txtCoreShowView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.mEtPhoneNumber, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtAuthcode = Utils.findRequiredViewAsType(source, R.id.mEtAuthcode, "field 'mEtAuthcode'", EditText.class);
    // findRequiredView throws, with this description in the message, if the layout has no such id.
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.mTxtCoreShow, "field 'mTxtCoreShow' and method 'onViewClicked'");
    target.mTxtCoreShow = Utils.castView(view, R.id.mTxtCoreShow, "field 'mTxtCoreShow'", TextView.class);
    txtCoreShowView = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views share onViewClicked,
    // and the activity tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.mBtnLogin, "field 'mBtnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtProtocol = Utils.findRequiredViewAsType(source, R.id.mTxtProtocol, "field 'mTxtProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails loudly instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtAuthcode = null;
    target.mTxtCoreShow = null;
    target.mEtPassword = null;
    target.mBtnLogin = null;
    target.mTxtProtocol = null;

    // The listeners are detached after the fields are cleared, so the views no longer hold the
    // activity through the anonymous listener.
    txtCoreShowView.setOnClickListener(null);
    txtCoreShowView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
