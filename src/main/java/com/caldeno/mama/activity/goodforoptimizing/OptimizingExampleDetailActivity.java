/*
 * Shows one store example. It is opened through start with an id and a display name, puts the name
 * in the header and shows a loading state. It then fetches the detail and, on success, fills in
 * the logo, name and address before fetching the HTML body for the WebView. storeExampleDetail and
 * storeBase stay null until that first request succeeds, so every action in onViewClicked that
 * needs them does nothing before then. The actions are back, share, cart, calling the store,
 * opening a support chat that carries a product card, and ordering from the store.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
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
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StoreBaseOn;
import com.caldeno.mama.bean.StoreExampleDetailBean;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiyukf.unicorn.api.ProductDetail;
import com.umeng.socialize.UMShareAPI;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingExampleDetailActivity extends BaseActivity {

    private Context context;
    private int storeExampleId;
    private Intent intent;
    private String storeExampleName;
    private StoreExampleDetailBean storeExampleDetail;
    private StoreBaseOn storeBase;
    private String detailHtml;

    /**
     * Starts the activity from the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. The extra keys must match the ones read in onCreate.
     */
    public static void start(int storeExampleId, String storeExamplename) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, OptimizingExampleDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("storeExampleId", storeExampleId);
        intent.putExtra("storeExamplename", storeExamplename);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizingexampledetail);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // A missing id defaults to 0, and that value is still sent to both the detail request and
        // the HTML request.
        storeExampleId = intent.getIntExtra("storeExampleId", 0);
        storeExampleName = intent.getStringExtra("storeExamplename");
        // initView runs before the request, so the passed name appears in the header at once;
        // storeName and tvTitle get the server's name later.
        initView();
        showLoading();
        loadExampleDetail();
    }

    private void loadExampleDetail() {
        NetWorks.getStoreExampleDetail(storeExampleId, new BaseSubscriber<StoreExampleDetailBean>(context) {
            @Override
            public void onNext(StoreExampleDetailBean storeExampleDetailBean) {
                super.onNext(storeExampleDetailBean);
                storeExampleDetail = storeExampleDetailBean;
                storeBase = storeExampleDetail.getStoreBase();
                // Decodes the logo at one sixth of the screen width in both dimensions, for
                // example 180x180 px on a screen 1080 px wide.
                loadResizedImage(sdvStorelogo,storeBase.getLogo(),
                        MyApplication.getScreenWidth() / 6, MyApplication.getScreenWidth() / 6);
                storeName.setText(storeBase.getName());
                tvTitle.setText(storeBase.getName());
                address.setText(storeBase.getAddressStr());
                // The HTML request is chained here so that it starts only after the detail has
                // succeeded. hideLoading runs as soon as that request is issued, not when the HTML
                // arrives.
                loadDetailHtml();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clears the loading state on failure; the detail fields stay null, so the guarded
                // actions stay inert.
                hideLoading();
            }
        });
    }

    private void loadDetailHtml() {
        NetWorks.detailHtmlCode(storeExampleId,new BaseSubscriber<String>(context){
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Kept as the HTML body loaded into the WebView.
                detailHtml =s;
                WebSettingsUtil.configure(webview.getSettings());
                webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                webview.requestFocus();
                // Puts a fixed head in front of the fetched body. The head sets the viewport to
                // the device width with zoom disabled, declares UTF-8, turns off phone-number and
                // address detection, and styles every img as a full-width block with 10px vertical
                // margins.
                webview.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                        "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                        "<meta charset='utf-8'>" +
                        "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                        "<meta name='apple-touch-fullscreen' content='yes'>" +
                        "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                        "<meta name='format-detection' content='telephone=no'>" +
                        "<meta name='format-detection' content='address=no'>" +
                        "<style type='text/css'>img{display: block;margin: 10px 0;data-height:435; width: 100%;}</style></head>"+
                        detailHtml, "text/html", "utf-8", null);
            }
        });
    }

    @Override
    protected void initView() {
        setTextSafe(themename,storeExampleName);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all six clickable views and tells them apart by view id.
     */
    @OnClick({R.id.iv_bcak, R.id.iv_share, R.id.iv_gouwuche, R.id.llPhone, R.id.llCollect, R.id.llSubscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bcak:
                finish();
                break;
            case R.id.iv_share:
                if (storeExampleDetail == null)
                    break;
                String logo = storeExampleDetail.getStoreBase().getLogo();
                // Shares a page path built from the example id, with the store logo as the image;
                // the cast holds because context is this activity.
                requestShare((Activity) context,storeExampleName,
                        storeExampleDetail.getStoreBase().getName(),
                        "new/CaseDetail.html?id="+storeExampleId,logo);
                break;
            case R.id.iv_gouwuche:
                launchActivity(ShopcartActivity.class);
                break;
            case R.id.llPhone:
                if (storeBase == null)
                    break;
                requestCallPhone(storeBase.getStoreMobile());
                break;
            case R.id.llCollect:
                // storeExampleDetail is null until the detail request succeeded.
                if (storeExampleDetail == null)
                    break;
                // The chat product card needs an absolute URL and image. A logo without the image
                // host prefix gets that prefix, so "a/b.jpg" becomes the prefix followed by
                // "a/b.jpg", and an empty logo is sent as an empty string.
                String url = "https://shop.example/mobile/new/CaseDetail.html?id="+storeExampleId;
                String picture = storeExampleDetail.getStoreBase().getLogo();
                if(StringUtils.isEmpty(picture))
                    picture="";
                else if(!picture.contains("http://image.shop.example/"))
                    picture = "http://image.shop.example/"+picture;
                // Title and description both use the store name and fall back to a fixed
                // placeholder text when it is empty.
                String title = StringUtils.isEmpty(storeExampleDetail.getStoreBase().getName())?"案例名称":storeExampleDetail.getStoreBase().getName();
                String desc = StringUtils.isEmpty(storeExampleDetail.getStoreBase().getName())?"案例名称":storeExampleDetail.getStoreBase().getName();
                ProductDetail productDetail = new ProductDetail.Builder()
                        .setUrl(url)
                        .setTitle(title)
                        .setDesc(desc)
                        .setPicture(picture)
                        .setShow(1)
                        .setAlwaysSend(true)
                        .create();
                UnicornHelper.openConsultService(context,170535,0,"客服小助手",url,title,desc,productDetail);
                // After the chat opens, the collect view stays unclickable for the rest of this
                // activity's life, so repeat taps do nothing.
                llCollect.setClickable(false);
                break;
            case R.id.llSubscribe:
                if (storeExampleDetail == null)
                    break;
                // Overwrites the intent field, replacing the launch intent read in onCreate. The
                // order screen is keyed by the store id, not the example id.
                intent = new Intent(context, OrderforShopActivity.class);
                intent.putExtra("storeId",storeExampleDetail.getStoreBase().getStoreId());
                startActivity(intent);
                break;
        }
    }

    /**
     * These view fields are assigned by the matching ViewBinding class, which also wires the six
     * clickable ones to onViewClicked.
     */
    @BindView(R.id.iv_bcak)
    ImageView ivBcak;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_gouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;
    @BindView(R.id.llSubscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.sdv_storelogo)
    SimpleDraweeView sdvStorelogo;
    @BindView(R.id.into)
    TextView into;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.themename)
    TextView themename;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.svAll)
    ScrollView svAll;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also forwards every activity result to the sharing SDK's handler.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
