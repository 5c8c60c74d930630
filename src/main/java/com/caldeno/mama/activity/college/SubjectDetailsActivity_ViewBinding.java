/*
 * Binds the six views of the subject detail screen into SubjectDetailsActivity: the title bar, the
 * header image, title and description, the course list and the enclosing ScrollView. The
 * constructor fills them from a root view and unbind clears them.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubjectDetailsActivity_ViewBinding implements Unbinder {
  private SubjectDetailsActivity target;

  /**
   * Each view is found by id under source and cast to its field's type. The quoted name is passed
   * so that a missing view fails with an error naming that field.
   */
  @UiThread
  public SubjectDetailsActivity_ViewBinding(SubjectDetailsActivity target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.mlvClass = Utils.findRequiredViewAsType(source, R.id.mlvClass, "field 'mlvClass'", MyListview.class);
    target.svList = Utils.findRequiredViewAsType(source, R.id.svList, "field 'svList'", ScrollView.class);
  }

  /**
   * target is read and nulled before the fields are cleared. A repeated call therefore finds null
   * and throws IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.sdvImg = null;
    target.tvTitle = null;
    target.tvDesr = null;
    target.mlvClass = null;
    target.svList = null;
  }
}
