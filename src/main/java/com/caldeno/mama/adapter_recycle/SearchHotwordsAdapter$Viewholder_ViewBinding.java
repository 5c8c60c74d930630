/*
 * Fills and clears the two views of a hot-word row for SearchHotwordsAdapter.Viewholder. Both ids
 * are required, and unbind may run only once.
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

public class SearchHotwordsAdapter$Viewholder_ViewBinding implements Unbinder {
  private SearchHotwordsAdapter.Viewholder target;

  @UiThread
  public SearchHotwordsAdapter$Viewholder_ViewBinding(SearchHotwordsAdapter.Viewholder target,
      View source) {
    this.target = target;

    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    // The field tv_name is looked up under the id tv_lable, matching the @BindView on the holder,
    // so the row layout needs a tv_lable view.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotwordsAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_name = null;
    target.tv_name = null;
  }
}
