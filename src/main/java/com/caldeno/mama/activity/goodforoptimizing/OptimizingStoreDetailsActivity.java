/*
 * Shows a store's page: a header with image, name and description, info rows that depend on the
 * store type, and a two-column grid of the store's goods that can be sorted by price or sales or
 * filtered by one category. onCreate reads the store id and builds the grid adapter, then
 * loadStoreHeader fetches the store; its reply fills the header through bindStoreInfo and triggers
 * loadGoodsList, which replaces the adapter's data. The filter state lives in sortOrder and
 * classifyId, which header taps and OptimizingClassTwoBean events change, and every change ends in
 * a new goods request. The collect button toggles the favourite on the server and broadcasts a
 * StoreCollectionRefresh event.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OptimizingClassTwoBean;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShopStoreBase;
import com.caldeno.mama.bean.ShopStoreDetail;
import com.caldeno.mama.bean.ShopStoreExamples;
import com.caldeno.mama.bean.StoreCollectionRefresh;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.popup.ClassifyPopupWindow;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingStoreDetailsActivity extends BaseActivity {


    @BindView(R.id.ivBcak)
    ImageView ivBcak;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDesr)
    TextView tvDesr;
    @BindView(R.id.tvSynthesis)
    TextView tvSynthesis;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPriceUp)
    ImageView ivPriceUp;
    @BindView(R.id.ivPriceDown)
    ImageView ivPriceDown;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;

    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.ivSalesUp)
    ImageView ivSalesUp;
    @BindView(R.id.ivSalesDown)
    ImageView ivSalesDown;
    @BindView(R.id.llSales)
    LinearLayout llSales;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.llClassify)
    LinearLayout llClassify;
    @BindView(R.id.llSynthesis)
    LinearLayout llSynthesis;

    @BindView(R.id.mgvGoods)
    MyGridView mgvGoods;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.llInfotime)
    LinearLayout llInfotime;
    @BindView(R.id.llInfophone)
    LinearLayout llInfophone;
    @BindView(R.id.tvInfophone)
    TextView tvInfophone;


    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.tvQianyue)
    TextView tvQianyue;
    @BindView(R.id.tvShoucang)
    TextView tvShoucang;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    private Context context;
    private List<ShopGoodsList> goodsList;
    private GenericListAdapter<ShopGoodsList> goodsAdapter;
    /**
     * Read from the "id" extra; it is -1 when the extra is missing.
     */
    private int storeId;
    private LayoutInflater inflater;
    /**
     * storeDetail and storeBase stay null until the reply to loadStoreHeader arrives; storeBase is
     * the object returned by storeDetail.getStoreBase().
     */
    private ShopStoreDetail storeDetail;
    private ShopStoreBase storeBase;
    private Intent intent;
    private ClassifyPopupWindow classifyPopup;
    @BindView(R.id.sllAll)
    ScrollChangeScrollView sllAll;
    @BindView(R.id.llInfolocation)
    LinearLayout llInfolocation;
    @BindView(R.id.llMommyStrictlySelected)
    LinearLayout llMommyStrictlySelected;
    @BindView(R.id.llMommyStrictlySelectedMore)
    LinearLayout llMommyStrictlySelectedMore;
    @BindView(R.id.llBottomColletion)
    LinearLayout llBottomColletion;
    @BindView(R.id.ivShoucang)
    ImageView ivShoucang;
    @BindView(R.id.ivInfolocation)
    ImageView ivInfolocation;
    @BindView(R.id.tvInfolocation)
    TextView tvInfolocation;
    @BindView(R.id.ivInfotime)
    ImageView ivInfotime;
    @BindView(R.id.tvInfotime)
    TextView tvInfotime;
    @BindView(R.id.ivInfophone)
    ImageView ivInfophone;
    @BindView(R.id.hsvMommyStrictlySelected)
    HorizontalScrollView hsvMommyStrictlySelected;
    /**
     * Category id sent with the goods request; null means no category filter. Only a category
     * event sets it and every sort tap clears it, so a category and a sort are never combined.
     */
    private Integer classifyId;
    /**
     * Sort key sent with the goods request: null for the default order, or one of price.asc,
     * price.desc, motherSellCount.asc and motherSellCount.desc.
     */
    private String sortOrder;
    /**
     * Category list taken from the store reply; it is null until that reply arrives and is handed
     * to each ClassifyPopupWindow.
     */
    List<OptimizingClassTwoBean> classTwoList;
    @BindView(R.id.llBottomqianyue)
    LinearLayout llBottomqianyue;
    @BindView(R.id.llYouhui)
    LinearLayout llYouhui;
    @BindView(R.id.llBottomphone)
    LinearLayout llBottomphone;
    @BindView(R.id.llProductTitle)
    LinearLayout llProductTitle;

    /**
     * Starts the page from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; the id goes into the "id" extra that onCreate reads.
     */
    public static void launch(int storeId) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, OptimizingStoreDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizingstoredetail);
        // Binding must come before initView, which uses sllAll, rlTop, top and mgvGoods.
        ButterKnife.bind(this);
        context = this;
        // Registered here and unregistered in onDestroy, so category events reach this page only
        // while it exists.
        EventBus.getDefault().register(context);
        inflater = LayoutInflater.from(context);
        intent = getIntent();
        storeId = intent.getIntExtra("id", -1);
        // The list must exist before initView, because the adapter is built around it.
        goodsList = new ArrayList<>();
        initView();
        showLoading();
        // initView has already created goodsAdapter by now, so the goods request this call leads
        // to has an adapter to write into.
        loadStoreHeader();
    }

    //获取选中筛选
    @Subscribe
    public void onEventMainThread(OptimizingClassTwoBean bean) {
        // Picking a category sets each entry's select flag by comparing its id with the event's
        // id. It then drops any sort, greys every header except the category header and reloads
        // the goods.
        classifyId = bean.getId();
        for (int i = 0; i < classTwoList.size(); i++) {
            OptimizingClassTwoBean optimizingClassTwoBean = classTwoList.get(i);
            if (optimizingClassTwoBean.getId() == bean.getId()) {
                optimizingClassTwoBean.setSelect(true);
            } else {
                optimizingClassTwoBean.setSelect(false);
            }
            classTwoList.set(i, optimizingClassTwoBean);
        }
        sortOrder = null;
        resetFilterHeaders();
        tvClassify.setTextColor(ContextCompat.getColor(context, R.color.optimizingred));
        loadGoodsList();
    }

    //筛选字体灰色
    private void resetFilterHeaders() {
        // Puts all four header labels back in the grey colour and both arrow pairs back to
        // inactive icons; each caller then colours the one active header.
        tvSynthesis.setTextColor(ContextCompat.getColor(context, R.color.bor));

        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.bor));
        ivPriceUp.setImageResource(R.drawable.classlyup_bor);
        ivPriceDown.setImageResource(R.drawable.classlydown_bg);

        tvSales.setTextColor(ContextCompat.getColor(context, R.color.bor));
        ivSalesUp.setImageResource(R.drawable.classlyup_bor);
        ivSalesDown.setImageResource(R.drawable.classlydown_bg);

        tvClassify.setTextColor(ContextCompat.getColor(context, R.color.bor));
    }

    private void loadStoreHeader() {
        // The reply is cast to ShopStoreDetail. On success the loading indicator stays visible,
        // because the reply to the goods request hides it; only an error hides it here.
        NetWorks.shoppingStoretop(storeId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                storeDetail = (ShopStoreDetail) o;
                storeBase = storeDetail.getStoreBase();
                // From this point on classTwoList is available to the category popup and to
                // category events.
                classTwoList = storeDetail.getGoodsClassTwo();
                bindStoreInfo();
                // Goods are first requested after the header is bound; for a non-virtual store
                // bindStoreInfo has already called selectSynthesis, which sends a goods request of
                // its own.
                loadGoodsList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    //    商品列表
    private void loadGoodsList() {
        // Sends the current sortOrder and classifyId. The reply replaces the whole grid content
        // rather than adding to it, and either outcome hides the loading indicator.
        NetWorks.shoppingStorelist(storeId, sortOrder, classifyId, new BaseSubscriber<List<ShopGoodsList>>(context) {
            @Override
            public void onNext(List<ShopGoodsList> bases) {
                super.onNext(bases);
                goodsList = bases;
                goodsAdapter.replaceData(goodsList);
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    //bingding
    private void bindStoreInfo() {
        loadImage(sdvImg, storeDetail.getStoreBase().getBackImage());
        setTextSafe(tvName, storeDetail.getStoreBase().getName());
        setTextSafe(tvDesr, storeDetail.getStoreBase().getDescript());

        // Stores of type "virtual" show the location, phone and hours rows, the examples strip,
        // the offers row and the bottom bar, and hide the product title. Any other type hides
        // those, shows the title instead and switches to the default ordering.
        if (storeDetail.getStoreBase().getType().equals("virtual")) {
            llInfolocation.setVisibility(View.VISIBLE);
            llInfophone.setVisibility(View.VISIBLE);
            llInfotime.setVisibility(View.VISIBLE);
            llMommyStrictlySelectedMore.setVisibility(View.VISIBLE);
            hsvMommyStrictlySelected.setVisibility(View.VISIBLE);
            llYouhui.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llProductTitle.setVisibility(View.GONE);
            setTextSafe(tvInfolocation, storeDetail.getStoreBase().getAddressStr());
            setTextSafe(tvInfophone, storeDetail.getStoreBase().getMobileStr());
            setTextSafe(tvInfotime, storeDetail.getStoreBase().getOpenTime());
            //优选小s
            List<ShopStoreExamples> examplesList = storeDetail.getStoreExamples();
            // The strip appears only when the list is non-empty and its first entry is non-null;
            // later entries are not checked.
            if (examplesList != null && examplesList.size() > 0 && examplesList.get(0) != null) {
                llMommyStrictlySelectedMore.setVisibility(View.VISIBLE);
                hsvMommyStrictlySelected.setVisibility(View.VISIBLE);
                // Cleared first so that binding again does not stack duplicate cards.
                llMommyStrictlySelected.removeAllViews();
                for (int i = 0; i < examplesList.size(); i++) {
                    final ShopStoreExamples examples = examplesList.get(i);
                    View view = inflater.inflate(R.layout.item_baozhang, null);
                    LinearLayout llPromisemore = (LinearLayout) view.findViewById(R.id.ll_promisemore);
                    SimpleDraweeView ivTubiao = (SimpleDraweeView) view.findViewById(R.id.iv_tubiao);
                    TextView tvBaozhang = (TextView) view.findViewById(R.id.tv_baozhang);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTubiao.getLayoutParams();
                    // Each card image is fixed at 110dp square with a 10dp gap on its right, and
                    // the image is requested at that same pixel size.
                    layoutParams.width = dp2px(context, 110f);
                    layoutParams.height = dp2px(context, 110f);
                    ivTubiao.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParamsll = (LinearLayout.LayoutParams) llPromisemore.getLayoutParams();
                    layoutParamsll.rightMargin = dp2px(context, 10f);
                    llPromisemore.setLayoutParams(layoutParamsll);
                    loadResizedImage(ivTubiao, examples.getLogo(), dp2px(context, 110f), dp2px(context, 110f));
                    setTextSafe(tvBaozhang, examples.getName());
                    // The listener captures this card's example and opens its detail page with the
                    // example's id and name, after first passing the click to the GrowingIO SDK.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            OptimizingExampleDetailActivity.start(examples.getId(), examples.getName());
                        }
                    });
                    llMommyStrictlySelected.addView(view);
                }

            } else {
                llMommyStrictlySelectedMore.setVisibility(View.GONE);
                hsvMommyStrictlySelected.setVisibility(View.GONE);
            }

            // The collect label and icon start from storeBase.isCollect(); toggleCollection later
            // changes them based on the server's answer.
            if (storeBase.isCollect()) {
                tvShoucang.setText("已收藏");
                tvShoucang.setTextColor(getResources().getColor(R.color.brightred));
                ivShoucang.setBackgroundResource(R.drawable.shoucang_shixin);
            } else {
                tvShoucang.setText("收藏");
                tvShoucang.setTextColor(getResources().getColor(R.color.title_text));
                ivShoucang.setBackgroundResource(R.drawable.shoucang);
            }

        } else {
            llInfolocation.setVisibility(View.GONE);
            llInfophone.setVisibility(View.GONE);
            llInfotime.setVisibility(View.GONE);
            llMommyStrictlySelectedMore.setVisibility(View.GONE);
            hsvMommyStrictlySelected.setVisibility(View.GONE);
            llYouhui.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llProductTitle.setVisibility(View.VISIBLE);
            // A non-virtual store starts in the default ordering, with the synthesis header
            // highlighted.
            selectSynthesis();

        }
    }

    @Override
    protected void initView() {
        sllAll.setupTitleView(top);
        sllAll.setupByWhichView(rlTop);
        sllAll.setShouldSlowlyChange(true);
        // Renders each ShopGoodsList into item_optimizinggoods; the goodsList passed here matters
        // only until the first replaceData.
        goodsAdapter = new GenericListAdapter<ShopGoodsList>(context, goodsList, R.layout.item_optimizinggoods) {
            @Override
            public void convert(ItemHolder holder, final ShopGoodsList item) {
                RelativeLayout rlAll = (RelativeLayout) holder.getItemView().findViewById(R.id.rlAll);
                SimpleDraweeView sdvLeftLogo = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvLeftLogo);
                TextView tvLeftName = (TextView) holder.getItemView().findViewById(R.id.tvLeftName);
                LinearLayout llLeftLables = (LinearLayout) holder.getItemView().findViewById(R.id.llLeftLables);
                TextView tvLeftPrice = (TextView) holder.getItemView().findViewById(R.id.tvLeftPrice);
                TextView tvLeftOldPrice = (TextView) holder.getItemView().findViewById(R.id.tvLeftOldPrice);


                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlAll.getLayoutParams();
                // Each cell takes half the screen minus 21dp, with 6dp side margins and 12dp
                // below. On a 1080px screen at 3px per dp, that is 540 - 63 = 477px wide with 18px
                // margins.
                layoutParams.width = MyApplication.getScreenWidth() / 2 - dp2px(OptimizingStoreDetailsActivity.this.context, 21f);
                layoutParams.rightMargin = dp2px(OptimizingStoreDetailsActivity.this.context, 6f);
                layoutParams.leftMargin = dp2px(OptimizingStoreDetailsActivity.this.context, 6f);
                layoutParams.bottomMargin = dp2px(OptimizingStoreDetailsActivity.this.context, 12f);
                rlAll.setLayoutParams(layoutParams);

                // The logo is requested at half the screen width, and its height is that width
                // divided by 0.93. For 1080px that is 540 by 580, since 540 / 0.93 = 580.6 and the
                // cast truncates it.
                loadResizedImage(sdvLeftLogo, item.getLogo(), MyApplication.getScreenWidth() / 2, (int) ((MyApplication.getScreenWidth() / 2) / 0.93));
                setTextSafe(tvLeftName, item.getName());
                // Cleared so that a redrawn item does not keep labels from an earlier bind.
                llLeftLables.removeAllViews();
                List<String> stringList = item.getLableStr();
                if (stringList != null && stringList.size() > 0 && stringList.get(0) != null) {
                    llLeftLables.setVisibility(View.VISIBLE);
                    // At most three labels are shown, so five labels give three views and two give
                    // two. With no labels the row is INVISIBLE rather than GONE, so it still takes
                    // up its space.
                    for (int i = 0; i < (stringList.size() < 3 ? stringList.size() : 3); i++) {
                        String labelStr = item.getLableStr().get(i);
                        View view = OptimizingStoreDetailsActivity.this.inflater.inflate(R.layout.item_optimizinglable, null);
                        TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                        setTextSafe(tvLabel, labelStr);
                        llLeftLables.addView(view);

                    }
                } else {
                    llLeftLables.setVisibility(View.INVISIBLE);
                }
                setTextSafe(tvLeftPrice, "￥" + item.getPrice());

                // setFlags replaces all paint flags with strike-through alone, so the old price is
                // drawn crossed out.
                tvLeftOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                setTextSafe(tvLeftOldPrice, "￥" + item.getMarketPrice());

                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                    }
                });
            }
        };

        mgvGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Undoes the register in onCreate, so no category event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.llClassify, R.id.llPrice, R.id.llSales, R.id.llSynthesis, R.id.ivBcak, R.id.ivShare, R.id.llBottomphone, R.id.llBottomqianyue, R.id.llBottomColletion, R.id.llMommyStrictlySelectedMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivShare:
                //分享
                if (storeBase == null) {
                    break;
                }
                requestShare((Activity) context,
                        StringUtils.isEmpty(storeBase.getName()) ? "示例应用" : storeBase.getName(),
                        StringUtils.isEmpty(storeBase.getDescript()) ? "示例应用" : storeBase.getDescript(),
                        "weixinH5/#/storedetail?id=" + storeBase.getStoreId(),
                        storeBase.getLogo());
                break;
            case R.id.llSynthesis:
                selectSynthesis();
                break;
            // Price toggles between ascending and descending on repeated taps, and from any other
            // state it starts ascending, for example null → price.asc, tap again → price.desc,
            // again → price.asc. Tapping it also drops the category filter.
            case R.id.llPrice:
                classifyId = null;
                resetFilterHeaders();
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.optimizingred));
                if (!StringUtils.isEmpty(sortOrder) && sortOrder.equals("price.asc")) {
                    sortOrder = "price.desc";
                    ivPriceDown.setImageResource(R.drawable.classlydown_red);
                    loadGoodsList();
                } else {
                    sortOrder = "price.asc";
                    ivPriceUp.setImageResource(R.drawable.classlyup_red);
                    loadGoodsList();
                }

                break;
            // Sales sorting uses the same toggle with the motherSellCount keys and likewise drops
            // the category.
            case R.id.llSales:
                classifyId = null;
                resetFilterHeaders();
                tvSales.setTextColor(ContextCompat.getColor(context, R.color.optimizingred));
                if (!StringUtils.isEmpty(sortOrder) && sortOrder.equals("motherSellCount.asc")) {
                    sortOrder = "motherSellCount.desc";
                    ivSalesDown.setImageResource(R.drawable.classlydown_red);
                    loadGoodsList();
                } else {
                    sortOrder = "motherSellCount.asc";
                    loadGoodsList();
                    ivSalesUp.setImageResource(R.drawable.classlyup_red);
                }

                break;
            case R.id.llClassify:
                // A new popup is built on every tap from the current classTwoList, so the select
                // flags set by category events carry into it.
                classifyPopup = new ClassifyPopupWindow(context, classTwoList);
                showPopup(classifyPopup, llClassify);
                break;
            case R.id.ivBcak:
                finish();
                break;
            case R.id.llBottomphone:
                // The phone, contract and example-list actions all use the store from the header
                // reply; the last two pass its id as the "storeId" extra.
                requestCallPhone(storeDetail.getStoreBase().getMobileStr());
                break;
            case R.id.llBottomqianyue:
                intent = new Intent(context, OrderforShopActivity.class);
                intent.putExtra("storeId", storeDetail.getStoreBase().getId());
                startActivity(intent);
                break;
            case R.id.llMommyStrictlySelectedMore:
                intent = new Intent(context, StoreExampleListActivity.class);
                intent.putExtra("storeId", storeDetail.getStoreBase().getId());
                startActivity(intent);
                break;
            case R.id.llBottomColletion:
                toggleCollection();
                break;


        }
    }

    /**
     * Default ordering: both filters are cleared, the synthesis header is highlighted and the
     * goods are reloaded.
     */
    private void selectSynthesis() {
        resetFilterHeaders();
        sortOrder = null;
        classifyId = null;
        tvSynthesis.setTextColor(ContextCompat.getColor(context, R.color.optimizingred));
        loadGoodsList();
    }

    private void toggleCollection() {

        // The server answers "cancel" when the store has been removed from the collection, and any
        // other string counts as collected. Both branches post StoreCollectionRefresh so that
        // other subscribers can update.
        NetWorks.getStoreCollection(storeDetail.getStoreBase().getId(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (s.equals("cancel")) {
                    tvShoucang.setText("收藏");
                    tvShoucang.setTextColor(getResources().getColor(R.color.boroblack));
                    ivShoucang.setBackgroundResource(R.drawable.shoucang);
                    EventBus.getDefault().post(new StoreCollectionRefresh());
                    showToast("取消收藏");
                } else {
                    tvShoucang.setText("已收藏");
                    tvShoucang.setTextColor(getResources().getColor(R.color.brightred));
                    ivShoucang.setBackgroundResource(R.drawable.shoucang_shixin);
                    showToast("收藏成功");
                    EventBus.getDefault().post(new StoreCollectionRefresh());
                }
            }
        });
    }
}
