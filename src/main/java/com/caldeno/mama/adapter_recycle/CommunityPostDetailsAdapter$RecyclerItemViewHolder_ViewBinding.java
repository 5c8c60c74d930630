/*
 * Binds the reply-row holder of CommunityPostDetailsAdapter to the views of one row layout, and
 * later releases them. The row holds both the normal reply views and the empty-state views, so
 * every id here must exist in that one layout. The constructor fills each holder field with a
 * required lookup. unbind clears the stored holder first, so a second call throws, and then sets
 * every field to null.
 */
package com.caldeno.mama.adapter_recycle;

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

public class CommunityPostDetailsAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, and unbind relies on that to reject a second
   * call.
   */
  private CommunityPostDetailsAdapter.RecyclerItemViewHolder target;

  /**
   * Must run on the UI thread. Each lookup fails when the id is missing under source or the view
   * has the wrong class, and the quoted text names the field in that error.
   */
  @UiThread
  public CommunityPostDetailsAdapter$RecyclerItemViewHolder_ViewBinding(CommunityPostDetailsAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_itemheading = Utils.findRequiredViewAsType(source, R.id.iv_itemheading, "field 'iv_itemheading'", SimpleDraweeView.class);
    target.iv_itemimg = Utils.findRequiredViewAsType(source, R.id.iv_itemimg, "field 'iv_itemimg'", SimpleDraweeView.class);
    target.tv_itemname = Utils.findRequiredViewAsType(source, R.id.tv_itemname, "field 'tv_itemname'", TextView.class);
    target.iv_itemgrade = Utils.findRequiredViewAsType(source, R.id.iv_itemgrade, "field 'iv_itemgrade'", ImageView.class);
    target.tv_itemtime = Utils.findRequiredViewAsType(source, R.id.tv_itemtime, "field 'tv_itemtime'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The image grid is found by the id show_layout even though its field is named gv_imgs. The
    // field name and the id do not have to match.
    target.gv_imgs = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'gv_imgs'", MyGridView.class);
    target.ll_pinglunlist = Utils.findRequiredViewAsType(source, R.id.ll_pinglunlist, "field 'll_pinglunlist'", LinearLayout.class);
    target.tv_commentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tv_commentcount'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    // iv_line uses a plain required lookup without a cast, because its holder field is declared as
    // View.
    target.iv_line = Utils.findRequiredView(source, R.id.iv_line, "field 'iv_line'");
    target.tv_zhuzuo = Utils.findRequiredViewAsType(source, R.id.tv_zhuzuo, "field 'tv_zhuzuo'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.ll_ding = Utils.findRequiredViewAsType(source, R.id.ll_ding, "field 'll_ding'", LinearLayout.class);
    target.iv_cai = Utils.findRequiredViewAsType(source, R.id.iv_cai, "field 'iv_cai'", ImageView.class);
    target.tv_cai = Utils.findRequiredViewAsType(source, R.id.tv_cai, "field 'tv_cai'", TextView.class);
    target.ll_cai = Utils.findRequiredViewAsType(source, R.id.ll_cai, "field 'll_cai'", LinearLayout.class);
    // The three list_no_data views are bound on every row, because the adapter turns a reply row
    // into the empty-state row by switching visibility.
    target.list_no_data_lay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'list_no_data_lay'", RelativeLayout.class);
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored holder is cleared before its fields are nulled. A repeated unbind therefore
    // reaches the exception without modifying anything.
    CommunityPostDetailsAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every holder field is null, so the holder must not be bound again through these
    // fields unless a new binding is created.
    target.iv_itemheading = null;
    target.iv_itemimg = null;
    target.tv_itemname = null;
    target.iv_itemgrade = null;
    target.tv_itemtime = null;
    target.tv_content = null;
    target.gv_imgs = null;
    target.ll_pinglunlist = null;
    target.tv_commentcount = null;
    target.tv_delete = null;
    target.ll_pinglun = null;
    target.ll_all = null;
    target.iv_zan = null;
    target.iv_line = null;
    target.tv_zhuzuo = null;
    target.tv_zan = null;
    target.ll_ding = null;
    target.iv_cai = null;
    target.tv_cai = null;
    target.ll_cai = null;
    target.list_no_data_lay = null;
    target.list_no_data_imv = null;
    target.list_no_data_tv = null;
  }
}
