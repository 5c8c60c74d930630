/*
 * Binds the food activity's horizontal category list, title bar, tab indicator and pager from the
 * content view, and fails if a view is missing or of the wrong type. unbind nulls those fields.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.MyTitleView;
import com.viewpagerindicator.TabPageIndicator;

public class PregnantFooddActivity_ViewBinding implements Unbinder {
  private PregnantFooddActivity target;

  @UiThread
  public PregnantFooddActivity_ViewBinding(PregnantFooddActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HorizontalListView.class);
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PregnantFooddActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.mMyTitleView = null;
    target.indicator = null;
    target.viewpager = null;
  }
}
