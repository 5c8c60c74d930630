/*
 * Shows one shop product's detail screen and drives its purchase actions. onCreate binds the
 * views, registers on EventBus, and starts three requests: product detail, store coupons and
 * service guarantees. The detail response fills the layout through showGoodsDetail. For
 * time-limited products, a one-second CountDownTimer keeps calling updateLimitActivity. Cart and
 * buy-now taps either reuse the spec and quantity already chosen or open SkuSelectPopup, which
 * reports back through the base class handler into onHandleMessage. That method then records the
 * selection or calls addToCart or buyNow. Coupon claims arrive as EventBus events, and a chosen
 * coupon comes back through onActivityResult.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.shoppingmall.ShoppingCommentListActivity;
import com.caldeno.mama.adapter.StoreCommentAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.GoodsStandard;
import com.caldeno.mama.bean.LabelBean;
import com.caldeno.mama.bean.ShopOrderComments;
import com.caldeno.mama.bean.ShopStoreGoods;
import com.caldeno.mama.bean.ShopStoreLabel;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.bean.StoreCollectionRefresh;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.DateUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.popup.CouponPopupWindow;
import com.caldeno.mama.widget.popup.SkillPopupWindow;
import com.caldeno.mama.widget.popup.SkuSelectPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.qiyukf.unicorn.api.ProductDetail;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingGoodsDetailsActivity extends BaseActivity {
    @BindView(R.id.share)
    ImageView share;//分享
    @BindView(R.id.bcak)
    ImageView bcak;//返回
    @BindView(R.id.collection)
    ImageView collection;//收藏
    @BindView(R.id.top)
    RelativeLayout top;//透明文字
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;//图片
    @BindView(R.id.tvLeftName)
    TextView tvLeftName;//名字
    @BindView(R.id.tvAppraiseCount)
    TextView tvAppraiseCount;//总评论数量
    @BindView(R.id.llLeftLables)
    LinearLayout llLeftLables;//标签
    @BindView(R.id.tvLeftPrice)
    TextView tvLeftPrice;//价格
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;//折扣
    @BindView(R.id.tvLeftOldPrice)
    TextView tvLeftOldPrice;//划线价格
    @BindView(R.id.tvTime)
    TextView tvTime;//折扣时间
    @BindView(R.id.llGoodsLables)
    LinearLayout llGoodsLables;//标签列表
    @BindView(R.id.mlvList)
    MyListview mlvList;//评论列表
    @BindView(R.id.llAppraiseMore)
    LinearLayout llAppraiseMore;//更多评论
    @BindView(R.id.wbDesr)
    WebView wbDesr;//详情
    @BindView(R.id.tvXuzhi)
    TextView tvXuzhi;//购买必知
    @BindView(R.id.tvNotice)
    TextView tvNotice;//须知
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvSpecification)
    TextView tvSpecification;//规格
    @BindView(R.id.tvOption)
    TextView tvOption;//选项
    @BindView(R.id.llSpecification)
    LinearLayout llSpecification;//规格
    @BindView(R.id.tvGetaCoupon)
    TextView tvGetaCoupon;//领取优惠券
    @BindView(R.id.llGetaCoupon)
    LinearLayout llGetaCoupon;//领取优惠券
    @BindView(R.id.llOptionMore)
    LinearLayout llOptionMore;//更多选项
    @BindView(R.id.sllAll)
    ScrollChangeScrollView sllAll;//折叠
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;//透明主色
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.llSafeguard)
    LinearLayout llSafeguard;//服务保障
    @BindView(R.id.llStore)
    LinearLayout llStore;//店铺
    @BindView(R.id.llKefu)
    LinearLayout llKefu;//客服
    @BindView(R.id.llGouwuche)
    LinearLayout llGouwuche;//购物车
    @BindView(R.id.tvGowuche)
    TextView tvGowuche;//加入购物车
    @BindView(R.id.llNext)
    LinearLayout llNext;//下一步
    @BindView(R.id.tvNext)
    TextView tvNext;//下一步
    @BindView(R.id.llBottom)
    LinearLayout llBottom;//商品购买选项
    private Context context;
    private LayoutInflater inflater;
    /**
     * Comes from the "id" intent extra and defaults to 0 when the extra is absent. It keys every
     * request made here: detail, guarantees, cart, buy, collection and comments.
     */
    private int goodsId;//商品id
    /**
     * Stays null until the detail request succeeds, so click handlers that dereference it rely on
     * that response having arrived.
     */
    private ShopStoreGoods goods;//商品对象
    private boolean collected;//是否收藏
    private String shareUrl;//分享路径
    private List<Coupon> coupons;//优惠券
    private StoreCommentAdapter commentAdapter;//评论列表适配器
    /**
     * Replaced by the detail's spec groups and used by onHandleMessage to turn selected value ids
     * back into display names.
     */
    private List<GoodsStandard> standards;//商品规格
    private SkuSelectPopup specPopup;//商品规格框
    /**
     * Comma-separated value ids reported by the spec popup, for example "3,7". Once it is set, the
     * cart and buy buttons skip the popup.
     */
    private String selectedSpecIds;//选中的商品规格
    private int quantity;//商品数量
    private Coupon selectedCoupon;//选中的优惠券
    private CountDownTimer countDownTimer;
    private CouponPopupWindow couponPopup;//优惠券选择框
    private List<Skill> safeguards;//服务保障列表
    private SkillPopupWindow safeguardPopup;//服务保障弹框
    /**
     * Stays null unless updateLimitActivity runs for a time-limited product. It is passed as-is to
     * the cart and buy-now requests.
     */
    private Integer limitId;//限时活动ID

    /**
     * 进入页面
     *
     * @param id id
     */
    public static void startGoodsDetail(int id) {
        // Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required for startActivity to
        // launch from a non-activity context.
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, OptimizingGoodsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizinggoodsdetail);
        ButterKnife.bind(this);
        context = this;
        // Registration must stay paired with the unregister in onDestroy. Until then, posted
        // Coupon events keep reaching onEventMainThread.
        EventBus.getDefault().register(context);
        inflater = LayoutInflater.from(context);
        goodsId = getIntent().getIntExtra("id", 0);
        // Starting with empty lists means taps that arrive before the async loads finish see empty
        // collections. For example, the coupon tap then shows the "no coupons" toast.
        coupons = new ArrayList<>();
        standards = new ArrayList<>();
        safeguards = new ArrayList<>();
        // initView must run before loadGoodsDetail, because showGoodsDetail writes into
        // commentAdapter, which initView creates.
        initView();
        showLoading();
        loadGoodsDetail();//加载数据
        loadSafeguards();//加载服务保障
    }

    @Override
    public void onBackPressed() {
        // Clears the WebView's children before the activity finishes through the normal back
        // handling.
        wbDesr.removeAllViews();
        super.onBackPressed();
    }

    /**
     * 领取优惠券
     */
    @Subscribe
    public void onEventMainThread(final Coupon coupon) {
        NetWorks.couponGet(coupon.getId(), "android", new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                super.onNext((String) o);
                String info = (String) o;
                showToast(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Fetches the store's coupons under the given message key and replaces the coupons list. On
     * failure the previous list, initially empty, is kept.
     */
    private void loadStewardCombos(Integer storeId, String msg) {
        NetWorks.stewardCombos(storeId, msg, new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                super.onNext((List<Coupon>) o);
                List<Coupon> couponList = (List<Coupon>) o;
                coupons = couponList;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 加载商品详情
     */
    private void loadGoodsDetail() {
        NetWorks.storeGoodsDetail(goodsId, new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                super.onNext((ShopStoreGoods) o);
                // The spec list and the on-screen fields are both taken from this response. The
                // coupon request is chained here because it needs the store id from the detail.
                goods = (ShopStoreGoods) o;
                standards = goods.getGuiges();
                showGoodsDetail();
                loadStewardCombos(goods.getStoreBaesInfo().getStoreId(), "shoppingOrder");
                //发起限时活动定时
                //设置活动定时
                if (goods.getGoodsInfo().iseLimit()) {
                    // A 1000 ms timer with a 1000 ms tick does nothing in onTick. onFinish
                    // refreshes the countdown text and restarts itself, so the label updates about
                    // once per second until onPause or onDestroy cancels it.
                    countDownTimer = new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            updateLimitActivity();
                            start();
                        }
                    };
                    countDownTimer.start();
                }
                // Runs on both the success and the error path, so the loading indicator shown in
                // onCreate is always dismissed once the request returns.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 展示商品信息
     */
    private void showGoodsDetail() {
        // Relative share path built from the product id. The customer-service tap prefixes it with
        // the site host to form a full product page URL.
        shareUrl = "weixinH5/#/goodsdetail?id=" + goods.getGoodsInfo().getId() + "";//分享链接
        // Picks the bottom buttons. Physical goods follow buyMethod: "all" shows both, "addCart"
        // shows only the cart, "buyNow" shows only next, and anything else hides both.
        // Non-physical goods always show only the next button.
        if (("physical").equals(goods.getGoodsInfo().getType())) {
            if ("all".equals(goods.getGoodsInfo().getBuyMethod())) {
                llGouwuche.setVisibility(View.VISIBLE);
                llNext.setVisibility(View.VISIBLE);
            } else if ("addCart".equals(goods.getGoodsInfo().getBuyMethod())) {
                llGouwuche.setVisibility(View.VISIBLE);
                llNext.setVisibility(View.GONE);
            } else if ("buyNow".equals(goods.getGoodsInfo().getBuyMethod())) {
                llGouwuche.setVisibility(View.GONE);
                llNext.setVisibility(View.VISIBLE);
            } else {
                llGouwuche.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);
            }
        } else {
            llGouwuche.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);
        }
        //是否收藏
        collected = goods.getGoodsInfo().getCollection();
        if (collected) {
            collection.setImageResource(R.drawable.optimizing_shoucang);
        } else {
            collection.setImageResource(R.drawable.optimizing_shoucangno);
        }
        updateLimitActivity();
        //封面
        loadResizedImage(sdvImg, goods.getGoodsInfo().getBackImage(), MyApplication.getScreenWidth() / 2, (int) ((MyApplication.getScreenWidth() / 2) / 0.93));
        //名字
        setTextSafe(tvLeftName, goods.getGoodsInfo().getName());
        // Counts only the comments embedded in the detail response and shows 0 when that list is
        // null.
        tvAppraiseCount.setText("(" + (goods.getProuctCommment() != null ? goods.getProuctCommment().size() : 0) + ")");
        //标签
        llLeftLables.removeAllViews();
        // Labels are drawn only when the list is non-null, non-empty and its first entry is
        // non-null. The loop shows at most 3, so 5 labels yield 3 views.
        if (goods.getGoodsInfo().getLableStr() != null && goods.getGoodsInfo().getLableStr().size() > 0 && null != goods.getGoodsInfo().getLableStr().get(0)) {
            llLeftLables.setVisibility(View.VISIBLE);
            for (int i = 0; i < (goods.getGoodsInfo().getLableStr().size() < 3 ? goods.getGoodsInfo().getLableStr().size() : 3); i++) {
                String name = goods.getGoodsInfo().getLableStr().get(i);
                View view = inflater.inflate(R.layout.item_optimizinglable, null);
                TextView textView = (TextView) view.findViewById(R.id.tvLabel);
                setTextSafe(textView, name);
                llLeftLables.addView(view);
            }
        } else {
            llLeftLables.setVisibility(View.GONE);
        }
        //价格
        setTextSafe(tvLeftPrice, "￥" + goods.getGoodsInfo().getPrice());
        // Paint flags are set to strike-through so the market price reads as the crossed-out
        // original price.
        tvLeftOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setTextSafe(tvLeftOldPrice, "￥" + goods.getGoodsInfo().getMarketPrice());
        //店铺标签
        llGoodsLables.removeAllViews();
        List<ShopStoreLabel> storeLabelList = null;
        if (goods.getStoreBaesInfo() != null) {
            storeLabelList = goods.getStoreBaesInfo().getLableImages();
        }
        // Store labels are capped at 4. Each uses its logo, decoded at 16 dp square, or falls back
        // to the app logo when the logo string is empty. The container is only hidden in the empty
        // case and never made visible again here.
        if (storeLabelList != null && storeLabelList.size() > 0 && null != storeLabelList.get(0)) {
            for (int i = 0; i < (storeLabelList.size() < 4 ? storeLabelList.size() : 4); i++) {
                ShopStoreLabel storeLabel = storeLabelList.get(i);
                View labelView = inflater.inflate(R.layout.item_taocanbiaoqian, null, false);
                SimpleDraweeView sdvTitle = (SimpleDraweeView) labelView.findViewById(R.id.tv_title);
                TextView tvName = (TextView) labelView.findViewById(R.id.tv_name);
                if (!StringUtils.isEmpty(storeLabel.getLogo())) {
                    loadResizedImage(sdvTitle, storeLabel.getLogo(), dp2px(context, 16), dp2px(context, 16));
                } else {
                    sdvTitle.setImageResource(R.drawable.app4_logo);
                }
                setTextSafe(tvName, storeLabel.getName());
                llGoodsLables.addView(labelView);
            }
        } else {
            llGoodsLables.setVisibility(View.GONE);
        }
        //评论
        List<ShopOrderComments> comments = goods.getProuctCommment();
        // Comments go into the adapter created in initView. Both the list and the "more" link are
        // hidden when there is nothing to show.
        if (comments != null && comments.size() > 0 && null != comments.get(0)) {
            mlvList.setVisibility(View.VISIBLE);
            llAppraiseMore.setVisibility(View.VISIBLE);
            //评价
            commentAdapter.setComments(comments);
            commentAdapter.notifyDataSetChanged();
        } else {
            mlvList.setVisibility(View.GONE);
            llAppraiseMore.setVisibility(View.GONE);
        }
        //详情
        showHtmlDetail(goods.getGoodsInfo().getHtmlStr());
        //须知
        if (!StringUtils.isEmpty(goods.getGoodsInfo().getBuyKnow())) {
            tvNotice.setVisibility(View.VISIBLE);
            tvXuzhi.setVisibility(View.VISIBLE);
            setTextSafe(tvNotice, goods.getGoodsInfo().getBuyKnow());
        } else {
            tvNotice.setVisibility(View.GONE);
            tvXuzhi.setVisibility(View.GONE);
        }
        //规格
        if (goods.getGuiges() != null && goods.getGuiges().size() > 0 && null != goods.getGuiges().get(0)) {
            llSpecification.setVisibility(View.VISIBLE);
        } else {
            llSpecification.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from showGoodsDetail and then every second by the timer, so it must work
     * repeatedly on the same goods object.
     */
    private void updateLimitActivity() {
        //限时活动
        if (goods.getGoodsInfo().iseLimit()) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            limitId = goods.getGoodsInfo().getLimitId();
            // "Discount" shows the value times 100 divided by 10 plus 折, so 0.85 becomes 8.5折. Any
            // other activity type shows 减 followed by the raw value.
            if (goods.getGoodsInfo().getLimitActivity().equals("Discount")) {
                setTextSafe(tvDiscount, goods.getGoodsInfo().getLimitActivityEnumType() * 100.0 / 10.0 + "折");
            } else {
                setTextSafe(tvDiscount, "减" + goods.getGoodsInfo().getLimitActivityEnumType());
            }
            //设置活动定时
            if (!StringUtils.isEmpty(goods.getGoodsInfo().getActivityEndTime())) {
                // Remaining time is computed from the current time to the end time. The countdown
                // is shown only while now is before the end. A past or empty end time shows the
                // ended text.
                String currentDate = DateUtils.getCurrentTime();
                String disDate = DateUtils.getRemainingTime(currentDate, goods.getGoodsInfo().getActivityEndTime());
                if (DateUtils.isBefore(currentDate, goods.getGoodsInfo().getActivityEndTime())) {
                    setTextSafe(tvTime, "距活动结束还剩:" + disDate);
                } else {
                    setTextSafe(tvTime, "活动已结束");
                }
            } else {
                setTextSafe(tvTime, "活动已结束");
            }
        } else {
            tvDiscount.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }

    }

    private void showHtmlDetail(String htmlStr) {
        // The HTML is loaded with a null base URL. The client returns true from
        // shouldOverrideUrlLoading, so tapped links are loaded inside this same WebView rather
        // than handed to another app.
        WebSettingsUtil.configure(wbDesr.getSettings());
        wbDesr.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
        wbDesr.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!(view instanceof View))
                    view.loadUrl(url);
                else
                    VdsAgent.loadUrl(view, url);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the customer-service entry that the consult tap disables.
        llKefu.setClickable(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the per-second refresh while the screen is not visible. The timer is
        // not restarted on resume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        // Wires the scroll view so the transparent title bar and the colored top bar change as the
        // page scrolls.
        sllAll.setupTitleView(top);
        sllAll.setupByWhichView(rlTop);
        sllAll.setShouldSlowlyChange(true);
        commentAdapter = new StoreCommentAdapter(context, "");
        mlvList.setAdapter(commentAdapter);
    }

    /**
     * 消息回调
     */
    @Override
    protected void onHandleMessage(Message msg) {
        // The popup encodes the selected value ids in obj and the quantity in arg1. what selects
        // the action.
        String units = (String) msg.obj;
        Integer quantity = msg.arg1;
        switch (msg.what) {
            case 10002://初始化选中值
                selectedSpecIds = units;
                // Each id is parsed as an int and matched against every value in every spec group.
                // For example, "3,7" matching Red and L builds "Red,L,", which is trimmed at the
                // last comma and shown as "Red,Lx2" for quantity 2. At least one id must match,
                // because an empty string has no comma for substring to cut at.
                String[] ids = selectedSpecIds.split(",");
                String unitStr = "";
                for (int i = 0; i < ids.length; i++) {
                    String s = ids[i];
                    for (int j = 0; j < standards.size(); j++) {
                        List<LabelBean> values = standards.get(j).getValues();
                        for (int k = 0; k < values.size(); k++) {
                            LabelBean vv = values.get(k);
                            if (vv.getId() == Integer.parseInt(s)) {
                                unitStr += vv.getName() + ",";
                            }
                        }
                    }
                }
                this.quantity = quantity;
                setTextSafe(tvSpecification, unitStr.substring(0, unitStr.lastIndexOf(",")) + "x" + this.quantity);
                break;
            case 10005://加入购物车
                // Cart and buy actions fall back to quantity 1 when the popup sends 0 or less.
                addToCart((quantity > 0 ? quantity : 1), units);
                break;
            case 10011://立即购买
                buyNow((quantity > 0 ? quantity : 1), goodsId + "", units);
                break;
            default:
                break;
        }

    }

    /**
     * 加载保障
     */
    private void loadSafeguards() {
        // Stores the guarantee list used by the guarantee popup. On failure the list stays empty.
        NetWorks.shoppingloadGoodsSafeguard(goodsId, new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                super.onNext((List<Skill>) o);
                List<Skill> list = (List<Skill>) o;
                safeguards = list;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addToCart(Integer quantity, String units) {
        // Sends the limited-activity id along, so the cart entry can use the time-limited price.
        // Success shows the server's reply and posts a UserInfos event for other subscribers.
        NetWorks.addGoodsCart(quantity, goodsId, units, limitId, new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                super.onNext((String) o);
                String info = (String) o;
                showToast(info);
                EventBus.getDefault().post(new UserInfos());
            }
        });
    }

    /**
     * 立即购买/结算
     */
    private void buyNow(Integer count, String id, String ids) {
        // The server returns one cart line. It is wrapped in a single-item list and handed to the
        // order screen, together with the coupon picked in onActivityResult (null if none) and the
        // goods type.
        NetWorks.goodsBuyNow(count, id, ids, limitId, new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                super.onNext((ShoppingCart) o);
                ShoppingCart cartItem = (ShoppingCart) o;
                List<ShoppingCart> shoppingCarts = new ArrayList<>();
                shoppingCarts.add(cartItem);
                ShopAddOrderActivity.start(shoppingCarts, selectedCoupon, goods.getGoodsInfo().getType());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.share, R.id.bcak, R.id.llStore, R.id.llKefu, R.id.llGouwuche, R.id.llNext, R.id.llSafeguard, R.id.llSpecification, R.id.llGetaCoupon, R.id.llAppraiseMore, R.id.collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collection:
                toggleCollection();
                break;
            case R.id.share:
                // Share title and text fall back to 产品详情 when the product name or description is
                // empty.
                String goodsName = goods.getGoodsInfo().getName();
                String spcStr = goods.getGoodsInfo().getGoodsDesc();
                requestShare((Activity) context, StringUtils.isEmpty(goodsName) ? "产品详情" : goodsName, StringUtils.isEmpty(spcStr) ? "产品详情" : spcStr, shareUrl, goods.getGoodsInfo().getLogo());
                break;
            case R.id.bcak:
                finish();
                break;
            case R.id.llStore://店铺
                OptimizingStoreDetailsActivity.launch(goods.getStoreBaesInfo().getStoreId());
                break;
            case R.id.llKefu://客服
                // Builds the product card for the consult session. A logo not already on the image
                // host gets that host prepended. Empty name and description get placeholder text.
                String url = "https://shop.example/mobile/" + shareUrl;
                String pic = goods.getGoodsInfo().getLogo();
                if (!pic.contains("http://image.shop.example/")) {
                    pic = "http://image.shop.example/" + pic;
                } else {
                    if (StringUtils.isEmpty(pic)) {
                        pic = "";
                    }
                }
                String productName = StringUtils.isEmpty(goods.getGoodsInfo().getName()) ? "产品名称" : goods.getGoodsInfo().getName();
                String description = StringUtils.isEmpty(goods.getGoodsInfo().getGoodsDesc()) ? "产品详情" : goods.getGoodsInfo().getGoodsDesc();
                ProductDetail productDetail = new ProductDetail.Builder().setUrl(url)//访客端页面中显示的商品 url
                        .setTitle(productName)//商品标题
                        .setDesc(description)//商品描述
                        .setPicture(pic)// 商品图片地址或 Uri 字符串
                        .setShow(1)//是否立即发送商品,0 表示不立即发送，1 表示立即发送
                        .setAlwaysSend(true)//是否每次都发送商品消息
                        .create();
                UnicornHelper.openConsultService(context, 170535, 0, "客服助手", url, productName, description, productDetail);
                // After a tap the customer-service entry stops responding to clicks until the
                // screen resumes.
                llKefu.setClickable(false);
                break;
            case R.id.llGouwuche://加入购物车
                // If onHandleMessage already recorded a spec selection, the request goes straight
                // out. Otherwise SkuSelectPopup is opened in "addCart" mode and reports back
                // through the handler.
                if (!StringUtils.isEmpty(selectedSpecIds)) {
                    addToCart((quantity > 0 ? quantity : 1), selectedSpecIds);
                } else {
                    specPopup = new SkuSelectPopup(context, handler, goods, "addCart");
                    if (!(specPopup instanceof PopupWindow))
                        specPopup.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    else
                        VdsAgent.showAtLocation((PopupWindow) specPopup, rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.llNext://立即购买
                // Same flow as the cart button, with "buyNow" mode leading to the buy-now branch
                // of onHandleMessage.
                if (!StringUtils.isEmpty(selectedSpecIds)) {
                    buyNow((quantity > 0 ? quantity : 1), goodsId + "", selectedSpecIds);
                } else {
                    specPopup = new SkuSelectPopup(context, handler, goods, "buyNow");
                    if (!(specPopup instanceof PopupWindow))
                        specPopup.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    else
                        VdsAgent.showAtLocation((PopupWindow) specPopup, rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.llSafeguard://服务保障
                // The popup is built from whatever guarantee list has loaded so far, possibly the
                // initial empty list.
                safeguardPopup = new SkillPopupWindow(context, safeguards);
                if (!(safeguardPopup instanceof PopupWindow))
                    safeguardPopup.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                else
                    VdsAgent.showAtLocation((PopupWindow) safeguardPopup, rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.llSpecification://规格选择框
                specPopup = new SkuSelectPopup(context, handler, goods, "safeguard");
                if (!(specPopup instanceof PopupWindow))
                    specPopup.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                else
                    VdsAgent.showAtLocation((PopupWindow) specPopup, rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.llGetaCoupon://领取优惠券
                // The popup opens only when the list is non-empty with a non-null first entry.
                // Otherwise a toast says there are no coupons to claim.
                if (coupons != null && coupons.size() > 0 && null != coupons.get(0)) {
                    couponPopup = new CouponPopupWindow(context, coupons);
                    if (!(couponPopup instanceof PopupWindow))
                        couponPopup.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    else
                        VdsAgent.showAtLocation((PopupWindow) couponPopup, rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    showToast("亲，没有可以领取的优惠券了哦~");
                }
                break;
            case R.id.llAppraiseMore://更多评论
                Intent intent = new Intent(this, ShoppingCommentListActivity.class);
                // The comment list screen is opened with the product id and the type "goods".
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("type", "goods");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 收藏/取消收藏
     */
    private void toggleCollection() {
        NetWorks.getGoodsCollection(goodsId, new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                super.onNext((String) o);
                // The server reply decides the new state: "cancel" means it is no longer
                // collected, and any other value means it is now collected. The icon and the
                // collected field are updated to match. StoreCollectionRefresh is posted so other
                // screens can reload their collection lists.
                String type = (String) o;
                if (type.equals("cancel")) {
                    collected = false;
                    showToast("取消收藏");
                    collection.setImageResource(R.drawable.optimizing_shoucangno);
                } else {
                    collected = true;
                    showToast("收藏成功");
                    collection.setImageResource(R.drawable.optimizing_shoucang);
                }
                //通知收藏发生了变化
                EventBus.getDefault().post(new StoreCollectionRefresh());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode rather than requestCode. Only the handled result code reads the
        // serializable "item" extra, which must be present as a Coupon.
        switch (resultCode) {
            case 1103:
                selectedCoupon = (Coupon) data.getExtras().getSerializable("item");
                // Shows the chosen coupon by its rule. zhekou shows subtract plus 折. manjian shows
                // "满" plus ruleMin plus "减" plus money, so 100 and 20 show 满100减20. wumenkanjian
                // shows "-" plus money plus 元. Unknown rules leave the label unchanged.
                switch (selectedCoupon.getRule()) {
                    case "zhekou":
                        tvGetaCoupon.setText(selectedCoupon.getSubtract() + "折");
                        break;
                    case "manjian"://满减
                        tvGetaCoupon.setText("满" + selectedCoupon.getRuleMin() + "减" + selectedCoupon.getMoney());
                        break;
                    case "wumenkanjian"://无门槛
                        tvGetaCoupon.setText("-" + selectedCoupon.getMoney() + "元");
                        break;
                    default:
                        break;
                }
                break;
        }
    }

}
