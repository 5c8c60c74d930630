/*
 * Binds the five view fields of an InnerStewardSuitViewHolder from one item view and clears them
 * on unbind. The constructor resolves each id inside source with a class check. unbind nulls the
 * same five fields and the stored holder, and may run only once.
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

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerStewardSuitViewHolder_ViewBinding implements Unbinder {
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerStewardSuitViewHolder target;

  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerStewardSuitViewHolder_ViewBinding(
      SearchResultMoreActivity.SearchResultMoreAdapter.InnerStewardSuitViewHolder target,
      View source) {
    this.target = target;

    // Uses the same ids as the InnerStewardViewHolder binding. Because lookups are scoped to
    // source, each holder gets the views of its own item.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rlCourse, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerStewardSuitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.sdvImg = null;
    target.tvName = null;
    target.tvDesr = null;
    target.tvPrice = null;
    target.rlCourse = null;
  }
}
