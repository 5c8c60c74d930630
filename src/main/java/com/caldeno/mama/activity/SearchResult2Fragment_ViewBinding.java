/*
 * Finds the fragment's list, its no-data image and text, and the no-data container under the
 * source view, stores them on the fragment, and clears them in unbind. The lookups run at
 * construction, so a missing id throws IllegalStateException at once.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class SearchResult2Fragment_ViewBinding implements Unbinder {
  private SearchResult2Fragment target;

  @UiThread
  public SearchResult2Fragment_ViewBinding(SearchResult2Fragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // findRequiredView returns a plain View with no cast, so any widget class works at
    // list_no_data_lay as long as the id exists.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment target = this.target;
    // Only the first unbind succeeds; afterwards the fragment's four view fields are null and
    // another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
