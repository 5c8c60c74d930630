/*
 * Connects a NurseAccompanyOrderFragment to its list and empty-state views and later clears them.
 * The constructor looks up each view by id under source and stores it in the fragment, throwing if
 * any id is missing or has another class. unbind nulls the same four fields and can succeed only
 * once, because a second call finds target null and throws IllegalStateException.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class NurseAccompanyOrderFragment_ViewBinding implements Unbinder {
  private NurseAccompanyOrderFragment target;

  @UiThread
  public NurseAccompanyOrderFragment_ViewBinding(NurseAccompanyOrderFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_myposts, "field 'listview'", XListView.class);
    target.list_no_data_lay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'list_no_data_lay'", RelativeLayout.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseAccompanyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.list_no_data_lay = null;
    target.list_no_data_imv = null;
    target.list_no_data_tv = null;
  }
}
