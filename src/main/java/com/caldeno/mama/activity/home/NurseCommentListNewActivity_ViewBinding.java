/*
 * Finds the title bar and the comment RecyclerView by id in the given root view and assigns them
 * to the activity's fields, failing if either view is missing or has the wrong type. unbind clears
 * those fields and drops the activity reference.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class NurseCommentListNewActivity_ViewBinding implements Unbinder {
  private NurseCommentListNewActivity activity;

  @UiThread
  public NurseCommentListNewActivity_ViewBinding(NurseCommentListNewActivity acti, View view) {
    this.activity = acti;
    acti.mTitleCommentList = Utils.findRequiredViewAsType(view, R.id.mTitleCommentList, "field 'mTitleCommentList'", MyTitleView.class);
    acti.mRvNurseCommentList = Utils.findRequiredViewAsType(view, R.id.mRvNurseCommentList, "field 'mRvNurseCommentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseCommentListNewActivity acti = this.activity;
    // The activity reference is nulled on the first unbind, so a second call throws instead of
    // silently clearing the fields again.
    if (acti == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    acti.mTitleCommentList = null;
    acti.mRvNurseCommentList = null;
  }
}
