/*
 * Attaches the seven views of a course search-result item to an InnerCourseViewHolder and detaches
 * them again. The constructor records the holder and fills each field with the cast result of an
 * id lookup under the item's root view. unbind clears the same seven fields once, and a second
 * call throws.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerCourseViewHolder target;

  /**
   * UI-thread only. Each id must exist under source with the stated type, or the constructor
   * throws IllegalStateException at that field.
   */
  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerCourseViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerCourseViewHolder target,
      View source) {
    this.target = target;

    // sdvImg needs a SimpleDraweeView at this id. The other six fields accept TextView or
    // RelativeLayout instances.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tvLiulan, "field 'tvLiulan'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rlCourse, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerCourseViewHolder target = this.target;
    // Calling unbind again after clearing trips this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the order they were bound, so the holder keeps no view references after this.
    target.sdvImg = null;
    target.tvName = null;
    target.tvDesr = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvLiulan = null;
    target.rlCourse = null;
  }
}
