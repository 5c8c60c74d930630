/*
 * Binds seven views from an inflated layout onto fields of CommunityMyCircleActivity, then clears
 * them again. The constructor finds each view by resource id with Butter Knife's required-view
 * lookup, which fails if the id is missing or the view has the wrong type. unbind nulls the same
 * seven fields.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class CommunityMyCircleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null so that a second unbind call
   * can be detected.
   */
  private CommunityMyCircleActivity target;

  @UiThread
  public CommunityMyCircleActivity_ViewBinding(CommunityMyCircleActivity target, View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.mlv_guanzhu = Utils.findRequiredViewAsType(source, R.id.mlv_guanzhu, "field 'mlv_guanzhu'", MyListview.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    target.tv_huan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tv_huan'", TextView.class);
    target.mlv_tuijian = Utils.findRequiredViewAsType(source, R.id.mlv_tuijian, "field 'mlv_tuijian'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMyCircleActivity target = this.target;
    // This guards against a double unbind: the first call nulls target, so a repeat call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.tv_guanzhu = null;
    target.mlv_guanzhu = null;
    target.ll_tuijian = null;
    target.tv_tuijian = null;
    target.tv_huan = null;
    target.mlv_tuijian = null;
  }
}
