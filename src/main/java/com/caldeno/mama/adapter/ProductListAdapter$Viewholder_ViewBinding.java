/*
 * Fills the six view fields of ProductListAdapter.Viewholder by id from the item view and clears
 * them on unbind. findRequiredViewAsType throws if a view is missing or has a different class, and
 * its message names the field.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductListAdapter$Viewholder_ViewBinding implements Unbinder {
  private ProductListAdapter.Viewholder target;

  @UiThread
  public ProductListAdapter$Viewholder_ViewBinding(ProductListAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.sdvLeftLogo = Utils.findRequiredViewAsType(source, R.id.sdvLeftLogo, "field 'sdvLeftLogo'", SimpleDraweeView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tvLeftName, "field 'tvLeftName'", TextView.class);
    target.llLeftLables = Utils.findRequiredViewAsType(source, R.id.llLeftLables, "field 'llLeftLables'", LinearLayout.class);
    target.tvLeftPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftPrice, "field 'tvLeftPrice'", TextView.class);
    target.tvLeftOldPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftOldPrice, "field 'tvLeftOldPrice'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.Viewholder target = this.target;
    // unbind works only once. target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvLeftLogo = null;
    target.tvLeftName = null;
    target.llLeftLables = null;
    target.tvLeftPrice = null;
    target.tvLeftOldPrice = null;
    target.rlAll = null;
  }
}
