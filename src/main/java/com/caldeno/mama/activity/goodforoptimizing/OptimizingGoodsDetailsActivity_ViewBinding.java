/*
 * Looks up every view field of OptimizingGoodsDetailsActivity in the given layout. Eleven of them
 * also get a click listener that forwards to target.onViewClicked. Each of those clickable views
 * is also kept in a private field, so unbind can later detach its listener. Construction fails at
 * once if any required id is missing or a view has the wrong type. unbind clears the activity's
 * fields and the listeners and may run only once.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptimizingGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to detect a second call.
   */
  private OptimizingGoodsDetailsActivity target;

  /**
   * This field and the ten like it below keep each clickable view, so unbind can remove its
   * listener even after the activity's own field has been cleared.
   */
  private View viewShare;

  private View viewBcak;

  private View viewLlStore;

  private View viewLlKefu;

  private View viewLlGouwuche;

  private View viewLlNext;

  private View viewLlSafeguard;

  private View viewLlSpecification;

  private View viewLlGetaCoupon;

  private View viewLlAppraiseMore;

  private View viewCollection;

  /**
   * Must run on the UI thread, after the activity's layout has been inflated into source.
   */
  @UiThread
  public OptimizingGoodsDetailsActivity_ViewBinding(final OptimizingGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    // castView checks that the view really is an ImageView and throws with the field name if it is
    // not.
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished on
    // the main thread, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same method, with the tapped view as its argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcak, "field 'bcak' and method 'onViewClicked'");
    target.bcak = Utils.castView(view, R.id.bcak, "field 'bcak'", ImageView.class);
    viewBcak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", ImageView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, so no extra field is kept for
    // them.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tvLeftName, "field 'tvLeftName'", TextView.class);
    target.tvAppraiseCount = Utils.findRequiredViewAsType(source, R.id.tvAppraiseCount, "field 'tvAppraiseCount'", TextView.class);
    target.llLeftLables = Utils.findRequiredViewAsType(source, R.id.llLeftLables, "field 'llLeftLables'", LinearLayout.class);
    target.tvLeftPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftPrice, "field 'tvLeftPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvLeftOldPrice = Utils.findRequiredViewAsType(source, R.id.tvLeftOldPrice, "field 'tvLeftOldPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llGoodsLables = Utils.findRequiredViewAsType(source, R.id.llGoodsLables, "field 'llGoodsLables'", LinearLayout.class);
    target.mlvList = Utils.findRequiredViewAsType(source, R.id.mlvList, "field 'mlvList'", MyListview.class);
    // The same find, cast, keep and listen order applies to every clickable view. The two lookups
    // must name the same id.
    view = Utils.findRequiredView(source, R.id.llAppraiseMore, "field 'llAppraiseMore' and method 'onViewClicked'");
    target.llAppraiseMore = Utils.castView(view, R.id.llAppraiseMore, "field 'llAppraiseMore'", LinearLayout.class);
    viewLlAppraiseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // wbDesr is bound like any other view. Nothing else happens to it here.
    target.wbDesr = Utils.findRequiredViewAsType(source, R.id.wbDesr, "field 'wbDesr'", WebView.class);
    target.tvXuzhi = Utils.findRequiredViewAsType(source, R.id.tvXuzhi, "field 'tvXuzhi'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tvSpecification, "field 'tvSpecification'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSpecification, "field 'llSpecification' and method 'onViewClicked'");
    target.llSpecification = Utils.castView(view, R.id.llSpecification, "field 'llSpecification'", LinearLayout.class);
    viewLlSpecification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGetaCoupon = Utils.findRequiredViewAsType(source, R.id.tvGetaCoupon, "field 'tvGetaCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGetaCoupon, "field 'llGetaCoupon' and method 'onViewClicked'");
    target.llGetaCoupon = Utils.castView(view, R.id.llGetaCoupon, "field 'llGetaCoupon'", LinearLayout.class);
    viewLlGetaCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOptionMore = Utils.findRequiredViewAsType(source, R.id.llOptionMore, "field 'llOptionMore'", LinearLayout.class);
    // sllAll is bound only by id and type here.
    target.sllAll = Utils.findRequiredViewAsType(source, R.id.sllAll, "field 'sllAll'", ScrollChangeScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llSafeguard, "field 'llSafeguard' and method 'onViewClicked'");
    target.llSafeguard = Utils.castView(view, R.id.llSafeguard, "field 'llSafeguard'", LinearLayout.class);
    viewLlSafeguard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStore, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.llStore, "field 'llStore'", LinearLayout.class);
    viewLlStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llKefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = Utils.castView(view, R.id.llKefu, "field 'llKefu'", LinearLayout.class);
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGouwuche, "field 'llGouwuche' and method 'onViewClicked'");
    target.llGouwuche = Utils.castView(view, R.id.llGouwuche, "field 'llGouwuche'", LinearLayout.class);
    viewLlGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvGowuche is bound here as a plain text field.
    target.tvGowuche = Utils.findRequiredViewAsType(source, R.id.tvGowuche, "field 'tvGowuche'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNext, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.llNext, "field 'llNext'", LinearLayout.class);
    viewLlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    // llBottom is the last lookup. If any earlier lookup throws, the rest of the fields stay
    // unset.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be nulled before the activity's fields are cleared.
    OptimizingGoodsDetailsActivity target = this.target;
    // Calling unbind twice, or after a failed bind, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated call is refused at once.
    this.target = null;

    // Nulling these drops the activity's references into the view tree. Any use of them after
    // unbind fails with a NullPointerException.
    target.share = null;
    target.bcak = null;
    target.collection = null;
    target.top = null;
    target.sdvImg = null;
    target.tvLeftName = null;
    target.tvAppraiseCount = null;
    target.llLeftLables = null;
    target.tvLeftPrice = null;
    target.tvDiscount = null;
    target.tvLeftOldPrice = null;
    target.tvTime = null;
    target.llGoodsLables = null;
    target.mlvList = null;
    target.llAppraiseMore = null;
    target.wbDesr = null;
    target.tvXuzhi = null;
    target.tvNotice = null;
    target.llHeader = null;
    target.tvSpecification = null;
    target.tvOption = null;
    target.llSpecification = null;
    target.tvGetaCoupon = null;
    target.llGetaCoupon = null;
    target.llOptionMore = null;
    target.sllAll = null;
    target.rlTop = null;
    target.rlAll = null;
    target.llSafeguard = null;
    target.llStore = null;
    target.llKefu = null;
    target.llGouwuche = null;
    target.tvGowuche = null;
    target.llNext = null;
    target.tvNext = null;
    target.llBottom = null;

    // Detaching the listeners stops the retained views from pointing back at the activity, and
    // then the saved references are dropped.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBcak.setOnClickListener(null);
    viewBcak = null;
    viewLlStore.setOnClickListener(null);
    viewLlStore = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlGouwuche.setOnClickListener(null);
    viewLlGouwuche = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
    viewLlSafeguard.setOnClickListener(null);
    viewLlSafeguard = null;
    viewLlSpecification.setOnClickListener(null);
    viewLlSpecification = null;
    viewLlGetaCoupon.setOnClickListener(null);
    viewLlGetaCoupon = null;
    viewLlAppraiseMore.setOnClickListener(null);
    viewLlAppraiseMore = null;
    // Collection is detached last, although it was bound third. The order here does not matter,
    // because each view is handled on its own.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
  }
}
