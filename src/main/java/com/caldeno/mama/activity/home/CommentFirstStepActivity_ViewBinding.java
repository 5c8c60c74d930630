/*
 * Binds eight views of CommentFirstStepActivity's layout into the activity's fields by id, and
 * nulls them again in unbind. It shares seven ids with CommentActivity_ViewBinding, so both
 * layouts must keep those ids if either is renamed.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class CommentFirstStepActivity_ViewBinding implements Unbinder {
  private CommentFirstStepActivity target;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing or the view has the wrong
   * class, so binding stops at the first bad view.
   */
  @UiThread
  public CommentFirstStepActivity_ViewBinding(CommentFirstStepActivity target, View source) {
    this.target = target;

    target.mTitleFirstStep = Utils.findRequiredViewAsType(source, R.id.mTitleFirstStep, "field 'mTitleFirstStep'", MyTitleView.class);
    // mTxtDegree is the field this binding has in place of CommentActivity's mLvSecondStep.
    target.mTxtDegree = Utils.findRequiredViewAsType(source, R.id.mTxtDegree, "field 'mTxtDegree'", TextView.class);
    target.mVpComment = Utils.findRequiredViewAsType(source, R.id.mVpComment, "field 'mVpComment'", ViewPager.class);
    target.mGvRecordsImages = Utils.findRequiredViewAsType(source, R.id.mGvRecordsImages, "field 'mGvRecordsImages'", MyGridView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.mTxtSubmit, "field 'mTxtSubmit'", TextView.class);
    target.mSbFirstStep = Utils.findRequiredViewAsType(source, R.id.mSbFirstStep, "field 'mSbFirstStep'", StarBar.class);
    target.mEtCommentContent = Utils.findRequiredViewAsType(source, R.id.mEtCommentContent, "field 'mEtCommentContent'", EditText.class);
    target.mLlDotContainer = Utils.findRequiredViewAsType(source, R.id.mLlDotContainer, "field 'mLlDotContainer'", LinearLayout.class);
  }

  /**
   * target is set to null before the fields are cleared, so a repeated call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentFirstStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleFirstStep = null;
    target.mTxtDegree = null;
    target.mVpComment = null;
    target.mGvRecordsImages = null;
    target.mTxtSubmit = null;
    target.mSbFirstStep = null;
    target.mEtCommentContent = null;
    target.mLlDotContainer = null;
  }
}
