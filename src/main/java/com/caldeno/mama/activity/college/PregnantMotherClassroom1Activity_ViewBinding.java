/*
 * Binds PregnantMotherClassroom1Activity's list field by the id recycler_loadmore, requiring an
 * XListView, and nulls it on unbind. A second unbind throws.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class PregnantMotherClassroom1Activity_ViewBinding implements Unbinder {
  private PregnantMotherClassroom1Activity target;

  @UiThread
  public PregnantMotherClassroom1Activity_ViewBinding(PregnantMotherClassroom1Activity target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'listView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnantMotherClassroom1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
