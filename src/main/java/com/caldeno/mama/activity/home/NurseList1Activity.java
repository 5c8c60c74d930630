/*
 * Shows a two-column, paged list of nurses for the job code in the launching intent, and lets the
 * user narrow it with two sort buttons, a keyword search, an advanced filter page and a
 * booking-date page. Every change ends in loadNurses. It sends all the current criteria fields
 * (job, city, province, level, age, keyword, sortType, hire dates, pageNo) to the server and
 * merges the reply into the shared nurses list that the adapter displays. Filter choices come back
 * through onActivityResult, and taps on list items arrive as PositionEvent over EventBus. The
 * options fetched by loadSearchInit must arrive before the filter page can open.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.caldeno.mama.adapter_recycle.NurseList1Adapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NameValueBean;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseSearchInit1;
import com.caldeno.mama.bean.TopSelectBean;
import com.caldeno.mama.event.PositionEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.TopRightView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 护士列表页
 */
public class NurseList1Activity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    @BindView(R.id.topTitle)
    MyTitleView mMyTitleView;
    @BindView(R.id.topComposite)
    TopRightView topComposite;
    @BindView(R.id.topPublicPraise)
    TopRightView topPublicPraise;
    @BindView(R.id.topFiltrate)
    OrderTopView topFiltrate;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.pmrvList)
    PullLoadMoreRecyclerView pmrvList;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.listNodata)
    View listNodata;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    // 底部档期筛选
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    // 档期筛选显示与隐藏
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    //输入框的父布局, 以便于单击时获取焦点
    @BindView(R.id.rl_search)
    RelativeLayout viewSearch;

    /**
     * Rows from all loaded pages together; the adapter is handed this same list, and PositionEvent
     * positions index into it.
     */
    private List<NurseBaseBean> nurses;
    /**
     * Only the page returned by the most recent successful request; it is replaced on each
     * response.
     */
    private List<NurseBaseBean> latestNurses;// 最新加载的
    private NurseList1Adapter adapter;

    /**
     * Option lists filled by loadSearchInit; each starts empty and is replaced by the server's
     * list, with its first entry marked selected.
     */
    private List<TopSelectBean> workYearOptions;
    private List<TopSelectBean> priceOptions;
    private List<String> cityNames;
    private List<NameValueBean> animalOptions;
    private List<NameValueBean> sortOptions;
    private List<NameValueBean> workMonthOptions;
    private List<TopSelectBean> ageOptions;
    /**
     * Built locally from cityNames, one entry per city with name and value both set to the city
     * string; while it is empty the filter page cannot be opened.
     */
    private List<NameValueBean> cityOptions;
    /**
     * Whole server response, passed unchanged as an extra to the filter page.
     */
    private NurseSearchInit1 searchInit;

    private Context context;
    /**
     * An empty string means no sort rule; the two top buttons set it, and a result from the filter
     * page clears it.
     */
    private String sortType = "";// 重点推荐|人气排名 ...
    /**
     * 1-based page index. It is reset to 1 before any criteria change so the next response
     * replaces the list instead of appending to it. The bottom bar also reads it to choose between
     * the schedule and quick-booking actions.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String job = "";
    /**
     * The launching intent, kept because the quick-booking action reuses it, existing extras
     * included, to start the web page.
     */
    private Intent intent;
    private String city;
    private Timer timer;

    private String workMonth = "";
    private String province = "";
    private String level = "";//月嫂级别
    private String keyword = "";
    /**
     * Booking window from the schedule page; null until that page returns, and also passed to the
     * detail page when a nurse is opened.
     */
    private String hireStartTime;
    private String hireEndTime;
    private String workYear;
    private String price;
    private String animalType;
    private String age;

    /**
     * Cleared once quick booking has been launched; after that, a tap on the bottom bar at page 1
     * no longer opens the schedule page.
     */
    private boolean bookingEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the layout has a search
        // box; ADJUST_PAN pans the window instead of resizing the grid when the keyboard does
        // open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_nurselist1);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; without this, PositionEvent taps never
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        context = this;

        nurses = new ArrayList<>();
        latestNurses = new ArrayList<>();

        workYearOptions = new ArrayList<>();
        priceOptions = new ArrayList<>();
        cityNames = new ArrayList<>();
        animalOptions = new ArrayList<>();
        sortOptions = new ArrayList<>();
        workMonthOptions = new ArrayList<>();
        ageOptions = new ArrayList<>();
        cityOptions = new ArrayList<>();


        intent = getIntent();
        // May be null if the caller set no extra; initView then falls through to the generic
        // search title.
        job = intent.getStringExtra("job");

        // A stored city name without the 市 suffix gets it appended, so the options request and the
        // list request both send the suffixed form.
        city = MyApplication.prefs.getString("city", "杭州市");
        if (!city.contains("市")) {
            city = city + "市";
        }


        // initView and initList configure the widgets before loadNurses can deliver rows; the two
        // network calls run independently and either may finish first.
        initView();
        //加载搜索条件
        loadSearchInit();
        initList();
        loadNurses();

        timer = new Timer();

        AnalyticsHelper.sendPageViewAsync("ToLookingYuesaoPage", "到达护理师列表页");
    }

    @Subscribe
    public void onEventMainThread(PositionEvent positionEvent) {
        AnalyticsHelper.sendEventAsync("NurseDetails", "找护理师列表点击护理师进详情");
        // The position is used directly as an index into nurses, so it must refer to the list as
        // currently held.
        int position = positionEvent.getPosition();
        NurseBaseBean nurseBaseBean = nurses.get(position);
        NurseDetail2Activity.start(nurseBaseBean.getNurseId(), nurseBaseBean.getJob(),
                "", "", hireStartTime, hireEndTime);
    }

    private void loadSearchInit() {
        // Each option list is replaced wholesale; get(0) on each list expects the server to return
        // at least one entry for it.
        NetWorks.nurseSearchInit1(job, city, new BaseSubscriber<NurseSearchInit1>(context) {
            @Override
            public void onNext(NurseSearchInit1 nurseSearchInit1) {
                super.onNext(nurseSearchInit1);
                searchInit = nurseSearchInit1;

                workYearOptions = searchInit.getWorkYearSign();
                workYearOptions.get(0).setIsSelect(true);

                priceOptions = searchInit.getPriceLines();
                priceOptions.get(0).setIsSelect(true);

                cityNames = searchInit.getCities();

                animalOptions = searchInit.getAnimalSign();
                animalOptions.get(0).setSelect(true);

                sortOptions = searchInit.getSortRules();
                sortOptions.get(0).setSelect(true);

                workMonthOptions = searchInit.getWorkMouth();

                ageOptions = searchInit.getAgeLines();
                ageOptions.get(0).setIsSelect(true);

                // Example: cities [A, B] yields two NameValueBeans, A and B, with only A selected.
                for (int i = 0; i < cityNames.size(); i++) {
                    String simple = cityNames.get(i);
                    NameValueBean nameValueBean = new NameValueBean();
                    nameValueBean.setName(simple);
                    nameValueBean.setValue(simple);
                    if (i == 0) {
                        nameValueBean.setSelect(true);
                    } else {
                        nameValueBean.setSelect(false);
                    }
                    cityOptions.add(nameValueBean);
                }
            }
        });
    }

    private void initList() {
        topComposite.setTitleLimited("重点推荐", 4);
        topPublicPraise.setTitleLimited("人气排名", 4);
        topFiltrate.setColors(R.color.color_text_title_selected_red, R.color.title_text, R.color.white, R.color.white);
        topFiltrate.setText("高级筛选");

        pmrvList.setGridLayout(2); // 一行显示几个
        adapter = new NurseList1Adapter(handler, context);
        pmrvList.setAdapter(adapter);

        pmrvList.setFooterViewText("正在加载，请稍后.....");
        // Pulling down restarts at page 1 and replaces the list; pulling up asks for the next
        // page, which loadNurses appends.
        pmrvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() { // 刷新
                pageNo = 1;
                loadNurses();
            }

            @Override
            public void onLoadMore() {   // 加载
                pageNo++;
                loadNurses();
            }
        });
        pmrvList.setPullRefreshEnable(true);
    }

    private void loadNurses() {

        // Every criteria field is sent as it stands, so an unset hire time, age, work year, price
        // or animal type goes out as null.
        NetWorks.searchYuesaoNew(hireStartTime, hireEndTime, age, workYear, price, animalType, job, workMonth, province, keyword, sortType, pageNo, pageSize, city, level, new BaseSubscriber<List<NurseBaseBean>>(context) {
            @Override
            public void onNext(List<NurseBaseBean> nurseBaseBeen) {
                super.onNext(nurseBaseBeen);
                dismissLoadingDialog();
                // Stops the spinner on success and re-enables pull-to-refresh, which onError turns
                // off.
                pmrvList.setPullLoadMoreCompleted();
                pmrvList.setPullRefreshEnable(true);

                latestNurses = nurseBaseBeen;
                if (latestNurses == null || latestNurses.size() <= 0) {
                    // An empty later page leaves the shown rows untouched; only an empty first
                    // page swaps the grid for the no-data view.
                    if (pageNo == 1) {
                        pmrvList.setVisibility(View.GONE);
                        listNodata.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_attention);
                        listNoDataTv.setText("暂无符合此条件的护理师，换个筛选条件试试吧");
                    }
                } else {
                    // 挑选数据显示到RecyclerView (latestNurses --> nurses --> adapter.setBeans(data) -->adapter.notifyDataSetChanged())
                    listNodata.setVisibility(View.GONE);
                    pmrvList.setVisibility(View.VISIBLE);

                    // Row count before this response, used to tell a refresh of a filled list from
                    // the very first fill.
                    int latestFrontSize = nurses.size();// 之前的条数

                    if (pageNo == 1 && nurses.size() > 0) {
                        nurses.clear();
                    }
                    nurses.addAll(latestNurses);

                    adapter.setBeans(nurses);
                    // 第一页按刷新算
                    if (pageNo == 1 && latestFrontSize > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = nurses.size() - nurseBaseBeen.size(); i < nurses.size(); i++) {
                            adapter.notifyItemInserted(i);
                        }
                    }

                    // A page shorter than 10 rows is taken as the last one, so load-more is
                    // switched off; 10 matches pageSize.
                    if (latestNurses.size() < 10) {
                        pmrvList.setPushRefreshEnable(false); // 没有更多了
                    } else {
                        pmrvList.setPushRefreshEnable(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();

                pmrvList.setPullLoadMoreCompleted();
                pmrvList.setPushRefreshEnable(false);
                pmrvList.setPullRefreshEnable(false);
                if (pageNo == 1) {
                    pmrvList.setVisibility(View.GONE);
                    listNodata.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_attention);
                    listNoDataTv.setText("暂无符合此条件的护理师，换个筛选条件试试吧");
                }
            }
        });
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        String identity = MyApplication.prefs.getString("identity", "");
        // The right-hand 查看候选 button and its listener appear only for the YS and YYS jobs, and
        // only when the stored identity is user; other jobs show just a title.
        if ("YS".equals(job)) {
            if (identity.equals("user")) {
                mMyTitleView.setRightText("查看候选");
                mMyTitleView.setRightBtnListener(this);
            }
            mMyTitleView.setTitle("月嫂");
        } else if ("YYS".equals(job)) {
            if (identity.equals("user")) {
                mMyTitleView.setRightText("查看候选");
                mMyTitleView.setRightBtnListener(this);
            }
            mMyTitleView.setTitle("育婴师");
        } else if ("CRS".equals(job)) {
            mMyTitleView.setTitle("催乳师");
        } else if ("SHORT".equals(job)) {
            mMyTitleView.setTitle("短期护理师");
        } else {
            mMyTitleView.setTitle("搜索");
        }

        //给输入框设置TextWatcher时间监听器
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps keyword in step with the box's text, so every later request, sort and filter
            // reloads included, carries the typed term.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    keyword = s.toString();
                } else {
                    keyword = "";
                }
            }
        });

        //给输入框设置Editor动作监听器
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //通过输入法管理器管理点击之后的操作
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (imm.isActive()) {
                        //隐藏输入法
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // An empty box only shows a toast and does not reload; returning true in both
                    // cases consumes the search action.
                    if (keyword.length() == 0) {
                        showToast("请输入您要搜索的内容");
                    } else {
                        pageNo = 1;
                        loadNurses();
                    }
                    return true;
                }
                return false;
            }
        });

        //设置搜索框的监听
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //设置搜索框获取焦点，并触发点击动作
                    searchText.requestFocus();
                    searchText.performClick();
                    //打开输入法
                    imm.showSoftInput(searchText, 0);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Reachable only when initView set this listener, that is for the YS or YYS jobs with the
        // user identity.
        launchActivity(NurseAddSubscribeActivity.class);
    }

    /**
     * Wired through the view binding, which wraps each of these views in a debouncing click
     * listener.
     */
    @OnClick({R.id.topComposite, R.id.topPublicPraise, R.id.topFiltrate, R.id.rlBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topComposite: // 重点推荐
                topPublicPraise.setCheck(false);
                topComposite.setCheck(true);
                // Each sort button clears the level, age and province from the filter page but
                // keeps the keyword and hire dates, then reloads from page 1.
                sortType = "重点推荐";
                level = "";
                age = "";
                province = "";
                pageNo = 1;
                loadNurses();
                break;

            case R.id.topPublicPraise:
                AnalyticsHelper.sendEventAsync("ScreeningEvaluation", "护理师列表点击口碑筛选");
                topComposite.setCheck(false);
                topPublicPraise.setCheck(true);
                sortType = "人气排名";
                level = "";
                age = "";
                province = "";
                pageNo = 1;
                loadNurses();
                break;

            case R.id.topFiltrate:  // 高级筛选

                // Does nothing until loadSearchInit has filled cityOptions.
                if (cityOptions != null && cityOptions.size() > 0) {
                    openFilterPage();
                }
                break;
            case R.id.rlBottom:  // 底部档期筛选

                // At page 1 with booking still enabled, the tap opens the schedule page; from page
                // 5 on it starts quick booking instead; at pages 2 to 4 it does nothing.
                if ((pageNo == 1) && bookingEnabled) {
                    AnalyticsHelper.sendEventAsync("BottomRunFilter", "找护理师列表点击底部档期筛选按钮");
                    Intent intent = new Intent(this, NurseScheduleSelectActivity.class);
                    intent.putExtra("type", "list");
                    intent.putExtra("job", job);
                    startActivityForResult(intent, 1003);
                } else if (pageNo >= 5) {
                    AnalyticsHelper.sendEventAsync("BottomQuickBooking", "找护理师列表点击底部快速预约按钮");
                    bookingEnabled = false;
                    // Reuses the launching intent, so its original extras such as job go along;
                    // the url extra is chosen by job code, and no url is added for any other code.
                    this.intent.setClass(context, WebViewBackActivity.class);
                    if ("YS".equals(job) || "GOLD".equals(job)) {
                        this.intent.putExtra("url", "https://nursebooking.example/mobile/appointment3/yuesao2.html ");
                    }else if ("YYS".equals(job)){
                        this.intent.putExtra("url", "https://nursebooking.example/mobile/appointment3/yys2.html ");
                    } else if ("CRS".equals(job)) {
                        this.intent.putExtra("url", "https://nursebooking.example/mobile/appointment3/crs2.html ");
                    } else if ("SHORT".equals(job)) {
                        this.intent.putExtra("url", "https://nursebooking.example/mobile/appointment3/yuesao2.html ");
                    }
                    this.intent.putExtra("hitType", 1);
                    startActivity(this.intent);
                }
                break;
        }
    }

    /**
     * 打开筛选页
     */
    private void openFilterPage() {
        Intent intent = new Intent(this, NurseListSelect1Activity.class);
        intent.putExtra("searchInit", searchInit);
        intent.putExtra("job", job);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code the child page sets, not on the request code used to start
        // it: 1002 is handled as the filter page's reply and 1004 as the schedule page's.
        switch (resultCode) {
            case 1002: // 筛选页返回
                String cityS = data.getStringExtra("province");
                // level is overwritten even when the extra is absent, whereas province and age
                // keep their previous values when the returned string is empty.
                level = data.getStringExtra("level");
                String age1 = data.getStringExtra("age");
                if (!StringUtils.isEmpty(cityS)) {
                    province = cityS;
                }
                if (!StringUtils.isEmpty(age1)) {
                    age = age1;
                }
                // A filter result replaces both sort buttons, so they are unchecked and sortType
                // is emptied.
                topComposite.setCheck(false);
                topPublicPraise.setCheck(false);
                sortType = "";
                pageNo = 1;
                loadNurses();
                break;
            case 1004:
                hireStartTime = data.getStringExtra("realHireStartTime");
                hireEndTime = data.getStringExtra("realHireEndTime");
                pageNo = 1;
                // Once either date is set, the bottom bar is hidden, so neither the schedule nor
                // the quick-booking action can be reached again from this screen.
                if ((!StringUtils.isEmpty(hireStartTime) || !StringUtils.isEmpty(hireEndTime)) && pageNo == 1) {
                    rlBottom.setVisibility(View.GONE);
                }
                loadNurses();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁Activity
        timer.cancel();
        EventBus.getDefault().unregister(this);
    }
}
