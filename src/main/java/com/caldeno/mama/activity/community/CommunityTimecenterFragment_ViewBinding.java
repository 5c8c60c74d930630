/*
 * Generated ButterKnife binder that fills the view fields of CommunityTimecenterFragment from an
 * inflated layout and wires five header layouts to the fragment's onClick. The constructor does
 * all the lookups and listener setup in one pass and keeps each clickable view so that unbind can
 * detach its listener later. unbind must run at most once. It nulls every bound field on the
 * fragment, then removes the five listeners it attached. The constructor is marked to run on the
 * UI thread, since it touches views.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class CommunityTimecenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private CommunityTimecenterFragment target;

  /**
   * Each of these five fields keeps the view that got a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View guanzhuView;

  private View fensiView;

  private View quanziView;

  private View jifenView;

  private View signatureView;

  @UiThread
  public CommunityTimecenterFragment_ViewBinding(final CommunityTimecenterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class; the quoted text only names the field in that error message.
    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_nursejobs = Utils.findRequiredViewAsType(source, R.id.ll_nursejobs, "field 'll_nursejobs'", LinearLayout.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", ImageView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    // Fetched once as a plain View because the same instance is both cast into the field and given
    // a listener; the description mentions the method so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu' and method 'onClick'");
    target.ll_guanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
    guanzhuView = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores clicks fired in quick
    // succession, so a double tap on a header item starts its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five layouts forward to the same target.onClick, so the fragment must tell them
        // apart by the clicked view's id.
        target.onClick(v);
      }
    });
    target.tv_guanzhucount = Utils.findRequiredViewAsType(source, R.id.tv_guanzhucount, "field 'tv_guanzhucount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fensi, "field 'll_fensi' and method 'onClick'");
    target.ll_fensi = Utils.castView(view, R.id.ll_fensi, "field 'll_fensi'", LinearLayout.class);
    fensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_fensi = Utils.findRequiredViewAsType(source, R.id.tv_fensi, "field 'tv_fensi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_quanzi, "field 'll_quanzi' and method 'onClick'");
    target.ll_quanzi = Utils.castView(view, R.id.ll_quanzi, "field 'll_quanzi'", LinearLayout.class);
    quanziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_quanzi = Utils.findRequiredViewAsType(source, R.id.tv_quanzi, "field 'tv_quanzi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'll_jifen' and method 'onClick'");
    target.ll_jifen = Utils.castView(view, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_signature, "field 'll_signature' and method 'onClick'");
    target.ll_signature = Utils.castView(view, R.id.ll_signature, "field 'll_signature'", LinearLayout.class);
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", TextView.class);
    target.ll_post = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'll_post'", MyListview.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", PullToRefreshScrollView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.view_nodata = Utils.findRequiredView(source, R.id.view_nodata, "field 'view_nodata'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTimecenterFragment target = this.target;
    // Reading and clearing target before any other work makes a second unbind fail fast instead of
    // touching already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy once the views
    // are gone.
    target.sdv_img = null;
    target.tv_name = null;
    target.ll_nursejobs = null;
    target.iv_grade = null;
    target.iv_bottom = null;
    target.ll_guanzhu = null;
    target.tv_guanzhucount = null;
    target.ll_fensi = null;
    target.ll_top = null;
    target.tv_fensi = null;
    target.ll_quanzi = null;
    target.tv_quanzi = null;
    target.ll_jifen = null;
    target.tv_jifen = null;
    target.ll_signature = null;
    target.tv_signature = null;
    target.btn_start = null;
    target.ll_post = null;
    target.scroll_view = null;
    target.view_nodata = null;

    // Listeners are removed because each anonymous listener captures target, and a view that
    // outlived the binding would otherwise keep the fragment reachable.
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    fensiView.setOnClickListener(null);
    fensiView = null;
    quanziView.setOnClickListener(null);
    quanziView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
  }
}
