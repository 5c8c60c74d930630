/*
 * Binds MyCourseStayonFragment's list, placeholder image, placeholder text and placeholder
 * container from the fragment's root view, and nulls them in unbind. After unbind, the fragment's
 * refreshList sees a null list view and returns early.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class MyCourseStayonFragment_ViewBinding implements Unbinder {
  private MyCourseStayonFragment target;

  @UiThread
  public MyCourseStayonFragment_ViewBinding(MyCourseStayonFragment target, View source) {
    this.target = target;

    target.recyclerLoadmore = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recyclerLoadmore'", ListView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // The placeholder container only needs View methods, so it is looked up without a typed cast.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseStayonFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLoadmore = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
