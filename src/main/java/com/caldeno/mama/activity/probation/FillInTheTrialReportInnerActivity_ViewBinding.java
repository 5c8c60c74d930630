/*
 * Binds the four views of FillInTheTrialReportInnerActivity. The constructor looks up each view by
 * id in the source view and stores it on the activity; unbind clears those fields.
 */
package com.caldeno.mama.activity.probation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class FillInTheTrialReportInnerActivity_ViewBinding implements Unbinder {
  private FillInTheTrialReportInnerActivity target;

  @UiThread
  public FillInTheTrialReportInnerActivity_ViewBinding(FillInTheTrialReportInnerActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view of the given type to exist; the quoted field name labels the
    // error when it does not.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.gvImgs = Utils.findRequiredViewAsType(source, R.id.gvImgs, "field 'gvImgs'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInTheTrialReportInnerActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.gvImgs = null;
  }
}
