/*
 * Fills the five view fields of an activity row holder from its inflated layout and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus _ViewBinding and runs this constructor. The layout must therefore contain every
 * id looked up here.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EasyCollegeNonAdapter$TypeActivityHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to reject a second call.
   */
  private EasyCollegeNonAdapter.TypeActivityHolder target;

  @UiThread
  public EasyCollegeNonAdapter$TypeActivityHolder_ViewBinding(EasyCollegeNonAdapter.TypeActivityHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type. A layout change therefore fails at bind time rather than as a later null.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyCollegeNonAdapter.TypeActivityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvTitle = null;
    target.tvDesr = null;
    target.tvNext = null;
    target.llAll = null;
  }
}
