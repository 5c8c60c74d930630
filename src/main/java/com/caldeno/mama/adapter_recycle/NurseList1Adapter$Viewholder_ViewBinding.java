/*
 * Binds each view field of a NurseList1Adapter card holder to the matching child of the card view,
 * and clears those fields on unbind. The constructor looks up eight views by id, each required and
 * cast to its field's type. The binding can be released only once.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NurseList1Adapter$Viewholder_ViewBinding implements Unbinder {
  private NurseList1Adapter.Viewholder target;

  @UiThread
  public NurseList1Adapter$Viewholder_ViewBinding(NurseList1Adapter.Viewholder target,
      View source) {
    this.target = target;

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNewprice = Utils.findRequiredViewAsType(source, R.id.tvNewprice, "field 'tvNewprice'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tvHometown, "field 'tvHometown'", TextView.class);
    // Field names need not match ids: tvWorkYear is read from tv_work_year and tvServiceNum from
    // tv_service_num, the same ids the holder's BindView annotations use.
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    // rlAll is typed as a RelativeLayout here; the adapter later casts its layout params to
    // LinearLayout params, which depends on the layout's parent.
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseList1Adapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above rather than clear
    // the fields twice.
    this.target = null;

    target.sdvImg = null;
    target.tvGrade = null;
    target.tvName = null;
    target.tvNewprice = null;
    target.tvHometown = null;
    target.tvWorkYear = null;
    target.tvServiceNum = null;
    target.rlAll = null;
  }
}
