/*
 * Shows an order's nurse, start time, duration, total and location, works out the amount due, and
 * then either saves a new order before opening payment or opens payment for an existing order.
 * onCreate binds the views, fills the fields from the intent extras, wires the listeners, computes
 * the payment text and requests the data for the two lists. The "type" extra decides whether the
 * fields come from nurse and order info objects or from an order list entry. The fields job,
 * orderId, toPayMoney and payTip are shared state, and later steps read what earlier ones set. The
 * payment screen reports back through onActivityResult under request code 11.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.account.MyOrderActivity;
import com.caldeno.mama.adapter.PiccListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderInfo;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.Picc;
import com.caldeno.mama.event.EmptyEvent;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.ApiException;
import retrofit2.converter.gson.BaseSubscriber;

/**
 * One screen serves both new and existing orders, because the values it needs are copied into
 * plain fields whichever source they came from.
 */
public class PerfectOrderAndPayActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.fl_duration)
    FrameLayout mFlDuration;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.fl_contract)
    FrameLayout mFlContract;
    @BindView(R.id.fl_beidiao)
    FrameLayout mFlBeidiao;
    @BindView(R.id.iv_beidiao)
    ImageView mIvBeidiao;
    @BindView(R.id.tv_pay_num)
    TextView mTvPayNum;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieYi;
    @BindView(R.id.ll_baoxian)
    MyListview ll_baoxian;
    @BindView(R.id.ll_baozhang)
    MyListview ll_baozhang;
    /**
     * piccInsuranceAdapter fills ll_baoxian from the picc3 list, and piccCompensationAdapter fills
     * ll_baozhang from the picc4 list with payTip inserted first.
     */
    private PiccListAdapter piccInsuranceAdapter;
    private PiccListAdapter piccCompensationAdapter;

    private NurseDetails nurseDetails;
    private OrderInfo orderInfo;

    /**
     * Holds "add", "orderlist" or "orderlistShow" from the "type" extra, and steers how the fields
     * are filled, whether the amount is computed here and what the submit button does.
     */
    private String activityType;
    private OrderListsBean orderListBean;

    private String orderId;
    private String totalPrice;
    private String toPayMoney;
    /**
     * Becomes the first row of ll_baozhang; it is set in fillFromIntent for non-CRS order list
     * entries, and by calcPayDescription for new YS and YYS orders.
     */
    private String payTip;
    private String userPhone;
    private String userName;
    private String userAddress;
    private String userIdCard;
    private String nurseName;
    private String nurseHometown;
    private String nurseIdCard;
    private String nurseId;
    /**
     * Toggled by tapping mFlBeidiao; while it is true calcPayDescription adds 50 to the amount,
     * and submitOrder sends it as isAuthentication 1 instead of 0.
     */
    private boolean zhimaChecked = false;
    private String nurseJobId;
    /**
     * orderTypeId (null) and discountId ("-1") are never reassigned here and go to saveOrder as
     * they are.
     */
    private Integer orderTypeId = null;
    private String discountId = "-1";
    private String orderIdCard;
    private String job;
    private String startTime;
    private String endTime;
    /**
     * Stays 0 when the order's duration text is not a whole number, and a YS order with 0 days
     * takes the full-payment branch because 0 is below 7.
     */
    private int durationDays;
    /**
     * The amount due on a new order, as computed by calcPayDescription; toPayMoney holds the same
     * number as text.
     */
    private int payAmount;

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message message) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_order_and_pay);
        ButterKnife.bind(this);

        // The adapters must exist before loadPicc's callback fills them.
        setupViews();//初始化view样式
        // Must run before calcPayDescription, which reads job, totalPrice and durationDays set
        // here.
        fillFromIntent();//根据上级页面传来的数据填充样式
        initData();
        calcPayDescription();//计算定金
        // Runs after calcPayDescription so that payTip is already set for new orders when the
        // response adds it to the list.
        loadPicc();//请求picc接口

    }
    
    /**
     * The two adapters are built with opposite boolean flags and share the activity's handler.
     */
    private void setupViews() {
        mMyTitleView.setTitle("订单详情页");
        piccInsuranceAdapter = new PiccListAdapter(this,true,true,handler);
        ll_baoxian.setAdapter(piccInsuranceAdapter);
        piccCompensationAdapter = new PiccListAdapter(this,false,false,handler);
        ll_baozhang.setAdapter(piccCompensationAdapter);
    }
    /*
     *根据上级页面传来的数据填充样式
     */
    private void fillFromIntent() {
        Intent intent = getIntent();//获取上级界面的intent
        // With no intent nothing is filled and job stays null.
        if (intent != null) {
            activityType = intent.getStringExtra("type");//获取标记
            if ("add".equals(activityType)) {//点击添加操作跳转过来的,直接填充
                nurseDetails = (NurseDetails)intent.getSerializableExtra("nurseinfo");
                orderInfo = (OrderInfo)intent.getSerializableExtra("orderinfo");
                // The nurse fields and header views are filled only when the nursebase part is
                // present.
                if (nurseDetails != null && nurseDetails.getNursebase()!=null) {
                    job = nurseDetails.getNursejob().getJob();//工种
                    nurseId = String.valueOf(nurseDetails.getNursejob().getNurseId());//护士id
                    nurseJobId = String.valueOf(nurseDetails.getNursejob().getId());//工种id
                    loadImage(mSdvAvatar, nurseDetails.getNursebase().getImage());//图像
                    nurseName = nurseDetails.getNursebase().getRealName();//姓名
                    nurseHometown = nurseDetails.getNursebase().getHometown();//护士归属地
                    nurseIdCard = nurseDetails.getNursebase().getIdentificationCode();//护士身份证
                    mTvName.setText(nurseName);//姓名
                    mTvPrice.setText(nurseDetails.getNursejob().getShowPrice());//价格
                    // The background-check row is made visible only when the nurse carries this
                    // flag.
                    if (nurseDetails.getNursebase().isZhimaBackgroundCheckimage()) {
                        mFlBeidiao.setVisibility(View.VISIBLE);
                    }
                }
                if (orderInfo != null) {
                    orderId = orderInfo.getOrderId();
                    totalPrice = orderInfo.getTotalPrice();
                    userPhone = orderInfo.getPhone();
                    userName = orderInfo.getName();
                    userAddress = orderInfo.getLocation();
                    userIdCard = orderInfo.getIdCard();
                    startTime = orderInfo.getStartTime();
                    endTime = orderInfo.getEndTime();

                    mTvStartTime.setText(orderInfo.getStartTime());
                    mTvDuration.setText(orderInfo.getDuration());
                    // The shown duration is parsed into whole days for the deposit rules; if
                    // parsing fails, durationDays keeps its previous value.
                    try {
                        durationDays = Integer.parseInt(orderInfo.getDuration());
                    } catch(NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mTvTotalPrice.setText(orderInfo.getTotalPrice());
                    mTvLocation.setText(orderInfo.getLocation());
                    orderIdCard = orderInfo.getIdCard();

                }
            } else if ("orderlist".equals(activityType) || "orderlistShow".equals(activityType)) {//点击我的订单列表item跳转
                // For order list entries the amount label loses its compound drawables.
                mTvPayNum.setCompoundDrawables(null, null, null, null);
                orderListBean = (OrderListsBean)getIntent().getSerializableExtra("orderlist");
                if (orderListBean != null) {
                    job = orderListBean.getJob();
                    nurseId = String.valueOf(orderListBean.getNurseId());
                    nurseJobId = String.valueOf(orderListBean.getNurseJobId());
                    orderId = String.valueOf(orderListBean.getOrderId());
                    totalPrice = orderListBean.getTotalFee();
                    toPayMoney = orderListBean.getToPayMoney();
                    userPhone = orderListBean.getUserMobile();
                    userName = orderListBean.getUserName();
                    userAddress = orderListBean.getUserAddress();
                    nurseName = orderListBean.getRealName();
                    nurseHometown = orderListBean.getHometown();
                    loadImage(mSdvAvatar, orderListBean.getImage());
                    nurseName = orderListBean.getNurseName();
                    mTvName.setText(nurseName);
                    mTvPrice.setText(orderListBean.getShowPrice());
                    mTvStartTime.setText(orderListBean.getEmploymentStartTime());
                    mTvDuration.setText(String.valueOf(orderListBean.getDays()));
                    mTvTotalPrice.setText(orderListBean.getTotalFee());
                    mTvLocation.setText(orderListBean.getUserAddress());

                }
                // "orderlistShow" is view-only, so the submit button is removed.
                if ("orderlistShow".equals(activityType)) {
                    mBtnSubmit.setVisibility(View.GONE);
                }
                // For existing orders the tip uses the amount the server already stored in
                // toPayMoney, instead of a value computed here.
                if (!"CRS".equals(job)) {
                    payTip = "1、需先支付" + toPayMoney + "元(定金=总金额*30%+50元PICC用户保险);";
                }
            }
            // The duration row is shown for YS and YYS and hidden for CRS; any other job leaves it
            // as the layout set it.
            switch (job) {
                case "YS":
                case "YYS":
                    mFlDuration.setVisibility(View.VISIBLE);
                    break;
                case "CRS":
                    mFlDuration.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mFlContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreementDialog(job);
            }
        });
        mFlBeidiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the choice, swaps the icon, and recomputes the amount so that the
                // label shows the change at once.
                zhimaChecked = !zhimaChecked;
                if (zhimaChecked) {
                    mIvBeidiao.setImageResource(R.drawable.ctrl_hook_selected);
                } else {
                    mIvBeidiao.setImageResource(R.drawable.ctrl_circle_unselected);
                }
                calcPayDescription();
            }
        });
        mTvPayNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTipPopup();
            }
        });
        // "add" saves the order first and then pays, and "orderlist" pays the existing order; no
        // other type starts anything.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("add".equals(activityType)) {
                    submitOrder();
                } else if ("orderlist".equals(activityType)) {
                    goToPay();
                }
            }
        });
        ll_baoxian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position becomes the agreement type, so position 0 opens "PICC3_1" and
                // position 2 opens "PICC3_3".
                showAgreementDialog("PICC3_"+(position+1));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the request started in goToPay (code 11) with data is handled; a
        // missing "status" extra counts as unpaid.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                if (data != null) {
                    boolean isPaid = data.getBooleanExtra("status", false);
                    handlePayResult(isPaid);
                }
            }
        }
    }


    /**
     * The text comes from calcPayDescription, which also refreshes toPayMoney and the label, so
     * the popup always matches the current choice; for non-"add" types the description is empty
     * and the text is just "=" and the amount.
     */
    private void showPayTipPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_pay_tip, null);
        TextView tvTip = (TextView)contentView.findViewById(R.id.tv_tip);
        tvTip.setText(calcPayDescription() + "=" + toPayMoney);
        // Measuring with zero specs gives the content's natural height before it is shown; the
        // vertical offset of minus that height minus 15dp then places the popup above mTvPayNum
        // instead of below it.
        contentView.measure(0, 0);
        int height = contentView.getMeasuredHeight();
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(mTvPayNum, 0, -height - dp2px(this, 15));
    }

    /**
     * Returns the two-line formula text and sets payAmount, toPayMoney, payTip and the amount
     * label. Example: a YS order totalling 1000 for 10 days with the background check ticked gives
     * 1000*0.3 + 50 + 50 = 400, toPayMoney "400", and a payTip that shows 350 (the amount without
     * the 50 for the check); the same order for 5 days pays 1000 + 50 + 50 = 1100.
     */
    private String calcPayDescription() {
        String description = "";
        // Existing orders keep the amount the server sent; only the label is refreshed.
        if (!"add".equals(activityType)) {
            mTvPayNum.setText(toPayMoney);
            return description;
        }

        String zhimaDescription = "";
        String zhimaDescription2 = "";
        int zhimaPrice = 0;
        if (zhimaChecked) {
            zhimaDescription = "背调+50";
            zhimaPrice = 50;
            zhimaDescription2 = "+50";
        }
        String showPriceTemp = nurseDetails.getNursejob().getShowPrice();
        // The numeric part of the show price is the text before "元", so "200元" gives 200.
        String storePriceTemp = showPriceTemp.substring(0,showPriceTemp.indexOf("元"));
        long storePrice = 0;
        if (!TextUtils.isEmpty(storePriceTemp)) {
            storePrice = Long.parseLong(storePriceTemp);
        }

        // totalPrice must be a whole-number string for Long.parseLong.
        long realTotalPrice = Long.parseLong(totalPrice);
        switch (job) {
            case "YS": {
                if("add".equals(activityType)) {
                    if (durationDays < 7) {
                        payAmount = (int)(realTotalPrice + zhimaPrice + 50);
                        description = ("付款额=全款" + zhimaDescription + "+50元保险\n" + realTotalPrice + zhimaDescription2 + "+50");
                    } else {
                        // The cast truncates, so a total of 1005 gives 301.5 → 301, plus 50 gives
                        // 351.
                        payAmount = (int)(realTotalPrice*0.3 + zhimaPrice + 50);
                        description = ("付款额=总金额*30%" + zhimaDescription + "+50元保险\n" + realTotalPrice + "*30%" + zhimaDescription2 + "+50");
                    }
                    toPayMoney = String.valueOf(payAmount);
                    payTip = "1、需先支付" + (payAmount-zhimaPrice) + "元(定金=总金额*30%+50元PICC用户保险);";
                }
                break;
            }
            case "YYS": {
                if("add".equals(activityType)) {
                    // All three duration bands (under 78, under 156, and the rest) compute 30% of
                    // the total plus the check plus 50.
                    if (durationDays < 78) {
                        payAmount = (int)(realTotalPrice*0.3 + zhimaPrice + 50);
                        description = ("付款额=总金额*30%" + zhimaDescription + "+50元保险\n" + realTotalPrice + "*30%" + zhimaDescription2 + "+50");
                    } else if (durationDays < 156) {
                        payAmount = (int)(realTotalPrice*0.3 + zhimaPrice + 50);
                        description = ("付款额=总金额*30%" + zhimaDescription + "+50元保险\n" + realTotalPrice + "*30%" + zhimaDescription2 + "+50");
                    } else {
                        payAmount = (int)(realTotalPrice*0.3 + zhimaPrice + 50);
                        description = ("付款额=总金额*30%" + zhimaDescription + "+50元保险\n" + realTotalPrice + "*30%" + zhimaDescription2 + "+50");
                    }
                    toPayMoney = String.valueOf(payAmount);
                    payTip = "1、需先支付" + (payAmount-zhimaPrice) + "元(定金=总金额*30%+50元PICC用户保险);";
                }
                break;
            }
            case "CRS": {
                if ("add".equals(activityType)) {
                    // CRS pays the total with no 50 added; a total of 1000 gives 1000.
                    payAmount = (int)(realTotalPrice);
                    description = ("付款额=总金额" + realTotalPrice + zhimaDescription + "\n" + realTotalPrice + zhimaDescription2);
                    toPayMoney = String.valueOf(payAmount);
                }
                break;
            }
        }

        // For a job outside the three cases, toPayMoney keeps its earlier value.
        mTvPayNum.setText(toPayMoney);
        return description;
    }

    /**
     * On success an EmptyEvent is posted for any EventBus subscribers, the success screen is
     * opened with whichever source objects this screen was given, and this screen closes.
     */
    private void handlePayResult(boolean isPaid) {
        if (isPaid) {
            EventBus.getDefault().post(new EmptyEvent());
            AddOrderPaySuccActivity.start(this, activityType, orderListBean, nurseDetails, orderInfo);
            finish();
        } else {
            showToast("付款失败，请重试");
        }
    }

    private void submitOrder() {
        // The button stays disabled until either callback runs, so repeated taps cannot send
        // several saves.
        mBtnSubmit.setClickable(false);
        String cashCoupon = "";
        String remarks = "";
        String discountCode = "";
        int isAuthentication = zhimaChecked ? 1 : 0 ;
        // The city saved in prefs under "city" is used, with 杭州市 when none is stored.
        String cityName = MyApplication.prefs.getString("city", "杭州市");
        NetWorks.saveOrder(cashCoupon, orderTypeId, orderIdCard, job, nurseId, nurseJobId, discountId,
                endTime, startTime, remarks, discountCode, userAddress, userPhone, userName, "", "", "", "",
                cityName, isAuthentication, new BaseSubscriber(this) {

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        hideLoading();
                        mBtnSubmit.setClickable(true);
                        OrderBean orderBean = (OrderBean)o;
                        if (orderBean != null) {
                            // The new order's id replaces any id taken from orderInfo, and payment
                            // starts with it.
                            orderId = orderBean.getOrderId() + "";
                            goToPay();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        mBtnSubmit.setClickable(true);
                        String message = e.getMessage();
                        Integer errorCode = null;
                        if (e instanceof ApiException) {
                            errorCode = ((ApiException) e).getErrorCode();
                        }

                        // Any other error only re-enables the button, leaving the rest to
                        // BaseSubscriber's own handling.
                        if (message != null && errorCode != null && errorCode == 3000001) {//错误码3000001，提示“不可重复下单”，并跳转到我的订单
                            showToast("不可重复下单");
                            Intent intent = new Intent();
                            intent.setClass(PerfectOrderAndPayActivity.this,MyOrderActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Passes the job, order id and amount due; request code 11 is the one onActivityResult checks.
     */
    private void goToPay() {
        Intent intent = new Intent();
        intent.setClass(this, NurseOrderPay1.class);
        intent.putExtra("job", job);
        intent.putExtra("orderid", orderId);
        intent.putExtra("allprice", toPayMoney);
        startActivityForResult(intent, 11);
    }

    /**
     * PICC数据
     */
    private void loadPicc() {
        // An empty or missing picc3 hides the agreement title and ll_baoxian. For YS and YYS,
        // payTip is inserted at index 0 of the returned picc4 list before it is shown, and an
        // empty picc4 hides ll_baozhang. CRS always hides ll_baozhang.
        NetWorks.getPicc(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                Picc picc = (Picc)o;

                if (picc.getPicc3() == null || picc.getPicc3().size() == 0) {
                    mTvXieYi.setVisibility(View.GONE);
                    ll_baoxian.setVisibility(View.GONE);
                }else{
                    mTvXieYi.setVisibility(View.VISIBLE);
                    ll_baoxian.setVisibility(View.VISIBLE);
                    piccInsuranceAdapter.setItems(picc.getPicc3());
                    piccInsuranceAdapter.notifyDataSetChanged();
                }
                if(job.equals("YS") || job.equals("YYS")) {// 保险保障
                    List<String> insuranceItems = picc.getPicc4();
                    if (insuranceItems != null && insuranceItems.size() !=  0) {
                        insuranceItems.add(0, payTip);
                        ll_baozhang.setVisibility(View.VISIBLE);
                        piccCompensationAdapter.setItems(insuranceItems);
                        piccCompensationAdapter.notifyDataSetChanged();
                    } else {
                        ll_baozhang.setVisibility(View.GONE);
                    }
                } else if (job.equals("CRS")) {
                    ll_baozhang.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * type is either the job code from the contract row or a "PICC3_n" value from the list. The
     * dialog is shown before its window content is replaced with the agreement layout, and the
     * WebView then loads a template URL built from the order, user and nurse fields.
     */
    public void showAgreementDialog(String type) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_hetong);
        WebView contents = (WebView)window.findViewById(R.id.contents);
        final String url = UrlConfig.BASE_URL + "app/order/seeAgreementTemplate?type=" + type + "&orderId=" + orderId + "&userName=" + userName +"&userIdNumber=" + userIdCard +
                "&userMobile=" + userPhone + "&userAddress=" + userAddress + "&auntName=" + nurseName + "&auntIdNumber=" + nurseIdCard + "&auntAddress=" + nurseHometown;
        LogUtil.log(url);
        contents.loadUrl(url);
        Button btnLeft = (Button) window.findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button is the only close action wired here.
                dialog.dismiss();
            }
        });
    }
}
