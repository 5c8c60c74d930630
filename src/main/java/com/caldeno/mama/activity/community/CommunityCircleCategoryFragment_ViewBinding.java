/*
 * Connects a CommunityCircleCategoryFragment to its layout. The constructor finds the scroll view,
 * the second-category list and the first-category container in the given view and stores them in
 * the fragment's fields. unbind clears those fields again, so it must come after construction and
 * may run only once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class CommunityCircleCategoryFragment_ViewBinding implements Unbinder {
  private CommunityCircleCategoryFragment target;

  @UiThread
  public CommunityCircleCategoryFragment_ViewBinding(CommunityCircleCategoryFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mLvSecondCategory = Utils.findRequiredViewAsType(source, R.id.mLvSecondCategory, "field 'mLvSecondCategory'", ListView.class);
    target.mLlFirstCategory = Utils.findRequiredViewAsType(source, R.id.mLlFirstCategory, "field 'mLlFirstCategory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCircleCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call hit the exception above.
    this.target = null;

    target.mScrollView = null;
    target.mLvSecondCategory = null;
    target.mLlFirstCategory = null;
  }
}
