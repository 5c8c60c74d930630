/*
 * Links OptimizingClassifyFragment's sdvImg and mgvClassify fields to views in the inflated layout
 * and clears them again on unbind. Each lookup fails at once if its id is missing or the view has
 * another type, and the error message names the field.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptimizingClassifyFragment_ViewBinding implements Unbinder {
  private OptimizingClassifyFragment target;

  @UiThread
  public OptimizingClassifyFragment_ViewBinding(OptimizingClassifyFragment target, View source) {
    this.target = target;

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.mgvClassify = Utils.findRequiredViewAsType(source, R.id.mgvClassify, "field 'mgvClassify'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingClassifyFragment target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.mgvClassify = null;
  }
}
