/*
 * Connects a CommunityCircleFragment to its layout. The constructor finds the post list, the top
 * button and a plain view and stores them in the fragment's fields; unbind clears them and may run
 * only once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class CommunityCircleFragment_ViewBinding implements Unbinder {
  private CommunityCircleFragment target;

  @UiThread
  public CommunityCircleFragment_ViewBinding(CommunityCircleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the string names the
    // field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'recycler'", XListView.class);
    target.toTopBtn = Utils.findRequiredViewAsType(source, R.id.top_btn, "field 'toTopBtn'", Button.class);
    // This lookup does no type cast, so any view with this id is accepted.
    target.tempView = Utils.findRequiredView(source, R.id.tempView, "field 'tempView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail with the exception above.
    this.target = null;

    target.recycler = null;
    target.toTopBtn = null;
    target.tempView = null;
  }
}
