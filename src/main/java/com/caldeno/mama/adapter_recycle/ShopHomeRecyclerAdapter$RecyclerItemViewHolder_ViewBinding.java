/*
 * Connects the adapter's list-item holder to its layout by looking up its single required
 * SimpleDraweeView by id and storing it in the holder. Unbind clears that field and throws if
 * called a second time.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopHomeRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ShopHomeRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public ShopHomeRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ShopHomeRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.sdv_bac = Utils.findRequiredViewAsType(source, R.id.sdv_bac, "field 'sdv_bac'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A null target means unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_bac = null;
  }
}
