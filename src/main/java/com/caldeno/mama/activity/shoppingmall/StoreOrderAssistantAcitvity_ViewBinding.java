/*
 * Connects StoreOrderAssistantAcitvity to its layout by finding each annotated view and storing it
 * in the activity's fields. The confirm button, the time row and the service type view also get a
 * debouncing click listener that forwards to the activity's onClick. The three clickable views are
 * kept so unbind can detach their listeners. unbind clears every field and listener, and calling
 * it a second time throws.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class StoreOrderAssistantAcitvity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private StoreOrderAssistantAcitvity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners.
   */
  private View confirmView;
  private View timeView;
  private View servicetypeView;

  @UiThread
  public StoreOrderAssistantAcitvity_ViewBinding(final StoreOrderAssistantAcitvity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    // Clickable views are fetched as plain View first so the same object can be cast into the
    // field and keep its listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap on confirm runs
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.home_address = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'home_address'", EditText.class);
    target.hospitaladdress = Utils.findRequiredViewAsType(source, R.id.hospital_address, "field 'hospitaladdress'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.ll_time, "field 'time'", LinearLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.beginTime = Utils.findRequiredViewAsType(source, R.id.begin_time, "field 'beginTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.totalday = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.servicetype, "field 'servicetype' and method 'onClick'");
    target.servicetype = Utils.castView(view, R.id.servicetype, "field 'servicetype'", TextView.class);
    servicetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderAssistantAcitvity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling the view fields releases the activity's references to the layout.
      target.myTitleView = null;
      target.sum = null;
      target.confirm = null;
      target.home_address = null;
      target.hospitaladdress = null;
      target.name = null;
      target.phone = null;
      target.time = null;
      target.beginTime = null;
      target.endTime = null;
      target.totalday = null;
      target.servicetype = null;
      target.rl_top = null;

      // Listeners are removed so the views no longer call back into the activity after unbinding.
      confirmView.setOnClickListener(null);
      confirmView = null;
      timeView.setOnClickListener(null);
      timeView = null;
      servicetypeView.setOnClickListener(null);
      servicetypeView = null;
  }
}
