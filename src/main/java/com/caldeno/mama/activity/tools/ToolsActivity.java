/*
 * Runs the tools screen. It fetches a tool list from the server, sorts the open entries into three
 * stage lists, and shapes the header from the returned mother type. On each successful fetch,
 * classifyTools fills the lists, saves the type to preferences and calls updateTopView.
 * updateTopView restyles the header, loads an animated asset image, selects a stage tab through
 * onViewClicked and replays the slide-in animation. The three stage icons switch which list the
 * grid adapter shows, and a grid click sends each tool, by its name, to a dedicated screen or a
 * web view screen. A posted ToolsBean event, a result from the state chooser or a result code of 2
 * can each start a fresh fetch.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.statusChoose.UserTypeChooseActivity;
import com.caldeno.mama.adapter.ToolsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.BabyFoodClasses;
import com.caldeno.mama.bean.ToolsBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.event.MessageEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Implements the title bar's right-button listener, so the "设置状态" button set up in initView calls
 * onRightClick.
 */
public class ToolsActivity extends BaseActivity implements MyTitleView.RightBtnListener {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.before)
    ImageView before;
    @BindView(R.id.ing)
    ImageView ing;
    @BindView(R.id.after)
    ImageView after;
    @BindView(R.id.gridView)
    MyGridView gridView;
    private ToolsAdapter adapter;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.baby)
    SimpleDraweeView baby;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.tv_desr)
    TextView tvDesr;
    @BindView(R.id.tv_desr1)
    TextView tvDesr1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;


    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tempView)
    View tempView;
    /**
     * Built once in initAnimation and replayed by updateTopView and onActivityResult, so both runs
     * share the same translation and duration.
     */
    public TranslateAnimation animation;
    @BindView(R.id.ll_block)
    LinearLayout llBlock;
    private Context context;
    /**
     * Copied from toolsBean in updateTopView. An empty value selects the logged-out header, and
     * the value is also passed to the state chooser in onRightClick.
     */
    private String motherType;
    /**
     * The three stage lists are created empty in onCreate and refilled by classifyTools.
     * onViewClicked reads them to decide between the grid and the empty-state layout.
     */
    private List<ToolsUrlBean> beforeList;
    private List<ToolsUrlBean> middleList;
    private List<ToolsUrlBean> afterList;
    /**
     * Holds the last successful server response and stays null until the first onNext. While it is
     * null, onActivityResult skips its type comparison and updateTopView keeps the old motherType.
     */
    private ToolsBean toolsBean;

    /**
     * Any ToolsBean posted on the default EventBus starts a new server fetch, and the posted
     * payload itself is not used. The subscription runs from the end of onCreate until onDestroy.
     */
    @Subscribe
    public void onEventMainThread(ToolsBean event) {
        loadTools();
    }

    @Override
    protected void onDestroy() {
        // Unregister
        super.onDestroy();
        // Without unregistering, the bus would keep a reference to the destroyed activity and
        // still deliver reload events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_activity);
        // Binding must happen before initView and every later view access, because the @BindView
        // fields are null until then.
        ButterKnife.bind(this);
        // Kept as a field so the anonymous subscribers and click listeners can build intents and
        // look up resources.
        context = this;
        beforeList = new ArrayList<>();
        middleList = new ArrayList<>();
        afterList = new ArrayList<>();
        // initView sizes the header and icons and installs the grid click handler, which reads the
        // adapter only when a click happens.
        initView();
        // The adapter and the animation must exist before loadTools, because its
        // success path reaches onViewClicked (adapter.setTools) and llBlock.startAnimation.
        adapter = new ToolsAdapter(handler, this.context);
        gridView.setAdapter(adapter);
        initAnimation();
        loadTools();
        // 统计
        AnalyticsHelper.sendPageViewAsync("toolVC", "工具页面");
        //注册event
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches asynchronously. On success the response replaces toolsBean and is classified, which
     * redraws both the header and the grid. On failure only the error text is logged, so the
     * previous lists and header stay on screen.
     */
    public void loadTools() {
        NetWorks.getTools(new BaseSubscriber<ToolsBean>(context) {
            @Override
            public void onNext(ToolsBean bean) {
                super.onNext(bean);
                toolsBean = bean;
                classifyTools(toolsBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
            }
        });

    }


    /**
     * Rebuilds the stage lists from the response. Entries whose isOpen is false are dropped, and
     * each kept entry is tagged with its stage string, so each list keeps the server's order.
     * Example: a before array of three entries with the second closed yields a beforeList of two,
     * both typed "before".
     */
    private void classifyTools(ToolsBean bean) {
        // toolsBean is assigned just before this call, so the lists are emptied on every
        // successful fetch and a reload replaces their contents instead of appending duplicates.
        if (toolsBean != null) {
            beforeList.clear();
            middleList.clear();
            afterList.clear();
        }

        for (ToolsUrlBean tool : bean.getHuaiYunsBefore()) {
            if (tool.isOpen()) {
                tool.setType("before");
                beforeList.add(tool);
            }
        }
        for (ToolsUrlBean tool : bean.getHuaiYunsMiddle()) {
            if (tool.isOpen()) {
                tool.setType("middle");
                middleList.add(tool);
            }
        }
        for (ToolsUrlBean tool : bean.getHuaiYunsAfter()) {
            if (tool.isOpen()) {
                tool.setType("after");

                afterList.add(tool);
            }
        }

        // commit writes synchronously, so code that reads "motherType" from the same preferences
        // afterwards gets the new value.
        MyApplication.prefsEditor.putString("motherType", bean.getMotherType()).commit();

        // The header is refreshed after the lists are filled, because its branches call
        // onViewClicked, which shows the freshly filled stage list.
        updateTopView();
    }

    /**
     * First resets the header views to the logged-in look, then picks one branch by motherType. An
     * empty type gives the login prompt; "备孕中", "家属" or "未知" give the pre-pregnancy view; "宝宝已出生"
     * gives the post-birth view; "怀孕中" gives the pregnancy view. Each branch sets the texts, the
     * background, the default tab and an asset image name. A type matching none of these keeps the
     * defaults, leaves gifUrl empty and leaves the selected tab unchanged.
     */
    private void updateTopView() {
        String gifUrl = "";
        if (toolsBean != null) {
            motherType = toolsBean.getMotherType();
        }
        // 初始化一些顶部控件的属性，因为在未登录状态时需要改变这些属性，不初始化的话可能会出现属性改变不会再变回来的情况
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) tvDesr.getLayoutParams();
        layoutParams11.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams11.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams11.topMargin = dp2px(context, 5);
        layoutParams11.bottomMargin = 0;
        layoutParams11.leftMargin = 0;
        tvDesr.setLayoutParams(layoutParams11);

        tvDesr.setBackground(null);
        tvDesr.setPadding(0, 0, 0, 0);
        tvDesr.setTextColor(ContextCompat.getColor(context, R.color.bor));
        tvDesr.setTextSize(12);
        tvDesr1.setTextSize(12);
        llBlock.setBackgroundResource(R.drawable.tools_cloud);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) baby.getLayoutParams();
        // Integer arithmetic gives a height of 40% of the screen width and a width of three fifths
        // of that height. Example: a screen width of 1080 gives 1080/10*4 = 432 px high and
        // 432*3/5 = 259 px wide.
        layoutParams.height = MyApplication.getScreenWidth() / 10 * 4;
        layoutParams.width = layoutParams.height * 3 / 5;
        baby.setLayoutParams(layoutParams);
        baby.setVisibility(View.VISIBLE);
        //重置文字颜色和布局，未登录状态下会修改它们
        tvDesr1.setTextColor(ContextCompat.getColor(context, R.color.bor));
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tvDesr1.getLayoutParams();
        layoutParams1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams1.leftMargin = 0;
        tvDesr1.setLayoutParams(layoutParams1);
        if (StringUtils.isEmpty(motherType)) {  //未登录
            llName.setVisibility(View.GONE);
            llBlock.setBackground(null);
            // The logged-out layout widens the margins and enlarges the text of the two
            // description lines and hides the baby image, which the reset block above undoes on
            // the next refresh.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvDesr.getLayoutParams();
            layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams2.topMargin = dp2px(context, 20);
            layoutParams2.leftMargin = dp2px(context, 15);
            layoutParams2.bottomMargin = dp2px(context, 10);
            tvDesr.setLayoutParams(layoutParams2);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) tvDesr1.getLayoutParams();
            layoutParams3.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams3.leftMargin = dp2px(context, 15);
            tvDesr1.setLayoutParams(layoutParams3);
            tvDesr.setTextSize(16);
            tvDesr1.setTextSize(14);
            baby.setVisibility(View.GONE);
            llTopContainer.setBackgroundResource(R.drawable.tools_nologin);
            setTextSafe(tvDesr, "点击登录");
            tvDesr.setBackgroundResource(R.drawable.shape_bac_red);
            // The padding here is in raw pixels, while the margins above go through dp2px.
            tvDesr.setPadding(50, 40, 50, 40);
            tvDesr.setTextColor(ContextCompat.getColor(context, R.color.white));
            setTextSafe(tvName2, "");
            setTextSafe(tvName1, "");
            setTextSafe(tvName3, "");
            tvDesr1.setTextColor(ContextCompat.getColor(context, R.color.btn_blue_normal1));
            setTextSafe(tvDesr1, "登录可查看更多详情哦~");
            // Logged-out users see the pre-pregnancy tools by default.
            onViewClicked(before);
            tvDesr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isLogin preference is checked again when the button is clicked, so a tap
                    // made after logging in does nothing.
                    if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                        launchActivity(LoginActivity.class);
                    }
                }
            });
            gifUrl = "tool_weidenglu.gif";
        } else if (motherType.equals("备孕中") || motherType.equals("家属") || motherType.equals("未知")) { //备孕状态
            llName.setVisibility(View.VISIBLE);
            llTopContainer.setBackgroundResource(R.drawable.tools_yunzhong);
            setTextSafe(tvName1, "备孕阶段");
            setTextSafe(tvName2, "");
            setTextSafe(tvName3, "");
            setTextSafe(tvName4, "");
            setTextSafe(tvDesr, "右上角可更改状态");
            setTextSafe(tvDesr1, "");
            onViewClicked(before);
            gifUrl = "yunqian.gif";
        } else if (motherType.equals("宝宝已出生")) {  //宝宝已出生
            llName.setVisibility(View.VISIBLE);
            llTopContainer.setBackgroundResource(R.drawable.tools_chanqian);
            String name = "";
            // Only positive parts of the age are appended. Example: years 1, months 0 and days 12
            // give "1岁12天", shown as "宝宝" plus "1岁12天了". If all three are zero, the name stays
            // empty and the birthday-not-filled text is shown.
            if (!StringUtils.isEmpty(toolsBean.getYears() + "")) {
                if (toolsBean.getYears() > 0) {

                    name += toolsBean.getYears() + "岁";
                }
            }
            if (!StringUtils.isEmpty(toolsBean.getMonths() + "")) {
                if (toolsBean.getMonths() > 0) {
                    name += toolsBean.getMonths() + "个月";
                }
            }
            if (!StringUtils.isEmpty(toolsBean.getDays() + "")) {
                if (toolsBean.getDays() > 0) {
                    name += toolsBean.getDays() + "天";
                }
            }
            String height = "";
            String weight = "";
            if (!StringUtils.isEmpty(toolsBean.getHeightShow())) {
                height = "身高 " + toolsBean.getHeightShow();
            }
            if (!StringUtils.isEmpty(toolsBean.getWeightShow())) {
                weight = "体重 " + toolsBean.getWeightShow();
            }
            if (!StringUtils.isEmpty(name)) {
                setTextSafe(tvName1, "宝宝");
                setTextSafe(tvName2, name + "了");
            } else {
                setTextSafe(tvName1, "宝宝生日未填写");
                setTextSafe(tvName2, "");
            }
            setTextSafe(tvName3, "");
            setTextSafe(tvName4, "");
            // In this branch the two description lines show height and weight, and each line is
            // blank when the server sent no value for it.
            setTextSafe(tvDesr, height);
            setTextSafe(tvDesr1, weight);

            // The post-birth status opens the after tab.
            onViewClicked(after);
            gifUrl = "chanhou.gif";

        } else if (motherType.equals("怀孕中")) {
            llName.setVisibility(View.VISIBLE);
            llTopContainer.setBackgroundResource(R.drawable.tools_chanhou);
            String pregName = "";
            String left = "";
            String leftDay = "";
            // Example: weeks 20, days 3 and lastDays 137 give "孕" and "20周3天", followed by "  剩"
            // and "137天" in the third and fourth name views. A non-positive lastDays leaves both
            // of those views empty.
            if (!StringUtils.isEmpty(toolsBean.getWeeks() + "")) {
                if (toolsBean.getWeeks() > 0) {
                    pregName += toolsBean.getWeeks() + "周";
                }
            }
            if (!StringUtils.isEmpty(toolsBean.getDays() + "")) {
                if (toolsBean.getDays() > 0) {
                    pregName += toolsBean.getDays() + "天";
                }
            }
            if (!StringUtils.isEmpty(toolsBean.getLastDays() + "")) {
                if (toolsBean.getLastDays() > 0) {
                    left = "  剩";
                    leftDay = toolsBean.getLastDays() + "天";
                }
            }


            if (!StringUtils.isEmpty(pregName)) {
                setTextSafe(tvName1, "孕");
                setTextSafe(tvName2, pregName);
            } else {
                setTextSafe(tvName1, "预产期未填写");
                setTextSafe(tvName2, "");
            }
            setTextSafe(tvName3, left);
            setTextSafe(tvName4, leftDay);
            String height = "";
            String weight = "";
            // Here tvDesr gets the baby's length and weight joined on one line, and tvDesr1 gets
            // the babyShape text held in the weight variable.
            if (!StringUtils.isEmpty(toolsBean.getHeightShow())) {
                height = "宝宝长" + toolsBean.getHeightShow() + " ";
            }
            if (!StringUtils.isEmpty(toolsBean.getWeightShow())) {
                height += "宝宝重" + toolsBean.getWeightShow();
            }
            if (!StringUtils.isEmpty(toolsBean.getBabyShape())) {
                weight += toolsBean.getBabyShape();
            }

            setTextSafe(tvDesr, height);
            setTextSafe(tvDesr1, weight);

            onViewClicked(ing);
            gifUrl = "yunzhong.gif";
        }
        Uri uri = Uri.parse("asset:///" + gifUrl);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        Log.d("Debug", "用户类型的地址：" + gifUrl);
        baby.setController(controller);
        //播放动画
        llBlock.startAnimation(animation);
    }

    /**
     * Creates the single animation instance reused by every header refresh. It must run before the
     * first loadTools callback can call startAnimation.
     */
    private void initAnimation() {
        //x轴不动，y轴从自身上方一个高度的位置移动到原位置
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(1000);//设置动画持续时间

    }

    @Override
    protected void initView() {
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftClick() {
                ToolsActivity.this.finish();
            }
        });
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightText("设置状态");
        topTitle.setRightBtnListener(this);
        topTitle.setTitle("宝妈神器");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTopContainer.getLayoutParams();
        layoutParams.width = MyApplication.getScreenWidth();
        // The header is two thirds of the screen width high. Example: 1080 px gives 1080/3*2 = 720
        // px.
        layoutParams.height = MyApplication.getScreenWidth() / 3 * 2;
        llTopContainer.setLayoutParams(layoutParams);

        // One params object is shared by all three stage icons, making each a square one fifth of
        // the screen width, for example 216 px on a 1080 px screen.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(MyApplication.getScreenWidth() / 5, MyApplication.getScreenWidth() / 5);
        before.setLayoutParams(layoutParams2);
        ing.setLayoutParams(layoutParams2);
        after.setLayoutParams(layoutParams2);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to whichever stage list onViewClicked last gave the adapter.
                ToolsUrlBean toolsUrl = (ToolsUrlBean) adapter.getItem(position);
                String name = toolsUrl.getName();
                if (name.equals("宝宝辅食")) {  //宝宝辅食需先获取辅食分类列表再打开
                    AnalyticsHelper.sendEventAsync("toolVC_Hfood_babyFoodVC", "工具页面“孕后”状态点击“宝宝辅食”事件");
                    openBabyFoodList(toolsUrl);
                } else {
                    Intent intentWebView = new Intent();
                    // Three names open dedicated activities. All other names take the generic
                    // branch below, which only picks an analytics event by name and then opens a
                    // web view activity.
                    if (name.equals("排卵期计算器")) {
                        AnalyticsHelper.sendEventAsync("toolVC_Bovulation_ovulationCountVC", "工具页面“孕前”状态点击“排卵期计算器”事件");
                        intentWebView.setClass(context, OvulatoryPeriodActivity.class);
                    } else if (name.equals("B超神器")) {
                        intentWebView.setClass(context, BModeActivity.class);
                        AnalyticsHelper.sendEventAsync("toolVC_Mbmode_bmodeVC", "工具页面“孕中”状态点击“B超神器”事件");
                    } else if (name.equals("孕妈孕中餐")) {
                        AnalyticsHelper.sendEventAsync("toolVC_Mmeal_motherMealVC", "工具页面“孕中”状态点击“孕妈孕中餐”事件");
                        intentWebView.setClass(context, PregnantFooddActivity.class);
                    } else { //通用处理
                        if (name.equals("生男生女计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Bsex_sexCountVC", "工具页面“孕前”状态点击“生男生女计算器”事件");
                        } else if (name.equals("宝宝血型计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Bblood_bloodCountVC", "工具页面“孕前”状态点击“宝宝血型计算器”事件");
                        } else if (name.equals("身体质量指数")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Bbody_bodyMassVC", "工具页面“孕前”状态点击“身体质量指数”页面");
                        } else if (name.equals("产检黄金表")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mcare_careListVC", "工具页面“孕中”状态点击“产检黄金表”事件");
                        } else if (name.equals("胎儿体重计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mweight_babyWeightVC", "工具页面“孕中”状态点击“胎儿体重计算器”事件");
                        } else if (name.equals("身高计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mheight_heightCountVC", "工具页面“孕中”状态点击“身高计算器”事件");
                        } else if (name.equals("待产包")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mpackage_waitPackageVC", "工具页面“孕中”状态点击“待产包”事件");
                        } else if (name.equals("月子餐")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Hmonth_monthMealVC", "工具页面“孕后”状态点击“月子餐”事件");
                        }

                        // 产检黄金表和待产包用带后退键的WebView打开
                        if (name.equals("产检黄金表") || name.equals("待产包")) {
                            intentWebView.setClass(context, ToolsBackWebViewActivity.class);
                            if (name.equals("产检黄金表")) {
                                AnalyticsHelper.sendEventAsync("toolVC_Mcare_careListVC", "点击“产检黄金表”事件");
                            } else {
                                AnalyticsHelper.sendEventAsync("toolVC_Mpackage_waitPackageVC", "点击“待产包”事件");
                            }
                        } else {
                            intentWebView.setClass(context, ToolsWebViewActivity.class);
                        }
                    }
                    // Every tool except the baby food one passes its ToolsUrlBean under the
                    // "tools" key to the target activity.
                    intentWebView.putExtra("tools", toolsUrl);
                    startActivity(intentWebView);
                }
            }
        });

    }

    /**
     * Opens the baby food screen only after the category list arrives, passing both the tool and
     * the categories. If the request fails, only the error is logged and the click has no visible
     * effect.
     */
    private void openBabyFoodList(final ToolsUrlBean toolsUrl) {
        NetWorks.getbabyFoodClasses(new BaseSubscriber<List<BabyFoodClasses>>(context) {
            @Override
            public void onNext(List<BabyFoodClasses> bean) {
                super.onNext(bean);

                Intent intentWebView = new Intent();
                intentWebView.setClass(context, BabyfoodActivity.class);
                intentWebView.putExtra("tools", toolsUrl);
                // The list is cast to Serializable for the intent extra, so the list object the
                // subscriber receives must be serializable at runtime.
                intentWebView.putExtra("classes", (Serializable) bean);
                startActivity(intentWebView);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
            }
        });
    }

    /**
     * Result code 1 comes from the state chooser and causes a reload only when the returned type
     * differs from the current one, or when the current type is empty and the new one is not.
     * Example: current "怀孕中" and returned "宝宝已出生" reload, while the same value returned does not.
     * Result code 2 with data always reloads. For every result, including a cancel, a MessageEvent
     * is posted and the header animation replays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 1 && data != null) {
            if (toolsBean != null) {
                if (!StringUtils.isEmpty(data.getStringExtra("motherType"))) {
                    String mt = data.getStringExtra("motherType");
                    if (!StringUtils.isEmpty(toolsBean.getMotherType()) && !StringUtils.isEmpty(toolsBean.getMotherType()) && !mt.equals(toolsBean.getMotherType())) {
                        loadTools();
                    } else if (StringUtils.isEmpty(toolsBean.getMotherType()) && !StringUtils.isEmpty(mt)) {
                        loadTools();
                    }
                }
            }
        } else if (resultCode == 2 && data != null) {
            loadTools();
        }
        EventBus.getDefault().post(new MessageEvent(""));
        //播放动画
        llBlock.startAnimation(animation);
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Left empty, so any message delivered to this activity is ignored.
     */
    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {

    }

    /**
     * A logged-in user goes to the state chooser with the current type under request code 1, and
     * the result comes back through onActivityResult. Anyone else is sent to the login screen.
     */
    @Override
    public void onRightClick() {

        if (MyApplication.prefs.getBoolean("isLogin", false)) {
            AnalyticsHelper.sendEventAsync("toolsVCRightSetStateClickEv", "工具界面点击设置状态");
            Intent intent = new Intent(context, UserTypeChooseActivity.class);
            intent.putExtra("motherType", motherType);
            startActivityForResult(intent, 1);
        } else {
            launchActivity(LoginActivity.class);
        }

    }


    /**
     * Called both by ButterKnife on icon taps and directly by updateTopView. It marks the chosen
     * stage icon as selected and the other two as unselected. It shows the grid only when the
     * stage list is non-empty and its first entry is non-null; otherwise it shows the empty-state
     * layout and leaves the adapter's current list unchanged.
     */
    @OnClick({R.id.before, R.id.ing, R.id.after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.before:
                before.setImageResource(R.drawable.tools_before_true);
                ing.setImageResource(R.drawable.tools_ing_false);
                after.setImageResource(R.drawable.tools_after_false);
                if (beforeList != null && beforeList.size() > 0 && beforeList.get(0) != null) {
                    gridView.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    adapter.setTools(beforeList);
                    adapter.notifyDataSetChanged();
                } else {
                    gridView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ing:
                before.setImageResource(R.drawable.tools_before_false);
                ing.setImageResource(R.drawable.tools_ing_true);
                after.setImageResource(R.drawable.tools_after_false);
                if (middleList != null && middleList.size() > 0 && middleList.get(0) != null) {
                    gridView.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    adapter.setTools(middleList);
                    adapter.notifyDataSetChanged();
                } else {
                    gridView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.after:
                before.setImageResource(R.drawable.tools_before_false);
                ing.setImageResource(R.drawable.tools_ing_false);
                after.setImageResource(R.drawable.tools_after_true);
                if (afterList != null && afterList.size() > 0 && afterList.get(0) != null) {
                    gridView.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    adapter.setTools(afterList);
                    adapter.notifyDataSetChanged();
                } else {
                    gridView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);

                }
                break;
        }

    }
}
