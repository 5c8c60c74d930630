/*
 * Binds the twelve view fields of StewardOrderListAdapter.ItemViewholder to views found by id
 * inside one row view, and releases them again. The constructor fills every field in a single
 * pass. Unbind clears them, and the target field also records whether the binding is still live,
 * so each instance can be unbound only once.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class StewardOrderListAdapter$ItemViewholder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private StewardOrderListAdapter.ItemViewholder target;

  /**
   * Runs on the UI thread. Each Utils.findRequiredViewAsType call throws an exception naming the
   * quoted field if the id is absent from source or the view has another class, so the row layout
   * must contain all twelve ids with matching view types.
   */
  @UiThread
  public StewardOrderListAdapter$ItemViewholder_ViewBinding(
      StewardOrderListAdapter.ItemViewholder target, View source) {
    this.target = target;

    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.sdvProductImg = Utils.findRequiredViewAsType(source, R.id.sdvProductImg, "field 'sdvProductImg'", SimpleDraweeView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.ftlProductLabel = Utils.findRequiredViewAsType(source, R.id.ftlProductLabel, "field 'ftlProductLabel'", FlowTagLayout.class);
    target.llProductLabel = Utils.findRequiredViewAsType(source, R.id.llProductLabel, "field 'llProductLabel'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvOrderServiceTime = Utils.findRequiredViewAsType(source, R.id.tvOrderServiceTime, "field 'tvOrderServiceTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.btnOrderLeft = Utils.findRequiredViewAsType(source, R.id.btnOrderLeft, "field 'btnOrderLeft'", TextView.class);
    target.btnOrderRight = Utils.findRequiredViewAsType(source, R.id.btnOrderRight, "field 'btnOrderRight'", TextView.class);
  }

  /**
   * Reads and clears this binding's target before nulling the fields, so a repeated call hits the
   * null check and throws IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    StewardOrderListAdapter.ItemViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned; a field added to one list must also be added to
    // the other.
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.sdvProductImg = null;
    target.tvProductName = null;
    target.ftlProductLabel = null;
    target.llProductLabel = null;
    target.llAll = null;
    target.rlContent = null;
    target.tvOrderServiceTime = null;
    target.tvOrderPrice = null;
    target.btnOrderLeft = null;
    target.btnOrderRight = null;
  }
}
