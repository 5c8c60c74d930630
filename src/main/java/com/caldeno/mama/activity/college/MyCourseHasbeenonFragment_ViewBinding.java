/*
 * Assigns the fragment's list view, placeholder image, placeholder text and placeholder container
 * from its inflated view, and sets them back to null in unbind. The container is fetched as a
 * plain View, so the layout can use any view type for it.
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

public class MyCourseHasbeenonFragment_ViewBinding implements Unbinder {
  private MyCourseHasbeenonFragment target;

  @UiThread
  public MyCourseHasbeenonFragment_ViewBinding(MyCourseHasbeenonFragment target, View source) {
    this.target = target;

    target.recyclerLoadmore = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recyclerLoadmore'", ListView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseHasbeenonFragment target = this.target;
    // A second call throws; the fragment calls this once per created view, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling recyclerLoadmore is how refreshView tells that a network result arrived after the
    // view was destroyed.
    target.recyclerLoadmore = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
