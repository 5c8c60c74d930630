/*
 * Butter Knife binding for UserCircleListActivity: the constructor assigns the two lists, the
 * add-more layout, the title bar and the empty-state layout from the given root, and unbind nulls
 * them once. No listeners are attached here, because the activity installs its own click handlers
 * in setUpViews.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class UserCircleListActivity_ViewBinding implements Unbinder {
  private UserCircleListActivity target;

  @UiThread
  public UserCircleListActivity_ViewBinding(UserCircleListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing or the view
    // has a different type.
    target.mLvUserCircleList = Utils.findRequiredViewAsType(source, R.id.mLvUserCircleList, "field 'mLvUserCircleList'", MyListview.class);
    target.mLlCircleAddMoreCircle = Utils.findRequiredViewAsType(source, R.id.mLlCircleAddMoreCircle, "field 'mLlCircleAddMoreCircle'", LinearLayout.class);
    target.mLvRecommandCircleList = Utils.findRequiredViewAsType(source, R.id.mLvRecommandCircleList, "field 'mLvRecommandCircleList'", MyListview.class);
    target.mUserCircleToolbar = Utils.findRequiredViewAsType(source, R.id.mUserCircleToolbar, "field 'mUserCircleToolbar'", MyTitleView.class);
    target.mLlUserCircleNoData = Utils.findRequiredViewAsType(source, R.id.mLlUserCircleNoData, "field 'mLlUserCircleNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCircleListActivity target = this.target;
    // target is nulled before the fields are, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvUserCircleList = null;
    target.mLlCircleAddMoreCircle = null;
    target.mLvRecommandCircleList = null;
    target.mUserCircleToolbar = null;
    target.mLlUserCircleNoData = null;
  }
}
