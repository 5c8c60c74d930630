/*
 * Butter Knife binding for PublishPostActivity: the constructor finds each required view in the
 * given root and stores it in the activity's fields. Three of those views also get click listeners
 * that all forward to the activity's single click method. The clickable views are kept in this
 * binding's own fields, so unbind can detach their listeners after it nulls the activity's
 * references. unbind may run only once per binding.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class PublishPostActivity_ViewBinding implements Unbinder {
  private PublishPostActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's tv_addoption field is nulled
   * separately.
   */
  private View addOptionView;

  private View circleView;

  private View switchCloseView;

  @UiThread
  public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views: each is found as a plain View, cast for the activity
    // field, stored here and given a listener.
    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desr = Utils.findRequiredViewAsType(source, R.id.et_desr, "field 'et_desr'", EditText.class);
    target.gv_imgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'gv_imgs'", MyGridView.class);
    target.tv_option1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tv_option1'", EditText.class);
    target.tv_option2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tv_option2'", EditText.class);
    target.tv_option3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tv_option3'", EditText.class);
    target.tv_option4 = Utils.findRequiredViewAsType(source, R.id.tv_option4, "field 'tv_option4'", EditText.class);
    target.tv_option5 = Utils.findRequiredViewAsType(source, R.id.tv_option5, "field 'tv_option5'", EditText.class);
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent from the layout, so a layout change fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_addoption, "field 'tv_addoption' and method 'click'");
    target.tv_addoption = Utils.castView(view, R.id.tv_addoption, "field 'tv_addoption'", TextView.class);
    addOptionView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // handled, and click receives the tapped view so it can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'll_circle' and method 'click'");
    target.ll_circle = Utils.castView(view, R.id.ll_circle, "field 'll_circle'", LinearLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
    target.tv_circlename = Utils.findRequiredViewAsType(source, R.id.tv_circlename, "field 'tv_circlename'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view_vote = Utils.findRequiredView(source, R.id.view_vote, "field 'view_vote'");
    target.rl_niming = Utils.findRequiredViewAsType(source, R.id.rl_niming, "field 'rl_niming'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_close, "field 'iv_switch_close' and method 'click'");
    target.iv_switch_close = Utils.castView(view, R.id.iv_switch_close, "field 'iv_switch_close'", ImageView.class);
    switchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_desr = null;
    target.gv_imgs = null;
    target.tv_option1 = null;
    target.tv_option2 = null;
    target.tv_option3 = null;
    target.tv_option4 = null;
    target.tv_option5 = null;
    target.tv_addoption = null;
    target.ll_circle = null;
    target.ll_pop = null;
    target.tv_circlename = null;
    target.tv_to = null;
    target.view_vote = null;
    target.rl_niming = null;
    target.iv_switch_close = null;
    target.iv_line = null;
    target.ll_count = null;
    target.tv_count = null;
    target.iv_circle = null;
    target.mMyTitleView = null;

    // These three references still hold the views after the activity's fields are nulled, so
    // removing the listeners here stops them from pointing at the activity.
    addOptionView.setOnClickListener(null);
    addOptionView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    switchCloseView.setOnClickListener(null);
    switchCloseView = null;
  }
}
