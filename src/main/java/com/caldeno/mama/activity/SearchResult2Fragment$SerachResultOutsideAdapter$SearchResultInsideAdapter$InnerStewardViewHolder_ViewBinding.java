/*
 * Binds the five widgets of a steward row under the source view onto the holder, and clears them
 * in unbind. It uses the same ids and classes as the steward-suit binding, so both holders can
 * bind the same row layout, but an id changed for one row type affects the other.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerStewardViewHolder_ViewBinding implements Unbinder {
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStewardViewHolder target;

  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerStewardViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStewardViewHolder target,
      View source) {
    this.target = target;

    // sdvImg must be a SimpleDraweeView. A missing view or a view of another class throws
    // IllegalStateException and leaves the holder's remaining fields unset.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rlCourse, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerStewardViewHolder target = this.target;
    // A second unbind finds target null and throws, so whoever owns this binding must call unbind
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvName = null;
    target.tvDesr = null;
    target.tvPrice = null;
    target.rlCourse = null;
  }
}
