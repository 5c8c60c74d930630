/*
 * Connects MonthGetActivity's annotated fields to views in a layout and routes their clicks to its
 * onViewClicked. The constructor looks up each id and casts it to the field's type. For the five
 * clickable views it keeps the view and sets a debouncing listener that forwards to the activity.
 * unbind undoes this once: it nulls every field, removes the listeners and drops the kept views.
 */
package com.caldeno.mama.activity.statusChoose;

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

public class MonthGetActivity_ViewBinding implements Unbinder {
  private MonthGetActivity target;

  /**
   * Held only so unbind can later remove the click listeners set on them.
   */
  private View birthDayView;
  private View hideButtonView;
  private View mensesFirstView;
  private View mensesCycleView;
  private View saveView;

  /**
   * Each required lookup throws if the id is absent from source, naming the quoted field in the
   * message, so a layout mismatch fails at bind time instead of on a later null.
   */
  @UiThread
  public MonthGetActivity_ViewBinding(final MonthGetActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleDueDate = Utils.findRequiredViewAsType(source, R.id.mTitleDueDate, "field 'mTitleDueDate'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.mTxtBirthDay, "field 'mTxtBirthDay' and method 'onViewClicked'");
    target.mTxtBirthDay = Utils.castView(view, R.id.mTxtBirthDay, "field 'mTxtBirthDay'", TextView.class);
    birthDayView = view;
    // Forwards to the activity; the debouncing base class filters rapid repeat clicks, so a double
    // tap opens one picker or sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlHideButton, "field 'mLlHideButton' and method 'onViewClicked'");
    target.mLlHideButton = Utils.castView(view, R.id.mLlHideButton, "field 'mLlHideButton'", LinearLayout.class);
    hideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMensesFirst, "field 'mTxtMensesFirst' and method 'onViewClicked'");
    target.mTxtMensesFirst = Utils.castView(view, R.id.mTxtMensesFirst, "field 'mTxtMensesFirst'", TextView.class);
    mensesFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtMensesCycle, "field 'mTxtMensesCycle' and method 'onViewClicked'");
    target.mTxtMensesCycle = Utils.castView(view, R.id.mTxtMensesCycle, "field 'mTxtMensesCycle'", TextView.class);
    mensesCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlHideLayout = Utils.findRequiredViewAsType(source, R.id.mLlHideLayout, "field 'mLlHideLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTxtSave, "field 'mTxtSave' and method 'onViewClicked'");
    target.mTxtSave = Utils.castView(view, R.id.mTxtSave, "field 'mTxtSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlBirthDay = Utils.findRequiredViewAsType(source, R.id.mLlBirthDay, "field 'mLlBirthDay'", LinearLayout.class);
    target.mTxtFirstTitle = Utils.findRequiredViewAsType(source, R.id.mTxtFirstTitle, "field 'mTxtFirstTitle'", TextView.class);
    target.mTxtSecondTitle = Utils.findRequiredViewAsType(source, R.id.mTxtSecondTitle, "field 'mTxtSecondTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthGetActivity target = this.target;
    // A second call throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleDueDate = null;
    target.mTxtBirthDay = null;
    target.mLlHideButton = null;
    target.mTxtMensesFirst = null;
    target.mTxtMensesCycle = null;
    target.mLlHideLayout = null;
    target.mTxtSave = null;
    target.mLlBirthDay = null;
    target.mTxtFirstTitle = null;
    target.mTxtSecondTitle = null;

    // Listeners are detached before the view references are dropped, so the views stop holding
    // callbacks into the activity.
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    hideButtonView.setOnClickListener(null);
    hideButtonView = null;
    mensesFirstView.setOnClickListener(null);
    mensesFirstView = null;
    mensesCycleView.setOnClickListener(null);
    mensesCycleView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
