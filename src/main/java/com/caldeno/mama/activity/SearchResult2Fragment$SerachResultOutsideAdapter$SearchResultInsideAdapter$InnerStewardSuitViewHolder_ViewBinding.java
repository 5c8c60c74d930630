/*
 * Finds the five widgets of a steward-suit row under the source view, stores them on the holder,
 * and clears them again in unbind. Construction fails with IllegalStateException if any id is
 * missing or any view has another class. Unbind may run only once.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerStewardSuitViewHolder_ViewBinding implements Unbinder {
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStewardSuitViewHolder target;

  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerStewardSuitViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStewardSuitViewHolder target,
      View source) {
    this.target = target;

    // These ids are camelCase, such as R.id.sdvImg, unlike the snake_case ids of the post row.
    // sdvImg must be a SimpleDraweeView.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rlCourse, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStewardSuitViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a repeated unbind throws "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvName = null;
    target.tvDesr = null;
    target.tvPrice = null;
    target.rlCourse = null;
  }
}
