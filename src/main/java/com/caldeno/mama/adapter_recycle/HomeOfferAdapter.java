/*
 * Binds a mixed list of Offer items to three row layouts, registered for view types 0 (banners), 1
 * (big image) and 3 (image or article). For every row, convert first calls bindHeader. bindHeader
 * uses the item's type ("subscribe" or "recommend") and its position to show the section header,
 * the empty-state view or the footer, and it wires the row click and the header icon clicks.
 * convert then fills the views for that type, followed by the shared info bar with its source or
 * ad tag, comment count and like count. Row clicks and like taps go to the OnOfferActionListener
 * given to setListener. Header icons and the footer open activities directly through mContext.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.activity.home.HomeSubscriptionManagerActivity;
import com.caldeno.mama.activity.statusChoose.HistoryNewsActivity;
import com.caldeno.mama.activity.statusChoose.SubscribeNewsActivity;
import com.caldeno.mama.bean.Offer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class HomeOfferAdapter extends BaseMultiItemQuickAdapter<Offer,BaseViewHolder> {

    /**
     * May be null; every callback site checks it before calling, so clicks before setListener are
     * ignored.
     */
    private OnOfferActionListener listener;

    public HomeOfferAdapter(Context context, List<Offer> data) {
        super(data);

        // Only types 0, 1 and 3 get layouts here; the type number selects which case of the switch
        // in convert runs.
        addItemType(0, R.layout.item_home_banners);
        addItemType(1, R.layout.item_home_big_image);
        addItemType(3, R.layout.item_home_image_article);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Offer item) {
        // bindHeader runs before the type switch for every view type, so each registered layout
        // must contain the header views it looks up; only mLlMainContainer is null-checked there.
        bindHeader(holder,item);

        switch (holder.getItemViewType()){
            case 0:
                SimpleDraweeView mIvBannerImage = holder.getView(R.id.mIvBannerImage);
                mIvBannerImage.setImageURI(item.getImage());
                break;
            case 1:
                SimpleDraweeView mIvBigImage = holder.getView(R.id.mIvBigImage);
                TextView mTxtBigNews = holder.getView(R.id.mTxtBigNews);
                // A null title is shown as an empty string rather than passed to setText.
                mTxtBigNews.setText(item.getTitle() == null?"":item.getTitle());
                mIvBigImage.setImageURI(item.getImage());
                break;
            case 3:
                SimpleDraweeView mIvHomeOneImage = holder.getView(R.id.mIvHomeOneImage);
                TextView mTxtHomeNewsConetnt = holder.getView(R.id.mTxtHomeNewsConetnt);
                TextView mTxtTemp = holder.getView(R.id.mTxtTemp);

                String msgAbs = item.getMsgAbstract();
                List<String> images = item.getImages();
                // The picture is chosen in priority order: the single image, then the first entry
                // of the images list, and neither applies to "article" templates. For example,
                // templateType "video" with a null image and images [a, b] shows a.
                // getTemplateType must be non-null here.
                if(item.getImage() != null && !item.getTemplateType().equals("article")){
                    mIvHomeOneImage.setVisibility(View.VISIBLE);
                    mIvHomeOneImage.setImageURI(item.getImage());
                    mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    mTxtTemp.setVisibility(View.VISIBLE);
                }else if(images != null && images.size()>0 && !item.getTemplateType().equals("article")){
                    mIvHomeOneImage.setVisibility(View.VISIBLE);
                    mIvHomeOneImage.setImageURI(images.get(0));
                    mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    mTxtTemp.setVisibility(View.VISIBLE);
                }else if(item.getTemplateType().equals("article")){
                    mIvHomeOneImage.setVisibility(View.GONE);
                    // An article with a non-empty abstract shows the abstract text and hides
                    // mTxtTemp; an empty or null abstract shows mTxtTemp instead.
                    if(msgAbs != null && msgAbs.length() > 0){
                        mTxtHomeNewsConetnt.setVisibility(View.VISIBLE);
                        mTxtHomeNewsConetnt.setText(msgAbs);
                        mTxtTemp.setVisibility(View.GONE);
                    }else{
                        mTxtTemp.setVisibility(View.VISIBLE);
                        mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    }
                }

                TextView title = holder.getView(R.id.mTxtHomeNewsTitle);
                title.setText(item.getTitle() == null?"":item.getTitle());
                break;
        }


        //赞样式
        String mbans = item.getInfomationLocalion();
        LinearLayout mBannerInfo = holder.getView(R.id.mBannerInfo);
        // The info bar is shown only for "roof"; a null value, "noshow", "notshow" or any other
        // string hides it.
        if(mbans == null)
            mBannerInfo.setVisibility(View.GONE);
        else{
            switch (mbans){
                case "noshow":
                case "notshow":
                    mBannerInfo.setVisibility(View.GONE);
                    break;
                case "roof":
                    mBannerInfo.setVisibility(View.VISIBLE);
                    TextView mTxtHomeBannerIcon = holder.getView(R.id.mTxtHomeBannerIcon);
                    TextView mTxtHomeBannerTitle2 = holder.getView(R.id.mTxtHomeBannerTitle2);
                    String infomationLocalionLocalType = item.getInfomationLocalionLocalType();//广告与归源
                    // The local type must be non-null here. "source" hides the ad icon and
                    // "advertising" shows it, and both set the value text (null becomes ""). Any
                    // other type hides the icon and leaves the title text as it was.
                    if(infomationLocalionLocalType.equals("source")){
                        mTxtHomeBannerIcon.setVisibility(View.GONE);

                        mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue()==null?"":item.getInfomationLocalionLocalValue());
                    }else if(infomationLocalionLocalType.equals("advertising")){
                        mTxtHomeBannerIcon.setVisibility(View.VISIBLE);

                        mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue()==null?"":item.getInfomationLocalionLocalValue());
                    }else if(infomationLocalionLocalType.equals("notshow")){//不显示
                        mTxtHomeBannerIcon.setVisibility(View.GONE);
                    }else{
                        mTxtHomeBannerIcon.setVisibility(View.GONE);
                    }
                    //判断是否显示评论
                    boolean eCommentsShow = item.isECommentsShow();
                    LinearLayout mLlBannerComment = holder.getView(R.id.mLlBannerComment);
                    if(eCommentsShow){
                        mLlBannerComment.setVisibility(View.VISIBLE);
                        TextView mTxtBannerCommentNum = holder.getView(R.id.mTxtBannerCommentNum);
                        // Prefixing "" hands setText a String; a bare int would be read as a
                        // resource id.
                        mTxtBannerCommentNum.setText("" + item.getCommentsCount());
                    }else{
                        mLlBannerComment.setVisibility(View.GONE);
                    }
                    //判断是否显示赞
                    boolean eUpShow = item.isEUpShow();
                    LinearLayout mRlCommentBannerZan = holder.getView(R.id.mRlCommentBannerZan);
                    TextView mTxtBannerZanNum = holder.getView(R.id.mTxtBannerZanNum);
                    if(eUpShow){
                        mRlCommentBannerZan.setVisibility(View.VISIBLE);
                        // Counts of zero or below are shown as 0, e.g. -3 displays "0".
                        mTxtBannerZanNum.setText((item.getUpCount() > 0?item.getUpCount():0) + "");
                    }else{
                        mRlCommentBannerZan.setVisibility(View.GONE);
                    }
                    //判断自己是否赞
                    boolean eUserUp = item.isEUserUp();
                    ImageView mIvZanHome = holder.getView(R.id.mIvZanHome);
                    // The like icon reflects whether the current user has already liked the item.
                    if(eUserUp){
                        mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                    }else{
                        mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                    }



                    // This listener is set only in the "roof" branch and is replaced on every
                    // bind; it passes the item and the tapped view.
                    mRlCommentBannerZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if(listener!=null)
                                listener.onZanClick(item,v);
                        }
                    });


                    break;
                default:
                    mBannerInfo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Decides the header, footer and empty-state visibility from the item's type and position. It
     * also sets the row click to report the holder's adapter position at click time, not the
     * position at bind time.
     */
    private void bindHeader(final BaseViewHolder helper, final Offer data){

        View mLlMainContainer = helper.getView(R.id.mLlMainContainer);
        LinearLayout ll_subscription = helper.getView(R.id.ll_subscription);
        RelativeLayout nodeLayout=helper.getView(R.id.rl_nodata);
        LinearLayout footLayout=helper.getView(R.id.mTxtFooter);
        TextView title=helper.getView(R.id.mTxtTitleName);
        View image=helper.getView(R.id.iv_browsinghistory);
        // The history and subscription-manager icons start their activities through the adapter's
        // mContext, without going through the listener.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mContext.startActivity(new Intent(mContext, HistoryNewsActivity.class));
            }
        });
        View image1=helper.getView(R.id.iv_subscriptionmanager);
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mContext.startActivity(new Intent(mContext, HomeSubscriptionManagerActivity.class));
            }
        });
        // getType must be non-null; for types other than "subscribe" and "recommend", the header
        // views and row click are left untouched.
        if (data.getType().equals("subscribe")) {
            // A null position marks the empty-subscription placeholder. In that case the main
            // content is hidden, and the no-data view and header are shown while the footer is
            // hidden.
            if(data.getPosition() == null) {
                //排列没有订阅的数据

                if (mLlMainContainer != null) {
                    mLlMainContainer.setVisibility(View.GONE);
                }

                nodeLayout.setVisibility(View.VISIBLE);
                footLayout.setVisibility(View.GONE);
                ll_subscription.setVisibility(View.VISIBLE);
            }else{
                if (mLlMainContainer != null) {
                    mLlMainContainer.setVisibility(View.VISIBLE);
                }
                nodeLayout.setVisibility(View.GONE);
                // Position 0 shows the header titled 订阅 and position 4 shows the footer, which
                // opens SubscribeNewsActivity; any other position hides both. For example,
                // positions 0 to 4 give the header on the first row and the footer on the fifth.
                if(data.getPosition()==0){
                    ll_subscription.setVisibility(View.VISIBLE);
                    title.setText("订阅");
                    footLayout.setVisibility(View.GONE);
                }else {
                    ll_subscription.setVisibility(View.GONE);
                    if(data.getPosition()==4){
                        footLayout.setVisibility(View.VISIBLE);
                        footLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                mContext.startActivity(new Intent(mContext, SubscribeNewsActivity.class));
                            }
                        });
                    }else {
                        footLayout.setVisibility(View.GONE);
                    }
                }
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(listener!=null)
                        listener.onSubscriptionClick(helper.getAdapterPosition(),data);
                }
            });
        } else if (data.getType().equals("recommend")) {

            nodeLayout.setVisibility(View.GONE);
            footLayout.setVisibility(View.GONE);
            // The position is unboxed here, so recommend items need a non-null position. Position
            // 0 shows the 猜你喜欢 header with both icons hidden.
            if(data.getPosition()==0){
                ll_subscription.setVisibility(View.VISIBLE);
                image1.setVisibility(View.GONE);
                image.setVisibility(View.GONE);

                title.setText("猜你喜欢");
            }else {
                ll_subscription.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(listener!=null){
                        listener.onRecommendClick(helper.getAdapterPosition(),data);
                    }
                }
            });
        }
    }

    public void setListener(OnOfferActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host screen; the two click methods receive the adapter position, and the
     * like method receives the tapped view.
     */
    public interface OnOfferActionListener{
        void onSubscriptionClick(int position,Offer data);
        void onRecommendClick(int position, Offer data);
        void onZanClick(Offer data, View v);
    }
}
