/*
 * Looks up every widget of an inner post row by resource id under the given source view and stores
 * it on the holder's fields, and unbind sets those fields back to null. The constructor does all
 * lookups at once, so a layout that lacks any listed id, or has a different widget class at one,
 * fails at construction rather than at first use. The only state is the holder reference. Unbind
 * drops that reference and then clears each field, so a second unbind throws instead of passing
 * silently.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the looked-up views. It is set by the constructor and set to null by
   * unbind, and that null is what marks the binding as already cleared.
   */
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerPostViewHolder target;

  /**
   * The annotation says this must run on the UI thread. Each findRequiredViewAsType call searches
   * only under source for the id and casts the result to the given class. It throws
   * IllegalStateException, naming the quoted field, if the view is missing or of another class, so
   * one bad id aborts the whole binding.
   */
  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerPostViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerPostViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only labels the field in the error message; it plays no part in the lookup
    // itself.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvRi = Utils.findRequiredViewAsType(source, R.id.tv_ri, "field 'tvRi'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // sdvHeader and ivImg are cast to Fresco's SimpleDraweeView, so the layout must use that class
    // at these ids; a plain ImageView there fails the cast.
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
    // showLayout must be the app's own MyGridView class, not a stock grid.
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
    // rlBottom is cast to LinearLayout in spite of its prefix, because the class argument and not
    // the name decides the cast.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    target.llHuifumore = Utils.findRequiredViewAsType(source, R.id.ll_huifumore, "field 'llHuifumore'", LinearLayout.class);
    target.llHuifuwai = Utils.findRequiredViewAsType(source, R.id.ll_huifuwai, "field 'llHuifuwai'", LinearLayout.class);
    target.ivDirver = Utils.findRequiredViewAsType(source, R.id.iv_dirver, "field 'ivDirver'", ImageView.class);
    target.tvPostcount = Utils.findRequiredViewAsType(source, R.id.tv_postcount, "field 'tvPostcount'", TextView.class);
    target.llPostcount = Utils.findRequiredViewAsType(source, R.id.ll_postcount, "field 'llPostcount'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // The fragment binding also looks up list_no_data_imv and list_no_data_tv. These lookups
    // search only this row's source view, so each binding finds its own copy of those ids.
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvNotiezi = Utils.findRequiredViewAsType(source, R.id.tv_notiezi, "field 'tvNotiezi'", TextView.class);
    // tvAdd is cast to ImageView in spite of its tv prefix, so the tv_add view in the layout must
    // be an image view.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.rlTimecenterNodata = Utils.findRequiredViewAsType(source, R.id.rl_timecenter_nodata, "field 'rlTimecenterNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerPostViewHolder target = this.target;
    // The reference is copied to a local and the instance field is cleared before any holder field
    // is touched. Any later call then sees null and throws, even if clearing a field below were to
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder no longer holds the row's views. Any holder code that still
    // reads these fields gets null.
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
