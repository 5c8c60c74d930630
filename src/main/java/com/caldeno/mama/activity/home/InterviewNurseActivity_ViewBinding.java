/*
 * Connects InterviewNurseActivity's annotated view fields to views and releases them. The
 * constructor looks up each view by id under the given root, and unbind sets the fields back to
 * null so the activity no longer holds its views.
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
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class InterviewNurseActivity_ViewBinding implements Unbinder {
  private InterviewNurseActivity target;

  @UiThread
  public InterviewNurseActivity_ViewBinding(InterviewNurseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recyclerLoadmore = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recyclerLoadmore'", PullLoadMoreRecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewNurseActivity target = this.target;
    // Bindings can be cleared only once. target is nulled before the fields, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recyclerLoadmore = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
