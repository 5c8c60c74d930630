/*
 * Binds the views of one CommunityPostListAdapter row to the fields of its ViewHolder, and later
 * releases them. The constructor runs once per inflated row. It looks up each field's view id
 * inside the row's root view and casts the view to the field's type. unbind reverses this by
 * nulling every field. The class implements ButterKnife's Unbinder contract, so the holder's
 * ButterKnife.bind call creates it, and it can be unbound only once.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityPostListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row's holder while the bindings are live. unbind sets it to null, which is how a
   * second unbind is detected.
   */
  private CommunityPostListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source, or the
   * view found is not of the requested class, Utils throws and the row is never bound. The quoted
   * field description names that field in the error message.
   */
  @UiThread
  public CommunityPostListAdapter$ViewHolder_ViewBinding(CommunityPostListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the row root that ViewHolder's constructor receives, and each id is searched
    // within its subtree.
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.tv_ri = Utils.findRequiredViewAsType(source, R.id.tv_ri, "field 'tv_ri'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    target.sdv_header = Utils.findRequiredViewAsType(source, R.id.sdv_header, "field 'sdv_header'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'iv_grade'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    // The field gv_imgs is looked up under the id show_layout, so the row layout's grid must carry
    // that id.
    target.gv_imgs = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'gv_imgs'", MyGridView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_compile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tv_compile'", TextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
    target.tv_postfrom = Utils.findRequiredViewAsType(source, R.id.tv_postfrom, "field 'tv_postfrom'", TextView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.bottom_line = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottom_line'", LinearLayout.class);
    target.tv_commentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tv_commentcount'", TextView.class);
    target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    target.ll_from = Utils.findRequiredViewAsType(source, R.id.ll_from, "field 'll_from'", LinearLayout.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.ll_shoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.ll_toupiao = Utils.findRequiredViewAsType(source, R.id.ll_toupiao, "field 'll_toupiao'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_postcount = Utils.findRequiredViewAsType(source, R.id.ll_postcount, "field 'll_postcount'", LinearLayout.class);
    target.rl_user = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rl_user'", RelativeLayout.class);
    // Despite its prefix, rl_bottom is cast to LinearLayout, matching its declared field type. The
    // adapter also casts its layout params to LinearLayout.LayoutParams.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    target.list_no_data_lay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'list_no_data_lay'", RelativeLayout.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
    target.tv_postcount = Utils.findRequiredViewAsType(source, R.id.tv_postcount, "field 'tv_postcount'", TextView.class);
    // tv_add is an ImageView despite its prefix, and the adapter sizes it as a square.
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", ImageView.class);
    target.iv_verticalline1 = Utils.findRequiredViewAsType(source, R.id.iv_verticalline1, "field 'iv_verticalline1'", ImageView.class);
    target.iv_verticalline2 = Utils.findRequiredViewAsType(source, R.id.iv_verticalline2, "field 'iv_verticalline2'", ImageView.class);
    target.iv_dirver = Utils.findRequiredViewAsType(source, R.id.iv_dirver, "field 'iv_dirver'", ImageView.class);
    // timecenter_nodata is declared as a plain View, so only its presence is checked, not its
    // type.
    target.timecenter_nodata = Utils.findRequiredView(source, R.id.timecenter_nodata, "field 'timecenter_nodata'");
    target.rl_timecenter_nodata = Utils.findRequiredViewAsType(source, R.id.rl_timecenter_nodata, "field 'rl_timecenter_nodata'", RelativeLayout.class);
    target.ll_huifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'll_huifu'", LinearLayout.class);
    target.ll_huifuwai = Utils.findRequiredViewAsType(source, R.id.ll_huifuwai, "field 'll_huifuwai'", LinearLayout.class);
    target.ll_huifumore = Utils.findRequiredViewAsType(source, R.id.ll_huifumore, "field 'll_huifumore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before this.target is cleared, so the nulling below still has
    // the holder to work on.
    CommunityPostListAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the row's views be collected even if the holder lives on. After
    // this, any adapter code that reads these fields sees null.
    target.rl_time = null;
    target.tv_ri = null;
    target.tv_month = null;
    target.tv_see = null;
    target.sdv_header = null;
    target.tv_name = null;
    target.iv_grade = null;
    target.iv_img = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_desr = null;
    target.gv_imgs = null;
    target.tv_delete = null;
    target.tv_compile = null;
    target.tv_from = null;
    target.tv_postfrom = null;
    target.ll_pinglun = null;
    target.bottom_line = null;
    target.tv_commentcount = null;
    target.ll_zan = null;
    target.ll_from = null;
    target.iv_zan = null;
    target.iv_top = null;
    target.tv_zan = null;
    target.ll_shoucang = null;
    target.iv_shoucang = null;
    target.tv_shoucang = null;
    target.ll_toupiao = null;
    target.ll_all = null;
    target.ll_postcount = null;
    target.rl_user = null;
    target.rl_bottom = null;
    target.list_no_data_lay = null;
    target.list_no_data_imv = null;
    target.list_no_data_tv = null;
    target.tv_postcount = null;
    target.tv_add = null;
    target.iv_verticalline1 = null;
    target.iv_verticalline2 = null;
    target.iv_dirver = null;
    target.timecenter_nodata = null;
    target.rl_timecenter_nodata = null;
    target.ll_huifu = null;
    target.ll_huifuwai = null;
    target.ll_huifumore = null;
  }
}
