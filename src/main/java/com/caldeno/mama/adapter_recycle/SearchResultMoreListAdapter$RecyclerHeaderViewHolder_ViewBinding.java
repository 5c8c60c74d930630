/*
 * Wires the header holder's two text fields to views in an inflated row, and clears them on
 * unbind, following the Butter Knife Unbinder pattern. The constructor looks up each view by id
 * and type and fails if either is missing.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class SearchResultMoreListAdapter$RecyclerHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchResultMoreListAdapter.RecyclerHeaderViewHolder target;

  @UiThread
  public SearchResultMoreListAdapter$RecyclerHeaderViewHolder_ViewBinding(SearchResultMoreListAdapter.RecyclerHeaderViewHolder target, View source) {
    this.target = target;

    target.tv_inname = Utils.findRequiredViewAsType(source, R.id.tv_inname, "field 'tv_inname'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreListAdapter.RecyclerHeaderViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_inname = null;
    target.tv_count = null;

    this.target = null;
  }
}
