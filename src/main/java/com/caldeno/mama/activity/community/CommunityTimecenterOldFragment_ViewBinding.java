/*
 * Generated ButterKnife binder that fills only the recycler field of
 * CommunityTimecenterOldFragment from the lv_frag view, throwing if that view is missing or is not
 * an XListView. unbind clears the field and fails on a second call.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class CommunityTimecenterOldFragment_ViewBinding implements Unbinder {
  private CommunityTimecenterOldFragment target;

  @UiThread
  public CommunityTimecenterOldFragment_ViewBinding(CommunityTimecenterOldFragment target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.lv_frag, "field 'recycler'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTimecenterOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.recycler = null;
  }
}
