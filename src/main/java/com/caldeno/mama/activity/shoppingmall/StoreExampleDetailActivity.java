/*
 * Shows one store case. It reads the case id and title from the launching intent and fetches the
 * case detail. Once the detail arrives, it fills the store header and the list of other cases,
 * then fetches the case's HTML body into the WebView. The detail response fills detailBean and
 * storeBase, and every action button except back and the message icon waits for them. Picking
 * another case arrives through onHandleMessage, which replaces storeExampleId and reruns the same
 * fetch chain, while an unread-count listener, registered in onCreate and removed in onDestroy,
 * swaps the message icon between two drawables.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.goodforoptimizing.OrderforShopActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.adapter.ShopStoreExampleAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopStoreExamples;
import com.caldeno.mama.bean.StoreBaseOn;
import com.caldeno.mama.bean.StoreExampleDetailBean;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class StoreExampleDetailActivity extends BaseActivity {


    @BindView(R.id.lv_anli)
    MyListview listview;
    @BindView(R.id.sdv_storelogo)
    SimpleDraweeView sdv_storelogo;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_qianyue)
    TextView tv_qianyue;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.themename)
    TextView themename;
    @BindView(R.id.tv_anliname)
    TextView tv_anliname;

    @BindView(R.id.into)
    TextView into;
    @BindView(R.id.iv_share)
    ImageView share;
    @BindView(R.id.iv_gouwuche)
    ImageView iv_gouwuche;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.sv_all)
    ScrollView sv_all;
    @BindView(R.id.ll_bottomphone)
    LinearLayout ll_bottomphone;
    @BindView(R.id.ll_bottomzaixian)
    LinearLayout ll_bottomzaixian;
    @BindView(R.id.ll_bottomqianyue)
    LinearLayout ll_bottomqianyue;
    @BindView(R.id.ll_gouwuche)
    LinearLayout ll_gouwuche;
    @BindView(R.id.ll_anlimore)
    LinearLayout ll_anlimore;

    private ShopStoreExampleAdapter adapter;

    private Context context;
    /**
     * Defaults to 0 when the launch extra is absent. onHandleMessage replaces it when another case
     * is picked, and both fetches, the chat link and the share path read the current value.
     */
    private int storeExampleId;
    /**
     * Starts as the launching intent, but the booking tap replaces it with an intent carrying a
     * storeId extra, and the message tap reuses whatever it holds at that moment.
     */
    private Intent intent;
    /**
     * Set only from the launch extra, so picking another case in onHandleMessage leaves it
     * unchanged while the id moves on.
     */
    private String storeExampleName;
    /**
     * Both stay null until the first detail response arrives. The click handlers that read them
     * do nothing until it has arrived.
     */
    private StoreExampleDetailBean detailBean;
    private StoreBaseOn storeBase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_example_detail);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated; initView, called next, already relies on the bound fields.
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        storeExampleId = intent.getIntExtra("storeExampleId", 0);
        storeExampleName=intent.getStringExtra("storeExamplename");
        initView();
        // The adapter receives this activity's handler, the channel through which a 1189 message
        // reaches onHandleMessage.
        adapter = new ShopStoreExampleAdapter(context,handler);
        listview.setAdapter(adapter);
        loadExampleDetail();
        // Registers for unread-count changes, then sets the icon once from the current count so it
        // is right before the first change arrives.
        Unicorn.addUnreadCountChangeListener(unreadListener, true);
        updateCartIcon(Unicorn.getUnreadCount());
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_share, R.id.into,R.id.iv_bcak,R.id.iv_gouwuche,R.id.ll_bottomphone,R.id.ll_bottomzaixian,R.id.ll_bottomqianyue})
    public void OnClick(View view) {
        // Back and the message icon work at once; every other tap is ignored until the detail
        // response has set storeBase, since those branches dereference storeBase or detailBean.
        if (storeBase == null && view.getId() != R.id.iv_bcak && view.getId() != R.id.iv_gouwuche) return;
        switch (view.getId()) {
            case R.id.iv_bcak:
                finish();
                break;
            case R.id.ll_bottomphone: {
                // A missing login flag reads as false, so a user who never logged in is sent to
                // LoginActivity instead of calling.
                if (MyApplication.prefs.getBoolean("isLogin", false)){
                    AnalyticsHelper.sendEventAsync("shopExampleDetailVCCallClickEv", "店铺案例详情界面点击“电话咨询”");
                    requestCallPhone(storeBase.getStoreMobile());
                }else{
                    launchActivity(LoginActivity.class);
                }
            }
                break;
            case R.id.ll_bottomzaixian:{
                if (MyApplication.prefs.getBoolean("isLogin", false)){
                    AnalyticsHelper.sendEventAsync("shopExampleDetailVCChatClickEv", "店铺案例详情界面点击“私信商家”");
                    // Blocks further taps on this row until the screen resumes.
                    ll_bottomzaixian.setClickable(false);
                    String  desc;
                    // The chat link is built from the current storeExampleId, so after switching
                    // cases it points at the newly shown case.
                    String url="https://shop.example/mobile/new/CaseDetail.html?id="+storeExampleId;
                    String  picture = detailBean.getStoreBase().getLogo();
                    // A logo value that lacks the image host prefix gets it prepended, turning a
                    // relative path into a full image address for the chat card.
                    if (!picture.contains("http://image.shop.example/")){
                        picture = "http://image.shop.example/" + picture;
                    }else if (StringUtils.isEmpty(picture)){
                        picture = "";
                    }

                    // Falls back to a fixed label when the store name is empty, so the card
                    // description is never blank.
                    if (StringUtils.isEmpty(detailBean.getStoreBase().getName())){
                        desc = "店铺";
                    }else {
                        desc = detailBean.getStoreBase().getName();
                    }
                    // The product card shown in the chat carries the case link, the launch title,
                    // the store description and the logo picture.
                    ProductDetail productDetail = new ProductDetail.Builder()
                            .setUrl(url)
//设置商品标题
                            .setTitle(storeExampleName)
//设置商品描述
                            .setDesc(desc)
//设置商品的图片
                            .setPicture(picture)
                            .setShow(1)
                            .setAlwaysSend(true).create();
                    UnicornHelper.openConsultService(
                            context,
                            170535,
                            0,
                            "在线客服",
                            url,
                            storeExampleName,
                            desc, productDetail);
                }else{
                    launchActivity(LoginActivity.class);
                }
            }
                break;
            case R.id.ll_bottomqianyue:{
                if (MyApplication.prefs.getBoolean("isLogin", false)){
                    AnalyticsHelper.sendEventAsync("shopExampleDetailVCYuYueDaoDianClickEv", "店铺案例详情界面点击“预约到店”");
                    // Replaces the intent field, so the booking page receives only the storeId of
                    // the loaded store.
                    intent = new Intent(context,OrderforShopActivity.class);
                    intent.putExtra("storeId",detailBean.getStoreBase().getStoreId());
                    startActivity(intent);
                }else{
                    launchActivity(LoginActivity.class);
                }
            }
                break;
            case R.id.into:
                AnalyticsHelper.sendEventAsync("shopExampleDetailVCEnterShopClickEv", "店铺案例详情界面点击“进入主页”");
                // Opens the store's own page using the storeId from the loaded detail.
                ShoppingStoreDetailActivity.launch(storeBase.getStoreId());
                break;
            case R.id.iv_share:
               String  pic=detailBean.getStoreBase().getLogo();
                // Shares the launch title, the store name, a relative case page path with the
                // current id, and the raw logo value.
                requestShare((Activity) context,storeExampleName,detailBean.getStoreBase().getName(),"new/CaseDetail.html?id=" + storeExampleId,pic);
                break;
            case R.id.iv_gouwuche:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    AnalyticsHelper.sendEventAsync("shopExampleDetailVCMsgClickEv", "店铺案例详情界面点击“消息”");
                    // Reuses the intent field, so any extras already in it, from the launch or a
                    // previous booking tap, go along to MessageActivity.
                    intent.setClass(context, MessageActivity.class);
                    startActivity(intent);
                }else {
                    launchActivity(LoginActivity.class);
                }

                break;
        }
    }

    @Override
    protected void initView() {
        // The "more cases" row and the cart row stay hidden on this screen, and the title and
        // booking labels are fixed text.
        ll_anlimore.setVisibility(View.GONE);
        themename.setText(storeExampleName);
        ll_gouwuche.setVisibility(View.GONE);
        tv_qianyue.setText("预约到店");
        tv_title.setText("案例详情");
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1189:{
                AnalyticsHelper.sendEventAsync("shopExampleDetailVCOtherExampleItemClickEv", "店铺案例详情界面点击“其他案例项”");
                // The message's obj must be a ShopStoreExamples; its id becomes the current case
                // before the reload reads it.
                storeExampleId = ((ShopStoreExamples) msg.obj).getId();
                loadExampleDetail();
                // Scrolls back to the top, so the newly loaded case is seen from its header.
                sv_all.smoothScrollTo(0, 0);
            }
                break;
        }
    }


    private void loadExampleDetail() {
        NetWorks.getStoreExampleDetail(storeExampleId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response object is cast to StoreExampleDetailBean, so any other type would
                // throw here.
                showDetail((StoreExampleDetailBean) o);
            }

            public void showDetail(StoreExampleDetailBean detailBean) {
                // Hands the value to BaseSubscriber's own onNext before the screen is updated.
                super.onNext(detailBean);
                sv_all.smoothScrollBy(0, 0);
                // Both fields are set together, so the click guard on storeBase also covers every
                // later read of detailBean.
                StoreExampleDetailActivity.this.detailBean = detailBean;
                storeBase = StoreExampleDetailActivity.this.detailBean.getStoreBase();
                // Requests the logo as a square one sixth of the screen width, e.g. 1080 px wide
                // gives 180 by 180.
                loadResizedImage(sdv_storelogo, storeBase.getLogo(), MyApplication.getScreenWidth() / 6, MyApplication.getScreenWidth() / 6);
                storeName.setText(storeBase.getName());
                address.setText(storeBase.getAddressStr());
                // The HTML fetch starts only after the detail has arrived, and it uses the same
                // current storeExampleId.
                loadDetailHtml();
                List<ShopStoreExamples> others = StoreExampleDetailActivity.this.detailBean.getOthers();
                // The other cases replace the adapter's list, and notifyDataSetChanged redraws the
                // list from it.
                adapter.setExamples(others);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadDetailHtml() {

        NetWorks.detailHtmlCode(storeExampleId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response is cast to String, the raw HTML fragment for the case body.
                showHtml((String) o);
            }

            public void showHtml(String  html){
                super.onNext(html);
                WebSettings settings = webview.getSettings();
                WebSettingsUtil.configure(settings);
                webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                webview.requestFocus();
                // The fragment is prefixed with a head holding a fixed viewport meta and CSS that
                // makes every img a full-width block with 10px vertical margins. The base URL is
                // null, so the page loads under about:blank.
                webview.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width," +
                        "initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                        "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                        "<meta charset='utf-8'>" +
                        "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                        "<meta name='apple-touch-fullscreen' content='yes'>" +
                        "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                        "<meta name='format-detection' content='telephone=no'>" +
                        "<meta name='format-detection' content='address=no'>" +
                        "<style type='text/css'>img{display: block;margin: 10px 0;data-height:435; width: 100%;}</style></head>" + html, "text/html", "utf-8", null);
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so share flows started by requestShare receive
        // their callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendPageViewAsync("shopExampleDetailVC", "店铺案例详情界面");
        // Re-enables the chat row that the chat tap disabled, so it works again once the user
        // returns from the chat.
        ll_bottomzaixian.setClickable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false removes the listener added in onCreate, so no icon update reaches this
        // activity after it is destroyed.
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
    }

    //更新带有"会话数量"的购物车图标
    private void updateCartIcon(int count) {
        // Any positive count shows the unread drawable; zero or a negative count shows the plain
        // one.
        if (count > 0) {
            iv_gouwuche.setImageResource(R.drawable.store_message);
        } else {
            iv_gouwuche.setImageResource(R.drawable.store_message_no);
        }
    }

    //监听"会话数量"变化
    private UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // Each count change goes straight to updateCartIcon; only the zero or non-zero
            // distinction affects the icon.
            updateCartIcon(count);
        }
    };
}
