/*
 * Feeds a RecyclerView with one header row followed by one image row per recommendation taken from
 * a ShoppingResult. setResult stores the result and pulls out its recommendation and module lists.
 * getItemCount and getItemViewType then put the header at position 0 and map item position p to
 * recommendation p - 1. Binding the header fills eight image-and-title slots from modules 0 to 7
 * and rebuilds a horizontal strip of tappable tiles from the result's specials. Each item row
 * loads a banner whose click opens a detail screen chosen by the recommendation's type, and the
 * header holder's click handler opens a store list for the tapped module.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.shoppingmall.ShopSpecialActivity;
import com.caldeno.mama.activity.shoppingmall.ShoppingStoreGoodsDetailActivity;
import com.caldeno.mama.activity.shoppingmall.ShoppingStoreListActivity;
import com.caldeno.mama.activity.shoppingmall.StoreExampleDetailActivity;
import com.caldeno.mama.activity.shoppingmall.StoreThemeListActivity;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.bean.ShoppingResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.ShowImageView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ShopHomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts as an empty ShoppingResult from the constructor, so the result null checks in
     * onBindViewHolder pass even before setResult. The two lists below are what actually decide
     * whether binding happens.
     */
    private ShoppingResult result;
    private Context context;
    /**
     * Backs the item rows: its size plus one is the item count, and row p reads entry p - 1. It is
     * null until setResult, and then only the header row exists.
     */
    private List<ShoppingRecommend> recommendList;
    /**
     * Edge length of the header's square images. The constructor sets screen width / 7, but each
     * header holder's constructor overwrites it with width / 12 before that holder is bound. On a
     * 1080-pixel-wide screen it goes from 154 to 90, so header images are requested at 90 × 90.
     */
    private Integer imageSize;

    /**
     * Category entries for the header, read by fixed index 0 to 7 in both bindHeader and the
     * header's onClick. The header holder reads this field directly.
     */
    List<ShoppingRecommend> modules;
    LayoutInflater inflater ;

    /**
     * The Context is used for inflating, for dp-to-pixel conversion and for starting activities
     * from click handlers.
     */
    public ShopHomeRecyclerAdapter(Context c) {
        context = c;
        imageSize = MyApplication.getScreenWidth() / 7;
        inflater = LayoutInflater.from(context);
        result = new ShoppingResult();
    }

    /**
     * Takes both lists from res in one step. It does not notify the RecyclerView, so the caller
     * has to trigger a refresh for new data to show. Passing null throws a NullPointerException at
     * res.getTuijinas().
     */
    public void setResult(ShoppingResult res) {
        result = res;
        this.recommendList = res.getTuijinas();
        modules = result.getModules();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

        // View type 1 is a recommendation row and 2 is the header, matching getItemViewType. Any
        // other value throws, so a new row type has to be added in both places.
        if (viewType == 1) {
            // Inflating with attachToRoot false lets the row use parent's layout params without
            // being added to it; the RecyclerView attaches the row itself later.
            v = inflater.inflate(R.layout.item_shophome, parent, false);
            vh = new RecyclerItemViewHolder(v);
        } else if (viewType == 2) {
            v = inflater.inflate(R.layout.shophome_header, parent, false);
            vh = new RecyclerHeaderViewHolder(v);
        } else {
            throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class decides the branch. Because getItemViewType makes only position 0 a
        // header, the item branch sees positions 1 and up.
        if (holder instanceof RecyclerHeaderViewHolder) {
            // Until setResult supplies modules, the header is left unbound and shows only its
            // layout defaults.
            if (result != null && modules != null) {
                bindHeader((RecyclerHeaderViewHolder) holder);
            }

        } else {

            if (result != null && recommendList != null) {

                RecyclerItemViewHolder itemViewHolder = (RecyclerItemViewHolder) holder;

                // Position p shows recommendation p - 1 because the header takes position 0. The
                // image is requested at screen width minus 30 dp wide and half that high. For
                // example, 1080 pixels at 3 pixels per dp gives 1080 - 90 = 990 by 495.
                BaseActivity.loadResizedImage(itemViewHolder.sdv_bac, result.getTuijinas().get(position - 1).getImage(),
                        MyApplication.getScreenWidth() - BaseActivity.dp2px(context,30.0F),
                        (MyApplication.getScreenWidth() - BaseActivity.dp2px(context,30.0F)) / 2);

                // Each bind sets a new listener, replacing the one from an earlier bind of a
                // recycled holder. The new listener captures this bind's position.
                itemViewHolder.sdv_bac.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before the app's own analytics
                        // event is sent.
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("muYingLifeVCBottomItemClickEv", "母婴生活界面点击最下面广告项");
                        // The key value is parsed before the type is looked at, so it must be a
                        // numeric string for every recommendation. A non-numeric value throws
                        // NumberFormatException here.
                        int id = Integer.parseInt(recommendList.get(position - 1).getKeyValue());
                        // The three type checks are independent ifs. A type matching none of
                        // storeExample, shoppingStore or goods sends the analytics event and opens
                        // nothing.
                        if (recommendList.get(position - 1).getType().equals("storeExample")) {
                            Intent intent = new Intent(context, StoreExampleDetailActivity.class);
                            intent.putExtra("storeExampleId", id);
                            context.startActivity(intent);
                        }

                        if (recommendList.get(position - 1).getType().equals("shoppingStore")) {
                            OptimizingStoreDetailsActivity.launch(id);
                        }

                        if (recommendList.get(position - 1).getType().equals("goods")) {
                            ShoppingStoreGoodsDetailActivity.start(id, "");
                        }
                    }
                });
            }
        }
    }

    /**
     * Requires modules to hold at least eight entries, since indexes 0 to 7 are read without a
     * size check. A null entry leaves that slot's image and title as they were, which on a
     * recycled holder means its previous content.
     */
    private void bindHeader(RecyclerHeaderViewHolder holder){

        RecyclerHeaderViewHolder headerViewHolder = holder;

        if (modules.get(0) != null) {
            ShoppingRecommend modulesItem = modules.get(0);
            // Slot i gets the image of modules.get(i) at imageSize square, plus its title. onClick
            // uses the same slot-to-index order, so the two have to change together.
            BaseActivity.loadResizedImage(headerViewHolder.iv_sheying, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_sheying, modulesItem.getTitle());
        }
        if (modules.get(1) != null) {
            ShoppingRecommend modulesItem = modules.get(1);
            BaseActivity.loadResizedImage(headerViewHolder.iv_yiyuan, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_yiyuan,modulesItem.getTitle());
        }
        if (modules.get(2) != null) {
            ShoppingRecommend modulesItem = modules.get(2);
            BaseActivity.loadResizedImage(headerViewHolder.iv_youyong, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_youyong,modulesItem.getTitle());
        }
        if (modules.get(3) != null) {
            ShoppingRecommend modulesItem = modules.get(3);
            BaseActivity.loadResizedImage(headerViewHolder.iv_zaojiao, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_zaojiao, modulesItem.getTitle());
        }
        if (modules.get(4) != null) {
            ShoppingRecommend modulesItem = modules.get(4);
            BaseActivity.loadResizedImage(headerViewHolder.iv_chanhou, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_chanhou, modulesItem.getTitle());
        }
        if (modules.get(5) != null) {
            ShoppingRecommend modulesItem = modules.get(5);
            BaseActivity.loadResizedImage(headerViewHolder.iv_yuezi, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_yuezi, modulesItem.getTitle());
        }
        if (modules.get(6) != null) {
            ShoppingRecommend modulesItem = modules.get(6);
            BaseActivity.loadResizedImage(headerViewHolder.iv_yihu, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_yihu, modulesItem.getTitle());
        }
        if (modules.get(7) != null) {
            ShoppingRecommend modulesItem = modules.get(7);
            BaseActivity.loadResizedImage(headerViewHolder.iv_muying, modulesItem.getImage(), imageSize, imageSize);
            BaseActivity.setTextSafe(headerViewHolder.tv_muying, modulesItem.getTitle());
        }
        //   专题
        final List<ShoppingRecommend> shoppingSpcials = result.getShoppingSpcials();

        // Only the first special is checked for null. When the list is null, empty or starts with
        // null, both the tile strip and its scroll container are hidden.
        if (shoppingSpcials != null && shoppingSpcials.size() > 0 && shoppingSpcials.get(0) != null) {
            headerViewHolder.ll_zhuanti.setVisibility(View.VISIBLE);
            headerViewHolder.hsvZhuanti.setVisibility(View.VISIBLE);
            // Old tiles are removed first; otherwise rebinding the header would append a second
            // copy of every tile.
            headerViewHolder.ll_zhuanti.removeAllViews();
            for (final ShoppingRecommend item : shoppingSpcials) {
                // Inflated without a parent, so the layout root's own layout attributes are not
                // applied. The image size is set explicitly below instead.
                View zhuanti_view = inflater.inflate(R.layout.item_shopitem, null);
                SimpleDraweeView sdv_bac = (SimpleDraweeView) zhuanti_view.findViewById(R.id.sdv_bac);

                // Each tile is 125 × 75 dp with 10 dp to its right. At 3 pixels per dp that is 375
                // × 225 pixels plus a 30-pixel gap, and the image is requested at the same 375 ×
                // 225.
                LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(BaseActivity.dp2px(context,125.0F), BaseActivity.dp2px(context,75.0F));
                layParams.rightMargin = BaseActivity.dp2px(context,10.0F);
                sdv_bac.setLayoutParams(layParams);
                // Each tile gets its own hierarchy with rounded corners, using the radius from
                // R.dimen.x6. It is applied before the image load starts.
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setCornersRadius(context.getResources().getDimensionPixelOffset(R.dimen.x6));
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                        .build();
                hierarchy.setRoundingParams(roundingParams);
                sdv_bac.setHierarchy(hierarchy);



                BaseActivity.loadResizedImage(sdv_bac, item.getImage(), BaseActivity.dp2px(context,125.0F), BaseActivity.dp2px(context,75.0F));

                // The listener closes over this loop's item, so each tile opens its own special.
                sdv_bac.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("muYingLifeVCZhuanTiActivitiesClickEv", "母婴生活界面点击专题活动");
                        ShopSpecialActivity.start(item);
                    }
                });

                // Added through holder rather than headerViewHolder; both refer to the same
                // object.
                holder.ll_zhuanti.addView(zhuanti_view);
            }
        } else {
            headerViewHolder.ll_zhuanti.setVisibility(View.GONE);
            headerViewHolder.hsvZhuanti.setVisibility(View.GONE);
        }

    }

    /**
     * Returns 0 before setResult, or when the result has no recommendations, which leaves the
     * header as the only row.
     */
    public int getRecommendCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 2); every other position is a recommendation row (type
        // 1).
        if (isHeaderPosition(position)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, which exists even without data. For example, three
        // recommendations give four rows.
        return getRecommendCount() + 1;
    }

     /**
      * A non-static inner class: it reads and writes the adapter's imageSize, modules and context
      * directly.
      */
     class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sheying)
        ShowImageView iv_sheying;
        @BindView(R.id.tv_sheying)
        TextView tv_sheying;
        @BindView(R.id.iv_yiyuan)
        ShowImageView iv_yiyuan;
        @BindView(R.id.tv_yiyuan)
        TextView tv_yiyuan;
        @BindView(R.id.iv_youyong)
        ShowImageView iv_youyong;
        @BindView(R.id.tv_youyong)
        TextView tv_youyong;
        @BindView(R.id.iv_zaojiao)
        ShowImageView iv_zaojiao;
        @BindView(R.id.tv_zaojiao)
        TextView tv_zaojiao;
        @BindView(R.id.iv_chanhou)
        ShowImageView iv_chanhou;
        @BindView(R.id.tv_chanhou)
        TextView tv_chanhou;
        @BindView(R.id.iv_yuezi)
        ShowImageView iv_yuezi;
        @BindView(R.id.tv_yuezi)
        TextView tv_yuezi;
        @BindView(R.id.iv_yihu)
        ShowImageView iv_yihu;
        @BindView(R.id.tv_yihu)
        TextView tv_yihu;
        @BindView(R.id.iv_muying)
        ShowImageView iv_muying;
        @BindView(R.id.tv_muying)
        TextView tv_muying;
        @BindView(R.id.ll_zhuanti)
        LinearLayout ll_zhuanti;
    @BindView(R.id.sheying)
    LinearLayout sheying;
    @BindView(R.id.yiyuan)
    LinearLayout yiyuan;
    @BindView(R.id.youyong)
    LinearLayout youyong;
    @BindView(R.id.zaojiao)
    LinearLayout zaojiao;
    @BindView(R.id.chanhou)
    LinearLayout chanhou;
    @BindView(R.id.yuezi)
    LinearLayout yuezi;
    @BindView(R.id.yihu)
    LinearLayout yihu;
    @BindView(R.id.muying)
    LinearLayout muying;
    @BindView(R.id.ll_zhuantimore)
    LinearLayout ll_zhuantimore;
    @BindView(R.id.hsvZhuanti)
    HorizontalScrollView hsvZhuanti;

        /**
         * ButterKnife.bind has to run first because it is what fills the image fields used below.
         * All eight images then share one square params object with sides of screen width / 12.
         */
        public RecyclerHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(MyApplication.getScreenWidth()/12,MyApplication.getScreenWidth()/12);
            // Overwrites the adapter-wide imageSize, which bindHeader reads afterwards.
            imageSize = layParams.width;
            iv_sheying.setLayoutParams(layParams);
            iv_yiyuan.setLayoutParams(layParams);
            iv_youyong.setLayoutParams(layParams);
            iv_zaojiao.setLayoutParams(layParams);
            iv_chanhou.setLayoutParams(layParams);
            iv_yuezi.setLayoutParams(layParams);
            iv_yihu.setLayoutParams(layParams);
            iv_muying.setLayoutParams(layParams);
        }

    /**
     * Reached through the binding class's debounced listeners on the nine containers. Each
     * category container opens ShoppingStoreListActivity only when its module exists, passing that
     * module under the extra "modules" and a page name under "type".
     */
    @OnClick({R.id.sheying, R.id.yiyuan, R.id.youyong, R.id.zaojiao, R.id.chanhou, R.id.yuezi, R.id.yihu, R.id.muying, R.id.ll_zhuantimore})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.sheying:
                // Container order matches module index: this case reads entry 0, and the following
                // cases read entries 1 to 7 in order.
                if(modules!=null&&modules.get(0)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCMuYingPhotoClickEv", "母婴生活界面点击“母婴摄影”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("modules", modules.get(0));
                    intent.putExtra("type", "motherbaby_photography_page");
                    context.startActivity(intent);
                }
                break;
            case R.id.yiyuan:
                if(modules!=null&&modules.get(1)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCFuYouHospitalClickEv", "母婴生活界面点击“母婴游泳”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("type", "motherbaby_hospital_page");
                    intent.putExtra("modules", modules.get(1));
                    context.startActivity(intent);
                }
                break;
            case R.id.youyong:
                if(modules!=null&&modules.get(2)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCMuYingYouYongClickEv", "母婴生活界面点击“母婴游泳”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("type", "motherbaby_swimming_page");
                    intent.putExtra("modules", modules.get(2));
                    context.startActivity(intent);
                }
                break;
            case R.id.zaojiao:
                if(modules!=null&&modules.get(3)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCBabyTeachClickEv", "母婴生活界面点击“幼儿早教”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("type", "baby_education_page");
                    intent.putExtra("modules", modules.get(3));
                    context.startActivity(intent);
                }
                break;
            case R.id.chanhou:
                if(modules!=null&&modules.get(4)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCChanHouRepairClickEv", "母婴生活界面点击“产后修复”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("type", "postpartum_rehabilitation_page");
                    intent.putExtra("modules", modules.get(4));
                    context.startActivity(intent);
                }
                break;
            case R.id.yuezi:
                if(modules!=null&& modules.get(5)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCYueZiHuiSuoClickEv", "母婴生活界面点击“月子会所”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("type", "month_club_page");
                    intent.putExtra("modules", modules.get(5));
                    context.startActivity(intent);
                }
                break;
            case R.id.yihu:
                if(modules!=null&& modules.get(6)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCYiHuComeClickEv", "母婴生活界面点击“母婴上门”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("type", "health_care_home_page");
                    intent.putExtra("modules", modules.get(6));
                    context.startActivity(intent);
                }
                break;
            case R.id.muying:
                if(modules!=null&& modules.get(7)!=null) {
                    AnalyticsHelper.sendEventAsync("muYingLifeVCGouWuClickEv", "母婴生活界面点击“母婴购物”");
                    intent.setClass(context, ShoppingStoreListActivity.class);
                    intent.putExtra("type", "motherbaby_shopping_page");
                    intent.putExtra("modules", modules.get(7));
                    context.startActivity(intent);
                }
                break;
            // The more link has no module to check, so it always opens the theme list with type
            // shoppingIndex2.
            case R.id.ll_zhuantimore:
                intent.setClass(context, StoreThemeListActivity.class);
                intent.putExtra("type","shoppingIndex2");
                context.startActivity(intent);
                break;
        }

    }
}


    /**
     * Holds the single banner image of a recommendation row. ButterKnife.bind fills it in the
     * constructor.
     */
    class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_bac)
        SimpleDraweeView sdv_bac;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only position 0 counts as the header. The p - 1 offset in onBindViewHolder depends on this,
     * so the two have to change together.
     */
    private boolean isHeaderPosition(int position) {
        if (position == 0) {
            return true;
        } else {
            return false;
        }
    }
}
