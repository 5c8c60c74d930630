/*
 * Shows one nurse's profile screen and drives booking, collecting, sharing and comment paging from
 * it. `start` packs launch extras into an Intent. `onCreate` binds views, registers with EventBus,
 * reads those extras and calls `loadNurseDetail`. On success, `bindNurseData` fills every section
 * from the returned `NurseDetails`, then `loadOrders` attaches orders to that same object. Click
 * handlers depend on that load. Share and collect need the `nurseBase` and `nurseJob` fields set
 * by `bindNurseData`, booking and adding a comment need `nurseDetails`, and the "more" button
 * pages through comments via `pageNumber` and the `comments` list shared with `commentAdapter`.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.StandardOrTeachOrServerActivity;
import com.caldeno.mama.adapter.ImageGridAdapter;
import com.caldeno.mama.adapter.OrderCommentsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Certificate;
import com.caldeno.mama.bean.CommentLittleitem;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseDetailsScore;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderComments;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.view.StarBarNotTouch;
import com.caldeno.mama.view.viewpager.CycleViewPager;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseDetail2Activity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_yearLunar)
    TextView mTvYearLunar;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_current_address)
    TextView mTvCurrentAddress;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_tip_1)
    TextView mTvTip1;
    @BindView(R.id.tv_tip_2)
    TextView mTvTip2;
    @BindView(R.id.tv_tip_3)
    TextView mTvTip3;
    @BindView(R.id.tv_standard_job_name)
    TextView mTvStandardJobName;
    @BindView(R.id.tv_server_content)
    TextView mTvServerContent;
    @BindView(R.id.gride_pics)
    MyGridView mGridePics;
    @BindView(R.id.bs_assessment_star)
    StarBarNotTouch mBsAssessmentStar;
    @BindView(R.id.sc_assessment_star)
    StarBarNotTouch mScAssessmentStar;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_other_desc_grade)
    TextView mTvOtherDescGrade;
    @BindView(R.id.listview_experience)
    MyListview mLvExperience;
    @BindView(R.id.listview_comment)
    MyListview mLvComment;
    @BindView(R.id.scroll_view)
    ScrollChangeScrollView mScrollView;
    @BindView(R.id.ll_title_1)
    LinearLayout mLlTitle1;
    @BindView(R.id.iv_back_1)
    ImageView mIvBack1;
    @BindView(R.id.tv_title_1)
    TextView mTvTitle1;
    @BindView(R.id.iv_share_1)
    ImageView mIvShare1;
    @BindView(R.id.ll_experience)
    LinearLayout mLlExperience;
    @BindView(R.id.ll_standard)
    LinearLayout mLlStandard;
    @BindView(R.id.ll_teach)
    LinearLayout mLlTeach;
    @BindView(R.id.ll_server)
    LinearLayout mLlServer;
    @BindView(R.id.sdv_other_desc)
    SimpleDraweeView mSdvOtherDesc;
    @BindView(R.id.tv_ys_good)
    TextView tv_ys_good;
    @BindView(R.id.iv_ys_good)
    ImageView iv_ys_good;
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.iv_ys_good_icon)
    ImageView iv_ys_good_icon;
    @BindView(R.id.lvPingjia)
    MyListview mLvPingjia;
    @BindView(R.id.llNoappraise)
    LinearLayout llNoappraise;
    @BindView(R.id.fl_more)
    FrameLayout mFlMore;
    @BindView(R.id.iv_service_phone)
    ImageView mIvServicePhone;
    @BindView(R.id.tv_creat_order)
    TextView mTvCreatOrder;

    /**
     * List object handed to commentAdapter. bindNurseData appends the first comments to it, and
     * loadComments either replaces the reference (page 1) or appends to it (later pages), then
     * re-hands it to the adapter.
     */
    private List<OrderComments> comments = new ArrayList<>();
    private GenericListAdapter<CommentLittleitem> skillAdapter;
    private GenericListAdapter<String> experienceAdapter;
    private OrderCommentsAdapter commentAdapter;
    private ImageGridAdapter pictureAdapter;

    /**
     * Upper bound for every skill score bar. Each score below starts at this value, so when the
     * response has no personalSkill, every bar is drawn full at 10.
     */
    private int maxScore = 10;
    private int babyLoveScore = maxScore;  // 宝宝有爱心
    private int maternalCareScore = maxScore;  // 照顾产妇和宝宝专业
    private int speakScore = maxScore;  // 和家人相处愉快
    private int eatHealthScore = maxScore;  // 月子餐好吃
    private int proSkillScore = maxScore;  // 专业知识
    private int serviceScore = maxScore;  // 亲和力
    private int carefulScore = maxScore;  // 做事细心勤快
    private int babyCareScore = maxScore;  // 照顾宝宝专业
    private int patienceScore = maxScore;  // 照顾产妇有耐心
    private int overallScore = maxScore;  // 整体形象

    private int nurseId;
    private String job;
    private List<CommentLittleitem> commentItems;
    private NurseDetails nurseDetails;
    private List<TaoCan> taoCanList;
    private Intent intent;

    /**
     * Page 1 is treated as already shown, because its comments arrive with the nurse details. The
     * first tap on "more" calls loadComments(false), which moves this to 2.
     */
    private int pageNumber = 1;
    private Context context;
    private NurseJobBean nurseJob;
    private List<ImageView> imageViews;
    private NurseBaseBean nurseBase;
    /**
     * Banner image URLs collected by bindNurseData: work images, then life images, with the avatar
     * as the only entry when both of those give nothing.
     */
    List<String> imageUrls;

    /**
     * Created on the first call to showHintPopup and reused on every later call.
     */
    private PopupWindow hintPopup;
    private String nurseJobId;

    /**
     * Click callback for banner images; its body does nothing, so a tap on a banner image has no
     * effect.
     */
    private CycleViewPager.ImageCycleViewListener cycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(String url, int position, View view) {
        }
    };

    /**
     * Receives Skill events from the default EventBus while this activity is registered (from
     * onCreate to onDestroy); the handler body is empty.
     */
    @Subscribe
    public void onEventMainThread(Skill e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fresco's image pipeline is app-wide, so this clears cached images for every screen, not
        // just this one.
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
        // Pairs with the register call in onCreate; without it the default EventBus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void start(Integer id, String job, String nurseJobId, String flag, String customerAppointDateStart, String customerAppointDateEnd) {
        // The application context is used so callers need no Activity. Starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK, which is set next.
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, NurseDetail2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each extra is added only when the argument is present. onCreate therefore sees its
        // defaults for missing ones: 0 for "id" and null for the strings.
        if (id != null)
            intent.putExtra("id", id);
        if (!StringUtils.isEmpty(job))
            intent.putExtra("job", job);
        if (!StringUtils.isEmpty(nurseJobId))
            intent.putExtra("nurseJobId", nurseJobId);
        // The caller's flag travels under the "type" key. Because onCreate keeps this Intent and
        // later reuses it, the value reaches CommentActivity, while FillOrderActivity gets it
        // overwritten with "detail".
        if (!StringUtils.isEmpty(flag))
            intent.putExtra("type", flag);
        if (!StringUtils.isEmpty(customerAppointDateStart))
            intent.putExtra("realHireStartTime", customerAppointDateStart);
        if (!StringUtils.isEmpty(customerAppointDateEnd))
            intent.putExtra("realHireEndTime", customerAppointDateEnd);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursedetail2);
        // Must be assigned before initView, which builds commentAdapter with this context.
        context = this;
        // Must run before initView and setupTitleBarScroll, which use mLvPingjia and
        // mScrollView.
        ButterKnife.bind(this);
        // Registered before any request starts, so Skill events posted while the details load are
        // delivered.
        EventBus.getDefault().register(this);
        initView();
        setupTitleBarScroll();
        intent = getIntent();
        // Missing "id" gives 0, which loadNurseDetail then sends as the string "0".
        nurseId = intent.getIntExtra("id", 0);  // 接收护理编号
        // Only the initial value. bindNurseData replaces it with the job returned by the server,
        // and later switch statements and startTypeActivity read the replaced value.
        job = intent.getStringExtra("job");  // 接收护理师类型
        startDateText = intent.getStringExtra("realHireStartTime");
        endDateText = intent.getStringExtra("realHireEndTime");

        nurseJobId = intent.getStringExtra("nurseJobId");
        // These lists must exist before loadNurseDetail, because its success callback appends to
        // imageUrls through bindNurseData.
        taoCanList = new ArrayList<>();
        imageViews = new ArrayList<>();
        imageUrls = new ArrayList<>();
        // Both callbacks of loadNurseDetail call hideLoading to close this indicator.
        showLoading();
        loadNurseDetail();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Runs on every opening of the screen, so images are fetched fresh rather than served from
        // Fresco's caches.
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
    }

    @Override
    protected void initView() {
        AnalyticsHelper.sendPageViewAsync("ToNurseDetails", "到达护理师详情页");
        // The adapter starts empty; bindNurseData later supplies the first page of comments.
        commentAdapter = new OrderCommentsAdapter(context, handler);
        mLvPingjia.setAdapter(commentAdapter);
    }

    /**
     * 滚动时控制顶部标题条的显示
     */
    private void setupTitleBarScroll() {
        mScrollView.setListener(new ScrollChangeScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The threshold is the back icon's measured height plus 90 px. For example, with a
                // 48 px icon, the floating title bar appears once scrollY passes 138 and hides
                // again at 138 or below.
                if (scrollY > mIvBack.getMeasuredHeight() + 90) { //当大于TOP条高度时，显示标题
                    mLlTitle1.setVisibility(View.VISIBLE);
                } else {
                    mLlTitle1.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {
        int what = msg.what;

    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_standard, R.id.tv_add_comment, R.id.ll_teach, R.id.ll_server, R.id.iv_service_phone, R.id.iv_collection, R.id.iv_share_1, R.id.tv_creat_order, R.id.iv_back_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the header back icon and the floating title bar's back icon close the screen.
            case R.id.iv_back:
            case R.id.iv_back_1:
                finish();
                break;
            // The header and floating-bar share icons do the same thing. Taps before bindNurseData
            // has run are ignored. For job id 7, nurse id 12 and job YS, the link path is
            // "apph5/hls.html?nurseJobId=7&nurseId=12&job=YS", and the title is the nurse's real
            // name plus "的名片".
            case R.id.iv_share:
            case R.id.iv_share_1:
                if (nurseBase != null && nurseJob != null) {  // 必须需要这两个类的数据加载成功才可以用于分享
                    AnalyticsHelper.sendEventAsync("ClickNurseSharing", "护理师详情点击分享按钮");
                    requestShare(this, nurseBase.getRealName() + "的名片", "悦享家政" + nurseJob.getJobTitle() + nurseBase.getRealName(), "apph5/hls.html?nurseJobId=" + nurseJob.getId() + "&nurseId=" + nurseBase.getId() + "&job=" + nurseJob.getJob(), nurseBase.getImage());
                }
                break;
            // Codes passed to startTypeActivity are 1 for standard, 2 for teaching and 3 for
            // service content.
            case R.id.ll_standard:
                startTypeActivity(1);
                break;
            case R.id.tv_add_comment:
                if (nurseDetails == null)
                    return;
                // Retargets the launch Intent instead of building a new one, so CommentActivity
                // also receives the launch extras (id, job, nurseJobId, type, dates) along with
                // the two beans.
                intent.setClass(context, CommentActivity.class);
                intent.putExtra("nursebase", nurseDetails.getNursebase());
                intent.putExtra("nursejob", nurseDetails.getNursejob());
                startActivity(intent);
                break;
            case R.id.ll_teach:
                startTypeActivity(2);
                break;
            case R.id.ll_server:
                startTypeActivity(3);
                break;
            case R.id.iv_service_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000")));
                break;
            case R.id.iv_collection:  // 加入收藏
                if (nurseBase != null && nurseJob != null) {  // 必须需要这两个类的数据加载成功才可以收藏
                    // toggleCollection is asynchronous, so this analytics event is sent before the
                    // server answers.
                    toggleCollection();
                    AnalyticsHelper.sendEventAsync("ClickNurseCollection", "护理师详情点击收藏按钮");
                }
                break;
            case R.id.tv_creat_order:  // 立即预约按钮
                // The analytics event is sent even when the details have not loaded and the tap
                // then does nothing.
                AnalyticsHelper.sendEventAsync("AppointmentNurse", "护理师详情点击立即预约");
                if (nurseDetails == null)
                    return;
                // Same reused Intent as the comment case. Any nursebase and nursejob extras added
                // by an earlier comment tap are still attached, and "type" is overwritten with
                // "detail".
                intent.setClass(context, FillOrderActivity.class);
                intent.putExtra("type", "detail");
                intent.putExtra("nurse", nurseDetails);
                startActivity(intent);
                break;
        }
    }

    /**
     * 跳转到标准、教学、服务内容的页面，传入type标记哪种类型
     */
    private void startTypeActivity(int type) {
        // A fresh Intent, unlike the comment and booking cases. The job passed is the server's
        // value once bindNurseData has run, or the launch extra before that.
        Intent intent = new Intent(this, StandardOrTeachOrServerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("job", job);  // 将护理师类型传递过去
        startActivity(intent);
    }

    /**
     * 加载护理师详情
     */
    private void loadNurseDetail() {
        // The nurse id is sent as a string, and job and nurseJobId may be null when the launch
        // omitted them.
        NetWorks.nursebaseDetail1(job, nurseId + "", nurseJobId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                // Assigned first, because refreshData, bindNurseData and loadOrders all read
                // nurseDetails.
                nurseDetails = (NurseDetails) obj;
                refreshData();
                bindNurseData();  // 适配细节视图数据
                // Started only after bindNurseData, so nurseDetails is already set when its
                // callbacks store the orders.
                loadOrders();
                NurseDetail2Activity.this.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // On failure nothing is bound and nurseDetails stays null, so the booking and
                // add-comment taps return early and share and collect do nothing.
                super.onError(e);
                NurseDetail2Activity.this.hideLoading();
            }
        });
    }

    private void refreshData() {

    }

    /**
     * 加载护理师的订单
     */
    private void loadOrders() {
        // Result is stored only on nurseDetails; no view is refreshed here.
        NetWorks.nurseDetailseeOrders("" + nurseId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                List<Order> orders = (List<Order>) obj;
                nurseDetails.setOrders(orders);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.error(e.toString());
                // On failure an empty list is stored, so after an error getOrders returns an empty
                // list rather than nothing having been set.
                List<Order> orders = new ArrayList<>();
                nurseDetails.setOrders(orders);
            }
        });
    }

    /**
     * 适配护理师详情的视图数据，包括图片、评分和评价列表。
     */
    private void bindNurseData() {
        // Requires nurseDetails with non-null nursejob and nursebase, because both are
        // dereferenced without checks below.
        nurseJob = nurseDetails.getNursejob();
        Log.d("Debug", "之前得到的护理师类型：" + job);
        job = nurseJob.getJob();
        Log.d("Debug", "获取到的护理师类型：" + job);
        nurseBase = nurseDetails.getNursebase();
        setTextSafe(mTvName, nurseBase.getRealName());
        setTextSafe(mTvYearLunar, "生肖：" + nurseBase.getYearLunar());
        setTextSafe(mTvWeight, "体重(公斤)：" + nurseBase.getWeight());
        setTextSafe(mTvHeight, "身高(厘米)：" + nurseBase.getHeight());
        // Education codes 1 to 4 map to primary, junior high, high school and university; for
        // example, 3 gives "文化程度：高中". Any other code leaves only the label.
        String educationText = "文化程度：";
        switch (nurseBase.getEducation()) {
            case 1:
                educationText += "小学";
                break;
            case 2:
                educationText += "初中";
                break;
            case 3:
                educationText += "高中";
                break;
            case 4:
                educationText += "大学";
                break;
        }
        setTextSafe(mTvEducation, educationText);
        setTextSafe(mTvCurrentAddress, "当前住址：" + nurseBase.getCurrentAddress());
        // The same job title goes to the header and to the floating title bar shown while
        // scrolling.
        mTvTitle.setText(nurseJob.getJobTitle());
        mTvTitle1.setText(nurseJob.getJobTitle());
        loadImage(mSdvAvatar, nurseBase.getImage());
        mTvTip1.setText(nurseBase.getAge() + "岁");
        mTvTip2.setText(nurseBase.getHometown());
        mTvTip3.setText("已服务" + nurseBase.getWorkServiceCount() + "户");

        // Only the three job codes YS, YYS and CRS set these labels; any other code leaves the
        // layout's own text.
        switch (job) {
            case "YS":
                mTvStandardJobName.setText("星级月嫂");
                mTvServerContent.setText("星级月嫂服务内容");
                break;
            case "YYS":
                mTvStandardJobName.setText("星级育婴师");
                mTvServerContent.setText("星级育婴师服务内容");
                break;
            case "CRS":
                mTvStandardJobName.setText("星级催乳师");
                mTvServerContent.setText("星级催乳师服务内容");
                break;
        }

        // Four parallel lists for the photo grid. products holds one cover per category, types its
        // label, indices where that category starts in desc, and desc every image in order.
        // Example: a video, 3 work images, 2 certificates and 1 health image give products
        // [video,w0,c0,h0], indices [0,1,4,6] and desc [video,w0,w1,w2,c0,c1,h0].
        List<String> products = new ArrayList<>();
        List<String> types = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        List<String> desc = new ArrayList<>();

        //往产品添加视频的数据
        int totalPosition = 0;
        if (!TextUtils.isEmpty(nurseDetails.getVideo())) {
            totalPosition++;
            products.add(nurseDetails.getVideo());
            types.add("视频");

            indices.add(0);
            desc.add(nurseDetails.getVideo());
        }

        //往产品添加工作照的数据
        List<String> workImages = nurseJob.getWorkImageArrays();
        if (workImages != null && workImages.size() != 0) {
            products.add(workImages.get(0));
            types.add("工作照");
            indices.add(totalPosition);
            desc.addAll(workImages);
        }

        // Number of images already placed in desc after the video, used as the offset for the next
        // category.
        int previousTotal = 0;
        if (workImages != null) {  // 总数加上之前的数据
            previousTotal = workImages.size();
        }

        List<String> certificatesList = new ArrayList<>();
        List<String> healthList = new ArrayList<>();
        List<Certificate> certificates = nurseDetails.getCertificates();
        // A certificate named exactly "健康证" goes to the health category; every other one goes to
        // qualifications, with order kept within each.
        if (certificates != null && certificates.size() != 0) {
            for (int i = 0; i < certificates.size(); i++) {
                Certificate certificate = certificates.get(i);
                if ("健康证".equals(certificate.getName())) {
                    healthList.add(certificate.getImage());
                } else {
                    certificatesList.add(certificate.getImage());
                }
            }
        }

        //往产品添加资质证书的数据
        if (certificatesList != null && certificatesList.size() != 0) {
            products.add(certificatesList.get(0));
            types.add("资质证书");
            indices.add(totalPosition + previousTotal);
            desc.addAll(certificatesList);
        }

        // Adds the qualification count, so the health category starts after video, work and
        // certificate images.
        previousTotal += (certificatesList != null ? certificatesList.size() : 0);  // 总数加上之前的数据

        //往产品添加健康安全的数据
        if (healthList != null && healthList.size() != 0) {
            products.add(healthList.get(0));
            types.add("健康安全");
            indices.add(totalPosition + previousTotal);
            desc.addAll(healthList);
        }

        // The grid is built only when at least one category exists; otherwise it keeps its layout
        // state.
        if (products != null && products.size() != 0) {
            pictureAdapter = new ImageGridAdapter(this, null, "pic_detail", nurseDetails);
            ViewGroup.LayoutParams lp = mGridePics.getLayoutParams();
            // Three columns fill the screen width minus 50dp. At 1080 px wide and 3 px per dp, a
            // column is (1080-150)/3 = 310 px with 30 px spacing, so 4 covers give a grid width of
            // (310+30)*4+60 = 1420 px.
            int columnWidth = (MyApplication.getScreenWidth() - dp2px(this, 50.0F)) / 3;
            int columnSpacing = dp2px(this, 10.0F);
            lp.width = (columnWidth + columnSpacing) * products.size() + dp2px(this, 20.0F);
            mGridePics.setLayoutParams(lp);
            mGridePics.setColumnWidth(columnWidth);
            mGridePics.setHorizontalSpacing(columnSpacing);
            // NO_STRETCH keeps the computed column width, and one column per cover puts all covers
            // in a single row.
            mGridePics.setStretchMode(GridView.NO_STRETCH);
            mGridePics.setNumColumns(products.size());
            mGridePics.setAdapter(pictureAdapter);
            // The adapter gets covers, the flat image list, and the labels with start offsets, so
            // a cover can be matched to its category's images.
            pictureAdapter.setPaths(products);
            pictureAdapter.setAllImages(desc);
            pictureAdapter.setTypesAndIndexes(types, indices);
        }
        mBsAssessmentStar.setStarMark(nurseDetails.getWrittenGrade());
        mScAssessmentStar.setStarMark(nurseDetails.getHandsGrade());
        if (nurseJob.getResume() != null)
            setTextSafe(mTvDes, nurseJob.getResume());
        // The experience section is hidden when the study list is null or empty.
        if (nurseDetails.getStudyList() == null || nurseDetails.getStudyList().size() == 0) {
            mLlExperience.setVisibility(View.GONE);
        } else {
            mLlExperience.setVisibility(View.VISIBLE);
            experienceAdapter = new GenericListAdapter<String>(this, nurseDetails.getStudyList(), R.layout.item_experience) {
                @Override
                public void convert(ItemHolder holder, String item) {
                    holder.setText(R.id.tv_experience, item);
                }
            };
            mLvExperience.setAdapter(experienceAdapter);
        }
        // Scores are replaced only when personalSkill is present; otherwise they keep their
        // current values, initially maxScore. The grade text is also set only in this case.
        if (nurseDetails.getPersonalSkill() != null) {
            NurseDetailsScore nurseDetailsScore = nurseDetails.getPersonalSkill();
            mTvOtherDescGrade.setText(nurseDetailsScore.getStartLevel() + "分");
            babyLoveScore = nurseDetailsScore.getBabyLoveScore();  // 宝宝有爱心
            maternalCareScore = nurseDetailsScore.getMaternalAndBabyCareSkillScore();  // 照顾产妇和宝宝专业
            speakScore = nurseDetailsScore.getSpeakScore();  // 和家人相处愉快
            eatHealthScore = nurseDetailsScore.getEathealthScore();  // 月子餐好吃
            proSkillScore = nurseDetailsScore.getProskillScore();  // 专业知识
            serviceScore = nurseDetailsScore.getServiceScore();  // 亲和力
            carefulScore = nurseDetailsScore.getCarefullyAndDiligentlyScore();  // 做事细心勤快
            babyCareScore = nurseDetailsScore.getBabyCareSkillScore();  // 照顾宝宝专业
            patienceScore = nurseDetailsScore.getPatienceMaternalScore();  // 照顾产妇有耐心
            overallScore = nurseDetailsScore.getOverallImageScore();  // 整体形象
        }
        // Rows differ by job: six for YS and five each for YYS and CRS. Any other job leaves the
        // list empty. CRS shows speakScore under a communication label.
        commentItems = new ArrayList<>();
        switch (job) {
            case "YS":
                commentItems.add(new CommentLittleitem("对宝宝有爱心：", babyLoveScore));
                commentItems.add(new CommentLittleitem("照顾产妇和宝宝专业：", maternalCareScore));
                commentItems.add(new CommentLittleitem("和家人相处愉快：", speakScore));
                commentItems.add(new CommentLittleitem("做事细心勤快：", carefulScore));
                commentItems.add(new CommentLittleitem("月子餐好吃：", eatHealthScore));
                commentItems.add(new CommentLittleitem("整体形象：", overallScore));
                break;
            case "YYS":
                commentItems.add(new CommentLittleitem("对宝宝有爱心：", babyLoveScore));
                commentItems.add(new CommentLittleitem("照顾宝宝专业：", babyCareScore));
                commentItems.add(new CommentLittleitem("和家人相处愉快：", speakScore));
                commentItems.add(new CommentLittleitem("专业知识：", proSkillScore));
                commentItems.add(new CommentLittleitem("整体形象：", overallScore));
                break;
            case "CRS":
                commentItems.add(new CommentLittleitem("照顾产妇有耐心：", patienceScore));
                commentItems.add(new CommentLittleitem("沟通比较融洽：", speakScore));
                commentItems.add(new CommentLittleitem("专业技能：", proSkillScore));
                commentItems.add(new CommentLittleitem("亲和力：", serviceScore));
                commentItems.add(new CommentLittleitem("整体形象：", overallScore));
                break;
        }

        // Each row draws its bar with two weighted views: score for the filled part and maxScore
        // minus score for the background. A score of 7 gives 7:3, 70% filled. At 10 the background
        // is hidden, and scores outside 0 to 10 leave the weights untouched while the text still
        // shows the score.
        skillAdapter = new GenericListAdapter<CommentLittleitem>(this, commentItems, R.layout.item_comment_total) {
            @Override
            public void convert(ItemHolder holder, CommentLittleitem item) {
                holder.setText(R.id.mTxtSkillName, item.getName());
                View tv_progress_bg = holder.getItemView().findViewById(R.id.tv_progress_bg);
                View tv_progress = holder.getItemView().findViewById(R.id.tv_progress);
                if (item.getScore() >= 0 && item.getScore() <= maxScore) {
                    LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) tv_progress_bg.getLayoutParams();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_progress.getLayoutParams();
                    lp.weight = item.getScore();
                    lp0.weight = maxScore - item.getScore();
                    tv_progress.setLayoutParams(lp);
                    tv_progress_bg.setLayoutParams(lp0);
                    if (item.getScore() >= maxScore) {
                        tv_progress_bg.setVisibility(View.GONE);
                    } else
                        tv_progress_bg.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.mTxtSkillScoreDes, item.getScore() + "分");
            }
        };
        mLvComment.setAdapter(skillAdapter);
        // The YS-only section and its divider are shown just for that job code.
        if ("YS".equals(job)) {
            tv_ys_good.setVisibility(View.VISIBLE);
            line8.setVisibility(View.VISIBLE);
            iv_ys_good.setVisibility(View.VISIBLE);
            iv_ys_good_icon.setVisibility(View.VISIBLE);
        } else {
            tv_ys_good.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);
            iv_ys_good.setVisibility(View.GONE);
            iv_ys_good_icon.setVisibility(View.GONE);
        }

        List<OrderComments> comments = nurseDetails.getOrdercomments();// 获取该护理师的评论数据

        // Comments count as present only when the list is non-empty and its first element is
        // non-null.
        if (comments != null && comments.size() > 0 && comments.get(0) != null) {
            mLvPingjia.setVisibility(View.VISIBLE);
            llNoappraise.setVisibility(View.GONE);
            // Appends to the field list rather than the local one, so the adapter holds the same
            // object that later pages are added to.
            this.comments.addAll(nurseDetails.getOrdercomments());
            commentAdapter.setComments(this.comments);
            commentAdapter.notifyDataSetChanged();
            // "More" appears only when the server's comment count exceeds 2. Each tap disables the
            // button until loadComments' callback re-enables it, so a second page request cannot
            // start while one is pending.
            if (nurseDetails.getOrderCommentAmunt() > 2) {
                mFlMore.setVisibility(View.VISIBLE);
                mFlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFlMore.setClickable(false);
                        loadComments(false);
                    }
                });
            } else {
                mFlMore.setVisibility(View.GONE);
            }
        } else {
            // 如果以上条件都不满足时，评价内容不显示，显示暂无评价
            mLvPingjia.setVisibility(View.GONE);
            llNoappraise.setVisibility(View.VISIBLE);
            mFlMore.setVisibility(View.GONE);
        }

        // The icon reflects the server's collection state, and toggleCollection keeps it in step
        // afterwards.
        if (nurseDetails.isCollection()) {  // 判断是否已经收藏该护理师
            mIvCollection.setImageResource(R.drawable.icon_personal_collection_selected);
        } else {
            mIvCollection.setImageResource(R.drawable.icon_personal_collection_unselected);
        }
        List<String> imagesUrl = nurseJob.getWorkImageArrays();
        // Work images are added only when the list is non-empty and its first entry is non-null.
        if (imagesUrl != null && imagesUrl.size() > 0 && imagesUrl.get(0) != null) {
            imageUrls.addAll(imagesUrl);
        }
        // Life images arrive as a JSON string and are parsed into a list before being appended
        // after the work images.
        if (!StringUtils.isEmpty(nurseBase.getLifeImages())) {
            List<String> lifeImages = JsonUtils.parseList(nurseBase.getLifeImages());
            if (lifeImages != null && lifeImages.size() > 0 && lifeImages.get(0) != null) {
                imageUrls.addAll(lifeImages);
            }
        }
        // The avatar is used as the only banner image when neither work nor life images supplied
        // any.
        if ((imageUrls == null || imageUrls.size() <= 0) && !StringUtils.isEmpty(nurseBase.getImage())) {
            imageUrls.add(nurseBase.getImage());
        }
        if (imageUrls.size() > 0) {
            buildBannerViews();
        }

        Double widthDouble = 0.0;
        Double heightDouble = 0.0;
        for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
            ImageWidthHeight imageWidthHeight = MyApplication.imageSizes.get(i);
            if (imageWidthHeight.getName().equals(nurseJob.getJobTitle())) {
                imageWidthHeight.getImage();
                widthDouble = imageWidthHeight.getWidth();
                heightDouble = imageWidthHeight.getHeight();
            }
        }
    }

    private void loadComments(final boolean flag) {
        // true restarts at page 1; false moves to the next page, so the first "more" tap requests
        // page 2.
        if (flag) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }
        // Uses the nurse id and job from nurseJob, so bindNurseData must have run before this
        // request.
        NetWorks.nurseCommentList((pageNumber) + "", nurseJob.getNurseId() + "", nurseJob.getJob(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object obj) {
                super.onNext((List<OrderComments>) obj);
                mFlMore.setClickable(true);
                List<OrderComments> list = (List<OrderComments>) obj;
                // An empty page means no further comments, so the "more" button is hidden.
                if (list == null || list.size() == 0) {
                    mFlMore.setVisibility(View.GONE);
                } else {
                    // Page 1 replaces the list reference; later pages append, and the adapter is
                    // re-given the list either way.
                    if (pageNumber == 1) {
                        comments = list;
                    } else {
                        comments.addAll(list);
                    }
                    commentAdapter.setComments(comments);
                    commentAdapter.notifyDataSetChanged();
                }
                // Visibility is recomputed from the whole list after each page, using the same
                // first-element check as bindNurseData.
                if (comments != null && comments.size() > 0 && comments.get(0) != null) {
                    mLvPingjia.setVisibility(View.VISIBLE);
                    llNoappraise.setVisibility(View.GONE);
                } else {
                    mLvPingjia.setVisibility(View.GONE);
                    llNoappraise.setVisibility(View.VISIBLE);
                    mFlMore.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure, already loaded comments stay visible, but "more" is hidden for the
                // rest of this screen's life.
                if (comments != null && comments.size() > 0 && comments.get(0) != null) {
                    mLvPingjia.setVisibility(View.VISIBLE);
                    llNoappraise.setVisibility(View.GONE);
                } else {
                    mLvPingjia.setVisibility(View.GONE);
                    llNoappraise.setVisibility(View.VISIBLE);
                }
                mFlMore.setVisibility(View.GONE);
                mFlMore.setClickable(true);
            }
        });
    }

    protected void buildBannerViews() {
    }

    private void toggleCollection() {
        // Null start or end dates are sent as empty strings.
        NetWorks.addWish(nurseJob.getId(), (startDateText != null ? startDateText : ""), (endDateText != null) ? endDateText : "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                String flag = (String) obj;
                // The server reply "collection" means the nurse is now collected; any other string
                // is treated as uncollected.
                if (flag.equals("collection")) {
                    nurseDetails.setCollection(true);
                    mIvCollection.setImageResource(R.drawable.icon_personal_collection_selected);
                    // The consultation hint appears only when collecting, never when
                    // un-collecting.
                    showHintPopup();
                    BaseActivity.showToast("收藏成功");
                } else {
                    nurseDetails.setCollection(false);
                    mIvCollection.setImageResource(R.drawable.icon_personal_collection_unselected);
                    BaseActivity.showToast("取消成功");
                }
            }
        });
    }

    /**
     * 显示咨询档期的提示文案，5秒后自动关闭
     */
    private void showHintPopup() {
        // Built once with focusable set and a transparent background; later calls only reposition
        // and show it.
        if (hintPopup == null) {
            TextView tv = new TextView(this);
            tv.setBackground(getResources().getDrawable(R.drawable.img_telephone_window));
            tv.setGravity(Gravity.CENTER);
            tv.setText("喜欢就咨询档期吧~");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(getResources().getColor(R.color._F76260));
            hintPopup = new PopupWindow(tv, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            hintPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        int[] location = new int[2];
        // Window coordinates of the phone icon, used to place the popup above it.
        mIvServicePhone.getLocationInWindow(location);
        mIvServicePhone.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        hintPopup.setFocusable(true);
        hintPopup.setTouchable(true);
        // Together with the background drawable set at creation, this lets a touch outside the
        // popup dismiss it.
        hintPopup.setOutsideTouchable(true);
        hintPopup.update();
        // The top-left corner is 26dp from the left edge and 26dp above the icon's top. At 3 px
        // per dp with the icon top at 1800, that is (78, 1722).
        int x = dp2px(this, 26.0F);
        int y = location[1] - dp2px(this, 26.0F);
        hintPopup.showAtLocation(mIvServicePhone, Gravity.NO_GRAVITY, x, y);
        // Closes the popup after 5000 ms unless the user has already dismissed it; the isShowing
        // check avoids dismissing it twice.
        mIvServicePhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hintPopup != null && hintPopup.isShowing()) {
                    hintPopup.dismiss();
                }
            }
        }, 5000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so it receives the results of
        // activities it started for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
