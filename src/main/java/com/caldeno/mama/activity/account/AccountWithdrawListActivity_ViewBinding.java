/*
 * Binds the withdraw list activity's five annotated fields to views found under the source view.
 * Each lookup throws if its id is missing or has the wrong type. unbind nulls every field, and it
 * may run only once, because a second call finds target already cleared and throws.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

public class AccountWithdrawListActivity_ViewBinding implements Unbinder {
  private AccountWithdrawListActivity target;

  @UiThread
  public AccountWithdrawListActivity_ViewBinding(AccountWithdrawListActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'listview'", XListView.class);
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountWithdrawListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind fails the null check above.
    this.target = null;

    target.listview = null;
    target.myTitleView = null;
    target.list_no_data_imv = null;
    target.list_no_data_lay = null;
    target.list_no_data_tv = null;
  }
}
