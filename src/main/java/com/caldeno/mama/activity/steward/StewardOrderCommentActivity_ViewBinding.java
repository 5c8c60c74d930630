/*
 * ButterKnife view binding for the comment screen. The constructor looks up the seven views by id
 * in `source` and assigns them to the activity's fields, throwing if any is missing or has the
 * wrong type. It also wires the next button to `onViewClicked`. `unbind` may run only once: it
 * nulls every field and detaches the click listener.
 */
package com.caldeno.mama.activity.steward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class StewardOrderCommentActivity_ViewBinding implements Unbinder {
  private StewardOrderCommentActivity target;

  /**
   * Kept separately from `target.tvNext` so that `unbind` can still remove the listener after the
   * activity's field has been nulled.
   */
  private View tvNextView;

  @UiThread
  public StewardOrderCommentActivity_ViewBinding(StewardOrderCommentActivity target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    View view;
    // The required-view lookup names both the field and the method, so a missing view reports both
    // in its error message.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession before passing
    // one on to `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSbHeader = Utils.findRequiredViewAsType(source, R.id.mSbHeader, "field 'mSbHeader'", StarBar.class);
    target.ftlProductLabel = Utils.findRequiredViewAsType(source, R.id.ftlProductLabel, "field 'ftlProductLabel'", FlowTagLayout.class);
    target.llProductLabel = Utils.findRequiredViewAsType(source, R.id.llProductLabel, "field 'llProductLabel'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.mgvImages = Utils.findRequiredViewAsType(source, R.id.mgvImages, "field 'mgvImages'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StewardOrderCommentActivity target = this.target;
    // Guards against a second `unbind`: after the first call `target` is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.tvNext = null;
    target.mSbHeader = null;
    target.ftlProductLabel = null;
    target.llProductLabel = null;
    target.etContent = null;
    target.mgvImages = null;

    // Removing the listener ensures the view no longer calls back into the activity once it has
    // been unbound.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
