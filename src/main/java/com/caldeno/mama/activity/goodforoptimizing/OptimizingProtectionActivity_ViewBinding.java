/*
 * Binds the protection screen's nine view fields from its layout and clears them again; none of
 * these views gets a click listener here. The constructor looks each view up by id with a type
 * check, and unbind nulls every field once.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptimizingProtectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a null here is how a repeated unbind is detected.
   */
  private OptimizingProtectionActivity target;

  @UiThread
  public OptimizingProtectionActivity_ViewBinding(OptimizingProtectionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted field name appears in that error.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.mlvList = Utils.findRequiredViewAsType(source, R.id.mlvList, "field 'mlvList'", MyListview.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.sllAll = Utils.findRequiredViewAsType(source, R.id.sllAll, "field 'sllAll'", ScrollChangeScrollView.class);
    target.bcak = Utils.findRequiredViewAsType(source, R.id.bcak, "field 'bcak'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingProtectionActivity target = this.target;
    // Unbinding twice throws rather than silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.sdvImg = null;
    target.mlvList = null;
    target.llHeader = null;
    target.sllAll = null;
    target.bcak = null;
    target.tvTitle = null;
    target.share = null;
    target.collection = null;
    target.top = null;
  }
}
