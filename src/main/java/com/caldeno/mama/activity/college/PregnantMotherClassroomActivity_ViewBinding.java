/*
 * Binds four views of the pregnant-mother classroom screen into fields of
 * PregnantMotherClassroomActivity: the title bar, the RecyclerView list, and the empty-list image
 * and text. The constructor fills the fields from a root view and unbind later nulls them.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class PregnantMotherClassroomActivity_ViewBinding implements Unbinder {
  private PregnantMotherClassroomActivity target;

  /**
   * Each lookup takes a view by id from source and casts it to the field's type. The quoted field
   * name is passed so that a missing view fails with a message naming that field.
   */
  @UiThread
  public PregnantMotherClassroomActivity_ViewBinding(PregnantMotherClassroomActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
  }

  /**
   * Clearing this.target before nulling the fields makes a second unbind call fail with
   * IllegalStateException rather than run again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PregnantMotherClassroomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.rvList = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
  }
}
