/*
 * Collects the details for booking a companion nurse at a store and submits the order. On creation
 * it reads the store passed in the intent and fills the form from saved preferences and the base
 * class's date range. It then loads the city's service prices, which set the default price and
 * project. Messages on the shared handler update the chosen price, refresh the dates or submit the
 * order. The confirm button validates the form, asks for confirmation in a dialog, and only then
 * sends the order; a successful submit opens the payment screen.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseAccompanyOrder;
import com.caldeno.mama.bean.PojectPrice;
import com.caldeno.mama.bean.ShopStoreBase;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DateUtil;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.ProjectPricePopup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 门店预约陪护下单
 */
public class StoreOrderAssistantAcitvity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.total)
    TextView totalday;
    @BindView(R.id.hospital_address)
    EditText hospitaladdress;
    @BindView(R.id.ll_time)
    LinearLayout time;
    @BindView(R.id.servicetype)
    TextView servicetype;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.begin_time)
    TextView beginTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.home_address)
    EditText home_address;

    private Context context;
    private Intent intent;
    /**
     * Store passed by the caller under the "store" extra; may be null, in which case the hospital
     * address stays editable.
     */
    private ShopStoreBase store;
    /**
     * Price list from loadProjectPrices; null until that request succeeds, and shown as-is in the
     * service type popup.
     */
    private List<PojectPrice> prices;
    /**
     * Whole days between the chosen start and end dates, used to multiply the daily price into the
     * total.
     */
    private int days;
    /**
     * Daily price of the selected project; null until a price is loaded or picked, which keeps
     * message 10013 from writing a total.
     */
    private Float price;
    private Integer projectId;
    private String careType;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order_assistant);
        ButterKnife.bind(this);
        intent = getIntent();
        store = (ShopStoreBase) intent.getSerializableExtra("store");
        // Must run before initView, which reads the start and end date fields this sets up.
        initDates();
        // Set before initView and loadProjectPrices because their dialogs, popups and subscribers
        // use it.
        context = this;

        initView();

        loadProjectPrices();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        myTitleView.setVisibility(View.VISIBLE);
        myTitleView.setLeftBtnListener(this);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.VISIBLE);
        myTitleView.setRightText("服务详情");
        myTitleView.setRightBtnListener(this);
        myTitleView.setTitle("    预约陪护");
        // A store address is shown read-only: clearing focus and the key listener stops the user
        // editing it.
        if (store != null && store.getAddressStr() != null) {
            setTextSafe(hospitaladdress, store.getAddressStr());
            hospitaladdress.setFocusable(false);
            hospitaladdress.setKeyListener(null);
        }
        // Home address, name and phone are prefilled from saved preferences and fall back to empty
        // text.
        setTextSafe(home_address, MyApplication.prefs.getString("address", ""));

        setTextSafe(name, MyApplication.prefs.getString("nickname", ""));
        setTextSafe(phone, MyApplication.prefs.getString("mobile",""));

        setTextSafe(beginTime, startDateText);
        setTextSafe(endTime, endDateText);
        // Day count is computed here so the first total in loadProjectPrices has a value to
        // multiply.
        days = DateUtil.daysBetween(startDateValue, endDate);
        setTextSafe(totalday, "共计: " + days + "天");
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Message codes are shared with other components through the base class handler.
        switch (msg.what) {
            case 10004:
                // msg.obj must be an Integer index into prices; an index outside the list throws.
                int index = (int) msg.obj;
                projectId = prices.get(index).getId();
                price = prices.get(index).getPrice();
                // Total is the daily price times days, e.g. 150.0 per day over 3 days shows
                // "￥450.0".
                setTextSafe(sum, "￥" + prices.get(index).getPrice() * days);
                setTextSafe(servicetype, prices.get(index).getName());
                break;
            case 10013:
                // Refreshes the labels and day count from the base class date fields and
                // recomputes the total only if a price is set.
                setTextSafe(beginTime, startDateText);
                setTextSafe(endTime, endDateText);
                days = DateUtil.daysBetween(startDateValue, endDate);
                setTextSafe(totalday, "共计: " + days + "天");
                if (price != null) {
                    setTextSafe(sum, "￥" + days * price);
                }
                break;
            case 10021:
                submitOrder();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_time, R.id.confirm, R.id.servicetype})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.servicetype:
                // The popup gets the shared handler so it can report the picked price back through
                // onHandleMessage.
                ProjectPricePopup popup = new ProjectPricePopup(handler, context, prices);
                // When the popup is a PopupWindow, it is shown through VdsAgent so the analytics
                // SDK tracks it.
                if (!(popup instanceof PopupWindow)) {
                    popup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) popup, rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.ll_time:
                showDateRangePicker("");
                break;
            case R.id.confirm:
                AnalyticsHelper.sendEventAsync("yyphVC_Qryy_payVC", "预约陪护页面点击“确认预约”事件");
                confirmOrder();
                break;
        }
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {
        this.finish();
    }

    //提交订单
    private void submitOrder() {
        // Sends the form values, the dates, the project id as text, "android" as the source and
        // the saved city with a default; projectId becomes the text "null" if no price was loaded.
        NetWorks.getAssistantOrder(home_address.getText().toString(), endDateText, hospitaladdress.getText().toString(),
                projectId + "", phone.getText().toString(), careType, name.getText().toString(), startDateText, "android", MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber<NurseAccompanyOrder>(context) {
                    @Override
                    public void onNext(NurseAccompanyOrder retObject) {
                        // On success it posts a UserInfos event on EventBus and opens
                        // NurseOrderPay, passing the returned order as "subscribe" with type
                        // "subscribe".
                        super.onNext(retObject);
                        EventBus.getDefault().post(new UserInfos());
                        Intent intent = new Intent(context, NurseOrderPay.class);
                        intent.putExtra("type", "subscribe");
                        intent.putExtra("subscribe", retObject);
                        startActivity(intent);
                    }
                });
    }

    //确认订单
    public void confirmOrder() {
        // Checks run in a fixed order, and only the first failing field raises a toast, so the
        // user fixes one field at a time.
        if (!StringUtils.isMobile(phone.getText().toString())) {
            showToast("请填写正确的手机号~~");
        } else if (StringUtils.isEmpty(home_address.getText().toString())) {
            showToast("请填写家庭地址~~");
        } else if (StringUtils.isEmpty(name.getText().toString())) {
            showToast("请填写真实姓名~~");
        } else if (StringUtils.isEmpty(hospitaladdress.getText().toString())) {
            showToast("请填写医院地址~~");
        } else if (StringUtils.isEmpty(startDateText)) {
            showToast("请选择开始时间~~");
        } else if (StringUtils.isEmpty(endDateText)) {
            showToast("请选择结束时间~~");
        } else {
            // The dialog is kept in a field so both button listeners can dismiss it; only the
            // confirm button goes on to submitOrder.
            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "该订单支付成功后若要取消会扣除您10%的费用哦!", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                            submitOrder();
                        }
                    });
        }
    }

    //加载项目价格
    private void loadProjectPrices() {
        // Requests prices for the saved city and falls back to a default city name when none is
        // stored.
        NetWorks.hospitalPricePoject(MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber<List<PojectPrice>>(context) {
            @Override
            public void onNext(List<PojectPrice> retObject) {
                super.onNext(retObject);
                prices = retObject;
                // An empty list leaves price and projectId unset, so no total is shown until a
                // type is picked.
                if (!prices.isEmpty()) {
                    price = prices.get(0).getPrice();
                    projectId = prices.get(0).getId();
                    setTextSafe(sum, "￥" + prices.get(0).getPrice() * days);
                }
            }
        });
    }
}
