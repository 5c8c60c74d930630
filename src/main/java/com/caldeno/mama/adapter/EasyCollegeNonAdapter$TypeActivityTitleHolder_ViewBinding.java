/*
 * Binds and releases the single title TextView of the activity section header holder. The
 * constructor runs through ButterKnife.bind from the holder. unbind may run only once, since a
 * second call finds target null and throws.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class EasyCollegeNonAdapter$TypeActivityTitleHolder_ViewBinding implements Unbinder {
  private EasyCollegeNonAdapter.TypeActivityTitleHolder target;

  @UiThread
  public EasyCollegeNonAdapter$TypeActivityTitleHolder_ViewBinding(EasyCollegeNonAdapter.TypeActivityTitleHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the header layout has no TextView with this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyCollegeNonAdapter.TypeActivityTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
