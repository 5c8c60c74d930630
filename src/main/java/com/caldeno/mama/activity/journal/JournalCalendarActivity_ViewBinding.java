/*
 * Connects JournalCalendarActivity's title bar and list fields to the views with matching ids in
 * source, and unbind sets both fields back to null.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

public class JournalCalendarActivity_ViewBinding implements Unbinder {
  private JournalCalendarActivity target;

  @UiThread
  public JournalCalendarActivity_ViewBinding(JournalCalendarActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.xlContent = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'xlContent'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalCalendarActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.xlContent = null;
  }
}
