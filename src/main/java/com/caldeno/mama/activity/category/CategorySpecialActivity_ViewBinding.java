/*
 * Connects CategorySpecialActivity's annotated view fields to the views found under a source view,
 * and clears them again on unbind. The constructor looks up each id, checks the view's type and
 * stores it in the activity. unbind sets every field to null and drops the reference to the
 * activity.
 */
package com.caldeno.mama.activity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

public class CategorySpecialActivity_ViewBinding implements Unbinder {
  private CategorySpecialActivity target;

  @UiThread
  public CategorySpecialActivity_ViewBinding(CategorySpecialActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.xlContent = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'xlContent'", XListView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // listNoDataLay is declared as a plain View, so no type is checked for it.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySpecialActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.xlContent = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
  }
}
