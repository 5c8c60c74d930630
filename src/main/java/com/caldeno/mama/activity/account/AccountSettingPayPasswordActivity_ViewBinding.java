/*
 * Connects AccountSettingPayPasswordActivity's three view fields to the views in a given layout
 * root, and clears them again on unbind.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.PasswordInputView;

public class AccountSettingPayPasswordActivity_ViewBinding implements Unbinder {
  private AccountSettingPayPasswordActivity target;

  @UiThread
  public AccountSettingPayPasswordActivity_ViewBinding(AccountSettingPayPasswordActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if no view with that id exists or it has another type, and the quoted
    // field name appears in the error.
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    target.tv_settingpassword = Utils.findRequiredViewAsType(source, R.id.tv_settingpassword, "field 'tv_settingpassword'", TextView.class);
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingPayPasswordActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordInputView = null;
    target.tv_settingpassword = null;
    target.myTitleView = null;
  }
}
