/*
 * Connects the title bar, tag layout, text box and counter of a
 * StewardAddOrderSelectDemandActivity layout to its fields. The constructor throws if any id is
 * missing or has the wrong view type. unbind nulls the same four fields and throws if it is called
 * a second time.
 */
package com.caldeno.mama.activity.steward;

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

public class StewardAddOrderSelectDemandActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private StewardAddOrderSelectDemandActivity target;

  @UiThread
  public StewardAddOrderSelectDemandActivity_ViewBinding(StewardAddOrderSelectDemandActivity target,
      View source) {
    this.target = target;

    // None of these views gets a listener here. The activity sets up its own title and tag
    // listeners in initView.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.mFlowTagHot = Utils.findRequiredViewAsType(source, R.id.mFlowTagHot, "field 'mFlowTagHot'", FlowTagLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderSelectDemandActivity target = this.target;
    // Stops a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.mFlowTagHot = null;
    target.etContent = null;
    target.tvNum = null;
  }
}
