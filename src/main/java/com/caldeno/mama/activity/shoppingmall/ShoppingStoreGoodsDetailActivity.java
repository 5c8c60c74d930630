/*
 * Shows the detail screen for one shop product. onCreate reads goodsId and type from the launch
 * intent, builds the adapters, then calls loadGoodsDetail; its callback stores goodsDetail, and
 * showGoodsDetail fills the header, labels, store block, HTML body, comments and related goods.
 * Taps go through onClick, while the SKU and menu popups post Messages to the shared handler,
 * which onHandleMessage routes to addToCart, buyNow, toggleCollect, the cart screen or sharing.
 * goodsDetail and goodsUrl are set only once a load has finished, yet most click and message paths
 * read them. A TitleEvent on EventBus reloads the detail, and the chat SDK's unread listener keeps
 * the message icon up to date.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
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
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopAddOrderActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopcartActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.adapter.ShopGoodsAdapter;
import com.caldeno.mama.adapter.ShopGoodsAdapter2;
import com.caldeno.mama.adapter.StoreCommentAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShopOrderComments;
import com.caldeno.mama.bean.ShopStoreBase;
import com.caldeno.mama.bean.ShopStoreGoods;
import com.caldeno.mama.bean.ShopStoreLabel;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.bean.StoreCollectionRefresh;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.bean.VipCostomizeGoods;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.popup.RightMenuPopup;
import com.caldeno.mama.widget.popup.SkuSelectPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class ShoppingStoreGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_gouwuche)
    ImageView iv_gouwuche;
    @BindView(R.id.lv_pingjia)
    MyListview lv_pingjia;
    @BindView(R.id.lv_huodonghuodong)
    MyListview lv_huodonghuodong;
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.ll_bottom)
    View ll_bottom;
    /**
     * Filled by showHtmlDetail with the product's HTML body, wrapped in a fixed head block.
     */
    @BindView(R.id.lv_xiangqing)
    WebView webview_;// 图文详情
    @BindView(R.id.iv_topimgtopbac)
    SimpleDraweeView iv_topimgtopbac;
    @BindView(R.id.tv_yangname)
    TextView tv_yangname;
    @BindView(R.id.tv_price)
    TextView tv_price;// 拓客价
    @BindView(R.id.tv_oldprice)
    TextView tv_oldprice;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;// 销量
    @BindView(R.id.tv_kuaidi)
    TextView tv_kuaidi;// 快递费
    @BindView(R.id.tv_desr)
    TextView tv_desr;// 简述
    @BindView(R.id.rl_store)
    RelativeLayout rl_store;// 妈妈店铺
    @BindView(R.id.tv_storename)
    TextView tv_storename;
    @BindView(R.id.tv_storeaddress)
    TextView tv_storeaddress;
    /**
     * At most one of goods and huodong is visible after a load, chosen by the product type in
     * showGoodsDetail.
     */
    @BindView(R.id.goods)
    LinearLayout goods;// 其他产品
    @BindView(R.id.huodong)
    LinearLayout huodong;// 优惠活动
    @BindView(R.id.pingjia)
    LinearLayout pingjia;// 评价
    @BindView(R.id.iv_bcak)
    ImageView iv_bcak;// 返回
    @BindView(R.id.ll_topimgbiaoqian)
    LinearLayout ll_topimgbiaoqian;
    @BindView(R.id.ll_bottomphone)
    LinearLayout ll_bottomphone;// 电话咨询
    @BindView(R.id.ll_bottomzaixian)
    LinearLayout ll_bottomzaixian;// 在线咨询
    @BindView(R.id.ll_bottomqianyue)
    LinearLayout ll_bottomqianyue;// 立刻购买
    @BindView(R.id.tv_qianyue)
    TextView tv_qianyue;
    @BindView(R.id.tv_goo)
    TextView tv_goo;
    @BindView(R.id.ll_gouwuche)
    LinearLayout ll_gouwuche;
    @BindView(R.id.tv_gouwuche)
    TextView tv_gouwuche;
    @BindView(R.id.ll_xuzhi)
    View ll_xuzhi;
    @BindView(R.id.tv_xuzhi)
    TextView tv_xuzhi;
    @BindView(R.id.llNomalGoods)
    LinearLayout llNomalGoods;
    @BindView(R.id.tvAddCart)
    TextView tvAddCart;
    @BindView(R.id.sdv_storelogo)
    SimpleDraweeView sdv_storelogo;
    @BindView(R.id.lv_goods)
    RecyclerView lv_goods;
    @BindView(R.id.ll_huodongmore)
    LinearLayout ll_huodongmore;
    @BindView(R.id.tv_huodonghuodong)
    TextView tv_huodonghuodong;
    @BindView(R.id.tv_xiaoliang1)
    TextView tv_xiaoliang1;
    @BindView(R.id.tv_jindian)
    TextView tv_jindian;
    @BindView(R.id.ll_pingjiamore)
    LinearLayout ll_pingjiamore;
    /**
     * Scrolled back to the top only on the first display, so later reloads keep the user's
     * position.
     */
    @BindView(R.id.slv_nurse)
    MyScrollView slv_nurse;
    private Context context;
    private LayoutInflater inflater;
    private StoreCommentAdapter commentAdapter;
    private ShopGoodsAdapter promoAdapter;
    private ShopGoodsAdapter2 goodsAdapter;
    /**
     * 产品ID
     */
    private Integer goodsId;
    /**
     * 是否收藏
     */
    private boolean collected = false;
    /**
     * Starts as the launching intent, but the message-icon, promotion-list, comment-list and cart
     * paths later overwrite or reuse it.
     */
    private Intent intent;
    /**
     * Only the exact value "vip" switches the bottom bar to the single add-to-list button; null or
     * any other value keeps the normal buy bar.
     */
    private String type;
    /**
     * 详情
     */
    ShopStoreGoods goodsDetail;
    /**
     * Cleared after the first showGoodsDetail, so only that first display scrolls to the top.
     */
    private boolean firstLoad = true;
    /**
     * 产品页面相对路径
     */
    String goodsUrl;
    /**
     * Holds the SKU popup opened by the last cart or buy-now tap; each tap builds a new one with
     * the current goodsDetail.
     */
    SkuSelectPopup cartPopup;

    /**
     * Launches from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK
     * is required for startActivity to work. An empty type is simply left out of the intent, and
     * onCreate then treats the screen as non-vip.
     */
    public static void start(int goodsId, String type) {
        final Context context = MyApplication.getInstance();
        final Intent intent = new Intent(context, ShoppingStoreGoodsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 这句必须要有
        intent.putExtra("goodsId", goodsId);
        if (!StringUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingstoregoodsdetail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        // 获取数据
        intent = getIntent();
        // A missing extra gives 0, which is still sent to the detail request as the product id.
        goodsId = intent.getIntExtra("goodsId", 0);
        type = intent.getStringExtra("type");
        // Example: type "vip" shows tvAddCart and hides llNomalGoods; null, "" or "physical" do
        // the reverse.
        if (StringUtils.isEmpty(type) || !type.equals("vip")) {
            tvAddCart.setVisibility(View.GONE);
            llNomalGoods.setVisibility(View.VISIBLE);
        } else {
            tvAddCart.setVisibility(View.VISIBLE);
            llNomalGoods.setVisibility(View.GONE);
        }
        initView();
        initData();
        // The inflater and the three adapters must exist before loadGoodsDetail runs, because
        // its callback inflates label views and fills these adapters.
        inflater = LayoutInflater.from(context);
        commentAdapter = new StoreCommentAdapter(context, "list");
        lv_pingjia.setAdapter(commentAdapter);
        promoAdapter = new ShopGoodsAdapter(context, handler);
        lv_huodonghuodong.setAdapter(promoAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        lv_goods.setLayoutManager(layoutManager);
        goodsAdapter = new ShopGoodsAdapter2(context, handler);
        lv_goods.setAdapter(goodsAdapter);
        // Starts the network load; nothing reads goodsDetail safely until its callback has run.
        loadGoodsDetail();
        // 注册未读消息变动监听。未读数变化时，SDK会回调此监听器。在注销时，参数传false。
        Unicorn.addUnreadCountChangeListener(unreadListener, true);
        // 更新未读消息数显示
        int count = Unicorn.getUnreadCount();
        // Sets the icon once from the current count; later changes arrive through unreadListener.
        updateMessageBadge(count);
    }

    /**
     * Called by the chat SDK whenever the unread count changes, and swaps the message icon through
     * updateMessageBadge.
     */
    private UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            updateMessageBadge(count);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the online-consult button that the chat path disables after a tap.
        ll_bottomzaixian.setClickable(true);
        AnalyticsHelper.sendPageViewWithPropsAsync("proDetailVC", "产品详情页面", "goodsId", "" + goodsId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onEventMainThread(TitleEvent eventBusBena) {
        // Any TitleEvent refetches and redraws the whole detail; because firstLoad is already
        // false, the scroll position is kept.
        loadGoodsDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false with the same listener instance removes the registration made in onCreate.
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setTextSafe(tv_title, "产品详情");
    }

    @Override
    protected void initData() {

    }

    /**
     * 加载产品详情
     */
    private void loadGoodsDetail() {
        showLoadingDialog();
        // The subscriber's onNext hands the result to onDetailLoaded, which keeps it in
        // goodsDetail before drawing.
        NetWorks.storeGoodsDetail(goodsId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onDetailLoaded((ShopStoreGoods) o);
            }

            public void onDetailLoaded(ShopStoreGoods o) {
                super.onNext(o);
                goodsDetail = o;
                showGoodsDetail();
            }
        });
    }

    /**
     * 显示数据
     */
    private void showGoodsDetail() {
        // goodsUrl is a relative page path. Type "physical" picks the product page; any other
        // type, including null, picks the package page. The chat path prefixes it with the site
        // address, while sharing passes it as it is.
        if ("physical".equals(goodsDetail.getGoodsInfo().getType())) {
            // 产品
            goodsUrl = "new/productdetail.html?id=" + goodsDetail.getGoodsInfo().getId();
        } else {
            // 套餐
            goodsUrl = "new/Package.html?id=" + goodsDetail.getGoodsInfo().getId();
        }
        iv_share.setImageResource(R.drawable.share_write);
        ShopGoodsList goodsInfo = goodsDetail.getGoodsInfo();
        // 图片
        loadResizedImage(iv_topimgtopbac, goodsInfo.getBackImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);
        // 名字
        setTextSafe(tv_yangname, goodsInfo.getName());
        // 价格
        setTextSafe(tv_price, "￥" + goodsInfo.getPrice());
        // 原价
        setTextSafe(tv_oldprice, "￥" + goodsInfo.getMarketPrice());
        tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        // Virtual goods hide the courier fee and the normal sales line and show the alternate
        // sales line. INVISIBLE keeps the hidden views' space, so the layout does not shift.
        if ("virtual".equals(goodsDetail.getGoodsInfo().getType())) {
            tv_kuaidi.setVisibility(View.INVISIBLE);
            tv_xiaoliang.setVisibility(View.INVISIBLE);
            tv_xiaoliang1.setVisibility(View.VISIBLE);
            setTextSafe(tv_xiaoliang1, "月销量:" + goodsInfo.getMotherSellCount());
        } else {
            tv_kuaidi.setVisibility(View.VISIBLE);
            tv_xiaoliang.setVisibility(View.VISIBLE);
            tv_xiaoliang1.setVisibility(View.INVISIBLE);
            // 快递费
            if (goodsInfo.getPriceUnit() == null) {
                setTextSafe(tv_kuaidi, "快递费:￥0");
            } else {
                setTextSafe(tv_kuaidi, "快递费:￥" + goodsInfo.getPriceUnit());
            }
            // 销量
            setTextSafe(tv_xiaoliang, "月销量:" + goodsInfo.getMotherSellCount());
        }
        // 标签
        List<ShopStoreLabel> labelImages = goodsInfo.getLableImages();
        // Cleared on every load so that a reload does not append a second set of labels.
        ll_topimgbiaoqian.removeAllViews();
        // The label row is hidden when the list is null, empty, or its first entry is null.
        if (labelImages == null || labelImages.size() <= 0 || labelImages.get(0) == null) {
            ll_topimgbiaoqian.setVisibility(View.GONE);
        } else {
            // Only one to three labels are drawn; with four or more, the row is left with no
            // children.
            if (labelImages.size() < 4) {
                ShopStoreLabel bena;
                for (int i = 0; i < labelImages.size(); i++) {
                    bena = labelImages.get(i);
                    // Depends on inflater, which onCreate creates before the first load.
                    View view = inflater.inflate(R.layout.item_taocanbiaoqian, null, false);
                    SimpleDraweeView tv_title = (SimpleDraweeView) view.findViewById(R.id.tv_title);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    if (StringUtils.isEmpty(bena.getLogo())) {
                        tv_title.setImageResource(R.drawable.app4_logo);
                    } else {
                        // Each label logo is requested as a 16 dp square; an empty logo falls back
                        // to the app icon.
                        loadResizedImage(tv_title, bena.getLogo(), dp2px(context, 16), dp2px(context, 16));
                    }
                    setTextSafe(tv_name, bena.getName());
                    ll_topimgbiaoqian.addView(view);
                }
            }
        }
        // 妈妈店铺
        if (goodsDetail.getStoreBaesInfo() != null) {
            rl_store.setVisibility(View.VISIBLE);
            ShopStoreBase storeBaes = goodsDetail.getStoreBaesInfo();
            // The store logo is a square one sixth of the screen width; for example, 1080 px gives
            // 180×180.
            loadResizedImage(sdv_storelogo, storeBaes.getLogo(), MyApplication.getScreenWidth() / 6, MyApplication.getScreenWidth() / 6);
            setTextSafe(tv_storename, storeBaes.getName());
            // 店铺详细地址
            if (storeBaes.getAddressStr() == null) {
                // A null address clears the field instead of showing leftover text from an earlier
                // load.
                setTextSafe(tv_storeaddress, "");
            } else {
                setTextSafe(tv_storeaddress, storeBaes.getAddressStr());
            }
        } else {
            rl_store.setVisibility(View.GONE);
        }
        // 简述
        setTextSafe(tv_desr, goodsInfo.getGoodsDesc());
        // 图文详情
        showHtmlDetail(goodsInfo.getHtmlStr());
        // 评价
        List<ShopOrderComments> comments = goodsDetail.getProuctCommment();
        // The comment section is shown only when the list is non-empty and its first entry is not
        // null; otherwise the whole block is hidden.
        if (comments != null && comments.size() > 0 && comments.get(0) != null) {
            pingjia.setVisibility(View.VISIBLE);
            commentAdapter.setComments(comments);
            commentAdapter.notifyDataSetChanged();
        } else {
            pingjia.setVisibility(View.GONE);
        }
        // Only buyMethod "all" shows the add-to-cart button next to buy-now; any other value
        // leaves buy-now alone.
        if ("all".equals(goodsDetail.getGoodsInfo().getBuyMethod())) {
            // 两者都能显示
            ll_gouwuche.setVisibility(View.VISIBLE);
            ll_gouwuche.setBackgroundColor(Color.parseColor("#FCCB46"));
            tv_qianyue.setText("立即购买");
            tv_gouwuche.setText("加入购物车");
        } else {
            ll_gouwuche.setVisibility(View.GONE);
            tv_qianyue.setText("立即购买");
        }
        if (!StringUtils.isEmpty(goodsDetail.getGoodsInfo().getBuyKnow())) {
            ll_xuzhi.setVisibility(View.VISIBLE);
            // 购买须知
            setTextSafe(tv_xuzhi, goodsDetail.getGoodsInfo().getBuyKnow());
        } else {
            ll_xuzhi.setVisibility(View.GONE);
        }
        // 其他产品
        List<ShopGoodsList> otherGoods = goodsDetail.getOtherGoods();
        // Related goods go to the staggered two-column grid for physical products and to the
        // promotion list for every other type; an empty list hides both sections.
        if (otherGoods == null || otherGoods.size() <= 0 || otherGoods.get(0) == null) {
            goods.setVisibility(View.GONE);
            huodong.setVisibility(View.GONE);
        } else {
            if ("physical".equals(goodsDetail.getGoodsInfo().getType())) {
                goods.setVisibility(View.VISIBLE);
                goodsAdapter.setGoods(otherGoods);
                goodsAdapter.notifyDataSetChanged();
                huodong.setVisibility(View.GONE);
            } else {
                huodong.setVisibility(View.VISIBLE);
                promoAdapter.setGoods(otherGoods);
                promoAdapter.notifyDataSetChanged();
                goods.setVisibility(View.GONE);
            }
        }
        if (firstLoad) {
            slv_nurse.smoothScrollTo(0, 0);
            firstLoad = false;
        }
        // Closes the dialog opened in loadGoodsDetail once every section has been filled.
        dismissLoadingDialog();
    }

    @OnClick({R.id.ll_gouwuche, R.id.ll_bottomqianyue, R.id.ll_bottomzaixian, R.id.iv_gouwuche, R.id.iv_share, R.id.moreproduct,
            R.id.ll_huodongmore, R.id.ll_pingjiamore, R.id.tv_jindian, R.id.iv_bcak, R.id.ll_bottomphone, R.id.tvAddCart})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_bcak:
                finish();
                break;
            case R.id.iv_gouwuche:
                // 点击消息
                AnalyticsHelper.sendEventAsync("productDetailVCEnterMsgClickEv", "产品详情点击“消息”");
                // setClass reuses the launching intent, so MessageActivity also receives its
                // goodsId and type extras.
                intent.setClass(context, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bottomphone:
                AnalyticsHelper.sendEventAsync("productDetailVCCallClickEv", "产品详情页点击“电话咨询”");
                // 电话
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // When the product has no store info, the tap does nothing for a logged-in
                    // user.
                    if (goodsDetail.getStoreBaesInfo() != null) {
                        requestCallPhone(goodsDetail.getStoreBaesInfo().getStoreMobile());
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_bottomzaixian:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    AnalyticsHelper.sendEventAsync("productDetailVCChatClickEv", "产品详情页点击“私信商家”");
                    // 在线咨询
                    ProductDetail productDetail;
                    // Builds an absolute page link from goodsUrl for the consult card.
                    String goodsUrl2 = "https://mall.example/mobile/" + goodsUrl;
                    String image;
                    image = goodsDetail.getGoodsInfo().getLogo();
                    // An empty logo becomes "", a bare path gets the image host prefixed, and a
                    // path that already contains that host is left unchanged.
                    if (StringUtils.isEmpty(image)) {
                        image = "";
                    } else if (!image.contains("http://image.mall.example/")) {
                        image = "http://image.mall.example/" + image;
                    }
                    // Both card texts fall back to fixed labels when the product name or
                    // description is empty.
                    String title = StringUtils.isEmpty(goodsDetail.getGoodsInfo().getName()) ? "产品名称" : goodsDetail.getGoodsInfo().getName(); // 标题
                    String desc = StringUtils.isEmpty(goodsDetail.getGoodsInfo().getGoodsDesc()) ? "产品详情" : goodsDetail.getGoodsInfo().getGoodsDesc(); // 描述
                    productDetail = new ProductDetail.Builder().setUrl(goodsUrl2).setTitle(title).setDesc(desc).setPicture(image).setShow(1).setAlwaysSend(true).create();
                    UnicornHelper.openConsultService(context, 170535, 0, "在线小助手",
                            goodsUrl2,//  原网页的连结
                            title, desc, productDetail);
                    // Further taps are ignored until onResume makes the button clickable again.
                    ll_bottomzaixian.setClickable(false);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_share:
                if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                    launchActivity(LoginActivity.class);
                    return;
                }
                // The two branches differ only in the fourth RightMenuPopup argument, which is
                // true for physical goods. The popup reports its choices, such as collect and
                // share, back through handler.
                if (goodsDetail.getGoodsInfo().getType().equals("physical")) {
                    RightMenuPopup p = new RightMenuPopup(handler, context, collected, true, false);
                    // The instanceof checks route popup display through VdsAgent so that the
                    // GrowingIO SDK records it.
                    if (p instanceof PopupWindow) {
                        VdsAgent.showAsDropDown((PopupWindow) p, iv_gouwuche, 5, 0);
                    } else {
                        p.showAsDropDown(iv_gouwuche, 5, 0);
                    }
                } else {
                    RightMenuPopup p = new RightMenuPopup(handler, context, collected, false, false);
                    if (p instanceof PopupWindow) {
                        VdsAgent.showAsDropDown((PopupWindow) p, iv_gouwuche, 5, 0);
                    } else {
                        p.showAsDropDown(iv_gouwuche, 5, 0);
                    }
                }
                break;
            case R.id.ll_gouwuche:
                //  产品详情页点击“加入购物车”
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // 加入购物车,弹出详细信息选择界面
                    cartPopup = new SkuSelectPopup(context, handler, goodsDetail, "addCart");
                    // The popup opens at the bottom centre of the window, anchored on ll_top, and
                    // its result comes back to handler as 10005 or 10011.
                    if (cartPopup instanceof PopupWindow) {
                        VdsAgent.showAtLocation((PopupWindow) cartPopup, ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        cartPopup.showAtLocation(ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_bottomqianyue:
                //  产品详情页点击“立即购买”
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // 弹出详细信息选择界面
                    cartPopup = new SkuSelectPopup(context, handler, goodsDetail, "buyNow");
                    if (cartPopup instanceof PopupWindow) {
                        VdsAgent.showAtLocation((PopupWindow) cartPopup, ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        cartPopup.showAtLocation(ll_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.tvAddCart:
                // 添加到清单界面
                VipCostomizeGoods goodsNew = new VipCostomizeGoods();
                goodsNew.setId(goodsId);
                EventBus.getDefault().post(goodsNew);
                finish();
                break;
            case R.id.moreproduct://产品更多
                //   产品详情页其他产品“查看更多”
                AnalyticsHelper.sendEventAsync("productDetailVCOtherProductMoreClickEv", "产品详情页点击其他产品“查看更多”");
                Intent goodsListIntent = new Intent(context, ShoppingStoreGoodsListActivity.class);
                // Reads the store id from goodsDetail, so this path needs a loaded detail that has
                // store info.
                goodsListIntent.putExtra("storeId", goodsDetail.getStoreBaesInfo().getStoreId());
                goodsListIntent.putExtra("type", "physical");
                startActivity(goodsListIntent);
                break;
            case R.id.ll_huodongmore://更多优惠活动
                AnalyticsHelper.sendEventAsync("productDetailVCActsMoreClickEv", "产品详情页点击”更多优惠活动“");
                // Overwrites the intent field; later uses of intent see this list intent, not the
                // launching one.
                intent = new Intent(context, ShoppingStoreGoodsListActivity.class);
                intent.putExtra("storeId", goodsDetail.getStoreBaesInfo().getStoreId());
                intent.putExtra("type", "virtual");
                startActivity(intent);
                break;
            case R.id.ll_pingjiamore://评价更多
                AnalyticsHelper.sendEventAsync("productDetailVCCommentsMoreClickEv", "产品详情页点击评价“查看更多”");
                intent = new Intent(this, ShoppingCommentListActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("type", "goods");
                startActivity(intent);
                break;
            case R.id.tv_jindian:
                AnalyticsHelper.sendEventAsync("productDetailVCEnterSopClickEv", "产品详情页点击“进店看看”");
                // Opens the store page and closes this screen rather than stacking it.
                ShoppingStoreDetailActivity.launch(goodsDetail.getStoreBaesInfo().getStoreId());
                finish();
                break;
        }
    }

    /**
     * 图文详情
     *
     * @param html
     */
    private void showHtmlDetail(String html) {
        // Applies the shared WebView settings, then puts a head block in front of the server HTML
        // that fixes the viewport and makes every image block-level and full width.
        WebSettings setting = webview_.getSettings();
        WebSettingsUtil.configure(setting);
        String Css_String = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +//手机兼容
                "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +//文本头
                "<meta charset='utf-8'>" +
                "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                "<meta name='apple-touch-fullscreen' content='yes'>" +
                "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "<meta name='format-detection' content='telephone=no'>" +
                "<meta name='format-detection' content='address=no'>" +
                "<style type='text/css'>" +
                "img{display: block;margin: 10px 0;data-height:435; width: 100%;}" +
                "</style></head>";
        String data_html = Css_String + html;
        // With a null base URL, relative links and images inside the HTML have no base to resolve
        // against.
        webview_.loadDataWithBaseURL(null, data_html, "text/html", "utf-8", null);
        webview_.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview_.requestFocus();
        // A new client is installed on every load. Returning true after loading the URL in the
        // same view keeps link taps inside this WebView.
        webview_.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                VdsAgent.loadUrl(view,url);
                return true;
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param number
     * @param spec
     */
    private void addToCart(Integer number, String spec) {
        // Sends quantity, product id and spec; the fourth argument is passed as null.
        NetWorks.addGoodsCart(number, goodsId, spec, null, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onAddedToCart((String) o);
            }

            public void onAddedToCart(String o) {
                super.onNext(o);
                // Shows the server's reply text, then posts UserInfos so that subscribers refresh
                // user data.
                showToast(o);
                // 更新我
                EventBus.getDefault().post(new UserInfos());
            }
        });
    }

    /**
     * 立即购买
     */
    private void buyNow(Integer number, String goodsId, String spec) {
        // Receives the goods id as a string, as onHandleMessage builds it from goodsId.
        NetWorks.goodsBuyNow(number, goodsId, spec, null, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onBuyNowLoaded((ShoppingCart) o);
            }

            /** 加载数据 */
            public void onBuyNowLoaded(ShoppingCart shoppingCart) {
                super.onNext(shoppingCart);
                // The order screen takes a list, so the single cart entry is wrapped in one.
                List<ShoppingCart> goods = new ArrayList<>();
                goods.add(shoppingCart);
                Intent intent = new Intent(ShoppingStoreGoodsDetailActivity.this.context, ShopAddOrderActivity.class);
                intent.putExtra("type", goodsDetail.getGoodsInfo().getType());
                // The cast lets putExtra pick its Serializable overload for the ArrayList.
                intent.putExtra("goods", (Serializable) goods);
                intent.putExtra("goodsdetail", goodsDetail);
                startActivity(intent);
            }
        });
    }

    /**
     * 收藏产品
     */
    private void toggleCollect() {
        // Each call toggles the collect state on the server, which returns the resulting action.
        NetWorks.getGoodsCollection(goodsId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onCollectToggled((String) o);
            }

            /** 加载数据 */
            public void onCollectToggled(String type) {
                super.onNext(type);
                // Only the reply "cancel" marks the product as not collected; any other reply
                // counts as collected. The flag is passed to the next RightMenuPopup.
                if (type.equals("cancel")) {
                    collected = false;
                    showToast("取消收藏");
                } else {
                    collected = true;
                    showToast("收藏成功");
                }
                //更新产品收藏
                EventBus.getDefault().post(new StoreCollectionRefresh());
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // The popup messages carry the chosen spec string in obj and the quantity in arg1.
        final String value = (String) msg.obj;
        final Integer quantity = msg.arg1;
        switch (msg.what) {
            case 10005:// 加入购物车
                // A quantity of zero or less is sent as 1; for example, arg1 0 gives 1 and arg1 3
                // gives 3.
                addToCart(quantity > 0 ? quantity : 1, value);
                break;
            case 10011:// 立刻购买
                // goodsId + "" turns the id into a string for buyNow; for example, 42 becomes
                // "42".
                buyNow(quantity > 0 ? quantity : 1, goodsId + "", value);
                break;
            case 10004:// 点击收藏
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    toggleCollect();
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case 1196://进入购物车
                //  产品详情页点击“进入购物车”
                AnalyticsHelper.sendEventAsync("productDetailVCEnterShopcartClickEv", "产品详情页点击“进入购物车”");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    intent = new Intent(this, ShopcartActivity.class);
                    startActivity(intent);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            // Shares the name and description, falling back to "产品详情" when either is empty,
            // together with the relative goodsUrl and the raw logo path.
            case 10010:
                String name = goodsDetail.getGoodsInfo().getName();
                String goodsDesc = goodsDetail.getGoodsInfo().getGoodsDesc();
                String logo = goodsDetail.getGoodsInfo().getLogo();
                requestShare((Activity) context, StringUtils.isEmpty(name) ? "产品详情" : name, StringUtils.isEmpty(goodsDesc) ? "产品详情" : goodsDesc, goodsUrl, logo);
                break;
            default:
                break;
        }
    }

    // activity的分享
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish its callbacks after
        // returning from a share target.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void updateMessageBadge(int count) {
        // Any positive count shows the icon with the unread marker; zero or a negative count shows
        // the plain icon.
        if (count > 0) {
            //有消息
            iv_gouwuche.setImageResource(R.drawable.store_message);
        } else {
            iv_gouwuche.setImageResource(R.drawable.store_message_no);
        }
    }
}
