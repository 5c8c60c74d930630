/*
 * Looks up nine views of ProbationListActivity's layout, stores them in its fields, and sets them
 * all back to null on unbind. Every lookup is required and typed, so a missing id or a view of
 * another class throws while binding, with the field's name in the message. No listeners are
 * attached here, so unbind only drops references, and it throws if called twice.
 */
package com.caldeno.mama.activity.probation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.XListView;

/**
 * Holds the activity until unbind, which is the only place target is cleared.
 */
public class ProbationListActivity_ViewBinding implements Unbinder {
  private ProbationListActivity target;

  @UiThread
  public ProbationListActivity_ViewBinding(ProbationListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.llProbationFalse = Utils.findRequiredViewAsType(source, R.id.llProbationFalse, "field 'llProbationFalse'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.llNowFalse = Utils.findRequiredViewAsType(source, R.id.llNowFalse, "field 'llNowFalse'", LinearLayout.class);
    // The two tab labels are bound as OrderTopView, not TextView, so the layout must use that
    // widget for tvNowFalse and tvFormerlyFalse.
    target.tvNowFalse = Utils.findRequiredViewAsType(source, R.id.tvNowFalse, "field 'tvNowFalse'", OrderTopView.class);
    target.llFormerlyFalse = Utils.findRequiredViewAsType(source, R.id.llFormerlyFalse, "field 'llFormerlyFalse'", LinearLayout.class);
    target.tvFormerlyFalse = Utils.findRequiredViewAsType(source, R.id.tvFormerlyFalse, "field 'tvFormerlyFalse'", OrderTopView.class);
    target.xlvProbation = Utils.findRequiredViewAsType(source, R.id.xlvProbation, "field 'xlvProbation'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProbationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.llProbationFalse = null;
    target.llTitle = null;
    target.llNowFalse = null;
    target.tvNowFalse = null;
    target.llFormerlyFalse = null;
    target.tvFormerlyFalse = null;
    target.xlvProbation = null;
  }
}
