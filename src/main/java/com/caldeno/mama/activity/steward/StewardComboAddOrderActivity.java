/*
 * Order confirmation for a package purchase. launch passes a package id, a list price and a type,
 * and onCreate reads them, shows or hides the service-time row and coverage hint, and starts two
 * async loads: the default address and the coverage text. Each row click reuses the received
 * intent to open a picker. onActivityResult stores the picked address, time, coupon or demand in
 * fields, switching on the result code. The next button checks that an address exists, and a
 * service time unless type is 2, then sends every collected field in one order call and opens a
 * payment or detail screen.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.caldeno.mama.activity.address.ManageAddressListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.StewardOpenCity;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.DateUtil;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.MoneyFormatter;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 提交订单
 */
public class StewardComboAddOrderActivity extends BaseActivity {


    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    @BindView(R.id.tvMiaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivName)
    ImageView ivName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.rlNoaddress)
    RelativeLayout rlNoaddress;
    @BindView(R.id.ivline3)
    ImageView ivline3;
    @BindView(R.id.tvStewardTime)
    TextView tvStewardTime;
    @BindView(R.id.llStewardTime)
    LinearLayout llStewardTime;
    @BindView(R.id.ivline4)
    ImageView ivline4;
    @BindView(R.id.tvStewardCoupon)
    TextView tvStewardCoupon;
    @BindView(R.id.llStewardCoupon)
    LinearLayout llStewardCoupon;
    @BindView(R.id.ivline5)
    ImageView ivline5;
    @BindView(R.id.tvStewardDemand)
    TextView tvStewardDemand;
    @BindView(R.id.llStewardDemand)
    LinearLayout llStewardDemand;
    @BindView(R.id.tvTishi)
    TextView tvTishi;

    private Context context;
    /**
     * The launching intent, kept and reused to start every picker; each click only changes its
     * target class and adds extras, so extras put by earlier clicks and by launch stay on it.
     */
    private Intent intent;
    /**
     * Package id from the "id" extra, 0 if absent; copied into suitId for the order call and
     * passed as "id" to the time, coupon and demand pickers.
     */
    private int comboId;
    /**
     * List price from the intent; coupon rules compare against it and payPrice is derived from it,
     * so it never changes after onCreate.
     */
    private double price;
    /**
     * Only the value 2 changes behaviour: the time row and hint are hidden, page is empty, the
     * time check is skipped and the coupon picker gets "nurseSuit".
     */
    private int type; //2 育婴套餐
    private int suitId;
    /**
     * Either empty or "easySteward" depending on type; the same value goes to the default-address
     * request and to the address list screen.
     */
    private String page;
    /**
     * Amount after the chosen coupon, starting equal to price; it is only displayed and is not
     * passed to the order call.
     */
    private double payPrice;

    /**
     * Address currently shown, set by the default-address load or the address picker; showAddress
     * copies it into the fields below, which are what the order call uses.
     */
    private AddressBean address;
    private String province;
    private String city;
    private String area;
    private String fullAddress;
    private String name;
    private String phone;
    private String serviceTime;//服务时间
    /**
     * Stays null until an applicable coupon is picked, so the order call receives null when no
     * coupon applies.
     */
    private Integer couponId;
    private String demand;



    /**
     * Starts from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; the three extras are the ones onCreate reads back.
     */
    public static void launch(int comboId, double price,int type) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, StewardComboAddOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", comboId);
        intent.putExtra("price", price);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardcomboaddorder);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // Clears the NEW_TASK flag because this same intent object is later retargeted and started
        // for the picker screens.
        intent.setFlags(0);
        comboId = intent.getIntExtra("id", 0);
        suitId = comboId;
        price = intent.getDoubleExtra("price", 0);
        // Until a coupon result arrives, the payable amount equals the list price.
        payPrice = price;
        type = intent.getIntExtra("type", 0);

        // Type 2 has no service time step, so both the time row and the coverage hint are hidden
        // and page is empty.
        if (type == 2) {
            llStewardTime.setVisibility(View.GONE);
            tvTishi.setVisibility(View.GONE);
            page = "";
        } else {
            llStewardTime.setVisibility(View.VISIBLE);
            tvTishi.setVisibility(View.VISIBLE);
            page = "easySteward";
        }
        // initView must run after ButterKnife.bind and the price read, since it writes the price
        // label; the two loads are asynchronous and fill the address block and hint when they
        // return.
        initView();
        loadDefaultAddress();
        loadOpenArea();
    }



    /**
     * 加载开通地址
     */

    private void loadOpenArea(){
        // Builds the coverage hint from a city, district, area tree. A city with districts
        // contributes each district name followed by its area names joined with "、" and a ";"; a
        // city without districts contributes its own name and ";". Example: one city with district
        // D1 (areas a, b) and district D2 (no areas) gives "D1a、b;" then "D1a、b;D2;", and the
        // final cut yields "D1a、b;D2".
        NetWorks.stewardLoadOpenArea(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                List< StewardOpenCity> list = (List<StewardOpenCity>) o;
                super.onNext(list);
                String open = "";
                if ( null != list && list.size() > 0){
                    for (int i = 0; i < list.size(); i++){
                        StewardOpenCity stewardOpenCity = list.get(i);
                        String name = stewardOpenCity.getName();
                        List< StewardOpenCity.AreasBeanX> areasX = stewardOpenCity.getAreas();
                        if (null != areasX && areasX.size() > 0){
                            for (int j = 0; j < areasX.size(); j++){
                                StewardOpenCity.AreasBeanX areasBeanX = areasX.get(j);
                                List< StewardOpenCity.AreasBeanX.AreasBean> areas = areasBeanX.getAreas();
                                String districtName = areasBeanX.getName();
                                open = open+districtName;
                                if ( null != areas && areas.size() > 0){
                                    for (  int k = 0; k < areas.size(); k++){
                                        StewardOpenCity.AreasBeanX.AreasBean areasBean = areas.get(k);
                                        String areaName = areasBean.getName();
                                        open = open + areaName +"、";
                                    }
                                    // Drops the "、" after the last area name and closes the
                                    // district with a semicolon.
                                    open = open.substring(0,open.lastIndexOf("、"))+";";
                                }else{
                                    open = open+";";
                                }
                            }

                        }else{
                            open = open+name+";";
                        }
                    }
                    // Every city or district ended with ";", so the last one is cut before the
                    // text is shown.
                    open = open.substring(0,open.lastIndexOf(";"));
                    setTextSafe(tvTishi, "轻松管家服务覆盖范围："+open+"！其它区域筹备中！");
                } else {
                    // A null or empty list hides the hint instead of showing an empty range.
                    tvTishi.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(Throwable e){
                super.onError(e);
            }
        });
    }



    /**
     * 判断服务类型默认地址
     */
    private void loadDefaultAddress() {
        // On success the address block replaces the placeholder; on error the placeholder stays
        // visible and fullAddress stays null, so the next button refuses to submit until an
        // address is picked.
        NetWorks.getDefaultAddress(page, new BaseSubscriber(context) {
            @Override public void onNext(Object object) {
                AddressBean bean = (AddressBean) object;
                super.onNext(bean);
                rlAddress.setVisibility(View.VISIBLE);
                rlNoaddress.setVisibility(View.GONE);
                address = bean;
                showAddress();
            }
            @Override public void onError(Throwable e) {
                super.onError(e);
                rlAddress.setVisibility(View.GONE);
                rlNoaddress.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Needs a non-null address. fullAddress joins province, city, area and street with no
     * separators, and that one string is both shown and sent as the order address.
     */
    private void showAddress() {
        setTextSafe(tvName, address.getName());
        setTextSafe(tvPhone, address.getMobile());
        province = address.getProvince();
        city = address.getCity();
        area = address.getArea();
        fullAddress =
                address.getProvince() + address.getCity() + address.getArea() + address.getAddress();
        name = address.getName();
        phone = address.getMobile();
        setTextSafe(tvAdress, fullAddress);
    }


    /**
     * Title bar back button just finishes the screen; the price label shows the list price rounded
     * to two decimals after the ￥ sign.
     */
    @Override protected void initView() {
        topTitle.setTitle("立即购买");
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override public void onLeftClick() {
                finish();
            }
        });
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.red_back);

        setTextSafe(tvPrice, "￥" + MoneyFormatter.round(2, price));
    }

    @Override protected void onHandleMessage(Message msg) {

    }

    @Override protected void initData() {

    }



    /**
     * Request codes 1100 to 1104 are passed to the pickers, but onActivityResult switches on
     * resultCode, so each picker must return the result code listed there (0x00B for the address
     * list).
     */
    @OnClick({
            R.id.tvNext, R.id.rlAddress, R.id.rlNoaddress, R.id.llStewardTime,
            R.id.llStewardCoupon, R.id.llStewardDemand
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                if (StringUtils.isEmpty(fullAddress)) {
                    showToast("请选择服务地址！");
                    return;
                }
                // Service time is required only when its row is visible, that is when type is not
                // 2.
                if (type!=2&&StringUtils.isEmpty(serviceTime)) {
                    showToast("请选择服务时间！");
                    return;
                }
                AnalyticsHelper.sendEventAsync("toStewardComboAddOrder", "管家套餐下单界面点击选择服务类型");
                // The loading indicator is hidden in both the success and error callbacks of
                // submitOrder.
                showLoading();
                submitOrder();
                break;
            case R.id.rlAddress:
            case R.id.rlNoaddress: //地址列表
                AnalyticsHelper.sendEventAsync("toStewardComboAddOrderAdress", "管家套餐下单界面点击选择地址");
                // The shared intent still carries "id", "price" and "type" from launch; "page" is
                // added or overwritten here.
                intent.setClass(context, ManageAddressListActivity.class);
                intent.putExtra("page", page);
                startActivityForResult(intent, 1100);
                break;
            case R.id.llStewardTime://服务时间
                AnalyticsHelper.sendEventAsync("toStewardComboAddOrderTime", "管家套餐下单界面点击选择时间");
                intent.setClass(context, StewardAddOrderSelectTimeActivity.class);
                intent.putExtra("id", comboId);
                // Replaces the int "type" extra from launch with a string on the shared intent;
                // the coupon and demand branches do the same.
                intent.putExtra("type", "suit");
                startActivityForResult(intent, 1102);
                break;
            case R.id.llStewardCoupon: //优惠卷
                AnalyticsHelper.sendEventAsync("toStewardComboAddOrderCoupon", "管家套餐下单界面点击选择优惠券");
                intent.setClass(context, AddOrderSelectCouponActivity.class);
                intent.putExtra("id", comboId);
                if (type==2) {
                    intent.putExtra("type", "nurseSuit");
                }else{
                    intent.putExtra("type", "suit");
                }

                startActivityForResult(intent, 1103);

                break;
            case R.id.llStewardDemand: //特殊要求
                AnalyticsHelper.sendEventAsync("toStewardComboAddOrderDemand", "管家套餐下单界面点击填写特殊需求");
                intent.setClass(context, StewardAddOrderSelectDemandActivity.class);
                intent.putExtra("id", comboId);
                intent.putExtra("type", "suit");
                startActivityForResult(intent, 1104);
                break;
        }
    }



    /**
     * 下单
     */
    private void submitOrder() {

        // couponId, serviceTime and demand may still be null if never picked. On success a
        // UserInfos event is posted on EventBus; a positive price on the order's payment part
        // opens the pay screen, otherwise the order detail screen opens with the order id.
        NetWorks.stewardSuitAddOrder(suitId, couponId, serviceTime, name, phone, province, city,
                area, fullAddress, demand, new BaseSubscriber(context) {
                    @Override public void onNext(Object object) {
                        OrderBean orderBean = (OrderBean) object;
                        super.onNext(orderBean);
                        hideLoading();
                        showToast("恭喜您下单成功！");
                        EventBus.getDefault().post(new UserInfos());
                        tvNext.setClickable(true);
                        if (orderBean.getAlipay().getPrice() > 0) {
                            Intent intent = new Intent(context, StewardOrderPayActivity.class);
                            intent.putExtra("type", "stewardSuitAddOrder");
                            intent.putExtra("orderBean", orderBean);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, StewardOrderDetailActivity.class);
                            intent.putExtra("orderId", orderBean.getOrderId());
                            startActivity(intent);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the error's message text directly as the toast.
                        showToast(e.getMessage());
                        hideLoading();
                        tvNext.setClickable(true);
                    }
                });
    }



    /**
     * A null data intent returns before any field changes; the switch is on resultCode, not
     * requestCode.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        switch (resultCode) {
            // 0x00B is 11, the result code the address list returns with the chosen address under
            // "addr".
            case 0x00B: //从地址列表选择
                rlAddress.setVisibility(View.VISIBLE);
                rlNoaddress.setVisibility(View.GONE);
                address = (AddressBean) bundle.getSerializable("addr");    //选择地址
                showAddress();
                break;
            case 1102://服务时间
                serviceTime = bundle.getString("time");
                setTextSafe(tvStewardTime, serviceTime);
                break;
            case 1103://优惠券
                Coupon coupon = (Coupon) bundle.getSerializable("item");
                // When a rule does not apply, only the label changes to unavailable: couponId and
                // payPrice keep whatever an earlier coupon set.
                switch (coupon.getRule()) {
                    case "manjian":
                        // Example: price 200, rule minimum 150, money 30 gives label "满150减30" and
                        // payPrice 170; with price 100 the coupon is unavailable.
                        if (price >= coupon.getRuleMin()) {
                            couponId = coupon.getId();
                            tvStewardCoupon.setText("满" + coupon.getRuleMin() + "减" + coupon.getMoney());
                            payPrice = price - coupon.getMoney();
                        } else {
                            tvStewardCoupon.setText("不可用");
                        }
                        break;
                    case "timeLength":
                        if (DateUtil.daysBetween(startDateValue, endDate) >= coupon.getMinDay()) {
                            couponId = coupon.getId();
                            tvStewardCoupon.setText("满" + coupon.getMinDay() + "天减" + coupon.getMoney());
                            payPrice = price - coupon.getMoney();
                        } else {
                            tvStewardCoupon.setText("不可用");
                        }
                        break;
                    case "mianfei":
                        // Free coupon: applies with no condition and makes the payable amount 0.
                        couponId = coupon.getId();
                        tvStewardCoupon.setText("(免费体验)");
                        payPrice = 0.0;
                        break;
                    case "wumenkanjian":
                        // Applies when the coupon money does not exceed the price; e.g. price 50,
                        // money 20 gives label "-20元" and payPrice 30.
                        if (price >= coupon.getMoney()) {
                            couponId = coupon.getId();
                            tvStewardCoupon.setText("-" + coupon.getMoney() + "元");
                            payPrice = price - coupon.getMoney();
                        } else {
                            tvStewardCoupon.setText("不可用");
                        }
                        break;
                    case "zhekou":
                        couponId = coupon.getId();
                        // Label truncates subtract times 10 to an int; e.g. subtract 0.8 gives
                        // "8折" and, with price 200, payPrice 160.
                        tvStewardCoupon.setText((int) (coupon.getSubtract() * 10) + "折");
                        payPrice = coupon.getSubtract() * price;
                        break;
                    // Unknown rules leave couponId, payPrice and the coupon label unchanged.
                    default:
                        break;
                }
                // Price label is refreshed from payPrice for every coupon result, including
                // unmatched rules.
                setTextSafe(tvPrice, "￥" + MoneyFormatter.round(2, payPrice));
                break;
            case 1104://特殊需求
                // Free text from the demand screen under "content"; sent as-is in the order call.
                demand = bundle.getString("content");
                setTextSafe(tvStewardDemand, demand);
                break;
            default:
                break;
        }
    }
}
