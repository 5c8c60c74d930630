/*
 * Connects SearchHotWordsFragment's annotated fields to the views under the fragment's root and
 * routes taps on the delete icon to its onClick. The constructor runs once per inflated view.
 * unbind nulls the fields and detaches the listener, and a second call throws.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;

public class SearchHotWordsFragment_ViewBinding implements Unbinder {
  private SearchHotWordsFragment target;

  private View deleteButtonView;

  @UiThread
  public SearchHotWordsFragment_ViewBinding(final SearchHotWordsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, naming the field from the
    // description string.
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // The delete icon is both a field and a click target, so the view is kept here for unbind to
    // detach.
    deleteButtonView = view;
    // Taps are debounced, so a quick double tap on delete runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFlowTagHot = Utils.findRequiredViewAsType(source, R.id.mFlowTagHot, "field 'mFlowTagHot'", FlowTagLayout.class);
    target.mFlowTagHistory = Utils.findRequiredViewAsType(source, R.id.mFlowTagHistory, "field 'mFlowTagHistory'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotWordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_history = null;
    target.iv_delete = null;
    target.mFlowTagHot = null;
    target.mFlowTagHistory = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
