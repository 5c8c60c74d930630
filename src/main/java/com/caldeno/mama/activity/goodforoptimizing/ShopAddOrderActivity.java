/*
 * Runs an order-confirmation screen for a list of shopping carts grouped by store: it shows the
 * goods, a receiver address and a notice bar, applies a coupon to one store, totals the price and
 * submits the order. onCreate reads the carts, coupon and order type from the launching intent,
 * applies the coupon, and starts two network loads, one for the default address and one for the
 * notice. Address and coupon choices come back through onActivityResult, and per-store coupon taps
 * and remarks come from the adapter through onHandleMessage. These steps share storeId,
 * storeCouponMap, remarksJson and goodsCartIds, which submitOrder sends together with the address
 * fields set by showAddress.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.MyOrderActivity;
import com.caldeno.mama.activity.address.ManageAddressListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.adapter.ShopAddOrderAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 确认订单
 */
public class ShopAddOrderActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    /**
     * The launching intent; the submit error path reuses this same object to open MyOrderActivity,
     * so the original extras travel along with pageNo.
     */
    private Intent intent;
    @BindView(R.id.mimage1)
    ImageView mimage1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.rcvList)
    MyListview rcvList;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llGonggao)
    LinearLayout llGonggao;
    @BindView(R.id.tvGonggao)
    TextView tvGonggao;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.rlNoaddress)
    RelativeLayout rlNoaddress;
    @BindView(R.id.svAll)
    ScrollView svAll;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    private Context context;
    private List<ShoppingCart> cartList;

    /**
     * Set only when the adapter asks for a coupon (message 10004). applyCoupon changes only the
     * carts whose store id matches it, and it stays null until that first request.
     */
    private Integer storeId;
    /**
     * Filled only by showAddress; until an address is shown, the submit button stops at the
     * empty-name check.
     */
    private String receiverName, phone;
    private AddressBean address;
    ShopAddOrderAdapter cartAdapter;
    /**
     * Cleared and refilled on every calculateTotal, so it always lists the goods of every cart at
     * the last recalculation.
     */
    private List<Integer> goodsCartIds; //购物车单品列表ID
    private String orderType, orderNotice;
    private Coupon coupon;  //优惠券
    /**
     * Store id to coupon id; applyCoupon adds and removes entries, and submitOrder sends the map
     * as JSON.
     */
    private Map<Integer, Integer> storeCouponMap; //商家优惠券Map
    /**
     * remarksJson stays empty until the first remark message arrives.
     */
    private String addressText = "", remarksJson = "";
    private Double totalPrice = 0.0;

    /**
     * Keyed by msg.arg1 of a remark message. A new remark for the same key replaces the old one,
     * and the whole map is re-serialized each time.
     */
    HashMap<Integer, String> remarks;

    /**
     * Can be called from outside an activity because it uses the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is set. The list must really be Serializable (an ArrayList, for
     * example), or the cast fails here.
     */
    public static void start(List<ShoppingCart> cartList, Coupon coupon, String orderType) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, ShopAddOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goods", (Serializable) cartList);
        intent.putExtra("coupon", coupon);
        intent.putExtra("type", orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopaddorder);
        this.context = this;
        ButterKnife.bind(this);
        intent = getIntent();
        storeCouponMap = new HashMap<Integer, Integer>();
        remarks = new HashMap<Integer, String>();
        goodsCartIds = new ArrayList<Integer>();

        // These extra keys must match the ones written by start.
        cartList = (List<ShoppingCart>) intent.getSerializableExtra("goods");
        orderType = intent.getStringExtra("type");
        coupon = (Coupon) intent.getSerializableExtra("coupon");
        // The adapter gets the handler so it can post coupon (10004) and remark (10005) messages
        // back to onHandleMessage.
        cartAdapter = new ShopAddOrderAdapter(handler, context);
        rcvList.setAdapter(cartAdapter);

        cartAdapter.setCarts(cartList);
        cartAdapter.notifyDataSetChanged();
        initView();
        // Runs after the adapter has the carts, because it ends by recalculating goodsCartIds and
        // the price and refreshing the list.
        applyCoupon();

        // Virtual orders hide only the address icon and the address line; name and phone are still
        // shown and are still required on submit.
        if ("virtual".equals(orderType)) {
            mimage1.setVisibility(View.GONE);
            tvAdress.setVisibility(View.GONE);
        }
        loadDefaultAddress();
        loadOrderHint();
    }

    private void loadOrderHint() {
        NetWorks.shoppingloadOrderHint(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The overridden onNext does not call super, so showOrderHint calls super.onNext
                // itself to keep the base subscriber's handling.
                showOrderHint((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                llGonggao.setVisibility(View.GONE);
            }

            public void showOrderHint(String t) {
                super.onNext(t);
                orderNotice = t;
                // A null or empty notice hides the whole notice bar, just as a failed load does.
                if (!StringUtils.isEmpty(orderNotice)) {
                    llGonggao.setVisibility(View.VISIBLE);
                    setTextSafe(tvGonggao, orderNotice);
                } else {
                    llGonggao.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(this);
        // 0 is View.VISIBLE, so the back button is shown.
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setTitle("确认订单");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10004://弹出优惠卷
                // msg.obj is the cart whose coupon row was tapped. Its store id is recorded now
                // because the coupon picker's result carries only the coupon, and applyCoupon
                // needs this id to know which store to apply it to.
                ShoppingCart cart = (ShoppingCart) msg.obj;
                storeId = cart.getStoreId();
                Intent i = new Intent(context, AddOrderSelectCouponActivity.class);
                i.putExtra("id", cart.getStoreId());
                i.putExtra("type", "shoppingOrder");
                i.putExtra("page", "order");
                startActivityForResult(i, 1001);
                break;
            case 10005://备注
                // msg.arg1 says which entry the remark belongs to and msg.obj holds its text.
                String remark = msg.obj.toString();
                Integer key = msg.arg1;
                remarks.put(key, remark);
                remarksJson = JsonUtils.toJson(remarks);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rlAddress, R.id.rlNoaddress, R.id.tvNext})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tvNext://下单
                AnalyticsHelper.sendEventAsync("confirmOrderVC_Order_payVC", "确认订单页面点击“立即下单”事件");
                // Checks run in order: name, empty phone, then phone format. Only when all pass is
                // the button disabled, so a second tap cannot submit again while the request is
                // running; both outcomes of submitOrder enable it again.
                if (StringUtils.isEmpty(receiverName)) {
                    showToast("姓名不能为空");
                    return;
                }

                if (StringUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                } else if (!StringUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                } else {
                    showLoadingDialogWithOptions(true, "提交中，请稍后....");
                    tvNext.setClickable(false);
                    submitOrder();
                }
                break;
            case R.id.rlAddress:
            // Both address rows open the same picker. Its answer is recognized in onActivityResult
            // by result code 11, and the request code 12 is not checked there.
            case R.id.rlNoaddress:
                Intent addressIntent = new Intent();
                addressIntent.setClass(context, ManageAddressListActivity.class);
                bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putBoolean("isBack", true);
                addressIntent.putExtras(bundle);
                startActivityForResult(addressIntent, 12);
                break;
        }
    }

    private double roundPrice(Double totalPrice) {
        // The rounded double loses trailing zeros when turned into text, so a total of 10 shows as
        // "￥10.0" and 19.9 shows as "￥19.9".
        return new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void submitOrder() {
        LogUtil.log("map", JsonUtils.toJson(storeCouponMap));
        // goodsCartIds and storeCouponMap are sent as they stood after the last
        // applyCoupon/calculateTotal run.
        NetWorks.cartGoodsChoose2Pay(addressText, JsonUtils.toJson(goodsCartIds), remarksJson, phone,
                receiverName, "android", JsonUtils.toJson(storeCouponMap), new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleOrderSuccess((List<OrderServerListBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                        tvNext.setClickable(true);
                        String error = e.getMessage();
                        showToast(error);
                        // If the server's error message contains this marker text, the user is
                        // taken to MyOrderActivity with pageNo 2 and this screen closes.
                        if (error != null && error.contains("重复下单")) {
                            intent.setClass(context, MyOrderActivity.class);
                            intent.putExtra("pageNo", 2);
                            startActivity(intent);
                            finish();
                        }
                    }

                    public void handleOrderSuccess(List<OrderServerListBean> list) {
                        // Called here because the overridden onNext does not call super.
                        super.onNext(list);
                        dismissLoadingDialog();
                        // Posts a new UserInfos on the default EventBus so other subscribers can
                        // react. This screen stays open under the payment screen.
                        EventBus.getDefault().post(new UserInfos());
                        tvNext.setClickable(true);
                        Intent intent = new Intent(context, NurseOrderPay.class);
                        intent.putExtra("type", "goodsOrder");
                        intent.putExtra("goodsOrder", (Serializable) list);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private void loadDefaultAddress() {
        // A null first argument here returns the default address; a null result or an error both
        // show the no-address row.
        NetWorks.getDefaultAddress(null, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleDefaultAddress((AddressBean) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rlAddress.setVisibility(View.GONE);
                rlNoaddress.setVisibility(View.VISIBLE);
            }

            public void handleDefaultAddress(AddressBean result) {
                super.onNext(result);
                address = result;
                if (address != null) {
                    rlAddress.setVisibility(View.VISIBLE);
                    rlNoaddress.setVisibility(View.GONE);
                    showAddress();
                } else {
                    rlAddress.setVisibility(View.GONE);
                    rlNoaddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode, not requestCode: 11 comes from the address picker
        // and 1103 from the coupon picker, and any other code is ignored. Both handled codes must
        // carry a data intent with extras.
        switch (resultCode) {
            case 11://收货地址
                Bundle b = data.getExtras();
                address = (AddressBean) b.getSerializable("addr");
                showAddress();
                break;
            case 1103://优惠券
                Bundle b1 = data.getExtras();
                coupon = (Coupon) b1.getSerializable("item");
                applyCoupon();
                break;
        }
    }

    /**
     * Only carts whose store id equals storeId are changed. Rule "wumenkanjian" needs the store
     * total to reach coupon.getMoney(), rule "manjian" needs it to reach getRuleMin(), and any
     * other rule applies without a check. For example, a "manjian" coupon with ruleMin 100 on a
     * store total of 80 is removed from the cart and the map, and a toast is shown.
     */
    private void applyCoupon() {
        for (int i = 0; i < cartList.size(); i++) {
            ShoppingCart cart = cartList.get(i);
            if (cart.getStoreId() == storeId) {
                if ("wumenkanjian".equals(coupon.getRule())) {
                    if (cart.getStoreTotalPrice() >= coupon.getMoney()) {
                        cart.setCoupon(coupon);
                        storeCouponMap.put(storeId, coupon.getId());
                        cartList.set(i, cart);
                    } else {
                        cart.setCoupon(null);
                        if (storeCouponMap.containsKey(storeId)) {
                            storeCouponMap.remove(storeId);
                        }
                        cartList.set(i, cart);
                        showToast("优惠券不可用");
                    }
                } else if ("manjian".equals(coupon.getRule())) {
                    if (cart.getStoreTotalPrice() >= coupon.getRuleMin()) {
                        cart.setCoupon(coupon);
                        storeCouponMap.put(storeId, coupon.getId());
                        cartList.set(i, cart);
                    } else {
                        cart.setCoupon(null);
                        if (storeCouponMap.containsKey(storeId)) {
                            storeCouponMap.remove(storeId);
                        }
                        cartList.set(i, cart);
                        showToast("优惠券不可用");
                    }
                } else {
                    cart.setCoupon(coupon);
                    storeCouponMap.put(storeId, coupon.getId());
                    cartList.set(i, cart);
                }
            }
        }
        // The total and list refresh run even when no cart matched, so the price label is always
        // filled after onCreate.
        LogUtil.log("map", storeCouponMap.toString());
        calculateTotal();
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds goodsCartIds from every cart and adds up each store's goods-plus-shipping total
     * after its coupon. A negative store amount adds nothing: with "wumenkanjian", a total of 50
     * and money 60 gives -10, so that store adds 0. A coupon whose rule matches none of the three
     * cases also adds nothing for that store.
     */
    private void calculateTotal() {
        totalPrice = 0.00;
        goodsCartIds.clear();
        for (int i = 0; i < cartList.size(); i++) {
            ShoppingCart cart = cartList.get(i);
            List<ShoppingCartGoods> goods = cartList.get(i).getCartGoods();
            for (int j = 0; j < goods.size(); j++) {
                ShoppingCartGoods goodItem = goods.get(j);
                goodsCartIds.add(goodItem.getGoodsCartId());
            }
            if (cart.getCoupon() != null) {
                Coupon coupon = cart.getCoupon();
                switch (coupon.getRule()) {
                    case "wumenkanjian":
                        double price = cartList.get(i).getStoreTotalPriceAndShipPrice() - coupon.getMoney();
                        LogUtil.log("price", price + "");
                        if (price >= 0)
                            totalPrice = totalPrice + price;
                        LogUtil.log("allPrice", totalPrice + "");
                        break;
                    case "manjian":
                        // At least ruleMin here. Below it, the store's full
                        // total plus shipping is added.
                        if (cartList.get(i).getStoreTotalPrice() >= coupon.getRuleMin()) {
                            double price1 = cartList.get(i).getStoreTotalPriceAndShipPrice() - coupon.getMoney();
                            LogUtil.log("price1", price1 + "");
                            if (price1 >= 0)
                                totalPrice = totalPrice + price1;
                        } else {
                            double price2 = cartList.get(i).getStoreTotalPriceAndShipPrice();
                            if (price2 >= 0)
                                totalPrice = totalPrice + price2;

                        }
                        LogUtil.log("allPrice", totalPrice + "");
                        break;
                    case "zhekou":
                        double price3 = cartList.get(i).getStoreTotalPriceAndShipPrice();
                        // getSubtract is used as a multiplier: 100 with 0.8 gives 80.
                        price3 = price3 * coupon.getSubtract();
                        if (price3 >= 0)
                            totalPrice = totalPrice + price3;
                        LogUtil.log("allPrice", totalPrice + "");
                        break;
                }
            } else {
                LogUtil.log("allPrice", totalPrice + "");
                double price4 = cartList.get(i).getStoreTotalPriceAndShipPrice();
                LogUtil.log("price2", price4 + "");
                if (price4 >= 0)
                    totalPrice = totalPrice + price4;
                LogUtil.log("allPrice", totalPrice + "");
            }
        }
        LogUtil.log("allPrice", totalPrice + "");
        // The sum is rounded to two decimals only for display; totalPrice itself stays unrounded.
        setTextSafe(tvPrice, "￥" + roundPrice(totalPrice));
    }

    private void showAddress() {
        // receiverName and phone, which the submit checks test, are filled only here. addressText
        // joins province, city, area and address with no separator.
        setTextSafe(tvName, "收货人:" + address.getName());
        setTextSafe(tvPhone, address.getMobile());
        setTextSafe(tvAdress, address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
        phone = address.getMobile();
        receiverName = address.getName();
        addressText = address.getProvince() + address.getCity() + address.getArea() + address.getAddress();
        // Scrolls back to the top so the newly shown address is in view.
        svAll.smoothScrollTo(0, 0);
        svAll.requestLayout();
    }
}
