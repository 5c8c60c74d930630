/*
 * Wires OptimizingClassifyActivity's annotated fields to views in its layout. Taps on the back,
 * cart, message and search views all go to its single onViewClicked, which switches on the view
 * id. The constructor looks up every id once and fails on a missing one. unbind clears the fields
 * and detaches the four listeners, and it may be called only once.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class OptimizingClassifyActivity_ViewBinding implements Unbinder {
  private OptimizingClassifyActivity target;

  /**
   * The four clickable views are kept so unbind can remove the listeners attached to them.
   */
  private View ivBackView;

  private View ivShoppingCardView;

  private View ivShoppingMessageView;

  private View llSearchView;

  @UiThread
  public OptimizingClassifyActivity_ViewBinding(final OptimizingClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and used both for the typed field and for the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener passes the tapped view on, so onViewClicked can tell the four sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShoppingCard, "field 'ivShoppingCard' and method 'onViewClicked'");
    target.ivShoppingCard = Utils.castView(view, R.id.ivShoppingCard, "field 'ivShoppingCard'", ImageView.class);
    ivShoppingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShoppingMessage, "field 'ivShoppingMessage' and method 'onViewClicked'");
    target.ivShoppingMessage = Utils.castView(view, R.id.ivShoppingMessage, "field 'ivShoppingMessage'", ImageView.class);
    ivShoppingMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTxtSearchClickArea is bound only as a field; no click handler is attached to it here.
    target.mTxtSearchClickArea = Utils.findRequiredViewAsType(source, R.id.mTxtSearchClickArea, "field 'mTxtSearchClickArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the fragment container are plain field bindings with no listeners.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingClassifyActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShoppingCard = null;
    target.ivShoppingMessage = null;
    target.mTxtSearchClickArea = null;
    target.llSearch = null;
    target.listview = null;
    target.fragmentContainer = null;

    // Detaching each listener removes the view's reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShoppingCardView.setOnClickListener(null);
    ivShoppingCardView = null;
    ivShoppingMessageView.setOnClickListener(null);
    ivShoppingMessageView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
