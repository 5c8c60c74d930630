/*
 * Binds MedicalVaccineActivity's title bar, tab views and ViewPager from source by id, and routes
 * clicks on the three tab layouts to the activity's onViewClicked. The tab layouts are also kept
 * in this object, so unbind can remove their listeners after nulling every field on the activity.
 * unbind works once, because the first call clears target.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class MedicalVaccineActivity_ViewBinding implements Unbinder {
  private MedicalVaccineActivity target;

  /**
   * Private copies of the three tab layouts. unbind needs them because the activity's own fields
   * are already null by the time the listeners are removed.
   */
  private View firstTabView;

  private View secondTabView;

  private View thirdTabView;

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  @UiThread
  public MedicalVaccineActivity_ViewBinding(final MedicalVaccineActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleMedVaccine = Utils.findRequiredViewAsType(source, R.id.mTitleMedVaccine, "field 'mTitleMedVaccine'", MyTitleView.class);
    target.mTxtMedVaccineFirst = Utils.findRequiredViewAsType(source, R.id.mTxtMedVaccineFirst, "field 'mTxtMedVaccineFirst'", TextView.class);
    target.mTxtMedVaccineFirstLine = Utils.findRequiredViewAsType(source, R.id.mTxtMedVaccineFirstLine, "field 'mTxtMedVaccineFirstLine'", TextView.class);
    // The untyped view is looked up first so the same reference can be stored, given a listener
    // and cast for the activity's field. The quoted text names both the field and the method in
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.mLlMedVaccineFirst, "field 'mLlMedVaccineFirst' and method 'onViewClicked'");
    target.mLlMedVaccineFirst = Utils.castView(view, R.id.mLlMedVaccineFirst, "field 'mLlMedVaccineFirst'", LinearLayout.class);
    firstTabView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come too quickly. It passes the
    // clicked view to onViewClicked, which picks the tab by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtMedVaccineSecond = Utils.findRequiredViewAsType(source, R.id.mTxtMedVaccineSecond, "field 'mTxtMedVaccineSecond'", TextView.class);
    target.mTxtMedVaccineSecondLine = Utils.findRequiredViewAsType(source, R.id.mTxtMedVaccineSecondLine, "field 'mTxtMedVaccineSecondLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlMedVaccineSecond, "field 'mLlMedVaccineSecond' and method 'onViewClicked'");
    target.mLlMedVaccineSecond = Utils.castView(view, R.id.mLlMedVaccineSecond, "field 'mLlMedVaccineSecond'", LinearLayout.class);
    secondTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtMedVaccineThird = Utils.findRequiredViewAsType(source, R.id.mTxtMedVaccineThird, "field 'mTxtMedVaccineThird'", TextView.class);
    target.mTxtMedVaccineThirdLine = Utils.findRequiredViewAsType(source, R.id.mTxtMedVaccineThirdLine, "field 'mTxtMedVaccineThirdLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlMedVaccineThird, "field 'mLlMedVaccineThird' and method 'onViewClicked'");
    target.mLlMedVaccineThird = Utils.castView(view, R.id.mLlMedVaccineThird, "field 'mLlMedVaccineThird'", LinearLayout.class);
    thirdTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVpMedicalVaccnie = Utils.findRequiredViewAsType(source, R.id.mVpMedicalVaccnie, "field 'mVpMedicalVaccnie'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalVaccineActivity target = this.target;
    // A second unbind throws here, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleMedVaccine = null;
    target.mTxtMedVaccineFirst = null;
    target.mTxtMedVaccineFirstLine = null;
    target.mLlMedVaccineFirst = null;
    target.mTxtMedVaccineSecond = null;
    target.mTxtMedVaccineSecondLine = null;
    target.mLlMedVaccineSecond = null;
    target.mTxtMedVaccineThird = null;
    target.mTxtMedVaccineThirdLine = null;
    target.mLlMedVaccineThird = null;
    target.mVpMedicalVaccnie = null;

    // Removing the listeners drops the reference to the activity that each one holds through the
    // captured target.
    firstTabView.setOnClickListener(null);
    firstTabView = null;
    secondTabView.setOnClickListener(null);
    secondTabView = null;
    thirdTabView.setOnClickListener(null);
    thirdTabView = null;
  }
}
