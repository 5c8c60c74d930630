/*
 * Assigns the four views a RoleSetActivity reads (title bar, heading text, role input and tag
 * layout) from the layout to its fields, and clears them in unbind. No click listeners are bound
 * here; the activity sets its own title-bar listeners. Each lookup throws if its id is missing.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.MyTitleView;

public class RoleSetActivity_ViewBinding implements Unbinder {
  private RoleSetActivity target;

  @UiThread
  public RoleSetActivity_ViewBinding(RoleSetActivity target, View source) {
    this.target = target;

    target.mTitleRoleSet = Utils.findRequiredViewAsType(source, R.id.mTitleRoleSet, "field 'mTitleRoleSet'", MyTitleView.class);
    target.mTxtRoleSetTitle = Utils.findRequiredViewAsType(source, R.id.mTxtRoleSetTitle, "field 'mTxtRoleSetTitle'", TextView.class);
    target.mEtRoleSetInput = Utils.findRequiredViewAsType(source, R.id.mEtRoleSetInput, "field 'mEtRoleSetInput'", EditText.class);
    target.mFlRoleAll = Utils.findRequiredViewAsType(source, R.id.mFlRoleAll, "field 'mFlRoleAll'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleSetActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleRoleSet = null;
    target.mTxtRoleSetTitle = null;
    target.mEtRoleSetInput = null;
    target.mFlRoleAll = null;
  }
}
