/*
 * Shows the details of one combo and lets the user share it or open customer service. onCreate
 * sizes the banner frame, binds views and click listeners, then requests the detail for the "id"
 * intent extra. When the response arrives, loadComboDetail stores it in comboBean and showCombo
 * fills the banner, tag grid, name and prices, description, HTML detail, guarantee grid and
 * notice, hiding each section whose data is empty. The combo field stays null until then, and the
 * share button does nothing while it is null. Activity results are passed on to UMShareAPI so the
 * share SDK sees them.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.ServiceItemAdapter;
import com.caldeno.mama.adapter.SkillTagAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Combo;
import com.caldeno.mama.bean.NurseComboBean;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.FlowIndicator;
import com.caldeno.mama.widget.ImageBannerAdapter;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyScrollView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;
import com.viewpagerindicator.TabPageIndicator;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseComboDetailsActivity extends BaseActivity implements View.OnClickListener {


    private Context context;
    private ViewPager topViewPager;
    private ImageBannerAdapter bannerAdapter;
    private FlowIndicator flowIndicator;
    private ImageView backButton;
    private ImageView shareButton;
    private ImageView serviceButton;
    private FrameLayout topFrame;
    private TextView nameView;
    private TextView priceView;
    private TextView oldPriceView;
    private TextView descView;
    private MyGridView serviceGrid;
    private ServiceItemAdapter guaranteeAdapter;
    private View descLayout;
    private WebView detailWebView;
    private TextView noticeView;
    private View imageTextLayout;
    private View guaranteeLayout;
    private View noticeLayout;
    private MyGridView tagGrid;
    private SkillTagAdapter tagAdapter;
    private MyScrollView scrollView;
    /**
     * Read from the "id" intent extra and passed as is to the detail request; null if the extra is
     * missing.
     */
    private String comboId;
    private TabPageIndicator tabIndicator;
    /**
     * Whole detail response, holding the labels and guarantee list beside the combo itself;
     * replaced on each delivered response.
     */
    private NurseComboBean comboBean;
    /**
     * Taken from comboBean in showCombo; null until the first response arrives, which the share
     * branch of onClick checks.
     */
    Combo combo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursecombodetail);
        context = this;
        initView();
        initData();
        comboId = getIntent().getStringExtra("id");
        // The banner frame is full screen width and half as tall, e.g. a 1080 px wide screen gives
        // a 1080 x 540 frame.
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(MyApplication
                .getScreenWidth(),
                MyApplication.getScreenWidth() / 2);
        topFrame.setLayoutParams(flp);
        // showCombo uses guaranteeAdapter and tagAdapter, so both must exist by the
        // time this response is delivered.
        loadComboDetail(comboId);
        guaranteeAdapter = new ServiceItemAdapter(context, handler, "skill");
        serviceGrid.setAdapter(guaranteeAdapter);
        tagAdapter = new SkillTagAdapter(context, handler);
        tagGrid.setAdapter(tagAdapter);
    }

    private void loadComboDetail(String comboId) {
        NetWorks.getComboDetail(comboId, new BaseSubscriber<NurseComboBean>(context) {
            // Only onNext is overridden here; each delivered bean replaces comboBean and redraws
            // the whole screen through showCombo.
            @Override
            public void onNext(NurseComboBean bean) {
                super.onNext(bean);
                comboBean = bean;
                showCombo();
            }
        });
    }

    @Override
    protected void initView() {
        scrollView = (MyScrollView) findViewById(R.id.scrollview);
        scrollView.smoothScrollTo(0, 0);
        backButton = (ImageView) findViewById(R.id.bcak);
        shareButton = (ImageView) findViewById(R.id.share);
        serviceButton = (ImageView) findViewById(R.id.kefu);
        nameView = (TextView) findViewById(R.id.tv_name);
        priceView = (TextView) findViewById(R.id.tv_price);
        oldPriceView = (TextView) findViewById(R.id.tv_oldprice);
        descView = (TextView) findViewById(R.id.tv_miaoshu);
        noticeView = (TextView) findViewById(R.id.tv_tishi);
        topFrame = (FrameLayout) findViewById(R.id.home_top_frame_lay);
        topViewPager = (ViewPager) findViewById(R.id.home_top_vp);
        flowIndicator = (FlowIndicator) findViewById(R.id.flowIndicator);
        descLayout = findViewById(R.id.view_desr);
        imageTextLayout = findViewById(R.id.view_tuwen);
        guaranteeLayout = findViewById(R.id.view_baozhang);
        noticeLayout = findViewById(R.id.view_tishi);
        detailWebView = (WebView) findViewById(R.id.lv_xiangqing);
        serviceGrid = (MyGridView) findViewById(R.id.gv_fuwubaozhang);
        tagGrid = (MyGridView) findViewById(R.id.gv_biaoqian);
    }

    /**
     * Image URL handed to requestShare; recomputed on every share click.
     */
    String shareImageUrl;

    private void initBanner(List<String> bannerImages) {
        // The dot count follows the image count, e.g. 3 banner images give 3 dots.
        flowIndicator.setCount(bannerImages.size());
        // A previous adapter is stopped before a new one is attached to the same ViewPager, so
        // only the newest adapter drives topViewPager.
        if (bannerAdapter != null) {
            bannerAdapter.stop();
        }
        bannerAdapter = new ImageBannerAdapter(topViewPager, bannerImages, context);
        bannerAdapter.start();
        // This indicator is created in code only to relay page changes from topViewPager;
        // onPageSelected moves flowIndicator's highlighted dot to the selected page index.
        tabIndicator = new TabPageIndicator(context);
        tabIndicator.setViewPager(topViewPager);
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                flowIndicator.setSeletion(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    private void showCombo() {
        // Runs only after comboBean is set; each section below is shown or hidden on its own
        // field, independently of the others.
        combo = comboBean.getTaoCan();
        if (combo.getImages() != null) {
            initBanner(combo.getImages());
        }
        // Tags show only when the list is non-null, non-empty and its first entry is non-null; a
        // list holding just null hides the grid as well.
        if (comboBean.getLables() != null && comboBean.getLables().size() > 0 && comboBean.getLables().get(0) != null) {
            tagGrid.setVisibility(View.VISIBLE);
            tagAdapter.setSkills(comboBean.getLables());
            tagAdapter.notifyDataSetChanged();
        } else {
            tagGrid.setVisibility(View.GONE);
        }
        setTextSafe(nameView, combo.getProductName());
        // Prices get a yen sign prefixed to the raw value, e.g. a preferential price of 2980 shows
        // as ￥2980.
        setTextSafe(priceView, "￥" + combo.getPreferentialPrice());
        setTextSafe(oldPriceView, "￥" + combo.getMarketPrice());
        // The market price is drawn struck through so it reads as the old price beside the
        // preferential one.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setTextSafe(descView, combo.getKeyword());

        // The image-text section appears only for a non-empty description, which is then rendered
        // as HTML.
        if (!StringUtils.isEmpty(combo.getProductDesc())) {
            imageTextLayout.setVisibility(View.VISIBLE);
            loadDetailHtml(combo.getProductDesc());
        } else {
            imageTextLayout.setVisibility(View.GONE);
        }
        List<Skill> ensures = comboBean.getCompanyEnsureDtos();

        // Guarantees follow the same rule as tags: non-null list, at least one entry, first entry
        // non-null.
        if (ensures != null && ensures.size() > 0 && ensures.get(0) != null) {
            guaranteeLayout.setVisibility(View.VISIBLE);
            guaranteeAdapter.setSkills(ensures);
            guaranteeAdapter.notifyDataSetChanged();
        } else {
            guaranteeLayout.setVisibility(View.GONE);
        }
        // The notice section is shown with its text only when the notice is non-empty, otherwise
        // hidden.
        if (!StringUtils.isEmpty(combo.getNotice())) {
            noticeLayout.setVisibility(View.VISIBLE);
            setTextSafe(noticeView, combo.getNotice());
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }


    private void loadDetailHtml(String productDesc) {
        // Settings are applied on every call, before the HTML is loaded.
        WebSettingsUtil.configure(detailWebView.getSettings());
        // The description is appended after a fixed head whose viewport meta fits the page to the
        // device width with zoom disabled and whose style makes every img a full-width block with
        // 10px vertical margins.
        detailWebView.loadDataWithBaseURL(null,
                "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>img{display: block;margin: 10px 0;data-height:435; width: 100%;}</style></head>" + productDesc,
                "text/html", "utf-8", null);
        detailWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        detailWebView.requestFocus();
        // Links tapped inside the description open in this same WebView; returning true marks each
        // URL as handled by this client.
        detailWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView webView = view;
                // WebView is a View, so for a non-null view the VdsAgent branch is the one taken.
                if (!(webView instanceof View)) {
                    webView.loadUrl(url);
                } else {
                    VdsAgent.loadUrl((View) webView, url);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Needs initView to have run first, since the buttons are found there.
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Each click is reported to VdsAgent before the id switch dispatches it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.bcak:
                finish();
                break;
            case R.id.share:
                // Sharing waits for the detail and uses the first banner image, or the app logo when
                // there is none. The title falls back to "套餐详情" when the name or English name is empty.
                if (combo == null) {
                    break;
                }
                shareImageUrl = combo.getImages() == null || combo.getImages().isEmpty() ? "" : combo.getImages().get(0);
                // The link path is built from the product id, e.g. id 42 gives
                // "productdetail?id=42"; the product name and the English name are passed as the
                // two texts.
                requestShare(this,
                        StringUtils.isEmpty(combo.getProductName()) ? "套餐详情" : combo.getProductName(),
                        StringUtils.isEmpty(combo.getProductEname()) ? "套餐详情" : combo.getProductEname(),
                        "productdetail?id=" + combo.getProductId(), shareImageUrl);
                break;
            case R.id.kefu:
                // Opens the consult chat through UnicornHelper with fixed arguments; it does not
                // read combo, so it works before the detail has loaded.
                UnicornHelper.openConsultService(context, 171416, 0, "悦宁小助", "", "悦宁小助", "", null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can complete flows it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
