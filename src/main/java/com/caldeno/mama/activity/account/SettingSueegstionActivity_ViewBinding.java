/*
 * Binds SettingSueegstionActivity's five annotated fields to views found in source by id, and
 * clears them again in unbind. The constructor assigns straight into the activity's
 * package-private fields. The activity's own code uses these fields only after binding has run.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class SettingSueegstionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is how a repeated unbind is detected.
   */
  private SettingSueegstionActivity target;

  @UiThread
  public SettingSueegstionActivity_ViewBinding(SettingSueegstionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSueegstionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mMyTitleView = null;
    target.tv_count = null;
    target.tv_next = null;
    target.suggestion = null;
    target.phone = null;
  }
}
