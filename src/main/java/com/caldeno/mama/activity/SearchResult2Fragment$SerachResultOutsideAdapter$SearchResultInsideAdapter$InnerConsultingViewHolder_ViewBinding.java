/*
 * Attaches the views of one consulting search-result item to an InnerConsultingViewHolder and
 * later detaches them. The constructor stores the holder, then resolves twenty-two ids under the
 * item's root view in a fixed order, with llAll last, and assigns each cast result to the matching
 * holder field. unbind walks the same fields in the same order and sets them to null after
 * dropping its own holder reference. Each instance supports exactly one unbind.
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

public class SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerConsultingViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings are gone.
   */
  private SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerConsultingViewHolder target;

  /**
   * UI-thread only. source should be the item's root, because every id below is searched for
   * within its hierarchy.
   */
  @UiThread
  public SearchResult2Fragment$SerachResultOutsideAdapter$SearchResultInsideAdapter$InnerConsultingViewHolder_ViewBinding(SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerConsultingViewHolder target,
      View source) {
    // Stored before any lookup, so unbind can reach the holder even though the fields are assigned
    // one at a time below.
    this.target = target;

    // Every lookup fails with IllegalStateException if the id is absent or the view has another
    // type. For example, a layout without mTxtTemp stops at that line, leaving the seven fields
    // above it set.
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.mTxtTitleName, "field 'mTxtTitleName'", TextView.class);
    target.ivBrowsinghistory = Utils.findRequiredViewAsType(source, R.id.iv_browsinghistory, "field 'ivBrowsinghistory'", ImageView.class);
    target.ivSubscriptionmanager = Utils.findRequiredViewAsType(source, R.id.iv_subscriptionmanager, "field 'ivSubscriptionmanager'", ImageView.class);
    target.llSubscription = Utils.findRequiredViewAsType(source, R.id.ll_subscription, "field 'llSubscription'", LinearLayout.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // From here on, the news-title and content fields are what set this binding apart from the
    // banner one. The shared ids above resolve the same way.
    target.mTxtHomeNewsTitle = Utils.findRequiredViewAsType(source, R.id.mTxtHomeNewsTitle, "field 'mTxtHomeNewsTitle'", TextView.class);
    target.mTxtHomeNewsConetnt = Utils.findRequiredViewAsType(source, R.id.mTxtHomeNewsConetnt, "field 'mTxtHomeNewsConetnt'", TextView.class);
    target.mTxtTemp = Utils.findRequiredViewAsType(source, R.id.mTxtTemp, "field 'mTxtTemp'", TextView.class);
    target.mTxtHomeBannerIcon = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerIcon, "field 'mTxtHomeBannerIcon'", TextView.class);
    target.mTxtHomeBannerTitle2 = Utils.findRequiredViewAsType(source, R.id.mTxtHomeBannerTitle2, "field 'mTxtHomeBannerTitle2'", TextView.class);
    target.mTxtBannerCommentNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerCommentNum, "field 'mTxtBannerCommentNum'", TextView.class);
    target.mLlBannerComment = Utils.findRequiredViewAsType(source, R.id.mLlBannerComment, "field 'mLlBannerComment'", LinearLayout.class);
    target.mIvZanHome = Utils.findRequiredViewAsType(source, R.id.mIvZanHome, "field 'mIvZanHome'", ImageView.class);
    target.mTxtBannerZanNum = Utils.findRequiredViewAsType(source, R.id.mTxtBannerZanNum, "field 'mTxtBannerZanNum'", TextView.class);
    target.mRlCommentBannerZan = Utils.findRequiredViewAsType(source, R.id.mRlCommentBannerZan, "field 'mRlCommentBannerZan'", LinearLayout.class);
    target.mBannerInfo = Utils.findRequiredViewAsType(source, R.id.mBannerInfo, "field 'mBannerInfo'", LinearLayout.class);
    // Requires a SimpleDraweeView at this id, so the layout cannot use a plain ImageView here.
    target.mIvHomeOneImage = Utils.findRequiredViewAsType(source, R.id.mIvHomeOneImage, "field 'mIvHomeOneImage'", SimpleDraweeView.class);
    // Declared as RelativeLayout regardless of its prefix, so a LinearLayout at this id would fail
    // the cast.
    target.mLlMainContainer = Utils.findRequiredViewAsType(source, R.id.mLlMainContainer, "field 'mLlMainContainer'", RelativeLayout.class);
    target.mTxtFooter = Utils.findRequiredViewAsType(source, R.id.mTxtFooter, "field 'mTxtFooter'", LinearLayout.class);
    // Bound last here, although other bindings list it earlier. Order only matters for which
    // fields are already set when a lookup fails.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResult2Fragment.SerachResultOutsideAdapter.SearchResultInsideAdapter.InnerConsultingViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields the holder may already
    // reuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing in construction order leaves every one of the twenty-two fields null, so later code
    // must not touch them without a new binding.
    target.mTxtTitleName = null;
    target.ivBrowsinghistory = null;
    target.ivSubscriptionmanager = null;
    target.llSubscription = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.rlNodata = null;
    target.mTxtHomeNewsTitle = null;
    target.mTxtHomeNewsConetnt = null;
    target.mTxtTemp = null;
    target.mTxtHomeBannerIcon = null;
    target.mTxtHomeBannerTitle2 = null;
    target.mTxtBannerCommentNum = null;
    target.mLlBannerComment = null;
    target.mIvZanHome = null;
    target.mTxtBannerZanNum = null;
    target.mRlCommentBannerZan = null;
    target.mBannerInfo = null;
    target.mIvHomeOneImage = null;
    target.mLlMainContainer = null;
    target.mTxtFooter = null;
    target.llAll = null;
  }
}
