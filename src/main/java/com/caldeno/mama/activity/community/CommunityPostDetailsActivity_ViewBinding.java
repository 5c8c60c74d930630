/*
 * Fills a CommunityPostDetailsActivity's view fields from a layout and sends taps on seven of
 * those views to the activity's click method. The constructor looks up each view in the source
 * hierarchy by resource id and casts it to the widget type of its field. For the clickable views
 * it also keeps the raw View in a private field of its own and attaches a listener. Calling unbind
 * reverses all of this, and it must be called at most once after construction.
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

public class CommunityPostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null in unbind, and that null is how a second
   * unbind is detected.
   */
  private CommunityPostDetailsActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to detach its listener
   * after the activity's fields are nulled.
   */
  private View ivCommunitybcakView;

  private View tvTitlequanbuView;

  private View tvTitlelouzhuView;

  private View ivShareView;

  private View ivMoreView;

  private View llFatieView;

  private View tvSendView;

  /**
   * Runs on the UI thread; source must be the root containing every id below, because each
   * required lookup throws if its id is absent or the view has another type, and views bound
   * before the failure stay assigned.
   */
  @UiThread
  public CommunityPostDetailsActivity_ViewBinding(final CommunityPostDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    // The lookup and the cast are split because the uncast View is also needed for the listener,
    // and the message names both the field and the click method so a missing-id error points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_communitybcak, "field 'iv_communitybcak' and method 'click'");
    target.iv_communitybcak = Utils.castView(view, R.id.iv_communitybcak, "field 'iv_communitybcak'", ImageView.class);
    ivCommunitybcakView = view;
    // A debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls the same target.click, so the activity must
        // tell them apart by the id of v.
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
    // Views with no click binding are looked up and cast in one step, and no reference is kept
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.pop_headimg_layout = Utils.findRequiredViewAsType(source, R.id.pop_headimg_layout, "field 'pop_headimg_layout'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'click'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.et_desr = Utils.findRequiredViewAsType(source, R.id.et_desr, "field 'et_desr'", EditText.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  /**
   * Clears the activity's fields first, then detaches and drops each listener view.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityPostDetailsActivity target = this.target;
    // A second call finds target already null and fails here instead of running into the nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.rl_top = null;
    target.tv_send = null;
    target.et_desr = null;
    target.bodyLayout = null;

    // The anonymous listeners hold the final target, so clearing them stops these views from
    // keeping the activity reachable.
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
