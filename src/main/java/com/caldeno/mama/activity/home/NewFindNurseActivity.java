/*
 * Shows the nurse-service home screen: it fetches home data for the stored city and fills a banner
 * carousel, six category icons, a recommended-nurse list with colored label tags, and a flipper of
 * notices. onCreate binds the views. initView then sets up the title bar, the banner size, the
 * list adapter and item clicks. loadHomeResult sends the request, and its subscriber stores the
 * response in homeResult and calls bindHomeData. homeResult is shared state: the list item and
 * service-detail click handlers read it after loading, and bindBanners keeps the page dots in step
 * with the carousel. Tag rows come from createTagLayout, which picks colors through nextTagColor.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.NewHomeWebViewActivity;
import com.caldeno.mama.activity.account.PersonalCenterActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.IndexIcnos;
import com.caldeno.mama.bean.NewHomeNurse;
import com.caldeno.mama.bean.NewHomeResult;
import com.caldeno.mama.bean.NurseHomeMsgBean;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.util.ScreenUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.FlowIndicator;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.HomeBannerHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 找阿姨
 */

public class NewFindNurseActivity extends BaseActivity {


    /**
     * The views below are filled in by ButterKnife.bind in onCreate, so they are null until that
     * call returns.
     */
    @BindView(R.id.banner)
    View banner;
    @BindView(R.id.flowIndicator)
    FlowIndicator flowIndicator;
    @BindView(R.id.home_top_vp)
    ViewPager homeTopVp;
    @BindView(R.id.yuesao)
    LinearLayout yuesao;
    @BindView(R.id.yuyingshi)
    LinearLayout yuyingshi;
    @BindView(R.id.cuirushi)
    LinearLayout cuirushi;
    @BindView(R.id.duanqihuli)
    LinearLayout duanqihuli;
    @BindView(R.id.jinpai)
    LinearLayout jinpai;
    @BindView(R.id.kuaisuyuyue)
    LinearLayout kuaisuyuyue;
    @BindView(R.id.tv_yuesao)
    TextView tvYuesao;
    @BindView(R.id.tv_yuyingshi)
    TextView tvYuyingshi;
    @BindView(R.id.tv_cuirushi)
    TextView tvCuirushi;
    @BindView(R.id.tv_duanqi)
    TextView tvDuanqi;
    @BindView(R.id.tv_jinpai)
    TextView tvJinpai;
    @BindView(R.id.tv_kuaisu)
    TextView tvKuaisu;
    @BindView(R.id.iv_yuesao)
    SimpleDraweeView ivYuesao;
    @BindView(R.id.iv_yuyingshi)
    SimpleDraweeView ivYuyingshi;
    @BindView(R.id.iv_cuirushi)
    SimpleDraweeView ivCuirushi;
    @BindView(R.id.iv_duanqi)
    SimpleDraweeView ivDuanqi;
    @BindView(R.id.iv_jinpai)
    SimpleDraweeView ivJinpai;
    @BindView(R.id.iv_kuaisu)
    SimpleDraweeView ivKuaisu;
    @BindView(R.id.mLvRecommandNurse)
    MyListview mLvRecommandNurse;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.mIvServerDetail)
    ImageView mIvServerDetail;
    @BindView(R.id.iv_bannerbottom)
    ImageView ivBannerbottom;
    @BindView(R.id.mtv_title)
    MyTitleView mtvTitle;
    @BindView(R.id.scroll_view)
    PullToRefreshScrollView scrollView;

    /**
     * Created on each successful load in bindHomeData; the previous instance is stopped before it
     * is replaced, so the old carousel is not left running.
     */
    private HomeBannerHelper bannerAdapter;
    private List<Banners> banners;
    /**
     * The last response from the home request; the list item click and service-detail click
     * handlers index into it later.
     */
    private NewHomeResult homeResult;
    private GenericListAdapter<NewHomeNurse> nurseAdapter;
    private Context context;

    private IndexIcnos indexIcons;
    /**
     * Edge length in pixels for each category icon, one fifth of the screen width; it is set in
     * initView before any data arrives.
     */
    private Integer itemSize;
    private TabPageIndicator tabIndicator;
    private LayoutInflater inflater;


    /**
     * Order matters: views must be bound and context set before initView, which uses both.
     * initView must also create nurseAdapter before the response handler calls bindHomeData.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_home_findnurse);
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(context);

        initView();
        //请求网络方法
        loadHomeResult();
    }

    @Override
    protected void initView() {
        AnalyticsHelper.sendPageViewAsync("ToNursePage", "到达护理师首页");
        // Integer division: a 1080 px wide screen gives 216 px per icon.
        itemSize = MyApplication.getScreenWidth() / 5;

        mtvTitle.setTitle("护理服务");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setRightImageResource(R.drawable.icon_personal_center);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                AnalyticsHelper.sendEventAsync("ClickMy", "护理师首页点击个人中心按钮");
                launchActivity(PersonalCenterActivity.class);
            }
        });
        //动态设置banner图的大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 5 * 2);
        // Height is width / 5 * 2 in integer arithmetic, so 1080 gives 216 * 2 = 432 px, a 5:2
        // strip.
        banner.setLayoutParams(params);

        //推荐月嫂列表适配器
        nurseAdapter = new GenericListAdapter<NewHomeNurse>(this, null, R.layout.item_nurser_recommand) {

            // Fills one recommended-nurse row. Rows may be recycled, so every view is set or
            // hidden on each call rather than only when data is present.
            @Override
            public void convert(ItemHolder holder, final NewHomeNurse item) {
                SimpleDraweeView mIvAvatar = (SimpleDraweeView) holder.findView(R.id.mIvAvatar);
                loadResizedImage(mIvAvatar, item.getShowImage(), BaseActivity.dp2px(NewFindNurseActivity.this, 50), BaseActivity.dp2px(NewFindNurseActivity.this, 50));
                holder.setText(R.id.mTxtNickName, item.getNurseName());
                SimpleDraweeView markImageView = (SimpleDraweeView) holder.findView(R.id.mIvCall);
                String nurseJob = item.getJobTitle();
                // Only the part before the first comma is matched against image names, so "A,B"
                // becomes "A".
                if (nurseJob.contains(",")) {
                    int index = nurseJob.indexOf(",");
                    nurseJob = nurseJob.substring(0, index);
                }
                String jobUrl = "";
                Double jobUrlWidth = 0.00;
                Double jobUrlHeight = 0.00;
                // Scans the whole application-wide list without stopping, so if several entries
                // share the name the last one wins. No match leaves jobUrl empty and the badge
                // hidden.
                for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
                    ImageWidthHeight awh = MyApplication.imageSizes.get(i);
                    if (awh.getName().equals(nurseJob)) {
                        jobUrl = awh.getImage();
                        jobUrlWidth = awh.getWidth();
                        jobUrlHeight = awh.getHeight();
                    }
                }
                if (!StringUtils.isEmpty(jobUrl)) {
                    markImageView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams paramsImageView = (LinearLayout.LayoutParams) markImageView.getLayoutParams();
                    paramsImageView.height = dp2px(context, 15);
                    // Badge height is fixed at 15dp and its width keeps the image's aspect ratio.
                    // A 120x40 image at 3x density (45 px tall) gets 45 * 120 / 40 = 135 px.
                    paramsImageView.width = (int) (dp2px(context, 15) * jobUrlWidth / jobUrlHeight);
                    markImageView.setLayoutParams(paramsImageView);

                    loadResizedImage(markImageView, jobUrl, (int) (dp2px(context, 15) * jobUrlWidth / jobUrlHeight), dp2px(context, 15));
                } else {
                    markImageView.setVisibility(View.GONE);
                }
                TextView txtCommentNum = (TextView) holder.findView(R.id.mTxtCommentNum);
                Integer ServiceFamily = item.getServiceFamily();
                Integer byOrderCount = item.getByOrderCount();
                String commentContent = "";
                // Either count may be null. Both null gives an empty line, only the order count
                // gives just the comment part, and both give the two parts joined by three spaces.
                if (ServiceFamily != null) {
                    commentContent = "服务" + ServiceFamily + "户";
                }
                if (byOrderCount != null) {
                    if (commentContent.length() > 0) {
                        commentContent += ("   评论" + byOrderCount + "条");
                    } else {
                        commentContent = "评论" + byOrderCount + "条";
                    }
                }
                txtCommentNum.setText(commentContent);
                TextView mTxtNurseCommentContent = (TextView) holder.findView(R.id.mTxtNurseCommentContent);
                String simpleDesc = item.getSimpleDesc();
                // The text is cleared as well as hidden, so a recycled row does not keep a
                // previous nurse's description.
                if (simpleDesc != null && simpleDesc.length() > 0) {
                    mTxtNurseCommentContent.setText(simpleDesc);
                    mTxtNurseCommentContent.setVisibility(View.VISIBLE);
                } else {
                    mTxtNurseCommentContent.setVisibility(View.GONE);
                    mTxtNurseCommentContent.setText("");
                }
                LinearLayout mLlContainTag = (LinearLayout) holder.findView(R.id.mLlContainTag);
                mLlContainTag.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.dp2px(NewFindNurseActivity.this, 43)));

                // Cleared first because a recycled row still holds the tag row added for an
                // earlier item.
                mLlContainTag.removeAllViews();
                final List<String> labels = item.getLables();
                if (labels != null && labels.size() > 0) {
                    LinearLayout mLl = createTagLayout(labels);
                    mLlContainTag.addView(mLl);
                }

            }
        };
        mLvRecommandNurse.setAdapter(nurseAdapter);
        mLvRecommandNurse.setFocusable(false);
        //推荐阿姨列表点击事件
        mLvRecommandNurse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the click to the GrowingIO agent before the screen's own handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                AnalyticsHelper.sendEventAsync("ClickNurseRecommendation", "找护理师首页点击推荐月嫂");
                // position is used as an index into the response's nurse list, matching the order
                // the adapter was given in bindHomeData.
                NewHomeNurse homeNurse = homeResult.getFuWuZhiXins().get(position);
                NurseDetail1Activity.launch(
                        homeNurse.getNurseId(),
                        homeNurse.getJob(),
                        "", "", "", "");
            }
        });
    }


    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {

    }

    /**
     * Each category tile logs its own event and opens a screen with a "job" extra. The first four
     * open NurseList1Activity with codes YS, YYS, CRS and SHORT, the gold tile opens
     * GoldCustomActivity with GOLD, and quick booking opens NewHomeWebViewActivity with "detail".
     */
    @OnClick({R.id.yuesao, R.id.yuyingshi, R.id.cuirushi, R.id.duanqihuli, R.id.jinpai, R.id.kuaisuyuyue})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.yuesao:
                AnalyticsHelper.sendEventAsync("ClickYuesao", "护理师首页点击找月嫂");
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "YS");
                startActivity(intent);
                break;
            case R.id.yuyingshi:
                AnalyticsHelper.sendEventAsync("ClickNurseryTeacher", "护理师首页点击育婴师");
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "YYS");
                startActivity(intent);
                break;
            case R.id.cuirushi:
                AnalyticsHelper.sendEventAsync("ClickProlactinDivision", "护理师首页点击催乳师");
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "CRS");
                startActivity(intent);
                break;
            case R.id.duanqihuli:
                AnalyticsHelper.sendEventAsync("ClickShort-termCare", "护理师首页点击短期护理");
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "SHORT");
                startActivity(intent);
                break;
            case R.id.jinpai:
                AnalyticsHelper.sendEventAsync("ClickSelfHelpNurse", "护理师首页点击自营护理");
                intent.setClass(context, GoldCustomActivity.class);
                intent.putExtra("job", "GOLD");
                startActivity(intent);
                break;
            case R.id.kuaisuyuyue:
                AnalyticsHelper.sendEventAsync("ClickAppointmentEscort", "护理师首页点击快速预约");
                intent.setClass(context, NewHomeWebViewActivity.class);
                intent.putExtra("job", "detail");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Requests home data for the city saved under "city" in preferences, falling back to 杭州市 when
     * none is saved; results arrive through the subscriber below.
     */
    private void loadHomeResult() {
        NetWorks.getHomeResult(MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // The response arrives untyped and is cast to NewHomeResult here; onResultReceived
                // is a plain method of this subscriber, not a callback.
                onResultReceived((NewHomeResult) o);
            }

            @Override
            public void onError(Throwable e) {
                // Both the error and success paths end the pull-to-refresh state, so the scroll
                // view is not left spinning however the request ends.
                super.onError(e);
                scrollView.onRefreshComplete();
                NewFindNurseActivity.this.dismissLoadingDialog();
            }


            public void onResultReceived(final NewHomeResult newHomeResult) {
                // Passes the result to BaseSubscriber's own onNext handling before this screen
                // uses it.
                super.onNext(newHomeResult);
                scrollView.onRefreshComplete();
                //得到首页网络请求数据给对象赋值
                homeResult = newHomeResult;
                //通过对象给页面控件设值
                bindHomeData();

            }
        });
    }

    //首页控件绑定数据
    private void bindHomeData() {

        // Stopped and dropped first, so if this load finds no banners the carousel stays off
        // rather than cycling old ones.
        if (bannerAdapter != null) {
            bannerAdapter.stop();
            bannerAdapter = null;
        }

        //处理banner
        banners = homeResult.getBanners();
        // Banners are bound only when the list is non-empty and its first entry is not null.
        if (banners.size() > 0 && banners.get(0) != null) {
            bannerAdapter = new HomeBannerHelper(homeTopVp, banners, NewFindNurseActivity.this);

            bindBanners(
                    flowIndicator, bannerAdapter, homeTopVp, tabIndicator,
                    NewFindNurseActivity.this, banners);
        }

        indexIcons = homeResult.getIndex_icnos();

        // Each icon is loaded only when its URL is non-empty; otherwise the view keeps its current
        // image.
        if (!StringUtils.isEmpty(indexIcons.getIndex_findYSImage())) {
            loadResizedImage(ivYuesao, indexIcons.getIndex_findYSImage(), itemSize, itemSize);
        }
        if (!StringUtils.isEmpty(indexIcons.getIndex_findYYSImage())) {
            loadResizedImage(ivYuyingshi, indexIcons.getIndex_findYYSImage(), itemSize, itemSize);
        }
        if (!StringUtils.isEmpty(indexIcons.getIndex_findCRSImage())) {
            loadResizedImage(ivCuirushi, indexIcons.getIndex_findCRSImage(), itemSize, itemSize);
        }
        if (!StringUtils.isEmpty(indexIcons.getIndex_findSHORT_HLSImage())) {
            loadResizedImage(ivDuanqi, indexIcons.getIndex_findSHORT_HLSImage(), itemSize, itemSize);
        }
        if (!StringUtils.isEmpty(indexIcons.getIndex_jinPaiDingZhiImage())) {
            loadResizedImage(ivJinpai, indexIcons.getIndex_jinPaiDingZhiImage(), itemSize, itemSize);
        }
        if (!StringUtils.isEmpty(indexIcons.getHospitalOrder_Image())) {
            loadResizedImage(ivKuaisu, indexIcons.getHospitalOrder_Image(), itemSize, itemSize);
        }
        //处理推荐月嫂
        List<NewHomeNurse> recommandList = homeResult.getFuWuZhiXins();
        // With an empty or missing list, the adapter keeps its initial data and no footer is
        // added.
        if (recommandList != null && recommandList.size() > 0) {
            nurseAdapter.setData(recommandList);
            nurseAdapter.notifyDataSetChanged();
            // The footer opens the full nurse list for job YS, the same target as the first
            // category tile.
            View footerRecommand = LayoutInflater.from(NewFindNurseActivity.this).inflate(R.layout.view_nurse_home_footer, null);
            footerRecommand.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AnalyticsHelper.sendEventAsync("ClickMoreNurses", "找护理师首页点击查看其他护理师");
                    Intent intent = new Intent();
                    intent.setClass(NewFindNurseActivity.this, NurseList1Activity.class);
                    intent.putExtra("job", "YS");
                    startActivity(intent);
                }
            });
            mLvRecommandNurse.addFooterView(footerRecommand);
        }
        //处理下方滚动提示信息
        List<NurseHomeMsgBean> showMessageList = homeResult.getMessageInfoList();
        // One notice view per message is appended to the flipper in list order.
        if (showMessageList != null && showMessageList.size() > 0) {
            for (int i = 0; i < showMessageList.size(); i++) {
                NurseHomeMsgBean homeMsg = showMessageList.get(i);
                View mView = View.inflate(context, R.layout.view_nurse_home_notice, null);
                TextView mTxtNoticeMsg = (TextView) mView.findViewById(R.id.mTxtNoticeMsg);
                mTxtNoticeMsg.setText(homeMsg.getMessageInfoDetails());
                viewFlipper.addView(mView);
            }

        }

        // Reads homeResult at click time, so the detail screen gets the service-detail banners of
        // the latest response. The list is cast to Serializable so it can go into the intent
        // extra.
        mIvServerDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                Intent intent = new Intent();
                intent.setClass(context, HomeNurseDetailsActivity.class);
                intent.putExtra("banner", (Serializable) homeResult.getServerDetail_banners());
                startActivity(intent);
            }
        });
    }


    /**
     * Sets the dot count to the banner count, starts the carousel, and attaches a TabPageIndicator
     * to the pager only to listen for page changes. The indicator is kept in the parameter, not in
     * the tabIndicator field.
     */
    protected void bindBanners(final FlowIndicator indicator, final HomeBannerHelper bannerAdapter,
                               ViewPager home_top_vp, TabPageIndicator tabIndicator, Context context,
                               final List<Banners> banners) {
        indicator.setCount(banners.size());
        if (bannerAdapter != null) {
            bannerAdapter.start();

            tabIndicator = new TabPageIndicator(context);
            tabIndicator.setViewPager(home_top_vp);
            tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    // The page index is taken modulo the banner count, so with 3 banners page 7
                    // lights dot 1.
                    indicator.setSeletion(arg0 % banners.size());
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }

    /*
    flowlayout
     */
    private int[] tagColors = new int[]{R.color._8FD9FF, R.color._FFDB79, R.color._FFB4B3, R.color._FFB890};
    /**
     * Index into tagColors of the last color chosen, starting at 0; nextTagColor avoids repeating
     * it for consecutive tags.
     */
    private int lastColorIndex;

    /**
     * Builds one 23dp-high row of colored label views that fit within the screen width minus 30dp.
     * It stops at the first label that does not fit, and width tracks the space left in the row.
     */
    private LinearLayout createTagLayout(List<String> labels) {
        LinearLayout mLlContent = new LinearLayout(this);
        LinearLayout.LayoutParams paramsContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActivity.dp2px(this, 23));
        paramsContent.setMargins(0, BaseActivity.dp2px(this, 10), 0, 0);
        mLlContent.setLayoutParams(paramsContent);
        int itemSurPlus = ScreenUtils.getScreenWidth(this) - BaseActivity.dp2px(this, 30);
        float width = itemSurPlus;
        int row = 0;
        final LinearLayout.LayoutParams paramsTag = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTag.setMargins(BaseActivity.dp2px(this, 8), 0, 0, 0);
        outer:
        for (int i = 0; i < labels.size(); i++) {
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.view_nurse_home_tag_bg, null);
            GradientDrawable myGrad = (GradientDrawable) tv.getBackground();

            int color = nextTagColor();
            myGrad.setColor(ContextCompat.getColor(this, color));
            tv.setText(labels.get(i));
            tv.measure(0, 0);  //测量text宽度，放在布局之前获得为 0

            // A label wider than the whole row ends the row.
            if (itemSurPlus < tv.getMeasuredWidth()) {
                break;
            }

            // row starts at 0, so the first overflow makes it 1 and leaves the loop, and labels
            // after that point are not shown. For example, 1000 px of space, a 24 px gap and three
            // 300 px labels leave 676, 352 and then 28 px, so a fourth label is dropped.
            if (width < tv.getMeasuredWidth()) {
                i--;
                width = itemSurPlus;
                row++;
                if (row > 0) break outer;
                continue;
            }

            // The 8dp gap is subtracted for every label, including the first, which is added
            // without that left margin.
            width -= (tv.getMeasuredWidth() + BaseActivity.dp2px(this, 8));
            if (mLlContent.getChildCount() == 0) {
                mLlContent.addView(tv);
            } else {
                tv.setLayoutParams(paramsTag);
                mLlContent.addView(tv);
            }
            if (i == labels.size() - 1) break outer;
        }
        return mLlContent;
    }

    /**
     * Draws 0, 1 or 2 from a fresh Random. A draw equal to the last index moves to the next one,
     * wrapping 2 to 0, so two consecutive tags never share a color. Because lastColorIndex starts
     * at 0, a first draw of 0 becomes 1.
     */
    private int nextTagColor() {
        Random random = new Random();
        int numberRow = random.nextInt(3);
        if (numberRow == lastColorIndex) {
            if (numberRow != 2) {
                numberRow++;
            } else {
                numberRow = 0;
            }
        }
        lastColorIndex = numberRow;
        return tagColors[numberRow];
    }

}
