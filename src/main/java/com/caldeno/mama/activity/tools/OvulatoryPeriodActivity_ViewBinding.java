/*
 * Binds the ovulatory-period calculator screen's title bar, two text inputs and two clickable text
 * views from a source view into the activity's fields, and clears them again. The constructor
 * looks up every view by id and fails if one is missing or of the wrong type. It gives the two
 * clickable views listeners that call the activity's onClick. unbind undoes both steps and may run
 * only once.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class OvulatoryPeriodActivity_ViewBinding implements Unbinder {
  private OvulatoryPeriodActivity target;

  private View timeClickView;
  private View calcClickView;

  @UiThread
  public OvulatoryPeriodActivity_ViewBinding(final OvulatoryPeriodActivity target, View source) {
    this.target = target;
    View view;
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.et_days = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'et_days'", EditText.class);
    target.et_zhouqi = Utils.findRequiredViewAsType(source, R.id.et_zhouqi, "field 'et_zhouqi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Kept apart from the activity field so that unbind can still remove the listener after that
    // field is nulled.
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views forward to the same onClick method and pass it the view that was
        // clicked.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jisuan, "field 'tv_jisuan' and method 'onClick'");
    target.tv_jisuan = Utils.castView(view, R.id.tv_jisuan, "field 'tv_jisuan'", TextView.class);
    calcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OvulatoryPeriodActivity target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.et_days = null;
    target.et_zhouqi = null;
    target.tv_time = null;
    target.tv_jisuan = null;

    timeClickView.setOnClickListener(null);
    timeClickView = null;
    calcClickView.setOnClickListener(null);
    calcClickView = null;
  }
}
