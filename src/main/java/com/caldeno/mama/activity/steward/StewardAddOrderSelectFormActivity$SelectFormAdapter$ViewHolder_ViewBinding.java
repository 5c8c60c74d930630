/*
 * Looks up each row view of the list adapter's view holder by id inside the inflated row and
 * stores it in the matching holder field; unbind later clears those fields once and throws on a
 * second call.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class StewardAddOrderSelectFormActivity$SelectFormAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StewardAddOrderSelectFormActivity.SelectFormAdapter.ViewHolder target;

  @UiThread
  public StewardAddOrderSelectFormActivity$SelectFormAdapter$ViewHolder_ViewBinding(
      StewardAddOrderSelectFormActivity.SelectFormAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under the row view passed as source and casts it to the given class;
    // the quoted field name goes into the exception raised when the id is absent or the view has
    // another type.
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdvLogo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.ivRadio, "field 'ivRadio'", ImageView.class);
    // tvReduce and tvAdd are bound as ImageView to match the holder's declared types, so the row
    // layout must use image views for these ids.
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tvReduce, "field 'tvReduce'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", ImageView.class);
    target.llMultipleChoice = Utils.findRequiredViewAsType(source, R.id.llMultipleChoice, "field 'llMultipleChoice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardAddOrderSelectFormActivity.SelectFormAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvLogo = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.ivRadio = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.llMultipleChoice = null;
  }
}
