/*
 * Binds eight views of CommentActivity's layout into the activity's fields by id, and nulls them
 * again in unbind. The constructor and unbind touch the same eight fields, so adding a view means
 * changing both methods.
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
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Must run on the UI thread. Lookups run in the order written and throw at the first id that is
   * absent or of the wrong class, which leaves the later fields unset.
   */
  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.mTitleFirstStep = Utils.findRequiredViewAsType(source, R.id.mTitleFirstStep, "field 'mTitleFirstStep'", MyTitleView.class);
    target.mVpComment = Utils.findRequiredViewAsType(source, R.id.mVpComment, "field 'mVpComment'", ViewPager.class);
    target.mGvRecordsImages = Utils.findRequiredViewAsType(source, R.id.mGvRecordsImages, "field 'mGvRecordsImages'", MyGridView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.mTxtSubmit, "field 'mTxtSubmit'", TextView.class);
    target.mSbFirstStep = Utils.findRequiredViewAsType(source, R.id.mSbFirstStep, "field 'mSbFirstStep'", StarBar.class);
    target.mEtCommentContent = Utils.findRequiredViewAsType(source, R.id.mEtCommentContent, "field 'mEtCommentContent'", EditText.class);
    target.mLlDotContainer = Utils.findRequiredViewAsType(source, R.id.mLlDotContainer, "field 'mLlDotContainer'", LinearLayout.class);
    // mLvSecondStep is the one field CommentFirstStepActivity_ViewBinding does not bind. That
    // binding has mTxtDegree instead.
    target.mLvSecondStep = Utils.findRequiredViewAsType(source, R.id.mLvSecondStep, "field 'mLvSecondStep'", MyListview.class);
  }

  /**
   * Nulling this.target first makes a second unbind throw IllegalStateException instead of
   * clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleFirstStep = null;
    target.mVpComment = null;
    target.mGvRecordsImages = null;
    target.mTxtSubmit = null;
    target.mSbFirstStep = null;
    target.mEtCommentContent = null;
    target.mLlDotContainer = null;
    target.mLvSecondStep = null;
  }
}
