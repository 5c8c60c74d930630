/*
 * Wires the detail activity's view fields and its tvNext click to the layout. Each field is looked
 * up by id under the source view, and a missing required view throws with the quoted field
 * description. tvNext gets a DebouncingOnClickListener that forwards to onViewClicked, and the
 * view is kept in tvNextView so unbind can remove that listener after nulling the fields. A second
 * unbind throws because target is already null.
 */
package com.caldeno.mama.activity.probation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class ProbationDetailsActivity_ViewBinding implements Unbinder {
  private ProbationDetailsActivity target;

  private View tvNextView;

  @UiThread
  public ProbationDetailsActivity_ViewBinding(final ProbationDetailsActivity target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.llKefu, "field 'llKefu'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so the description names both for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap on the apply
    // button is less likely to open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.ivBottomline = Utils.findRequiredViewAsType(source, R.id.ivBottomline, "field 'ivBottomline'", ImageView.class);
    target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProbationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvTitle = null;
    target.llKefu = null;
    target.tvNext = null;
    target.llBottom = null;
    target.ivBottomline = null;
    target.mPbWebview = null;
    target.webview = null;

    // Clearing the listener drops its reference to the target activity, since the anonymous
    // listener captured it.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
