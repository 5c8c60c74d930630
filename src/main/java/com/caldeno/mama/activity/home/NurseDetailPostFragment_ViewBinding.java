/*
 * Assigns the post fragment's lvList from the view with that id under source and clears it on
 * unbind. The target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;

public class NurseDetailPostFragment_ViewBinding implements Unbinder {
  private NurseDetailPostFragment target;

  @UiThread
  public NurseDetailPostFragment_ViewBinding(NurseDetailPostFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseDetailPostFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
  }
}
