/*
 * Connects the withdrawal screen's layout to AccountApplyForWithdrawActivity. The constructor
 * finds each required view in source, casts it to the declared widget type and stores it in the
 * activity's field. Taps on the confirm and get_random views are routed to the activity's onClick.
 * unbind undoes this by nulling the activity's fields and detaching both click listeners. It must
 * be built on the UI thread after the layout is inflated, and unbind may run only once per
 * instance.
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
import com.caldeno.mama.widget.MyTitleView;

public class AccountApplyForWithdrawActivity_ViewBinding implements Unbinder {
  private AccountApplyForWithdrawActivity target;

  /**
   * Kept apart from target.confirm so unbind can still reach the view to detach its listener after
   * the activity's fields are cleared.
   */
  private View confirmView;

  private View getRandomView;

  @UiThread
  public AccountApplyForWithdrawActivity_ViewBinding(final AccountApplyForWithdrawActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent from source, putting the
    // description string in the message, so a layout without this view fails here rather than
    // later.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores taps on debounced views that arrive before the main thread
    // has finished with the previous one, so a quick double-tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zhifubao_number = Utils.findRequiredViewAsType(source, R.id.zhifubao_number, "field 'zhifubao_number'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    target.zhifubao_name = Utils.findRequiredViewAsType(source, R.id.zhifubao_name, "field 'zhifubao_name'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_random, "field 'get_random' and method 'onClick'");
    target.get_random = Utils.castView(view, R.id.get_random, "field 'get_random'", TextView.class);
    getRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.least = Utils.findRequiredViewAsType(source, R.id.least, "field 'least'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
    target.numbertitle = Utils.findRequiredViewAsType(source, R.id.numbertitle, "field 'numbertitle'", TextView.class);
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountApplyForWithdrawActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.zhifubao_number = null;
    target.yzm = null;
    target.zhifubao_name = null;
    target.money = null;
    target.get_random = null;
    target.least = null;
    target.remain = null;
    target.numbertitle = null;
    target.myTitleView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    getRandomView.setOnClickListener(null);
    getRandomView = null;
  }
}
