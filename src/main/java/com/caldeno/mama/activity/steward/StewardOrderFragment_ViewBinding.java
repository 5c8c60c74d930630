/*
 * Binds the order list, the empty-state image and text, and the empty-state container of the order
 * list fragment from its layout, and clears them again. The first three are looked up with a type
 * check and the container as a plain View; a missing id fails at bind time. unbind nulls every
 * field and drops the target, so calling it twice throws. After that, the fragment's callbacks
 * test recyclerLoadmore for null to skip their work.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class StewardOrderFragment_ViewBinding implements Unbinder {
  private StewardOrderFragment target;

  @UiThread
  public StewardOrderFragment_ViewBinding(StewardOrderFragment target, View source) {
    this.target = target;

    target.recyclerLoadmore = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recyclerLoadmore'", PullLoadMoreRecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLoadmore = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
