/*
 * Assigns MedicalRecordFragment's RecyclerView field from the view with id mRvMedicalVaccine in
 * source, and unbind sets it back to null; a second unbind throws because target is already
 * cleared.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class MedicalRecordFragment_ViewBinding implements Unbinder {
  private MedicalRecordFragment target;

  @UiThread
  public MedicalRecordFragment_ViewBinding(MedicalRecordFragment target, View source) {
    this.target = target;

    // The lookup fails, naming the quoted field, if the id is missing or the view is not a
    // RecyclerView.
    target.mRvMedicalVaccine = Utils.findRequiredViewAsType(source, R.id.mRvMedicalVaccine, "field 'mRvMedicalVaccine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMedicalVaccine = null;
  }
}
