/*
 * Fills the fragment's four view fields from the inflated root when constructed, and nulls them
 * again on unbind. Each lookup goes through Utils.findRequiredView, so a layout missing any of
 * these ids fails here at bind time.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CommunityMyAttentionFragment_ViewBinding implements Unbinder {
  private CommunityMyAttentionFragment target;

  @UiThread
  public CommunityMyAttentionFragment_ViewBinding(CommunityMyAttentionFragment target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recycler'", PullLoadMoreRecyclerView.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMyAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.recycler = null;
    target.list_no_data_imv = null;
    target.list_no_data_lay = null;
    target.list_no_data_tv = null;
  }
}
