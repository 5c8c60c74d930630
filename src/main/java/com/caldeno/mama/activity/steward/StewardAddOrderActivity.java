/*
 * Builds and submits an order for a steward service, starting from the service id passed in the
 * launching intent. onCreate fires three independent requests: the default address, the order
 * setup data and the open service area. The setup callback then applies any form or combo
 * selection passed in with the intent. Child screens started for a result fill in the address,
 * service forms or combo, time, coupon and special demand, and each one updates the shared fields.
 * submitOrder sends those fields, then opens either a payment screen or an order detail screen
 * depending on the amount the server returns.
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
import com.caldeno.mama.activity.address.ManageAddressListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.StewardAddOrder;
import com.caldeno.mama.bean.StewardAddOrderFrom;
import com.caldeno.mama.bean.StewardOpenCity;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.DateUtil;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.MoneyFormatter;
import com.caldeno.mama.widget.MyTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardAddOrderActivity extends BaseActivity {
    //管家服务下单
    private Context context;
    /**
     * Read from the intent extra "id", defaulting to 0. It is sent to the setup request and to
     * every child screen, and it is copied into serviceId for the submit request.
     */
    private int id;//服务id
    /**
     * Setup data from the server; it stays null until loadOrderInfo succeeds. refreshOrderView,
     * addSelectedForms, the click handlers and submitOrder all read it.
     */
    private StewardAddOrder bean;
    private AddressBean address;
    /**
     * Set only from the time screen's result and shown as typed; submission is refused while it is
     * empty.
     */
    private String selectTime;//期望时间
    /**
     * Copied from bean. 1 is first-time trial, 2 is deposit and 3 shows the same layout as 1;
     * refreshOrderView switches on it.
     */
    private Integer buyType;//购买方式
    /**
     * The price base for coupon checks. It is the deposit for buy type 2, the combo price, or the
     * sum of form price times count, and it is replaced each time one of those is set.
     */
    private double totalPrice;//服务内容总价格
    /**
     * Null means no coupon is applied. It is set back to null whenever totalPrice is recomputed,
     * so a coupon always matches the current price base.
     */
    private Integer couponId;//优惠券id
    private Integer serviceId;
    /**
     * Used only for the displayed price after a coupon; the submit request does not carry it.
     */
    private double payAmount;//服务内容总价格- 优惠券面额
    /**
     * Parallel to serviceCounts: entry i of each list describes the same form or combo. Both lists
     * are cleared and refilled together.
     */
    private List<Integer> serviceIds;//选择管家服务内容id列表
    private List<Integer> serviceCounts;//选择管家服务内容数量列表

    /**
     * Copied from the chosen address in showAddress and sent separately from fullAddress when
     * submitting.
     */
    private String province, city, area;


    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    //地址选择
    @BindView(R.id.rlNoaddress)
    RelativeLayout rlNoaddress;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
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
    //立即购买 选择服务类型
    @BindView(R.id.ivline1)
    ImageView ivline1;
    @BindView(R.id.tvMoneyDesr)
    TextView tvMoneyDesr;
    @BindView(R.id.rlMoney)
    RelativeLayout rlMoney;
    @BindView(R.id.ivMoney)
    ImageView ivMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvMoneyStatus)
    TextView tvMoneyStatus;
     @BindView(R.id.tvTishi)
    TextView tvTishi;
    @BindView(R.id.ivline6)
    ImageView ivline6;
    @BindView(R.id.tvMiaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tvStewardTishi)
    TextView tvStewardTishi;
    @BindView(R.id.tvStewardReminder)
    TextView tvStewardReminder;
    @BindView(R.id.tvStewardSuperiority)
    TextView tvStewardSuperiority;
    @BindView(R.id.tvStewardSuperiorityDesr)
    TextView tvStewardSuperiorityDesr;
    @BindView(R.id.ivline2)
    ImageView ivline2;
    @BindView(R.id.llStewardForm)
    LinearLayout llStewardForm;
    @BindView(R.id.tvStewardForm)
    TextView tvStewardForm;
    @BindView(R.id.ivline3)
    ImageView ivline3;
    @BindView(R.id.llStewardTime)
    LinearLayout llStewardTime;
    @BindView(R.id.tvStewardTime)
    TextView tvStewardTime;
    @BindView(R.id.ivline4)
    ImageView ivline4;
    @BindView(R.id.llStewardCoupon)
    LinearLayout llStewardCoupon;
    @BindView(R.id.tvStewardCoupon)
    TextView tvStewardCoupon;
    @BindView(R.id.ivline5)
    ImageView ivline5;
    @BindView(R.id.llStewardDemand)
    LinearLayout llStewardDemand;
    @BindView(R.id.tvStewardDemand)
    TextView tvStewardDemand;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * The forms picked on the selection screen. After loadPassedSelections it is never null, and
     * it is passed back to that screen so the current picks show there.
     */
    private List<StewardAddOrderFrom> selectedForms;
    private String contactMobile;//联系电话
    private String contactName;//联系人姓名
    /**
     * Province, city, area and street joined with no separator. The submit button checks this
     * field to decide whether an address has been chosen.
     */
    private String fullAddress;
    private String demand;
    /**
     * After loadPassedSelections this is never null; when nothing was passed in, it holds an empty
     * combo object.
     */
    private StewardAddOrderFrom.ChildrenBeanX.ChildrenBean selectedCombo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the views, and both must happen before
        // initView touches topTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardaddorder);
        ButterKnife.bind(this);


        // The lists are created before any request starts, because the setup callback can call
        // addSelectedForms or addSelectedCombo, which clear and fill them.
        serviceIds = new ArrayList<>();
        serviceCounts = new ArrayList<>();
        context = this;
        id = getIntent().getIntExtra("id", 0);
        serviceId = id;
        // The three requests below run independently, so their callbacks can arrive in any order.
        // Each one only touches its own part of the screen, except the setup callback, which also
        // applies the passed selections.
        initView();
        loadDefaultAddress();
        loadOrderInfo();
        loadServiceArea();
    }

    /**
     * 读取传入的已选服务形式与套餐
     */
    private void loadPassedSelections() {
        // Unchecked cast of the intent extra "froms". A non-empty list is applied at once;
        // otherwise an empty list replaces it so later size checks have something to work on.
        selectedForms = (List<StewardAddOrderFrom>) getIntent().getSerializableExtra("froms");
        if (selectedForms != null && selectedForms.size() > 0) {
            addSelectedForms();
        } else {
            selectedForms = new ArrayList<>();
        }
        // Same pattern for a preselected combo under "selectCombo". A combo is applied after any
        // forms, so when both are passed, the combo's id, name and price are the ones that remain.
        selectedCombo = (StewardAddOrderFrom.ChildrenBeanX.ChildrenBean) getIntent().getSerializableExtra("selectCombo");
        if (selectedCombo != null) {
            addSelectedCombo();
        } else
        {
            selectedCombo = new StewardAddOrderFrom.ChildrenBeanX.ChildrenBean();
        }

    }

    /**
     * 加载服务开放区域并展示覆盖范围
     */

    private void loadServiceArea() {
        // On failure the coverage hint is hidden rather than left with stale text.
        BaseSubscriber<List<StewardOpenCity>> subscriber = new BaseSubscriber<List<StewardOpenCity>>(context) {
            @Override
            public void onNext(List<StewardOpenCity> stewardOpenCityList) {
                showServiceArea(stewardOpenCityList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvTishi.setVisibility(View.GONE);
            }

            // Builds the coverage text by walking city, then area, then street. An area
            // contributes its name followed directly by its streets joined with 、, then a ; at the
            // end. A city with no areas contributes its own name and a ;. For example, city C1
            // with area X and streets a and b, followed by city C2 with no areas, gives
            // "Xa、b;C2;". The last ; is then cut off, leaving "Xa、b;C2". City names are left out
            // when the city has areas.
            public void showServiceArea(List<StewardOpenCity> stewardOpenCityList) {
                super.onNext(stewardOpenCityList);
                String cityName = "";
                if (stewardOpenCityList != null && stewardOpenCityList.size() > 0) {
                    tvTishi.setVisibility(View.VISIBLE);
                    for (int j = 0; j < stewardOpenCityList.size(); j++) {//城市
                        StewardOpenCity stewardOpenCity = stewardOpenCityList.get(j);
                        List<StewardOpenCity.AreasBeanX> areas = stewardOpenCity.getAreas();//城市下的区域地址
                        if (areas != null && areas.size() > 0)
                            for (int k = 0; k < areas.size(); k++) {//区域
                                StewardOpenCity.AreasBeanX areasBeanX = areas.get(k);
                                List<StewardOpenCity.AreasBeanX.AreasBean> areasBeans = areasBeanX.getAreas();//区域对应的街道
                                cityName = cityName + areasBeanX.getName();
                                if (areasBeans != null && areasBeans.size() > 0) {
                                    for (int l = 0; l < areasBeans.size(); l++) {//街道
                                        StewardOpenCity.AreasBeanX.AreasBean areasBean = areasBeans.get(l);
                                        cityName = cityName + areasBean.getName() + "、";
                                    }
                                    // Drops the 、 after the last street. At least one street was
                                    // just appended, so this character is present.
                                    cityName = cityName.substring(0, cityName.lastIndexOf("、"));
                                    cityName = cityName + ";";
                                } else {
                                    cityName = cityName + ";";
                                }
                            }
                        else {
                            cityName = cityName + stewardOpenCity.getName() + ";";
                        }
                    }
                    // Each non-empty city adds at least one ;, so cutting at the last ; removes
                    // only the trailing separator.
                    cityName = cityName.substring(0, cityName.lastIndexOf(";"));
                    setTextSafe(tvTishi, "轻松管家服务覆盖范围：" + cityName + "！" + "其它区域筹备中！");

                } else {
                    tvTishi.setVisibility(View.GONE);
                }
            }
        };
        NetWorks.stewardLoadOpenArea(subscriber);

    }

    //详情与服务形式
    private void loadOrderInfo() {

        // The setup request drives the whole layout; until it returns, bean and buyType are unset
        // and the form rows keep their layout defaults.
        BaseSubscriber<StewardAddOrder> subscriber = new BaseSubscriber<StewardAddOrder>(context) {
            @Override
            public void onNext(StewardAddOrder stewardAddOrder) {
                showOrderInfo(stewardAddOrder);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }

            public void showOrderInfo(StewardAddOrder stewardAddOrder) {
                // Order matters here: bean and buyType must be set before loadPassedSelections,
                // because addSelectedForms reads bean.getBuyType() and buyType. refreshOrderView
                // sets the deposit price first, and a passed-in form or combo then overrides
                // totalPrice and the shown price.
                super.onNext(stewardAddOrder);
                bean = stewardAddOrder;
                topTitle.setTitle(bean.getName());
                buyType = bean.getBuyType();
                refreshOrderView();
                loadPassedSelections();
            }
        };
        NetWorks.stewardOrderInit(id, subscriber);
    }

    private void refreshOrderView() {

        // Buy type 2 hides the service form row and prices the order at the reserve deposit. Types
        // 1 and 3 show the form row and leave the price to the form or combo selection. Any other
        // value skips the switch but still shows the shared rows below.
        switch (buyType) {
            case 1://首次体验
                ivline1.setVisibility(View.GONE);
                rlMoney.setVisibility(View.GONE);
                ivline2.setVisibility(View.VISIBLE);
                llStewardForm.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                tvNext.setText("立即预约");
                break;
            case 2://预约定金
                ivline1.setVisibility(View.VISIBLE);
                rlMoney.setVisibility(View.VISIBLE);
                ivline2.setVisibility(View.GONE);
                llStewardForm.setVisibility(View.GONE);

                setTextSafe(tvMoneyDesr, bean.getReserveWaring());
                setTextSafe(tvMoney, bean.getReservePrice() + bean.getUnit());
                // A deposit order needs no form selection, so the deposit becomes the coupon price
                // base right away.
                totalPrice = bean.getReservePrice();
                setTextSafe (tvPrice, "￥" + MoneyFormatter.formatMoney(2, bean.getReservePrice()));
                couponId = null;
                tvStewardCoupon.setText("");
                llBottom.setVisibility(View.VISIBLE);
                tvNext.setText("立即预约");
                break;
            case 3:
                ivline1.setVisibility(View.GONE);
                rlMoney.setVisibility(View.GONE);
                ivline2.setVisibility(View.VISIBLE);
                llStewardForm.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                tvNext.setText("立即预约");
                break;
        }
        ivline3.setVisibility(View.VISIBLE);
        llStewardTime.setVisibility(View.VISIBLE);
        ivline4.setVisibility(View.VISIBLE);
        llStewardCoupon.setVisibility(View.VISIBLE);
        ivline5.setVisibility(View.VISIBLE);
        llStewardDemand.setVisibility(View.VISIBLE);
        ivline6.setVisibility(View.VISIBLE);
        // For first-time trial the coupon row cannot be tapped and shows why; addSelectedForms
        // applies the same rule again after each selection.
        if (buyType == 1) {
            llStewardCoupon.setClickable(false);
            setTextSafe(tvStewardCoupon, "首次体验不能使用优惠券");
        } else {
            llStewardCoupon.setClickable(true);
        }
        // Each hint block shows only when the server sends text for it; an empty value hides both
        // its title and its body.
        if (StringUtils.isEmpty(bean.getServeWaring())) {
            tvStewardTishi.setVisibility(View.GONE);
            tvStewardReminder.setVisibility(View.GONE);
        } else {
            tvStewardTishi.setVisibility(View.VISIBLE);
            tvStewardReminder.setVisibility(View.VISIBLE);
            setTextSafe(tvStewardReminder, bean.getServeWaring());
        }
        if(StringUtils.isEmpty(bean.getServerSuperiority()))
        {
            tvStewardSuperiority.setVisibility(View.GONE);
            tvStewardSuperiorityDesr.setVisibility(View.GONE);
        }else {
            tvStewardSuperiority.setVisibility(View.VISIBLE);
            tvStewardSuperiorityDesr.setVisibility(View.VISIBLE);
            setTextSafe(tvStewardSuperiorityDesr,bean.getServerSuperiority() );
        }



    }


    //查询常用地址
    private void loadDefaultAddress() {
        // On failure, or before any address exists, the "no address" row shows instead. Both rows
        // open the same address list.
        BaseSubscriber<AddressBean> subscriber = new BaseSubscriber<AddressBean>(context) {
            @Override
            public void onNext(AddressBean addressBean) {
                showDefaultAddress(addressBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rlAddress.setVisibility(View.GONE);
                rlNoaddress.setVisibility(View.VISIBLE);
            }

            public void showDefaultAddress(AddressBean addressBean) {
                super.onNext(addressBean);
                rlAddress.setVisibility(View.VISIBLE);
                rlNoaddress.setVisibility(View.GONE);
                address = addressBean;
                showAddress();
            }
        };
        // The "easySteward" page key is also passed to the address list screen, so both look up
        // addresses in the same context.
        NetWorks.getDefaultAddress("easySteward", subscriber);
    }

    private void showAddress() {
        setTextSafe(tvName, address.getName());
        setTextSafe(tvPhone, address.getMobile());
        province = address.getProvince();
        city = address.getCity();
        area = address.getArea();
        // Any part that is null would be joined as the text "null", which also makes fullAddress
        // count as non-empty.
        fullAddress = address.getProvince() + address.getCity() + address.getArea() + address.getAddress();
        contactName = address.getName();
        contactMobile = address.getMobile();

        setTextSafe(tvAdress, fullAddress);


    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }


    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * A new Intent is created for every tap, but only the branches that start a screen use it.
     * Results come back through onActivityResult under request codes 1100 to 1105.
     */
    @OnClick({R.id.tvNext, R.id.rlAddress, R.id.rlNoaddress, R.id.llStewardForm, R.id.llStewardTime, R.id.llStewardCoupon, R.id.llStewardDemand})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tvNext://下单
                // The checks run in this order: address, then service selection, then time. Only
                // the first missing one is reported, and a toast ends the tap.
                if (StringUtils.isEmpty(fullAddress)) {
                    showToast("请选择服务地址！");
                    break;
                }
                // Deposit orders (buy type 2) have no form row, so they may submit with empty
                // service lists.
                if (bean.getBuyType() != 2 && serviceIds.size() <= 0) {
                    showToast("请选择服务类型！");
                    break;
                }
                if (StringUtils.isEmpty(selectTime)) {
                    showToast("请选择服务时间！");
                    break;
                }
                AnalyticsHelper.sendEventAsync("toStewardAddOrder", "管家服务下单界面点击确认下单");
                // The loading dialog is hidden in both submit callbacks.
                showLoading();
                submitOrder();
                break;
            case R.id.rlAddress://地址选择
            case R.id.rlNoaddress:
                AnalyticsHelper.sendEventAsync("toStewardAddOrderAddress", "管家服务下单界面点击选择地址");
                intent.setClass(context, ManageAddressListActivity.class);
                intent.putExtra("page", "easySteward");
                startActivityForResult(intent, 1100);
                break;
            case R.id.llStewardForm://选择服务形式
                // First-time trial always uses the form screen, even when serveGrad is 3. It sends
                // the grade and choose type so that screen can apply its own rules.
                if (bean.getBuyType() == 1) {
                    AnalyticsHelper.sendEventAsync("toStewardAddOrderForm", "管家服务下单界面点击选择服务类型");
                    intent.setClass(context, StewardAddOrderSelectFormActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("serveGrad", bean.getServeGrad());
                    intent.putExtra("chooseType",bean.getChooseType());
                    if (selectedForms != null && selectedForms.size() > 0) {
                        intent.putExtra("froms", (Serializable) selectedForms);
                    }
                    startActivityForResult(intent, 1101);
                }
                else if(bean.getServeGrad()==3)//日常保洁选择套餐
                {
                    AnalyticsHelper.sendEventAsync("toStewardAddOrderDailyCombo", "管家服务下单界面点击日常保洁选择套餐");
                    // Grade 3 outside trial uses the daily cleaning combo screen, which returns a
                    // single combo under result code 1105 instead of a list of forms.
                    intent.setClass(context, StewardAddOrderDailyCleaningActivity.class);
                    intent.putExtra("id", id);
                    if (selectedCombo != null)
                    {
                        intent.putExtra("froms",selectedCombo);
                    }
                    startActivityForResult(intent, 1105);

                }else {
                    AnalyticsHelper.sendEventAsync("toStewardAddOrderForm", "管家服务下单界面点击选择服务类型");
                    intent.setClass(context, StewardAddOrderSelectFormActivity.class);
                    intent.putExtra("id", id);
                    if (selectedForms != null && selectedForms.size() > 0) {
                        intent.putExtra("froms", (Serializable) selectedForms);
                    }
                    intent.putExtra("serveGrad", bean.getServeGrad());
                    intent.putExtra("chooseType",bean.getChooseType());
                    startActivityForResult(intent, 1101);
                }
                break;
            case R.id.llStewardTime://选择时间

                AnalyticsHelper.sendEventAsync("toStewardAddOrderTime", "管家服务下单界面点击选择时间");
                intent.setClass(context, StewardAddOrderSelectTimeActivity.class);

                intent.putExtra("id", id);
                intent.putExtra("type", "service");

                startActivityForResult(intent, 1102);
                break;
            case R.id.llStewardCoupon://选择优惠券
                // A coupon is only offered once a price base exists. For example, a type 1 or 3
                // order with no forms or combo chosen still has totalPrice 0.
                if (totalPrice <= 0) {
                    showToast("请先选择服务类型！");
                    break;
                }
                AnalyticsHelper.sendEventAsync("toStewardAddOrderCoupon", "管家服务下单界面点击选择优惠券");
                intent.setClass(context, AddOrderSelectCouponActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type", "service");
                startActivityForResult(intent, 1103);
                break;
            case R.id.llStewardDemand://特殊需求
                AnalyticsHelper.sendEventAsync("toStewardAddOrderDemand", "管家服务下单界面点击填写特殊需求");
                intent.setClass(context, StewardAddOrderSelectDemandActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "service");
                startActivityForResult(intent, 1104);
                break;

        }

    }


    //下单
    private void submitOrder() {
        // On failure the loading dialog is hidden and the button is made clickable again, so the
        // user can retry with the same fields.
        BaseSubscriber<OrderBean> subscriberSubmit = new BaseSubscriber<OrderBean>(context) {
            @Override
            public void onNext(OrderBean orderBean) {
                handleOrderSuccess(orderBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
                hideLoading();
                tvNext.setClickable(true);

            }

            public void handleOrderSuccess(OrderBean orderBean) {
                super.onNext(orderBean);
                hideLoading();
                showToast("恭喜您下单成功！");
                // Posts a new UserInfos on the default EventBus so that registered subscribers can
                // react to the new order.
                EventBus.getDefault().post(new UserInfos());
                tvNext.setClickable(true);
                // A positive alipay price goes to the payment screen with the whole order. A zero
                // price means nothing is due, so the order detail opens directly; service type 1
                // uses the single detail screen and any other type uses the monthly one.
                if (orderBean.getAlipay().getPrice() > 0) {
                    Intent intent = new Intent(StewardAddOrderActivity.this.context, StewardOrderPayActivity.class);
                    intent.putExtra("type", "stewardAddOrder");
                    intent.putExtra("orderBean", orderBean);

                    intent.putExtra("serviceType", bean.getServiceType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    if (bean.getServiceType() == 1) {
                        intent.setClass(StewardAddOrderActivity.this.context, StewardOrderDetailActivity.class);
                        intent.putExtra("orderId", orderBean.getOrderId());
                        startActivity(intent);
                    } else {
                        intent.setClass(StewardAddOrderActivity.this.context, StewardOrderDetailMonthlyActivity.class);
                        intent.putExtra("orderId", orderBean.getOrderId());
                        startActivity(intent);
                    }
                }

            }
        };
        // The request carries the service id lists, the buy type, the coupon id (null when none)
        // and the literal pay channel "alipay". It does not send payAmount, so any discount comes
        // from couponId.
        NetWorks.stewardOrderAddOrder(serviceIds, serviceCounts, serviceId, couponId, buyType, "alipay", selectTime, contactName, contactMobile, province, city, area, fullAddress, demand, subscriberSubmit);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without result data is ignored. Otherwise the switch is on the result
        // code the child set, not on the request code.
        if (data != null) {
            Bundle bundle = data.getExtras();
            Coupon coupon;
            // Address results arrive under code 11, while every other result code matches its
            // request code.
            switch (resultCode) {
                case 11://地址选择
                    rlAddress.setVisibility(View.VISIBLE);
                    rlNoaddress.setVisibility(View.GONE);
                    address = (AddressBean) bundle.getSerializable("addr");
                    showAddress();
                    break;
                case 1101://选择服务类型
                    selectedForms = (List<StewardAddOrderFrom>) bundle.getSerializable("froms");
                    addSelectedForms();

                    break;
                case 1102://选择时间
                    selectTime = bundle.getString("time");
                    setTextSafe(tvStewardTime, selectTime);
                    break;
                case 1103://选择优惠券
                    coupon = (Coupon) bundle.getSerializable("item");
                    //不可用的优惠券不保留之前的优惠
                    couponId = null;
                    // Starts from the full price, so a coupon that fails its rule leaves the shown
                    // price equal to totalPrice.
                    payAmount = totalPrice;
                    //按优惠券规则计算实付金额
                    switch (coupon.getRule()) {
                        case "zhekou"://优惠券折扣类型
                            couponId = coupon.getId();
                            // The factor times 10 is truncated for the label. For example, 0.85
                            // shows as 8折, while the price uses the exact factor: 200 becomes 170.
                            tvStewardCoupon.setText((int) (coupon.getSubtract() * 10) + "折");
                            payAmount = totalPrice * coupon.getSubtract();
                            break;
                        case "manjian"://满减
                            // Full-reduction coupon. With total 200, minimum 150 and money 30, the
                            // price is 170. With total 100 the coupon is marked unusable and
                            // couponId stays null.
                            if (totalPrice >= coupon.getRuleMin()) {
                                couponId = coupon.getId();
                                tvStewardCoupon.setText("满" + coupon.getRuleMin() + "减" + coupon.getMoney());
                                payAmount = totalPrice - coupon.getMoney();
                            } else {
                                tvStewardCoupon.setText("不可用");
                            }
                            break;
                        case "mianfei"://免费体验
                            couponId = coupon.getId();
                            tvStewardCoupon.setText("(免费体验)");
                            // A free-trial coupon zeroes the shown price whatever the total is.
                            payAmount = 0;

                            break;
                        case "wumenkanjian"://面额抵消
                            // Flat deduction, applied only when the total covers the face value.
                            // For example, 200 minus 50 gives 150.
                            if (totalPrice >= coupon.getMoney()) {
                                couponId = coupon.getId();
                                tvStewardCoupon.setText("-" + coupon.getMoney() + "元");
                                payAmount = totalPrice - coupon.getMoney();
                            } else {
                                tvStewardCoupon.setText("不可用");
                            }
                            break;
                        case "timeLength"://满天数减
                            if (DateUtil.daysBetween(startDateValue, endDate) >= coupon.getMinDay()) {
                                couponId = coupon.getId();
                                tvStewardCoupon.setText("满" + coupon.getMinDay() + "天减" + coupon.getMoney());
                                payAmount = totalPrice - coupon.getMoney();
                            } else {
                                tvStewardCoupon.setText("不可用");
                            }
                            break;


                    }
                    // Shows the result with two decimals, whether or not the coupon applied.
                    setTextSafe(tvPrice, "￥" + MoneyFormatter.formatMoney(2, payAmount));

                    break;

                case 1104:
                    demand = bundle.getString("content");
                    setTextSafe(tvStewardDemand, demand);


                    break;
                case 1105://日常保洁选择套餐
                    // The combo screen returns its pick under the key "item", while its request
                    // sent the current combo under "froms".
                    selectedCombo = (StewardAddOrderFrom.ChildrenBeanX.ChildrenBean) bundle.getSerializable("item");
                    addSelectedCombo();
                    break;

            }


        }
    }

    /**
     * A combo is one service line with count 1, so both lists are reset to a single entry. The
     * combo price becomes the new base, and any chosen coupon is dropped.
     */
    private void addSelectedCombo() {
        serviceIds.clear();
        serviceCounts.clear();
        serviceIds.add(selectedCombo.getId());
        serviceCounts.add(1);
        setTextSafe(tvStewardForm, selectedCombo.getName());
        totalPrice = selectedCombo.getPrice();
        setTextSafe (tvPrice, "￥" + MoneyFormatter.formatMoney(2,  selectedCombo.getPrice()));
        couponId = null;
        // For trial orders the coupon label keeps its "cannot use coupons" text; for other types
        // it is blanked to match the cleared couponId.
        if (buyType != 1)
            tvStewardCoupon.setText("");
    }

    /**
     * Rebuilds the id and count lists, the summary text and the price base from selectedForms. For
     * example, forms priced 60 x2 and 40 x1 sum to 160.
     */
    private void addSelectedForms() {
        serviceIds.clear();
        serviceCounts.clear();
        String str = "";
        double foldsunitpricesum = 0;
        for (int i = 0; i < selectedForms.size(); i++) {
            StewardAddOrderFrom from = selectedForms.get(i);
            serviceIds.add(from.getId());
            serviceCounts.add(from.getNumber());
            // Each form is written as name/unit X count, followed by a space.
            str = str + from.getName() + "/" + from.getUnit() + "X" + from.getNumber() + " ";
            // Trial orders price each form with its first-time price; other buy types use the
            // normal price.
            if (bean.getBuyType() == 1) {
                double unitPrice = from.getFirstPrice();
                foldsunitpricesum = foldsunitpricesum + unitPrice * from.getNumber();
            } else {
                double unitPrice = from.getPrice();
                foldsunitpricesum = foldsunitpricesum + unitPrice * from.getNumber();

            }
        }
        setTextSafe(tvStewardForm, str);
        totalPrice = foldsunitpricesum;
        setTextSafe (tvPrice, "￥" + MoneyFormatter.formatMoney(2, foldsunitpricesum));
        // The price base changed, so any previously applied coupon no longer matches and is
        // dropped.
        couponId = null;
        if (buyType == 1) {
            llStewardCoupon.setClickable(false);
            setTextSafe(tvStewardCoupon, "首次体验不能使用优惠券");
        } else{
            llStewardCoupon.setClickable(true);
            setTextSafe(tvStewardCoupon, "");
        }

    }

}
