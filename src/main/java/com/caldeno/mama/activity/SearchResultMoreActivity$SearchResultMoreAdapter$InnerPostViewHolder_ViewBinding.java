/*
 * Connects an InnerPostViewHolder's view fields to the widgets of one inflated item view, and
 * later clears them. The constructor looks up each widget by resource id inside source, checks its
 * class, and stores it in the matching holder field. unbind sets every one of those fields back to
 * null and drops the reference to the holder. The two calls must run in that order, and unbind may
 * run only once, because the stored target is the shared state that marks whether the bindings are
 * still live.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of the holder's view references
 * with one unbind call.
 */
public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is non-null from construction until the first unbind and
   * null afterwards, which is how unbind detects a repeated call.
   */
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerPostViewHolder target;

  /**
   * Must run on the UI thread. source is the root of the item view and target is the holder that
   * receives the widgets.
   */
  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerPostViewHolder_ViewBinding(
      SearchResultMoreActivity.SearchResultMoreAdapter.InnerPostViewHolder target, View source) {
    // Stored before any lookup so unbind can reach the holder later. If a lookup below throws, the
    // constructor never completes and no binding object exists.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id. It throws IllegalStateException
    // naming the quoted field if the view is missing or is not of the given class, so a layout
    // lacking any of these ids fails here instead of leaving a null field.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvRi = Utils.findRequiredViewAsType(source, R.id.tv_ri, "field 'tvRi'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // The header here and ivImg further down are typed as SimpleDraweeView, so the item layout
    // must declare that class, or a subclass, for these ids.
    target.sdvHeader = Utils.findRequiredViewAsType(source, R.id.sdv_header, "field 'sdvHeader'", SimpleDraweeView.class);
    target.flImgs = Utils.findRequiredViewAsType(source, R.id.fl_imgs, "field 'flImgs'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvPostfrom = Utils.findRequiredViewAsType(source, R.id.tv_postfrom, "field 'tvPostfrom'", TextView.class);
    target.llFrom = Utils.findRequiredViewAsType(source, R.id.ll_from, "field 'llFrom'", LinearLayout.class);
    target.llTimeandfrom = Utils.findRequiredViewAsType(source, R.id.ll_timeandfrom, "field 'llTimeandfrom'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tvDesr'", TextView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'showLayout'", MyGridView.class);
    target.llToupiao = Utils.findRequiredViewAsType(source, R.id.ll_toupiao, "field 'llToupiao'", LinearLayout.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.llShoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    target.ivVerticalline1 = Utils.findRequiredViewAsType(source, R.id.iv_verticalline1, "field 'ivVerticalline1'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.ivVerticalline2 = Utils.findRequiredViewAsType(source, R.id.iv_verticalline2, "field 'ivVerticalline2'", ImageView.class);
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tvCommentcount'", TextView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    target.llHuifumore = Utils.findRequiredViewAsType(source, R.id.ll_huifumore, "field 'llHuifumore'", LinearLayout.class);
    target.llHuifuwai = Utils.findRequiredViewAsType(source, R.id.ll_huifuwai, "field 'llHuifuwai'", LinearLayout.class);
    target.ivDirver = Utils.findRequiredViewAsType(source, R.id.iv_dirver, "field 'ivDirver'", ImageView.class);
    target.tvPostcount = Utils.findRequiredViewAsType(source, R.id.tv_postcount, "field 'tvPostcount'", TextView.class);
    target.llPostcount = Utils.findRequiredViewAsType(source, R.id.ll_postcount, "field 'llPostcount'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // These ids are looked up within this item view only. The activity binding uses the same ids,
    // but each search is scoped to its own root, so the two never resolve to the same view.
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvNotiezi = Utils.findRequiredViewAsType(source, R.id.tv_notiezi, "field 'tvNotiezi'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    // Last lookup. The lookups here and the null assignments in unbind cover the same fields, so
    // adding a bound view means adding both a lookup and a null assignment.
    target.rlTimecenterNodata = Utils.findRequiredViewAsType(source, R.id.rl_timecenter_nodata, "field 'rlTimecenterNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the holder stays reachable for the clearing below after the
    // field is nulled.
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerPostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields. For example, a first unbind leaves target null, and a second
    // unbind stops at the check above.
    this.target = null;

    // Each widget reference is dropped so the holder no longer keeps the item's views reachable.
    // Code that reads these fields after unbind sees null.
    target.ivTop = null;
    target.ivTime = null;
    target.tvRi = null;
    target.tvMonth = null;
    target.tvSee = null;
    target.rlTime = null;
    target.sdvHeader = null;
    target.flImgs = null;
    target.tvTime = null;
    target.tvFrom = null;
    target.tvPostfrom = null;
    target.llFrom = null;
    target.llTimeandfrom = null;
    target.tvName = null;
    target.ivGrade = null;
    target.ivImg = null;
    target.tvStatus = null;
    target.llName = null;
    target.rlUser = null;
    target.tvTitle = null;
    target.tvDesr = null;
    target.showLayout = null;
    target.llToupiao = null;
    target.bottomLine = null;
    target.tvDelete = null;
    target.tvCompile = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.llShoucang = null;
    target.ivVerticalline1 = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
    target.ivVerticalline2 = null;
    target.tvCommentcount = null;
    target.llPinglun = null;
    target.rlBottom = null;
    target.llHuifu = null;
    target.llHuifumore = null;
    target.llHuifuwai = null;
    target.ivDirver = null;
    target.tvPostcount = null;
    target.llPostcount = null;
    target.llAll = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.ivDown = null;
    target.tvNotiezi = null;
    target.tvAdd = null;
    target.rlTimecenterNodata = null;
  }
}
