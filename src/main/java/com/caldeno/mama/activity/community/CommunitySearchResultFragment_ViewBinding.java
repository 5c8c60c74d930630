/*
 * Connects CommunitySearchResultFragment to its view by finding the required XListView by id and
 * storing it in recycler; the lookup throws if the view is missing or of another type. unbind
 * clears that field and throws on a second call.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class CommunitySearchResultFragment_ViewBinding implements Unbinder {
  private CommunitySearchResultFragment target;

  @UiThread
  public CommunitySearchResultFragment_ViewBinding(CommunitySearchResultFragment target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recycler'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
