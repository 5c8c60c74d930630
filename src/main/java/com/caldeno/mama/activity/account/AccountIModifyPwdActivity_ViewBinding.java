/*
 * Connects AccountIModifyPwdActivity's three view fields to views found by ID in the given source
 * view, and clears them again on unbind. findRequiredViewAsType looks up each ID and casts the
 * view to the expected type. If the view is missing or of another type, its error uses the quoted
 * field name.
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

public class AccountIModifyPwdActivity_ViewBinding implements Unbinder {
  private AccountIModifyPwdActivity target;

  @UiThread
  public AccountIModifyPwdActivity_ViewBinding(AccountIModifyPwdActivity target, View source) {
    this.target = target;

    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    target.tv_settingpassword = Utils.findRequiredViewAsType(source, R.id.tv_settingpassword, "field 'tv_settingpassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountIModifyPwdActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.passwordInputView = null;
    target.tv_settingpassword = null;
  }
}
