/*
 * Builds the rows of a RecyclerView that lists one category of search results, picked by the type
 * string given at construction. Position 0 is always a header with a category label and the total
 * count, and every later position p shows items.get(p - 1), so the item count is the list size
 * plus one. getItemViewType picks the header, a consulting banner row or an ordinary row.
 * onCreateViewHolder inflates the layout for that type, ItemViewHolder looks up only that layout's
 * views, and bindItem fills them. Row clicks open detail screens directly, send Messages to the
 * supplied Handler, or go to the OnItemClickListener set through setOnItemClickListener.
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
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.view.StyleButton;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchResultMoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the Messages built in the post rows' click handlers: what 10015 for a vote choice
     * and what 10001 for a like, each carrying the item as obj.
     */
    Handler handler;
    /**
     * Result category, matched as a string in every switch here. It chooses the layout, the header
     * label, the views the holder looks up and the binding branch. It must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    String type;
    private LayoutInflater inflater;
    private Context context;
    private List<SearchResultInner> items;
    /**
     * Shown only in the header text and independent of items.size(), so the header can report a
     * server-side total larger than the loaded page.
     */
    private int totalCount;

    /**
     * Context is cast to Activity in the nurse login redirect and in the post title's
     * runOnUiThread call, so for those types it must be an Activity.
     */
    public SearchResultMoreListAdapter(Handler handler, Context context, String type, int totalCount) {
        this.context=context;
        this.handler=handler;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.totalCount = totalCount;
    }

    /**
     * A null list is ignored and the previous one kept, so items is never null. The list is stored
     * by reference and not copied: the like handler later writes back into it with items.set. No
     * notify call is made here, so the caller must notify the adapter itself.
     */
    public void setItems(List<SearchResultInner> items) {
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Only the header is inflated against parent with attachToRoot false, so its root layout_*
        // attributes are resolved against the RecyclerView.
        if (viewType == 2) {
            view = this.inflater.inflate(R.layout.item_searchresultmorelist, parent, false);
            return new RecyclerHeaderViewHolder(view);
        } else if (viewType == 1 || viewType == 3) {
            // Result rows are inflated with a null root, so LayoutInflater drops the layout_*
            // attributes of each layout's root element and the RecyclerView supplies default
            // layout params.
            switch (type) {
                case "taocan":
                    view = this.inflater.inflate(R.layout.item_shoppingstoreserver,null);
                    break;
                case "store":
                    view = this.inflater.inflate(R.layout.item_shoppingshoplist,null);
                    break;
                case "storeExample":
                    view = this.inflater.inflate(R.layout.item_searchinneranli,null);
                    break;
                case "goods":
                    view = this.inflater.inflate(R.layout.item_searchinnergoods,null);
                    break;
                case "nurseJob":
                    view = this.inflater.inflate(R.layout.item_searchinnerhulishi,null);
                    break;
                case "forum2post":
                case "forum2question":
                    view = this.inflater.inflate(R.layout.item_communitypost,null);
                    break;
                case "consulting":
                    view = null;
                    // The holder's template is derived from viewType alone: 3 becomes "banner" and
                    // anything else "article". The inner switch therefore only ever sees those two
                    // values. For example, an item whose templateType is "activate" gets viewType
                    // 3, then "banner", then item_home_banners, and "imagesArticle" gets viewType
                    // 1 and the article layout.
                    String templateType = viewType == 3 ? "banner" : "article";
                    switch (templateType) {
                        case "article":
                        case "imagesArticle":
                        case "bigImageArticle":
                            view = this.inflater.inflate(R.layout.item_home_image_article, null);
                            break;
                        case "banner":
                        case "activate":
                            view = this.inflater.inflate(R.layout.item_home_banners, null);
                            break;
                    }
                    // The derived template, not the item's own templateType, is passed on so
                    // ItemViewHolder looks up either the article views or the banner image.
                    holder=new ItemViewHolder(view, templateType);
                    return holder;
                default:
                    // Any unmatched type leaves view null.
                    view = null;
                    break;
            }
            // Non-consulting holders get a null template; ItemViewHolder reads that argument only
            // in its consulting branch.
            holder = new ItemViewHolder(view, null);
            return holder;
        } else {
            // Only reached if getItemViewType returns something other than 1, 2 or 3.
            throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unmatched types keep whatever label the layout holds, but the count line is always
        // rewritten. For example, totalCount 25 gives "共25条".
        if (holder instanceof RecyclerHeaderViewHolder) {
            switch (type) {
                case "taocan":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("产品列表");
                    break;
                case "store":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("店铺列表");
                    break;
                case "storeExample":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("案例列表");
                    break;
                case "goods":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("商品列表");
                    break;
                case "nurseJob":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("护理师列表");
                    break;
                case "forum2post":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("帖子列表");
                    break;
                case "forum2question":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("帖子列表");
                    break;
                case "consulting":
                    ((RecyclerHeaderViewHolder) holder).tv_inname.setText("推荐列表");
                    break;
            }
            ((RecyclerHeaderViewHolder) holder).tv_count.setText("共" + totalCount + "条");
        } else {
            // Every non-header holder is an ItemViewHolder, because onCreateViewHolder creates
            // only these two classes.
            bindItem((ItemViewHolder) holder, position);
        }
    }

    /**
     * Fills one result row for the current type. The position is the adapter position, so the item
     * is read at position - 1 to skip the header: position 1 shows items.get(0). Each branch
     * touches only the holder fields that ItemViewHolder filled for that type, because the others
     * stay null.
     */
    private void bindItem(ItemViewHolder holder, int position) {
        final SearchResultInner item = items.get(position - 1);
        // Side of the square thumbnail used by the shop-style branches: a quarter of the screen
        // width, e.g. 1080 px wide gives 270 px.
        Integer size= MyApplication.getScreenWidth()/4;
        switch (type) {
            case "taocan":{
                // Fresh params carry no margins or layout rules from the XML, only the size by
                // size dimensions. The image's parent must accept RelativeLayout params.
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(size, size);
                holder.goodsImage.setLayoutParams(relativeLayout);
                BaseActivity.loadResizedImage(holder.goodsImage,item.getLogo(),size,size);
                BaseActivity.setTextSafe(holder.name,item.getName());
                BaseActivity.setTextSafe(holder.sales,item.getSimpleDescription());
                BaseActivity.setTextSafe(holder.price,"￥" + item.getShowPrice());
                BaseActivity.setTextSafe(holder.oldPrice,"￥"+item.getShowMarketPrice());
                // Paint.setFlags replaces the whole flag set rather than adding to it, leaving the
                // strike-through flag as the only one on the old price.
                holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                BaseActivity.setTextSafe(holder.viewCount,item.getScannerAmount()+"人浏览");
                List<String> lableStr = item.getLableStr();
                // Recycled holders still hold the previous item's tags, so the container is
                // emptied before refilling; without this, tags pile up on each rebind.
                holder.tagContainer.removeAllViews();
                // No tags are drawn when the list is null, empty, or its first entry is null.
                if (lableStr != null && lableStr.size() > 0 && lableStr.get(0) != null) {
                    for (int i = 0; i < lableStr.size(); i++) {
                        // Each label gets its own inflated button layout, with the corner radius
                        // set to 8 in code.
                        View tagLayout = inflater.inflate(R.layout.item_buttonm, null, false);
                        StyleButton tag = (StyleButton) tagLayout.findViewById(R.id.btn_biaoqian);
                        tag.setRadius(8);
                        tag.setText(lableStr.get(i));
                        holder.tagContainer.addView(tagLayout);
                    }
                }
                // The listener is replaced on every bind and captures this item, so a recycled row
                // opens the item it now shows and not an earlier one.
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Hands the click to the GrowingIO tracking agent first; every click
                        // handler in this class starts with this same call.
                        VdsAgent.onClick(this, v);
                        OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                    }
                });
            }
            break;
            case "store":{
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(size, size);
                holder.goodsImage.setLayoutParams(relativeLayout);
                BaseActivity.loadResizedImage(holder.goodsImage,item.getLogo(),size,size);
                BaseActivity.setTextSafe(holder.name,item.getName());
                // The store layout reuses the sales view for the monthly trade count and shows the
                // count of package kinds in quantity.
                BaseActivity.setTextSafe(holder.sales,"月交易量:" + item.getMotherSellCount());
                BaseActivity.setTextSafe(holder.quantity,"套餐数量:" + item.getAllGoodKinds());
                BaseActivity.setTextSafe(holder.location,item.getAddressStr());
                BaseActivity.setTextSafe(holder.distance,item.getDistance());
                List<String> lableStr = item.getLableStr();
                holder.tagContainer.removeAllViews();
                if (lableStr != null && lableStr.size() > 0 && lableStr.get(0) != null) {
                    for (int i = 0; i < lableStr.size(); i++) {
                        View tagLayout = inflater.inflate(R.layout.item_buttonm, null, false);
                        StyleButton tag = (StyleButton) tagLayout.findViewById(R.id.btn_biaoqian);
                        tag.setRadius(8);
                        tag.setText(lableStr.get(i));
                        holder.tagContainer.addView(tagLayout);
                    }
                }
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        OptimizingStoreDetailsActivity.launch(item.getId());
                    }
                });
            }
            break;
            case "storeExample":{
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(size, size);
                holder.goodsImage.setLayoutParams(relativeLayout);
                BaseActivity.loadResizedImage(holder.goodsImage,item.getLogo(),size,size);
                BaseActivity.setTextSafe(holder.name,item.getName());
                BaseActivity.setTextSafe(holder.sales,item.getSimpleDescription());
                // For storeExample the holder's price field is bound to tv_yuanjia, and here it
                // carries the store name, not a price.
                BaseActivity.setTextSafe(holder.price,item.getStoreName());
                BaseActivity.setTextSafe(holder.viewCount,item.getScannerAmount() + "人浏览");
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        OptimizingExampleDetailActivity.start(item.getId(),item.getName());
                    }
                });
            }
            break;
            case "goods":{
                // Goods and nurse rows use the iv_img, tv_name and price ids, which ItemViewHolder
                // maps to the same fields as the shop layouts.
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(size, size);
                holder.goodsImage.setLayoutParams(relativeLayout);
                BaseActivity.loadResizedImage(holder.goodsImage,item.getLogo(),size,size);
                BaseActivity.setTextSafe(holder.name,item.getName());
                BaseActivity.setTextSafe(holder.price,"￥" + item.getShowPrice());
                BaseActivity.setTextSafe(holder.oldPrice,"￥"+item.getShowMarketPrice());
                holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                    }
                });
            }
            break;
            case "nurseJob":{
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(size, size);
                holder.goodsImage.setLayoutParams(relativeLayout);
                BaseActivity.loadResizedImage(holder.goodsImage,item.getLogo(),size,size);
                BaseActivity.setTextSafe(holder.name,item.getName());
                BaseActivity.setTextSafe(holder.desc,item.getSimpleDescription());
                BaseActivity.setTextSafe(holder.price,"￥" + item.getShowPrice());
                BaseActivity.setTextSafe(holder.oldPrice,"￥"+item.getShowMarketPrice());
                holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Login state comes from the "isLogin" preference, read as false when
                        // absent. Logged-out users are sent to LoginActivity, and the context must
                        // be an Activity for that cast.
                        if (MyApplication.prefs.getBoolean("isLogin", false)) {
                            NurseDetail1Activity.launch(item.getNurseId(),item.getJob(),"", "",  "", "");
                        } else {
                            UiUtils.openActivity((Activity) context, LoginActivity.class);
                        }
                    }
                });
            }
            break;
            // Posts and questions share one layout and one binding; only the detail screen opened
            // from the content area differs between them.
            case "forum2post":
            case "forum2question":{
                // The community post layout is reused in a search context, so the time, delete and
                // reply areas are hidden and a "来自" line with the block name is shown instead.
                holder.timeLayout.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.replyLayout.setVisibility(View.GONE);
                holder.replyOuterLayout.setVisibility(View.GONE);
                holder.fromText.setVisibility(View.VISIBLE);
                holder.postFrom.setVisibility(View.VISIBLE);
                BaseActivity.setTextSafe(holder.fromText,"来自");
                BaseActivity.setTextSafe(holder.postFrom,item.getBlockFrom());
                // The avatar is requested at 60 dp square, converted to pixels for the current
                // screen density.
                BaseActivity.loadResizedImage(holder.avatar,item.getUserImage(),BaseActivity.dp2px(this.context,60),BaseActivity.dp2px(this.context,60));
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent personalIntent = new Intent(context, CommunityPersonalActivity.class);
                        personalIntent.putExtra("id", item.getUserId());
                        context.startActivity(personalIntent);
                    }
                });
                BaseActivity.setTextSafe(holder.nickname,item.getUserNickname());
                // Two badge modes are used. Without nurse jobs, the month-info status and
                // user-level icon are shown. With nurse jobs, both are hidden and a job-title
                // image is shown instead. Each of picture, status and gradeIcon gets a visibility
                // in every path, so a recycled row never keeps the previous item's badges.
                if(StringUtils.isEmpty(item.getNurseJobs())){
                    holder.picture.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(item.getMonthInfo())) {
                        holder.status.setVisibility(View.GONE);
                    } else {
                        holder.status.setVisibility(View.VISIBLE);
                        BaseActivity.setTextSafe(holder.status, item.getMonthInfo());
                    }
                    if(item.getUserLevel()!=null){
                        holder.gradeIcon.setVisibility(View.VISIBLE);
                        holder.gradeIcon.setImageResource(ImageUtils.getRoleIcon(item.getUserLevel()));
                    }else{
                        holder.gradeIcon.setVisibility(View.GONE);
                    }
                }else{
                    holder.gradeIcon.setVisibility(View.GONE);
                    holder.status.setVisibility(View.GONE);
                    if(StringUtils.isEmpty(item.getNurseJobTitles())){
                        holder.picture.setVisibility(View.GONE);
                    }else{
                        String s_imageName = "";
                        String s_image = "";
                        Double s_width = 0.0, s_height = 0.0;
                        // Only the first title is used: "A,B" gives "A", and a title without a
                        // comma is used whole.
                        if(item.getNurseJobTitles().contains(",")){
                            s_imageName = item.getNurseJobTitles().substring(0,item.getNurseJobTitles().indexOf(","));
                        }else{
                            s_imageName = item.getNurseJobTitles();
                        }
                        // A linear scan of the shared image size table with no break, so when
                        // several entries share the name, the last match's image and size win.
                        for (int k = 0; k < MyApplication.imageSizes.size(); k++) {
                            ImageWidthHeight imageWidthHeight = MyApplication.imageSizes.get(k);

                            if (imageWidthHeight.getName().equals(s_imageName)) {
                                s_image = imageWidthHeight.getImage();
                                s_width = imageWidthHeight.getWidth();
                                s_height = imageWidthHeight.getHeight();
                            }
                        }
                        // When no entry matched, s_image stays empty and the picture is hidden.
                        if(!StringUtils.isEmpty(s_image)){
                            holder.picture.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams)holder.picture.getLayoutParams();
                            linearLayout.height=BaseActivity.dp2px(context,15);
                            // The height is fixed at 15 dp and the width keeps the entry's aspect
                            // ratio. For example, at density 3 with width 2.0 and height 1.0, the
                            // height is 45 px and the width 90 px. The same size is passed to the
                            // image loader.
                            linearLayout.width=(int)(BaseActivity.dp2px(context,15)*s_width/s_height);
                            holder.picture.setLayoutParams(linearLayout);
                            BaseActivity.loadResizedImage(holder.picture, s_image, (int) (BaseActivity.dp2px(context, 15) * s_width / s_height), BaseActivity.dp2px(context, 15));
                        }else{
                            holder.picture.setVisibility(View.GONE);
                        }
                    }

                    }

                // The spannable title is built on MyApplication.executor and only the final
                // setText is posted back to the UI thread, since views may be changed only there.
                // The runnable captures holder and item as they were at bind time.
                Runnable r=new Runnable() {
                    @Override
                    public void run() {
                        String typeLableImgStr = "";
                        //标签处理
                        final List<ImageLengthBean> typeLableObjs = item.getTypeLableObjs();
                        if (typeLableObjs != null && typeLableObjs.size() > 0 && typeLableObjs.get(0) != null) {
                            for (int i = 0; i < typeLableObjs.size(); i++) {
                                // Each label reserves a run of 'l' placeholders of length
                                // getLength() * 2, followed by a space. For lengths 2 and 1 the
                                // prefix is "llll ll ". getLength() * 2 must not exceed the
                                // literal run's length, or substring throws
                                // StringIndexOutOfBoundsException.
                                typeLableImgStr = typeLableImgStr + ("lllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllll").substring(0, typeLableObjs.get(i).getLength() * 2) + " ";
                            }
                        }
                        // The title follows the label placeholders. The suffix placeholder is
                        // appended with no space, so it always ends the string.
                        String backTypeStr = typeLableImgStr + item.getTitle();
                        if (item.getSuffixLableObj() != null) {
                            backTypeStr += ("lllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllll").substring(0, item.getSuffixLableObj().getLength() * 2);
                        }

                        final SpannableString spannableString = new SpannableString(backTypeStr);
                        // n is the start offset of the next label's placeholder, and each drawn
                        // label advances it by getLength() * 2 + 1 to skip its run and the
                        // following space. Lengths 2 and 1 give spans [0,4) and [5,7), leaving n
                        // at 8, where the title starts.
                        int n = 0;
                        if (typeLableObjs != null && typeLableObjs.size() > 0 && typeLableObjs.get(0) != null) {
                            for (int i = 0; i < typeLableObjs.size(); i++) {
                                Drawable drawable = ImageUtils.loadScaledDrawable(typeLableObjs.get(i).getImage(), typeLableObjs.get(i).getLength(), 1);
                                if (drawable != null) {
                                    // Each label is drawn 14 dp tall and 14 dp wide per length
                                    // unit, so a length-2 label is 28 by 14 dp and covers 4
                                    // placeholder characters.
                                    drawable.setBounds(0, 0, BaseActivity.dp2px(SearchResultMoreListAdapter.this.context, typeLableObjs.get(i).getLength() * 14), BaseActivity.dp2px(SearchResultMoreListAdapter.this.context, 14.0f));
                                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                                    spannableString.setSpan(span, n, n + typeLableObjs.get(i).getLength() * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    n = n + typeLableObjs.get(i).getLength() * 2 + 1;
                                }
                            }
                        }

                        if (item.getSuffixLableObj() != null) {
                            Drawable drawable = ImageUtils.loadScaledDrawable(item.getSuffixLableObj().getImage(), item.getSuffixLableObj().getLength(), 1);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, BaseActivity.dp2px(context, item.getSuffixLableObj().getLength() * 14), BaseActivity.dp2px(context, 14.0f));
                                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                                int subTypeIndex = n + String.valueOf(item.getTitle()).trim().length();
                                // The suffix placeholder sits at the very end, so lastIndexOf
                                // finds it at backTypeStr.length() - getLength() * 2. The span
                                // replaces exactly those characters with the suffix image.
                                subTypeIndex = backTypeStr.lastIndexOf(("lllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllllll").substring(0, item.getSuffixLableObj().getLength() * 2));
                                spannableString.setSpan(span, subTypeIndex, subTypeIndex + item.getSuffixLableObj().getLength() * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        }
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.title.setText(spannableString);
                            }
                        });
                    }
                };
                MyApplication.executor.execute(r);
                BaseActivity.setTextSafe(holder.summary,item.getContent());
                // The width left for post images is the screen width minus 50 dp. The grid is 20
                // dp wider than that and one third of it tall. For example, 1080 px at density 3
                // gives 930, a grid of 990 by 310 px, and cells sized 310.
                int imageWidth = MyApplication.getScreenWidth() - BaseActivity.dp2px(this.context, 50);

                List<String> imagesArr = item.getImagesArrays();
                if (imagesArr != null && !imagesArr.isEmpty()) {
                    holder.imageGrid.setVisibility(View.VISIBLE);
                    List<String> imageShowList = new ArrayList<>();
                    // At most the first three images are shown, but the full count
                    // imagesArr.size() is still passed to ShowImageAdapter. Lists of three or
                    // fewer are passed through as they are.
                    if (imagesArr.size() > 3) {
                        imageShowList.add(imagesArr.get(0));
                        imageShowList.add(imagesArr.get(1));
                        imageShowList.add(imagesArr.get(2));
                    } else {
                        imageShowList = imagesArr;
                    }


                    android.widget.RelativeLayout.LayoutParams llp = (android.widget.RelativeLayout.LayoutParams) holder.imageGrid.getLayoutParams();
                    llp.width = imageWidth + BaseActivity.dp2px(this.context, 20);
                    llp.height = imageWidth / 3;
                    holder.imageGrid.setLayoutParams(llp);
                    // A new grid adapter is made on each bind, so images from a recycled row do
                    // not carry over.
                    ShowImageAdapter mAdapter = new ShowImageAdapter(this.context, imageWidth / 3, "list", imagesArr.size());
                    mAdapter.setImages(imageShowList);
                    holder.imageGrid.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    holder.imageGrid.setVisibility(View.GONE);
                }
                if ("vote".equals(item.getType())) {
                    holder.voteLayout.setVisibility(View.VISIBLE);

                    List<CommunityVoteProject> voteProjects = item.getVoteProject();
                    // Vote options are rebuilt from scratch on each bind, so old option views from
                    // a recycled row are cleared first.
                    holder.voteLayout.removeAllViews();

                    if (voteProjects != null && voteProjects.size() > 0 && voteProjects.get(0) != null) {
                        //总票数
                        int totalNumber = 0;
                        for (CommunityVoteProject project : voteProjects) {
                            totalNumber = project.getVoteAmount() + totalNumber;
                        }
                        for (int f = 0; f < voteProjects.size(); f++) {
                            final CommunityVoteProject project = voteProjects.get(f);
                            // Effectively-final copy of the loop index, so the listener can send
                            // which option was tapped.
                            final int k = f;
                            View voteViews = inflater.inflate(R.layout.item_communitypostvotelist, null);
                            ProgressBar progress = (ProgressBar) voteViews.findViewById(R.id.pro_deep);
                            TextView voteUser = (TextView) voteViews.findViewById(R.id.tv_progress);
                            TextView votePercent = (TextView) voteViews.findViewById(R.id.tv_progressnumber);
                            voteUser.setText(project.getName());
                            // While StringUtils.isEmpty reports the chosen id's text empty, each
                            // option is highlighted and tappable, and the percentages stay hidden.
                            // Once a choice exists, the options lose their highlight and show
                            // their share.
                            if(StringUtils.isEmpty(item.getChooseProjectId()+"")){
                                voteUser.setBackgroundColor(ContextCompat.getColor(context,R.color.event_message_play_btn));
                                voteUser.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        // A vote tap only reports the choice. It sends message
                                        // 10015 with the item, the adapter position in arg1 and
                                        // the option index in arg2, and the Handler's owner
                                        // carries out the vote.
                                        Message pMsg = handler.obtainMessage(10015);
                                        pMsg.obj = item;
                                        pMsg.arg1 = position;
                                        pMsg.arg2=k;
                                        pMsg.sendToTarget();
                                    }
                                });
                            }else{
                                voteUser.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent));
                                int percent = project.getPercentum();
                                if(item.getChooseProjectId()!=null){
                                    // Ids are compared as ints, not as Integer references, which
                                    // would compare identity. The chosen option fills the
                                    // secondary progress and the others fill the primary one, so
                                    // the two can be styled apart.
                                    if(item.getChooseProjectId().intValue()==project.getId().intValue()){
                                        progress.setSecondaryProgress(percent);
                                    }else{
                                        progress.setProgress(percent);
                                    }
                                }else{
                                    progress.setProgress(percent);
                                }
                                votePercent.setText(percent + "%");
                            }
                            holder.voteLayout.addView(voteViews);

                        }
                    }else{
                        holder.voteLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.voteLayout.setVisibility(View.GONE);
                }
                BaseActivity.setTextSafe(holder.time, item.getShowTime());
                BaseActivity.setTextSafe(holder.commentCount, item.getReplyCountAmount() + "");
                BaseActivity.setTextSafe(holder.zanCount, item.getUpAmount() + "");
                BaseActivity.setTextSafe(holder.collectCount, item.getScannerAmount() + "");
                // An empty upDownAction means the user has not liked the post: the like area is
                // clickable, with a grey count and the empty icon. Any other value disables it and
                // shows the pink liked state. The listener is cleared in that case, so a recycled
                // row cannot like the wrong post.
                if (StringUtils.isEmpty(item.getUpDownAction())) {
                    holder.zanLayout.setClickable(true);
                    holder.zanCount.setTextColor(Color.parseColor("#999999"));
                    holder.zanIcon.setImageResource(R.drawable.post_zan_no);

                    // Final copies let the click listener reach these views after bindItem
                    // returns.
                    final TextView zanCountView = holder.zanCount;
                    final LinearLayout zanLayoutView = holder.zanLayout;
                    final ImageView zanIconView = holder.zanIcon;
                    int num = 0;
                    // A null like count counts as 0, so the optimistic increment below starts from
                    // 0.
                    if (item.getUpAmount() == null) {
                        num = 0;
                    } else {
                        num = item.getUpAmount();
                    }
                    final int upAmount = num;
                    holder.zanLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Only logged-in users get the immediate update: filled icon,
                            // animation, count + 1, pink text and a disabled area. The new count
                            // and "up" action are written to the item and back into items, so a
                            // rebind keeps the liked state.
                            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                                zanIconView.setImageResource(R.drawable.post_zan_yes);
                                playZanAnimation(zanIconView);
                                if (!StringUtils.isEmpty(upAmount + "")) {
                                    int zanpost = upAmount + 1;
                                    zanCountView.setText(Integer.parseInt(zanpost + "") + "");
                                } else {
                                    zanCountView.setText("1");
                                }
                                zanCountView.setTextColor(Color.parseColor("#FC7B99"));
                                zanLayoutView.setClickable(false);
                                item.setUpAmount(upAmount + 1);
                                item.setUpDownAction("up");
                                items.set(position - 1, item);

                            }

                            // Message 10001 is sent whether or not the user is logged in, leaving
                            // the Handler's owner to decide what to do in each case.
                            Message msg = handler.obtainMessage(10001);
                            msg.obj = item;
                            msg.sendToTarget();
                        }
                    });
                } else {
                    holder.zanLayout.setOnClickListener(null);
                    holder.zanLayout.setClickable(false);
                    holder.zanCount.setTextColor(Color.parseColor("#FC7B99"));
                    holder.zanIcon.setImageResource(R.drawable.post_zan_yes);
                }
                holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Posts open the post detail screen and every other type in this branch opens
                    // the question detail screen, each passing the item id as "id".
                    if(type.equals("forum2post")){
                        Intent personalIntent = new Intent(context, CommunityPostDetailsActivity.class);
                        personalIntent.putExtra("id", item.getId());
                        context.startActivity(personalIntent);
                    }else{
                        Intent personalIntent = new Intent(context, CommunityQuestionDetailsActivity.class);
                        personalIntent.putExtra("id", item.getId());
                        context.startActivity(personalIntent);
                    }
                    }
                });
            }
            break;
            case "consulting":
                // Here the item's own templateType is used, not the value derived from viewType in
                // onCreateViewHolder. It must be non-null, because it is switched on below.
                String templateType = item.getTemplateType();
                // Consulting rows report whole-row taps through the listener, so
                // setOnItemClickListener must be called before such a row is tapped, or the call
                // on a null listener throws.
                bindItemClick(holder, item);
                String localion = item.getInfomationLocalion();
                // Only the "roof" location shows the info strip; "notshow", any other value and
                // null hide it.
                if (localion != null) {
                    switch (localion) {
                        case "roof":
                            holder.bannerInfo.setVisibility(View.VISIBLE);
                            String infomationLocalionLocalType = item.getInfomationLocalionLocalType();
                            // The local type must be non-null whenever the location is "roof",
                            // because equals is called on it. "source" and "advertising" both set
                            // the title text and differ only in whether the icon shows.
                            if (infomationLocalionLocalType.equals("source")) {//标记
                                holder.bannerIcon.setVisibility(View.GONE);

                                //标记
                                holder.bannerTitle.setText(item.getInfomationLocalionLocalValue() == null ? "" : item.getInfomationLocalionLocalValue());
                            } else if (infomationLocalionLocalType.equals("advertising")) {//立广告
                                holder.bannerIcon.setVisibility(View.VISIBLE);
                                //立广告
                                holder.bannerTitle.setText(item.getInfomationLocalionLocalValue() == null ? "" : item.getInfomationLocalionLocalValue());
                            } else if (infomationLocalionLocalType.equals("notshow")) {//不显示
                                holder.bannerIcon.setVisibility(View.GONE);
                            } else {
                                holder.bannerIcon.setVisibility(View.GONE);
                            }

                            // Comment and like counts show only when the item enables them.
                            if (item.iseCommentsShow()) {
                                holder.commentLayout.setVisibility(View.VISIBLE);
                                holder.bannerCommentCount.setText(item.getCommentsCount() + "");
                            } else {
                                holder.commentLayout.setVisibility(View.GONE);
                            }

                            if (item.iseUpShow()) {
                                holder.bannerZanLayout.setVisibility(View.VISIBLE);
                                // Negative like counts are shown as 0.
                                holder.bannerZanNum.setText((item.getUpCount() > 0 ? item.getUpCount() : 0) + "");
                            } else {
                                holder.bannerZanLayout.setVisibility(View.GONE);
                            }
                            // The like icon reflects the user's own like whether or not the count
                            // is visible.
                            if (item.iseUserUp()) {
                                holder.bannerZanIcon.setImageResource(R.drawable.icon_zan_success);
                            } else {
                                holder.bannerZanIcon.setImageResource(R.drawable.icon_zan_normal);
                            }

                            holder.bannerZanLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Banner likes are handled entirely by the listener, with no
                                    // local state change here.
                                    listener.onZanClick(item, v);
                                }
                            });
                            break;
                        case "notshow":
                            holder.bannerInfo.setVisibility(View.GONE);
                            break;
                        default:
                            holder.bannerInfo.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    holder.bannerInfo.setVisibility(View.GONE);
                }

                switch (templateType) {
                    case "article":
                    case "imagesArticle":
                    case "bigImageArticle":
                        holder.articleTitle.setText(item.getTitle() == null ? "" : item.getTitle());
                        final String foreword = item.getMsgAbstract();
                        List<String> images = item.getImages();
                        // The first entry of the image list is preferred, then the single image
                        // field; with neither, the image view is hidden.
                        if (images != null && images.size() > 0) {
                            holder.articleImage.setVisibility(View.VISIBLE);
                            holder.articleImage.setImageURI(images.get(0));
                        } else if (item.getImage() != null) {
                            holder.articleImage.setVisibility(View.VISIBLE);
                            holder.articleImage.setImageURI(item.getImage());
                        } else {
                            holder.articleImage.setVisibility(View.GONE);
                        }

                        if (foreword != null && foreword.length() > 0) {
                            holder.abstractText.setText(foreword);
                            holder.tempText.setVisibility(View.GONE);

                            // With an image, the abstract is limited to one line and made
                            // INVISIBLE, so it keeps its space but is not drawn. Without an image,
                            // it shows up to two lines.
                            if ((images != null && images.size() > 0) || item.getImage() != null) {
                                //有图片只显示1行
                                holder.abstractText.setVisibility(View.INVISIBLE);
                                holder.abstractText.setMaxLines(1);
                            } else {
                                //无图片只显示2行
                                holder.abstractText.setMaxLines(2);
                                holder.abstractText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no abstract, the placeholder text is shown and the abstract
                            // view still keeps its space.
                            holder.tempText.setVisibility(View.VISIBLE);
                            holder.abstractText.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "banner":
                    case "activate":
                        // Banner and activate rows show only the image; their holder has no
                        // article views.
                        holder.bannerImage.setImageURI(item.getImage());
                        break;
                }
                break;

        }
    }
    //开启赞或者取消赞的动画
    public void playZanAnimation(ImageView zanIcon) {
        // The animation is loaded again on each call, so each like plays a fresh instance.
        Animation addOrDeleteAnimation = AnimationUtils.loadAnimation(context, R.anim.post_add_or_delete);
        zanIcon.startAnimation(addOrDeleteAnimation);
    }

    /**
     * 2 marks the header at position 0, 3 marks consulting banner or activate rows, and 1 marks
     * every other result row.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the data.
        if (isHeaderPosition(position)) {
            return 2;
        }
        if ("consulting".equals(type)) {
            // Consulting items are looked up at position - 1, matching bindItem's offset for the
            // header.
            String templateType = items.get(position - 1).getTemplateType();
            if ("banner".equals(templateType) || "activate".equals(templateType)) {
                return 3;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty result still shows a header row.
        return getDataSize() + 1;
    }

    public int getDataSize() {
        // items is never null here, since both the constructor and setItems keep a list. The check
        // returns 0 if that ever changes.
        return items == null ? 0 : items.size();
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * One holder class serves every result type. The constructor fills only the fields for the
     * adapter's current type and leaves the rest null, so bindItem must stay in step with it.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout timeLayout;
        SimpleDraweeView avatar;
        SimpleDraweeView picture;
        ImageView gradeIcon;
        TextView nickname;
        TextView status;
        TextView time;
        TextView deleteButton;
        TextView fromText;
        TextView postFrom;
        TextView commentCount;
        LinearLayout zanLayout;
        ImageView zanIcon;
        TextView zanCount;
        TextView collectCount;
        LinearLayout replyLayout;
        LinearLayout replyOuterLayout;
        LinearLayout bannerInfo;
        TextView bannerIcon;
        TextView bannerTitle;
        LinearLayout commentLayout;
        TextView bannerCommentCount;
        LinearLayout bannerZanLayout;
        ImageView bannerZanIcon;
        SimpleDraweeView articleImage;
        TextView abstractText;
        TextView tempText;
        SimpleDraweeView bannerImage;
        TextView bannerZanNum;

        SimpleDraweeView goodsImage;
        LinearLayout tagContainer;
        TextView name;
        TextView sales;
        TextView price;
        TextView oldPrice;
        TextView viewCount;
        RelativeLayout itemLayout;
        TextView quantity;
        TextView location;
        TextView distance;
        TextView desc;
        TextView title;
        TextView summary;
        MyGridView imageGrid;
        LinearLayout voteLayout;
        LinearLayout contentLayout;
        TextView articleTitle;


        /**
         * The outer switch uses the adapter's type through the qualified this, because the
         * parameter named type shadows it. The parameter only picks between the article and banner
         * lookups in the consulting case.
         */
        public ItemViewHolder(View view,String type) {
            super(view);
            switch (SearchResultMoreListAdapter.this.type){
                case "taocan"://产品
                    goodsImage = (SimpleDraweeView) view.findViewById(R.id.iv_goodimg);
                    name=(TextView)view.findViewById(R.id.tv_goodname);
                    sales=(TextView)view.findViewById(R.id.tv_xiaoliang);
                    price=(TextView)view.findViewById(R.id.tv_xianjia);
                    oldPrice=(TextView)view.findViewById(R.id.tv_yuanjia);
                    viewCount=(TextView)view.findViewById(R.id.tv_liulan);
                    tagContainer=(LinearLayout) view.findViewById(R.id.ll_serverbiaoqian);
                    itemLayout=(RelativeLayout) view.findViewById(R.id.rl_goods);
                    break;
                case "store"://店铺
                    itemLayout=(RelativeLayout) view.findViewById(R.id.rl_goods);
                    goodsImage = (SimpleDraweeView) view.findViewById(R.id.iv_goodimg);
                    name=(TextView)view.findViewById(R.id.tv_goodname);
                    sales=(TextView)view.findViewById(R.id.tv_xiaoliang);
                    quantity=(TextView)view.findViewById(R.id.tv_shuliang);
                    location=(TextView)view.findViewById(R.id.tv_location);
                    distance=(TextView)view.findViewById(R.id.tv_juli);
                    tagContainer=(LinearLayout) view.findViewById(R.id.ll_biaoqian);
                    break;
                case "storeExample"://案例
                    goodsImage = (SimpleDraweeView) view.findViewById(R.id.iv_goodimg);
                    name=(TextView)view.findViewById(R.id.tv_goodname);
                    sales=(TextView)view.findViewById(R.id.tv_xiaoliang);
                    // For storeExample the price field points at tv_yuanjia, which bindItem fills
                    // with the store name.
                    price=(TextView)view.findViewById(R.id.tv_yuanjia);
                    viewCount=(TextView)view.findViewById(R.id.tv_liulan);
                    itemLayout=(RelativeLayout) view.findViewById(R.id.rl_goods);
                    break;
                case "goods"://商品
                    goodsImage = (SimpleDraweeView) view.findViewById(R.id.iv_img);
                    name=(TextView)view.findViewById(R.id.tv_name);
                    price=(TextView)view.findViewById(R.id.tv_newprice);
                    oldPrice=(TextView)view.findViewById(R.id.tv_oldprice);
                    itemLayout=(RelativeLayout) view.findViewById(R.id.rl_goods);
                    break;
                case "nurseJob"://护理师
                    goodsImage = (SimpleDraweeView) view.findViewById(R.id.iv_img);
                    name=(TextView)view.findViewById(R.id.tv_name);
                    desc=(TextView)view.findViewById(R.id.tv_desa);
                    price=(TextView)view.findViewById(R.id.tv_newprice);
                    oldPrice=(TextView)view.findViewById(R.id.tv_oldprice);
                    viewCount=(TextView)view.findViewById(R.id.tv_liulan);
                    itemLayout=(RelativeLayout) view.findViewById(R.id.rl_goods);
                    break;
                case "forum2post"://帖子
                case "forum2question"://帖子
                    timeLayout = (RelativeLayout) view.findViewById(R.id.rl_time);
                    avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_header);
                    picture = (SimpleDraweeView) view.findViewById(R.id.iv_img);
                    gradeIcon = (ImageView) view.findViewById(R.id.iv_grade);
                    nickname = (TextView) view.findViewById(R.id.tv_name);
                    status = (TextView) view.findViewById(R.id.tv_status);
                    time = (TextView) view.findViewById(R.id.tv_time);
                    title = (TextView) view.findViewById(R.id.tv_title);
                    summary = (TextView) view.findViewById(R.id.tv_desr);
                    imageGrid = (MyGridView) view.findViewById(R.id.show_layout);
                    voteLayout = (LinearLayout) view.findViewById(R.id.ll_toupiao);
                    contentLayout = (LinearLayout) view.findViewById(R.id.ll_all);
                    deleteButton = (TextView) view.findViewById(R.id.tv_delete);
                    fromText = (TextView) view.findViewById(R.id.tv_from);
                    postFrom = (TextView) view.findViewById(R.id.tv_postfrom);
                    commentCount = (TextView) view.findViewById(R.id.tv_commentcount);
                    zanLayout = (LinearLayout) view.findViewById(R.id.ll_zan);
                    zanIcon = (ImageView) view.findViewById(R.id.iv_zan);
                    zanCount = (TextView) view.findViewById(R.id.tv_zan);
                    collectCount = (TextView) view.findViewById(R.id.tv_shoucang);
                    replyLayout = (LinearLayout) view.findViewById(R.id.ll_huifu);
                    replyOuterLayout = (LinearLayout) view.findViewById(R.id.ll_huifuwai);
                    break;
                case "consulting":
                    switch (type) {
                        case "article":
                        case "imagesArticle":
                        case "bigImageArticle":
                            articleImage = (SimpleDraweeView) view.findViewById(R.id.mIvHomeOneImage);
                            abstractText = (TextView) view.findViewById(R.id.mTxtHomeNewsConetnt);
                            tempText = (TextView) view.findViewById(R.id.mTxtTemp);
                            articleTitle = (TextView) view.findViewById(R.id.mTxtHomeNewsTitle);
                            break;
                        case "banner":
                        case "activate":
                            bannerImage = (SimpleDraweeView) view.findViewById(R.id.mIvBannerImage);
                            break;
                    }
                    // These info strip ids are looked up for both consulting layouts. findViewById
                    // returns null for any id a layout does not contain.
                    bannerInfo = (LinearLayout) view.findViewById(R.id.mBannerInfo);
                    bannerIcon = (TextView) view.findViewById(R.id.mTxtHomeBannerIcon);
                    bannerTitle = (TextView) view.findViewById(R.id.mTxtHomeBannerTitle2);
                    commentLayout = (LinearLayout) view.findViewById(R.id.mLlBannerComment);
                    bannerCommentCount = (TextView) view.findViewById(R.id.mTxtBannerCommentNum);
                    bannerZanLayout = (LinearLayout) view.findViewById(R.id.mRlCommentBannerZan);
                    bannerZanNum = (TextView) view.findViewById(R.id.mTxtBannerZanNum);
                    bannerZanIcon = (ImageView) view.findViewById(R.id.mIvZanHome);
                    break;
            }
        }

    }

    /**
     * Header holder whose two fields are filled by the generated Butter Knife binding when the
     * constructor calls ButterKnife.bind.
     */
    class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_inname)
        TextView tv_inname;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public RecyclerHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Sets the whole-row click for consulting items. The position is read at click time with
     * getAdapterPosition, so it counts the header and reflects moves since binding.
     */
    private void bindItemClick(final ItemViewHolder holder, final SearchResultInner bean) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The reported position includes the header, so the item index is one less.
                // RecyclerView returns NO_POSITION (-1) while the row is being removed or laid
                // out.
                listener.onItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    /**
     * Null until setOnItemClickListener is called; consulting row and banner like clicks call it
     * without a null check.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }

    /**
     * Callbacks for consulting rows: onItemClick gets the header-inclusive adapter position, and
     * onZanClick gets the item and the tapped like view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, SearchResultInner bean);

        void onZanClick(SearchResultInner item, View v);
    }

}
