/*
 * Wires the activity's view fields and click methods to the views under source. Each of the three
 * top buttons is looked up by id, cast to TopRightView, stored on the activity and given a click
 * listener that calls topLeft, topMiddle or topRight. The title, recycler and empty-view parts are
 * then looked up and cast the same way. unbind reverses all of this and may run only once.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.TopRightView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class ShoppingStoreListActivity_ViewBinding implements Unbinder {
  private ShoppingStoreListActivity activity;

  /**
   * Kept so unbind can remove the click listeners it set on these three views.
   */
  private View topLeftView;
  private View topMiddleView;
  private View topRightView;

  @UiThread
  public ShoppingStoreListActivity_ViewBinding(final ShoppingStoreListActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws when the id is missing from source; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'topLeft'");
    activity.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TopRightView.class);
    topLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap opens at most one
    // popup or toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.topLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_middle, "field 'top_middle' and method 'topMiddle'");
    activity.top_middle = Utils.castView(view, R.id.top_middle, "field 'top_middle'", TopRightView.class);
    topMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.topMiddle();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "field 'top_right' and method 'topRight'");
    activity.top_right = Utils.castView(view, R.id.top_right, "field 'top_right'", TopRightView.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.topRight();
      }
    });
    activity.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_loadmore, "field 'recycler'", PullLoadMoreRecyclerView.class);
    activity.list_no_data_lay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'list_no_data_lay'", RelativeLayout.class);
    activity.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    activity.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingStoreListActivity activity = this.activity;
    // A second call throws, since the first call has already cleared the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.top_left = null;
    activity.top_middle = null;
    activity.top_right = null;
    activity.mMyTitleView = null;
    activity.recycler = null;
    activity.list_no_data_lay = null;
    activity.list_no_data_imv = null;
    activity.list_no_data_tv = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    topMiddleView.setOnClickListener(null);
    topMiddleView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
