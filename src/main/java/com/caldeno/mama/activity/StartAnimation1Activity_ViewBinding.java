/*
 * Binds StartAnimation1Activity's splash image, ad image, skip and countdown labels and ad
 * container by id, and clears the same five fields on unbind. ButterKnife.bind in the activity's
 * onCreate creates it. Each lookup throws when an id is missing or the view has another type.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StartAnimation1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second unbind throws.
   */
  private StartAnimation1Activity target;

  @UiThread
  public StartAnimation1Activity_ViewBinding(StartAnimation1Activity target, View source) {
    this.target = target;

    target.mSivStartAdds = Utils.findRequiredViewAsType(source, R.id.mSivStartAdds, "field 'mSivStartAdds'", SimpleDraweeView.class);
    target.mTxtStartJump = Utils.findRequiredViewAsType(source, R.id.mTxtStartJump, "field 'mTxtStartJump'", TextView.class);
    target.mRlStartLayout = Utils.findRequiredViewAsType(source, R.id.mRlStartLayout, "field 'mRlStartLayout'", RelativeLayout.class);
    target.mTxtCountDown = Utils.findRequiredViewAsType(source, R.id.mTxtCountDown, "field 'mTxtCountDown'", TextView.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAnimation1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as spent, while the local copy still
    // lets the fields be nulled.
    this.target = null;

    target.mSivStartAdds = null;
    target.mTxtStartJump = null;
    target.mRlStartLayout = null;
    target.mTxtCountDown = null;
    target.welcome = null;
  }
}
