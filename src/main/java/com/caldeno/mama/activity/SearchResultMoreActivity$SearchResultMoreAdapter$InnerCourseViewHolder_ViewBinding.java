/*
 * Binds the course row's view holder to seven views in its layout and releases them in unbind. The
 * constructor fills the holder's fields from source by resource id and keeps the holder. unbind
 * nulls that reference and then the same seven fields, and it may succeed only once.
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

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. That null is what marks the binding as
   * cleared.
   */
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerCourseViewHolder holder;

  /**
   * UI thread only. A missing id or a view that is not of the given class throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerCourseViewHolder_ViewBinding(SearchResultMoreActivity.SearchResultMoreAdapter.InnerCourseViewHolder holder,
      View source) {
    this.holder = holder;

    holder.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    holder.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    holder.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tvLiulan, "field 'tvLiulan'", TextView.class);
    holder.rlCourse = Utils.findRequiredViewAsType(source, R.id.rlCourse, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerCourseViewHolder holder = this.holder;
    // A repeated unbind lands here and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Clearing each field lets the views be collected even if the holder itself stays alive.
    holder.sdvImg = null;
    holder.tvName = null;
    holder.tvDesr = null;
    holder.tvStatus = null;
    holder.tvAddress = null;
    holder.tvLiulan = null;
    holder.rlCourse = null;
  }
}
