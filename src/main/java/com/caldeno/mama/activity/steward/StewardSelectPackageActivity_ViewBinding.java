/*
 * ButterKnife binding for StewardSelectPackageActivity: the constructor fills topTitle and
 * xlContent from the source view, and findRequiredViewAsType fails if an id is missing or has the
 * wrong view type. unbind clears both fields.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StewardSelectPackageActivity_ViewBinding implements Unbinder {
  private StewardSelectPackageActivity target;

  @UiThread
  public StewardSelectPackageActivity_ViewBinding(StewardSelectPackageActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.xlContent = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'xlContent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardSelectPackageActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.xlContent = null;
  }
}
