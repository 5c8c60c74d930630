/*
 * Fills the fragment's four view fields from the inflated root by id and nulls them again on
 * unbind. The constructor must run before the fragment uses those fields. After one unbind, the
 * binding is spent.
 */
package com.caldeno.mama.activity.hotevents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class MyHotEventsFragment_ViewBinding implements Unbinder {
  private MyHotEventsFragment target;

  @UiThread
  public MyHotEventsFragment_ViewBinding(MyHotEventsFragment target, View source) {
    this.target = target;

    // A required lookup fails, naming the quoted field, if the id is absent from the layout or the
    // view has another type.
    target.xlContent = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'xlContent'", XListView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHotEventsFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlContent = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
