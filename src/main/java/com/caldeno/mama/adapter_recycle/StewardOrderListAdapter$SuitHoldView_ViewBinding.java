/*
 * Binds the fifteen view fields of StewardOrderListAdapter.SuitHoldView to views looked up by id
 * in a combo row, and releases them again. The constructor assigns every field in a single pass.
 * Unbind nulls them and uses the cleared target field to refuse a second call.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StewardOrderListAdapter$SuitHoldView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private StewardOrderListAdapter.SuitHoldView target;

  /**
   * Each findRequiredViewAsType call throws, naming the quoted field, when the id is missing from
   * source or the view has another class, so the combo layout must define all fifteen ids.
   */
  @UiThread
  public StewardOrderListAdapter$SuitHoldView_ViewBinding(StewardOrderListAdapter.SuitHoldView target,
      View source) {
    this.target = target;

    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.llComboContent = Utils.findRequiredViewAsType(source, R.id.llComboContent, "field 'llComboContent'", LinearLayout.class);
    target.sdvProductImg = Utils.findRequiredViewAsType(source, R.id.sdvProductImg, "field 'sdvProductImg'", SimpleDraweeView.class);
    target.llProductName = Utils.findRequiredViewAsType(source, R.id.llProductName, "field 'llProductName'", LinearLayout.class);
    target.llComboAll = Utils.findRequiredViewAsType(source, R.id.llComboAll, "field 'llComboAll'", LinearLayout.class);
    target.tvOrderServiceTime = Utils.findRequiredViewAsType(source, R.id.tvOrderServiceTime, "field 'tvOrderServiceTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.btnOrderLeft = Utils.findRequiredViewAsType(source, R.id.btnOrderLeft, "field 'btnOrderLeft'", TextView.class);
    target.btnOrderRight = Utils.findRequiredViewAsType(source, R.id.btnOrderRight, "field 'btnOrderRight'", TextView.class);
    // The adapter fills these four name slots from the first four suit-detail entries and clears
    // the rest, so all four views must exist in the layout even when fewer entries are shown.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tvName4, "field 'tvName4'", TextView.class);
  }

  /**
   * Reads and then clears this.target first, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StewardOrderListAdapter.SuitHoldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, so the two lists must stay in step when
    // fields change.
    target.tvOrderName = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.llComboContent = null;
    target.sdvProductImg = null;
    target.llProductName = null;
    target.llComboAll = null;
    target.tvOrderServiceTime = null;
    target.tvOrderPrice = null;
    target.btnOrderLeft = null;
    target.btnOrderRight = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
  }
}
