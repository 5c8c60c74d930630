/*
 * Connects VaccineChartActivity's two view fields to views looked up by id in the source layout;
 * unbind clears them again. unbind works once, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

/**
 * 疫苗接种表
 */
public class VaccineChartActivity_ViewBinding implements Unbinder {
  private VaccineChartActivity target;

  @UiThread
  public VaccineChartActivity_ViewBinding(VaccineChartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.mTitleVaccine = Utils.findRequiredViewAsType(source, R.id.mTitleVaccine, "field 'mTitleVaccine'", MyTitleView.class);
    target.mRvVaccine = Utils.findRequiredViewAsType(source, R.id.mRvVaccine, "field 'mRvVaccine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccineChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleVaccine = null;
    target.mRvVaccine = null;
  }
}
