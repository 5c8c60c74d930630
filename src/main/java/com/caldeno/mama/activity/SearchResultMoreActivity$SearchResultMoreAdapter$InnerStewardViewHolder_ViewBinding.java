/*
 * Gives an InnerStewardViewHolder its image, name, description, price and container views from an
 * item view, then releases them. Construction performs all five required lookups against source.
 * unbind, allowed once, sets those fields and the held target to null.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerStewardViewHolder_ViewBinding implements Unbinder {
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerStewardViewHolder target;

  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerStewardViewHolder_ViewBinding(
      SearchResultMoreActivity.SearchResultMoreAdapter.InnerStewardViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another class, makes this call throw IllegalStateException naming
    // the field, so the constructor never finishes with a null field.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rlCourse, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is nulled on the next lines.
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerStewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvName = null;
    target.tvDesr = null;
    target.tvPrice = null;
    target.rlCourse = null;
  }
}
