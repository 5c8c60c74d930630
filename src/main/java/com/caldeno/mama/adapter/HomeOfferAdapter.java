/*
 * Binds a feed of Offer items to three row layouts in a BaseMultiItemQuickAdapter and reports taps
 * to a host listener. Each Offer's view type picks the layout registered in the constructor, and
 * convert first fills that layout's own views, then configures a shared info bar of source text,
 * comment count and likes. Whole-row taps and like taps both go to the OnOfferClickListener given
 * to setOnOfferClickListener, which has to be set before the list can be tapped because both
 * handlers call it directly.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.bean.Offer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class HomeOfferAdapter extends BaseMultiItemQuickAdapter<Offer, BaseViewHolder> {

    private Context context;
    private OnOfferClickListener listener;

    /**
     * onItemClick gets the row's adapter position at tap time together with the Offer; onZanClick
     * gets the Offer and the like view that was tapped.
     */
    public interface OnOfferClickListener {
        void onItemClick(int position, Offer offer);
        void onZanClick(Offer offer, View v);
    }

    public HomeOfferAdapter(Context context, List<Offer> offers) {
        super(offers);
        this.context = context;

        //注意需要添加需要对应的 layout
        addItemType(0, R.layout.item_home_banners);
        addItemType(1, R.layout.item_home_big_image);
        addItemType(3, R.layout.item_home_image_article);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Offer item) {

        // Set again on every bind because rows are recycled and the listener must capture the
        // Offer now bound to the row.
        bindClickListener(helper, item);

        switch (helper.getItemViewType()) {
            case 0:
                // 第一种广告
                SimpleDraweeView mIvBannerImage = helper.getView(R.id.mIvBannerImage);
                mIvBannerImage.setImageURI(item.getImage());
                // The ad tips view's visibility depends only on whether the template type equals
                // banner exactly.
                if (!item.getTemplateType().equals("banner")) {
                    helper.setGone(R.id.mTxtAdTips, true);
                } else {
                    helper.setGone(R.id.mTxtAdTips, false);
                }
                break;
            case 1:

                //第二种情况  大图
                SimpleDraweeView mSDVBigImage = helper.getView(R.id.mIvBigImage);
                TextView mTxtBigNews = helper.getView(R.id.mTxtBigNews);
                // A null title is shown as empty text rather than the word null.
                mTxtBigNews.setText(item.getTitle() == null ? "" : item.getTitle());
                mSDVBigImage.setImageURI(item.getImage());

                break;
            case 3:
                // 第三种情况  内容
                SimpleDraweeView mSDVOneImage = helper.getView(R.id.mIvHomeOneImage);

                TextView mTxtHomeNewsConetnt = helper.getView(R.id.mTxtHomeNewsConetnt);

                TextView mTxtTemp = helper.getView(R.id.mTxtTemp);

                String abstractContent = item.getMsgAbstract();           //获取内容
                List<String> images = item.getImages();

                // The thumbnail comes from the single image URL when present, else from the first
                // entry of the image list, and only for templates other than article; article
                // templates hide the thumbnail and show the abstract instead.
                if (item.getImage() != null && !item.getTemplateType().equals("article")) {

                    //有缩略图的时候正常显示
                    mSDVOneImage.setVisibility(View.VISIBLE);
                    mSDVOneImage.setImageURI(item.getImage());

                    mTxtHomeNewsConetnt.setVisibility(View.GONE);

                    mTxtTemp.setVisibility(View.VISIBLE);

                } else if (images != null && images.size() > 0 && !item.getTemplateType().equals("article")) {

                    //有缩略图的时候正常显示
                    mSDVOneImage.setVisibility(View.VISIBLE);
                    mSDVOneImage.setImageURI(images.get(0));

                    mTxtHomeNewsConetnt.setVisibility(View.GONE);

                    mTxtTemp.setVisibility(View.VISIBLE);

                } else if (item.getTemplateType().equals("article")) {

                    mSDVOneImage.setVisibility(View.GONE);

                    // A null or empty abstract falls back to mTxtTemp, so exactly one of the two
                    // text views is visible for an article.
                    if (abstractContent != null && abstractContent.length() > 0) {

                        //显示正常的便签
                        mTxtHomeNewsConetnt.setVisibility(View.VISIBLE);
                        mTxtHomeNewsConetnt.setText(abstractContent);
                        mTxtTemp.setVisibility(View.GONE);

                    } else {
                        mTxtTemp.setVisibility(View.VISIBLE);
                        mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    }
                }


                //标题的设置
                TextView mTxtHomeNewsTitle = helper.getView(R.id.mTxtHomeNewsTitle);
                mTxtHomeNewsTitle.setText(item.getTitle() == null ? "" : item.getTitle());

                break;

        }

        //下面的处理公共部分
        String infomationPosition = item.getInfomationLocalion();

        // The info bar is bound for all three layouts, so it and the views looked up below must
        // exist in each of them.
        LinearLayout mBannerInfo = helper.getView(R.id.mBannerInfo);


        // A null location, or any value other than roof, hides the whole info bar; noshow and
        // notshow are both accepted.
        if (infomationPosition != null) {


            switch (infomationPosition) {
                case "noshow":
                case "notshow":

                    mBannerInfo.setVisibility(View.GONE);
                    break;

                case "roof":
                    mBannerInfo.setVisibility(View.VISIBLE);
                    TextView mTxtHomeBannerIcon = helper.getView(R.id.mTxtHomeBannerIcon);
                    TextView mTxtBannerTitle = helper.getView(R.id.mTxtHomeBannerTitle2);       //广告主的显示控件


                    String localType = item.getInfomationLocalionLocalType();      //要显示的内容类型  来源  广告商


                    // source and advertising both show the location value as the title and differ
                    // only in whether the icon is visible; any other type hides the icon and
                    // leaves the title as it was.
                    if (localType.equals("source")) {

                        //广告来源
                        mTxtHomeBannerIcon.setVisibility(View.GONE);

                        mTxtBannerTitle.setText(item.getInfomationLocalionLocalValue() == null ?
                                "" : item.getInfomationLocalionLocalValue());

                    } else if (localType.equals("advertising")) {

                        //显示是否是广告
                        mTxtHomeBannerIcon.setVisibility(View.VISIBLE);

                        mTxtBannerTitle.setText(item.getInfomationLocalionLocalValue() == null ?
                                "" : item.getInfomationLocalionLocalValue());

                    } else if (localType.equals("notshow")) {

                        //不显示
                        mTxtHomeBannerIcon.setVisibility(View.GONE);
                    } else {

                        //默认不显示
                        mTxtHomeBannerIcon.setVisibility(View.GONE);
                    }

                    //点赞和评论的布局
                    boolean eComments = item.isECommentsShow();
                    LinearLayout mLlBannerComment = helper.getView(R.id.mLlBannerComment);
                    if (eComments) {

                        mLlBannerComment.setVisibility(View.VISIBLE);

                        //评论数量
                        TextView mTxtBannerCommentNum = helper.getView(R.id.mTxtBannerCommentNum);
                        mTxtBannerCommentNum.setText("" + item.getCommentsCount());

                    } else {
                        // INVISIBLE instead of GONE keeps the comment block's space in the bar, so
                        // the like block does not shift.
                        mLlBannerComment.setVisibility(View.INVISIBLE);
                    }


                    //赞的显示
                    boolean eUpShow = item.isEUpShow();
                    LinearLayout mRlCommentBannerZan = helper.getView(R.id.mRlCommentBannerZan);

                    TextView mTxtBannerZanNum = helper.getView(R.id.mTxtBannerZanNum);
                    if (eUpShow) {
                        mRlCommentBannerZan.setVisibility(View.VISIBLE);
                        // Negative counts are clamped, so for example -3 shows as 0.
                        int upCount = item.getUpCount() > 0 ? item.getUpCount() : 0;
                        mTxtBannerZanNum.setText(upCount + "");

                    } else {
                        mRlCommentBannerZan.setVisibility(View.INVISIBLE);
                    }

                    // Only the icon depends on isEUserUp; nothing here changes the flag, so after
                    // a like tap the host must update the Offer and rebind for the icon to change.
                    boolean eUserUp = item.isEUserUp();
                    ImageView mIvZanHome = helper.getView(R.id.mIvZanHome);
                    if (eUserUp) {             //用户点赞图片

                        mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                    } else {

                        mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                    }

                    // Set on every bind so a like tap forwards the Offer currently bound to this
                    // row.
                    mRlCommentBannerZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            listener.onZanClick(item, v);
                        }
                    });

                    break;
                default:
                    mBannerInfo.setVisibility(View.GONE);
                    break;
            }


        } else {

            mBannerInfo.setVisibility(View.GONE);
        }
    }


    private void bindClickListener(final BaseViewHolder helper, final Offer item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // getAdapterPosition is read at tap time, so it reflects inserts or removals made
                // since binding, and it is RecyclerView.NO_POSITION (-1) when the row has no
                // current position.
                listener.onItemClick(helper.getAdapterPosition(), item);
            }
        });
    }


    public void setOnOfferClickListener(OnOfferClickListener listener) {
        this.listener = listener;
    }
}
