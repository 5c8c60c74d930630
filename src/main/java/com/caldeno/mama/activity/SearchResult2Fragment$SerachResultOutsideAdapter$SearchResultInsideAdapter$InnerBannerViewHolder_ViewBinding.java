/*
 * Attaches the views of one banner search-result item to an InnerBannerViewHolder and later
 * detaches them. The constructor keeps the holder in target, then looks up nineteen ids under the
 * item's root view, casts each match to its widget type and stores it on the holder. unbind clears
 * those same nineteen fields and the target reference. It can run only once per instance, after
 * construction.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerBannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and its null value is what
   * marks the binding as spent.
   */
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerBannerViewHolder target;

  /**
   * Must be called on the UI thread. Lookups run in order, so if an id is missing the constructor
   * stops partway and leaves the earlier fields already assigned.
   */
  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerBannerViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerBannerViewHolder target,
      View source) {
    this.target = target;

    // Searches source for the id and casts the result to the given class. A missing id or a view
    // of another type throws IllegalStateException, and the quoted field text names the culprit in
    // the message.
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.mTxtTitleName, "field 'mTxtTitleName'", TextView.class);
    target.ivBrowsinghistory = Utils.findRequiredViewAsType(source, R.id.iv_browsinghistory, "field 'ivBrowsinghistory'", ImageView.class);
    target.ivSubscriptionmanager = Utils.findRequiredViewAsType(source, R.id.iv_subscriptionmanager, "field 'ivSubscriptionmanager'", ImageView.class);
    target.llSubscription = Utils.findRequiredViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // The view at this id must be a SimpleDraweeView, so a plain ImageView in the layout would
    // fail the cast.
    target.mIvBannerImage = Utils.findRequiredViewAsType(source, R.id.mIvBannerImage, "field 'mIvBannerImage'", SimpleDraweeView.class);
    target.mTxtAdTips = Utils.findRequiredViewAsType(source, R.id.mTxtAdTips, "field 'mTxtAdTips'", TextView.class);
    target.mTxtHomeBannerIcon = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerIcon, "field 'mTxtHomeBannerIcon'", TextView.class);
    target.mTxtHomeBannerTitle2 = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerTitle2, "field 'mTxtHomeBannerTitle2'", TextView.class);
    target.mTxtBannerCommentNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerCommentNum, "field 'mTxtBannerCommentNum'", TextView.class);
    target.mLlBannerComment = Utils.findRequiredViewAsType(source, R.id.mLlBannerComment, "field 'mLlBannerComment'", LinearLayout.class);
    target.mIvZanHome = Utils.findRequiredViewAsType(source, R.id.mIvZanHome, "field 'mIvZanHome'", ImageView.class);
    target.mTxtBannerZanNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerZanNum, "field 'mTxtBannerZanNum'", TextView.class);
    // Cast to LinearLayout whatever the field's prefix says, so the layout must put a LinearLayout
    // or a subclass at this id.
    target.mRlCommentBannerZan = Utils.findRequiredViewAsType(source, R.id.mRlCommentBannerZan, "field 'mRlCommentBannerZan'", LinearLayout.class);
    target.mBannerInfo = Utils.findRequiredViewAsType(source, R.id.mBannerInfo, "field 'mBannerInfo'", LinearLayout.class);
    target.mTxtFooter = Utils.findRequiredViewAsType(source, R.id.mTxtFooter, "field 'mTxtFooter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerBannerViewHolder target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    // After this the holder's view fields read null and no longer keep the item's views reachable
    // through it.
    target.mTxtTitleName = null;
    target.ivBrowsinghistory = null;
    target.ivSubscriptionmanager = null;
    target.llSubscription = null;
    target.llAll = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.rlNodata = null;
    target.mIvBannerImage = null;
    target.mTxtAdTips = null;
    target.mTxtHomeBannerIcon = null;
    target.mTxtHomeBannerTitle2 = null;
    target.mTxtBannerCommentNum = null;
    target.mLlBannerComment = null;
    target.mIvZanHome = null;
    target.mTxtBannerZanNum = null;
    target.mRlCommentBannerZan = null;
    target.mBannerInfo = null;
    target.mTxtFooter = null;
  }
}
