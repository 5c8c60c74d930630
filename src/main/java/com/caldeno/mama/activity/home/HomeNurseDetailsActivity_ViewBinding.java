/*
 * Binds the title view and three tile containers of the service-details screen to the activity's
 * fields, and routes taps on the tiles to its click method through debouncing listeners. The tile
 * views are also kept on this object, so unbind, which nulls the activity's fields first, can
 * still detach their listeners. unbind works once and throws if repeated.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class HomeNurseDetailsActivity_ViewBinding implements Unbinder {
  private HomeNurseDetailsActivity target;

  private View rlYuesaoView;
  private View rlYuyingshiView;
  private View rlCuirushiView;

  /**
   * Each lookup throws IllegalStateException with the quoted description when its id is missing or
   * the view is of another class, so all four ids must exist in the layout.
   */
  @UiThread
  public HomeNurseDetailsActivity_ViewBinding(final HomeNurseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.rl_yuesao, "field 'rl_yuesao' and method 'click'");
    target.rl_yuesao = Utils.castView(view, R.id.rl_yuesao, "field 'rl_yuesao'", RelativeLayout.class);
    rlYuesaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuyingshi, "field 'rl_yuyingshi' and method 'click'");
    target.rl_yuyingshi = Utils.castView(view, R.id.rl_yuyingshi, "field 'rl_yuyingshi'", RelativeLayout.class);
    rlYuyingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cuirushi, "field 'rl_cuirushi' and method 'click'");
    target.rl_cuirushi = Utils.castView(view, R.id.rl_cuirushi, "field 'rl_cuirushi'", RelativeLayout.class);
    rlCuirushiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared first; a null target means unbind already ran.
    HomeNurseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.rl_yuesao = null;
    target.rl_yuyingshi = null;
    target.rl_cuirushi = null;

    // Removing the listeners drops their captured reference to the activity.
    rlYuesaoView.setOnClickListener(null);
    rlYuesaoView = null;
    rlYuyingshiView.setOnClickListener(null);
    rlYuyingshiView = null;
    rlCuirushiView.setOnClickListener(null);
    rlCuirushiView = null;
  }
}
