/*
 * Binds the title view and the name input field by id, failing with the field name when a view is
 * missing or of another type. unbind nulls both fields and throws if the bindings were already
 * cleared.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class FamillyNameEditActivity_ViewBinding implements Unbinder {
  private FamillyNameEditActivity target;

  @UiThread
  public FamillyNameEditActivity_ViewBinding(FamillyNameEditActivity target, View source) {
    this.target = target;

    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.mTitleEdit, "field 'mTitleEdit'", MyTitleView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.mEtInput, "field 'mEtInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamillyNameEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first lets a repeated unbind be detected and rejected.
    this.target = null;

    target.mTitleEdit = null;
    target.mEtInput = null;
  }
}
