/*
 * Connects a combo row's holder to its layout. The constructor looks up five views in the row by
 * id and stores them in the holder's fields; the ButterKnife lookup throws if a view is missing or
 * has another type. unbind later clears those fields again.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class StewardAddOrderDailyCleaningActivity$SelectComboAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StewardAddOrderDailyCleaningActivity.SelectComboAdapter.ViewHolder target;

  @UiThread
  public StewardAddOrderDailyCleaningActivity$SelectComboAdapter$ViewHolder_ViewBinding(StewardAddOrderDailyCleaningActivity.SelectComboAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvComboName = Utils.findRequiredViewAsType(source, R.id.tvComboName, "field 'tvComboName'", TextView.class);
    target.tvComboTimes = Utils.findRequiredViewAsType(source, R.id.tvComboTimes, "field 'tvComboTimes'", TextView.class);
    target.tvComboPrice = Utils.findRequiredViewAsType(source, R.id.tvComboPrice, "field 'tvComboPrice'", TextView.class);
    target.tvComboDesr = Utils.findRequiredViewAsType(source, R.id.tvComboDesr, "field 'tvComboDesr'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderDailyCleaningActivity.SelectComboAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already gone and throws. The reference is dropped before
    // the holder's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComboName = null;
    target.tvComboTimes = null;
    target.tvComboPrice = null;
    target.tvComboDesr = null;
    target.rlAll = null;
  }
}
