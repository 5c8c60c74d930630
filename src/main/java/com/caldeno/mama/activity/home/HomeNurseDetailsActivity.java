/*
 * Shows three equally sized service tiles and, on a tap, opens a web page for the matching
 * service. The launching intent supplies a list of Banners under the extra "banner". Entries 0, 1
 * and 2 feed the yuesao, yuyingshi and cuirushi tiles, each sent with its own job code. A tap
 * starts NewHomeWebViewActivity by reusing the received intent, and a page-view event is sent
 * whenever the screen pauses.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.NewHomeWebViewActivity;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;

import java.util.List;

/**
 * 服务详情页面：月嫂、育婴师、催乳师三项服务入口
 */
public class HomeNurseDetailsActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.rl_yuesao)
    RelativeLayout rl_yuesao;
    @BindView(R.id.rl_cuirushi)
    RelativeLayout rl_cuirushi;
    @BindView(R.id.rl_yuyingshi)
    RelativeLayout rl_yuyingshi;

    /**
     * The launching intent, later retargeted and reused as the outgoing intent.
     */
    private Intent intent;
    private Context context;
    List<Banners> banners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homenursedetails);
        // Binding must come before initView, which reads the bound tiles and title view.
        ButterKnife.bind(this);
        initView();
        context = this;
        intent = getIntent();
        // Unchecked cast. banners is null when the extra is absent, and the click guards handle
        // that case by doing nothing.
        banners = (List<Banners>) intent.getSerializableExtra("banner");
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("服务详情");
        // Each tile is 34/75 of the screen width with an 85:56 width-to-height ratio, using
        // integer arithmetic. On a 1080-pixel screen the width is 36720 / 75 = 489 and the height
        // 27384 / 85 = 322.
        RelativeLayout.LayoutParams yuesaoParams = (RelativeLayout.LayoutParams) rl_yuesao.getLayoutParams();
        yuesaoParams.width = MyApplication.getScreenWidth() * 34 / 75;
        yuesaoParams.height = yuesaoParams.width * 56 / 85;
        rl_yuesao.setLayoutParams(yuesaoParams);

        RelativeLayout.LayoutParams yuyingshiParams = (RelativeLayout.LayoutParams) rl_yuyingshi.getLayoutParams();
        yuyingshiParams.width = MyApplication.getScreenWidth() * 34 / 75;
        yuyingshiParams.height = yuyingshiParams.width * 56 / 85;
        rl_yuyingshi.setLayoutParams(yuyingshiParams);

        RelativeLayout.LayoutParams cuirushiParams = (RelativeLayout.LayoutParams) rl_cuirushi.getLayoutParams();
        cuirushiParams.width = MyApplication.getScreenWidth() * 34 / 75;
        cuirushiParams.height = yuesaoParams.width * 56 / 85;
        rl_cuirushi.setLayoutParams(cuirushiParams);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Each tile reads a fixed list index and first checks that the list is long enough. With only
     * two banners, for example, the cuirushi tap is ignored while the other two tiles work.
     */
    @OnClick({R.id.rl_yuesao, R.id.rl_cuirushi, R.id.rl_yuyingshi})
    public void click(View mView) {
        switch (mView.getId()) {

            case R.id.rl_yuesao:
                if (banners != null && banners.size() > 0) {
                    // The received intent is reused, so its original extras, including the banner
                    // list, travel along, and the four extras set here overwrite those from any
                    // earlier tap.
                    intent.setClass(context, NewHomeWebViewActivity.class);
                    intent.putExtra("url", banners.get(0).getUrlValue());
                    intent.putExtra("title", banners.get(0).getTitle());
                    intent.putExtra("image", banners.get(0).getLogo());
                    intent.putExtra("job", "YS");
                    startActivity(intent);
                }
                break;
            case R.id.rl_yuyingshi:
                if (banners != null && banners.size() > 1) {
                    intent.setClass(context, NewHomeWebViewActivity.class);
                    intent.putExtra("url", banners.get(1).getUrlValue());
                    intent.putExtra("title", banners.get(1).getTitle());
                    intent.putExtra("image", banners.get(1).getLogo());
                    intent.putExtra("job", "YYS");
                    startActivity(intent);
                }
                break;
            case R.id.rl_cuirushi:
                if (banners != null && banners.size() > 2) {
                    intent.setClass(context, NewHomeWebViewActivity.class);
                    intent.putExtra("url", banners.get(2).getUrlValue());
                    intent.putExtra("title", banners.get(2).getTitle());
                    intent.putExtra("image", banners.get(2).getLogo());
                    intent.putExtra("job", "CRS");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, including the pause caused when a tile opens the web page, not once
        // on entry.
        AnalyticsHelper.sendPageViewAsync("serviceDetailVC", "服务详情页面");
    }

    /**
     * The title bar's left button closes this screen.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

}
