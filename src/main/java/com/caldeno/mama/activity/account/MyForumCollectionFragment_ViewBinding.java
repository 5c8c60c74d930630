/*
 * Binds the fragment's recycler field to the XListView with id recycler_loadmore in the source
 * view. unbind clears that field and throws if the bindings were already cleared.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class MyForumCollectionFragment_ViewBinding implements Unbinder {
  private MyForumCollectionFragment target;

  @UiThread
  public MyForumCollectionFragment_ViewBinding(MyForumCollectionFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recycler'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyForumCollectionFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

  }
}
