/*
 * Copies the four views ToolsListActivity reads, the title bar and the three section containers,
 * into its fields and clears them again on unbind. None of these views has a listener, so unbind
 * only nulls fields. A missing or mistyped id makes the constructor throw with the field name in
 * the message, and a second unbind call throws because target is already null.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class ToolsListActivity_ViewBinding implements Unbinder {
  private ToolsListActivity target;

  @UiThread
  public ToolsListActivity_ViewBinding(ToolsListActivity target, View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.ll_yunqian = Utils.findRequiredViewAsType(source, R.id.ll_yunqian, "field 'll_yunqian'", LinearLayout.class);
    target.ll_yunzhong = Utils.findRequiredViewAsType(source, R.id.ll_yunzhong, "field 'll_yunzhong'", LinearLayout.class);
    target.ll_chanhou = Utils.findRequiredViewAsType(source, R.id.ll_chanhou, "field 'll_chanhou'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.ll_yunqian = null;
    target.ll_yunzhong = null;
    target.ll_chanhou = null;
  }
}
