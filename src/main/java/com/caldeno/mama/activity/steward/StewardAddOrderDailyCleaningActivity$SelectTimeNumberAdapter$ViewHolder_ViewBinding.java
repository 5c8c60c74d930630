/*
 * Connects a time count cell's holder to its layout. The constructor finds the label, the marker
 * image and the container by id and stores them in the holder, and throws if any is missing or of
 * another type. unbind clears all three.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class StewardAddOrderDailyCleaningActivity$SelectTimeNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StewardAddOrderDailyCleaningActivity.SelectTimeNumberAdapter.ViewHolder target;

  @UiThread
  public StewardAddOrderDailyCleaningActivity$SelectTimeNumberAdapter$ViewHolder_ViewBinding(
      StewardAddOrderDailyCleaningActivity.SelectTimeNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTimeNum = Utils.findRequiredViewAsType(source, R.id.tvTimeNum, "field 'tvTimeNum'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.llTimeNumber = Utils.findRequiredViewAsType(source, R.id.llTimeNumber, "field 'llTimeNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderDailyCleaningActivity.SelectTimeNumberAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because the target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeNum = null;
    target.ivSelect = null;
    target.llTimeNumber = null;
  }
}
