/*
 * Assigns the package fragment's lvList from the view found by id under source, and nulls it on
 * unbind. The stored target is cleared before that, so calling unbind twice throws
 * IllegalStateException.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;

public class NurseDetailTaocanFragment_ViewBinding implements Unbinder {
  private NurseDetailTaocanFragment target;

  @UiThread
  public NurseDetailTaocanFragment_ViewBinding(NurseDetailTaocanFragment target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseDetailTaocanFragment target = this.target;
    // Guards against a repeated unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
  }
}
