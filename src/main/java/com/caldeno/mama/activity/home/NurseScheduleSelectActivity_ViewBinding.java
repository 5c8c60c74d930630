/*
 * Connects NurseScheduleSelectActivity's annotated fields to views found under a source view
 * through ButterKnife. The finish, clear and next views send their clicks to the activity's
 * onViewClicked. unbind later clears every field and listener so the views stop holding the
 * activity.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class NurseScheduleSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private NurseScheduleSelectActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View finishView;

  private View clearView;

  private View nextView;

  @UiThread
  public NurseScheduleSelectActivity_ViewBinding(final NurseScheduleSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.mScSeFinishg, "field 'mScSeFinishg' and method 'onViewClicked'");
    target.mScSeFinishg = Utils.castView(view, R.id.mScSeFinishg, "field 'mScSeFinishg'", ImageView.class);
    finishView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click on a
    // bound view is still being handled. The anonymous listener captures the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looks up the view and casts it in one step, throwing if it is absent or of another type.
    target.mTxtTitleScSe = Utils.findRequiredViewAsType(source, R.id.mTxtTitleScSe, "field 'mTxtTitleScSe'", RelativeLayout.class);
    target.mTxtStartDateSelect = Utils.findRequiredViewAsType(source, R.id.mTxtStartDateSelect, "field 'mTxtStartDateSelect'", TextView.class);
    target.mTxtStartDateShow = Utils.findRequiredViewAsType(source, R.id.mTxtStartDateShow, "field 'mTxtStartDateShow'", TextView.class);
    target.mLlStarTimeSelect = Utils.findRequiredViewAsType(source, R.id.mLlStarTimeSelect, "field 'mLlStarTimeSelect'", LinearLayout.class);
    target.mTxtStartLine = Utils.findRequiredViewAsType(source, R.id.mTxtStartLine, "field 'mTxtStartLine'", TextView.class);
    target.mLlStart = Utils.findRequiredViewAsType(source, R.id.mLlStart, "field 'mLlStart'", LinearLayout.class);
    target.mTxtEndDateSelect = Utils.findRequiredViewAsType(source, R.id.mTxtEndDateSelect, "field 'mTxtEndDateSelect'", TextView.class);
    target.mTxtEndDateShow = Utils.findRequiredViewAsType(source, R.id.mTxtEndDateShow, "field 'mTxtEndDateShow'", TextView.class);
    target.mLlEndTimeSelect = Utils.findRequiredViewAsType(source, R.id.mLlEndTimeSelect, "field 'mLlEndTimeSelect'", LinearLayout.class);
    target.mTxtEndLine = Utils.findRequiredViewAsType(source, R.id.mTxtEndLine, "field 'mTxtEndLine'", TextView.class);
    target.mLlEnd = Utils.findRequiredViewAsType(source, R.id.mLlEnd, "field 'mLlEnd'", LinearLayout.class);
    target.xlContent = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'xlContent'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.llDays = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'llDays'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseScheduleSelectActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops referencing views of a layout that is being torn
    // down.
    target.mScSeFinishg = null;
    target.mTxtTitleScSe = null;
    target.mTxtStartDateSelect = null;
    target.mTxtStartDateShow = null;
    target.mLlStarTimeSelect = null;
    target.mTxtStartLine = null;
    target.mLlStart = null;
    target.mTxtEndDateSelect = null;
    target.mTxtEndDateShow = null;
    target.mLlEndTimeSelect = null;
    target.mTxtEndLine = null;
    target.mLlEnd = null;
    target.xlContent = null;
    target.tvClear = null;
    target.tvNext = null;
    target.tvDays = null;
    target.llDays = null;

    // Listeners are removed because each one captures the activity; the view references are then
    // dropped.
    finishView.setOnClickListener(null);
    finishView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
