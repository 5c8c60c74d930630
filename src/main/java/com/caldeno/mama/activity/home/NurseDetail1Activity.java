/*
 * Shows one nurse's profile and turns its buttons into follow-up screens. launch packs optional
 * extras into an Intent, and onCreate reads them back and asks NetWorks for the details. When the
 * details arrive, bindNurseData fills the banner, title badge, resume, rating, comments, safeguard
 * row, price and tab fragments, then loadOrders stores the nurse's orders on the same NurseDetails
 * object. Shared state is nurseDetails, nurseBase, nurseJob, jobType and the launching intent,
 * which is reused and mutated for each later navigation. Popups and the comment adapter get the
 * base handler, and its messages are dispatched in onHandleMessage to ordering, collecting and
 * sharing.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.caldeno.mama.adapter.OrderCommentsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderComments;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.view.looper.ImageViewFactory;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.HtmlUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.view.viewpager.CycleViewPager;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.HoverScrollView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.popup.NurseOrderPopup;
import com.caldeno.mama.widget.popup.CommunityPopup;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Screen for one nurse's details. Most click handlers guard on nurseDetails, because it stays null
 * until the detail request succeeds.
 */
public class NurseDetail1Activity extends BaseActivity {

    @Subscribe
    public void onEventMainThread(Skill skill) {
    }

    /**
     * 优惠套餐Fragment
     */
    private Fragment taocanFragment;

    /**
     * 她的动态Fragment
     */
    private Fragment postFragment;

    /**
     * 基本详情Fragment
     */
    private Fragment nomalFragment;


    /**
     * Teardown mirrors onCreate: Fresco caches are emptied and the EventBus registration made in
     * onCreate is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
        // Without this the default bus would keep a reference to the finished activity and keep
        // delivering Skill events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point that can be called from any code, because it starts the activity from the
     * application context. Each argument becomes an extra only when non-null or non-empty, so
     * onCreate sees defaults for missing ones. For example, launch(null, "YS", null, null, null,
     * null) gives nurseId 0 and null dates.
     */
    public static void launch(Integer nurseId, String jobType, String jobId, String from, String realHireStartTime, String realHireEndTime) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, NurseDetail1Activity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        // Without it, startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (nurseId != null) intent.putExtra("id", nurseId);
        if (!StringUtils.isEmpty(jobType)) intent.putExtra("job", jobType);
        if (!StringUtils.isEmpty(jobId)) intent.putExtra("nurseJobId", jobId);
        // onCreate does not read this extra. It stays on the intent that later navigation reuses,
        // and some paths overwrite "type" with "detail".
        if (!StringUtils.isEmpty(from)) intent.putExtra("type", from);
        if (!StringUtils.isEmpty(realHireStartTime))
            intent.putExtra("realHireStartTime", realHireStartTime);
        if (!StringUtils.isEmpty(realHireEndTime))
            intent.putExtra("realHireEndTime", realHireEndTime);
        context.startActivity(intent);
    }

    /**
     * Same object as this, set in onCreate before any adapter or dialog needs it.
     */
    private Context context;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ll_nomal)
    LinearLayout llNomal;
    @BindView(R.id.tv_nomal)
    OrderTopView tvNomal;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.tv_post)
    OrderTopView tvPost;
    @BindView(R.id.ll_taocan)
    LinearLayout llTaocan;
    @BindView(R.id.tv_taocan)
    OrderTopView tvTaocan;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.cycleViewpager)
    FrameLayout cycleViewpager;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.mTxtCommentLabel)
    TextView mTxtCommentLabel;
    @BindView(R.id.mSbDetail)
    StarBar mSbDetail;
    @BindView(R.id.lvPingjia)
    MyListview lvPingjia;

    @BindView(R.id.tvNurseName)
    TextView tvNurseName;

    @BindView(R.id.bcak)
    ImageView bcak;
    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.tvNurseDesr)
    TextView tvNurseDesr;

    /**
     * The Intent this activity was started with. onHandleMessage and the order button change its
     * target class, add extras and start it, so each target also receives the original id, job,
     * nurseJobId and date extras.
     */
    private Intent intent;
    /**
     * Starts empty and is replaced by the loaded payTaoCans in bindNurseData. The package fragment
     * is built from it.
     */
    private List<TaoCan> taoCans;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.sllAll)
    HoverScrollView sllAll;
    @BindView(R.id.rlPop)
    RelativeLayout rlPop;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Null until the detail request succeeds. Orders, collection and candidate flags are written
     * back onto this same object.
     */
    private NurseDetails nurseDetails;
    /**
     * Both this and nurseJob are taken from nurseDetails in bindNurseData. The collection and
     * share messages do nothing while either is null.
     */
    private NurseBaseBean nurseBase;
    private NurseJobBean nurseJob;
    private int nurseId;
    /**
     * First set from the "job" extra, then replaced by the loaded job type. Analytics and the
     * candidate request use whichever value is current.
     */
    private String jobType;
    private NurseOrderPopup popupWindow;
    @BindView(R.id.tvPingjia)
    TextView tvPingjia;
    @BindView(R.id.hlvSafeguard)
    HorizontalListView hlvSafeguard;
    private GenericListAdapter<Skill> safeguardAdapter;
    @BindView(R.id.ivNoappraiseline)
    ImageView ivNoappraiseline;
    @BindView(R.id.kefu)
    ImageView kefu;
    /**
     * Holds the dialog most recently shown so its button listeners can dismiss it. Each new dialog
     * overwrites the reference.
     */
    private AlertDialog tipDialog;
    @BindView(R.id.llHouxuan)
    LinearLayout llHouxuan;
    @BindView(R.id.llQianyue)
    LinearLayout llQianyue;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvHouxuan)
    TextView tvHouxuan;

    private OrderCommentsAdapter commentsAdapter;
    @BindView(R.id.llNoappraise)
    LinearLayout llNoappraise;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.llViewtitle)
    View llViewtitle;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.tvQianyue)
    TextView tvQianyue;
    @BindView(R.id.iv_img)
    SimpleDraweeView ivImg;
    @BindView(R.id.tvtaocan)
    OrderTopView tvtaocan;
    @BindView(R.id.lltaocan)
    LinearLayout lltaocan;
    @BindView(R.id.tvpost)
    OrderTopView tvpost;
    @BindView(R.id.llpost)
    LinearLayout llpost;
    @BindView(R.id.tvnomal)
    OrderTopView tvnomal;
    @BindView(R.id.llnomal)
    LinearLayout llnomal;
    @BindView(R.id.lltitle)
    LinearLayout lltitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCommentcount)
    TextView tvCommentcount;

    /**
     * Banner views in pager order, including the two padding copies added by setupBanner.
     */
    private List<ImageView> imageViews;
    /**
     * Banner image URLs in this order: work images, then life images, or the nurse's single image
     * when neither list adds anything.
     */
    List<String> workImages;
    /**
     * Screen width in pixels, used for both banner width and height so the banner is square.
     */
    private Integer screenSize;
    private CycleViewPager bannerPager;

    /**
     * The order of steps matters. Views must be inflated before ButterKnife binds them, and the
     * lists must exist before loadNurseDetail, because bindNurseData appends to workImages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursedetail1);
        context = this;
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        intent = getIntent();
        // A missing id reads as 0, which is then sent to the server as "0".
        nurseId = intent.getIntExtra("id", 0);
        jobType = intent.getStringExtra("job");
        startDateText = intent.getStringExtra("realHireStartTime");
        endDateText = intent.getStringExtra("realHireEndTime");
        nurseJobId = intent.getStringExtra("nurseJobId");


        taoCans = new ArrayList<>();
        imageViews = new ArrayList<>();
        workImages = new ArrayList<>();
        // The matching hideLoading runs on both the success and the error path of loadNurseDetail.
        showLoading();
        loadNurseDetail();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();

    }

    /**
     * Sets up parts that do not need the nurse data. The banner fragment is sized, and the labels
     * and colours of both copies of the tab row are set so they look and switch the same.
     */
    @Override
    protected void initView() {

        AnalyticsHelper.sendPageViewAsync("ToNurseDetails", "到达护理师详情页");

        screenSize = MyApplication.getScreenWidth();
        // The banner is a platform fragment, so it is looked up with getFragmentManager rather
        // than the support manager used for the tab fragments.
        bannerPager = (CycleViewPager) getFragmentManager()
                .findFragmentById(R.id.cycleViewpager);
        // Width and height both equal the screen width. On a 1080-pixel-wide screen the banner is
        // 1080×1080.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenSize, screenSize);
        bannerPager.getView().setLayoutParams(linearParams);
        tvNomal.setText("基本详情");
        tvPost.setText("她的动态");
        tvTaocan.setText("优惠套餐");

        tvNomal.setSelectedColors(R.color.brightred, R.color.brightred);
        tvPost.setSelectedColors(R.color.brightred, R.color.brightred);
        tvTaocan.setSelectedColors(R.color.brightred, R.color.brightred);

        tvnomal.setText("基本详情");
        tvpost.setText("她的动态");
        tvtaocan.setText("优惠套餐");

        tvnomal.setSelectedColors(R.color.brightred, R.color.brightred);
        tvpost.setSelectedColors(R.color.brightred, R.color.brightred);
        tvtaocan.setSelectedColors(R.color.brightred, R.color.brightred);

        // The adapter gets the handler so that actions inside comment rows can reach
        // onHandleMessage.
        commentsAdapter = new OrderCommentsAdapter(context, handler);
        lvPingjia.setAdapter(commentsAdapter);
    }


    /**
     * Dispatches by msg.what. 10005 carries a TaoCan list in obj and opens ordering. 10002 toggles
     * collection. 10010 shares the nurse card. Other codes are ignored.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10005:
                List<TaoCan> taoCans = (List<TaoCan>) msg.obj;
                // With both hire dates, the user goes straight to order entry. Otherwise they go
                // to schedule selection, marked with type "detail". Both targets get the chosen
                // packages and the nurse.
                if (!StringUtils.isEmpty(startDateText) && !StringUtils.isEmpty(endDateText)) {
                    intent.setClass(context, NurseOrderAddOrderActivity.class);
                } else {
                    intent.setClass(context, NurseScheduleSelectActivity.class);   //跳转到筛选排班界面
                    intent.putExtra("type", "detail");
                }
                intent.putExtra("taocan", (Serializable) taoCans);
                intent.putExtra("nurse", nurseDetails);
                startActivity(intent);

                break;
            case 10002:

                // Guards against messages that arrive before bindNurseData has set nurseBase and
                // nurseJob.
                if (nurseBase != null && nurseJob != null) {
                    toggleCollection();
                    AnalyticsHelper.sendEventAsync("ClickNurseCollection", "护理师详情点击收藏按钮");
                }
                break;

            case 10010:
                if (nurseBase != null && nurseJob != null) {
                    AnalyticsHelper.sendEventAsync("ClickNurseSharing", "护理师详情点击分享按钮");
                    // The share path is built from the loaded ids. For example, nurseJob id 12,
                    // nurseBase id 5 and job "YS" give
                    // apph5/hls.html?nurseJobId=12&nurseId=5&job=YS. The title and text use the
                    // nurse's real name and job title.
                    requestShare(this, nurseBase.getRealName() + "的名片", "悦宁家" + nurseJob.getJobTitle() + nurseBase.getRealName(), "apph5/hls.html?nurseJobId=" + nurseJob.getId() + "&nurseId=" + nurseBase.getId() + "&job=" + nurseJob.getJob(), nurseBase.getImage());
                }


                break;

            default:
                break;
        }
    }


    /**
     * Sends the job id and hire dates to addWish. A null date becomes "". The server's string
     * reply decides the new collection flag, which the share popup reads the next time it opens.
     */
    private void toggleCollection() {

        NetWorks.addWish(nurseJob.getId(), (startDateText != null ? startDateText : ""), (endDateText != null ? endDateText : ""), new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // BaseSubscriber delivers an untyped Object, so the value is cast to the String
                // the wish call returns.
                onWishResult((String) o);
            }

            public void onWishResult(String s) {
                // Still hands the value to BaseSubscriber's own onNext before acting on it.
                super.onNext(s);
                // Only the exact reply "collection" marks the nurse as collected. Any other string
                // marks it uncollected and shows the cancel toast.
                if (s.equals("collection")) {
                    nurseDetails.setCollection(true);
                    showToast("收藏成功");
                } else {
                    nurseDetails.setCollection(false);
                    showToast("取消成功");
                }

            }
        });
    }


    @Override
    protected void initData() {
    }

    /**
     * ButterKnife binds these ids. Each tab exists in two views, for example tvnomal and tv_nomal,
     * and both map to the same selectTab index.
     */
    @OnClick({R.id.kefu, R.id.share, R.id.bcak, R.id.llHouxuan, R.id.llQianyue, R.id.llDown,
            R.id.tvnomal, R.id.tv_nomal, R.id.tvpost, R.id.tv_post, R.id.tvtaocan, R.id.tv_taocan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //客服
            case R.id.kefu:
                // One analytics event per known job type. Any other type sends no event, but the
                // consult service still opens.
                if ("YS".equals(jobType)) {
                    AnalyticsHelper.sendEventAsync("yueSaoDetailCallClickEv", "月嫂详情点击“电话咨询”");
                } else if ("YYS".equals(jobType)) {
                    AnalyticsHelper.sendEventAsync("yuYingShiDetailCallClickEv", "育婴师详情点击“电话咨询”");
                } else if ("CRS".equals(jobType)) {
                    AnalyticsHelper.sendEventAsync("cuiRuShiDetailCallClickEv", "催乳师详情点击“电话咨询”");
                } else if ("SHORT".equals(jobType)) {
                    AnalyticsHelper.sendEventAsync("huLiShiDetailCallClickEv", "护理师详情点击“电话咨询”");
                } else if ("GOLD".equals(jobType)) {
                    AnalyticsHelper.sendEventAsync("ziYingHuLiShiDetailCallClickEv", "自营护理师详情点击“电话咨询”");
                }
                UnicornHelper.openConsultService(context, 171416, 0, "悦宁小助", "", "悦宁小助", "", null);
                break;
            case R.id.share:
                //分享
                if (nurseDetails != null) {
                    // The popup gets the handler and the current collection flag. Before the
                    // details load, the share button does nothing.
                    showPopup(new CommunityPopup(context, handler, nurseDetails.isCollection()), share);
                }
                break;

            case R.id.bcak:
                finish();
                break;
            /**
             *候选面试
             */
            case R.id.llHouxuan:
                AnalyticsHelper.sendEventAsync("CandidateInterview", "护理师详情点击候选面试按钮");

                // The identity preference defaults to "". So users with no stored identity, and
                // any identity other than "nurse" or "controllor", take the candidate path.
                String userType = MyApplication.prefs.getString("identity", "");
                if (userType.equals("nurse")) {
                    tipDialog = DialogUtil.showTwoButtonDialog(context, 2, "", "我们平台的护理师不能添加候选面试哦", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                } else if (userType.equals("controllor")) {
                    tipDialog = DialogUtil.showTwoButtonDialog(context, 2, "", "管理员不能添加候选面试哦", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                } else {
                    if (nurseDetails != null) {
                        // An existing candidate goes straight to appointment. Otherwise the nurse
                        // is added with the current jobType and job id, and only after the server
                        // responds are the flag and label updated and the follow-up dialog shown.
                        if (nurseDetails.isJoinCandidate()) {
                            launchActivity(NurseAddSubscribeActivity.class);
                        } else {
                            NetWorks.nurseUserInterviewAdd(jobType, nurseJob.getId(), new BaseSubscriber(context) {
                                @Override
                                public void onNext(Object o) {
                                    onInterviewAdded((String) o);
                                }

                                public void onInterviewAdded(String s) {
                                    super.onNext(s);
                                    nurseDetails.setJoinCandidate(true);

                                    refreshCandidateLabel();
                                    // The left button only closes the dialog. The right button
                                    // closes it and opens the appointment screen.
                                    tipDialog = DialogUtil.showNoTitleDialog(context, 1, "成功加入候选\n是否现在去预约？", "继续逛逛", "立即预约", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipDialog.dismiss();
                                            launchActivity(NurseAddSubscribeActivity.class);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
                break;

            /**
             *立即预约
             */
            case R.id.llQianyue:
                AnalyticsHelper.sendEventAsync("AppointmentNurse", "护理师详情点击立即预约");
                //月嫂、育婴师有套餐时弹出选择套餐弹窗
                if (("YS".equals(jobType) || "YYS".equals(jobType)) && nurseDetails != null && nurseDetails.getPayTaoCans() != null && nurseDetails.getPayTaoCans().size() > 0 && nurseDetails.getPayTaoCans().get(0) != null) {

                    popupWindow = new NurseOrderPopup(context, handler, nurseDetails);
                    popupWindow.showAtLocation(rlPop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    if (nurseDetails != null) {
                        // If either date is missing, the user goes to FillOrderActivity marked as
                        // type "detail". With both dates, they go to NurseOrderAddOrderActivity.
                        if (StringUtils.isEmpty(startDateText) || StringUtils.isEmpty(endDateText)) {
                            intent.setClass(context, FillOrderActivity.class);
                            intent.putExtra("type", "detail");
                            intent.putExtra("nurse", nurseDetails);
                            startActivity(intent);
                        } else {
                            intent.setClass(context, NurseOrderAddOrderActivity.class);
                            intent.putExtra("nurse", nurseDetails);
                            startActivity(intent);
                        }
                    }
                }
                break;

            // This ButterKnife listener only applies until bindNurseData calls setOnClickListener
            // on llDown for a long resume. A view keeps a single click listener, so the
            // expand/collapse toggle replaces this one.
            case R.id.llDown:
                //显示全部内容
                tvNurseDesr.setMaxLines(100);
                llDown.setVisibility(View.GONE);
                break;

            case R.id.tvnomal:
            case R.id.tv_nomal:
                selectTab(0);
                break;
            case R.id.tvpost:
            case R.id.tv_post:
                selectTab(1);
                break;
            case R.id.tvtaocan:
            case R.id.tv_taocan:
                selectTab(2);
                break;


        }

    }

    private String nurseJobId;

    /**
     * The detail request sends jobType, nurseId as a string and nurseJobId, which may be null. On
     * success the steps run in order: store the result, relabel, bind views, fetch orders, then
     * hide loading.
     */
    private void loadNurseDetail() {
        NetWorks.nursebaseDetail1(jobType, nurseId + "", nurseJobId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onDetailsLoaded((NurseDetails) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }

            public void onDetailsLoaded(NurseDetails s) {
                super.onNext(s);
                nurseDetails = s;
                // Must come after nurseDetails is assigned, because refreshCandidateLabel reads
                // its candidate flag.
                refreshCandidateLabel();
                bindNurseData();
                loadOrders();
                hideLoading();
            }

        });
    }

    /**
     * Fetches the nurse's orders after the details, because the result is stored on nurseDetails,
     * which has to be set first.
     */
    private void loadOrders() {
        NetWorks.nurseDetailseeOrders(nurseId + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onOrdersLoaded((List<Order>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
                // After a failure the orders become an empty list, so later readers see no orders
                // instead of the previous value.
                List<Order> list = new ArrayList<>();
                nurseDetails.setOrders(list);
            }

            public void onOrdersLoaded(List<Order> s) {
                super.onNext(s);
                nurseDetails.setOrders(s);
            }
        });
    }

    /**
     * Precondition: nurseDetails is set and carries a non-null nursejob, nursebase and
     * personalSkill. Everything on screen that depends on the loaded nurse is filled here.
     */
    private void bindNurseData() {
        //顶部显示
        taoCans = nurseDetails.getPayTaoCans();
        // The package tabs in both rows are shown only when the first package is non-null. An
        // empty list, or a list whose first entry is null, hides them.
        if (taoCans != null && taoCans.size() > 0 && taoCans.get(0) != null) {
            llTaocan.setVisibility(View.VISIBLE);
            lltaocan.setVisibility(View.VISIBLE);
        } else {
            llTaocan.setVisibility(View.GONE);
            lltaocan.setVisibility(View.GONE);
        }
        // Calling selectTab(1) here and selectTab(0) at the end creates both the post and basic
        // fragments, leaving the basic tab visible.
        selectTab(1);

        //Scroll View初始化
        sllAll.setupStickyViews(llTop, lltitle);
        sllAll.setShouldSlowlyChange(true);
        sllAll.setupByWhichView(cycleViewpager);
        sllAll.setupTitleView(top);

        nurseJob = nurseDetails.getNursejob();
        Log.d("Debug", "之前得到的护理师类型：" + jobType);
        // The job type from the server replaces the one passed in launch, so later clicks use the
        // loaded value.
        jobType = nurseJob.getJob();
        Log.d("Debug", "获取到的护理师类型：" + jobType);
        nurseBase = nurseDetails.getNursebase();

        //顶部设置图
        List<String> workImageArrays = nurseJob.getWorkImageArrays();
        // Each image list is merged only when its first entry is non-null. A list whose first
        // entry is null is skipped entirely.
        if (workImageArrays != null && workImageArrays.size() > 0 && workImageArrays.get(0) != null) {
            workImages.addAll(workImageArrays);
        }
        if (!StringUtils.isEmpty(nurseBase.getLifeImages())) {
            List<String> lifeImageArrays = JsonUtils.parseList(nurseBase.getLifeImages());
            if (lifeImageArrays != null && lifeImageArrays.size() > 0 && lifeImageArrays.get(0) != null) {
                workImages.addAll(lifeImageArrays);
            }
        }

        // Falls back to the nurse's single image only when no work or life image was added. With
        // zero of each and a non-empty image, the banner shows one picture.
        if (workImages == null || workImages.size() <= 0) {
            if (!StringUtils.isEmpty(nurseBase.getImage())) {
                workImages.add(nurseBase.getImage());
            }
        }

        if (workImages.size() > 0) {
            setupBanner();
        }

        setTextSafe(tvNurseName, nurseBase.getRealName());
        //设置头衔
        String url="";
        Double width=0.0d;
        Double highth=0.0d;
        // Finds the title badge whose name equals the job title. If several match, the last one
        // wins. With no match, url stays "" and the badge is hidden.
        for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
            ImageWidthHeight image = MyApplication.imageSizes.get(i);
            if(image.getName().equals(nurseJob.getJobTitle())){
                url=image.getImage();
                width=image.getWidth();
                highth=image.getHeight();
            }
        }
        if(!StringUtils.isEmpty(url))
        {
            ivImg.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams linearParams1= (LinearLayout.LayoutParams)ivImg.getLayoutParams();
            linearParams1.height=dp2px(context, 18);
            // The badge is 18dp tall and keeps its aspect ratio. For example, width 60 and height
            // 20 at density 2 give 36 pixels tall and 36×60/20 = 108 pixels wide.
            linearParams1.width=(int)(dp2px(context,18)* width / highth);
            ivImg.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件
            loadResizedImage(ivImg,url,(int) (dp2px(this, 18) * width / highth),dp2px(this, 18));
        } else {
            ivImg.setVisibility(View.INVISIBLE);
        }


        if (null != nurseJob.getResume()) {
            // The resume is stored as HTML and shown as plain text.
            setTextSafe(tvNurseDesr, HtmlUtils.fromHtml(nurseJob.getResume()).toString());
            //计算行数
            if(tvNurseDesr.getLineCount()>2) {
                tvNurseDesr.setMaxLines(2); //第一次进来是不展示所有内容的，只展示两行
                llDown.setVisibility(View.VISIBLE);
                llDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果现在是折叠状态，点了以后变成展开状态
                        if (2 == tvNurseDesr.getMaxLines()) {
                            tvNurseDesr.setMaxLines(100);
                            ivDown.setImageResource(R.drawable.playback_more_up);
                        } else {
                            tvNurseDesr.setMaxLines(2); //点开后还可以继续折叠
                            ivDown.setImageResource(R.drawable.nursedetail_down);
                        }
                    }
                });
            }
            else
            {
                llDown.setVisibility(View.GONE);
            }

        }



        // getIntent returns the same object kept in the intent field, so this screen also receives
        // every extra added so far, plus nursebase and nursejob.
        tvCommentcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("nursebase", nurseBase);
                intent.putExtra("nursejob", nurseJob);
                intent.setClass(context, CommentFirstStepActivity.class);
                startActivity(intent);
            }
        });


        // The label shows the total comment count from the server, not the size of the comment
        // list.
        mTxtCommentLabel.setText("用户评价（" + nurseDetails.getOrderCommentAmunt() + "）");
        mSbDetail.setStarMark(nurseDetails.getPersonalSkill().getStartLevel());
        // Returning true consumes every touch, so the star bar only displays the rating and cannot
        // be changed.
        mSbDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        List<OrderComments> ordercomments = nurseDetails.getOrdercomments();
        // Comments are listed when the first entry is non-null. The "more" row appears only when
        // the total is above 2: a total of 5 shows it, a total of 2 hides it.
        if (ordercomments != null && ordercomments.size() > 0 && ordercomments.get(0) != null) {
            lvPingjia.setVisibility(View.VISIBLE);
            commentsAdapter.setComments(nurseDetails.getOrdercomments());
            commentsAdapter.notifyDataSetChanged();
            if (nurseDetails.getOrderCommentAmunt() > 2) {
                llNoappraise.setVisibility(View.VISIBLE);
                ivNoappraiseline.setVisibility(View.VISIBLE);
                llNoappraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nurseBase != null && nurseJob != null) {
                            AnalyticsHelper.sendEventAsync("ViewMoreReviews", "护理师详情点击查看更多评价");
                            Intent intent = getIntent();
                            intent.putExtra("nursebase", nurseBase);
                            intent.putExtra("nursejob", nurseJob);
                            intent.putExtra("personSkill", nurseDetails.getPersonalSkill());
                            intent.setClass(context, NurseCommentListNewActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                llNoappraise.setVisibility(View.GONE);
            }
        } else {
            // With no comments, the same row is reused with the no-reviews text and without its
            // divider line.
            lvPingjia.setVisibility(View.GONE);
            llNoappraise.setVisibility(View.VISIBLE);
            ivNoappraiseline.setVisibility(View.GONE);
            setTextSafe(tvPingjia, "暂无评价，去评价");

        }

        // Each safeguard Skill row shows its logo at 15dp square and its title.
        safeguardAdapter = new GenericListAdapter<Skill>(context, nurseDetails.getQsmmEnsureDtos(), R.layout.item_nursedetailsafeguard) {
            @Override
            public void convert(ItemHolder helper, final Skill item) {
                SimpleDraweeView ivImage = (SimpleDraweeView) helper.findView(R.id.sdvImg);
                TextView tvText = (TextView) helper.findView(R.id.tvContent);
                loadResizedImage(ivImage, item.getLogo(), dp2px(NurseDetail1Activity.this.context, 15), dp2px(NurseDetail1Activity.this.context, 15));
                setTextSafe(tvText, item.getTitle());
            }
        };

        hlvSafeguard.setAdapter(safeguardAdapter);

        tvPrice.setText(nurseJob.getShowPrice());

        selectTab(0);
    }

    /**
     * Hides every fragment created so far, then shows the one for index, creating and adding it on
     * first use. Any index other than 0 to 2 just hides all of them.
     */
    private void showFragment(int index) {

        // Uses the support manager, which is separate from the platform manager that holds the
        // banner.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (nomalFragment == null) {
                    nomalFragment = NurseDetailNomalFragment.newInstance(nurseDetails);
                    transaction.add(R.id.container, nomalFragment);
                } else {
                    transaction.show(nomalFragment);
                }
                break;
            case 1:
                if (postFragment == null) {
                    // Both this fragment and the basic one capture nurseDetails as it is when
                    // first created. Later selections reuse that instance.
                    postFragment = NurseDetailPostFragment.newInstance(nurseId, nurseDetails);
                    transaction.add(R.id.container, postFragment);
                } else {
                    transaction.show(postFragment);
                }
                break;
            case 2:
                if (taocanFragment == null) {
                    taocanFragment = NurseDetailTaocanFragment
                            .newInstance(taoCans);
                    transaction.add(R.id.container, taocanFragment);
                } else {
                    transaction.show(taocanFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Only fragments that already exist are hidden. Null ones have not been added yet.
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (nomalFragment != null) {
            transaction.hide(nomalFragment);
        }

        if (postFragment != null) {
            transaction.hide(postFragment);
        }

        if (taocanFragment != null) {
            transaction.hide(taocanFragment);
        }
    }

    /**
     * Keeps both tab rows checked the same way, then swaps the content fragment. Clicks and
     * bindNurseData both go through here.
     */
    public void selectTab(int select) {

        switch (select) {
            case 0:
                tvNomal.setChecked(true);
                tvPost.setChecked(false);
                tvTaocan.setChecked(false);

                tvnomal.setChecked(true);
                tvpost.setChecked(false);
                tvtaocan.setChecked(false);
                break;

            case 1:
                tvNomal.setChecked(false);
                tvPost.setChecked(true);
                tvTaocan.setChecked(false);


                tvnomal.setChecked(false);
                tvpost.setChecked(true);
                tvtaocan.setChecked(false);
                break;
            case 2:
                tvNomal.setChecked(false);
                tvPost.setChecked(false);
                tvTaocan.setChecked(true);

                tvnomal.setChecked(false);
                tvpost.setChecked(false);
                tvtaocan.setChecked(true);

                break;
            default:
                break;
        }

        showFragment(select);
    }

    /**
     * The button reads "view candidates" once the nurse is a candidate, and "candidate interview"
     * otherwise. It is refreshed after loading and after a successful add.
     */
    private void refreshCandidateLabel() {
        //更新候选面试标签
        if (nurseDetails.isJoinCandidate()) {
            tvHouxuan.setText("查看候选");
        } else {
            tvHouxuan.setText("候选面试");
        }
    }


    /**
     * Banner tap listener passed to the pager in setupBanner.
     */
    private CycleViewPager.ImageCycleViewListener bannerListener = new CycleViewPager.ImageCycleViewListener() {


        @Override
        public void onImageClick(String imageURL, int position, View imageView) {
            // In cycle mode the first pager item is the padded copy of the last image. Subtracting
            // one maps a tap back to a workImages index.
            if (bannerPager.isCycle()) {
                position = position - 1;
            }
        }
    };


    /**
     * 初始化轮播图
     */
    protected void setupBanner() {

        //将最后一个ImageView添加进来
        imageViews.add(ImageViewFactory.createImageView(context, workImages.get(workImages.size() - 1), screenSize, screenSize));
        // Builds the views as [last, all images…, first]. For example, images A, B and C become C,
        // A, B, C, A: n+2 views, which let the pager wrap around. Precondition: workImages is
        // non-empty, which bindNurseData checks first.
        for (int i = 0; i < workImages.size(); i++) {
            imageViews.add(ImageViewFactory.createImageView(context,
                    workImages.get(i), screenSize, screenSize));
        }

        // 将第一个ImageView添加进来
        imageViews.add(ImageViewFactory.createImageView(context,
                workImages.get(0), screenSize, screenSize));
        // Cycle mode matches the two padding views added above.
        bannerPager.setCycle(true);
        bannerPager.setData(imageViews, workImages, bannerListener);
        bannerPager.setWheel(false);
        bannerPager.setTime(2000);

    }

    /**
     * The share SDK receives the results of share screens only when this activity forwards them
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);

    }

}
