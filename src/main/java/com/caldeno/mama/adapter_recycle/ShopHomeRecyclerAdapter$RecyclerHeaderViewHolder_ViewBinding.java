/*
 * Connects the adapter's header holder to its inflated layout. The constructor looks up each view
 * by id in the given root and stores it into the holder's fields. Nine container views also get a
 * click listener that forwards to the holder's onClick. Those nine containers are kept in this
 * object's own fields as well, because unbind has to reach them again to detach the listeners
 * after the holder's fields are cleared. Construction is marked for the UI thread, and unbind
 * works once per instance; a second call throws because target is already null.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.ShowImageView;

public class ShopHomeRecyclerAdapter$RecyclerHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. Setting it to null in unbind also serves as the marker
   * that bindings were already cleared.
   */
  private ShopHomeRecyclerAdapter.RecyclerHeaderViewHolder target;

  private View sheyingView;

  private View yiyuanView;

  private View youyongView;

  private View zaojiaoView;

  private View chanhouView;

  private View yueziView;

  private View yihuView;

  private View muyingView;

  /**
   * Unlike the other eight containers, this one has no image and text children bound next to it.
   */
  private View zhuantiMoreView;

  /**
   * If any id here is absent from source, the lookup throws with the quoted field description. If
   * a view has the wrong class, the cast throws. So the layout has to contain every id used below,
   * each with the expected widget type.
   */
  @UiThread
  public ShopHomeRecyclerAdapter$RecyclerHeaderViewHolder_ViewBinding(final ShopHomeRecyclerAdapter.RecyclerHeaderViewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable container. It holds the uncast View so that one object can be
    // stored for unbind, cast into the holder's field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.sheying, "field 'sheying' and method 'onClick'");
    target.sheying = Utils.castView(view, R.id.sheying, "field 'sheying'", LinearLayout.class);
    sheyingView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending
    // in the same frame, so a quick double tap does not start two screens. Every container routes
    // to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The image and label inside the first container are bound without listeners. The same pattern
    // of container, then image, then label repeats for each category below.
    target.iv_sheying = Utils.findRequiredViewAsType(source, R.id.iv_sheying, "field 'iv_sheying'", ShowImageView.class);
    target.tv_sheying = Utils.findRequiredViewAsType(source, R.id.tv_sheying, "field 'tv_sheying'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yiyuan, "field 'yiyuan' and method 'onClick'");
    target.yiyuan = Utils.castView(view, R.id.yiyuan, "field 'yiyuan'", LinearLayout.class);
    yiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_yiyuan = Utils.findRequiredViewAsType(source, R.id.iv_yiyuan, "field 'iv_yiyuan'", ShowImageView.class);
    target.tv_yiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tv_yiyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.youyong, "field 'youyong' and method 'onClick'");
    target.youyong = Utils.castView(view, R.id.youyong, "field 'youyong'", LinearLayout.class);
    youyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_youyong = Utils.findRequiredViewAsType(source, R.id.iv_youyong, "field 'iv_youyong'", ShowImageView.class);
    target.tv_youyong = Utils.findRequiredViewAsType(source, R.id.tv_youyong, "field 'tv_youyong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zaojiao, "field 'zaojiao' and method 'onClick'");
    target.zaojiao = Utils.castView(view, R.id.zaojiao, "field 'zaojiao'", LinearLayout.class);
    zaojiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_zaojiao = Utils.findRequiredViewAsType(source, R.id.iv_zaojiao, "field 'iv_zaojiao'", ShowImageView.class);
    target.tv_zaojiao = Utils.findRequiredViewAsType(source, R.id.tv_zaojiao, "field 'tv_zaojiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chanhou, "field 'chanhou' and method 'onClick'");
    target.chanhou = Utils.castView(view, R.id.chanhou, "field 'chanhou'", LinearLayout.class);
    chanhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_chanhou = Utils.findRequiredViewAsType(source, R.id.iv_chanhou, "field 'iv_chanhou'", ShowImageView.class);
    target.tv_chanhou = Utils.findRequiredViewAsType(source, R.id.tv_chanhou, "field 'tv_chanhou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuezi, "field 'yuezi' and method 'onClick'");
    target.yuezi = Utils.castView(view, R.id.yuezi, "field 'yuezi'", LinearLayout.class);
    yueziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_yuezi = Utils.findRequiredViewAsType(source, R.id.iv_yuezi, "field 'iv_yuezi'", ShowImageView.class);
    target.tv_yuezi = Utils.findRequiredViewAsType(source, R.id.tv_yuezi, "field 'tv_yuezi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yihu, "field 'yihu' and method 'onClick'");
    target.yihu = Utils.castView(view, R.id.yihu, "field 'yihu'", LinearLayout.class);
    yihuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_yihu = Utils.findRequiredViewAsType(source, R.id.iv_yihu, "field 'iv_yihu'", ShowImageView.class);
    target.tv_yihu = Utils.findRequiredViewAsType(source, R.id.tv_yihu, "field 'tv_yihu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.muying, "field 'muying' and method 'onClick'");
    target.muying = Utils.castView(view, R.id.muying, "field 'muying'", LinearLayout.class);
    muyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_muying = Utils.findRequiredViewAsType(source, R.id.iv_muying, "field 'iv_muying'", ShowImageView.class);
    target.tv_muying = Utils.findRequiredViewAsType(source, R.id.tv_muying, "field 'tv_muying'", TextView.class);
    // The id and the holder field are named ll_zhuantimore, while this object keeps the raw view
    // as zhuantiMoreView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_zhuantimore, "field 'll_zhuantimore' and method 'onClick'");
    target.ll_zhuantimore = Utils.castView(view, R.id.ll_zhuantimore, "field 'll_zhuantimore'", LinearLayout.class);
    zhuantiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These last two views have no click handling. The adapter shows or hides them together
    // depending on whether getShoppingSpcials returns a usable list.
    target.ll_zhuanti = Utils.findRequiredViewAsType(source, R.id.ll_zhuanti, "field 'll_zhuanti'", LinearLayout.class);
    target.hsvZhuanti = Utils.findRequiredViewAsType(source, R.id.hsvZhuanti, "field 'hsvZhuanti'", HorizontalScrollView.class);
  }

  /**
   * Copies target into a local and clears the field before any other work. A second call therefore
   * hits the null check and throws instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopHomeRecyclerAdapter.RecyclerHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 view fields the constructor set, so the holder no longer keeps the layout's
    // views reachable after unbind.
    target.sheying = null;
    target.iv_sheying = null;
    target.tv_sheying = null;
    target.yiyuan = null;
    target.iv_yiyuan = null;
    target.tv_yiyuan = null;
    target.youyong = null;
    target.iv_youyong = null;
    target.tv_youyong = null;
    target.zaojiao = null;
    target.iv_zaojiao = null;
    target.tv_zaojiao = null;
    target.chanhou = null;
    target.iv_chanhou = null;
    target.tv_chanhou = null;
    target.yuezi = null;
    target.iv_yuezi = null;
    target.tv_yuezi = null;
    target.yihu = null;
    target.iv_yihu = null;
    target.tv_yihu = null;
    target.muying = null;
    target.iv_muying = null;
    target.tv_muying = null;
    target.ll_zhuantimore = null;
    target.ll_zhuanti = null;
    target.hsvZhuanti = null;

    // Listeners are removed through the saved copies, because the holder's container fields are
    // already null by this point. Each copy is then dropped.
    sheyingView.setOnClickListener(null);
    sheyingView = null;
    yiyuanView.setOnClickListener(null);
    yiyuanView = null;
    youyongView.setOnClickListener(null);
    youyongView = null;
    zaojiaoView.setOnClickListener(null);
    zaojiaoView = null;
    chanhouView.setOnClickListener(null);
    chanhouView = null;
    yueziView.setOnClickListener(null);
    yueziView = null;
    yihuView.setOnClickListener(null);
    yihuView = null;
    muyingView.setOnClickListener(null);
    muyingView = null;
    zhuantiMoreView.setOnClickListener(null);
    zhuantiMoreView = null;
  }
}
