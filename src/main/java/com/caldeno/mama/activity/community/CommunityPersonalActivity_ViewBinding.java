/*
 * Binds five views of CommunityPersonalActivity's layout to its fields and later clears them. The
 * constructor finds each view by id inside the given source view and casts it to the field's type,
 * and ButterKnife's lookup throws if a view is absent or of another type. unbind nulls the same
 * fields, and it can run only once because it clears the stored target first.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class CommunityPersonalActivity_ViewBinding implements Unbinder {
  private CommunityPersonalActivity target;

  @UiThread
  public CommunityPersonalActivity_ViewBinding(CommunityPersonalActivity target, View source) {
    this.target = target;

    target.xlv_post = Utils.findRequiredViewAsType(source, R.id.xlv_post, "field 'xlv_post'", XListView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_jiaguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_jiaguanzhu, "field 'tv_jiaguanzhu'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPersonalActivity target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlv_post = null;
    target.iv_back = null;
    target.tv_jiaguanzhu = null;
    target.tv_title = null;
    target.rl_title = null;
  }
}
