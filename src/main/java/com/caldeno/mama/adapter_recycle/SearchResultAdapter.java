/*
 * Renders grouped search results in a RecyclerView. Each outer result becomes one row with a
 * heading, an approximate count, a "more" link and a vertical list of inner entries. bindHolder
 * clears that list and, for each inner entry, inflates a layout chosen by the outer result's type,
 * fills it and wires click handlers. Most clicks open detail screens directly. Consulting entries
 * report to the ItemActionListener, while likes, votes and the "more" link send Messages to the
 * Handler given at construction.
 */
package com.caldeno.mama.adapter_recycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingExampleDetailActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.adapter.ShowImageAdapter;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageLengthBean;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.SearchResultInner;
import com.caldeno.mama.bean.SearchResultOutside;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.view.StyleButton;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw Adapter type, so onBindViewHolder casts each holder back to Viewholder; the cast
 * holds because createHolder is where every holder comes from.
 */
public class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity: the nurse-job login redirect and the title task's runOnUiThread both
     * cast it.
     */
    private Context context;
    /**
     * Called without a null check from consulting entries, so it must be set through setListener
     * before such an entry or its like area is tapped.
     */
    private ItemActionListener listener;
    private LayoutInflater inflater;
    /**
     * One outer result per row; never null, because the constructor starts it empty and setResults
     * ignores null.
     */
    private List<SearchResultOutside> results;
    /**
     * Replaces the list by reference and does not notify the RecyclerView, so the caller has to
     * trigger a notify call for rows to refresh; passing null keeps the current list.
     */
    public void setResults(List<SearchResultOutside> results) {
        if (results != null) {
            this.results = results;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but createHolder ignores it: every row uses the same
        // item_searchresult layout.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is fixed for this bind and is captured by the click handlers that bindHolder
        // sets.
        bindHolder((SearchResultAdapter.Viewholder) holder,position);
    }

    /**
     * Holds the six views of one row: ll_all's layout params set the row height, ll_list receives
     * the inner entry views and ll_more carries the "more" tap.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_inname)
        TextView tv_inname;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.ll_list)
        LinearLayout ll_list;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;

        public Viewholder(View view) {
            super(view);
            // Fills the annotated fields from view through the binding class, so a missing id
            // fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
    /**
     * handler receives messages 10001, 10006 and 10015 from taps; inflater is created once from
     * context and reused for every row and inner entry.
     */
    public SearchResultAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        results = new ArrayList<>();
    }

    public Viewholder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params without adding it twice.
        View convertView = inflater.inflate(R.layout.item_searchresult, parent, false);
        return new Viewholder(convertView);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Target of every Message this adapter sends; it is set only in the constructor.
     */
    Handler handler;

    /**
     * Plays the post_add_or_delete animation on the like icon after a local like; the animation is
     * reloaded from resources on each call.
     */
    public void animateView(ImageView imageView) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.post_add_or_delete);
        imageView.startAnimation(anim);
    }

    /**
     * Rebuilds the whole row for results[position] on every bind. Inner views from a recycled
     * holder are not reused: they are removed, and fresh ones are inflated, so the cost grows with
     * the number of inner entries. Entries of unknown type, and consulting entries of unknown
     * template type, are skipped with continue, so nothing is added for them.
     */
    public void bindHolder(SearchResultAdapter.Viewholder holder, int position) {
        View convertView = null;
        List<SearchResultInner> itemDatas;
        final SearchResultOutside bean;
        bean = results.get(position);
        itemDatas = bean.getInfos();
        // An outer result with no inner entries, or a null first entry, keeps its row but at
        // height zero, so getItemCount and positions still line up with results while nothing
        // shows.
        if (itemDatas == null || itemDatas.size() <= 0
                || itemDatas.get(0) == null) {
            holder.ll_all.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        // The height must be reset here because a recycled holder may have been collapsed to zero
        // by an earlier empty result.
        holder.ll_all.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BaseActivity.setTextSafe(holder.tv_name, bean.getName());
        // Wraps the count in fixed text, e.g. a count of 42 shows as 约42条.
        BaseActivity.setTextSafe(holder.tv_count, "约" + bean.getCount() + "条");
        BaseActivity.setTextSafe(holder.tv_inname, "搜索更多相关"+bean.getName());
        // Needed because a recycled holder still holds the previous result's entry views.
        holder.ll_list.removeAllViews();
        RelativeLayout.LayoutParams imageParams;
        // The square image side is a fifth of the screen width, e.g. 1080 px gives 216; the same
        // params object is given to every entry image in this row.
        Integer pic_size = MyApplication.getScreenWidth() / 5;
        imageParams = new RelativeLayout.LayoutParams(
                pic_size, pic_size);
        // Every entry in one row uses the same branch, since the switch key comes from the outer
        // result, not the entry.
        for (int i = 0; i < itemDatas.size(); i++) {
            final SearchResultInner item = itemDatas.get(i);
            // bean.getType() must be non-null, because switching on a null String throws
            // NullPointerException.
            switch (bean.getType()) {
                case "taocan":
                    // Inflated with a null parent, so layout_ attributes on the entry's root are
                    // ignored and ll_list supplies default params when addView runs.
                    convertView = inflater.inflate(R.layout.item_shoppingstoreserver, null);
                    SimpleDraweeView iv_goodimg = (SimpleDraweeView) convertView
                            .findViewById(R.id.iv_goodimg);
                    TextView tv_goodname = (TextView) convertView
                            .findViewById(R.id.tv_goodname);
                    TextView tv_xiaoliang = (TextView) convertView
                            .findViewById(R.id.tv_xiaoliang);
                    TextView tv_xianjia = (TextView) convertView
                            .findViewById(R.id.tv_xianjia);

                    TextView tv_yuanjia = (TextView) convertView
                            .findViewById(R.id.tv_yuanjia);
                    TextView tv_liulan = (TextView) convertView
                            .findViewById(R.id.tv_liulan);
                    LinearLayout ll_serverbiaoqian = (LinearLayout) convertView.findViewById(R.id.ll_serverbiaoqian);
                    RelativeLayout rl_goods = (RelativeLayout) convertView.findViewById(R.id.rl_goods);

                    iv_goodimg.setLayoutParams(imageParams);
                    // The image is requested at its displayed size, pic_size square.
                    BaseActivity.loadResizedImage(iv_goodimg,item.getLogo(),pic_size,pic_size);
                    BaseActivity.setTextSafe(tv_goodname, item.getName());
                    BaseActivity.setTextSafe(tv_xiaoliang, item.getSimpleDescription());
                    BaseActivity.setTextSafe(tv_xianjia, "￥" + item.getShowPrice());
                    BaseActivity.setTextSafe(tv_yuanjia, "￥" + item.getShowMarketPrice());
                    // Draws the market price struck through, next to the current price in
                    // tv_xianjia.
                    tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    BaseActivity.setTextSafe(tv_liulan, item.getScannerAmount() + "人浏览");
                    List<String> lableStr = item.getLableStr();
                    ll_serverbiaoqian.removeAllViews();
                    // Labels show only when the list is non-empty and its first element is
                    // non-null, and at most three buttons are added, e.g. five labels give three.
                    if (!(lableStr == null || lableStr.size() <= 0 || lableStr.get(0) == null)) {
                        for (int j = 0; j < (lableStr.size() > 3 ? 3 : lableStr.size()); j++) {
                            View labelView = inflater.inflate(R.layout.item_buttonm, null, false);
                            StyleButton btn_biaoqian = (StyleButton) labelView.findViewById(R.id.btn_biaoqian);
                            btn_biaoqian.setTextSize(11);
                            btn_biaoqian.setRadius(8);
                            btn_biaoqian.setText(lableStr.get(j));
                            ll_serverbiaoqian.addView(labelView);
                        }
                    }
                    // VdsAgent.onClick reports the tap to the GrowingIO SDK before the goods
                    // detail opens with the entry id; every click handler in this adapter starts
                    // the same way.
                    rl_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                        }
                    });
                    break;
                // Store entries show monthly sales, package count, address and distance; their
                // label buttons keep the default text size, unlike taocan's 11.
                case "store":
                    convertView = inflater.inflate(R.layout.item_shoppingshoplist, null);
                    RelativeLayout rv_goods = (RelativeLayout)convertView.findViewById(R.id.rl_goods);
                    SimpleDraweeView iv_goodimgx = (SimpleDraweeView) convertView
                            .findViewById(R.id.iv_goodimg);
                    TextView tv_goodnamex = (TextView) convertView
                            .findViewById(R.id.tv_goodname);
                    TextView tv_xiaoliangx = (TextView) convertView
                            .findViewById(R.id.tv_xiaoliang);
                    TextView tv_shuliangx = (TextView)convertView.findViewById(R.id.tv_shuliang);
                    TextView tv_location = (TextView) convertView
                            .findViewById(R.id.tv_location);
                    TextView tv_juli = (TextView) convertView.findViewById(R.id.tv_juli);
                    LinearLayout ll_biaoqian = (LinearLayout) convertView.findViewById(R.id.ll_biaoqian);

                    iv_goodimgx.setLayoutParams(imageParams);
                    BaseActivity.loadResizedImage(iv_goodimgx,item.getLogo(),pic_size,pic_size);
                    BaseActivity.setTextSafe(tv_goodnamex, item.getName());
                    BaseActivity.setTextSafe(tv_xiaoliangx, "月交易量:" + item.getMotherSellCount());
                    BaseActivity.setTextSafe(tv_shuliangx, "套餐数量:" + item.getAllGoodKinds());
                    BaseActivity.setTextSafe(tv_location, item.getAddressStr());
                    BaseActivity.setTextSafe(tv_juli, item.getDistance());

                    List<String> lableStr2 = item.getLableStr();
                    ll_biaoqian.removeAllViews();
                    // Same label rule as taocan: shown only for a non-empty list with a non-null
                    // first label, capped at three.
                    if (!(lableStr2 == null || lableStr2.size() <= 0 || lableStr2.get(0) == null)) {
                        for (int j = 0; j < (lableStr2.size() > 3 ? 3 : lableStr2.size()); j++) {
                            View labelView = inflater.inflate(R.layout.item_buttonm, null, false);
                            StyleButton btn_biaoqian = (StyleButton) labelView.findViewById(R.id.btn_biaoqian);
                            btn_biaoqian.setRadius(8);
                            btn_biaoqian.setText(lableStr2.get(j));
                            ll_biaoqian.addView(labelView);
                        }
                    }
                    rv_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            OptimizingStoreDetailsActivity.launch(item.getId());
                        }
                    });
                    break;
                case "storeExample":
                    // Case entries show description, store name and view count, and open the
                    // example detail with both id and name.
                    convertView = inflater.inflate(R.layout.item_searchinneranli, null);
                    SimpleDraweeView iv_goodiming = (SimpleDraweeView) convertView
                            .findViewById(R.id.iv_goodimg);
                    TextView tv_goodnaming = (TextView) convertView
                            .findViewById(R.id.tv_goodname);
                    TextView tv_xiaoliangming = (TextView) convertView
                            .findViewById(R.id.tv_xiaoliang);

                    TextView tv_yuanjiaming = (TextView) convertView
                            .findViewById(R.id.tv_yuanjia);
                    TextView tv_liulanming = (TextView) convertView
                            .findViewById(R.id.tv_liulan);
                    RelativeLayout rl_goods0 = (RelativeLayout) convertView
                            .findViewById(R.id.rl_goods);
                    iv_goodiming.setLayoutParams(imageParams);
                    BaseActivity.loadResizedImage(iv_goodiming,item.getLogo(),pic_size,pic_size);
                    BaseActivity.setTextSafe(tv_goodnaming, item.getName());
                    BaseActivity.setTextSafe(tv_xiaoliangming, item.getSimpleDescription());
                    BaseActivity.setTextSafe(tv_yuanjiaming, item.getStoreName());
                    BaseActivity.setTextSafe(tv_liulanming, item.getScannerAmount() + "人浏览");
                    rl_goods0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            OptimizingExampleDetailActivity.start(item.getId(),item.getName());
                        }
                    });

                    break;
                case "goods":
                    // Compact goods layout with current and struck-through market price; it opens
                    // the same goods detail as taocan.
                    convertView = inflater.inflate(R.layout.item_searchinnergoods, null);
                    SimpleDraweeView iv_img_g = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
                    TextView tv_name_g = (TextView)convertView.findViewById(R.id.tv_name);
                    TextView tv_newprice = (TextView)convertView.findViewById(R.id.tv_newprice);
                    TextView tv_oldprice = (TextView)convertView.findViewById(R.id.tv_oldprice);
                    RelativeLayout rl_goods_g = (RelativeLayout)convertView.findViewById(R.id.rl_goods);
                    iv_img_g.setLayoutParams(imageParams);
                    BaseActivity.loadResizedImage(iv_img_g,item.getLogo(),pic_size,pic_size);
                    BaseActivity.setTextSafe(tv_name_g,item.getName());
                    BaseActivity.setTextSafe(tv_newprice,"￥" + item.getShowPrice());
                    BaseActivity.setTextSafe(tv_oldprice,"￥" + item.getShowMarketPrice());
                    tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    rl_goods_g.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                        }
                    });
                    break;
                case "nurseJob":
                    // Nurse entries show description and both prices, but opening the detail
                    // requires login.
                    convertView = inflater.inflate(R.layout.item_searchinnerhulishi, null);
                    SimpleDraweeView iv_img_n = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
                    TextView tv_name_n = (TextView) convertView.findViewById(R.id.tv_name);
                    TextView tv_desa = (TextView) convertView.findViewById(R.id.tv_desa);
                    TextView tv_newprice_n = (TextView) convertView.findViewById(R.id.tv_newprice);
                    TextView tv_oldprice_n = (TextView) convertView.findViewById(R.id.tv_oldprice);
                    TextView tv_liulan_n = (TextView) convertView.findViewById(R.id.tv_liulan);
                    RelativeLayout rl_goods_n = (RelativeLayout) convertView.findViewById(R.id.rl_goods);
                    iv_img_n.setLayoutParams(imageParams);
                    BaseActivity.loadResizedImage(iv_img_n, item.getLogo(), pic_size, pic_size);
                    BaseActivity.setTextSafe(tv_name_n, item.getName());
                    BaseActivity.setTextSafe(tv_desa, item.getSimpleDescription());
                    BaseActivity.setTextSafe(tv_newprice_n, "￥" + item.getShowPrice());
                    BaseActivity.setTextSafe(tv_oldprice_n, "￥" + item.getShowMarketPrice());
                    tv_oldprice_n.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    rl_goods_n.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The login flag is read from preferences at tap time, so a user who
                            // logs in after binding can open the detail without a rebind.
                            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                                // Passes the nurse id and job; the four remaining arguments are
                                // empty strings.
                                NurseDetail1Activity.launch(item.getNurseId(), item.getJob(), "", "", "", "");
                            } else {
                                //未登录时跳转登录
                                UiUtils.openActivity((Activity) context, LoginActivity.class);
                            }
                        }
                    });
                    break;
                // Consulting entries pick a layout by their own template type, then may fill an
                // info bar; they report taps to listener instead of starting screens.
                case "consulting":
                    // Both reads reach the same element as item, because bean is
                    // results.get(position); templateType must be non-null or the switch below
                    // throws.
                    String templateType = bean.getInfos().get(i).getTemplateType();
                    final SearchResultInner clickedItem = results.get(position).getInfos().get(i);
                    switch (templateType) {
                        case "article":
                        case "imagesArticle":
                        case "bigImageArticle":
                            convertView = inflater.inflate(R.layout.item_home_image_article,null);
                            SimpleDraweeView iv_image = (SimpleDraweeView) convertView.findViewById(R.id.mIvHomeOneImage);
                            TextView mTxtHomeNewsConetnt = (TextView) convertView.findViewById(R.id.mTxtHomeNewsConetnt);
                            TextView mTxtTemp = (TextView) convertView.findViewById(R.id.mTxtTemp);
                            String msgAbstract = item.getMsgAbstract();
                            List<String> url = item.getImages();
                            // Image priority is the first of getImages, then getImage; the
                            // abstract shows only when neither exists and it is non-empty, and
                            // mTxtTemp shows whenever the abstract does not.
                            if (url != null && url.size() > 0) {
                                //显示一张图片
                                iv_image.setVisibility(View.VISIBLE);
                                iv_image.setImageURI(url.get(0));
                                mTxtHomeNewsConetnt.setVisibility(View.GONE);
                                mTxtTemp.setVisibility(View.VISIBLE);
                            } else if (item.getImage() != null) {
                                iv_image.setVisibility(View.VISIBLE);
                                iv_image.setImageURI(item.getImage());
                                mTxtHomeNewsConetnt.setVisibility(View.GONE);
                                mTxtTemp.setVisibility(View.VISIBLE);
                            } else {
                                iv_image.setVisibility(View.GONE);
                                if (msgAbstract == null || msgAbstract.length() <=0) {
                                    mTxtTemp.setVisibility(View.VISIBLE);
                                    mTxtHomeNewsConetnt.setVisibility(View.GONE);
                                } else {
                                    //显示msgAbstract
                                    mTxtHomeNewsConetnt.setVisibility(View.VISIBLE);
                                    mTxtHomeNewsConetnt.setText(msgAbstract);
                                    mTxtTemp.setVisibility(View.GONE);
                                }
                            }
                            TextView mTxtHomeNewsTitle = (TextView) convertView.findViewById(R.id.mTxtHomeNewsTitle);
                            String title= item.getTitle();
                            // A null title becomes empty text, so setText never gets null.
                            if (title == null) {
                                title = "";
                            }
                            mTxtHomeNewsTitle.setText(title);
                            break;
                        case "activate":
                        case "banner":
                            // activate and banner share a layout that holds only the banner image.
                            convertView = inflater.inflate(R.layout.item_home_banners,null);
                            SimpleDraweeView mIvBannerImage = (SimpleDraweeView) convertView.findViewById(R.id.mIvBannerImage);
                            mIvBannerImage.setImageURI(item.getImage());
                            break;
                        default:
                            // Unknown template types add nothing: continue skips both the info bar
                            // below and the addView.
                            convertView = null;
                            continue;
                    }
                    //展示banner下面的信息
                    String infomationLocalion = item.getInfomationLocalion();
                    // Both consulting layouts must contain mBannerInfo, since it is used without a
                    // null check.
                    LinearLayout mBannerInfo = (LinearLayout) convertView.findViewById(R.id.mBannerInfo);
                    if (infomationLocalion != null) {
                        // Only "roof" shows the bar; "notshow", any other value and null all hide
                        // it.
                        switch (infomationLocalion) {
                            case "roof":
                                mBannerInfo.setVisibility(View.VISIBLE);
                                //设置来源
                                TextView mTxtHomeBannerIcon = (TextView) convertView.findViewById(R.id.mTxtHomeBannerIcon);
                                TextView mTxtHomeBannerTitle2 = (TextView) convertView.findViewById(R.id.mTxtHomeBannerTitle2);
                                String infomationLocalionLocalType = item.getInfomationLocalionLocalType();
                                // For "roof" the local type must be non-null, since equals is
                                // called on it; only "advertising" shows the icon, and "source"
                                // and "advertising" both set the text, with null shown as empty.
                                if (infomationLocalionLocalType.equals("source")) {
                                    mTxtHomeBannerIcon.setVisibility(View.GONE);
                                    mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue()==null?"":item.getInfomationLocalionLocalValue());
                                } else if (infomationLocalionLocalType.equals("advertising")) {
                                    mTxtHomeBannerIcon.setVisibility(View.VISIBLE);
                                    mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue()==null?"":item.getInfomationLocalionLocalValue());
                                } else if (infomationLocalionLocalType.equals("notshow")) {

                                    mTxtHomeBannerIcon.setVisibility(View.GONE);
                                } else {
                                    mTxtHomeBannerIcon.setVisibility(View.GONE);
                                }

                                //设置是否评论
                                boolean commentsShow = item.iseCommentsShow();
                                LinearLayout mLlBannerComment = (LinearLayout) convertView.findViewById(R.id.mLlBannerComment);
                                // The comment count and its container show only when the entry
                                // enables comments.
                                if (commentsShow) {
                                    mLlBannerComment.setVisibility(View.VISIBLE);
                                    TextView mTxtBannerCommentNum = (TextView) convertView.findViewById(R.id.mTxtBannerCommentNum);
                                    mTxtBannerCommentNum.setText(""+item.getCommentsCount());
                                } else {
                                    mLlBannerComment.setVisibility(View.GONE);
                                }

                                //设置是否赞
                                boolean upShow = item.iseUpShow();
                                LinearLayout mRlCommentBannerZan = (LinearLayout) convertView.findViewById(R.id.mRlCommentBannerZan);
                                TextView mTxtBannerZanNum = (TextView) convertView.findViewById(R.id.mTxtBannerZanNum);
                                if (upShow) {
                                    mRlCommentBannerZan.setVisibility(View.VISIBLE);
                                    // Zero or negative up counts display as 0, e.g. -2 shows 0.
                                    mTxtBannerZanNum.setText((item.getUpCount() > 0 ? item.getUpCount() : 0) +"");
                                } else {
                                    mRlCommentBannerZan.setVisibility(View.GONE);
                                }

                                //设置是否已赞
                                boolean userUp = item.iseUserUp();
                                ImageView mIvZanHome = (ImageView) convertView.findViewById(R.id.mIvZanHome);
                                if (userUp) {
                                    // The icon reflects whether the current user has already liked
                                    // this entry.
                                    mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                                } else {
                                    mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                                }
                                // Hands the like tap, with the entry and tapped view, to listener;
                                // no local view state changes here, so the host decides how to
                                // update.
                                mRlCommentBannerZan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View view) {
                                        VdsAgent.onClick(this, view);
                                        listener.onInnerViewClick(item,view);
                                    }
                                });

                                break;
                            case "notshow":
                                mBannerInfo.setVisibility(View.GONE);
                                break;
                            default:
                                mBannerInfo.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        //默认为隐藏这些信息
                        mBannerInfo.setVisibility(View.GONE);
                    }
                    // A tap on the whole entry reports the outer position, not the inner index,
                    // with clickedItem.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            listener.onItemClick(position,clickedItem);
                        }
                    });
                    break;
                // Both forum types share the community post layout and differ only in which detail
                // screen ll_all opens.
                case "forum2post":
                case "forum2question":
                    convertView = inflater.inflate(R.layout.item_communitypost, null);
                    //时间
                    RelativeLayout rl_time = (RelativeLayout) convertView.findViewById(R.id.rl_time);
                    //头像
                    SimpleDraweeView sdv_header = (SimpleDraweeView) convertView.findViewById(R.id.sdv_header);
                    //帖子图片
                    SimpleDraweeView iv_img = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
                    //等级图标
                    ImageView iv_grade = (ImageView) convertView.findViewById(R.id.iv_grade);
                    //名字
                    TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    //状态
                    TextView tv_status = (TextView) convertView.findViewById(R.id.tv_status);
                    //时间
                    TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    //标题
                    TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    //描述
                    TextView tv_desr = (TextView) convertView.findViewById(R.id.tv_desr);
                    //图片展示
                    MyGridView show_layout = (MyGridView) convertView.findViewById(R.id.show_layout);
                    //投票
                    LinearLayout ll_toupiao = (LinearLayout) convertView.findViewById(R.id.ll_toupiao);
                    //跳转
                    LinearLayout ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
                    //评论更多
                    LinearLayout ll_huifumore = (LinearLayout) convertView.findViewById(R.id.ll_huifumore);
                    //删除
                    TextView tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
                    //来自
                    TextView tv_from = (TextView) convertView.findViewById(R.id.tv_from);
                    //来源版块
                    TextView tv_postfrom = (TextView) convertView.findViewById(R.id.tv_postfrom);

                    //评论数
                    TextView tv_commentcount = (TextView) convertView.findViewById(R.id.tv_commentcount);
                    //点赞
                    LinearLayout ll_zan = (LinearLayout) convertView.findViewById(R.id.ll_zan);
                    //赞
                    final ImageView iv_zan = (ImageView) convertView.findViewById(R.id.iv_zan);
                    //赞数
                    final TextView tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
                    //收藏
                    TextView tv_shoucang = (TextView) convertView.findViewById(R.id.tv_shoucang);
                    //评论信息
                    LinearLayout ll_huifu = (LinearLayout) convertView.findViewById(R.id.ll_huifu);
                    //评论信息外部
                    LinearLayout ll_huifuwai = (LinearLayout) convertView.findViewById(R.id.ll_huifuwai);

                    // Hides the time row, delete button and reply areas of the post layout, and
                    // shows the source block line instead.
                    rl_time.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                    ll_huifuwai.setVisibility(View.GONE);
                    ll_huifu.setVisibility(View.GONE);
                    ll_huifumore.setVisibility(View.GONE);
                    tv_from.setVisibility(View.VISIBLE);
                    tv_postfrom.setVisibility(View.VISIBLE);
                    BaseActivity.setTextSafe(tv_from, "来自");
                    BaseActivity.setTextSafe(tv_postfrom, item.getBlockFrom());

                    // The avatar is loaded at 60dp square; tapping it opens the author's personal
                    // page with the user id.
                    BaseActivity.loadResizedImage(sdv_header, item.getUserImage(), BaseActivity.dp2px(context, 60), BaseActivity.dp2px(context, 60));
                    sdv_header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            Intent intent = new Intent(context, CommunityPersonalActivity.class);
                            intent.putExtra("id", item.getUserId());
                            context.startActivity(intent);
                        }
                    });
                    BaseActivity.setTextSafe(tv_name, item.getUserNickname());
                    // Without nurse jobs the author shows month info as status and a role icon by
                    // level; with nurse jobs both are hidden, and iv_img may show a job badge.
                    if (StringUtils.isEmpty(item.getNurseJobs())) {
                        iv_img.setVisibility(View.GONE);
                        if (StringUtils.isEmpty(item.getMonthInfo())) {
                            tv_status.setVisibility(View.GONE);
                        } else {
                            tv_status.setVisibility(View.VISIBLE);
                            BaseActivity.setTextSafe(tv_status, item.getMonthInfo());
                        }
                        if (item.getUserLevel() != null) {
                            iv_grade.setVisibility(View.VISIBLE);
                            iv_grade.setImageResource(ImageUtils.getRoleIcon(item.getUserLevel()));
                        } else {
                            iv_grade.setVisibility(View.GONE);
                        }
                    } else {
                        iv_grade.setVisibility(View.GONE);
                        tv_status.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(item.getNurseJobTitles())) {
                            String jobs = item.getNurseJobTitles();
                            // Only the first comma-separated title is matched, e.g. "a,b" gives
                            // "a".
                            if (jobs.contains(",")) {
                                jobs = jobs.substring(0, jobs.indexOf(","));
                            }
                            String badgeImage = "";
                            Double badgeWidth = 0.0;
                            Double badgeHeight = 0.0;
                            // Scans every known size entry, so if several share the name the last
                            // match wins.
                            for (int a = 0; a < MyApplication.imageSizes.size(); a++) {
                                ImageWidthHeight sizeEntry = MyApplication.imageSizes.get(a);
                                if (sizeEntry.getName().equals(jobs)) {
                                    badgeImage = sizeEntry.getImage();
                                    badgeWidth = sizeEntry.getWidth();
                                    badgeHeight = sizeEntry.getHeight();
                                }
                            }
                            // The badge is sized only when a name matched, so badgeHeight is never the
                            // 0.0 default here.
                            if (!StringUtils.isEmpty(badgeImage)) {
                                iv_img.setVisibility(View.VISIBLE);
                                final LinearLayout.LayoutParams badgeParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
                                badgeParams.height = BaseActivity.dp2px(context, 15);
                                // Height is 15dp and width keeps the badge's aspect ratio, e.g. 45
                                // px height with a 120 by 40 image gives 135 px.
                                badgeParams.width = (int) ((BaseActivity.dp2px(context, 15) * badgeWidth) / badgeHeight);
                                iv_img.setLayoutParams(badgeParams);
                                BaseActivity.loadResizedImage(iv_img, badgeImage, (int) ((BaseActivity.dp2px(context, 15)) * pic_size / badgeHeight), BaseActivity.dp2px(context, 15));
                            } else {
                                iv_img.setVisibility(View.GONE);
                            }
                        } else {
                            iv_img.setVisibility(View.GONE);
                        }
                    }

                    //设置标题
                    final TextView finalTv_title = tv_title;
                    // Builds the title on MyApplication.executor: each prefix label contributes a
                    // run of characters twice its length plus a space, then comes the title, then
                    // an optional suffix run. Each run is then covered by an ImageSpan of the
                    // label's image.
                    Runnable getTitleTypeCB = new Runnable() {
                        @Override
                        public void run() {
                            List<ImageLengthBean> typeLableObjs = item.getTypeLableObjs();
                            String title_front = "";
                            final SpannableString[] spannableString = new SpannableString[1];
                            if (!(typeLableObjs == null || typeLableObjs.size() <= 0 || typeLableObjs.get(0) == null)) {
                                for (int j = 0; j < typeLableObjs.size(); j++) {
                                    // E.g. label lengths 2 and 1 give "1111 11 "; getLength()*2
                                    // must stay within the literal's length or substring throws.
                                    title_front = title_front + "111111111111111111111111111111111111111111111111111111111111111111".substring(0, typeLableObjs.get(j).getLength() * 2) + " ";
                                }
                            }
                            spannableString[0] = new SpannableString(title_front + item.getTitle());
                            if (item.getSuffixLableObj() != null) {
                                spannableString[0] = new SpannableString(title_front + item.getTitle() + "111111111111111111111111111111111111111111111111111111111111111111".substring(0, item.getSuffixLableObj().getLength() * 2));
                            }
                            // index walks the prefix runs: with lengths 2 and 1 the spans cover 0
                            // to 4 and 5 to 7, leaving index at 8; it advances only when a
                            // drawable loaded.
                            int index = 0;
                            if (typeLableObjs != null && typeLableObjs.size() > 0 && typeLableObjs.get(0) != null) {
                                for (int j = 0; j < typeLableObjs.size(); j++) {
                                    Drawable drawable = ImageUtils.loadScaledDrawable(typeLableObjs.get(j).getImage(), typeLableObjs.get(j).getLength(), 1);
                                    if (drawable != null) {
                                        // Each label image is 14dp tall and 14dp wide per length
                                        // unit, e.g. length 2 gives 28dp by 14dp.
                                        drawable.setBounds(0, 0, BaseActivity.dp2px(context, typeLableObjs.get(j).getLength() * 14), BaseActivity.dp2px(context, 14));
                                        spannableString[0].setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), index, index + typeLableObjs.get(j).getLength() * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        index = index + typeLableObjs.get(j).getLength() * 2 + 1;
                                    }
                                }
                            }
                            if (item.getSuffixLableObj() != null) {
                                Drawable drawable = ImageUtils.loadScaledDrawable(item.getSuffixLableObj().getImage(), item.getSuffixLableObj().getLength(), 1);
                                if (drawable != null) {
                                    drawable.setBounds(0, 0, BaseActivity.dp2px(context, item.getSuffixLableObj().getLength() * 14), BaseActivity.dp2px(context, 14));
                                    int indexNew = item.getTitle().trim().length() + index;
                                    // lastIndexOf finds the appended suffix run at the end, even
                                    // if the title itself contains the same characters.
                                    int suffixIndex = (title_front + item.getTitle() + "111111111111111111111111111111111111111111111111111111111111111111".substring(0, item.getSuffixLableObj().getLength() * 2)).lastIndexOf("111111111111111111111111111111111111111111111111111111111111111111".substring(0, item.getSuffixLableObj().getLength() * 2));
                                    spannableString[0].setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), suffixIndex, suffixIndex + item.getSuffixLableObj().getLength() * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                }
                            }
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalTv_title.setText(spannableString[0]);
                                }
                            });
                        }
                    };
                    MyApplication.executor.execute(getTitleTypeCB);
                    if (StringUtils.isEmpty(item.getContent())) {
                        tv_desr.setVisibility(View.GONE);
                    } else {
                        tv_desr.setVisibility(View.VISIBLE);
                        final TextView finalTv_desr = tv_desr;
                        // The listener is registered before setText so the next layout triggers
                        // it, and it removes itself first so its own truncating setText does not
                        // run it again.
                        tv_desr.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                finalTv_desr.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                if (finalTv_desr.getLineCount() > 3) {
                                    // Text over three lines is cut at the end of the third line
                                    // minus three characters, and "......" is appended, e.g. if
                                    // line three ends at 120 the first 117 characters are kept.
                                    int lineEndIndex = finalTv_desr.getLayout().getLineEnd(2);
                                    CharSequence charSequence = finalTv_desr.getText().subSequence(0, lineEndIndex - 3);
                                    charSequence = charSequence + "......";
                                    finalTv_desr.setText(charSequence);
                                }
                            }
                        });
                        BaseActivity.setTextSafe(tv_desr, item.getContent());
                        // Links are added to the full text right after it is set.
                        ImageUtils.linkifyUrls(context, tv_desr);
                    }
                    // Grid width is the screen minus 50dp, e.g. 1080 px at density 3 gives 930;
                    // each cell is a third of that (310), and the grid gets 20dp more (990).
                    int screenWidth = MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 50);
                    List<String> imagesArrays = item.getImagesArrays();
                    if (imagesArrays == null || imagesArrays.isEmpty()) {
                        show_layout.setVisibility(View.GONE);
                    } else {
                        show_layout.setVisibility(View.VISIBLE);

                        List<String> arrays = new ArrayList<>();
                        // At most three images are shown, but ShowImageAdapter also receives the
                        // full count, e.g. 7.
                        if (imagesArrays.size() > 3) {
                            arrays.add(imagesArrays.get(0));
                            arrays.add(imagesArrays.get(1));
                            arrays.add(imagesArrays.get(2));
                        } else {
                            arrays = imagesArrays;
                        }
                        int ivHeight = screenWidth / 3;
                        int show_width = screenWidth + BaseActivity.dp2px(context, 20);
                        final RelativeLayout.LayoutParams showParam = (RelativeLayout.LayoutParams) show_layout.getLayoutParams();
                        showParam.width = show_width;
                        showParam.height = ivHeight;
                        show_layout.setLayoutParams(showParam);
                        ShowImageAdapter showImageAdapter = new ShowImageAdapter(context, ivHeight, "list", imagesArrays.size());
                        //设置图片
                        showImageAdapter.setImages(arrays);
                        show_layout.setAdapter(showImageAdapter);
                        showImageAdapter.notifyDataSetChanged();
                    }
                    // The vote block is filled only for entries whose type is "vote"; otherwise
                    // ll_toupiao keeps its layout visibility.
                    if ("vote".equals(item.getType())) {
                        ll_toupiao.setVisibility(View.VISIBLE);
                        List<CommunityVoteProject> voteProjects = item.getVoteProject();
                        ll_toupiao.removeAllViews();
                        if (voteProjects != null && voteProjects.size() > 0 && voteProjects.get(0) != null) {

                            // pro_max is the total votes over all options and is the base for each
                            // percentage.
                            int pro_max = 0;
                            for (CommunityVoteProject bean1 : voteProjects) {
                                pro_max += bean1.getVoteAmount();
                            }

                            //计算占比
                            BigDecimal b = null;
                            for (int j = 0; j < voteProjects.size(); j++) {
                                final CommunityVoteProject project = voteProjects.get(j);
                                final int[] bottomResult = new int[1];
                                // One row per option, added to ll_toupiao in option order.
                                View voteView = inflater.inflate(R.layout.item_communitypostvotelist, null);

                                ProgressBar pro_deep = (ProgressBar) voteView.findViewById(R.id.pro_deep);
                                TextView tv_progress = (TextView) voteView.findViewById(R.id.tv_progress);
                                TextView tv_progressnumber = (TextView) voteView.findViewById(R.id.tv_progressnumber);
                                tv_progress.setText(project.getName());
                                if (StringUtils.isEmpty("" + item.getChooseProjectId())) {
                                    // In this branch the option becomes a tappable button that
                                    // sends message 10015, with the entry in obj, the outer
                                    // position in arg1 and the option index in arg2.
                                    tv_progress.setBackgroundColor(ContextCompat.getColor(context, R.color.event_message_play_btn));
                                    final int finalJ = j;
                                    final Integer finalI1 = position;
                                    tv_progress.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            Message msg = handler.obtainMessage(10015);
                                            msg.obj = item;
                                            msg.arg1 = finalI1;
                                            msg.arg2 = finalJ;
                                            msg.sendToTarget();
                                        }
                                    });


                                } else {
                                    tv_progress.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                                    // Share of the total rounded half up, e.g. 3 of 4 votes gives
                                    // 75 and 1 of 3 gives 33.
                                    b = new BigDecimal("" + (((project.getVoteAmount()) / (float) pro_max) * 100));
                                    bottomResult[0] = Integer.parseInt("" + b.setScale(0, BigDecimal.ROUND_HALF_UP));
                                    if (item.getChooseProjectId() != null) {
                                        //用户已经投票
                                        if (item.getChooseProjectId().intValue() == project.getId().intValue()) {
                                            //如果相等
                                            pro_deep.setSecondaryProgress(bottomResult[0]);
                                        } else {
                                            pro_deep.setProgress(bottomResult[0]);
                                        }
                                    } else {
                                        // With no chosen project id, every option shows its share
                                        // on the primary progress.
                                        pro_deep.setProgress(bottomResult[0]);
                                    }

                                    tv_progressnumber.setText((bottomResult[0]) + "%");
                                }
                                //添加
                                ll_toupiao.addView(voteView);
                            }

                        } else {
                            ll_toupiao.setVisibility(View.GONE);
                        }
                    }
                    // Time, reply, like and view counts are filled for every forum entry, whatever
                    // its type.
                    BaseActivity.setTextSafe(tv_time, item.getShowTime());
                    BaseActivity.setTextSafe(tv_commentcount, item.getReplyCountAmount() + "");
                    BaseActivity.setTextSafe(tv_zan, item.getUpAmount() + "");
                    BaseActivity.setTextSafe(tv_shoucang, item.getScannerAmount() + "");
                    // A non-empty up/down action means the user already liked: the count turns
                    // pink, and no like listener is attached.
                    if (!StringUtils.isEmpty(item.getUpDownAction())) {
                        //已点赞
                        tv_zan.setTextColor(Color.parseColor("#FC7B99"));
                        iv_zan.setImageResource(R.drawable.post_zan_yes);
                    } else {
                        ll_zan.setClickable(true);
                        tv_zan.setTextColor(Color.parseColor("#999999"));
                        iv_zan.setImageResource(R.drawable.post_zan_no);

                        // tempCount is captured at bind time; a tap shows tempCount + 1, e.g. 5
                        // becomes 6, and writes it back to the entry.
                        int tempCount = item.getUpAmount() != null ? item.getUpAmount() : 0;
                        // The inner index, so the updated entry is written back into itemDatas at
                        // the same slot.
                        final int count = i;
                        ll_zan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Local changes happen only when logged in, but message 10001 with
                                // the entry is sent on every tap, so the handler also sees taps
                                // from logged-out users.
                                if(MyApplication.prefs.getBoolean("isLogin",false)) {
                                    iv_zan.setImageResource(R.drawable.post_zan_yes);
                                    animateView(iv_zan);
                                    if (!StringUtils.isEmpty("" + tempCount)) {
                                        tv_zan.setText("" + Integer.parseInt("" + (tempCount + 1)));
                                    } else {
                                        tv_zan.setText("1");
                                    }
                                    tv_zan.setTextColor(Color.parseColor("#FC7B99"));
                                    // Stops further taps on this view, so the local count rises at
                                    // most once per bind.
                                    ll_zan.setClickable(false);
                                    item.setUpAmount(tempCount + 1);
                                    item.setUpDownAction("up");
                                    itemDatas.set(count, item);
                                }
                                Message msg = handler.obtainMessage(10001);
                                msg.obj = item;
                                msg.sendToTarget();
                            }
                        });
                    }
                    ll_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // forum2post opens post details and forum2question opens question
                            // details, both with the entry id.
                            if(bean.getType().equals("forum2post")) {
                                Intent intent = new Intent(context, CommunityPostDetailsActivity.class);
                                intent.putExtra("id", item.getId());
                                context.startActivity(intent);
                            }else{
                                Intent intent = new Intent(context, CommunityQuestionDetailsActivity.class);
                                intent.putExtra("id", item.getId());
                                context.startActivity(intent);
                            }
                        }
                    });
                    break;
                default:
                    // Unknown outer types add nothing for any entry, so such a row shows only its
                    // heading and count.
                    convertView = null;
                    continue;
            }
            // Reached only through break, and every branch that breaks has set convertView.
            holder.ll_list.addView(convertView);

        }
        // A "more" tap sends message 10006 with the row position boxed as the message object.
        final Integer position0 = position;
        holder.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Message msg = handler.obtainMessage(10006);
                msg.obj = position0;
                msg.sendToTarget();
            }
        });
    }
    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Host callbacks from consulting entries: onItemClick for a tap on the whole entry, with its
     * outer position; onInnerViewClick for a tap on the like area, with the tapped view.
     */
    public interface ItemActionListener {
        void onItemClick(int position, SearchResultInner item);

        void onInnerViewClick(SearchResultInner item, View view);
    }
}
