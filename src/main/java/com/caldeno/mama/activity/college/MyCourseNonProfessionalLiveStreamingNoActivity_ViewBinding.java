/*
 * Binds the six view fields of MyCourseNonProfessionalLiveStreamingNoActivity to views found under
 * a given root view, and clears them again on unbind. The constructor looks up each id and casts
 * it to the field's type. unbind drops the held target before nulling the fields.
 */
package com.caldeno.mama.activity.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyCourseNonProfessionalLiveStreamingNoActivity_ViewBinding implements Unbinder {
  private MyCourseNonProfessionalLiveStreamingNoActivity target;

  @UiThread
  public MyCourseNonProfessionalLiveStreamingNoActivity_ViewBinding(
      MyCourseNonProfessionalLiveStreamingNoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // type; the quoted text names the field in that error.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.mlvList = Utils.findRequiredViewAsType(source, R.id.mlvList, "field 'mlvList'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseNonProfessionalLiveStreamingNoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.sdvImg = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvDesr = null;
    target.mlvList = null;
  }
}
