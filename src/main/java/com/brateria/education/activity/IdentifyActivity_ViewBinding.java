/*
 * The constructor finds both buttons in the source view, stores them in the target's fields and
 * routes their clicks to target.onClick. unbind undoes all of this once and throws if it is called
 * a second time.
 */
package com.brateria.education.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

/**
 * Binds the create-room and search-room buttons to IdentifyActivity.
 */
public class IdentifyActivity_ViewBinding implements Unbinder {
  private IdentifyActivity target;

  private View createView;

  private View searchView;

  @UiThread
  public IdentifyActivity_ViewBinding(final IdentifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.create_room_btn, "field 'teacherBtn' and method 'onClick'");
    target.teacherBtn = Utils.castView(view, R.id.create_room_btn, "field 'teacherBtn'", Button.class);
    // Kept so that unbind can remove the listener from the same view.
    createView = view;
    // DebouncingOnClickListener ignores a click that follows one it just handled, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_room_btn, "field 'studentBtn' and method 'onClick'");
    target.studentBtn = Utils.castView(view, R.id.search_room_btn, "field 'studentBtn'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the exception above.
    this.target = null;

    target.teacherBtn = null;
    target.studentBtn = null;

    // Removing the listeners drops the anonymous classes' hold on the target activity.
    createView.setOnClickListener(null);
    createView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
