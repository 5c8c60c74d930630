/*
 * Binds each view field of a MessageAdapter row holder to the matching child of the row view, and
 * clears those fields again on unbind. The constructor looks up seven views by id, each required
 * and cast to its field's type. unbind may run only once per binding, because a second call finds
 * the target already null and throws.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageAdapter$Viewholder_ViewBinding implements Unbinder {
  private MessageAdapter.Viewholder target;

  @UiThread
  public MessageAdapter$Viewholder_ViewBinding(MessageAdapter.Viewholder target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing from
    // the source view or its view has another type.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    target.sdv_bac = Utils.findRequiredViewAsType(source, R.id.sdv_bac, "field 'sdv_bac'", RelativeLayout.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    target.mTxtJoin = Utils.findRequiredViewAsType(source, R.id.mTxtJoin, "field 'mTxtJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any later unbind fails at the check
    // above.
    this.target = null;

    target.iv_img = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_desr = null;
    target.sdv_bac = null;
    target.iv_dian = null;
    target.mTxtJoin = null;
  }
}
