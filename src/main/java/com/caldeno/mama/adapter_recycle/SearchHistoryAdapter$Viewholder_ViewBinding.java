/*
 * Fills and clears the two views of a search history row for SearchHistoryAdapter.Viewholder. The
 * constructor looks up ll_name and tv_lable, which must both exist in the row layout, and unbind
 * nulls them.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class SearchHistoryAdapter$Viewholder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.Viewholder target;

  @UiThread
  public SearchHistoryAdapter$Viewholder_ViewBinding(SearchHistoryAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
  }

  /**
   * Clearing target first makes any second unbind call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_name = null;
    target.tv_lable = null;
  }
}
