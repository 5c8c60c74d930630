/*
 * Finds the change-password activity's five annotated views under the source view. It wires the
 * back, submit and password-login views to the activity's click method through ButterKnife
 * debouncing listeners, which suppress rapid repeated taps. The three clickable views are also
 * kept in fields so unbind can detach their listeners. unbind nulls every bound field, and a
 * second call throws.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class ChangePWDActivity_ViewBinding implements Unbinder {
  private ChangePWDActivity target;

  /**
   * Held separately from the target's fields because unbind detaches listeners after those fields
   * are nulled.
   */
  private View ivBackView;
  private View btnLoginView;
  private View tvLoginPasswordView;

  @UiThread
  public ChangePWDActivity_ViewBinding(final ChangePWDActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    // castView checks that the view found is an ImageView and throws a descriptive error if it is
    // not.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_sectuity = Utils.findRequiredViewAsType(source, R.id.et_sectuity, "field 'et_sectuity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'click'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'tv_login_password' and method 'click'");
    target.tv_login_password = Utils.castView(view, R.id.tv_login_password, "field 'tv_login_password'", TextView.class);
    tvLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePWDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails the check above instead of touching released views.
    this.target = null;

    target.iv_back = null;
    target.et_phone = null;
    target.et_sectuity = null;
    target.btn_login = null;
    target.tv_login_password = null;

    // Detaching the listeners stops the views from calling click on an activity that is being
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginPasswordView.setOnClickListener(null);
    tvLoginPasswordView = null;
  }
}
