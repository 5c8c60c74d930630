/*
 * Connects VipCustomizeActivity's annotated fields to the views in its layout.
 * ButterKnife.bind(this) in onCreate creates this binding with the activity's window decor view as
 * the source. The constructor looks up each id and casts the view to the field's type; a missing
 * view makes the lookup throw with the field name in the message. unbind clears the fields and can
 * only run once.
 */
package com.caldeno.mama.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.flipboard.bottomsheet.BottomSheetLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VipCustomizeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; its being null is what marks the bindings as already released.
   */
  private VipCustomizeActivity target;

  @UiThread
  public VipCustomizeActivity_ViewBinding(VipCustomizeActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // viewLine is a plain View, so no type cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.itemListView, "field 'itemListView'", StickyListHeadersListView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCustomizeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the activity no longer holds its layout views after unbinding.
    target.topTitle = null;
    target.tvCost = null;
    target.tvSettlement = null;
    target.llBottom = null;
    target.viewLine = null;
    target.typeRecyclerView = null;
    target.itemListView = null;
    target.bottomSheetLayout = null;
    target.imgCart = null;
    target.tvCount = null;
    target.tvGoods = null;
    target.containerLayout = null;
  }
}
