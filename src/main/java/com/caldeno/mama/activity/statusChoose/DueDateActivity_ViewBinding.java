/*
 * Connects DueDateActivity to its layout. The constructor looks up ten required views inside
 * source and writes them into the activity's fields. For five of those views it also installs a
 * click listener that forwards to the activity's single onViewClicked method. Those five views are
 * also kept in this object's own fields, so unbind, which may run only once, can detach their
 * listeners and drop every reference it set.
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

public class DueDateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private DueDateActivity target;

  /**
   * Kept only so unbind can remove the listeners, because unbind nulls the activity's fields
   * before it reaches that step.
   */
  private View birthDayView;
  private View hideButtonView;
  private View mensesFirstView;
  private View mensesCycleView;
  private View saveView;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent from source or
   * the view is not the requested class, so a layout missing any of these ids fails here instead
   * of leaving a null field.
   */
  @UiThread
  public DueDateActivity_ViewBinding(DueDateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleDueDate = Utils.findRequiredViewAsType(source, R.id.mTitleDueDate, "field 'mTitleDueDate'", MyTitleView.class);
    // The description names both the field and the method, so a lookup failure says what the view
    // was needed for.
    view = Utils.findRequiredView(source, R.id.mTxtBirthDay, "field 'mTxtBirthDay' and method 'onViewClicked'");
    target.mTxtBirthDay = Utils.castView(view, R.id.mTxtBirthDay, "field 'mTxtBirthDay'", TextView.class);
    birthDayView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap reaches onViewClicked once. All five views share that
    // method, which must tell them apart by the clicked view.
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

  /**
   * Throws IllegalStateException on a second call. Each listener captures the activity, so
   * removing the listeners stops the views from keeping it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    DueDateActivity target = this.target;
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
