/*
 * Binds StateModifyActivity's title, container, circle and row views, and routes clicks on the
 * three state rows to target.onClick; unbind undoes all of it. Each lookup requires the id to
 * exist in source and the view to match the field's type. The three row views are also kept here,
 * so unbind can remove their listeners after nulling the activity's fields.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StateModifyActivity_ViewBinding implements Unbinder {
  private StateModifyActivity target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View llAfterView;

  private View llIngView;

  private View llBeforeView;

  @UiThread
  public StateModifyActivity_ViewBinding(final StateModifyActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.ll_after, "field 'll_after' and method 'onClick'");
    target.ll_after = Utils.castView(view, R.id.ll_after, "field 'll_after'", LinearLayout.class);
    llAfterView = view;
    // Debounced: a second click arriving before the first has been handled is dropped, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ing, "field 'll_ing' and method 'onClick'");
    target.ll_ing = Utils.castView(view, R.id.ll_ing, "field 'll_ing'", LinearLayout.class);
    llIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_before, "field 'll_before' and method 'onClick'");
    target.ll_before = Utils.castView(view, R.id.ll_before, "field 'll_before'", LinearLayout.class);
    llBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.tv_before = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'tv_before'", TextView.class);
    target.tv_ing = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tv_ing'", TextView.class);
    target.tv_after = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tv_after'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateModifyActivity target = this.target;
    // unbind works once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.ll_after = null;
    target.ll_ing = null;
    target.ll_before = null;
    target.llAll = null;
    target.tv_before = null;
    target.tv_ing = null;
    target.tv_after = null;

    // Removing the listeners means the row views no longer hold the activity through them.
    llAfterView.setOnClickListener(null);
    llAfterView = null;
    llIngView.setOnClickListener(null);
    llIngView = null;
    llBeforeView.setOnClickListener(null);
    llBeforeView = null;
  }
}
