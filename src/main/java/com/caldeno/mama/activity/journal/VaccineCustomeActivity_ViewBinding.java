/*
 * Fills VaccineCustomeActivity's nine view fields by id and attaches debounced click listeners to
 * the state and date rows; both listeners forward to onViewClicked. Those two row views are also
 * stored in fields of their own. That lets unbind remove their listeners after it has nulled the
 * activity's fields. unbind works once, and a second call throws IllegalStateException.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

/**
 * 自定义疫苗页面
 */
public class VaccineCustomeActivity_ViewBinding implements Unbinder {
  private VaccineCustomeActivity target;

  /**
   * Kept so unbind can detach the row's listener after target.mLlCusVaStateClick has been nulled.
   */
  private View stateClickView;

  /**
   * Same role as stateClickView, for the date row.
   */
  private View dateClickView;

  @UiThread
  public VaccineCustomeActivity_ViewBinding(final VaccineCustomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleCustVaccine = Utils.findRequiredViewAsType(source, R.id.mTitleCustVaccine, "field 'mTitleCustVaccine'", MyTitleView.class);
    target.mEtCusVaName = Utils.findRequiredViewAsType(source, R.id.mEtCusVaName, "field 'mEtCusVaName'", EditText.class);
    target.mTxtCusVaState = Utils.findRequiredViewAsType(source, R.id.mTxtCusVaState, "field 'mTxtCusVaState'", TextView.class);
    target.ivRigheArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_righe_arrow1, "field 'ivRigheArrow1'", ImageView.class);
    // Looked up as a plain View so the same object becomes the cast field, the stored click view
    // and the listener's owner. The description names both the field and the method, for the error
    // raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.mLlCusVaStateClick, "field 'mLlCusVaStateClick' and method 'onViewClicked'");
    target.mLlCusVaStateClick = Utils.castView(view, R.id.mLlCusVaStateClick, "field 'mLlCusVaStateClick'", RelativeLayout.class);
    stateClickView = view;
    // DebouncingOnClickListener drops a click that arrives close after an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTxtCusVaDate = Utils.findRequiredViewAsType(source, R.id.mTxtCusVaDate, "field 'mTxtCusVaDate'", TextView.class);
    target.ivRigheArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_righe_arrow2, "field 'ivRigheArrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mRlCusVaDateClick, "field 'mRlCusVaDateClick' and method 'onViewClicked'");
    target.mRlCusVaDateClick = Utils.castView(view, R.id.mRlCusVaDateClick, "field 'mRlCusVaDateClick'", RelativeLayout.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtCusVaRemark = Utils.findRequiredViewAsType(source, R.id.mEtCusVaRemark, "field 'mEtCusVaRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccineCustomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.mTitleCustVaccine = null;
    target.mEtCusVaName = null;
    target.mTxtCusVaState = null;
    target.ivRigheArrow1 = null;
    target.mLlCusVaStateClick = null;
    target.mTxtCusVaDate = null;
    target.ivRigheArrow2 = null;
    target.mRlCusVaDateClick = null;
    target.mEtCusVaRemark = null;

    // Listeners are removed last; clearing them stops the row views from holding the activity
    // through the anonymous listener classes.
    stateClickView.setOnClickListener(null);
    stateClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}
