/*
 * Assigns the fragment's four view fields from the inflated layout when ButterKnife binds it,
 * failing if a required view is missing, and clears them again on unbind.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class InterviewControllorFragment_ViewBinding implements Unbinder {
  private InterviewControllorFragment target;

  @UiThread
  public InterviewControllorFragment_ViewBinding(InterviewControllorFragment target,
      View source) {
    this.target = target;

    target.recyclerLoadmore = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recyclerLoadmore'", PullLoadMoreRecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewControllorFragment target = this.target;
    // A second call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLoadmore = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
