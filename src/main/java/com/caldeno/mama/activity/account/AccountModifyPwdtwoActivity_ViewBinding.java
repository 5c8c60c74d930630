/*
 * Attaches AccountModifyPwdtwoActivity's title bar, password input and prompt text fields to views
 * found by ID in the source view. If a view is missing or of the wrong type, the lookup fails with
 * the quoted field name. unbind reverses this by nulling those three fields.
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

public class AccountModifyPwdtwoActivity_ViewBinding implements Unbinder {
  private AccountModifyPwdtwoActivity target;

  @UiThread
  public AccountModifyPwdtwoActivity_ViewBinding(AccountModifyPwdtwoActivity target, View source) {
    this.target = target;

    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    target.tv_settingpassword = Utils.findRequiredViewAsType(source, R.id.tv_settingpassword, "field 'tv_settingpassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountModifyPwdtwoActivity target = this.target;
    // A repeated unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.passwordInputView = null;
    target.tv_settingpassword = null;
  }
}
