/*
 * Binds AccountIdentifyNumActivity's five view fields to views in the source view and sends clicks
 * on confirm and get_random to the activity's onClick. The two clickable views are also kept in
 * this binding's own fields. That way unbind can still detach their listeners after clearing the
 * activity's fields. Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat clicks.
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

public class AccountIdentifyNumActivity_ViewBinding implements Unbinder {
  private AccountIdentifyNumActivity target;

  private View viewConfirm;

  private View viewGetRandom;

  @UiThread
  public AccountIdentifyNumActivity_ViewBinding(AccountIdentifyNumActivity target, View source) {
    this.target = target;

    View view;
    // Here findRequiredView and castView are called separately, because the same view object is
    // stored in a field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_random, "field 'get_random' and method 'onClick'");
    target.get_random = Utils.castView(view, R.id.get_random, "field 'get_random'", TextView.class);
    viewGetRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountIdentifyNumActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.get_random = null;
    target.mMyTitleView = null;
    target.yzm = null;
    target.title = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through the anonymous click handlers.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewGetRandom.setOnClickListener(null);
    viewGetRandom = null;
  }
}
