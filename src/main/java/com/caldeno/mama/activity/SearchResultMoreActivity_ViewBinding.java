/*
 * Attaches the title bar, the list, and the empty-state image, text and container of a
 * SearchResultMoreActivity to views found under source, and clears them on unbind. unbind may be
 * called once; a second call throws IllegalStateException.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class SearchResultMoreActivity_ViewBinding implements Unbinder {
  private SearchResultMoreActivity target;

  @UiThread
  public SearchResultMoreActivity_ViewBinding(SearchResultMoreActivity target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    // lrvList must be an LRecyclerView, or a subclass of it, or the class check throws.
    target.lrvList = Utils.findRequiredViewAsType(source, R.id.lrvList, "field 'lrvList'", LRecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // Uses findRequiredView without a class, so listNoDataLay accepts any View and only its
    // presence is checked.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.lrvList = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
