/*
 * Binds the six views of an outer search-result group row onto its holder and clears them in
 * unbind. Every lookup is required, so the row layout must contain each id with the given class or
 * construction throws IllegalStateException.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class SearchResult2Fragment$SerachResultOutsideAdapter$Viewholder_ViewBinding implements Unbinder {
  private SearchResult2Fragment.SerachResultOutsideAdapter.Viewholder target;

  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$Viewholder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // llList is cast to RecyclerView in spite of its ll prefix, so the ll_list view in the layout
    // must be a RecyclerView.
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", RecyclerView.class);
    target.tvInname = Utils.findRequiredViewAsType(source, R.id.tv_inname, "field 'tvInname'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.Viewholder target = this.target;
    // Once unbind has run, the holder's fields are null and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llList = null;
    target.tvInname = null;
    target.tvCount = null;
    target.llMore = null;
    target.llAll = null;
  }
}
