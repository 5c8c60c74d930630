/*
 * Shows one nurse's detail page. onCreate reads the nurse id, job code and entry type from the
 * launching intent, shows a loading dialog and calls loadNurseDetail. Its reply is stored in
 * nurseDetails and spread by bindNurseData over the banner, price, profile, certificate, comment,
 * package and insurance views; loadOrders then fills the schedule list that the schedule button
 * reads. bindNurseData also starts loadCenterHistory, which fills the posts tab; switchTab swaps
 * the three tabs, and adapter taps come back as handler messages handled in onHandleMessage.
 * Several launches reuse the launching intent held in intent, so extras already on it travel along
 * with the new ones.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.adapter.CertificateAdapter;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.adapter.NurseTaocanAdapter;
import com.caldeno.mama.adapter.OrderCommentsAdapter;
import com.caldeno.mama.adapter.ServiceItemAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Certificate;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.NurseJobLevelInfo;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.HtmlUtils;
import com.caldeno.mama.view.looper.ImageViewFactory;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.NurseConstants;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.CustomTextView;
import com.caldeno.mama.view.ItemScrollView;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.view.SlideDetailsLayout;
import com.caldeno.mama.view.VerticalSlide;
import com.caldeno.mama.view.viewpager.CycleViewPager;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.popup.NurseOrderPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Implementing OnSlideDetailsListener lets onSlideStatusChanged switch the title bar between a
 * solid white background and a fading, see-through one.
 */
public class NurseDetailActivity extends BaseActivity implements SlideDetailsLayout.OnSlideDetailsListener {
    /**
     * Set to this in onCreate before initView runs, because initView hands it to every adapter it
     * builds.
     */
    private Context context; //上下文
    /**
     * Screen width from MyApplication, used as both the width and the height of the square banner
     * and of each banner image.
     */
    private Integer imageSize;//轮播图尺寸
    /**
     * Read from the "id" extra, which defaults to 0. It is sent as a string to the detail, post
     * history and schedule requests.
     */
    private Integer nurseId;
    /**
     * Selects which analytics event names the click handlers send; codes other than the five they
     * test send no event.
     */
    private String job;//护理师类型
    /**
     * The launching intent. Several handlers call setClass on it and add extras before
     * startActivity, so each later launch also carries every extra added before.
     */
    private Intent intent;
    /**
     * Null until the first detail reply arrives, which is why onResume and several click cases
     * check it before use.
     */
    private NurseDetails nurseDetails;
    private NurseJobBean nurseJob;//护理师岗位
    private NurseBaseBean nurseBase;//护理师基本信息
    private List<Certificate> certificates;
    private CertificateAdapter certificateAdapter;//培训证书
    private OrderCommentsAdapter commentAdapter;//订单评价
    private NurseTaocanAdapter taocanAdapter;//优惠套餐
    private ServiceItemAdapter insuranceAdapter;//保险
    private CommunityPostListAdapter postAdapter;//她的动态
    private CycleViewPager cycleViewPager;
    /**
     * After buildBannerViews it always holds two more views than imageUrls: one copy of the last
     * image in front and one copy of the first image at the end.
     */
    private List<ImageView> bannerViews;
    /**
     * One field is shared by every dialog here, so each button listener dismisses the dialog that
     * was stored most recently.
     */
    private AlertDialog dialog;
    private String nurseJobId;
    /**
     * Starts as an empty list in onCreate and is replaced by the server list in loadCenterHistory;
     * votePost writes an updated post back into it by position.
     */
    List<CommunityPost> posts;
    /**
     * Passed unchanged as the first argument of centerHistoryList; nothing in this class assigns
     * it again.
     */
    private String historyType = "";
    /**
     * Built again on each sign-up click that qualifies, so it always receives the current
     * nurseDetails.
     */
    NurseOrderPopup taocanPopup;
    /*UI*/
    @BindView(R.id.tv_nomal)
    OrderTopView tv_nomal;//基本详情
    @BindView(R.id.tv_post)
    OrderTopView tv_post;//她的动态
    @BindView(R.id.tv_taocan)
    OrderTopView tv_taocan;//优惠套餐
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.ll_nomal)
    LinearLayout ll_nomal;//基本详情
    @BindView(R.id.ll_post)
    LinearLayout ll_post;//她的动态
    @BindView(R.id.ll_taocan)
    LinearLayout ll_taocan;//优惠套餐
    @BindView(R.id.ll_viewtitle)
    View ll_viewtitle;
    @BindView(R.id.bcak)
    ImageView bcak;//返回
    @BindView(R.id.share)
    ImageView share;//收藏
    @BindView(R.id.iv_img)
    SimpleDraweeView iv_img;//岗位图标
    @BindView(R.id.top)
    RelativeLayout top;//顶部
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部导航
    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    @BindView(R.id.mlv_post)
    MyListview mlv_post;
    @BindView(R.id.tv_nursename)
    TextView tv_nursename;//护理师姓名
    @BindView(R.id.tv_nurseprice)
    TextView tv_nurseprice;//护理师价格
    @BindView(R.id.tv_nursedesr)
    TextView tv_nursedesr;//价格单位
    @BindView(R.id.tv_nurseoldprice)
    TextView tv_nurseoldprice;//原价
    @BindView(R.id.tv_gongling)
    TextView tv_gongling;//工龄
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;//个人介绍
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.iv_noappraiseline)
    ImageView iv_noappraiseline;//评论头部分割线
    @BindView(R.id.iv_tishimore)
    ImageView iv_tishimore;//温馨提示展开
    @BindView(R.id.ll_tishi)
    LinearLayout ll_tishi;//温馨提示
    @BindView(R.id.iv_jinengmore)
    ImageView iv_jinengmore;//技能展开
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;//温馨提示内容
    @BindView(R.id.ll_zhengshu)
    LinearLayout ll_zhengshu;
    @BindView(R.id.lv_zhengshu)
    MyGridView lv_zhengshu;//证书
    @BindView(R.id.ll_qianyue)
    LinearLayout ll_qianyue;//在线签约
    @BindView(R.id.tv_qianyue)
    TextView tv_qianyue;
    @BindView(R.id.ll_zaixian)
    LinearLayout ll_zaixian;//在线排档
    @BindView(R.id.ll_houxuan)
    LinearLayout ll_houxuan;//候选备档
    @BindView(R.id.ll_qupingjia)
    LinearLayout ll_qupingjia;//去评价
    @BindView(R.id.ll_jineng)
    LinearLayout ll_jineng;
    @BindView(R.id.tv_biaoti)
    TextView tv_biaoti;//技能标题
    @BindView(R.id.tv_neirong)
    TextView tv_neirong;//技能描述
    @BindView(R.id.ll_seejineng)
    LinearLayout ll_seejineng;//查看技能详情
    @BindView(R.id.lv_pingjia)
    MyListview lv_pingjia;//评论
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.ll_noappraise)
    LinearLayout ll_noappraise;//查看所有评论
    @BindView(R.id.tv_commentcount)
    TextView tv_commentcount;//评论数目
    @BindView(R.id.lv_baoxian)
    MyGridView lv_baoxian;//保险
    @BindView(R.id.tv_title)
    TextView tv_title;//顶部标题
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.scroll_view)
    ItemScrollView scroll_view;
    @BindView(R.id.scroll_container)
    VerticalSlide scroll_container;
    @BindView(R.id.scroll_top)
    ScrollChangeScrollView scroll_top;
    @BindView(R.id.ll_jieshao)
    LinearLayout ll_jieshao;
    @BindView(R.id.ll_ziliao)
    LinearLayout ll_ziliao;
    @BindView(R.id.rl_pop)
    RelativeLayout rl_pop;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.tv_shangxiao)
    TextView tv_shangxiao;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_huodong)
    CustomTextView tv_huodong;
    @BindView(R.id.tv_wenhua) TextView tv_wenhua;
    @BindView(R.id.tv_mandarin) TextView tv_mandarin;
    @BindView(R.id.tv_huji) TextView tv_huji;
    @BindView(R.id.tv_xingzuo) TextView tv_xingzuo;
    @BindView(R.id.ll_seezhengshu) LinearLayout ll_seezhengshu;
    @BindView(R.id.tv_houxuan) TextView tv_houxuan;
    @BindView(R.id.kefu) ImageView kefu;
    /**
     * Cleared and refilled by bindNurseData on each detail reply, then given to the banner
     * together with bannerViews.
     */
    List<String> imageUrls;
    /**
     * Read from the "type" extra; the value "gold" hides the candidate button in onCreate.
     */
    private String entryType;

    /**
     * Tap listener for the banner images. It does not start any action.
     */
    private CycleViewPager.ImageCycleViewListener bannerListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(String imageURL, int position, View imageView) {
            // With cycling on, view positions count the leading copy that buildBannerViews adds,
            // so one is taken off to line the position up with imageUrls.
            if (cycleViewPager.isCycle()) {
                position = position - 1;
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursedetail);
        // Bound fields stay null until this call, so it must run before initView and initData
        // touch any view.
        ButterKnife.bind(this);
        context = this;

        // initView must come before initData: initData asks cycleViewPager, which initView looks
        // up, for its view.
        initView();
        initData();
        // These lists must exist before the detail reply, because bindNurseData clears imageUrls
        // and bannerViews on its first run.
        posts = new ArrayList<>();
        imageUrls = new ArrayList<>();
        bannerViews = new ArrayList<>();
        intent = getIntent();
        nurseId = intent.getIntExtra("id", 0);
        // job must be read before loadNurseDetail, which sends it. bindNurseData later
        // replaces it with the job the server returns, so events fired after loading use the
        // server's value.
        job = intent.getStringExtra("job");
        entryType = intent.getStringExtra("type");
        // Sent with the detail request together with job and nurseId.
        nurseJobId = intent.getStringExtra("nurseJobId");
        Log.d("Debug","job:" + job);

        // The dialog is closed at the end of bindNurseData, or in the detail request's onError if
        // loading fails.
        showLoadingDialog();
        loadNurseDetail();
        // The page opens on the basic details tab; the other tabs change only when clicked.
        switchTab(1);

        // If either extra is missing, both views keep the visibility the layout gives them.
        if (entryType != null && job != null) {
            // Example: job "CRS" or "SHORT_YS", or type "gold", hides the candidate button and its
            // divider; job "YS" with type "list" shows them.
            if ("CRS".equals(job) || "SHORT_YS".equals(job) || "gold".equals(entryType)) {
                ll_houxuan.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);
            } else {
                ll_houxuan.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);
            }

            // Sends one page view event keyed by the job code from the intent, with the nurse id
            // as a property. A code that matches none of these branches sends nothing.
            if ("YS".equals(job)) {
                AnalyticsHelper.sendPageViewWithPropsAsync("ysDetailVC", "月嫂详情页面", "nurseId", ""+nurseId);
            } else if ("YYS".equals(job)) {
                AnalyticsHelper.sendPageViewWithPropsAsync("yysDetailVC", "育婴师详情页", "nurseId", ""+nurseId);
            } else if ("CRS".equals(job)) {
                AnalyticsHelper.sendPageViewWithPropsAsync("crsDetailVC", "催乳师详情页面", "nurseId", ""+nurseId);
            } else if ("SHORT".equals(job)) {
                AnalyticsHelper.sendPageViewWithPropsAsync("dqhlsDetailVC", "短期护理师详情页面", "nurseId", ""+nurseId);
            } else if ("GOLD".equals(job)) {
                AnalyticsHelper.sendPageViewWithPropsAsync("zyhlsDetailVC", "自营护理师详情页面", "nurseId", ""+nurseId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first reply nurseDetails is null, and updateCandidateButton reads it without
        // checking.
        if(nurseDetails!=null){
            updateCandidateButton();
        }
        share.setClickable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        imageSize = MyApplication.getScreenWidth();
        // The banner is a fragment declared in the layout, so it is looked up through the fragment
        // manager rather than bound.
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                imageSize, imageSize);
        // Square banner: with a screen width of 1080 px the pager becomes 1080 by 1080.
        cycleViewPager.getView().setLayoutParams(layoutParams);//设置ViewPager参数
        certificateAdapter = new CertificateAdapter(context, handler);
        lv_zhengshu.setAdapter(certificateAdapter);
        commentAdapter = new OrderCommentsAdapter(context, handler);
        lv_pingjia.setAdapter(commentAdapter);
        // taocanAdapter and postAdapter are not attached here; switchTab attaches whichever one
        // the chosen tab needs to the shared list mlv_post.
        taocanAdapter = new NurseTaocanAdapter(context);
        insuranceAdapter = new ServiceItemAdapter(context, handler, "baozhang");
        lv_baoxian.setAdapter(insuranceAdapter);
        postAdapter = new CommunityPostListAdapter(context, handler, "detaillist");


        tv_nomal.setText("基本详情");
        tv_nomal.setSelectedColors(R.color.brightred, R.color.brightred);
        tv_post.setSelectedColors(R.color.brightred, R.color.brightred);
        tv_taocan.setSelectedColors(R.color.brightred, R.color.brightred);
        tv_post.setText("她的动态");
        tv_taocan.setText("优惠套餐");
        ll_viewtitle.setVisibility(View.VISIBLE);
    }
    /**
     * Single click entry for the bound views. Most cases send a job-specific analytics event
     * before or after their action.
     */
    @OnClick({R.id.kefu,R.id.share,R.id.ll_phone,R.id.ll_zaixian,R.id.ll_houxuan,R.id.bcak, R.id.ll_post,R.id.ll_qianyue,R.id.ll_nomal,R.id.ll_taocan})
    public void click(View v){
        switch (v.getId()){
            case R.id.kefu://分享
                // Sharing needs both halves of the loaded detail, so taps before the reply arrives
                // do nothing.
                if(nurseBase != null && nurseJob != null) {
                    // The share path carries three query values; for nurse job id 12, nurse id 34
                    // and job "YS" it reads "apph5/hls.html?nurseJobId=12&nurseId=34&job=YS".
                    requestShare(this,
                            nurseBase.getRealName() + "的名片",
                            "示例母婴" + nurseJob.getJobTitle() + nurseBase.getRealName(),
                            "apph5/hls.html?nurseJobId="+ nurseJob.getId() +"&nurseId=" + nurseBase.getId() + "&job=" + nurseJob.getJob(),
                            nurseBase.getImage());
                    if ("YS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("ysDetailVC_Share_shareView", "月嫂详情页面点击 分享 事件");
                    } else if ("YYS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("yysDetailVC_Share_shareView", "育婴师详情页面点击 分享 事件");
                    } else if ("CRS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("crsDetailVC_Share_shareView", "催乳师详情页面点击 分享 事件");
                    } else if ("SHORT".equals(job)) {
                        AnalyticsHelper.sendEventAsync("dqhlsDetailVC_Share_shareView", "短期护理师详情页面点击 分享 事件");
                    } else if ("GOLD".equals(job)) {
                        AnalyticsHelper.sendEventAsync("zyhlsDetailVC_Share_shareView", "自营护理师详情页面点击 分享 事件");
                    }
                }
                break;
            case R.id.share://收藏
                // Collecting needs nurseJob for its id, so taps before the reply arrives do
                // nothing.
                if(nurseBase != null && nurseJob != null) {
                    toggleCollect();
                    if ("YS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("ysDetailVC_Collect", "月嫂详情页面点击 收藏 事件");
                    } else if ("YYS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("yysDetailVC_Collect", "育婴师详情页面点击 收藏 事件");
                    } else if ("CRS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("crsDetailVC_Collect", "催乳师详情页面点击 收藏 事件");
                    } else if ("SHORT".equals(job)) {
                        AnalyticsHelper.sendEventAsync("dqhlsDetailVC_Collect", "短期护理师页面点击 收藏 事件");
                    } else if ("GOLD".equals(job)) {
                        AnalyticsHelper.sendEventAsync("zyhlsDetailVC_Collect", "自营护理师点击 收藏 页面");
                    }
                }
                break;
            case R.id.ll_phone://电话咨询
                if ("YS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("yueSaoDetailCallClickEv", "月嫂详情点击“电话咨询”");
                } else if ("YYS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("yuYingShiDetailCallClickEv", "育婴师详情点击“电话咨询”");
                } else if ("CRS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("cuiRuShiDetailCallClickEv", "催乳师详情点击“电话咨询”");
                } else if ("SHORT".equals(job)) {
                    AnalyticsHelper.sendEventAsync("huLiShiDetailCallClickEv", "护理师详情点击“电话咨询”");
                } else if ("GOLD".equals(job)) {
                    AnalyticsHelper.sendEventAsync("ziYingHuLiShiDetailCallClickEv", "自营护理师详情点击“电话咨询”");
                }
                requestCallPhone("");
                break;
            case R.id.ll_zaixian://在线排档
                if ("YS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("yueSaoDetailScheduleClickEv", "月嫂详情点击“查看档期”");
                } else if ("YYS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("yuYingShiDetailScheduleClickEv", "育婴师详情点击“查看档期”");
                } else if ("CRS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("cuiRuShiDetailScheduleClickEv", "催乳师详情点击“查看档期”");
                } else if ("SHORT".equals(job)) {
                    AnalyticsHelper.sendEventAsync("huLiShiDetailScheduleClickEv", "护理师详情点击“查看档期”");
                } else if ("GOLD".equals(job)) {
                    AnalyticsHelper.sendEventAsync("ziYingHuLiShiDetailScheduleClickEv", "自营护理师详情点击“查看档期”");
                }
                // getOrders stays null until loadOrders answers, so taps before that do nothing.
                // After a failed load it holds an empty list, and the schedule page still opens.
                if(nurseDetails!=null && nurseDetails.getOrders()!=null) {
                    Intent intent = new Intent(context, NurseScheduleActivity.class);
                    // The orders are copied into an ArrayList, which is Serializable, before being
                    // put as an extra; a fresh intent is used here, not the field.
                    List<Order> orders= new ArrayList<>();
                    if (nurseDetails.getOrders() !=null && nurseDetails.getOrders().size()>0) {
                        orders.addAll(nurseDetails.getOrders());
                    }
                    intent.putExtra("orders", (Serializable) orders);
                    startActivity(intent);
                }
                break;
            case R.id.ll_houxuan://候选备档
                // The stored identity decides the case: "nurse" and "controllor" each get a
                // one-button notice, and any other value, including a missing one read as "", may
                // add the candidate.
                String loginType = MyApplication.prefs.getString("identity", "");
                if(loginType.equals("nurse")){//如果是护理师登录，屏蔽
                    dialog = DialogUtil.showTwoButtonDialog(context, 2, "", "我们平台的护理师不能添加候选面试哦", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else if (loginType.equals("controllor")){//如果是管理员登录
                    dialog = DialogUtil.showTwoButtonDialog(context, 2, "", "管理员不能添加候选面试哦", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else{
                    // Nothing happens for other identities until the detail has loaded.
                    if(nurseDetails!=null) {
                        if(nurseDetails.isJoinCandidate()){//已经加入候选的，转到候选界面
                            if ("YS".equals(job)) {
                                AnalyticsHelper.sendEventAsync("ysDetailVC_Add_addToVC", "月嫂详情页面点击“查看候选”事件");
                            } else if ("YYS".equals(job)) {
                                AnalyticsHelper.sendEventAsync("yysDetailVC_Add_addToVC", "育婴师详情页面点击“查看候选”事件");
                            } else if ("GOLD".equals(job)) {
                                AnalyticsHelper.sendEventAsync("zyhlsDetailVC_Add_addToVC", "自营护理师详情页面点击“查看候选”事件");
                            }
                            launchActivity(NurseAddSubscribeActivity.class);
                        }else {//没有加入的，首先加入候选
                            if ("YS".equals(job)) {
                                AnalyticsHelper.sendEventAsync("ysDetailVC_Add", "月嫂详情点击“加入候选”事件");
                            } else if ("YYS".equals(job)) {
                                AnalyticsHelper.sendEventAsync("yysDetailVC_Add", "育婴师详情页面点击“加入候选”事件");
                            } else if ("GOLD".equals(job)) {
                                AnalyticsHelper.sendEventAsync("zyhlsDetailVC_Add", "自营护理师详情页面点击“加入候选”事件");
                            }
                            // On success the candidate flag is only flipped locally and the button
                            // text refreshed; the page is not reloaded from the server.
                            NetWorks.nurseUserInterviewAdd(job, nurseJob.getId(), new BaseSubscriber<String>(context) {
                                @Override
                                public void onNext(String s) {
                                    super.onNext(s);
                                    nurseDetails.setJoinCandidate(true);
                                    updateCandidateButton();
                                    dialog = DialogUtil.showNoTitleDialog(context , 1, "成功加入候选\n是否现在去预约？", "继续逛逛", "立即预约", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            launchActivity(NurseAddSubscribeActivity.class);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.ll_qianyue://在线签约
                if ("YS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("ysDetailVC_Online_confirmOrderVC", "月嫂详情页面点击“在线签约”事件");
                } else if ("YYS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("yysDetailVC_Online_confirmOrderVC", "育婴师详情页面点击“在线签约”事件");
                } else if ("CRS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("crsDetailVC_Online_confirmOrderVC", "催乳师详情页面点击“在线签约”事件");
                } else if ("SHORT".equals(job)) {
                    AnalyticsHelper.sendEventAsync("dqhlsDetailVC_Online_confirmOrderVC", "短期护理师详情页面点击“在线签约”事件");
                } else if ("GOLD".equals(job)) {
                    AnalyticsHelper.sendEventAsync("zyhlsDetailVC_Online_sureView", "自营护理师详情页面点击“在线签约”事件");
                }
                // For job codes "YS" and "YS" only when the first paid package is present, the
                // package popup opens and break skips the direct order page. Otherwise the order
                // page opens with just the nurse.
                if(("YS".equals(job) || "YYS".equals(job))&&nurseDetails!=null && nurseDetails.getPayTaoCans()!=null && nurseDetails.getPayTaoCans().size()>0 && nurseDetails.getPayTaoCans().get(0)!=null){
                    taocanPopup = new NurseOrderPopup(context, handler, nurseDetails);
                    taocanPopup.showAtLocation(rl_pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                }
                // Reuses the launching intent, so its existing extras go to the order page
                // together with "nurse".
                if(nurseDetails!=null){
                    intent.setClass(context, NurseOrderAddOrderActivity.class);
                    intent.putExtra("nurse", nurseDetails);
                    startActivity(intent);
                }
                break;
            case R.id.ll_taocan://套餐
                switchTab(3);
                break;
            case R.id.ll_post://她的动态
                switchTab(2);
                break;
            case R.id.bcak:
                finish();
                break;
            case R.id.ll_nomal:
                switchTab(1);
                break;
            default:
                break;
        }
    }
    /**
     * 1 shows the scrolling detail view; 2 and 3 share the list mlv_post and differ only in which
     * adapter they put on it. Other values change nothing.
     */
    private void switchTab(int type) {
        switch (type){
            case 1:
                tv_nomal.setChecked(true);
                tv_post.setChecked(false);
                tv_taocan.setChecked(false);
                scroll_view.setVisibility(View.VISIBLE);
                mlv_post.setVisibility(View.GONE);
                break;
            case 2:
                tv_nomal.setChecked(false);
                tv_post.setChecked(true);
                tv_taocan.setChecked(false);
                scroll_view.setVisibility(View.GONE);
                mlv_post.setVisibility(View.VISIBLE);
                // Because the posts and packages tabs share one list, the adapter is set again on
                // each switch so the list shows the right data.
                mlv_post.setAdapter(postAdapter);
                postAdapter.notifyDataSetChanged();
                break;
            case 3:
                tv_nomal.setChecked(false);
                tv_post.setChecked(false);
                tv_taocan.setChecked(true);
                scroll_view.setVisibility(View.GONE);
                mlv_post.setVisibility(View.VISIBLE);
                mlv_post.setAdapter(taocanAdapter);
                taocanAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onHandleMessage(Message msg) {
        // Adapters built in initView get handler, and they report taps here by message code.
        switch (msg.what){
            // Message 10001 carries a CommunityPost, which goes to voteCommunityPost and is then
            // posted on EventBus.
            case 10001:
                CommunityPost changedPost = (CommunityPost) msg.obj;
                voteCommunityPost(changedPost);
                EventBus.getDefault().post(changedPost);
                break;
            case 10006://查看动态详情
                // A string "question" in obj opens the question page; any other obj opens the post
                // page. arg1 is the id sent to either one.
                if ("question".equals(msg.obj)) {
                    intent.setClass(context,CommunityQuestionDetailsActivity.class);
                } else {
                    intent.setClass(context,CommunityPostDetailsActivity.class);
                }
                // This overwrites the "id" extra on the launching intent. The nurse page keeps
                // working because nurseId was copied into a field in onCreate.
                intent.putExtra("id", msg.arg1);
                startActivity(intent);
                if ("YS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("yueSaoDetailDongTaiClickEv", "月嫂详情点击“动态列表项”");
                } else if ("YYS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("yuYingShiDetailDongTaiClickEv", "育婴师详情点击“动态列表项”");
                } else if ("CRS".equals(job)) {
                    AnalyticsHelper.sendEventAsync("cuiRuShiDetailDongTaiClickEv", "催乳师详情点击“动态列表项”");
                } else if ("SHORT".equals(job)) {
                    AnalyticsHelper.sendEventAsync("huLiShiDetailDongTaiClickEv", "护理师详情点击“动态列表项”");
                } else if ("GOLD".equals(job)) {
                    AnalyticsHelper.sendEventAsync("ziYingHuLiShiDetailDongTaiClickEv", "自营护理师详情点击“动态列表项”");
                }
                break;
            case 10005://套餐选择
                // Message 10005 carries the chosen package list, which goes with nurseDetails to
                // the order page through the launching intent.
                List<TaoCan> taoCans = (List<TaoCan>) msg.obj;
                intent.setClass(context,NurseOrderAddOrderActivity.class);
                intent.putExtra("taocan",(Serializable) taoCans);
                intent.putExtra("nurse", nurseDetails);
                startActivity(intent);
                break;
            case 10015://投票
                // For message 10015, arg1 is the post's position in posts and arg2 is the index of
                // the chosen option in its vote project list.
                CommunityPost post = (CommunityPost) msg.obj;
                int position = msg.arg1;
                int index = msg.arg2;
                CommunityVoteProject project = post.getVoteProject().get(index);
                post.setChooseProjectId(project.getId());
                votePost(post,position,index);
                // The post is broadcast right away with its chosen id; the counts from the server
                // arrive later in votePost.
                EventBus.getDefault().post(post);
                break;
            default:
                break;
        }
    }
    /**
     * Sends the chosen project id as a string. On reply the post takes the server's project list,
     * is written back at position, and the adapter gets the updated list.
     */
    protected void votePost(final CommunityPost post, final int position, int index) {
        NetWorks.postVote(""+post.getChooseProjectId(), new BaseSubscriber<List<CommunityVoteProject>>(context) {
            @Override
            public void onNext(List<CommunityVoteProject> communityVoteProjects) {
                super.onNext(communityVoteProjects);
                post.setVoteProject(communityVoteProjects);
                posts.set(position, post);
                postAdapter.setPosts(posts);
            }});
    }
    private void toggleCollect() {
        // Sends the nurse job id plus the "startTime" and "endTime" extras, using "" for any extra
        // that is missing.
        NetWorks.addWish(nurseJob.getId(),intent.getStringExtra("startTime")!=null?intent.getStringExtra("startTime"):"",intent.getStringExtra("endTime")!=null?intent.getStringExtra("endTime"):"",new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // A reply of "collection" means the nurse is now collected; any other reply is
                // treated as removed, and the icon and toast follow.
                if(s.equals("collection")) {
                    share.setImageResource(R.drawable.shoucang_rightselect);
                    showToast("收藏成功");
                }else{
                    share.setImageResource(R.drawable.shoucang_right);
                    showToast("取消成功");
                }
            }
        });
    }
    @Override
    protected void initData() {
        // Ties scroll_top to the title bar top and to the banner view, so the title bar can change
        // as the page scrolls past the banner.
        scroll_top.setupTitleView(top);
        scroll_top.setupByWhichView(cycleViewPager.getView());

        // Moving back to the upper page makes the title bar transparent and lets it fade again;
        // moving to the lower page fixes it to white.
        scroll_container.setOnShowPreviousPageListener(new VerticalSlide.OnShowPreviousPageListener() {
            @Override
            public void onShowPreviousPage() {
                top.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                scroll_top.setShouldSlowlyChange(true);
            }
        });
        scroll_container.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                scroll_top.setShouldSlowlyChange(false);
                top.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        });
    }
    /**
     * Requires nurseDetails to be non-null. It only changes the label; the click case for
     * ll_houxuan reads the same flag to pick its action.
     */
    private void updateCandidateButton(){
        if(nurseDetails.isJoinCandidate()){//是否加入候选
            tv_houxuan.setText("查看候选");
        }else{
            tv_houxuan.setText("候选面试");
        }
    }
    /**
     * Runs on each detail reply, the first load and each reload after a review, so it clears and
     * rebuilds its lists rather than adding to them.
     */
    public void bindNurseData() {
        nurseJob = nurseDetails.getNursejob();
        Log.d("Debug","之前得到的护理师类型：" + job);
        job = nurseJob.getJob();
        Log.d("Debug","获取到的护理师类型：" + job);
        nurseBase = nurseDetails.getNursebase();
        imageUrls.clear();
        bannerViews.clear();
        List<String> workImages = nurseJob.getWorkImageArrays();
        if (workImages != null && workImages.size() > 0 && workImages.get(0) != null) {
            // imageUrls is cleared above, so a reload after writing a comment starts from an
            // empty list.
            imageUrls.addAll(workImages);
        }
        // Life images are stored as a JSON list string; they are parsed and added after the work
        // images, and only if the first entry is not null.
        if (!StringUtils.isEmpty(nurseBase.getLifeImages())) {
            List<String> _ds = JsonUtils.parseList(nurseBase.getLifeImages());
            if (_ds != null && _ds.size() > 0 && _ds.get(0) != null) {
                imageUrls.addAll(_ds);
            }
        }
        // The avatar is used alone only when neither list gave any image; for example no work
        // images and no life images with an avatar set gives a one-image banner.
        if ((imageUrls == null || imageUrls.size() <= 0) && !StringUtils.isEmpty(nurseBase.getImage())) {
            imageUrls.add(nurseBase.getImage());
        }

        // With no images at all the banner is left as it was, since buildBannerViews reads the
        // first and last entries.
        if (imageUrls.size() > 0) {
            buildBannerViews();
        }

        // Messages are joined with five spaces: ["A", "B"] becomes "A     B". If the list is null,
        // empty or starts with null, a fixed text is shown.
        String act = "";
        if (nurseDetails.getMessages() != null && nurseDetails.getMessages().size() > 0 && nurseDetails.getMessages().get(0) != null) {
            act = nurseDetails.getMessages().get(0);
            if (nurseDetails.getMessages().size() > 1) {
                for (int i = 1; i < nurseDetails.getMessages().size(); i++) {
                    act += "     " + nurseDetails.getMessages().get(i);
                }
            }
        } else {
            act = "暂无活动内容";
        }
        tv_huodong.setText(act);
        // The marquee view measures itself against the window before scrolling starts; it is then
        // disabled.
        tv_huodong.measure(getWindowManager(), context);
        tv_huodong.startScrolling();
        tv_huodong.setEnabled(false);

        String url = "";
        Double imageWidth = 0.0;
        Double imageHeight = 0.0;
        // Finds the icon for the job title in MyApplication.imageSizes. The loop does not break,
        // so if several entries share the title, the last one wins.
        for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
            ImageWidthHeight imageWidthHeight = MyApplication.imageSizes.get(i);
            if (imageWidthHeight.getName().equals(nurseJob.getJobTitle())) {
                url = imageWidthHeight.getImage();
                imageWidth = imageWidthHeight.getWidth();
                imageHeight = imageWidthHeight.getHeight();
            }
        }
        if (!StringUtils.isEmpty(url)) {
            iv_img.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams();

            layoutParams.height = dp2px(context, 18.0F);
            // The icon keeps its aspect ratio at a fixed 18 dp height. If dp2px(18) returns 36 and
            // the entry is 60 by 20, the width is 36 * 60 / 20 = 108 px.
            layoutParams.width = (int) (dp2px(context, 18.0F) * imageWidth / imageHeight);
            iv_img.setLayoutParams(layoutParams);

            loadResizedImage(iv_img, url, (int) (dp2px(context, 18.0F) * imageWidth / imageHeight), dp2px(context, 18.0F));
        } else {
            iv_img.setVisibility(View.INVISIBLE);
        }

        setTextSafe(tv_nursename, nurseBase.getRealName());

        // The display price is split in two. "6800元/26天" gives "6800" before "元" and "26天" after
        // "/"; without "元" the whole string is the price, and without "/" the unit is empty.
        String price = nurseJob.getShowPrice();
        setTextSafe(tv_nurseprice, price.contains("元") ? price.substring(0, price.indexOf("元")) : price);
        setTextSafe(tv_nursedesr, price.contains("/") ? price.substring(price.indexOf("/") + 1) : "");
        // The market price is drawn struck through, next to the current price.
        tv_nurseoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        setTextSafe(tv_nurseoldprice, "￥" + nurseJob.getMarketPrice());
        // The collect icon starts from the server's flag; toggleCollect later switches it from
        // each reply.
        if (nurseDetails.isCollection()) {
            share.setImageResource(R.drawable.shoucang_rightselect);
        } else {
            share.setImageResource(R.drawable.shoucang_right);
        }
        // The resume is HTML, converted to plain text before display; a null resume leaves the
        // previous text.
        if (nurseJob.getResume() != null) {
            setTextSafe(tv_jieshao, HtmlUtils.fromHtml(nurseJob.getResume()).toString());
        }

        if(!StringUtils.isEmpty(nurseBase.getHeight()+"")) {
            setTextSafe(tv_shengao, nurseBase.getHeight() + "cm");
        }
        // Education and Mandarin proficiency are indexes into NurseConstants arrays, so the stored
        // number picks the label shown.
        if(!StringUtils.isEmpty(nurseBase.getEducation()+"")) {
            setTextSafe(tv_wenhua, NurseConstants.schoolStages[nurseBase.getEducation()]);
        }else{
            setTextSafe(tv_wenhua, "未知");
        }
        setTextSafe(tv_shangxiao, nurseBase.getYearLunar());
        setTextSafe(tv_age, nurseBase.getAge() + "岁");
        setTextSafe(tv_mandarin, NurseConstants.gradeLevels[nurseBase.getProficiency()]);
        setTextSafe(tv_huji, nurseBase.getHometown());
        setTextSafe(tv_xingzuo, nurseBase.getConstellation());

        setTextSafe(tv_gongling, nurseJob.getSeniority() + "年");
        certificates = nurseDetails.getCertificates();
        // The certificate block shows only when the list is present and its first entry is not
        // null.
        if (certificates != null && certificates.size() > 0 && certificates.get(0) != null) {
            ll_zhengshu.setVisibility(View.VISIBLE);
            certificateAdapter.setCertificates(certificates);
            certificateAdapter.notifyDataSetChanged();
            // All certificate image URLs are collected once, so the "see certificates" button
            // opens the pager at the first image with the full list.
            final List<String> imageList = new ArrayList<String>();
            for (int i = 0; i < certificates.size(); i++) {
                imageList.add(certificates.get(i).getImage());
            }
            ll_seezhengshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePager(0, imageList, "nursezhengshu");
                }
            });
        } else {
            ll_zhengshu.setVisibility(View.GONE);
        }
        // Without skill level info the whole skill block is hidden and its listeners are not set.
        if (nurseDetails.getNurseJobLevelInfo() != null) {
            ll_jineng.setVisibility(View.VISIBLE);
            final NurseJobLevelInfo jobLevelInfo = nurseDetails.getNurseJobLevelInfo();
            setTextSafe(tv_biaoti, jobLevelInfo.getName());
            setTextSafe(tv_neirong, jobLevelInfo.getServiceMsg());
            ll_seejineng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the launching intent, adding the level's url before opening the web
                    // page.
                    intent.putExtra("url", jobLevelInfo.getUrl());
                    intent.setClass(context, WebViewActivity.class);
                    startActivity(intent);
                }
            });
            iv_jinengmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A max of 5 lines counts as collapsed and expands to 1000; any other value,
                    // including the view's starting one, collapses to 5, and the arrow icon
                    // follows.
                    if(tv_neirong.getMaxLines()==5){
                        tv_neirong.setMaxLines(1000);
                        iv_jinengmore.setImageResource(R.drawable.playback_more_up);
                    }else{
                        tv_neirong.setMaxLines(5);
                        iv_jinengmore.setImageResource(R.drawable.playback_more_down);
                    }
                }
            });
        } else {
            ll_jineng.setVisibility(View.GONE);
        }
        /*评论信息*/
        if (nurseDetails.getOrdercomments() != null && nurseDetails.getOrdercomments().size() > 0 && nurseDetails.getOrdercomments().get(0) != null) {
            lv_pingjia.setVisibility(View.VISIBLE);
            commentAdapter.setComments(nurseDetails.getOrdercomments());
            commentAdapter.notifyDataSetChanged();
            setTextSafe(tv_commentcount,"(" + nurseDetails.getOrderCommentAmunt() + ")");
            // "View all" appears only when the total is above 2, for example 3 comments; with 1 or
            // 2 it stays hidden.
            if (nurseDetails.getOrderCommentAmunt() > 2) {
                ll_noappraise.setVisibility(View.VISIBLE);
                iv_noappraiseline.setVisibility(View.VISIBLE);
                ll_noappraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("YS".equals(job)) {
                            AnalyticsHelper.sendEventAsync("yueSaoDetailAllCommentsClickEv", "月嫂详情点击“查看全部评价”");
                        } else if ("YYS".equals(job)) {
                            AnalyticsHelper.sendEventAsync("yuYingShiDetailAllCommentsClickEv", "育婴师详情点击“查看全部评价”");
                        } else if ("CRS".equals(job)) {
                            AnalyticsHelper.sendEventAsync("cuiRuShiDetailAllCommentsClickEv", "催乳师详情点击“查看全部评价”");
                        } else if ("SHORT".equals(job)) {
                            AnalyticsHelper.sendEventAsync("huLiShiDetailAllCommentsClickEv", "护理师详情点击“查看全部评价”");
                        } else if ("GOLD".equals(job)) {
                            AnalyticsHelper.sendEventAsync("ziYingHuLiShiDetailAllCommentsClickEv", "自营护理师详情点击“查看全部评价”");
                        }
                        // getIntent returns the launching intent, the same object held in intent,
                        // so the nurse base and job are added to the extras it already carries.
                        Intent intent = getIntent();
                        intent.putExtra("nursebase", nurseBase);
                        intent.putExtra("nursejob", nurseJob);
                        intent.setClass(context, NurseCommentListNewActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                ll_noappraise.setVisibility(View.GONE);
            }
        } else {
            // With no comments the "view all" row stays visible to hold the no-comments text, and
            // only its divider is hidden.
            lv_pingjia.setVisibility(View.GONE);
            ll_noappraise.setVisibility(View.VISIBLE);
            iv_noappraiseline.setVisibility(View.GONE);
            setTextSafe(tv_pingjia,"该护理师暂时没有评价");
        }
        ll_qupingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a user with no stored "nurseId" preference may write a review; others get a
                // toast.
                if(StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {

                    if ("YS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("yueSaoDetailCommentClickEv", "月嫂详情点击“写评价”");
                    } else if ("YYS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("yuYingShiDetailCommentClickEv", "育婴师详情点击“写评价””");
                    } else if ("CRS".equals(job)) {
                        AnalyticsHelper.sendEventAsync("cuiRuShiDetailCommentClickEv", "催乳师详情点击“写评价”");
                    } else if ("SHORT".equals(job)) {
                        AnalyticsHelper.sendEventAsync("huLiShiDetailCommentClickEv", "护理师详情点击“写评价”");
                    } else if ("GOLD".equals(job)) {
                        AnalyticsHelper.sendEventAsync("ziYingHuLiShiDetailCommentClickEv", "自营护理师详情点击“写评价”");
                    }

                    Intent intent = getIntent();
                    intent.putExtra("nursebase", nurseBase);
                    intent.putExtra("nursejob", nurseJob);
                    intent.putExtra("type","detail");
                    intent.setClass(context, CommentFirstStepActivity.class);
                    // Request code 11 makes onActivityResult reload the detail when the review
                    // page returns RESULT_OK.
                    startActivityForResult(intent, 11);
                } else{
                    showToast("您的身份无法评价哦！");
                }
            }
        });
        // Without paid packages the packages tab is hidden, so switchTab(3) cannot be reached by a
        // click.
        List<TaoCan> payTaocans = nurseDetails.getPayTaoCans();
        if (payTaocans != null && payTaocans.size() > 0 && payTaocans.get(0) != null) {
            ll_taocan.setVisibility(View.VISIBLE);
            taocanAdapter.setItems(payTaocans);
            taocanAdapter.notifyDataSetChanged();
        } else {
            ll_taocan.setVisibility(View.GONE);
        }

        // Insurance items fill a grid; the grid is hidden when the list is absent or starts with
        // null.
        List<Skill> safetys = nurseDetails.getQsmmEnsureDtos();
        if (safetys != null && safetys.size() > 0 && safetys.get(0) != null) {
            lv_baoxian.setVisibility(View.VISIBLE);
            insuranceAdapter.setSkills(nurseDetails.getQsmmEnsureDtos());
            insuranceAdapter.notifyDataSetChanged();
        } else {
            lv_baoxian.setVisibility(View.GONE);
        }
        // The tips block uses the same 5-line collapse toggle as the skill text.
        if(!StringUtils.isEmpty(nurseDetails.getWenXinTiShi())){
            ll_tishi.setVisibility(View.VISIBLE);
            setTextSafe(tv_tishi,nurseDetails.getWenXinTiShi());
            iv_tishimore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(tv_tishi.getMaxLines()==5){
                        tv_tishi.setMaxLines(1000);
                        iv_tishimore.setImageResource(R.drawable.playback_more_up);
                    }else{
                        tv_tishi.setMaxLines(5);
                        iv_tishimore.setImageResource(R.drawable.playback_more_down);
                    }
                }
            });
        }else{
            ll_tishi.setVisibility(View.GONE);
        }

        // The total is set before the history request, so the adapter has it when the posts
        // arrive.
        postAdapter.setTotalPostCount(nurseDetails.getPostAllAmount());

        // Post history loads only after the detail has been bound, on every reload as well.
        loadCenterHistory();//取得历史动态的信息
        // Each rebind scrolls back to the top and asks for a new layout, because the section sizes
        // may have changed.
        scroll_view.smoothScrollTo(0,0);
        scroll_view.requestLayout();
        dismissLoadingDialog();
    }
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK with request code 11 reloads the detail; RESULT_OK with any other code is
        // ignored, and every other result goes to UMShareAPI for share callbacks.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 11:
                    loadNurseDetail();
                    break;
                default:
                    break;
            }
        }else{
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Pads the list for cycling: URLs [A, B, C] give views [C, A, B, C, A], so the pager can wrap
     * from either end. imageUrls must not be empty.
     */
    protected void buildBannerViews() {
        bannerViews.add(
                ImageViewFactory.createImageView(context, imageUrls.get(imageUrls.size() - 1), imageSize, imageSize));
        for (int i = 0; i < imageUrls.size(); i++) {
            bannerViews.add(ImageViewFactory.createImageView(context, imageUrls.get(i), imageSize, imageSize));
        }
        bannerViews.add(ImageViewFactory.createImageView(context, imageUrls.get(0), imageSize, imageSize));
        cycleViewPager.setCycle(true);
        cycleViewPager.setData(bannerViews, imageUrls, bannerListener);
        cycleViewPager.setWheel(false);
        cycleViewPager.setTime(2000);
        cycleViewPager.setIndicatorCenter();
    }
    /**
     * Asks for page "1" with size "10" of this nurse's posts. Success replaces posts; an error
     * keeps the current list and redraws it.
     */
    private void loadCenterHistory() {
        NetWorks.centerHistoryList(historyType, nurseId + "", "", "1", "10", new BaseSubscriber<List<CommunityPost>>(context) {
            @Override
            public void onNext(List<CommunityPost> communityPosts) {
                super.onNext(communityPosts);
                // The server list replaces the field, so later votes in votePost index into this
                // list.
                posts = communityPosts;
                postAdapter.setPosts(posts);
                postAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                postAdapter.setPosts(posts);
                postAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }
        });
    }
    private void loadNurseDetail() {
        // nurseDetails is stored before updateCandidateButton and bindNurseData, which both
        // read it. loadOrders comes last because it writes into nurseDetails. On failure only the
        // loading dialog is closed, and the page stays unfilled.
        NetWorks.nursebaseDetail(job, nurseId+"",nurseJobId, new BaseSubscriber<NurseDetails>(context) {
            @Override
            public void onNext(NurseDetails nurseDetail) {
                super.onNext(nurseDetail);
                nurseDetails = nurseDetail;
                updateCandidateButton();
                bindNurseData();
                loadOrders();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }
    /**
     * 加载护理师档期
     */
    private void loadOrders() {
        // Fills nurseDetails' orders once the detail has loaded; it must run after nurseDetails is
        // set, because both callbacks write into it.
        NetWorks.nurseDetailseeOrders(nurseId + "", new BaseSubscriber<List<Order>>(context) {
            @Override
            public void onNext(List<Order> orders) {
                super.onNext(orders);
                nurseDetails.setOrders(orders);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.error(e.toString());
                // On error an empty list is stored, so the schedule button still opens its page
                // instead of doing nothing.
                List<Order> orders = new ArrayList<Order>();
                nurseDetails.setOrders(orders);
            }
        });
    }
    /**
     * Opens the image pager on a fresh intent with the URL list, start position, current
     * nurseDetails and a type string.
     */
    protected void openImagePager(int position, List<String> imageUrls,String type) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("list", (Serializable) imageUrls);
        intent.putExtra("position", position);
        intent.putExtra("details", nurseDetails);
        intent.putExtra("type", type);
        startActivity(intent);
    }
    @Override
    public void onSlideStatusChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            scroll_top.setShouldSlowlyChange(false);
            top.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            top.setBackground(null);
            scroll_top.setShouldSlowlyChange(true);
        }
    }
}
