/*
 * Binds NewsMainActivity's RecyclerView and title view from the source view by id, and unbind
 * clears both fields on the activity.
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

public class NewsMainActivity_ViewBinding implements Unbinder {
  private NewsMainActivity target;

  @UiThread
  public NewsMainActivity_ViewBinding(NewsMainActivity target, View source) {
    this.target = target;

    target.mRvNewsMian = Utils.findRequiredViewAsType(source, R.id.mRvNewsMian, "field 'mRvNewsMian'", RecyclerView.class);
    target.mTitleNewsMain = Utils.findRequiredViewAsType(source, R.id.mTitleNewsMain, "field 'mTitleNewsMain'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMainActivity target = this.target;
    // target is nulled before the fields, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNewsMian = null;
    target.mTitleNewsMain = null;
  }
}
