/*
 * Lets the user pick a daily cleaning combo in three dependent steps and returns it to the caller.
 * A form tree is fetched for the service id from the intent: each house type holds time counts,
 * and each time count holds combos. timeNumberList and comboList point at the children of the
 * current house type and time count. The three adapters render those same lists, so setting a
 * bean's select flag and calling the adapter's setter redraws it. houseTypeChosen and
 * timeNumberChosen force the order house type, then time count, then combo, and each earlier step
 * resets the price.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardAddOrderFrom;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

//管家添加订单-日常保洁-选择分类界面
public class StewardAddOrderDailyCleaningActivity extends BaseActivity {
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.mgvHouseType)
    MyGridView mgvHouseType;
    @BindView(R.id.hlvNumberOfTimes)
    HorizontalListView hlvNumberOfTimes;
    @BindView(R.id.mlvCombo)
    MyListview mlvCombo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Root of the form tree; empty until the server list replaces it in onNext.
     */
    private List<StewardAddOrderFrom> houseTypeList;
    /**
     * Time counts of the house type now shown. The time count adapter holds this same list, so
     * flag changes on its beans appear there.
     */
    private List<StewardAddOrderFrom.ChildrenBeanX> timeNumberList;
    /**
     * Combos of the time count now shown; the combo adapter shares this list.
     */
    private List<StewardAddOrderFrom.ChildrenBeanX.ChildrenBean> comboList;
    private SelectHourseTypeAdapter houseTypeAdapter;
    private SelectTimeNumberAdapter timeNumberAdapter;
    private SelectComboAdapter comboAdapter;
    /**
     * Position in houseTypeList of the selected house type. The click handlers use it to store the
     * edited time count list back into that house type.
     */
    private int selectedHouseTypeIndex;//已选房型
    /**
     * Position in timeNumberList of the selected time count; the combo click handler writes
     * comboList back at this position.
     */
    private int selectedTimeNumberIndex;//已选服务次数
    private int selectedComboIndex;//已选套餐
    /**
     * Price of the chosen combo, or 0 when none is chosen. Selecting a house type or a time count
     * sets it back to 0, and the next button reads 0 as no choice.
     */
    private double totalPrice;
    /**
     * Taken from the intent extra "id", 0 when absent, and sent with the form request.
     */
    private int serviceId;
    /**
     * Starts as the combo passed under "froms", so it can be preselected by id once the form
     * loads. A combo click replaces it, and the next button returns it as "item".
     */
    private StewardAddOrderFrom.ChildrenBeanX.ChildrenBean selectedCombo = null;//已选服务套餐
    /**
     * Set by a house type click or a preselect match; until it is true, time count clicks only
     * show a prompt.
     */
    private boolean houseTypeChosen = false;//房型是否已选
    /**
     * Cleared by every house type click and set by a time count click or a preselect match. Combo
     * clicks need both flags set.
     */
    private boolean timeNumberChosen = false;//服务次数是否已选
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardaddorderdailycleaning);
        // Views must be bound before initView uses mtvTitle and the list views.
        ButterKnife.bind(this);
        context = this;
        houseTypeList = new ArrayList<>();
        timeNumberList = new ArrayList<>();
        comboList = new ArrayList<>();
        serviceId = getIntent().getIntExtra("id", 0);
        selectedCombo = (StewardAddOrderFrom.ChildrenBeanX.ChildrenBean) getIntent().getSerializableExtra("froms");
        // initView creates the adapters that the response handler in loadServiceForm calls, so it
        // has to run first.
        initView();
        loadServiceForm();
    }

    private void loadServiceForm() {
        // On success the house type grid is filled, and either a previous combo is restored or the
        // first branch is shown. On failure the error message is shown in a toast.
        NetWorks.stewardOrderloadServiceForm(serviceId, new BaseSubscriber<List<StewardAddOrderFrom>>(context) {
            @Override
            public void onNext(List<StewardAddOrderFrom> stewardAddOrderFroms) {
                super.onNext(stewardAddOrderFroms);
                houseTypeList = stewardAddOrderFroms;
                houseTypeAdapter.setHouseTypeList(houseTypeList);
                // Restores a previous choice. Every house type, time count and combo is searched
                // for a combo whose id equals the passed one, and the three selections are
                // replayed in order, so lists, flags and price end up as after a manual pick. The
                // loops do not stop at a match, so if the id occurs more than once the last match
                // wins. If none matches, only the house type grid gets data and the lower lists
                // stay empty.
                if (selectedCombo != null &&selectedCombo.getId()!=null) {
                    for (int i = 0; i < houseTypeList.size(); i++) {
                        StewardAddOrderFrom stewardAddOrderFrom = houseTypeList.get(i);
                        List<StewardAddOrderFrom.ChildrenBeanX> timeNumList = stewardAddOrderFrom.getChildren();
                        for (int j = 0; j < timeNumList.size(); j++) {
                            StewardAddOrderFrom.ChildrenBeanX childrenBeanX = timeNumList.get(j);
                            List<StewardAddOrderFrom.ChildrenBeanX.ChildrenBean> combolist = childrenBeanX.getChildren();
                            for (int k = 0; k < combolist.size(); k++) {
                                StewardAddOrderFrom.ChildrenBeanX.ChildrenBean combo = combolist.get(k);
                                if (selectedCombo.getId().equals(combo.getId())) {
                                    houseTypeChosen = true;
                                    selectHouseType(i);
                                    timeNumberChosen = true;
                                    // selectHouseType has already switched timeNumberList to house
                                    // type i, so index j, and then k through selectTimeNumber,
                                    // land in the right lists.
                                    selectTimeNumber(j);
                                    selectCombo(k);
                                }
                            }
                        }
                    }
                } else if (!houseTypeList.isEmpty() && houseTypeList.get(0).getChildren() != null
                        && !houseTypeList.get(0).getChildren().isEmpty()) {
                    // Without a previous choice, show the first house type's first time count and
                    // its combos, with nothing marked chosen; both flags stay false. This is
                    // skipped unless there is at least one house type with at least one time count.
                    timeNumberList = houseTypeList.get(0).getChildren();
                    timeNumberAdapter.setTimeNumberList(timeNumberList);
                    comboList = timeNumberList.get(0).getChildren();
                    comboAdapter.setComboList(comboList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("日常保洁");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        // The title bar's back button closes the screen without setting a result.
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        houseTypeAdapter = new SelectHourseTypeAdapter(context);
        mgvHouseType.setAdapter(houseTypeAdapter);
        timeNumberAdapter = new SelectTimeNumberAdapter(context);
        hlvNumberOfTimes.setAdapter(timeNumberAdapter);
        comboAdapter = new SelectComboAdapter(context);
        mlvCombo.setAdapter(comboAdapter);

        // Without a chosen house type, a time count click only shows a prompt. Otherwise it clears
        // the select flag on every time count of the current house type and on every combo under
        // them, so a combo picked under another count no longer shows as picked. It then selects
        // the clicked count, which shows that count's combos and resets the price to 0.
        hlvNumberOfTimes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the click to the GrowingIO agent before the screen's own handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (houseTypeChosen) {
                    if (comboList != null) {
                        for (int j = 0; j < timeNumberList.size(); j++) {
                            StewardAddOrderFrom.ChildrenBeanX timeNumber = timeNumberList.get(j);
                            timeNumber.setSelect(false);
                            List<StewardAddOrderFrom.ChildrenBeanX.ChildrenBean> combo = timeNumber.getChildren();
                            for (int k = 0; k < combo.size(); k++) {
                                StewardAddOrderFrom.ChildrenBeanX.ChildrenBean combox = combo.get(k);
                                combox.setSelect(false);
                                combo.set(k, combox);
                            }
                            timeNumberList.set(j, timeNumber);
                        }
                        StewardAddOrderFrom addOrderFrom = houseTypeList.get(selectedHouseTypeIndex);
                        addOrderFrom.setChildren(timeNumberList);
                        houseTypeList.set(selectedHouseTypeIndex, addOrderFrom);
                    }
                    timeNumberChosen = true;
                    selectTimeNumber(position);
                } else {
                    showToast("请先选择房型！");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // The total price doubles as the combo chosen check, so while it is 0 the user is asked to
        // pick a combo. A combo priced at 0 gets the same prompt.
        if (totalPrice == 0) {
            showToast("请选择套餐类型");
        } else {
            AnalyticsHelper.sendEventAsync("stewardAddOrderSelectDailyFrom", "管家日常保洁页面确认选择套餐");
            // The caller receives the chosen combo under "item" with result code 1105, then the
            // screen closes.
            Intent intent = new Intent();
            intent.putExtra("item", selectedCombo);
            setResult(1105, intent);
            finish();
        }
    }

    //房型适配器
    public class SelectHourseTypeAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        /**
         * Empty at first, so getCount returns 0 before the form arrives. After setHouseTypeList it
         * holds the list it was given rather than a copy.
         */
        private List<StewardAddOrderFrom> houseTypeList;

        public SelectHourseTypeAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            houseTypeList = new ArrayList<>();
        }

        /**
         * Stores the given list and redraws. The activity passes its own list, so flags set on
         * those beans show on the next draw.
         */
        public void setHouseTypeList(List<StewardAddOrderFrom> houseTypeList) {
            this.houseTypeList = houseTypeList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return houseTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return houseTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a cell only when no recycled view is offered. The holder is kept in the
            // view's tag, so a reused cell skips the view lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_stewardaddorderdailycleaning_housetype, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.llHourseType.getLayoutParams();
            // Each cell gets a third of the screen width after subtracting 50 dp, and a height of
            // 80 dp. For example, on a 1080 px wide screen where 50 dp converts to 150 px, each
            // cell is (1080 - 150) / 3 = 310 px wide.
            lp.width = (MyApplication.getScreenWidth() - dp2px(context, 50.0F)) / 3;
            lp.height = dp2px(context, 80.0F);
            viewHolder.llHourseType.setLayoutParams(lp);
            final StewardAddOrderFrom houseType = houseTypeList.get(position);
            if (houseType.isSelect()) {
                viewHolder.llHourseType.setBackgroundResource(R.drawable.shape_bac_red);
                viewHolder.tvhourseNum.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.tvHourseType.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                viewHolder.llHourseType.setBackgroundResource(R.drawable.shape_bac_bg);
                viewHolder.tvhourseNum.setTextColor(ContextCompat.getColor(context, R.color.title_text));
                viewHolder.tvHourseType.setTextColor(ContextCompat.getColor(context, R.color.title_text));
            }
            // Splits the name at the first ASCII "(" into a top part and a bottom part that keeps
            // the bracket, and falls back to the full-width bracket if there is none. For "2
            // rooms(80)" the top line shows "2 rooms" and the bottom line "(80)". A bracket at
            // index 0, or no bracket, puts the whole name on top and leaves the bottom empty.
            int index = houseType.getName().indexOf("(");
            if (index > 0) {
                String num = houseType.getName().substring(0, index);
                String type = houseType.getName().substring(index);
                setTextSafe(viewHolder.tvhourseNum, num);
                setTextSafe(viewHolder.tvHourseType, type);
            } else {
                index = houseType.getName().indexOf("（");
                if (index > 0) {
                    String num = houseType.getName().substring(0, index);
                    String type = houseType.getName().substring(index);
                    setTextSafe(viewHolder.tvhourseNum, num);
                    setTextSafe(viewHolder.tvHourseType, type);
                } else {
                    setTextSafe(viewHolder.tvhourseNum, houseType.getName());
                    setTextSafe(viewHolder.tvHourseType, "");
                }
            }
            // The listener is set again on every bind, so a recycled cell reports its current
            // position. A click marks a house type as chosen and clears the time count flag. It
            // clears the select flags at all three levels of the whole tree, then selects this
            // house type, which shows its first time count's combos and resets the price.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    houseTypeChosen = true;
                    timeNumberChosen = false;
                    List<StewardAddOrderFrom> houseTypeList = StewardAddOrderDailyCleaningActivity.this.houseTypeList;
                    for (int j = 0; j < houseTypeList.size(); j++) {
                        StewardAddOrderFrom addOrderFrom = houseTypeList.get(j);
                        addOrderFrom.setSelect(false);
                        List<StewardAddOrderFrom.ChildrenBeanX> timeNumList = addOrderFrom.getChildren();
                        for (int k = 0; k < timeNumList.size(); k++) {
                            StewardAddOrderFrom.ChildrenBeanX childrenBeanX = timeNumList.get(k);
                            childrenBeanX.setSelect(false);
                            List<StewardAddOrderFrom.ChildrenBeanX.ChildrenBean> combo = childrenBeanX.getChildren();
                            for (int l = 0; l < combo.size(); l++) {
                                StewardAddOrderFrom.ChildrenBeanX.ChildrenBean combox = combo.get(l);
                                combox.setSelect(false);
                                combo.set(l, combox);
                            }
                            timeNumList.set(k, childrenBeanX);
                        }
                        houseTypeList.set(j, addOrderFrom);
                    }
                    selectHouseType(position);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tvhourseNum)
            TextView tvhourseNum;
            @BindView(R.id.tvHourseType)
            TextView tvHourseType;
            @BindView(R.id.llHourseType)
            LinearLayout llHourseType;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }

    //选择服务次数适配器
    public class SelectTimeNumberAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        /**
         * Empty until setTimeNumberList, after which it is the activity's list passed by
         * reference.
         */
        private List<StewardAddOrderFrom.ChildrenBeanX> timeNumberList;

        public SelectTimeNumberAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            timeNumberList = new ArrayList<>();
        }

        public void setTimeNumberList(List<StewardAddOrderFrom.ChildrenBeanX> timeNumberList) {
            this.timeNumberList = timeNumberList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return timeNumberList.size();
        }

        @Override
        public Object getItem(int position) {
            return timeNumberList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Only draws the row; clicks go to the item click listener set on the list in initView.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_stewardaddorderdailycleaning_timenumber, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            StewardAddOrderFrom.ChildrenBeanX timeNumber = timeNumberList.get(position);
            // A selected count gets red text and a red marker image; the others get the title text
            // color and a white marker.
            if (timeNumber.isSelect()) {
                viewHolder.tvTimeNum.setTextColor(ContextCompat.getColor(context, R.color.brightred));
                viewHolder.ivSelect.setImageResource(R.color.brightred);
            } else {
                viewHolder.tvTimeNum.setTextColor(ContextCompat.getColor(context, R.color.title_text));
                viewHolder.ivSelect.setImageResource(R.color.white);
            }
            setTextSafe(viewHolder.tvTimeNum, timeNumber.getName());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tvTimeNum)
            TextView tvTimeNum;
            @BindView(R.id.ivSelect)
            ImageView ivSelect;
            @BindView(R.id.llTimeNumber)
            LinearLayout llTimeNumber;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }

    //选择服务套餐适配器
    public class SelectComboAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        /**
         * Empty until setComboList hands over the activity's combo list.
         */
        List<StewardAddOrderFrom.ChildrenBeanX.ChildrenBean> comboList;

        public SelectComboAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            comboList = new ArrayList<>();
        }

        public void setComboList(List<StewardAddOrderFrom.ChildrenBeanX.ChildrenBean> comboList) {
            this.comboList = comboList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return comboList.size();
        }

        @Override
        public Object getItem(int position) {
            return comboList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_stewardaddorderdailycleaning_combo, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The times label is recolored below but gets no text in this method.
            StewardAddOrderFrom.ChildrenBeanX.ChildrenBean combo = comboList.get(position);
            //设置选中不选中套餐。
            if (combo.isSelect()) {
                viewHolder.rlAll.setBackgroundColor(ContextCompat.getColor(context, R.color.brightred));
                viewHolder.tvComboName.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.tvComboTimes.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.tvComboPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.tvComboDesr.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                viewHolder.rlAll.setBackgroundColor(ContextCompat.getColor(context, R.color.bg));
                viewHolder.tvComboName.setTextColor(ContextCompat.getColor(context, R.color.title_text));
                viewHolder.tvComboTimes.setTextColor(ContextCompat.getColor(context, R.color.title_text));
                viewHolder.tvComboPrice.setTextColor(ContextCompat.getColor(context, R.color.brightred));
                viewHolder.tvComboDesr.setTextColor(ContextCompat.getColor(context, R.color.title_text));
            }
            setTextSafe(viewHolder.tvComboName, combo.getName());//套餐名称
            setTextSafe(viewHolder.tvComboDesr, combo.getIntroduce());//套餐描述
            // Shows the price followed by "元", with "/" and the unit added when the unit is not
            // empty.
            setTextSafe(viewHolder.tvComboPrice, (!StringUtils.isEmpty(combo.getUnit()) ? combo.getPrice() + "元/" + combo.getUnit() : combo.getPrice() + "元"));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Combo clicks need both a house type and a time count chosen. When
                    // selectedCombo is already set, including a combo passed under "froms", every
                    // combo in the shown list is unflagged. That list is then stored back into the
                    // selected time count, and the time count list into the selected house type,
                    // before the clicked combo is selected.
                    if (houseTypeChosen && timeNumberChosen) {
                        if (selectedCombo != null) {
                            List<StewardAddOrderFrom.ChildrenBeanX.ChildrenBean> comboList = StewardAddOrderDailyCleaningActivity.this.comboList;
                            for (int k = 0; k < comboList.size(); k++) {
                                StewardAddOrderFrom.ChildrenBeanX.ChildrenBean combox = comboList.get(k);
                                combox.setSelect(false);
                                comboList.set(k, combox);
                            }
                            StewardAddOrderFrom.ChildrenBeanX childrenBeanX = timeNumberList.get(selectedTimeNumberIndex);
                            childrenBeanX.setChildren(comboList);
                            timeNumberList.set(selectedTimeNumberIndex, childrenBeanX);
                            StewardAddOrderFrom addOrderFrom = houseTypeList.get(selectedHouseTypeIndex);
                            addOrderFrom.setChildren(timeNumberList);
                            houseTypeList.set(selectedHouseTypeIndex, addOrderFrom);
                        }
                        selectCombo(position);
                    } else {
                        showToast("请先选择房型和服务次数！");
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tvComboName)
            TextView tvComboName;
            @BindView(R.id.tvComboTimes)
            TextView tvComboTimes;
            @BindView(R.id.tvComboPrice)
            TextView tvComboPrice;
            @BindView(R.id.tvComboDesr)
            TextView tvComboDesr;
            @BindView(R.id.rlAll)
            RelativeLayout rlAll;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }

    //选择房型-进行下一步
    private void selectHouseType(int position) {
        // Flags only the house type at position and points timeNumberList at its time counts and
        // comboList at the first count's combos, then gives both to their adapters. No time count
        // is flagged. The chosen house type must have at least one time count, because element 0
        // is read. The price is then reset to 0.
        selectedHouseTypeIndex = position;
        for (int i = 0; i < houseTypeList.size(); i++) {
            StewardAddOrderFrom stewardAddOrderFrom = houseTypeList.get(i);
            if (i == position) {
                stewardAddOrderFrom.setSelect(true);
                timeNumberList = stewardAddOrderFrom.getChildren();
                timeNumberAdapter.setTimeNumberList(timeNumberList);
                comboList = timeNumberList.get(0).getChildren();
                comboAdapter.setComboList(comboList);
            } else {
                stewardAddOrderFrom.setSelect(false);
            }
            houseTypeList.set(i, stewardAddOrderFrom);
        }
        totalPrice = 0;
        showTotalPrice();
        houseTypeAdapter.setHouseTypeList(houseTypeList);
    }

    //选择服务次数-进行下一步
    private void selectTimeNumber(int position) {
        // Flags only the count at position and shows its combos, leaving the combo flags as they
        // are. The price is reset, so the next button keeps prompting until a combo is clicked.
        selectedTimeNumberIndex = position;
        for (int j = 0; j < timeNumberList.size(); j++) {
            StewardAddOrderFrom.ChildrenBeanX timeNumber = timeNumberList.get(j);
            if (j == position) {
                timeNumber.setSelect(true);
                comboList = timeNumber.getChildren();
                comboAdapter.setComboList(comboList);
            } else {
                timeNumber.setSelect(false);
            }
            timeNumberList.set(j, timeNumber);
        }
        totalPrice = 0;
        showTotalPrice();
        timeNumberAdapter.setTimeNumberList(timeNumberList);
    }

    //选择服务套餐
    private void selectCombo(int position) {
        // Flags only the combo at position, keeps it as selectedCombo and makes its price the
        // total. A position outside the list flags nothing and leaves the price unchanged.
        selectedComboIndex = position;
        for (int k = 0; k < comboList.size(); k++) {
            StewardAddOrderFrom.ChildrenBeanX.ChildrenBean combox = comboList.get(k);
            if (k == position) {
                combox.setSelect(true);
                selectedCombo = combox;
                totalPrice = selectedCombo.getPrice();
                showTotalPrice();
            } else {
                combox.setSelect(false);
            }
            comboList.set(k, combox);
        }
        comboAdapter.setComboList(comboList);
    }

    //显示当前价格
    private void showTotalPrice() {
        // Appends "元" to the double total, so a reset price shows as "0.0元".
        setTextSafe(tvPrice, totalPrice + "元");
    }
}
