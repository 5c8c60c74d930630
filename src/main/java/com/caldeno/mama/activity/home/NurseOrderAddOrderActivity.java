/*
 * Builds and submits an order for one nurse from the "nurse" and "taocan" extras. The screen shows
 * the contact address, the hire dates, the line items and the price. onCreate fills a
 * NurseAddOrder bean, then starts asynchronous loads for holiday items, the service fee (YS and
 * YYS only), the default address and coupons. Their callbacks write into shared fields: taoCans,
 * selectedTaoCans, orderPrice, address and coupons. Anything that changes the dates or the extra
 * items must end with refreshTaoCans, which rebuilds the list and calls refreshPrice to recompute
 * orderPrice and copy the dates into the bean. Coupon and address choices come back through
 * onActivityResult, date changes through onHandleMessage, and submitOrder sends the bean's fields
 * and opens NurseOrderPay.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.address.ManageAddressListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.adapter.TaoCanOrderAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.HolidaysBean;
import com.caldeno.mama.bean.NurseAddOrder;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.DateUtil;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.MoneyFormatter;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Implements LeftBtnListener so the title bar's back button lands in onLeftClick, which closes the
 * screen.
 */
public class NurseOrderAddOrderActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.ll_start)
    LinearLayout ll_start;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.ll_days)
    LinearLayout ll_days;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.lv_taocan)
    MyListview lv_taocan;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_noaddress)
    RelativeLayout rl_noaddress;
    @BindView(R.id.ll_hetong)
    LinearLayout ll_hetong;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_orderprice)
    TextView tv_orderprice;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_idcare)
    LinearLayout ll_idcare;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    private Context context;
    /**
     * Job code taken from nurseDetails; it decides which rows are visible, which coupon types
     * count as usable, and whether the service fee path runs.
     */
    private String job;
    private TaoCanOrderAdapter adapter;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    /**
     * Required extra: onCreate calls getNursejob() on it with no null check, so the screen cannot
     * start without it.
     */
    private NurseDetails nurseDetails;
    private String cardId;
    /**
     * Stays null until refreshPrice first runs; updateCouponCount and the coupon branches of
     * onActivityResult compare it as a number, so they depend on refreshTaoCans having already
     * run.
     */
    private Double orderPrice;  //原始价格
    /**
     * Replaced only by positive values returned from loadServeFee, and then shown in tv_price for
     * YS and YYS.
     */
    private double serveFee=0.0;
    private Integer  payTypeDay;
    private String hireStartDate;
    private String hireEndDate;
    private AddressBean address;
    private List<TaoCan> taoCans;
    /**
     * Items passed in with the "taocan" extra; entries of type "jia" are dropped and rebuilt on
     * every holiday load, while the other entries stay.
     */
    private List<TaoCan> selectedTaoCans;
    /**
     * Product ids of the "pay" and "jia" entries only, rebuilt by refreshTaoCans and sent as JSON
     * by submitOrder.
     */
    private List<Integer> taoCanIds;
    private NurseAddOrder nurseAddOrder;
    private List<HolidaysBean> holidays;
    /**
     * yyyy-MM-dd strings that are displayed and sent to the server; they are kept next to the
     * inherited startDate and endDate Date fields, which are used for day counts.
     */
    private String startDate2;
    private String endDate2;
    /**
     * Launching intent, kept so that later navigation to WebViewBackActivity reuses it together
     * with its extras.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurseorderaddorder);
        ButterKnife.bind(this);
        context = this;
        initDates();
        initView();



        // Created before any network callback can run, because the callbacks and updateCouponCount
        // write into these lists.
        address = new AddressBean();
        taoCans = new ArrayList<>();
        usableCoupons = new ArrayList<>();
        coupons = new ArrayList<>();
        intent = getIntent();
        selectedTaoCans = (List<TaoCan>) intent.getSerializableExtra("taocan");
        nurseDetails = (NurseDetails) intent.getSerializableExtra("nurse");
        job = nurseDetails.getNursejob().getJob();
        // The contract row is shown only for YS and YYS.
        if ("YS".equals(job) || "YYS".equals(job)) {
            ll_hetong.setVisibility(View.VISIBLE);
        } else {
            ll_hetong.setVisibility(View.GONE);
        }
        startDate2 = intent.getStringExtra("realHireStartTime");
        endDate2 = intent.getStringExtra("realHireEndTime");
        // The adapter receives the activity's handler, so rows can post messages that end up in
        // onHandleMessage.
        adapter = new TaoCanOrderAdapter(context, handler);
        lv_taocan.setAdapter(adapter);
        nurseAddOrder = new NurseAddOrder();
        nurseAddOrder.setJob(nurseDetails.getNursejob().getJob());
        nurseAddOrder.setNurseId(nurseDetails.getNursebase().getId());
        taoCanIds = new ArrayList<Integer>();
            // Sent as the string "-1" by submitOrder; nothing else on this screen changes it.
            payTypeDay = -1;
            nurseAddOrder.setPayTypeDay(payTypeDay);
            // CRS uses a single service date, so the days and end-date rows are hidden and the
            // start label is reworded.
            if("CRS".equals(job)){
                ll_days.setVisibility(View.GONE);
                ll_end.setVisibility(View.GONE);
                tv_starttime.setText("服务时间");
            }else{
                ll_days.setVisibility(View.VISIBLE);
                ll_end.setVisibility(View.VISIBLE);
                tv_starttime.setText("开始时间");
            }
            try {
                // Without a passed start date, CRS uses tomorrow (current time plus 86,400,000 ms)
                // as both start and end, and other jobs fall back to initDates. The Date fields
                // are then formatted back into strings, so startDate2 and endDate2 are set before
                // loadHolidays sends them.
                if (StringUtils.isEmpty(startDate2)) {
                    if("CRS".equals(job)){
                        Date date = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                        setDateRange(date,date);
                    }else{
                        initDates();
                    }
                    SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate2 = defaultFormat.format(startDate);
                    endDate2 = defaultFormat.format(endDate);
                } else {
                    // A passed start date is parsed as yyyy-MM-dd; a bad string throws
                    // ParseException, which skips the holiday and fee loads and leaves serviceType
                    // null, but the calls after the catch still run.
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    startDate = dateFormat.parse(startDate2);
                    endDate = dateFormat.parse(endDate2);
                    setDateRange(startDate,endDate);
                }
                loadHolidays();
                // serviceType is the job code for YS and YYS and "nurse" otherwise; loadComboList
                // and the coupon picker both send it.
                if("YYS".equals(job)||"YS".equals(job)){
                    serviceType=job;
                    loadServeFee();
                    Log.d("Debug","育婴师计算服务费");
                }else{
                    serviceType="nurse";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The first synchronous build uses only what is already known; holiday results trigger
            // a second build.
            refreshTaoCans();
            loadDefaultAddress();
            loadComboList();
    }

    private Coupon selectedCoupon;
    private List<Coupon> coupons;
    private List<Coupon> usableCoupons;
    /**
     * Stays null until a chosen coupon passes its rule in onActivityResult, and is sent with the
     * order as is.
     */
    private Integer couponId=null;
    /**
     * Used for display only; submitOrder sends couponId rather than this amount.
     */
    private Double discountedPrice=0.0d ;
    private String serviceType;
    /**
     * Fetches the coupons for serviceType. On success it stores them and recounts; on failure it
     * puts the unavailable text in the coupon row.
     */
    private void loadComboList() {
        NetWorks.stewardOrderCombos(null,serviceType,new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                handleCombos((List<Coupon>) o);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvCoupon.setText("不可用");
            }
            public void handleCombos(List<Coupon> myCoupons){
                super.onNext(myCoupons);
                coupons = myCoupons;
                updateCouponCount();
            }
        });
    }
    /**
     * Rebuilds usableCoupons from coupons according to job, and count always equals its size. YS
     * and SHORT_YS accept "nurse_order", "all", and "nurse_ys" coupons whose rule passes. YYS and
     * SHORT_YYS do the same with "nurse_yys". Every other job accepts only "nurse_order" and
     * "all". A rule that matches no branch drops the coupon.
     */
    private void updateCouponCount(){
        usableCoupons.clear();
        int count = 0;
        for (int i = 0; i < coupons.size(); i++) {
            Coupon coupon =  coupons.get(i);
            String type = coupon.getType();
            String rule = coupon.getRule();
            if(("YS".equals(job)) || ("SHORT_YS".equals(job)) ) {

                    if ("nurse_order".equals(type)) {
                        count++;
                        usableCoupons.add(coupon);
                    } else if ("all".equals(type)) {
                        count++;
                        usableCoupons.add(coupon);
                    } else if ("nurse_ys".equals(type)) {

                        if ("wumenkanjian".equals(rule)) {
                            count++;
                            usableCoupons.add(coupon);
                        } else if ("manjian".equals(rule)) {

                            // A manjian coupon needs orderPrice to be at least ruleMin: with
                            // ruleMin 3000, an order of 2800 is excluded and one of 3000 is
                            // included.
                            if (orderPrice >= coupon.getRuleMin()) {
                                count++;
                                usableCoupons.add(coupon);
                            }
                        } else if ("zhekou".equals(rule)) {
                            count++;
                            usableCoupons.add(coupon);
                        } else if ("mianfei".equals(rule)) {
                            count++;
                            usableCoupons.add(coupon);
                        } else if ("timeLength".equals(rule)) {
                            // A timeLength coupon compares the day count from DateUtil.daysBetween
                            // with minDay: 26 days against minDay 30 excludes it.
                            int tempDay = DateUtil.daysBetween(startDate,endDate);
                            if((tempDay)>=coupon.getMinDay()){
                                count++;
                                usableCoupons.add(coupon);
                            }
                        }
                    }

            }else if(("YYS".equals(job)) ||("SHORT_YYS".equals(job)) ){
                if ("nurse_order".equals(type)) {
                    count++;
                    usableCoupons.add(coupon);
                } else if ("all".equals(type)) {
                    count++;
                    usableCoupons.add(coupon);

                } else if ("nurse_yys".equals(type)) {

                    if ("wumenkanjian".equals(rule)) {
                        count++;
                        usableCoupons.add(coupon);
                    } else if ("manjian".equals(rule)) {
                        if (orderPrice >= coupon.getRuleMin()) {
                            count++;
                            usableCoupons.add(coupon);
                        }
                    } else if ("zhekou".equals(rule)) {
                        count++;
                        usableCoupons.add(coupon);
                    } else if ("mianfei".equals(rule)) {
                        count++;
                        usableCoupons.add(coupon);
                    } else if ("timeLength".equals(rule)) {
                        int tempDay = DateUtil.daysBetween(startDate,endDate);
                        if((tempDay)>=coupon.getMinDay()){
                            count++;
                            usableCoupons.add(coupon);
                        }
                    }
                }

            }else{
                // Other jobs, CRS among them, never see job-specific coupon types.
                if("nurse_order".equals(type)  ){
                    count++;
                    usableCoupons.add(coupon);
                }else if("all".equals(type)   ){
                    count++;
                    usableCoupons.add(coupon);
                }
            }

        }

        tvCoupon.setText(count+"张可用");
    }


    /**
     * Sends the job id together with the end date and then the start date, in that argument order.
     * On success it removes the old "jia" entries and adds one "jia" TaoCan per returned bean,
     * carrying its name, time, price as the preferential price, and id, then rebuilds. On failure
     * it shows the dialog. onHandleMessage case 1163 repeats the same success steps.
     */
    private void loadHolidays() {
        NetWorks.toCheckOrder(""+nurseDetails.getNursejob().getId(), endDate2,startDate2,new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                handleHolidays((List<HolidaysBean>) o);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showHolidayDialog();
            }
            public void handleHolidays(List<HolidaysBean> beans) {
                super.onNext(beans);
                 holidays = beans;
                if (selectedTaoCans != null && selectedTaoCans.size() > 0) {
                    List<TaoCan> selectProductList = selectedTaoCans;
                    // iterate backwards so removals don't skip elements
                    for (int i = selectProductList.size() - 1; i >= 0; i--) {
                        TaoCan product = selectProductList.get(i);
                        if (product.getType().equals("jia")) {
                            selectedTaoCans.remove(product);
                        }
                    }
                }
                    // A list whose first element is null is handled as empty, so no "jia" rows are
                    // added.
                    if (null != holidays && holidays.size() > 0 && holidays.get(0) != null) {
                        for (int i = 0; i < holidays.size(); i++) {
                            HolidaysBean product = holidays.get(i);
                            TaoCan taoCan = new TaoCan();
                            taoCan.setType("jia");
                            taoCan.setImageNum(product.getImage());
                            taoCan.setProductName(product.getName());
                            taoCan.setProductEname(product.getTime());
                            taoCan.setPreferentialPrice(product.getPrice());
                            taoCan.setProductId(product.getId());
                            // selectedTaoCans is null when no "taocan" extra was passed, so it is
                            // created here on first use.
                            if (selectedTaoCans == null) {
                                selectedTaoCans = new ArrayList<>();
                            }
                            selectedTaoCans.add(taoCan);
                        }
                    }
                // The rebuild makes the new holiday charges part of orderPrice and taoCanIds.
                refreshTaoCans();
            }
        });
    }

    /**
     * On success, showAddress copies the address into the bean. On failure the no-address row is
     * shown and the contact fields are blanked, so submitOrder stops at its name check.
     */
    private void loadDefaultAddress() {
        NetWorks.getDefaultAddress(null,new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                handleAddress((AddressBean) o);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rl_address.setVisibility(View.GONE);
                rl_noaddress.setVisibility(View.VISIBLE);
                nurseAddOrder.setUserName("");
                nurseAddOrder.setUserAddress("");
                nurseAddOrder.setUserMobile("");
            }
            public void handleAddress(AddressBean address){
                super.onNext(address);
                rl_address.setVisibility(View.VISIBLE);
                rl_noaddress.setVisibility(View.GONE);
                NurseOrderAddOrderActivity.this.address=address;
                showAddress();
            }
        });
    }

    /**
     * Rebuilds the displayed list in a fixed order: the nurse row, then the nurse's base items,
     * then selectedTaoCans. Only "pay" and "jia" ids go into taoCanIds, so the nurse row and base
     * items are never sent as product ids. It ends by recomputing the price and restoring a saved
     * ID number.
     */
    private void refreshTaoCans(){
        taoCans.clear();
        taoCanIds.clear();
        TaoCan nurse = new TaoCan();
        nurse.setPrice(nurseDetails.getNursejob().getShowPrice());
        nurse.setProductId(nurseDetails.getNursejob().getNurseId());
        nurse.setProductName(nurseDetails.getNursejob().getNurseName());
        nurse.setImageNum(nurseDetails.getNursebase().getImage());
        nurse.setProductEname(nurseDetails.getNursejob().getJobTitle());
        nurse.setMarketPrice(nurseDetails.getNursejob().getMarketPrice() + "");
        nurse.setType("nurse");
        nurse.setNurseId(nurseDetails.getNursebase().getId());
        nurse.setJob(nurseDetails.getNursejob().getJob());
        taoCans.add(nurse);
        // For jobs other than YS and YYS, the contract and ID card rows are hidden, which matches
        // submitOrder asking for an ID only for those two jobs.
        if (!"YS".equals(job) && !"YYS".equals(job)) {
            ll_hetong.setVisibility(View.GONE);
            ll_idcare.setVisibility(View.GONE);
        }
        if (nurseDetails.getBaseTaoCans() != null && nurseDetails.getBaseTaoCans().size() > 0 && nurseDetails.getBaseTaoCans().get(0) != null) {
            for (int i = 0; i < nurseDetails.getBaseTaoCans().size(); i++) {
                TaoCan taoCan = (TaoCan) nurseDetails.getBaseTaoCans().get(i);
                // Changes the objects held in nurseDetails' own list; every rebuild writes the
                // same values again, so repeated calls are harmless.
                taoCan.setProductEname("");
                taoCan.setType("base");
                taoCans.add(taoCan);
            }
        }
        if (selectedTaoCans != null && selectedTaoCans.size() > 0 && selectedTaoCans.get(0) != null) {
            taoCans.addAll(selectedTaoCans);
            for (TaoCan taoCan : selectedTaoCans) {
                if (taoCan.getType().equals("pay")||taoCan.getType().equals("jia")) {
                    taoCanIds.add(taoCan.getProductId());
                }
            }
        }
        adapter.setTaoCans(taoCans);
        adapter.notifyDataSetChanged();
        nurseAddOrder.setTaoCanId(taoCanIds);
        refreshPrice();
        // Refills the ID number that submitOrder saved under "order_user_card_id" on an earlier
        // submission.
        if (!StringUtils.isEmpty(MyApplication.prefs.getString("order_user_card_id", ""))) {
            et_idcard.setText(MyApplication.prefs.getString("order_user_card_id", ""));
        }
    }

    /**
     * orderPrice is the daily price times the day count plus the preferential price of each "jia"
     * or "pay" entry. For example, a price of 300 over 26 days is 7800, and a 500 holiday item
     * makes it 8300, shown as "￥8300". The nurse and base rows add nothing. No coupon is applied
     * here, so a rebuild replaces any discounted amount shown earlier.
     */
    private void refreshPrice(){
            setTextSafe(tv_start,startDate2);
            setTextSafe(tv_end, endDate2);
                int timeLength = DateUtil.daysBetween(startDate, endDate) ;
                setTextSafe(tv_days,(timeLength ) + "天");
                orderPrice = nurseDetails.getNursejob().getPrice() * timeLength;
                for (int i = 0; i < taoCans.size(); i++) {
                    TaoCan taoCan = taoCans.get(i);
                    if (("jia".equals(taoCan.getType())|| "pay".equals(taoCan.getType()))&& taoCan.getPreferentialPrice()!=null) {
                        orderPrice = orderPrice + taoCan.getPreferentialPrice();
                    }
                }
                // For YS and YYS, tv_price is left to loadServeFee; every other job shows the full
                // order price there.
                if ("YS".equals(job) || "YYS".equals(job)) {
                    tv_miaoshu.setText("支付定金：");
                } else {
                    tv_price.setText("￥" + (int) MoneyFormatter.round(0, orderPrice ) + "元");
                    tv_miaoshu.setText("支付金额：");
                }
                // The amount is rounded with MoneyFormatter.round to zero places and then cast to
                // int for display.
                setTextSafe(tv_orderprice, "￥" + (int) MoneyFormatter.round(0, orderPrice ) + "");
                // The bean gets its hire dates only here, so submitOrder sends whatever the last
                // refresh wrote.
                hireEndDate= endDate2;
                hireStartDate= startDate2;
                nurseAddOrder.setRealHireStartTime(hireStartDate);
                nurseAddOrder.setRealHireEndTime(hireEndDate);
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("确认订单");
    }

    @OnClick({R.id.tv_next, R.id.ll_select, R.id.rl_address, R.id.rl_noaddress , R.id.llCoupon, R.id.ll_hetong})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                AnalyticsHelper.sendEventAsync("OrderImmediately","确认订单页面点击“立即下单”");
                submitOrder();
                break;
            case R.id.ll_select:
                // CRS picks one date into tv_start; other jobs pick a range for their job.
                if("CRS".equals(job)){
                    showDatePicker(tv_start, "CRS");
                }else {
                    showDateRangePicker(job);
                }
                break;
            case R.id.rl_address:
            case R.id.rl_noaddress:
                AnalyticsHelper.sendEventAsync("nurseOrderConfirmAddContactClickEv","月嫂确认订单界面点击“新建联系人”");
                Intent intent = new Intent();
                intent.setClass(context, ManageAddressListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putBoolean("isBack", true);
                intent.putExtras(bundle);
                // Request code 12, but onActivityResult switches on the result code, where 11
                // carries the chosen address.
                startActivityForResult(intent, 12);
                break;
            case R.id.llCoupon:
                intent = new Intent(context, AddOrderSelectCouponActivity.class);
                intent.putExtra("type", serviceType);
                intent.putExtra("page", "order");
                // Request code 1001; the picker is expected to return result code 1103 with the
                // chosen coupon under "item".
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_hetong:
                AnalyticsHelper.sendEventAsync("nurseOrderConfirmHeTongClickEv","月嫂确认订单界面点击“合同与须知”");
                intent = new Intent(context, NurseOrderAddOrderXuzhiActivity.class);
                intent.putExtra("job", job);
                startActivity(intent);
                break;
        }
    }

    /**
     * The order needs a contact name. YS and YYS also need an ID card. The button is made
     * unclickable while the order is sent so repeated taps cannot start a second submission; the
     * created order goes on to NurseOrderPay.
     */
    private void submitOrder() {
        if (StringUtils.isEmpty(nurseAddOrder.getUserName())) {
            showToast("请选择服务地址！");
        } else {
            if (("YS".equals(job) || "YYS".equals(job))) {
                if (StringUtils.isEmpty(et_idcard.getText().toString())) {
                    showToast("请填写身份证号！");
                    return;
                }
                // Accepts 15 or 18 characters: 14 or 17 digits followed by one digit or letter.
                // For example, 17 digits plus "X" matches, while 16 characters never match.
                Pattern idNumPattern = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
                Matcher m = idNumPattern.matcher( et_idcard.getText().toString().trim() );
                if(!m.matches()){
                    showToast("请输入正确的身份证");
                    return;
                }
                // Saved before the request is sent, so the number is refilled next time even if
                // the order call fails.
                MyApplication.prefsEditor.putString("order_user_card_id", et_idcard.getText().toString().trim()).commit();
                cardId = et_idcard.getText().toString();
            } else {
                cardId = "";
            }
            // The ids become a JSON array, for example [12,15]; an empty list gives [].
            String prodPkgIds = JsonUtils.toJson(nurseAddOrder.getTaoCanId());
            String job = nurseAddOrder.getJob();
            String nurseId = nurseAddOrder.getNurseId() + "";
            String payTypeDay = nurseAddOrder.getPayTypeDay() + "";
            String realHireEndTime = nurseAddOrder.getRealHireEndTime();
            String realHireStartTime = nurseAddOrder.getRealHireStartTime();
            String userAddress = nurseAddOrder.getUserAddress();
            String userMobile = nurseAddOrder.getUserMobile();
            String userName = nurseAddOrder.getUserName();
            String jobId = nurseDetails.getNursejob().getId()+"";

            // Clickability is restored in both the error and the success callbacks.
            tv_next.setClickable(false);
            showLoading();
            // couponId is null when no coupon has passed its rule.
            NetWorks.nurseOrderAddOrder(prodPkgIds, job, nurseId, jobId, payTypeDay, realHireStartTime, realHireEndTime, userAddress, userMobile, userName, cardId, couponId, new BaseSubscriber(context){
                @Override
                public void onNext(Object o) {
                    handleOrder((OrderBean) o);
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                    tv_next.setClickable(true);
                }
                // Passes the bean, the server's order and the nurse to NurseOrderPay with type
                // "add"; this screen stays open underneath.
                public void handleOrder(OrderBean orderBean){
                    super.onNext(orderBean);
                    hideLoading();
                    tv_next.setClickable(true);
                    Intent payIntent = new Intent(context, NurseOrderPay.class);
                    payIntent.putExtra("type", "add");
                    payIntent.putExtra("addOrder", nurseAddOrder);
                    payIntent.putExtra("orderBean", orderBean);
                    payIntent.putExtra("nurse", nurseDetails);
                    startActivity(payIntent);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 11:
                rl_address.setVisibility(View.VISIBLE);
                rl_noaddress.setVisibility(View.GONE);
                // The address result must carry extras with "addr"; the data intent is read
                // without a null check.
                address = (AddressBean) data.getExtras().getSerializable("addr");
                  showAddress();

                break;
            case 1103:

                // Each rule computes discountedPrice from the current orderPrice and updates the
                // labels; tv_price is changed only for CRS.
                selectedCoupon = (Coupon) data.getExtras().getSerializable("item");
                switch (selectedCoupon.getRule()) {
                    case "wumenkanjian":
                        // wumenkanjian needs the order to cover the coupon amount: 8300 with a 200
                        // coupon gives 8100.
                        if (orderPrice >= selectedCoupon.getMoney()) {
                            couponId = selectedCoupon.getId();
                            tvCoupon.setText("-" + selectedCoupon.getMoney() + "元(优惠券仅能抵用护理师工资)");
                            discountedPrice = orderPrice - selectedCoupon.getMoney();
                            tv_orderprice.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                            if("CRS".equals(job)){
                                tv_price.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                            }
                        } else {
                            tvCoupon.setText("不可用");
                        }
                        break;

                    case "manjian":
                        // manjian checks ruleMin and then subtracts money: ruleMin 5000 and money
                        // 300 on 8300 gives 8000.
                        if (orderPrice >= selectedCoupon.getRuleMin()) {
                            couponId = selectedCoupon.getId();
                            tvCoupon.setText("满" + selectedCoupon.getRuleMin() + "减" + selectedCoupon.getMoney() + "(优惠券仅能抵用护理师工资)");
                            discountedPrice = orderPrice - selectedCoupon.getMoney();
                            tv_orderprice.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                            if("CRS".equals(job)){
                                tv_price.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                            }
                        } else {
                            tvCoupon.setText("不可用");
                        }

                        break;
                    case "zhekou":
                        couponId = selectedCoupon.getId();
                        tvCoupon.setText(selectedCoupon.getSubtract() + "折(优惠券仅能抵用护理师工资)");
                        // subtract is treated as a percentage of the order: subtract 90 on 8300
                        // gives 8300 × 90 / 100 = 7470.
                        discountedPrice = orderPrice * selectedCoupon.getSubtract() / 100.0;
                        tv_orderprice.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                        if("CRS".equals(job)){
                            tv_price.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                        }
                        break;

                    case "mianfei":
                        couponId = selectedCoupon.getId();
                        tvCoupon.setText("(免费体验)");
                        // mianfei sets the displayed amount to zero, whatever the order price.
                        discountedPrice = 0D;
                        tv_orderprice.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                        if("CRS".equals(job)){
                            tv_price.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                        }
                        break;

                    case "timeLength":
                        // timeLength uses the same day count as refreshPrice: 26 days against
                        // minDay 26 passes and then subtracts money.
                        int tempDay = DateUtil.daysBetween(startDate,endDate);
                        if((tempDay)>=selectedCoupon.getMinDay()){
                            couponId = selectedCoupon.getId();
                            tvCoupon.setText("满"+selectedCoupon.getMinDay()+"天减" + selectedCoupon.getMoney() + "(优惠券仅能抵用护理师工资)");
                            discountedPrice = orderPrice - selectedCoupon.getMoney();
                            tv_orderprice.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                            if("CRS".equals(job)){
                                tv_price.setText("￥" + (int) MoneyFormatter.round(0, discountedPrice ) + "元");
                            }
                        }else{
                            tvCoupon.setText("不可用");
                        }

                        break;

                    // An unknown rule leaves couponId and all labels unchanged.
                    default:
                        break;
                }

                break;
            default:
                loadDefaultAddress();
                break;
        }
    }

    /**
     * Joins province, city, area and street with no separator, and writes the same strings into
     * the bean that submitOrder sends.
     */
    private void showAddress(){
        setTextSafe(tv_name, address.getName());
        setTextSafe(tv_phone, address.getMobile());
        setTextSafe(tv_adress, address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
        nurseAddOrder.setUserName(address.getName());
        nurseAddOrder.setUserAddress(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
        nurseAddOrder.setUserMobile(address.getMobile());
    }
    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1162: // holiday check failed
                showHolidayDialog();
                break;
            case 1163: // holidays loaded
                // Same steps as the success path of loadHolidays, with the list taken from
                // msg.obj.
                holidays = (List<HolidaysBean>) msg.obj;
                if (selectedTaoCans != null && selectedTaoCans.size() > 0) {
                    List<TaoCan> selectProductList = selectedTaoCans;
                    // iterate backwards so removals don't skip elements
                    for (int i = selectProductList.size() - 1; i >= 0; i--) {
                        TaoCan product = selectProductList.get(i);
                        if (product.getType().equals("jia")) {
                            selectedTaoCans.remove(product);
                        }
                    }
                }
                if (null != holidays && holidays.size() > 0 && holidays.get(0) != null) {
                    for (int i = 0; i < holidays.size(); i++) {
                        HolidaysBean product = holidays.get(i);
                        TaoCan taoCan = new TaoCan();
                        taoCan.setType("jia");
                        taoCan.setImageNum(product.getImage());
                        taoCan.setProductName(product.getName());
                        taoCan.setProductEname(product.getTime());
                        taoCan.setPreferentialPrice(product.getPrice());
                        taoCan.setProductId(product.getId());
                        if (selectedTaoCans == null) {
                            selectedTaoCans = new ArrayList<>();
                        }
                        selectedTaoCans.add(taoCan);
                    }
                }
                refreshTaoCans();
                break;
            case 1164: // error message
                showToast(msg.obj.toString());
                break;
            case 10013: // date range selected
                // Takes the chosen range strings, then reloads holidays, whose result rebuilds the
                // price, and the fee. updateCouponCount runs at once, against the orderPrice of
                // the last refresh, because the reload finishes later.
                startDate2 = startDateText;
                endDate2 = endDateText;
                loadHolidays();
                 if("YYS".equals(job)||"YS".equals(job)){
                        loadServeFee();
                        Log.d("Debug","育婴师计算服务费");
                    }
                updateCouponCount();
                break;
            case 10021: // open web page
                // Reuses the launching intent, so its extras travel to the web page.
                intent.setClass(context, WebViewBackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Asks for the fee for the job, nurse id and date strings. Only a non-null positive result
     * replaces serveFee and tv_price; otherwise the previous text stays. There is no onError
     * override, so failures get BaseSubscriber's default handling.
     */
    private void loadServeFee(){
        NetWorks.getServeFee(nurseDetails.getNursejob().getJob(),""+nurseDetails.getNursebase().getId(),startDate2,endDate2,new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                handleServeFee((Double) o);
            }
            public void handleServeFee(Double serveFee){
                super.onNext(serveFee);
                if(nurseDetails!=null){
                    if(serveFee!=null&&serveFee>0){
                        NurseOrderAddOrderActivity.this.serveFee = serveFee;
                        tv_price.setText("￥" + NurseOrderAddOrderActivity.this.serveFee + "元");
                    }
                }
            }
        });
    }
    /**
     * The dialog cannot be dismissed by back or an outside tap. Its layout is set on the window
     * after show(), and the buttons are looked up from that layout.
     */
    public void showHolidayDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_dangqi);
        TextView cancle = (TextView) window.findViewById(R.id.btn_left);
        TextView commit = (TextView) window.findViewById(R.id.btn_right);
        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens WebViewBackActivity through the reused launching intent, then closes the
                // dialog.
                intent.setClass(context, WebViewBackActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onLeftClick() {
        // The title bar's back button closes the screen without submitting anything.
        finish();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page-view event each time the screen comes back to the front, not only on first
        // creation.
        AnalyticsHelper.sendPageViewAsync("confirmOrderVC","确认订单页面");

    }
    @Override
    public void onPause() {
        super.onPause();
    }
}
