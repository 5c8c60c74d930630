/*
 * Connects an OrderforShopActivity to its layout. The constructor finds each field's view by id in
 * source, failing at bind time if one is missing or has the wrong type. It routes clicks on the
 * confirm button and on the time row to the activity's onClick. unbind clears the fields and
 * detaches both listeners, and it throws if it runs twice.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class OrderforShopActivity_ViewBinding implements Unbinder {
  private OrderforShopActivity target;

  /**
   * Held apart from the activity fields so that unbind can remove their click listeners after
   * nulling those fields.
   */
  private View llTimeView;
  private View comfirmView;

  @UiThread
  public OrderforShopActivity_ViewBinding(final OrderforShopActivity target, View source) {
    this.target = target;

    View view;
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'name'", EditText.class);
    target.telphone = Utils.findRequiredViewAsType(source, R.id.et_telphone, "field 'telphone'", EditText.class);
    target.comingtime = Utils.findRequiredViewAsType(source, R.id.et_comingtime, "field 'comingtime'", TextView.class);
    target.requirement = Utils.findRequiredViewAsType(source, R.id.requirement, "field 'requirement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_comfirm, "field 'comfirm' and method 'onClick'");
    target.comfirm = Utils.castView(view, R.id.order_comfirm, "field 'comfirm'", Button.class);
    comfirmView = view;
    // Debounced, so a fast double tap on confirm drops the repeat click that would otherwise
    // submit the form a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tv_xuzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onClick'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    llTimeView = view;
    // The time row shares onClick with the confirm button, and the activity tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderforShopActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here before anything else
    // changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.name = null;
    target.telphone = null;
    target.comingtime = null;
    target.requirement = null;
    target.comfirm = null;
    target.tv_xuzhi = null;
    target.ll_time = null;

    comfirmView.setOnClickListener(null);
    comfirmView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
