/*
 * Presents a filter screen for a nurse list. It reads a NurseSearchInit1 holding age, price,
 * work-year and animal-sign option lists, a separate city list and two hire dates from the
 * launching intent, shows each list in a grid, and lets the user pick service start and end dates
 * in a date picker. Each grid row toggles selection through toggleTopSelect or
 * toggleNameValueSelect, which change the list in place and keep a "全部" entry exclusive of the
 * other entries; every changed list except the city list is stored back on searchInit. Cancel
 * resets every list to "全部" and clears both dates, while confirm puts the whole state back on the
 * intent and finishes with result code 1002.
 */
package com.caldeno.mama.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.bean.NameValueBean;
import com.caldeno.mama.bean.NurseSearchInit1;
import com.caldeno.mama.bean.TopSelectBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The filter state lives in fields shared by onCreate, the adapters' click handlers, resetFilters,
 * the two pickers and the confirm branch of onViewClicked.
 */
public class NurseListSelectActivity extends BaseActivity {


    @BindView(R.id.myTieleView)
    MyTitleView myTieleView;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;

    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R.id.mgvAge)
    MyGridView mgvAge;

    @BindView(R.id.mgvPrice)
    MyGridView mgvPrice;

    @BindView(R.id.mgvSeniority)
    MyGridView mgvSeniority;

    @BindView(R.id.mgvAnimal)
    MyGridView mgvAnimal;

    @BindView(R.id.mgvProvince)
    MyGridView mgvProvince;
    @BindView(R.id.tvCancle)
    TextView tvCancle;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llAuctionCalendar)
    LinearLayout llAuctionCalendar;


    /**
     * The activity itself, handed to each GenericListAdapter.
     */
    private Context context;
    //年龄
    private List<TopSelectBean> ageList;
    //价格区间
    private List<TopSelectBean> priceLines;
    //工作年限
    private List<TopSelectBean> workYearList;
    //服务属相
    private List<NameValueBean> animalList;
    //地址
    private List<NameValueBean> cityList;
    //初始化数据
    private NurseSearchInit1 searchInit;
    //适配器
    private GenericListAdapter<TopSelectBean> ageAdapter;
    /**
     * Each adapter is built over the list object held in the matching field; the toggle methods
     * return the same list they were given, so after a click the adapter still reads the updated
     * entries.
     */
    private GenericListAdapter<TopSelectBean> priceAdapter;
    private GenericListAdapter<TopSelectBean> seniorityAdapter;
    private GenericListAdapter<NameValueBean> animalAdapter;
    private GenericListAdapter<NameValueBean> provinceAdapter;
    /**
     * Service dates as yyyy-MM-dd text: null when the launching intent lacks the extra, empty
     * after resetFilters. Both pickers cut these strings by character position, so any other
     * format breaks showStartTimePicker and showEndTimePicker.
     */
    private String startTime;
    private String endTime;

    /**
     * No messages are handled by this screen.
     */
    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurselistfiltrate);
        ButterKnife.bind(this);
        context = NurseListSelectActivity.this;
        // The caller must supply both extras with these types, and every list must be non-empty,
        // because index 0 of each is read below.
        searchInit = (NurseSearchInit1) getIntent().getSerializableExtra("searchInit");
        cityList = (List<NameValueBean>) getIntent().getSerializableExtra("cityList");
        //地址
        if (cityList.get(0).isSelect()) {
            cityList = toggleNameValueSelect(cityList, cityList.get(0));
        }
        //价格区间
        if (searchInit.getPriceLines().get(0).isSelect()) {
            // The same rule applies to the price, work-year, animal-sign and age lists; the else
            // branches take the list from searchInit as it is.
            priceLines = toggleTopSelect(searchInit.getPriceLines(), searchInit.getPriceLines().get(0));
        } else {
            priceLines = searchInit.getPriceLines();
        }
        //工作年限
        if (searchInit.getWorkYearSign().get(0).isSelect()) {
            workYearList = toggleTopSelect(searchInit.getWorkYearSign(), searchInit.getWorkYearSign().get(0));
        } else {
            workYearList = searchInit.getWorkYearSign();
        }

        //服务属相
        if (searchInit.getAnimalSign().get(0).isSelect()) {
            animalList = toggleNameValueSelect(searchInit.getAnimalSign(), searchInit.getAnimalSign().get(0));
        } else {
            animalList = searchInit.getAnimalSign();
        }
        //年龄
        if (searchInit.getAgeLines().get(0).isSelect()) {
            ageList = toggleTopSelect(searchInit.getAgeLines(), searchInit.getAgeLines().get(0));
        } else {
            ageList = searchInit.getAgeLines();
        }
        //服务时间
        startTime = getIntent().getStringExtra("realHireStartTime");
        endTime = getIntent().getStringExtra("realHireEndTime");
        // All lists and both times must be assigned before this point, because
        // setupFilters hands them to the grids and labels.
        initView();
        setupFilters();
    }

    /**
     * Fills the two date labels and attaches one adapter per grid. All five adapters share the row
     * layout and the same bind pattern and differ only in their list, the text getter, the toggle
     * method and whether the result is written back to searchInit.
     */
    private void setupFilters() {
        //服务时间
        setTextSafe(tvStartTime, StringUtils.isEmpty(startTime) ? "服务开始时间" : startTime);
        setTextSafe(tvEndTime, StringUtils.isEmpty(endTime) ? "服务结束时间" : endTime);
//        年龄
        ageAdapter = new GenericListAdapter<TopSelectBean>(context, ageList, R.layout.item_nurselistselect) {
            @Override
            public void convert(ItemHolder helper, final TopSelectBean item) {
                // convert runs on every row bind, so the selected state and the click listener are
                // both set again here; the listener captures this row's item.
                final TextView tvSelect = (TextView) helper.findView(R.id.tvSelect);
                // Mirrors the bean's flag onto the view's selected state, which the row's
                // state-based styling can display.
                if (item.isSelect()) {
                    tvSelect.setSelected(true);
                } else {
                    tvSelect.setSelected(false);
                }
                setTextSafe(tvSelect, item.getTitle());
                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        // VdsAgent.onClick reports the click to the analytics agent before the
                        // filter logic runs.
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("ScreeningAge", "找护理师列表点击年龄筛选");
                        // Example: with [全部 on, A off, B off], tapping A gives [全部 off, A on, B
                        // off]; tapping A again turns it off and leaves nothing selected.
                        ageList = toggleTopSelect(ageList, item);
                        // The whole adapter is refreshed because a tap can change rows other than
                        // the tapped one, such as the "全部" entry.
                        ageAdapter.notifyDataSetChanged();
                        // Writing the list back keeps searchInit, which confirm returns, in step
                        // with the grid.
                        searchInit.setAgeLines(ageList);
                    }
                });
            }
        };
        mgvAge.setAdapter(ageAdapter);

//        价格区间
        priceAdapter = new GenericListAdapter<TopSelectBean>(context, priceLines, R.layout.item_nurselistselect) {
            @Override
            public void convert(ItemHolder helper, final TopSelectBean item) {

                final TextView tvSelect = (TextView) helper.findView(R.id.tvSelect);
                if (item.isSelect()) {
                    tvSelect.setSelected(true);
                } else {
                    tvSelect.setSelected(false);
                }
                setTextSafe(tvSelect, item.getTitle());
                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Price taps send no analytics event but otherwise follow the age handler:
                        // toggle, refresh, store on searchInit.
                        priceLines = toggleTopSelect(priceLines, item);
                        priceAdapter.notifyDataSetChanged();
                        searchInit.setPriceLines(priceLines);
                    }
                });
            }
        };

        mgvPrice.setAdapter(priceAdapter);

//     工作年限
        seniorityAdapter = new GenericListAdapter<TopSelectBean>(context, workYearList, R.layout.item_nurselistselect) {
            @Override
            public void convert(ItemHolder helper, final TopSelectBean item) {

                final TextView tvSelect = (TextView) helper.findView(R.id.tvSelect);
                if (item.isSelect()) {
                    tvSelect.setSelected(true);
                } else {
                    tvSelect.setSelected(false);
                }
                setTextSafe(tvSelect, item.getTitle());
                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("ScreeningYears", "找护理师列表点击年限筛选");
                        // Same toggle, refresh and write-back as the age grid, applied to the
                        // work-year list.
                        workYearList = toggleTopSelect(workYearList, item);
                        seniorityAdapter.notifyDataSetChanged();
                        searchInit.setWorkYearSign(workYearList);
                    }
                });
            }
        };
        mgvSeniority.setAdapter(seniorityAdapter);

//        属相
        animalAdapter = new GenericListAdapter<NameValueBean>(context, animalList, R.layout.item_nurselistselect) {
            @Override
            public void convert(ItemHolder helper, final NameValueBean item) {
                final TextView tvSelect = (TextView) helper.findView(R.id.tvSelect);
                if (item.isSelect()) {
                    tvSelect.setSelected(true);
                } else {
                    tvSelect.setSelected(false);
                }
                setTextSafe(tvSelect, item.getName());
                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("AnimalScreening", "找护理师列表点击属相筛选");
                        // Toggling here matches entries by value rather than by name; see
                        // toggleNameValueSelect.
                        animalList = toggleNameValueSelect(animalList, item);
                        animalAdapter.notifyDataSetChanged();
                        searchInit.setAnimalSign(animalList);
                    }
                });

            }
        };
        mgvAnimal.setAdapter(animalAdapter);
//        地址
        provinceAdapter = new GenericListAdapter<NameValueBean>(context, cityList, R.layout.item_nurselistselect) {
            @Override
            public void convert(ItemHolder helper, final NameValueBean item) {

                final TextView tvSelect = (TextView) helper.findView(R.id.tvSelect);
                if (item.isSelect()) {
                    tvSelect.setSelected(true);
                } else {
                    tvSelect.setSelected(false);
                }
                setTextSafe(tvSelect, item.getName());
                tvSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("SelectedProvinces", "找护理师列表点击省份筛选");
                        cityList = toggleNameValueSelect(cityList, item);
                        provinceAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mgvProvince.setAdapter(provinceAdapter);
    }


    @Override
    protected void initView() {
        // The left title button finishes without calling setResult, so the caller receives no 1002
        // result from that path.
        myTieleView.setLeftBackGround(R.drawable.red_back);
        myTieleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        myTieleView.setTitle("筛选");
    }

    @Override
    protected void initData() {
    }


    /**
     * 点击取消时  重置为初始状态
     */
    private void resetFilters() {

        // Entries named "全部" become selected and all others are cleared, so a list with no such
        // entry ends with nothing selected.
        for (int i = 0; i < priceLines.size(); i++) {
            TopSelectBean item = priceLines.get(i);
            if (item.getTitle().equals("全部")) {
                item.setIsSelect(true);
            } else {
                item.setIsSelect(false);
            }
            priceLines.set(i, item);
            searchInit.setPriceLines(priceLines);
        }

        for (int i = 0; i < workYearList.size(); i++) {
            TopSelectBean item = workYearList.get(i);
            if (item.getTitle().equals("全部")) {
                item.setIsSelect(true);
            } else {
                item.setIsSelect(false);
            }
            workYearList.set(i, item);
            searchInit.setWorkYearSign(workYearList);
        }

        for (int i = 0; i < ageList.size(); i++) {
            TopSelectBean item = ageList.get(i);
            if (item.getTitle().equals("全部")) {
                item.setIsSelect(true);
            } else {
                item.setIsSelect(false);
            }
            ageList.set(i, item);
            searchInit.setAgeLines(ageList);
        }

        // The city list is reset in place only; it is not stored on searchInit.
        for (int i = 0; i < cityList.size(); i++) {
            NameValueBean item = cityList.get(i);
            if (item.getName().equals("全部")) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
            cityList.set(i, item);
        }

        for (int i = 0; i < animalList.size(); i++) {
            NameValueBean item = animalList.get(i);
            if (item.getName().equals("全部")) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
            animalList.set(i, item);
            searchInit.setAnimalSign(animalList);
        }
        // All five grids are refreshed after the lists change so every row rebinds with its new
        // state.
        ageAdapter.notifyDataSetChanged();
        priceAdapter.notifyDataSetChanged();
        seniorityAdapter.notifyDataSetChanged();
        animalAdapter.notifyDataSetChanged();
        provinceAdapter.notifyDataSetChanged();
        setTextSafe(tvStartTime, "服务开始时间");
        setTextSafe(tvEndTime, "服务结束时间");
        // These empty strings are what confirm returns and what the pickers' isEmpty checks see
        // next.
        startTime = "";
        endTime = "";
    }


    /**
     * 每个顶部选择列表的操作
     * 逻辑：
     * 如果点击的是全部  全部设置为true 其他设置为false
     * 否则  全部设置为false  点击的项切换选中状态
     */
    private List<TopSelectBean> toggleTopSelect(List<TopSelectBean> oldList, TopSelectBean item) {
        // The list is changed in place and the same reference is returned, so a caller that
        // reassigns its field keeps the adapter's list. Entries are matched by title in both
        // branches.
        String name = item.getTitle();
        //点击全部  只选中全部  其他不选中
        if (name.equals("全部")) {
            for (int i = 0; i < oldList.size(); i++) {
                TopSelectBean bean = oldList.get(i);
                // Every entry whose title equals the tapped "全部" title is selected; all other
                // entries are cleared.
                if (bean.getTitle().equals(item.getTitle())) {
                    bean.setIsSelect(true);
                } else {
                    bean.setIsSelect(false);
                }
                oldList.set(i, bean);
            }
        } else {
            for (int i = 0; i < oldList.size(); i++) {
                TopSelectBean bean = oldList.get(i);
                if (bean.getTitle().equals("全部")) {
                    bean.setIsSelect(false);
                } else if (bean.getTitle().equals(item.getTitle())) {
                    if (bean.isSelect()) {
                        bean.setIsSelect(false);
                    } else {
                        bean.setIsSelect(true);
                    }
                }
                oldList.set(i, bean);
            }
        }
        return oldList;
    }

    /**
     * 每个选择列表的操作
     * 逻辑：
     * 如果点击的是全部  全部设置为true 其他设置为false
     * 否则  全部设置为false  点击的项切换选中状态
     */
    private List<NameValueBean> toggleNameValueSelect(List<NameValueBean> oldList, NameValueBean item) {
        // Like toggleTopSelect it changes the list in place and returns it, but the non-"全部"
        // branch matches entries by getValue, so two entries sharing a value toggle together,
        // while "全部" is still found by name.
        String name = item.getName();
        //点击全部  只选中全部  其他不选中
        if (name.equals("全部")) {
            for (int i = 0; i < oldList.size(); i++) {
                NameValueBean bean = oldList.get(i);
                if (bean.getName().equals(item.getName())) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                oldList.set(i, bean);
            }
        } else {
            for (int i = 0; i < oldList.size(); i++) {
                NameValueBean bean = oldList.get(i);
                if (bean.getName().equals("全部")) {
                    bean.setSelect(false);
                } else if (bean.getValue().equals(item.getValue())) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                    }
                }
                oldList.set(i, bean);
            }
        }
        return oldList;
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.tvCancle, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // Each case matches one of the four views the binding class wires to this method.
        switch (view.getId()) {
            case R.id.tvStartTime:
                AnalyticsHelper.sendEventAsync("ScreeningSchedule", "找护理师列表点击档期");
                // Both date labels send the same analytics event before opening their picker.
                showStartTimePicker();
                break;
            case R.id.tvEndTime:
                AnalyticsHelper.sendEventAsync("ScreeningSchedule", "找护理师列表点击档期");
                showEndTimePicker();
                break;
            case R.id.tvCancle:
                // Cancel resets the filters but keeps the screen open.
                resetFilters();
                break;
            case R.id.tvConfirm:
                // The launching intent is reused as the result, so extras not overwritten here
                // return to the caller as received; the four keys are the ones onCreate reads.
                Intent intent = getIntent();
                intent.putExtra("searchInit", searchInit);
                intent.putExtra("cityList", (Serializable) cityList);
                intent.putExtra("realHireStartTime", startTime);
                intent.putExtra("realHireEndTime", endTime);
                // The caller must check for result code 1002 to read these extras.
                setResult(1002, intent);
                finish();
                break;
        }
    }

    /**
     * Replaced by a freshly built picker each time either date label is clicked; only the latest
     * one is kept.
     */
    private TimePickerView pvTime;

    private void showStartTimePicker() {
        // Today as yyyy-MM-dd, split by position: characters 0 to 3 are the year, 5 and 6 the
        // month, 8 onward the day. The month is reduced by 1 because Calendar months count from 0,
        // so month text 03 becomes 2.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Calendar startDate = Calendar.getInstance();
        startDate.set(Integer.parseInt(currentTime.substring(0, 4)),
                Integer.parseInt(currentTime.substring(5, 7)) - 1,
                Integer.parseInt(currentTime.substring(8)));
        Calendar endDate = Calendar.getInstance();
        // The lower bound is today; the upper bound is the chosen end date, or two years from
        // today when none is set, so a start after a chosen end cannot be picked.
        if (StringUtils.isEmpty(endTime)) {
            endDate.set(Integer.parseInt(currentTime.substring(0, 4)) + 2,
                    Integer.parseInt(currentTime.substring(5, 7)) - 1,
                    Integer.parseInt(currentTime.substring(8)));
        } else {
            // endTime must be yyyy-MM-dd text, as formatDate produces, or the substring and
            // parseInt calls fail.
            endDate.set(Integer.parseInt(endTime.substring(0, 4)),
                    Integer.parseInt(endTime.substring(5, 7)) - 1,
                    Integer.parseInt(endTime.substring(8)));
        }

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date replaces startTime and its label; the range set below keeps it
                // between today and the upper bound.
                startTime = formatDate(date);
                setTextSafe(tvStartTime, startTime);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(-12303292)
                .setContentSize(20)
                .setTitleText("请选择开始时间")
                .setCancelColor(ContextCompat.getColor(this, R.color._999999))
                .setSubmitColor(ContextCompat.getColor(this, R.color.brightred))
                .setRangeDate(startDate, endDate)//起始终止年月日设定
                .build();
        TimePickerView picker = pvTime;
        // The picker is shown directly unless it is a Dialog, in which case VdsAgent.showDialog
        // shows it.
        if (!((Object) picker instanceof Dialog)) {
            picker.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) picker);
        }
    }

    private void showEndTimePicker() {
        String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Calendar startDate = Calendar.getInstance();
        // The lower bound is the chosen start date, or today when none is set, so an end before a
        // chosen start cannot be picked; the upper bound here is always two years from today.
        if (StringUtils.isEmpty(startTime)) {
            startDate.set(Integer.parseInt(currentTime.substring(0, 4)),
                    Integer.parseInt(currentTime.substring(5, 7)) - 1,
                    Integer.parseInt(currentTime.substring(8)));
        } else {
            // startTime must be yyyy-MM-dd text, or the substring and parseInt calls fail.
            startDate.set(Integer.parseInt(startTime.substring(0, 4)),
                    Integer.parseInt(startTime.substring(5, 7)) - 1,
                    Integer.parseInt(startTime.substring(8)));
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(currentTime.substring(0, 4)) + 2,
                Integer.parseInt(currentTime.substring(5, 7)) - 1,
                Integer.parseInt(currentTime.substring(8)));

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the picked end date and shows it on its label.
                endTime = formatDate(date);
                setTextSafe(tvEndTime, endTime);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(-12303292)
                .setContentSize(20)
                .setTitleText("请选择结束时间")
                .setCancelColor(ContextCompat.getColor(this, R.color._999999))
                .setSubmitColor(ContextCompat.getColor(this, R.color.brightred))
                .setRangeDate(startDate, endDate)//起始终止年月日设定
                .build();
        TimePickerView picker = pvTime;
        if (!((Object) picker instanceof Dialog)) {
            picker.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) picker);
        }
    }

    /**
     * Produces the yyyy-MM-dd text that both pickers later cut apart by position.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
