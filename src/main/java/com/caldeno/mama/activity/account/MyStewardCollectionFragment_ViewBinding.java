/*
 * Finds the five views of the fragment's layout by id and stores them in
 * MyStewardCollectionFragment's fields. All but listNoDataLay are cast to their field type;
 * listNoDataLay stays a plain View. unbind, called from the fragment's onDestroyView, nulls those
 * fields, and the fragment's network callbacks test lvFrag for null to detect this.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class MyStewardCollectionFragment_ViewBinding implements Unbinder {
  private MyStewardCollectionFragment target;

  @UiThread
  public MyStewardCollectionFragment_ViewBinding(MyStewardCollectionFragment target, View source) {
    this.target = target;

    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lvFrag = Utils.findRequiredViewAsType(source, R.id.lv_frag, "field 'lvFrag'", XListView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStewardCollectionFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLine = null;
    target.lvFrag = null;
    target.listNoDataImv = null;
    target.listNoDataLay = null;
    target.listNoDataTv = null;
  }
}
