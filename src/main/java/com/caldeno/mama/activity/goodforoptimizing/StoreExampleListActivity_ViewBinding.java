/*
 * Binds StoreExampleListActivity's title view and list view by id, throwing if either is missing
 * or of the wrong class, and clears both fields in unbind.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

public class StoreExampleListActivity_ViewBinding implements Unbinder {
  private StoreExampleListActivity target;

  @UiThread
  public StoreExampleListActivity_ViewBinding(StoreExampleListActivity target, View source) {
    this.target = target;

    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'listView'", XListView.class);
  }

  /**
   * A second unbind finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreExampleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.listView = null;
  }
}
