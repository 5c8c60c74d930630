/*
 * Binds the views of a CommunityQuestionDetailsActivity layout into that activity's fields and
 * routes taps on seven of them to its click method. Each view is found by resource id in the
 * source hierarchy and cast to its field's type. Clickable views are also held in private fields
 * of this class, each with a listener. Unbind then clears the activity's fields, detaches those
 * listeners and drops the held views, and may run only once.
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
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CommunityQuestionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a second unbind fail.
   */
  private CommunityQuestionDetailsActivity target;

  /**
   * The raw view is held here so unbind can remove its listener without reading the activity's
   * field, which is nulled first.
   */
  private View ivCommunitybcakView;

  private View tvTitlequanbuView;

  private View tvTitlelouzhuView;

  private View ivShareView;

  private View ivMoreView;

  private View llFatieView;

  private View tvSendView;

  /**
   * Must run on the UI thread with source as the root of the layout; any id that is missing or has
   * another widget class throws, leaving earlier fields already assigned.
   */
  @UiThread
  public CommunityQuestionDetailsActivity_ViewBinding(final CommunityQuestionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    // Looked up as a plain View and then cast, because the same object also receives a listener;
    // the message names both the field and click so a failure points at both.
    view = Utils.findRequiredView(source, R.id.iv_communitybcak, "field 'iv_communitybcak' and method 'click'");
    target.iv_communitybcak = Utils.castView(view, R.id.iv_communitybcak, "field 'iv_communitybcak'", ImageView.class);
    ivCommunitybcakView = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // keeping click from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call one target.click, so the activity has to branch on the id of v.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titlequanbu, "field 'tv_titlequanbu' and method 'click'");
    target.tv_titlequanbu = Utils.castView(view, R.id.tv_titlequanbu, "field 'tv_titlequanbu'", TextView.class);
    tvTitlequanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titlelouzhu, "field 'tv_titlelouzhu' and method 'click'");
    target.tv_titlelouzhu = Utils.castView(view, R.id.tv_titlelouzhu, "field 'tv_titlelouzhu'", TextView.class);
    tvTitlelouzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'click'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'click'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fatie, "field 'll_fatie' and method 'click'");
    target.ll_fatie = Utils.castView(view, R.id.ll_fatie, "field 'll_fatie'", LinearLayout.class);
    llFatieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views bound without a listener keep no reference in this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.pop_headimg_layout = Utils.findRequiredViewAsType(source, R.id.pop_headimg_layout, "field 'pop_headimg_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'click'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These four are bound after the clickable views; only field assignment order depends on this,
    // since lookups do not affect one another.
    target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    target.et_desr = Utils.findRequiredViewAsType(source, R.id.et_desr, "field 'et_desr'", EditText.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  /**
   * Clears the activity's fields first, then removes each listener and drops each held view.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityQuestionDetailsActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a failure later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    target.top = null;
    target.iv_communitybcak = null;
    target.tv_titlequanbu = null;
    target.tv_titlelouzhu = null;
    target.iv_share = null;
    target.iv_more = null;
    target.ll_fatie = null;
    target.recyclerView = null;
    target.pop_headimg_layout = null;
    target.tv_send = null;
    target.tv_pinglun = null;
    target.et_desr = null;
    target.bodyLayout = null;
    target.rl_top = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable after unbind.
    ivCommunitybcakView.setOnClickListener(null);
    ivCommunitybcakView = null;
    tvTitlequanbuView.setOnClickListener(null);
    tvTitlequanbuView = null;
    tvTitlelouzhuView.setOnClickListener(null);
    tvTitlelouzhuView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llFatieView.setOnClickListener(null);
    llFatieView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
