/*
 * Attaches the consulting row's view holder to the views in its layout, and releases them again.
 * The constructor resolves twenty-two views from source by resource id, checks each against a
 * requested class, and assigns it to the holder, remembering the holder for later. unbind clears
 * that remembered holder first and then nulls the same twenty-two fields. Binding must precede
 * unbinding, and unbind can succeed only once per instance.
 */
package com.caldeno.mama.activity;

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
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerConsultingViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. Its null state is the only guard against a
   * repeated unbind.
   */
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerConsultingViewHolder holder;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong class throws IllegalStateException,
   * and the message carries the field description string. Any of these twenty-two ids absent from
   * source makes holder creation fail.
   */
  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerConsultingViewHolder_ViewBinding(SearchResultMoreActivity.SearchResultMoreAdapter.InnerConsultingViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.mTxtTitleName, "field 'mTxtTitleName'", TextView.class);
    holder.ivBrowsinghistory = Utils.findRequiredViewAsType(source, R.id.iv_browsinghistory, "field 'ivBrowsinghistory'", ImageView.class);
    holder.ivSubscriptionmanager = Utils.findRequiredViewAsType(source, R.id.iv_subscriptionmanager, "field 'ivSubscriptionmanager'", ImageView.class);
    holder.llSubscription = Utils.findRequiredViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", LinearLayout.class);
    holder.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    holder.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    holder.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // The type check follows the class argument, not the field's name prefix. Here mTxtFooter must
    // be a LinearLayout and mLlMainContainer a RelativeLayout.
    holder.mTxtHomeNewsTitle = Utils.findRequiredViewAsType(source, R.id.mTxtHomeNewsTitle, "field 'mTxtHomeNewsTitle'", TextView.class);
    holder.mTxtHomeNewsConetnt = Utils.findRequiredViewAsType(source, R.id.mTxtHomeNewsConetnt, "field 'mTxtHomeNewsConetnt'", TextView.class);
    holder.mTxtTemp = Utils.findRequiredViewAsType(source, R.id.mTxtTemp, "field 'mTxtTemp'", TextView.class);
    holder.mTxtHomeBannerIcon = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerIcon, "field 'mTxtHomeBannerIcon'", TextView.class);
    holder.mTxtHomeBannerTitle2 = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerTitle2, "field 'mTxtHomeBannerTitle2'", TextView.class);
    holder.mTxtBannerCommentNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerCommentNum, "field 'mTxtBannerCommentNum'", TextView.class);
    holder.mLlBannerComment = Utils.findRequiredViewAsType(source, R.id.mLlBannerComment, "field 'mLlBannerComment'", LinearLayout.class);
    holder.mIvZanHome = Utils.findRequiredViewAsType(source, R.id.mIvZanHome, "field 'mIvZanHome'", ImageView.class);
    holder.mTxtBannerZanNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerZanNum, "field 'mTxtBannerZanNum'", TextView.class);
    holder.mRlCommentBannerZan = Utils.findRequiredViewAsType(source, R.id.mRlCommentBannerZan, "field 'mRlCommentBannerZan'", LinearLayout.class);
    holder.mBannerInfo = Utils.findRequiredViewAsType(source, R.id.mBannerInfo, "field 'mBannerInfo'", LinearLayout.class);
    holder.mIvHomeOneImage = Utils.findRequiredViewAsType(source, R.id.mIvHomeOneImage, "field 'mIvHomeOneImage'", SimpleDraweeView.class);
    // This view must be a RelativeLayout in the inflated layout, or the lookup throws.
    holder.mLlMainContainer = Utils.findRequiredViewAsType(source, R.id.mLlMainContainer, "field 'mLlMainContainer'", RelativeLayout.class);
    holder.mTxtFooter = Utils.findRequiredViewAsType(source, R.id.mTxtFooter, "field 'mTxtFooter'", LinearLayout.class);
    holder.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerConsultingViewHolder holder = this.holder;
    // Reached on any call after the first, and throws instead of clearing fields twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields so the guard above trips on any later call.
    this.holder = null;

    // Every field set in the constructor is reset to null, including llAll, which is bound last.
    // The holder then no longer pins any view from its old layout.
    holder.mTxtTitleName = null;
    holder.ivBrowsinghistory = null;
    holder.ivSubscriptionmanager = null;
    holder.llSubscription = null;
    holder.listNoDataImv = null;
    holder.listNoDataTv = null;
    holder.rlNodata = null;
    holder.mTxtHomeNewsTitle = null;
    holder.mTxtHomeNewsConetnt = null;
    holder.mTxtTemp = null;
    holder.mTxtHomeBannerIcon = null;
    holder.mTxtHomeBannerTitle2 = null;
    holder.mTxtBannerCommentNum = null;
    holder.mLlBannerComment = null;
    holder.mIvZanHome = null;
    holder.mTxtBannerZanNum = null;
    holder.mRlCommentBannerZan = null;
    holder.mBannerInfo = null;
    holder.mIvHomeOneImage = null;
    holder.mLlMainContainer = null;
    holder.mTxtFooter = null;
    holder.llAll = null;
  }
}
