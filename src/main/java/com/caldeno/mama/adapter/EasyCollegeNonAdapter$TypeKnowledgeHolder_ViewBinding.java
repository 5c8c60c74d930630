/*
 * Wires the image, title and container views of a knowledge grid cell holder from its layout, then
 * nulls them on unbind. unbind clears target before touching the fields, so a repeated call throws
 * IllegalStateException.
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

public class EasyCollegeNonAdapter$TypeKnowledgeHolder_ViewBinding implements Unbinder {
  private EasyCollegeNonAdapter.TypeKnowledgeHolder target;

  @UiThread
  public EasyCollegeNonAdapter$TypeKnowledgeHolder_ViewBinding(EasyCollegeNonAdapter.TypeKnowledgeHolder target,
      View source) {
    this.target = target;

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // llAll receives the adapter's width change and click handler. The binding requires it to be a
    // LinearLayout.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyCollegeNonAdapter.TypeKnowledgeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvTitle = null;
    target.llAll = null;
  }
}
