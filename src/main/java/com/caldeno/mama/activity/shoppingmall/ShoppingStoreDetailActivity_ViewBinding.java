/*
 * Wires an activity's view fields to the views of a laid-out hierarchy and sends clicks from
 * fourteen of those views to the activity's single onClick method, then undoes all of it. The
 * constructor searches the given root for each view by resource id, checks its type, and stores it
 * on the target. For each clickable view it also keeps its own reference and attaches a
 * ButterKnife debouncing listener. unbind clears every target field and detaches every listener
 * through those kept references, so it belongs after construction and may run once only; a second
 * call throws.
 */
package com.caldeno.mama.activity.shoppingmall;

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
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyRecycle;
import com.caldeno.mama.widget.MyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release its views
 * later through one unbind call.
 */
public class ShoppingStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind reads a null here as proof the bindings
   * were already cleared.
   */
  private ShoppingStoreDetailActivity target;

  /**
   * This and the other view fields exist only for the fourteen clickable views, so unbind can
   * still reach them to remove listeners after it has nulled the target's own fields.
   */
  private View viewIvBcak;

  private View viewIvGouwuche;

  private View viewIvShare;

  private View viewLlBottomphone;

  private View viewLlBottomzaixian;

  private View viewLlBottomqianyue;

  private View viewLlTopimgshoucang;

  private View viewLlInfolocation;

  private View viewLlInfophone;

  private View viewLlPromisemore;

  private View viewLlHuodongmore;

  private View viewLlPingjiamore;

  private View viewLlAnlimore;

  private View viewMoreproduct;

  /**
   * Must run on the main thread, since it touches views and sets listeners; source is the root
   * searched for every id below.
   */
  @UiThread
  public ShoppingStoreDetailActivity_ViewBinding(ShoppingStoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the quoted
    // description goes into that error message, so a layout missing the id fails at bind time
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_bcak, "field 'iv_bcak' and method 'onClick'");
    // castView throws if the found view is not an ImageView; on success the target field and
    // viewIvBcak hold the very same view object.
    target.iv_bcak = Utils.castView(view, R.id.iv_bcak, "field 'iv_bcak'", ImageView.class);
    viewIvBcak = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same target.onClick, so that method has to tell the
        // source apart itself, for example by v.getId().
        target.onClick(v);
      }
    });
    // A plain field with no listener needs no reference of its own here, so findRequiredViewAsType
    // does the lookup and type check in one step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'iv_gouwuche' and method 'onClick'");
    target.iv_gouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'iv_gouwuche'", ImageView.class);
    viewIvGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottomphone, "field 'll_bottomphone' and method 'onClick'");
    target.ll_bottomphone = Utils.castView(view, R.id.ll_bottomphone, "field 'll_bottomphone'", LinearLayout.class);
    viewLlBottomphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottomzaixian, "field 'll_bottomzaixian' and method 'onClick'");
    target.ll_bottomzaixian = Utils.castView(view, R.id.ll_bottomzaixian, "field 'll_bottomzaixian'", LinearLayout.class);
    viewLlBottomzaixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only iv_gouwuche gets a listener; this enclosing layout and its text view are bound for
    // display and produce no onClick call.
    target.ll_gouwuche = Utils.findRequiredViewAsType(source, R.id.ll_gouwuche, "field 'll_gouwuche'", LinearLayout.class);
    target.tv_gouwuche = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche, "field 'tv_gouwuche'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottomqianyue, "field 'll_bottomqianyue' and method 'onClick'");
    target.ll_bottomqianyue = Utils.castView(view, R.id.ll_bottomqianyue, "field 'll_bottomqianyue'", LinearLayout.class);
    viewLlBottomqianyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // SimpleDraweeView is Fresco's image view; the type check fails if the layout uses a plain
    // ImageView at this id.
    target.iv_topimgtopbac = Utils.findRequiredViewAsType(source, R.id.iv_topimgtopbac, "field 'iv_topimgtopbac'", SimpleDraweeView.class);
    target.ll_topimg = Utils.findRequiredViewAsType(source, R.id.ll_topimg, "field 'll_topimg'", LinearLayout.class);
    target.iv_topimgheadimg = Utils.findRequiredViewAsType(source, R.id.iv_topimgheadimg, "field 'iv_topimgheadimg'", SimpleDraweeView.class);
    target.tv_topimgname = Utils.findRequiredViewAsType(source, R.id.tv_topimgname, "field 'tv_topimgname'", TextView.class);
    target.ll_topimgbiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_topimgbiaoqian, "field 'll_topimgbiaoqian'", LinearLayout.class);
    target.tv_topimgjianjie = Utils.findRequiredViewAsType(source, R.id.tv_topimgjianjie, "field 'tv_topimgjianjie'", TextView.class);
    // The collect row is clickable as a whole, while its icon and label below are plain fields, so
    // clicks on them reach onClick only through this parent layout's listener.
    view = Utils.findRequiredView(source, R.id.ll_topimgshoucang, "field 'll_topimgshoucang' and method 'onClick'");
    target.ll_topimgshoucang = Utils.castView(view, R.id.ll_topimgshoucang, "field 'll_topimgshoucang'", LinearLayout.class);
    viewLlTopimgshoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_topimgshoucang = Utils.findRequiredViewAsType(source, R.id.iv_topimgshoucang, "field 'iv_topimgshoucang'", ImageView.class);
    target.tv_topimgshoucang = Utils.findRequiredViewAsType(source, R.id.tv_topimgshoucang, "field 'tv_topimgshoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_infolocation, "field 'll_infolocation' and method 'onClick'");
    target.ll_infolocation = Utils.castView(view, R.id.ll_infolocation, "field 'll_infolocation'", LinearLayout.class);
    viewLlInfolocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_infolocation = Utils.findRequiredViewAsType(source, R.id.iv_infolocation, "field 'iv_infolocation'", ImageView.class);
    target.tv_infolocation = Utils.findRequiredViewAsType(source, R.id.tv_infolocation, "field 'tv_infolocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_infophone, "field 'll_infophone' and method 'onClick'");
    target.ll_infophone = Utils.castView(view, R.id.ll_infophone, "field 'll_infophone'", LinearLayout.class);
    viewLlInfophone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_infophone = Utils.findRequiredViewAsType(source, R.id.iv_infophone, "field 'iv_infophone'", ImageView.class);
    target.tv_infophone = Utils.findRequiredViewAsType(source, R.id.tv_infophone, "field 'tv_infophone'", TextView.class);
    target.ll_infotime = Utils.findRequiredViewAsType(source, R.id.ll_infotime, "field 'll_infotime'", LinearLayout.class);
    target.iv_infotime = Utils.findRequiredViewAsType(source, R.id.iv_infotime, "field 'iv_infotime'", ImageView.class);
    target.tv_infotime = Utils.findRequiredViewAsType(source, R.id.tv_infotime, "field 'tv_infotime'", TextView.class);
    // The custom widget classes are checked like any other type, so the layout must declare
    // exactly these classes, or subclasses of them, at these ids.
    target.gv_baozhangfuwu = Utils.findRequiredViewAsType(source, R.id.gv_baozhangfuwu, "field 'gv_baozhangfuwu'", MyGridView.class);
    target.baozhang = Utils.findRequiredViewAsType(source, R.id.baozhang, "field 'baozhang'", LinearLayout.class);
    target.huodong = Utils.findRequiredViewAsType(source, R.id.huodong, "field 'huodong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_promisemore, "field 'll_promisemore' and method 'onClick'");
    target.ll_promisemore = Utils.castView(view, R.id.ll_promisemore, "field 'll_promisemore'", LinearLayout.class);
    viewLlPromisemore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity list, review list and case list are each paired with a separately bound
    // container and a clickable "more" row below it.
    target.lv_huodonghuodong = Utils.findRequiredViewAsType(source, R.id.lv_huodonghuodong, "field 'lv_huodonghuodong'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.ll_huodongmore, "field 'll_huodongmore' and method 'onClick'");
    target.ll_huodongmore = Utils.castView(view, R.id.ll_huodongmore, "field 'll_huodongmore'", LinearLayout.class);
    viewLlHuodongmore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", LinearLayout.class);
    target.lv_pingjia = Utils.findRequiredViewAsType(source, R.id.lv_pingjia, "field 'lv_pingjia'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.ll_pingjiamore, "field 'll_pingjiamore' and method 'onClick'");
    target.ll_pingjiamore = Utils.castView(view, R.id.ll_pingjiamore, "field 'll_pingjiamore'", LinearLayout.class);
    viewLlPingjiamore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.anli = Utils.findRequiredViewAsType(source, R.id.anli, "field 'anli'", LinearLayout.class);
    target.lv_anli = Utils.findRequiredViewAsType(source, R.id.lv_anli, "field 'lv_anli'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.ll_anlimore, "field 'll_anlimore' and method 'onClick'");
    target.ll_anlimore = Utils.castView(view, R.id.ll_anlimore, "field 'll_anlimore'", LinearLayout.class);
    viewLlAnlimore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", LinearLayout.class);
    target.lv_goods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lv_goods'", MyRecycle.class);
    // Unlike the other "more" rows, which are LinearLayouts, this one must be a TextView in the
    // layout or castView throws.
    view = Utils.findRequiredView(source, R.id.moreproduct, "field 'moreproduct' and method 'onClick'");
    target.moreproduct = Utils.castView(view, R.id.moreproduct, "field 'moreproduct'", TextView.class);
    viewMoreproduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No type is passed, so any view class found at this id is accepted and stored without a cast.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.tv_qianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tv_qianyue'", TextView.class);
    // The scroll view must be of the custom MyScrollView type for this lookup to succeed.
    target.slv_nurse = Utils.findRequiredViewAsType(source, R.id.slv_nurse, "field 'slv_nurse'", MyScrollView.class);
  }

  /**
   * CallSuper requires overriding subclasses to call this method, since it alone clears the
   * target's fields and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so its fields can still be cleared after this.target is
    // set to null just below.
    ShoppingStoreDetailActivity target = this.target;
    // Guards against a second unbind; by then the kept view references are null and the listener
    // removal below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as released, so the null check above rejects any call
    // that follows.
    this.target = null;

    // Nulling each field drops the activity's references into the view hierarchy; any use of these
    // fields after unbind sees null.
    target.iv_bcak = null;
    target.tv_title = null;
    target.iv_gouwuche = null;
    target.iv_share = null;
    target.ll_bottomphone = null;
    target.ll_bottomzaixian = null;
    target.ll_gouwuche = null;
    target.tv_gouwuche = null;
    target.ll_bottomqianyue = null;
    target.iv_topimgtopbac = null;
    target.ll_topimg = null;
    target.iv_topimgheadimg = null;
    target.tv_topimgname = null;
    target.ll_topimgbiaoqian = null;
    target.tv_topimgjianjie = null;
    target.ll_topimgshoucang = null;
    target.iv_topimgshoucang = null;
    target.tv_topimgshoucang = null;
    target.ll_infolocation = null;
    target.iv_infolocation = null;
    target.tv_infolocation = null;
    target.ll_infophone = null;
    target.iv_infophone = null;
    target.tv_infophone = null;
    target.ll_infotime = null;
    target.iv_infotime = null;
    target.tv_infotime = null;
    target.gv_baozhangfuwu = null;
    target.baozhang = null;
    target.huodong = null;
    target.ll_promisemore = null;
    target.lv_huodonghuodong = null;
    target.ll_huodongmore = null;
    target.pingjia = null;
    target.lv_pingjia = null;
    target.ll_pingjiamore = null;
    target.anli = null;
    target.lv_anli = null;
    target.ll_anlimore = null;
    target.goods = null;
    target.lv_goods = null;
    target.moreproduct = null;
    target.ll_bottom = null;
    target.tv_qianyue = null;
    target.slv_nurse = null;

    // The listeners hold the target, so each one is removed through the kept reference before that
    // reference is dropped, since the matching target field is already null by this point.
    viewIvBcak.setOnClickListener(null);
    viewIvBcak = null;
    viewIvGouwuche.setOnClickListener(null);
    viewIvGouwuche = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlBottomphone.setOnClickListener(null);
    viewLlBottomphone = null;
    viewLlBottomzaixian.setOnClickListener(null);
    viewLlBottomzaixian = null;
    viewLlBottomqianyue.setOnClickListener(null);
    viewLlBottomqianyue = null;
    viewLlTopimgshoucang.setOnClickListener(null);
    viewLlTopimgshoucang = null;
    viewLlInfolocation.setOnClickListener(null);
    viewLlInfolocation = null;
    viewLlInfophone.setOnClickListener(null);
    viewLlInfophone = null;
    viewLlPromisemore.setOnClickListener(null);
    viewLlPromisemore = null;
    viewLlHuodongmore.setOnClickListener(null);
    viewLlHuodongmore = null;
    viewLlPingjiamore.setOnClickListener(null);
    viewLlPingjiamore = null;
    viewLlAnlimore.setOnClickListener(null);
    viewLlAnlimore = null;
    // The last of the fourteen clickable views; the count here must match the listeners set in the
    // constructor, or a listener stays attached after unbind.
    viewMoreproduct.setOnClickListener(null);
    viewMoreproduct = null;
  }
}
