/*
 * Shows a two-column, paged list of caregivers for the job type passed in the intent, with sort,
 * price, age and region filters and a search box above it. onCreate reads the job type and hire
 * dates, asks the server for filter options (loadSearchInit) and loads page one (loadNurses).
 * Every filter change, keystroke or pull resets or advances pageNo and calls loadNurses again,
 * which sends every current filter field. Popups and the adapter report back through the shared
 * handler: message 10004 carries a chosen filter key and index, and 10006 carries a tapped nurse.
 * nurseList accumulates the loaded pages and is the list the adapter shows.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter_recycle.NurseListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NameValueBean;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseSearchInit;
import com.caldeno.mama.bean.TopSelectBean;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.TopRightView;
import com.caldeno.mama.widget.popup.CitySelectPopup;
import com.caldeno.mama.widget.popup.NameValueSelectPopup;
import com.caldeno.mama.widget.popup.TopSelectTitlePopup;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

// 月嫂、育婴师、催乳师、短期护理师、自营护理师列表页
public class NurseListActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener{

    private Context context;
    @BindView(R.id.top_title) MyTitleView mMyTitleView;
    @BindView(R.id.view_search) View view_search;
    @BindView(R.id.search) TextView search;
    @BindView(R.id.search_text)
    EditText search_text;
    @BindView(R.id.top_all)
    TopRightView top_all;
    @BindView(R.id.top_price)
    TopRightView top_price;
    @BindView(R.id.top_age)
    TopRightView top_age;
    @BindView(R.id.top_area)
    TopRightView top_area;
    @BindView(R.id.list_no_data_lay) View list_no_data_lay;
    @BindView(R.id.list_no_data_imv) ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_tv) TextView list_no_data_tv;
    @BindView(R.id.list) PullLoadMoreRecyclerView rcv_list;
    private NurseListAdapter nurseAdapter;
    private Intent intent;
    /**
     * Holds only the page most recently returned by the server; it is replaced on each response,
     * while nurseList keeps every page loaded so far.
     */
    List<NurseBaseBean> pageNurseList; //当前页的数据
    List<NurseBaseBean> nurseList;
    TopSelectTitlePopup optionPopup;
    CitySelectPopup cityPopup;
    NameValueSelectPopup sortPopup;
    /**
     * The option lists are filled once by loadSearchInit and then shared with the popups built in
     * click, so selection flags set here are what the popups show.
     */
    List<TopSelectBean> priceOptions; //价格选项
    List<TopSelectBean> ageOptions; //年龄选项
    List<TopSelectBean> cityOptions; //城市选项
    List<NameValueBean> sortOptions; //排序选项
    /**
     * These wide default ranges and the empty strings below are what the first loadNurses request
     * sends if it runs before loadSearchInit has set the server's first options.
     */
    private int ageStart = 0;
    private int ageEnd = 100;
    private int priceStart = 0;
    private int priceEnd = 1000000;
    private String sortValue = "";
    /**
     * Read from the intent extra "job"; it may be null, so every comparison is written as
     * "YS".equals(jobType) and an unknown or missing value falls to the default branches.
     */
    private String jobType = ""; //岗位类型
    private String extraFilter = "";
    private String cityName = ""; //城市名，默认为空
    private String searchKeyword = ""; //搜索关键字，默认为空
    private String hireStartTime;
    private String hireEndTime;
    /**
     * One-based page index sent with each request; onRefresh and every filter change set it back
     * to 1, and onLoadMore increments it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurselist);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // The hire start and end times may be absent; loadNurses replaces empty values with ""
        // before sending them.
        jobType = intent.getStringExtra("job");
        hireStartTime = intent.getStringExtra("realHireStartTime");
        hireEndTime = intent.getStringExtra("realHireEndTime");
        pageNurseList = new ArrayList<>();
        nurseList = new ArrayList<>();

        priceOptions = new ArrayList<>();
        ageOptions = new ArrayList<>();
        cityOptions = new ArrayList<>();
        sortOptions = new ArrayList<>();

        // The loading dialog is closed only in the list callbacks of loadNurses, whether they
        // succeed or fail.
        showLoadingDialog();
        // Both requests are started here, and loadNurses uses whatever filter values the fields
        // hold when it is called, so values that loadSearchInit sets later affect only later
        // requests.
        loadSearchInit();
        initData();

        rcv_list.setGridLayout(2);
        // The adapter gets the activity's handler so a tapped item can come back as message 10006
        // in onHandleMessage.
        nurseAdapter = new NurseListAdapter(handler, context);
        rcv_list.setAdapter(nurseAdapter);
        rcv_list.setFooterViewText("正在加载，请稍后.....");
        rcv_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() { //下拉刷新
                pageNo = 1;
                loadNurses();
            }
            @Override
            public void onLoadMore() { //上拉加载
                pageNo++;
                loadNurses();
            }
        });
        rcv_list.setPullRefreshEnable(true);
        loadNurses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title bar is rebuilt on every resume rather than once, so the right button reflects
        // the current login identity after returning from LoginActivity.
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);

        // The "查看候选" button is shown only when the job is YS or YYS and the stored identity is
        // "user"; every other case hides it.
        String identity = MyApplication.prefs.getString("identity", ""); //登录身份
        if ("YS".equals(jobType)) {
            if (identity.equals("user")) {
                mMyTitleView.setRightButtonVisibility(View.VISIBLE);
                mMyTitleView.setRightBtnListener(this);
                mMyTitleView.setRightText("查看候选");
            }else {
                mMyTitleView.setRightButtonVisibility(View.GONE);
            }
            mMyTitleView.setTitle("月嫂");
        }else if ("YYS".equals(jobType)) {
            if (identity.equals("user")) {
                mMyTitleView.setRightButtonVisibility(View.VISIBLE);
                mMyTitleView.setRightBtnListener(this);
                mMyTitleView.setRightText("查看候选");
            }else {
                mMyTitleView.setRightButtonVisibility(View.GONE);
            }
            mMyTitleView.setTitle("育婴师");
        }else if ("CRS".equals(jobType)) {
            mMyTitleView.setRightButtonVisibility(View.GONE);
            mMyTitleView.setTitle("催乳师");
        }else if ("SHORT".equals(jobType)){
            mMyTitleView.setRightButtonVisibility(View.GONE);
            mMyTitleView.setTitle("短期护理师");
        }else {
            mMyTitleView.setRightButtonVisibility(View.GONE);
            mMyTitleView.setTitle("搜索");
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // 10004 comes from the filter popups with obj as the key given to them in click ("price",
        // "city", "age" or "all") and arg1 as the chosen row index.
        switch (msg.what) {
            case 10004: //点击顶部筛选项
                String option = msg.obj.toString(); //price、city、age、all
                int index = msg.arg1;
                if (option.equals("price")) { //价格
                    // selectPriceOption marks only the chosen row as selected so the popup shows
                    // that row as checked next time; the same helper serves the city and age
                    // lists.
                    selectPriceOption(priceOptions, index);
                    priceStart = priceOptions.get(index).getStart();
                    priceEnd = priceOptions.get(index).getEnd();
                    // The second argument caps how much of the title the chip shows; price and age
                    // allow 5, region 4 and sort 3.
                    top_price.setTitleLimited(priceOptions.get(index).getTitle(), 5);
                    // A chip reads as checked only when a real filter is chosen; the "全部" row
                    // means no filter and unchecks it.
                    if ("全部".equals(priceOptions.get(index).getTitle())) {
                        top_price.setChecked(false);
                    }else {
                        top_price.setChecked(true);
                    }
                }else if (option.equals("city")) { //地区
                    selectPriceOption(cityOptions, index);
                    // Region filtering goes by the city title itself, since city options carry
                    // only a title and no range.
                    cityName = cityOptions.get(index).getTitle();
                    top_area.setTitleLimited(cityOptions.get(index).getTitle(), 4);
                    if ("全部".equals(cityOptions.get(index).getTitle())) {
                        top_area.setChecked(false);
                    }else {
                        top_area.setChecked(true);
                    }
                }else if (option.equals("age")) { //年龄
                    selectPriceOption(ageOptions, index);
                    ageStart = ageOptions.get(index).getStart();
                    ageEnd = ageOptions.get(index).getEnd();
                    top_age.setTitleLimited(ageOptions.get(index).getTitle(), 5);
                    if ("全部".equals(ageOptions.get(index).getTitle())) {
                        top_age.setChecked(false);
                    }else {
                        top_age.setChecked(true);
                    }
                }else if (option.equals("all")) { //排序
                    selectSortOption(sortOptions, index);
                    sortValue = sortOptions.get(index).getValue();
                    top_all.setTitleLimited(sortOptions.get(index).getName(), 3);
                    if ("全部".equals(sortOptions.get(index).getName())) {
                        top_all.setChecked(false);
                    }else {
                        top_all.setChecked(true);
                    }
                }
                // Any filter change restarts from page one so the new results replace the list
                // rather than being appended.
                pageNo = 1;
                loadNurses();
                break;
            case 10006: //点击列表项
                // A tapped nurse opens the detail page only for a logged-in user; otherwise the
                // login page opens and no analytics event is sent.
                if (MyApplication.prefs.getBoolean("isLogin", false)) { //已登录
                    NurseBaseBean base = (NurseBaseBean)msg.obj;
                    NurseDetail1Activity.launch(base.getNurseId(), base.getJob(), "", "", "", "");
                    if ("YS".equals(jobType)) { //月嫂列表
                        AnalyticsHelper.sendEventAsync("ysListVC_Ys_ysDetailVC", "月嫂列表页面点击 某个月嫂 事件");
                    }else if ("YYS".equals(jobType)) { //育婴师列表
                        AnalyticsHelper.sendEventAsync("yysListVC_Yys_yysDetailVC", "育婴师列表页面点击 某个育婴师 事件");
                    }else if ("CRS".equals(jobType)) { //催乳师列表
                        AnalyticsHelper.sendEvent("crsListVC_Crs_crsDetailVC", "催乳师列表页面点击 某个催乳师 事件", 0L);
                    }else if ("SHORT".equals(jobType)) { //短期护理师列表
                        AnalyticsHelper.sendEvent("dqhlsListVC_Hls_dqhlsDetailVC", "短期护理师页面点击 某个护理师 事件", 0L);
                    }else if ("GOLD".equals(jobType)) { //自营护理师列表
                        AnalyticsHelper.sendEvent("zyhlsListVC_Zyhls_zyhlsDetailVC", "自营护理师列表页面点击 某个护理师 事件", 0L);
                    }
                }else { //未登录
                    launchActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Placeholder chip titles shown until the user picks an option; they do not change the
        // request, which uses the filter fields.
        top_all.setTitleLimited("综合", 3);
        top_price.setTitleLimited("价位", 3);
        top_age.setTitleLimited("年龄", 3);
        top_area.setTitleLimited("地域", 3);

        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change updates the keyword and reloads page one immediately, so every
                // keystroke sends a new request.
                searchKeyword = s.toString();
                pageNo = 1;
                loadNurses();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.view_search, R.id.top_all, R.id.top_price, R.id.top_age, R.id.top_area, R.id.search_text})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.view_search: //点击搜索位置
                search_text.requestFocus();
                // toggleSoftInput opens the keyboard if it is hidden and closes it if it is shown,
                // after focus has moved to the search box.
                InputMethodManager inputManager = (InputMethodManager) search_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.top_all: //综合
                // A new popup is built on each tap from the shared option list, so it always
                // reflects the selection flags set in onHandleMessage.
                sortPopup = new NameValueSelectPopup(context, handler, "all", sortOptions);
                showPopup(sortPopup, top_price);
                trackFilterClick(R.id.top_all);
                break;
            case R.id.top_price: //价格
                optionPopup = new TopSelectTitlePopup(context, handler, "price", priceOptions);
                showPopup(optionPopup, top_price);
                trackFilterClick(R.id.top_price);
                break;
            case R.id.top_age:
                optionPopup = new TopSelectTitlePopup(context, handler, "age", ageOptions);
                showPopup(optionPopup, top_age);
                trackFilterClick(R.id.top_age);
                break;
            case R.id.top_area: //地域
                cityPopup = new CitySelectPopup(context, handler, "city", cityOptions);
                showPopup(cityPopup, top_area);
                trackFilterClick(R.id.top_area);
                break;
            case R.id.search_text: //搜索
                // Tapping the text box also forces a search with the current text, on top of the
                // reloads done by the text watcher.
                searchKeyword = search_text.getText().toString();
                pageNo = 1;
                loadNurses();
                break;
        }
    }

    /**
     * Maps the job type and tapped filter to an analytics id and description; for GOLD or any
     * unmatched pair both stay empty and are sent as empty strings.
     */
    private void trackFilterClick(int id) {
        String eventId = "", eventDesc = "";
        if ("YS".equals(jobType)) {
            switch (id) {
                case R.id.top_all:
                    eventId = "ysListVC_Together";
                    eventDesc = "月嫂列表页面点击“综合”事件";
                    break;
                case R.id.top_price:
                    eventId = "ysListVC_Price";
                    eventDesc = "月嫂列表页面点击“价格”事件";
                    break;
                case R.id.top_age:
                    eventId = "ysListVC_Age";
                    eventDesc = "月嫂列表页面点击“年龄”页面";
                    break;
                case R.id.top_area:
                    eventId = "ysListVC_Region";
                    eventDesc = "月嫂列表界面点击“地域”事件";
                    break;
            }
        }else if ("YYS".equals(jobType)) {
            switch (id) {
                case R.id.top_all:
                    eventId = "yysListVC_Together";
                    eventDesc = "育婴师列表页面点击“综合”事件";
                    break;
                case R.id.top_price:
                    eventId = "yysListVC_Price";
                    eventDesc = "育婴师列表页面点击“价格”事件";
                    break;
                case R.id.top_age:
                    eventId = "yysListVC_Age";
                    eventDesc = "育婴师列表页面点击“年龄”事件";
                    break;
                case R.id.top_area:
                    eventId = "yysListVC_Region";
                    eventDesc = "育婴师列表页面点击“地域”事件";
                    break;
            }
        }else if ("CRS".equals(jobType)) {
            switch (id) {
                case R.id.top_all:
                    eventId = "crsListVC_Together";
                    eventDesc = "催乳师列表页面点击“综合”事件";
                    break;
                case R.id.top_price:
                    eventId = "crsListVC_Price";
                    eventDesc = "催乳师列表页面点击“价格”事件";
                    break;
                case R.id.top_age:
                    eventId = "crsListVC_Age";
                    eventDesc = "催乳师列表页面点击“年龄”事件";
                    break;
                case R.id.top_area:
                    eventId = "crsListVC_Region";
                    eventDesc = "催乳师列表页面点击“地域”事件";
                    break;
            }
        }else if ("SHORT".equals(jobType)) {
            switch (id) {
                case R.id.top_all:
                    eventId = "dqhlsListVC_Together";
                    eventDesc = "短期护理师页面点击“综合”事件";
                    break;
                case R.id.top_price:
                    eventId = "dqhlsListVC_Price";
                    eventDesc = "短期护理师页面点击“价格”事件";
                    break;
                case R.id.top_age:
                    eventId = "dqhlsListVC_Age";
                    eventDesc = "短期护理师页面点击“年龄”事件";
                    break;
                case R.id.top_area:
                    eventId = "dqhlsListVC_Region";
                    eventDesc = "短期护理师页面点击“地域”事件";
                    break;
            }
        }else if ("GOLD".equals(jobType)) {

        }
        AnalyticsHelper.sendEvent(eventId, eventDesc, 0L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    private void loadNurses() {
        // Sends every filter as a string; for example, an age range of 25 to 35 goes as "25" and
        // "35", and page 2 of 10 goes as "2" and "10". The last argument is the stored "city"
        // preference, with a fixed default when none is saved.
        NetWorks.searchYuesao(StringUtils.isEmpty(hireStartTime) ? "" : hireStartTime, StringUtils.isEmpty(hireEndTime) ? "" : hireEndTime,
            ""+ageStart, ""+ageEnd, ""+priceStart, ""+priceEnd,
            jobType, extraFilter, cityName, searchKeyword, sortValue, ""+pageNo, ""+pageSize,
            MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber<List<NurseBaseBean>>(context) {
            @Override
            public void onNext(List<NurseBaseBean> list) {
                handleNurseList(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                rcv_list.setPullLoadMoreCompleted();
                // After a failure both pull directions are disabled; only a later successful
                // response turns pull-to-refresh back on.
                rcv_list.setPushRefreshEnable(false);
                rcv_list.setPullRefreshEnable(false);

                // An error on page one replaces the list with the empty-state view; an error on a
                // later page keeps the rows already shown.
                if (pageNo == 1) {
                    rcv_list.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                    list_no_data_tv.setText("暂无符合此条件的护理师，换个筛选条件试试吧");
                }
            }

            public void handleNurseList(List<NurseBaseBean> list) {
                super.onNext(list);
                dismissLoadingDialog();
                rcv_list.setPullLoadMoreCompleted();
                rcv_list.setPullRefreshEnable(true);
                pageNurseList = list;
                if (pageNurseList != null && pageNurseList.size()>0) {
                    list_no_data_lay.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    // Records how many rows were shown before this response, so a later check can
                    // tell a refresh of a non-empty list from the first fill.
                    int today = nurseList.size();
                    if (pageNo == 1 && nurseList.size()>0) { //刷新
                        nurseList.clear();
                    }
                    nurseList.addAll(pageNurseList);
                    nurseAdapter.setBeans(nurseList);

                    // A refresh of a list that already had rows redraws everything. The first fill
                    // and each appended page notify only the new positions: with 10 rows shown and
                    // a page of 4 arriving, nurseList grows to 14 and positions 10 to 13 are
                    // inserted.
                    if (pageNo == 1 && today>0) {
                        nurseAdapter.notifyDataSetChanged(); //刷新
                    }else { //加载下一页
                        for (int i = nurseList.size() - list.size(); i < nurseList.size(); i++) { //添加新加载的数据
                            nurseAdapter.notifyItemInserted(i);
                        }
                    }

                    // A page shorter than 10 rows, matching pageSize, is taken as the last page,
                    // so load-more is turned off; a full page keeps it on.
                    if (pageNurseList.size() < 10) {
                        rcv_list.setPushRefreshEnable(false);
                    }else {
                        rcv_list.setPushRefreshEnable(true);
                    }
                }else { //没有数据
                    // An empty later page only ends loading and keeps the existing rows; an empty
                    // first page shows the no-results view.
                    if (pageNo == 1) {
                        rcv_list.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                        list_no_data_tv.setText("暂无符合此条件的护理师，换个筛选条件试试吧");
                    }
                }
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Only the YS and YYS lists send an analytics event here; that matches the job types for
        // which initView shows this button.
        if ("YS".equals(jobType)) { //月嫂列表
            AnalyticsHelper.sendEventAsync("ysListVC_See_myCandidateVC", "月嫂列表页面点击“查看候选”事件");
        }else if ("YYS".equals(jobType)) { //育婴师列表
            AnalyticsHelper.sendEventAsync("yysListVC_See_myCandidateVC", "育婴师列表页面点击“查看候选”事件");
        }
        // The candidate page opens only for a logged-in user; otherwise the user is sent to log
        // in.
        if (MyApplication.prefs.getBoolean("isLogin", false)) { //已登录
            launchActivity(NurseAddSubscribeActivity.class);
        }else {
            launchActivity(LoginActivity.class);
        }
    }

    private void loadSearchInit() {
        // Filter options are requested for this job type and the stored city, and are appended to
        // the option lists that click later hands to the popups.
        NetWorks.nurseSearchInit(jobType, MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber<NurseSearchInit>(context) {
            @Override
            public void onNext(NurseSearchInit init) {
                handleSearchInit(init);
            }
            public void handleSearchInit(NurseSearchInit init) {
                super.onNext(init);
                List<TopSelectBean> priceLines = init.getPriceLines(); //价格选项
                List<TopSelectBean> ageLines = init.getAgeLines(); //年龄段选项
                List<String> cities = init.getCities(); //城市选项
                List<NameValueBean> sortRules = init.getSortRules(); //排序选项

                // Server options start unselected, so no popup row appears checked until the user
                // picks one.
                priceOptions.addAll(deselectAllPrices(priceLines)); //不选中任何选项（一开始没有选中项）
                ageOptions.addAll(deselectAllPrices(ageLines));
                sortOptions.addAll(deselectAllSorts(sortRules));

                // Cities arrive as plain names and are wrapped into unselected TopSelectBean
                // entries that carry only a title.
                for (int i=0; i<cities.size(); i++) {
                    TopSelectBean bean = new TopSelectBean();
                    bean.setTitle(cities.get(i));
                    bean.setIsSelect(false);
                    cityOptions.add(bean);
                }
                // Assumes the server returns at least one city, age range, price range and sort
                // rule; the first entry of each becomes the active filter value without marking it
                // selected.
                cityName = cityOptions.get(0).getTitle(); //第一个城市名
                ageStart = ageOptions.get(0).getStart();
                ageEnd = ageOptions.get(0).getEnd();
                priceStart = priceOptions.get(0).getStart();
                priceEnd = priceOptions.get(0).getEnd();

                sortValue = sortOptions.get(0).getValue();
            }
        });
    }

    /**
     * Clears the selection flag on each entry in place and returns the same list; a null or empty
     * list is returned unchanged.
     */
    private List<TopSelectBean> deselectAllPrices(List<TopSelectBean> list) {
        if (list!=null && list.size()>0) {
            for (int i=0; i<list.size(); i++) {
                TopSelectBean bean = list.get(i);
                bean.setIsSelect(false);
            }
        }
        return list;
    }

    /**
     * Marks only the entry at index as selected and clears the rest in place; an index outside the
     * list leaves every entry unselected.
     */
    private List<TopSelectBean> selectPriceOption(List<TopSelectBean> list, int index) {
        for (int i=0; i<list.size(); i++) {
            if (i == index) {
                list.get(i).setIsSelect(true);
            }else {
                list.get(i).setIsSelect(false);
            }
        }
        return list;
    }

    /**
     * Clears the selection flag on each sort rule in place and returns the same list; a null or
     * empty list is returned unchanged.
     */
    private List<NameValueBean> deselectAllSorts(List<NameValueBean> list) {
        if (list!=null && list.size()>0) {
            for (int i=0; i<list.size(); i++) {
                NameValueBean bean = list.get(i);
                bean.setSelect(false);
            }
        }
        return list;
    }

    /**
     * Marks only the sort rule at index as selected and clears the rest, the same way
     * selectPriceOption treats the range lists.
     */
    private List<NameValueBean> selectSortOption(List<NameValueBean> list, int index) {
        for (int i=0; i<list.size(); i++) {
            if (i == index) {
                list.get(i).setSelect(true);
            }else {
                list.get(i).setSelect(false);
            }
        }
        return list;
    }

}
