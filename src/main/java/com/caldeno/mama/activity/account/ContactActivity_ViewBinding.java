/*
 * Binds the contact activity's contact row and title bar to views found under the source view.
 * Each lookup throws if its id is missing or has the wrong type. unbind clears both fields and may
 * run only once.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", LinearLayout.class);
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact = null;
    target.mMyTitleView = null;
  }
}
