/*
 * Attaches the banner row's view holder to the views in its inflated layout, and later detaches
 * it. The constructor looks up nineteen views in source by resource id and stores each in a holder
 * field of the matching type. It also keeps the holder so that unbind can reach it. unbind drops
 * that reference and then nulls every field the constructor set. The constructor must therefore
 * run first, and unbind succeeds only once.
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

public class SearchResultMoreActivity$SearchResultMoreAdapter$InnerBannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private SearchResultMoreActivity.SearchResultMoreAdapter.InnerBannerViewHolder holder;

  /**
   * Must be called on the UI thread. Each lookup throws IllegalStateException, naming the field
   * from its description string, if the id is absent from source or the view found is not of the
   * requested class. A layout that lacks any of these ids therefore fails here, when the holder is
   * built, rather than later when the row is filled.
   */
  @UiThread
  public SearchResultMoreActivity$SearchResultMoreAdapter$InnerBannerViewHolder_ViewBinding(SearchResultMoreActivity.SearchResultMoreAdapter.InnerBannerViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.mTxtTitleName, "field 'mTxtTitleName'", TextView.class);
    holder.ivBrowsinghistory = Utils.findRequiredViewAsType(source, R.id.iv_browsinghistory, "field 'ivBrowsinghistory'", ImageView.class);
    holder.ivSubscriptionmanager = Utils.findRequiredViewAsType(source, R.id.iv_subscriptionmanager, "field 'ivSubscriptionmanager'", ImageView.class);
    holder.llSubscription = Utils.findRequiredViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", LinearLayout.class);
    holder.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    holder.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    holder.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    holder.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // The requested class decides the check, so the view with this id must be a SimpleDraweeView
    // or a subclass of it.
    holder.mIvBannerImage = Utils.findRequiredViewAsType(source, R.id.mIvBannerImage, "field 'mIvBannerImage'", SimpleDraweeView.class);
    holder.mTxtAdTips = Utils.findRequiredViewAsType(source, R.id.mTxtAdTips, "field 'mTxtAdTips'", TextView.class);
    holder.mTxtHomeBannerIcon = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerIcon, "field 'mTxtHomeBannerIcon'", TextView.class);
    holder.mTxtHomeBannerTitle2 = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerTitle2, "field 'mTxtHomeBannerTitle2'", TextView.class);
    holder.mTxtBannerCommentNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerCommentNum, "field 'mTxtBannerCommentNum'", TextView.class);
    holder.mLlBannerComment = Utils.findRequiredViewAsType(source, R.id.mLlBannerComment, "field 'mLlBannerComment'", LinearLayout.class);
    holder.mIvZanHome = Utils.findRequiredViewAsType(source, R.id.mIvZanHome, "field 'mIvZanHome'", ImageView.class);
    holder.mTxtBannerZanNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerZanNum, "field 'mTxtBannerZanNum'", TextView.class);
    holder.mRlCommentBannerZan = Utils.findRequiredViewAsType(source, R.id.mRlCommentBannerZan, "field 'mRlCommentBannerZan'", LinearLayout.class);
    holder.mBannerInfo = Utils.findRequiredViewAsType(source, R.id.mBannerInfo, "field 'mBannerInfo'", LinearLayout.class);
    holder.mTxtFooter = Utils.findRequiredViewAsType(source, R.id.mTxtFooter, "field 'mTxtFooter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultMoreActivity.SearchResultMoreAdapter.InnerBannerViewHolder holder = this.holder;
    // A second call finds null here and throws, rather than returning quietly.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so this binding no longer holds the holder and any later call
    // trips the check above.
    this.holder = null;

    // Nulling each field drops the holder's references to its views, so a holder kept after its
    // layout is gone does not keep those views reachable. This list mirrors the constructor's
    // nineteen assignments one for one.
    holder.mTxtTitleName = null;
    holder.ivBrowsinghistory = null;
    holder.ivSubscriptionmanager = null;
    holder.llSubscription = null;
    holder.llAll = null;
    holder.listNoDataImv = null;
    holder.listNoDataTv = null;
    holder.rlNodata = null;
    holder.mIvBannerImage = null;
    holder.mTxtAdTips = null;
    holder.mTxtHomeBannerIcon = null;
    holder.mTxtHomeBannerTitle2 = null;
    holder.mTxtBannerCommentNum = null;
    holder.mLlBannerComment = null;
    holder.mIvZanHome = null;
    holder.mTxtBannerZanNum = null;
    holder.mRlCommentBannerZan = null;
    holder.mBannerInfo = null;
    holder.mTxtFooter = null;
  }
}
