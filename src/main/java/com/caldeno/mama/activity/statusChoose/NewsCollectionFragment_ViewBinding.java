/*
 * Finds the six views the fragment uses in its inflated layout by id, casts each to its field type
 * and stores it on the fragment; unbind later sets those fields back to null.
 * Utils.findRequiredView throws with a message naming the field when an id is absent, so a layout
 * mismatch shows up at bind time.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class NewsCollectionFragment_ViewBinding implements Unbinder {
  private NewsCollectionFragment target;

  @UiThread
  public NewsCollectionFragment_ViewBinding(NewsCollectionFragment target, View source) {
    this.target = target;

    target.mPhNews = Utils.findRequiredView(source, R.id.mPhNews, "field 'mPhNews'");
    target.mRvHomeRecommand = Utils.findRequiredViewAsType(source, R.id.mRvHomeRecommand, "field 'mRvHomeRecommand'", RecyclerView.class);
    target.mSwpLayout = Utils.findRequiredViewAsType(source, R.id.mSwpLayout, "field 'mSwpLayout'", SwipeRefreshLayout.class);
    target.mIvZanLarger = Utils.findRequiredViewAsType(source, R.id.mIvZanLarger, "field 'mIvZanLarger'", ImageView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCollectionFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhNews = null;
    target.mRvHomeRecommand = null;
    target.mSwpLayout = null;
    target.mIvZanLarger = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
  }
}
