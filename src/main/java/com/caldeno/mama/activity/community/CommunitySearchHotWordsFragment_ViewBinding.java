/*
 * Connects CommunitySearchHotWordsFragment to its inflated view. The history list and its
 * container are looked up and cast by id, and the clear-all view also gets a click listener that
 * calls the fragment's onClick. A missing or mistyped view makes the lookup throw, with the field
 * named in the message.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;

public class CommunitySearchHotWordsFragment_ViewBinding implements Unbinder {
  private CommunitySearchHotWordsFragment target;

  private View tvQuanbuView;

  @UiThread
  public CommunitySearchHotWordsFragment_ViewBinding(final CommunitySearchHotWordsFragment target,
      View source) {
    this.target = target;

    View view;
    target.ll_lishi = Utils.findRequiredViewAsType(source, R.id.ll_lishi, "field 'll_lishi'", MyListview.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tv_quanbu' and method 'onClick'");
    target.tv_quanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tv_quanbu'", TextView.class);
    tvQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearchHotWordsFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_lishi = null;
    target.ll_history = null;
    target.tv_quanbu = null;

    // Removing the listener releases the fragment it captured.
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
  }
}
