/*
 * Binds the six views of a live-stream row holder and nulls them all on unbind. These include
 * tvTime, which the adapter shows or hides according to the item's live status. The constructor
 * runs once per holder via ButterKnife.bind. unbind is valid exactly once, since it clears target
 * before touching the fields.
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

public class EasyCollegeNonAdapter$TypeLivestreamingHolder_ViewBinding implements Unbinder {
  private EasyCollegeNonAdapter.TypeLivestreamingHolder target;

  @UiThread
  public EasyCollegeNonAdapter$TypeLivestreamingHolder_ViewBinding(
      EasyCollegeNonAdapter.TypeLivestreamingHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or belongs to another view type, so every id here
    // must exist in the live-stream row layout.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyCollegeNonAdapter.TypeLivestreamingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvTitle = null;
    target.tvDesr = null;
    target.tvTime = null;
    target.tvNext = null;
    target.llAll = null;
  }
}
