/*
 * Looks up the activity's five view fields by id in the given source view and assigns them,
 * failing when a view is absent or, for typed lookups, of the wrong type; unbind sets every field
 * back to null.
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
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CommunityOtherAttentionActivity_ViewBinding implements Unbinder {
  private CommunityOtherAttentionActivity target;

  @UiThread
  public CommunityOtherAttentionActivity_ViewBinding(CommunityOtherAttentionActivity target,
      View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recycler'", PullLoadMoreRecyclerView.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    // list_no_data_lay is declared as a plain View, so it uses the untyped lookup with no class
    // check.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  /**
   * Single use: the target is cleared before the fields, so a second call throws
   * IllegalStateException instead of clearing anything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityOtherAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.recycler = null;
    target.list_no_data_imv = null;
    target.list_no_data_lay = null;
    target.list_no_data_tv = null;
  }
}
