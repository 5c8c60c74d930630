/*
 * Fills the seven view fields of VaccineDetailActivity and attaches a debounced listener on the
 * delete text that calls onViewClicked. The delete view is also kept in deleteClickView, so unbind
 * can clear its listener after the fields are nulled. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

/**
 * 疫苗详情页面
 */
public class VaccineDetailActivity_ViewBinding implements Unbinder {
  private VaccineDetailActivity target;

  /**
   * Kept separately because unbind nulls target.mTxtVaccineDetailDeleteClick before it clears the
   * listener.
   */
  private View deleteClickView;

  @UiThread
  public VaccineDetailActivity_ViewBinding(final VaccineDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleVaccineDetail = Utils.findRequiredViewAsType(source, R.id.mTitleVaccineDetail, "field 'mTitleVaccineDetail'", MyTitleView.class);
    target.mTxtVaccineDetailDatetime = Utils.findRequiredViewAsType(source, R.id.mTxtVaccineDetailDatetime, "field 'mTxtVaccineDetailDatetime'", TextView.class);
    // Looked up as a plain View so the same reference serves as the field, the stored click view
    // and the listener's owner.
    view = Utils.findRequiredView(source, R.id.mTxtVaccineDetailDeleteClick, "field 'mTxtVaccineDetailDeleteClick' and method 'onViewClicked'");
    target.mTxtVaccineDetailDeleteClick = Utils.castView(view, R.id.mTxtVaccineDetailDeleteClick, "field 'mTxtVaccineDetailDeleteClick'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", MyListview.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.mTxtContent, "field 'mTxtContent'", TextView.class);
    target.idRangeDetail = Utils.findRequiredViewAsType(source, R.id.idRangeDetail, "field 'idRangeDetail'", TextView.class);
    target.idRangeDetailRemindTime = Utils.findRequiredViewAsType(source, R.id.idRangeDetailRemindTime, "field 'idRangeDetailRemindTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleVaccineDetail = null;
    target.mTxtVaccineDetailDatetime = null;
    target.mTxtVaccineDetailDeleteClick = null;
    target.llImages = null;
    target.mTxtContent = null;
    target.idRangeDetail = null;
    target.idRangeDetailRemindTime = null;

    // Clears whatever listener the view holds at this point, including one set later by the
    // activity.
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
