/*
 * Binds the header holder of CommunityPostDetailsAdapter to the views of a header layout, and
 * later releases them. The constructor finds each view by resource id inside the given source view
 * and stores it in the matching holder field. unbind first clears its own reference to the holder
 * and then sets every field to null. Create one binding per holder, and call unbind at most once,
 * because a second call finds no holder and throws.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityPostDetailsAdapter$RecyclerHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private CommunityPostDetailsAdapter.RecyclerHeaderViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is a required one: Utils.findRequiredViewAsType fails
   * when the id is not found under source or the view is not of the given class, and the quoted
   * field name is used in that error. Each field's declared type in the holder must therefore
   * match the class passed here.
   */
  @UiThread
  public CommunityPostDetailsAdapter$RecyclerHeaderViewHolder_ViewBinding(CommunityPostDetailsAdapter.RecyclerHeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookups search only the subtree of source, so the header layout must contain every one
    // of these ids.
    target.ll_detailtopcircle = Utils.findRequiredViewAsType(source, R.id.ll_detailtopcircle, "field 'll_detailtopcircle'", LinearLayout.class);
    target.sdv_topimg = Utils.findRequiredViewAsType(source, R.id.sdv_topimg, "field 'sdv_topimg'", SimpleDraweeView.class);
    target.tv_toptitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tv_toptitle'", TextView.class);
    target.sdv_topheader = Utils.findRequiredViewAsType(source, R.id.sdv_topheader, "field 'sdv_topheader'", SimpleDraweeView.class);
    target.iv_topimg = Utils.findRequiredViewAsType(source, R.id.iv_topimg, "field 'iv_topimg'", SimpleDraweeView.class);
    target.tv_topname = Utils.findRequiredViewAsType(source, R.id.tv_topname, "field 'tv_topname'", TextView.class);
    target.iv_topgrade = Utils.findRequiredViewAsType(source, R.id.iv_topgrade, "field 'iv_topgrade'", ImageView.class);
    target.tv_topstatus = Utils.findRequiredViewAsType(source, R.id.tv_topstatus, "field 'tv_topstatus'", TextView.class);
    target.tv_topguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_topguanzhu, "field 'tv_topguanzhu'", TextView.class);
    target.tv_topposttitle = Utils.findRequiredViewAsType(source, R.id.tv_topposttitle, "field 'tv_topposttitle'", TextView.class);
    target.tv_topdesr = Utils.findRequiredViewAsType(source, R.id.tv_topdesr, "field 'tv_topdesr'", TextView.class);
    // The image list is looked up as MyListview, not as a plain layout, because the holder field
    // ll_topimages is declared with that type.
    target.ll_topimages = Utils.findRequiredViewAsType(source, R.id.ll_topimages, "field 'll_topimages'", MyListview.class);
    target.tv_topfrom = Utils.findRequiredViewAsType(source, R.id.tv_topfrom, "field 'tv_topfrom'", TextView.class);
    target.ll_toppinglun = Utils.findRequiredViewAsType(source, R.id.ll_toppinglun, "field 'll_toppinglun'", LinearLayout.class);
    target.tv_topcommentcount = Utils.findRequiredViewAsType(source, R.id.tv_topcommentcount, "field 'tv_topcommentcount'", TextView.class);
    target.ll_topzan = Utils.findRequiredViewAsType(source, R.id.ll_topzan, "field 'll_topzan'", LinearLayout.class);
    target.iv_topzan = Utils.findRequiredViewAsType(source, R.id.iv_topzan, "field 'iv_topzan'", ImageView.class);
    target.tv_topzan = Utils.findRequiredViewAsType(source, R.id.tv_topzan, "field 'tv_topzan'", TextView.class);
    target.ll_topshoucang = Utils.findRequiredViewAsType(source, R.id.ll_topshoucang, "field 'll_topshoucang'", LinearLayout.class);
    target.iv_topshoucang = Utils.findRequiredViewAsType(source, R.id.iv_topshoucang, "field 'iv_topshoucang'", ImageView.class);
    target.tv_topshoucang = Utils.findRequiredViewAsType(source, R.id.tv_topshoucang, "field 'tv_topshoucang'", TextView.class);
    target.ll_toptoupiao = Utils.findRequiredViewAsType(source, R.id.ll_toptoupiao, "field 'll_toptoupiao'", LinearLayout.class);
    target.ll_toptiezi = Utils.findRequiredViewAsType(source, R.id.ll_toptiezi, "field 'll_toptiezi'", LinearLayout.class);
    target.tv_topgentie = Utils.findRequiredViewAsType(source, R.id.tv_topgentie, "field 'tv_topgentie'", TextView.class);
    // The view id is mWebView while the field is named webView, so the id and the field name can
    // be changed independently.
    target.webView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field is cleared before any holder field is touched.
    // A second call then throws immediately instead of clearing an already cleared holder.
    CommunityPostDetailsAdapter.RecyclerHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to its views. Holder code that runs
    // after unbind sees null in all of these fields.
    target.ll_detailtopcircle = null;
    target.sdv_topimg = null;
    target.tv_toptitle = null;
    target.sdv_topheader = null;
    target.iv_topimg = null;
    target.tv_topname = null;
    target.iv_topgrade = null;
    target.tv_topstatus = null;
    target.tv_topguanzhu = null;
    target.tv_topposttitle = null;
    target.tv_topdesr = null;
    target.ll_topimages = null;
    target.tv_topfrom = null;
    target.ll_toppinglun = null;
    target.tv_topcommentcount = null;
    target.ll_topzan = null;
    target.iv_topzan = null;
    target.tv_topzan = null;
    target.ll_topshoucang = null;
    target.iv_topshoucang = null;
    target.tv_topshoucang = null;
    target.ll_toptoupiao = null;
    target.ll_toptiezi = null;
    target.tv_topgentie = null;
    target.webView = null;
  }
}
