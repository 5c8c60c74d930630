/*
 * Shows the mother-and-baby tools screen as a fragment: a header describing the user's current
 * state, three stage tabs, and a grid of the tools for the selected stage. loadTools fetches a
 * ToolsBean over the network, then sortTools splits its enabled tools into three stage lists and
 * calls updateHeader. updateHeader redraws the header for the returned motherType and
 * programmatically clicks the matching tab, which hands that stage's list to the shared
 * ToolsAdapter. The same reload runs on creation, on every TitleEvent, and after the state-editing
 * screen returns certain results.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter.ToolsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.BabyFoodClasses;
import com.caldeno.mama.bean.ToolsBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class ToolsFragment extends BaseFragment implements MyTitleView.RightBtnListener {

    /**
     * Plays on ll_block after any activity result; built once in initAnimation, so it must exist
     * before onActivityResult can run.
     */
    public TranslateAnimation slideAnimation;

    /**
     * Empty-state layout shown in place of the grid when the selected stage has no tools.
     */
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.tempView)
    View tempView;

    @BindView(R.id.ll_top_container)
    LinearLayout ll_top_container;
    @BindView(R.id.ll_block)
    public LinearLayout ll_block;

    @BindView(R.id.tv_desr)
    TextView tv_desr;
    @BindView(R.id.tv_desr1)
    TextView tv_desr1;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_name4)
    TextView tv_name4;

    @BindView(R.id.baby)
    SimpleDraweeView baby;

    @BindView(R.id.before)
    ImageView before;
    @BindView(R.id.ing)
    ImageView ing;
    @BindView(R.id.after)
    ImageView after;

    @BindView(R.id.gridView)
    MyGridView gridView;


    Context mContext;
    /**
     * Holds the most recently created view's fragment; getInstance returns it and onCreateView
     * overwrites it with the instance actually inflated.
     */
    private static ToolsFragment instance;
    ToolsAdapter adapter;

    /**
     * Last successful getTools response; stays null until the first response arrives, and
     * onActivityResult ignores result code 1 until then.
     */
    ToolsBean motherTools;

    /**
     * Enabled tools per stage, refilled by sortTools; created in onCreateView, so sortTools and
     * onClick must not run before the view exists.
     */
    List<ToolsUrlBean> beforeList;
    List<ToolsUrlBean> ingList;
    List<ToolsUrlBean> afterList;

    /**
     * Current state string copied from motherTools in updateHeader; it selects the header branch
     * and is passed to StateModifyActivity.
     */
    private String motherType;

    /**
     * Lazily creates one shared fragment; later calls return the cached object, even if the
     * framework recreated a different instance.
     */
    public static ToolsFragment getInstance() {
        if (instance == null) {
            instance = new ToolsFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout params come from the layout defaults
        // rather than from the container.
        View view = inflater.inflate(R.layout.tools_activity, null);
        mContext = getActivity();
        instance = this;
        ButterKnife.bind(this, view);
        // Registration is removed only in onDestroy, not when the view is destroyed, so a
        // recreated view would register the same object twice without this guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The lists must exist before loadTools, because its async callback writes into them
        // through sortTools.
        beforeList = new ArrayList<ToolsUrlBean>();
        ingList = new ArrayList<ToolsUrlBean>();
        afterList = new ArrayList<ToolsUrlBean>();
        initViews();
        // The adapter receives the fragment's handler, and the grid is attached before any data
        // arrives; onClick later swaps in a stage list.
        adapter = new ToolsAdapter(handler, getContext());
        gridView.setAdapter(adapter);
        initAnimation();
        // Starts the first fetch; the header and grid stay in their layout defaults until the
        // response reaches updateHeader.
        loadTools();
        AnalyticsHelper.sendPageViewAsync("toolVC", "工具页面");
        showGuideIfNeeded();
        return view;
    }

    /**
     * Each TitleEvent triggers a full reload.
     */
    @Subscribe
    public void onEventMainThread(TitleEvent b) {
        // Reloads regardless of the event's contents; the parameter is not read.
        loadTools();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({
            R.id.before,
            R.id.ing,
            R.id.after
    })
    @Instrumented
    public void onClick(View view) {
        // Also invoked directly by updateHeader with one of the three tab views, which selects the
        // tab matching the user's state without a real tap.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Each case lights its own tab image and dims the other two, then shows the grid only
            // if the stage list has a non-null first element; otherwise the empty-state layout
            // replaces the grid. Example: an empty ingList hides the grid and shows
            // list_no_data_lay.
            case R.id.before:
                before.setImageResource(R.drawable.tools_before_true);
                ing.setImageResource(R.drawable.tools_ing_false);
                after.setImageResource(R.drawable.tools_after_false);
                if (beforeList != null && beforeList.size() > 0 && beforeList.get(0) != null) {
                    gridView.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                    // The adapter holds a reference to the live list, so sortTools clearing and
                    // refilling it changes what the adapter sees before notifyDataSetChanged.
                    adapter.setTools(beforeList);
                    adapter.notifyDataSetChanged();
                } else {
                    gridView.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ing:
                before.setImageResource(R.drawable.tools_before_false);
                ing.setImageResource(R.drawable.tools_ing_true);
                after.setImageResource(R.drawable.tools_after_false);
                if (ingList != null && ingList.size() > 0 && ingList.get(0) != null) {
                    gridView.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                    adapter.setTools(ingList);
                    adapter.notifyDataSetChanged();
                } else {
                    gridView.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.after:
                before.setImageResource(R.drawable.tools_before_false);
                ing.setImageResource(R.drawable.tools_ing_false);
                after.setImageResource(R.drawable.tools_after_true);
                if (afterList != null && afterList.size() > 0 && afterList.get(0) != null) {
                    gridView.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                    adapter.setTools(afterList);
                    adapter.notifyDataSetChanged();
                } else {
                    gridView.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Configures the title bar with a right button routed to onRightClick, sizes the header from
     * the screen width, and wires grid taps to the matching tool screen.
     */
    public void initViews() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setLeftButtonVisibility(View.GONE);
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightText("设置状态");
        mMyTitleView.setRightBtnListener(this);
        mMyTitleView.setTitle("宝妈神器");

        // Header is a 3:2 box of full screen width; integer division happens first, so on a 1000
        // px screen the height is 1000 / 3 * 2 = 666.
        LinearLayout.LayoutParams LP = (LinearLayout.LayoutParams) ll_top_container.getLayoutParams();
        LP.width = MyApplication.getScreenWidth();
        LP.height = MyApplication.getScreenWidth() / 3 * 2;
        ll_top_container.setLayoutParams(LP);


        // One shared params object gives each tab icon a square one fifth of the screen width,
        // e.g. 216 x 216 on a 1080 px screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MyApplication.getScreenWidth() / 5, MyApplication.getScreenWidth() / 5);
        before.setLayoutParams(lp);
        ing.setLayoutParams(lp);
        after.setLayoutParams(lp);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                VdsAgent.onItemClick(this, parent, itemView, position, id);
                // The tool's display name alone picks the destination and analytics event, so a
                // name returned by the server that differs in any character falls through to the
                // generic web-view branch.
                ToolsUrlBean bean = ((ToolsUrlBean) adapter.getItem(position));
                String title = bean.getName();
                // Baby food is the only tool that needs a second request before opening; it never
                // builds the Intent below.
                if (title.equals("宝宝辅食")) {
                    AnalyticsHelper.sendEventAsync("toolVC_Hfood_babyFoodVC", "工具页面“孕后”状态点击“宝宝辅食”事件");
                    openBabyFood(bean);
                } else {
                    Intent intent = new Intent();
                    // Three names open their own native screens; every other name goes to a web
                    // view, optionally after logging a name-specific event.
                    if (title.equals("排卵期计算器")) {
                        AnalyticsHelper.sendEventAsync("toolVC_Bovulation_ovulationCountVC", "工具页面“孕前”状态点击“排卵期计算器”事件");
                        intent.setClass(mContext, OvulatoryPeriodActivity.class);
                    } else if (title.equals("B超神器")) {
                        intent.setClass(mContext, BModeActivity.class);
                        AnalyticsHelper.sendEventAsync("toolVC_Mbmode_bmodeVC", "工具页面“孕中”状态点击“B超神器”事件");
                    } else if (title.equals("孕妈孕中餐")) {
                        AnalyticsHelper.sendEventAsync("toolVC_Mmeal_motherMealVC", "工具页面“孕中”状态点击“孕妈孕中餐”事件");
                        intent.setClass(mContext, PregnantFooddActivity.class);
                    } else {
                        if (title.equals("生男生女计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Bsex_sexCountVC", "工具页面“孕前”状态点击“生男生女计算器”事件");
                        } else if (title.equals("宝宝血型计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Bblood_bloodCountVC", "工具页面“孕前”状态点击“宝宝血型计算器”事件");
                        } else if (title.equals("身体质量指数")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Bbody_bodyMassVC", "工具页面“孕前”状态点击“身体质量指数”页面");
                        } else if (title.equals("产检黄金表")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mcare_careListVC", "工具页面“孕中”状态点击“产检黄金表”事件");
                        } else if (title.equals("胎儿体重计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mweight_babyWeightVC", "工具页面“孕中”状态点击“胎儿体重计算器”事件");
                        } else if (title.equals("身高计算器")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mheight_heightCountVC", "工具页面“孕中”状态点击“身高计算器”事件");
                        } else if (title.equals("待产包")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Mpackage_waitPackageVC", "工具页面“孕中”状态点击“待产包”事件");
                        } else if (title.equals("月子餐")) {
                            AnalyticsHelper.sendEventAsync("toolVC_Hmonth_monthMealVC", "工具页面“孕后”状态点击“月子餐”事件");
                        }

                        // "产检黄金表" and "待产包" open ToolsBackWebViewActivity instead of
                        // ToolsWebViewActivity, and each logs a second event besides the one sent
                        // in the chain above.
                        if (title.equals("产检黄金表") == false && title.equals("待产包") == false) {
                            intent.setClass(mContext, ToolsWebViewActivity.class);
                        } else {
                            intent.setClass(mContext, ToolsBackWebViewActivity.class);
                            if (title.equals("产检黄金表")) {
                                AnalyticsHelper.sendEventAsync("toolVC_Mcare_careListVC", "点击“产检黄金表”事件");
                            } else {
                                AnalyticsHelper.sendEventAsync("toolVC_Mpackage_waitPackageVC", "点击“待产包”事件");
                            }
                        }
                    }
                    // Every destination reached here receives the tapped ToolsUrlBean under the
                    // "tools" key.
                    intent.putExtra("tools", bean);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Fetches the baby food classes and, on success, opens BabyfoodActivity with the tapped tool
     * under "tools" and the class list under "classes"; on failure only the base handling and a
     * log line happen.
     */
    private void openBabyFood(final ToolsUrlBean bean) {
        NetWorks.getbabyFoodClasses(new BaseSubscriber(mContext) {
                                        @Override
                                        public void onNext(Object o) {
                                            // Unchecked cast: the subscriber is untyped, so the
                                            // element type is assumed from the endpoint.
                                            List<BabyFoodClasses> list = (List<BabyFoodClasses>) o;
                                            showBabyFoodList(list);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            LogUtil.log(e.toString());
                                        }

                                        public void showBabyFoodList(List<BabyFoodClasses> list) {
                                            // Forwards to the base subscriber's onNext before
                                            // acting on the result.
                                            super.onNext(list);
                                            // The response can arrive after the fragment has left
                                            // its activity; startActivity on an unattached
                                            // fragment throws, so the result is dropped.
                                            if (!ToolsFragment.this.isAdded()) {
                                                return;
                                            }
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, BabyfoodActivity.class);
                                            intent.putExtra("tools", bean);
                                            // The list is passed as a Serializable extra, so its
                                            // runtime type must be serializable.
                                            intent.putExtra("classes", (Serializable) list);
                                            startActivity(intent);
                                        }
                                    }
        );
    }

    /**
     * 请求工具列表
     */
    public void loadTools() {

        // The response flows onNext → showToolsList → sortTools → updateHeader, all in this
        // callback; errors leave the previous lists and header unchanged.
        NetWorks.getTools(new BaseSubscriber(mContext) {
                              @Override
                              public void onNext(Object o) {
                                  showToolsList((ToolsBean) o);
                              }

                              @Override
                              public void onError(Throwable e) {
                                  super.onError(e);
                                  LogUtil.log(e.toString());
                              }

                              public void showToolsList(ToolsBean tools) {
                                  super.onNext(tools);
                                  // Stored before sorting because updateHeader reads motherTools
                                  // rather than its argument.
                                  motherTools = tools;
                                  sortTools(motherTools);
                              }
                          }
        );
    }

    /**
     * Splits the three stage lists of the response into beforeList, ingList and afterList, keeping
     * only tools whose open flag is set and tagging each with its stage name.
     */
    private void sortTools(ToolsBean data) {
        if (motherTools != null) {
            // Clearing prevents a second load from appending duplicates to lists the adapter still
            // references.
            beforeList.clear();
            ingList.clear();
            afterList.clear();
        }

        for (ToolsUrlBean bean : data.getHuaiYunsBefore()) {
            if (bean.isOpen()) {
                bean.setType("before");
                beforeList.add(bean);
            }
        }
        for (ToolsUrlBean bean : data.getHuaiYunsMiddle()) {
            if (bean.isOpen()) {
                bean.setType("middle");
                ingList.add(bean);
            }
        }
        for (ToolsUrlBean bean : data.getHuaiYunsAfter()) {
            if (bean.isOpen()) {
                bean.setType("after");
                afterList.add(bean);
            }
        }
        // commit writes synchronously on the calling thread, so the stored state is current before
        // the header is redrawn.
        MyApplication.prefsEditor.putString("motherType", data.getMotherType()).commit();
        updateHeader();
    }


    /**
     * 指南
     */
    private SharedPreferences guidePrefs;

    /**
     * Runs the first-run tips once: the "toolsTips" flag in the "guide" preferences goes from its
     * default 0 to 1, so later creations skip it.
     */
    protected void showGuideIfNeeded() {
        guidePrefs = getActivity().getSharedPreferences("guide",
                Context.MODE_PRIVATE);
        if (guidePrefs.getInt("toolsTips", 0) == 0) {
            showFirstRunTips();
            SharedPreferences.Editor editor = guidePrefs.edit();
            editor.putInt("toolsTips", 1);
            editor.commit();
        }
    }

    private void showFirstRunTips() {
    }


    /**
     * Redraws the header for motherType: it first resets tv_desr and tv_desr1 to default size,
     * margins, colour and padding, then one branch per known state fills the texts, background and
     * tab, and finally loads a GIF asset into baby.
     */
    private void updateHeader() {
        if (motherTools != null) {
            motherType = motherTools.getMotherType();
        }
        // The reset matters because the not-logged-in branch enlarges margins, adds a red
        // background and padding and changes colours; without it, those styles would persist after
        // the state changes.
        LinearLayout.LayoutParams LP = (LinearLayout.LayoutParams) tv_desr.getLayoutParams();
        LP.width = LinearLayout.LayoutParams.MATCH_PARENT;
        LP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LP.topMargin = BaseActivity.dp2px(mContext, 5);
        LP.bottomMargin = 0;
        LP.leftMargin = 0;
        tv_desr.setLayoutParams(LP);
        tv_desr.setBackground(null);
        tv_desr.setPadding(0, 0, 0, 0);
        tv_desr.setTextColor(ContextCompat.getColor(mContext, R.color.bor));
        tv_desr.setTextSize(12);
        tv_desr1.setTextSize(12);


        ll_block.setBackgroundResource(R.drawable.tools_cloud);
        LinearLayout.LayoutParams LP2 = (LinearLayout.LayoutParams) baby.getLayoutParams();
        // Baby image is 40 percent of screen width tall with a 3:5 aspect; on a 1080 px screen,
        // height = 1080 / 10 * 4 = 432 and width = 432 * 3 / 5 = 259.
        LP2.height = MyApplication.getScreenWidth() / 10 * 4;
        LP2.width = LP2.height * 3 / 5;
        baby.setLayoutParams(LP2);

        baby.setVisibility(View.VISIBLE);
        // Set by the matching branch to an asset file name; a motherType matching none of the
        // branches leaves it empty and leaves the name texts as they were.
        String url = "";
        tv_desr1.setTextColor(ContextCompat.getColor(mContext, R.color.bor));
        LinearLayout.LayoutParams LP3 = (LinearLayout.LayoutParams) tv_desr1.getLayoutParams();
        LP3.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        LP3.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LP3.leftMargin = 0;
        tv_desr1.setLayoutParams(LP3);

        // An empty state is treated as not logged in: the name row and baby image are hidden,
        // tv_desr becomes a red button prompting login, and the pre-pregnancy tab is selected.
        if (StringUtils.isEmpty(motherType)) {
            ll_name.setVisibility(View.GONE);
            ll_block.setBackground(null);
            LinearLayout.LayoutParams LP4 = (LinearLayout.LayoutParams) tv_desr.getLayoutParams();
            LP4.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            LP4.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            LP4.topMargin = BaseActivity.dp2px(mContext, 20);
            LP4.leftMargin = BaseActivity.dp2px(mContext, 15);
            LP4.bottomMargin = BaseActivity.dp2px(mContext, 10);
            tv_desr.setLayoutParams(LP4);

            LinearLayout.LayoutParams LP1 = (LinearLayout.LayoutParams) tv_desr1.getLayoutParams();
            LP1.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            LP1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            LP1.leftMargin = BaseActivity.dp2px(mContext, 15);
            tv_desr1.setLayoutParams(LP1);
            tv_desr.setTextSize(16);
            tv_desr1.setTextSize(14);
            baby.setVisibility(View.GONE);
            ll_top_container.setBackgroundResource(R.drawable.tools_nologin);
            BaseActivity.setTextSafe(tv_desr, "点击登录");
            tv_desr.setBackgroundResource(R.drawable.shape_bac_red);
            tv_desr.setPadding(50, 40, 50, 40);
            tv_desr.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            BaseActivity.setTextSafe(tv_name2, "");
            BaseActivity.setTextSafe(tv_name1, "");
            BaseActivity.setTextSafe(tv_name3, "");
            tv_desr1.setTextColor(ContextCompat.getColor(mContext, R.color.btn_blue_normal1));
            BaseActivity.setTextSafe(tv_desr1, "登录可查看更多详情哦~");
            onClick(before);
            url = "tool_weidenglu.gif";
            // The listener stays attached after leaving this branch, so later taps on tv_desr
            // still check the login flag and only navigate when it is false.
            tv_desr.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (MyApplication.prefs.getBoolean("isLogin", false) == false) {
                        navigateTo(LoginActivity.class);
                    }
                }
            });
        } else if (motherType.equals("备孕中")) {
            ll_name.setVisibility(View.VISIBLE);
            ll_top_container.setBackgroundResource(R.drawable.tools_yunzhong);
            BaseActivity.setTextSafe(tv_name1, "备孕阶段");
            BaseActivity.setTextSafe(tv_name2, "");
            BaseActivity.setTextSafe(tv_name3, "");
            BaseActivity.setTextSafe(tv_name4, "");
            BaseActivity.setTextSafe(tv_desr, "右上角可更改状态");
            BaseActivity.setTextSafe(tv_desr1, "");
            onClick(before);
            url = "chanhou.gif";
        } else if (motherType.equals("宝宝已出生")) {
            ll_name.setVisibility(View.VISIBLE);
            ll_top_container.setBackgroundResource(R.drawable.tools_chanqian);
            String ageStr = "";
            // Age is built from years, months and days, each appended only when positive; e.g.
            // years 1, months 2, days 0 gives "1岁2个月" and tv_name2 becomes "1岁2个月了". If all are
            // zero, a "birthday not filled in" label is shown instead.
            if (StringUtils.isEmpty("" + motherTools.getYears()) == false && motherTools.getYears() > 0)
                ageStr = motherTools.getYears() + "岁";
            if (StringUtils.isEmpty("" + motherTools.getMonths()) == false && motherTools.getMonths() > 0)
                ageStr = ageStr + motherTools.getMonths() + "个月";
            if (StringUtils.isEmpty("" + motherTools.getDays()) == false && motherTools.getDays() > 0)
                ageStr = ageStr + motherTools.getDays() + "天";
            String heightStr = "";
            String weightStr = "";
            if (StringUtils.isEmpty(motherTools.getHeightShow()) == false)
                heightStr = "身高 " + motherTools.getHeightShow();
            if (StringUtils.isEmpty(motherTools.getWeightShow()) == false)
                weightStr = "体重 " + motherTools.getWeightShow();

            if (StringUtils.isEmpty(ageStr) == false) {
                BaseActivity.setTextSafe(tv_name1, "宝宝");
                BaseActivity.setTextSafe(tv_name2, ageStr + "了");
            } else {
                BaseActivity.setTextSafe(tv_name1, "宝宝生日未填写");
                BaseActivity.setTextSafe(tv_name2, "");
            }

            BaseActivity.setTextSafe(tv_name3, "");
            BaseActivity.setTextSafe(tv_name4, "");
            BaseActivity.setTextSafe(tv_desr, heightStr);
            BaseActivity.setTextSafe(tv_desr1, weightStr);
            // The born state selects the after tab, so the grid shows the after-birth tools.
            onClick(after);
            url = "chanhou.gif";
        } else if (motherType.equals("怀孕中")) {
            ll_name.setVisibility(View.VISIBLE);
            ll_top_container.setBackgroundResource(R.drawable.tools_chanhou);
            String ageStr = "";
            // Pregnancy age is weeks plus days, each appended only when positive; e.g. weeks 12,
            // days 3 gives "12周3天". A positive lastDays of 100 fills tv_name3 and tv_name4 with "
            // 剩" and "100天".
            if (StringUtils.isEmpty("" + motherTools.getWeeks()) == false && motherTools.getWeeks() > 0)
                ageStr = motherTools.getWeeks() + "周";
            if (StringUtils.isEmpty("" + motherTools.getDays()) == false && motherTools.getDays() > 0)
                ageStr = ageStr + motherTools.getDays() + "天";

            String leftStr = "";
            String leftStr2 = "";
            if (StringUtils.isEmpty("" + motherTools.getLastDays()) == false && motherTools.getLastDays() > 0) {
                leftStr = "  剩";
                leftStr2 = motherTools.getLastDays() + "天";
            }

            if (StringUtils.isEmpty(ageStr) == false) {
                BaseActivity.setTextSafe(tv_name1, "孕");
                BaseActivity.setTextSafe(tv_name2, ageStr);
            } else {
                BaseActivity.setTextSafe(tv_name1, "预产期未填写");
                BaseActivity.setTextSafe(tv_name2, "");
            }
            BaseActivity.setTextSafe(tv_name3, leftStr);
            BaseActivity.setTextSafe(tv_name4, leftStr2);
            String heightStr = "";
            String weightStr = "";
            // Here both length and weight go into tv_desr (heightStr), while tv_desr1 (weightStr)
            // receives only the baby shape text.
            if (StringUtils.isEmpty(motherTools.getHeightShow()) == false)
                heightStr = "宝宝长" + motherTools.getHeightShow() + " ";
            if (StringUtils.isEmpty(motherTools.getWeightShow()) == false)
                heightStr = heightStr + "宝宝重" + motherTools.getWeightShow();
            if (StringUtils.isEmpty(motherTools.getBabyShape()) == false)
                weightStr = weightStr + motherTools.getBabyShape();
            BaseActivity.setTextSafe(tv_desr, heightStr);
            BaseActivity.setTextSafe(tv_desr1, weightStr);
            onClick(ing);
            url = "chanhou.gif";
        }

        // The asset URI points into the APK's assets, and auto-play starts the GIF as soon as it
        // loads.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("asset:///" + url)) // 加载URL地址
                .setAutoPlayAnimations(true) // 设置自动播放
                .build();

        baby.setController(controller);

    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onRightClick() {
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
            AnalyticsHelper.sendEventAsync("toolsVCRightSetStateClickEv", "工具界面点击设置状态");
            Intent intent = new Intent(getActivity(), StateModifyActivity.class);
            intent.putExtra("motherType", motherType);
            startActivityForResult(intent, 1);
        } else {
            navigateTo(LoginActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carrying a non-empty new state reloads only when the state actually
        // changed or the old state was empty; e.g. old "备孕中", new "怀孕中" reloads, while the same
        // value does not. Result code 2 with any data always reloads. The request code is not
        // checked.
        if (resultCode == 1 && data != null && motherTools != null) {
            if (StringUtils.isEmpty(data.getStringExtra("motherType")) == false) {
                String newStatus = data.getStringExtra("motherType");
                if (StringUtils.isEmpty(motherTools.getMotherType()) == false && StringUtils.isEmpty(motherTools.getMotherType()) == false && newStatus.equals(motherTools.getMotherType()) == false) {
                    loadTools();
                } else if (StringUtils.isEmpty(motherTools.getMotherType()) && StringUtils.isEmpty(newStatus) == false) {
                    loadTools();
                }
            }
        } else if (resultCode == 2 && data != null) {
            loadTools();
        }
        // Runs for every result, including cancellations, so the cloud block slides in each time a
        // launched activity returns.
        ll_block.startAnimation(slideAnimation);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void initAnimation() {
        // Moves the view vertically from one of its own heights above its position (-1) down to
        // its resting place (0), with no horizontal movement, over 1000 ms.
        slideAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        slideAnimation.setDuration(1000);
    }


}
