/*
 * Looks up the fragment's three @BindView fields in the inflated view by id and assigns them,
 * failing if a view is missing or of the wrong type; unbind sets them back to null.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class CommunityNursePostListFragment_ViewBinding implements Unbinder {
  private CommunityNursePostListFragment target;

  @UiThread
  public CommunityNursePostListFragment_ViewBinding(CommunityNursePostListFragment target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'recycler'", XListView.class);
    target.toTopBtn = Utils.findRequiredViewAsType(source, R.id.top_btn, "field 'toTopBtn'", Button.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
  }

  /**
   * Can run once only: the target reference is dropped before the fields are cleared, so a second
   * call finds it null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityNursePostListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.toTopBtn = null;
    target.iv_line = null;
  }
}
