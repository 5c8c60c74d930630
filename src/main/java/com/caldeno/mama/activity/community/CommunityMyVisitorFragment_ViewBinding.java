/*
 * Binds the visitor fragment's list view (recycler_loadmore) into its recycler field using Butter
 * Knife's required-view lookup, which fails if the view is missing, and nulls the field on unbind.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class CommunityMyVisitorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind clears it.
   */
  private CommunityMyVisitorFragment target;

  @UiThread
  public CommunityMyVisitorFragment_ViewBinding(CommunityMyVisitorFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recycler'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMyVisitorFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
