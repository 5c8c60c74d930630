/*
 * Binds the views of a SearchWordsFragment layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by id in the given root and writes it into the target.
 * unbind nulls the same seven fields and may run only once per binding.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;

public class SearchWordsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private SearchWordsFragment target;

  @UiThread
  public SearchWordsFragment_ViewBinding(SearchWordsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.ftlHistory = Utils.findRequiredViewAsType(source, R.id.ftl_history, "field 'ftlHistory'", FlowTagLayout.class);
    target.ftlHot = Utils.findRequiredViewAsType(source, R.id.ftl_hot, "field 'ftlHot'", FlowTagLayout.class);
    target.ftlClassify = Utils.findRequiredViewAsType(source, R.id.ftl_classify, "field 'ftlClassify'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWordsFragment target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.rlNodata = null;
    target.ivDel = null;
    target.ftlHistory = null;
    target.ftlHot = null;
    target.ftlClassify = null;
  }
}
