/*
 * Binds the comment screen's title bar, skill list and submit text to the activity's fields by
 * view id, and clears them again on unbind.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class CommentSecondStepActivity_ViewBinding implements Unbinder {
  private CommentSecondStepActivity target;

  @UiThread
  public CommentSecondStepActivity_ViewBinding(CommentSecondStepActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the layout or the view has a different
    // type, naming the field in the message.
    target.mTitleSecondStep = Utils.findRequiredViewAsType(source, R.id.mTitleSecondStep, "field 'mTitleSecondStep'", MyTitleView.class);
    target.mLvSecondStep = Utils.findRequiredViewAsType(source, R.id.mLvSecondStep, "field 'mLvSecondStep'", ListView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.mTxtSubmit, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSecondStepActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleSecondStep = null;
    target.mLvSecondStep = null;
    target.mTxtSubmit = null;
  }
}
