/*
 * Assigns the comment activity's three @BindView fields from the inflated layout and sends clicks
 * on tvNext to onViewClicked through a DebouncingOnClickListener. unbind undoes both steps: it
 * nulls the fields and removes the listener.
 */
package com.caldeno.mama.activity.college;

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

public class MyCourseHasbeenonCommentActivity_ViewBinding implements Unbinder {
  private MyCourseHasbeenonCommentActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's tvNext field
   * has been nulled.
   */
  private View tvNextView;

  @UiThread
  public MyCourseHasbeenonCommentActivity_ViewBinding(final MyCourseHasbeenonCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    // tvNext is fetched once as a plain View because it serves both the field and the click
    // binding; the description names both uses, so a missing view reports either one.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseHasbeenonCommentActivity target = this.target;
    // unbind may run only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.tvNext = null;
    target.etContent = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // views are already cleared.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
