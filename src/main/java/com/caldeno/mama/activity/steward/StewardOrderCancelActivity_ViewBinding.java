/*
 * ButterKnife view binding for the cancel screen. The constructor looks up the title view and the
 * reason list by id in `source` and writes them into the activity's fields. The lookup throws if
 * either view is missing or has the wrong type. `unbind` clears the fields, and it may run only
 * once.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardOrderCancelActivity_ViewBinding implements Unbinder {
  private StewardOrderCancelActivity target;

  @UiThread
  public StewardOrderCancelActivity_ViewBinding(StewardOrderCancelActivity target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.lvReason = Utils.findRequiredViewAsType(source, R.id.lvReason, "field 'lvReason'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderCancelActivity target = this.target;
    // A second `unbind` call fails here because `target` was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.lvReason = null;
  }
}
