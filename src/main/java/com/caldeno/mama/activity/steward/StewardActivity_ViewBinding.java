/*
 * Connects StewardActivity's annotated fields to views found under a source view, and routes taps
 * on the welfare image to onViewClicked; unbind clears those fields and detaches the listener.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.FlowLongIndicator;
import com.caldeno.mama.view.loopviewpager.LoopViewPager;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class StewardActivity_ViewBinding implements Unbinder {
  private StewardActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View viewIvWelfare;

  @UiThread
  public StewardActivity_ViewBinding(final StewardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the field name in its message if the id is missing or the
    // view has the wrong type.
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vpOrder, "field 'vpOrder'", ViewPager.class);
    target.fiMessage = Utils.findRequiredViewAsType(source, R.id.fiMessage, "field 'fiMessage'", FlowLongIndicator.class);
    target.mlvCombo = Utils.findRequiredViewAsType(source, R.id.mlvCombo, "field 'mlvCombo'", MyListview.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivWelfare, "field 'ivWelfare' and method 'onViewClicked'");
    target.ivWelfare = Utils.castView(view, R.id.ivWelfare, "field 'ivWelfare'", ImageView.class);
    viewIvWelfare = view;
    // The debouncing listener drops a tap that arrives right after another, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.svAll = Utils.findRequiredViewAsType(source, R.id.svAll, "field 'svAll'", ScrollView.class);
    target.looviewpager = Utils.findRequiredViewAsType(source, R.id.looviewpager, "field 'looviewpager'", LoopViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.vpOrder = null;
    target.fiMessage = null;
    target.mlvCombo = null;
    target.llAll = null;
    target.ivWelfare = null;
    target.svAll = null;
    target.looviewpager = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewIvWelfare.setOnClickListener(null);
    viewIvWelfare = null;
  }
}
