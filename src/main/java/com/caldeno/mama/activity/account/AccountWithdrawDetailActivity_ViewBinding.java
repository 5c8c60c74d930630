/*
 * Connects the nine view fields of AccountWithdrawDetailActivity to views in a layout root by
 * resource id, and sets them back to null on unbind so the activity no longer holds them.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class AccountWithdrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which marks the bindings
   * as cleared.
   */
  private AccountWithdrawDetailActivity target;

  @UiThread
  public AccountWithdrawDetailActivity_ViewBinding(AccountWithdrawDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the layout or the view has another
    // type, and the quoted field name is used in that error.
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // The reason row is bound as a LinearLayout because the activity changes its visibility as a
    // whole.
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountWithdrawDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.myTitleView = null;
    target.money = null;
    target.account = null;
    target.time = null;
    target.number = null;
    target.remain = null;
    target.reason = null;
    target.tv_reason = null;
    target.ll_reason = null;
  }
}
