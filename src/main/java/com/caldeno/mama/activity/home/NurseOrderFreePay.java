/*
 * Takes a payment of an amount the user types in for a nurse order, together with a reason picked
 * from a list fetched from the server, an optional use of the stored balance, and one of three
 * payment options. The order id and job come from the starting intent, taken either from a
 * NurseOrderResh or from an OrderListsBean. For the alipay and weixin options, the server's reply
 * to payOrderFree decides whether AliPayActivity, WXPayActivity or NurseOrderDetailsActivity opens
 * next. The zhaoshang option instead builds a web URL and opens NurseOrderZhaoshangPay. Each path
 * fills the shared payOrder and retargets the reused launch intent before starting the next
 * screen.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.alidao.mama.wxapi.WXPayActivity;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.account.MyOrderActivity;
import com.caldeno.mama.activity.account.NurseOrderDetailsActivity;
import com.caldeno.mama.adapter.ReasonListAdapter;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.PayOrder;
import com.caldeno.mama.util.MoneyFormatter;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Implements BaseActivity's initView, initData and onHandleMessage hooks, and receives its own
 * view clicks plus the title bar's back button.
 */
public class NurseOrderFreePay extends BaseActivity implements View.OnClickListener, MyTitleView.LeftBtnListener {

    private EditText et_ziyoumoney, et_ziyouqita;
    private TextView tv_ziyouliyou, money, tv_shimoney, zhaoshang, zhaoshang_desr;
    private CheckBox cb_zhifubao, cb_weixin, cb_zhaoshang;
    private Button comfirm;
    private LinearLayout layout, layout5, ll_ziyouliyou;
    private MyTitleView myTitleView;
    private ImageView ic_yue;
    private Context context;
    /**
     * The intent that started this screen, later reused to start the next one: setClass only
     * changes its target, so the original extras, such as type, travel on with the added payOrder
     * or id.
     */
    private Intent intent;
    private View v1;
    /**
     * True while the stored balance is applied. It changes the amount due shown and is sent as-is
     * to payOrderFree, and as isUserBalance in the web URL.
     */
    private boolean yue = false;
    NurseOrderResh orderResh;
    /**
     * Holds alipay, weixin or zhaoshang. The first two go through payOrderFree, and any other
     * value takes the web-page path in submitPayment.
     */
    private String payType;
    private String id, type;
    /**
     * Null until a reason is picked in the dialog. submitPayment requires it and overwrites it
     * with the typed text when it is "其他".
     */
    private String reason;
    /**
     * Filled by whichever payment path runs, then handed to the next screen as the payOrder extra.
     */
    private PayOrder payOrder;
    /**
     * Starts as an empty list and is replaced by the server's list once loadFreePayReasons
     * answers.
     */
    List<String> reasons;
    private String job;
    private OrderListsBean orderList;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_orderpayall);
        context = this;
        payOrder = new PayOrder();
        // initView must run before initData, because initData attaches listeners to the views that
        // initView looks up.
        initView();
        initData();
        intent = getIntent();
        reasons = new ArrayList<String>();
        type = intent.getStringExtra("type");
        // Only these two type values set id and job. With any other type both stay null.
        if ("orderdetail".equals(type)) {
            orderResh = (NurseOrderResh) getIntent().getSerializableExtra("orderdetail");
            // Concatenating with "" turns the numeric id into the string form that the network
            // calls and the URL use.
            id = orderResh.getOrder().getId() + "";
            job = orderResh.getOrderNurseJob().getJob();
        } else if ("orderlist".equals(type)) {
            orderList = (OrderListsBean) getIntent().getSerializableExtra("orderlist");
            id = orderList.getOrderId() + "";
            job = orderList.getJob();
        }
        // Shows the cached balance, with 0 when none is stored, for example "可用余额30.5元". The
        // amount due starts at zero until an amount is typed.
        setTextSafe(money, "可用余额" + MyApplication.prefs.getFloat("balance", 0) + "元");
        setTextSafe(tv_shimoney, "￥0元");

        ic_yue.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The balance toggle only works once an amount has been entered. Both branches
                // flip yue first, so showAmountDue sees the new state.
                if (!StringUtils.isEmpty(et_ziyoumoney.getText().toString())) {
                    if (yue) {
                        yue = false;
                        ic_yue.setBackgroundResource(R.drawable.cb_unchecked);
                        showAmountDue(Double.parseDouble(et_ziyoumoney.getText().toString()));

                    } else {
                        yue = true;
                        ic_yue.setBackgroundResource(R.drawable.cb_checked);
                        showAmountDue(Double.parseDouble(et_ziyoumoney.getText().toString()));
                    }
                } else {
                    showToast("请先填写自由支付金额！");
                }
            }
        });
        // These loads start only after reasons was set to an empty list above, so the server's
        // list is not replaced once it arrives.
        loadFreePayReasons();
        loadZhaoshangMsg();
        // Selects the first option through the same handler a tap would use, so its checkbox,
        // drawable and payType start out consistent.
        onClick(cb_zhifubao);
    }

    /**
     * Shows the amount due: the entered amount, minus the balance while it is used, rounded to 2
     * places and never below 0. For example, 100 with a balance of 30.5 shows ￥69.5元, and 100
     * with a balance of 120 shows ￥0.0元.
     */
    private void showAmountDue(double payMoney) {
        double due = MoneyFormatter.round(2, yue ? payMoney - MyApplication.prefs.getFloat("balance", 0) : payMoney);
        setTextSafe(tv_shimoney, "￥" + (due > 0 ? due : 0) + "元");
    }

    private void loadFreePayReasons() {

        NetWorks.getOrderFreePay(new BaseSubscriber<List<String>>(context) {
            @Override
            public void onNext(List<String> reasons) {
                // The server's list replaces the shared field. Until this arrives, tapping the
                // reason row does nothing, because of the check in onClick.
                super.onNext(reasons);
                NurseOrderFreePay.this.reasons = reasons;
            }
        });

    }

    @Override
    protected void initView() {
        myTitleView = (MyTitleView) findViewById(R.id.top_title);
        myTitleView.setVisibility(View.VISIBLE);
        myTitleView.setLeftBtnListener(this);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.GONE);
        myTitleView.setTitle("支付订单");
        et_ziyoumoney = (EditText) this.findViewById(R.id.et_ziyoumoney);
        ll_ziyouliyou = (LinearLayout) this.findViewById(R.id.ll_ziyouliyou);
        tv_ziyouliyou = (TextView) this.findViewById(R.id.tv_ziyouliyou);
        zhaoshang = (TextView) this.findViewById(R.id.zhaoshang);
        zhaoshang_desr = (TextView) this.findViewById(R.id.zhaoshang_desr);
        et_ziyouqita = (EditText) this.findViewById(R.id.et_ziyouqita);
        layout = (LinearLayout) findViewById(R.id.layout1);
        layout5 = (LinearLayout) findViewById(R.id.layout5);
        money = (TextView) this.findViewById(R.id.money);
        tv_shimoney = (TextView) this.findViewById(R.id.tv_shimoney);
        cb_zhifubao = (CheckBox) this.findViewById(R.id.cb_zhifubao);
        cb_zhaoshang = (CheckBox) this.findViewById(R.id.cb_zhaoshang);
        cb_weixin = (CheckBox) this.findViewById(R.id.cb_weixin);
        comfirm = (Button) this.findViewById(R.id.comfirm);
        ic_yue = (ImageView) this.findViewById(R.id.ic_yue);
        v1 = this.findViewById(R.id.v1);
        // Default option; onCreate then also selects it visibly through onClick.
        payType = "alipay";
        // The free-text reason field stays hidden until "其他" is chosen in the reason dialog.
        et_ziyouqita.setVisibility(View.GONE);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // Handles message 1057 the same way as the onNext in submitPayment, routing on the
            // OrderBean's payMethod. This screen's handler is also given to ReasonListAdapter.
            case 1057:
                OrderBean orderBean = (OrderBean) msg.obj;
                String payMethod = orderBean.getPayMethod();
                payOrder.setType(type);
                payOrder.setJob(job);
                // The alipay part is read in every branch for the order id, status and message, so
                // the reply must carry it even when payMethod is weixin.
                Order alipay = orderBean.getAlipay();
                payOrder.setOrderId(alipay.getOrderId());
                payOrder.setStatus(alipay.getStatus());
                payOrder.setPayMsg(alipay.getPayMsg());
                if ("alipay".equals(payMethod)) {
                    payOrder.setPrice(alipay.getPrice());
                    payOrder.setOrderNo(alipay.getOrderNo());
                    intent.setClass(context, AliPayActivity.class);
                    intent.putExtra("payOrder", payOrder);
                } else if ("weixin".equals(payMethod)) {
                    Order weixin = orderBean.getWeixin();
                    payOrder.setAppid(weixin.getAppid());
                    payOrder.setPartnerId(weixin.getPartnerId());
                    payOrder.setPrepayId(weixin.getPrepayId());
                    payOrder.setNonceStr(weixin.getNonceStr());
                    payOrder.setTimeStamp(weixin.getTimeStamp());
                    payOrder.setSign(weixin.getSign());
                    intent.setClass(context, WXPayActivity.class);
                    intent.putExtra("payOrder", payOrder);
                } else {
                    showToast("支付成功");
                    intent.putExtra("id", id);
                    intent.setClass(context, NurseOrderDetailsActivity.class);
                    if ("orderdetail".equals(type)) {
                        ActivityStack.getInstance().finishActivity(NurseDetail1Activity.class);
                    } else if ("orderlist".equals(type)) {
                        ActivityStack.getInstance().finishActivity(MyOrderActivity.class);
                    }

                }
                // Starts whichever screen the branch above chose, then closes this one so going
                // back skips the payment form.
                startActivity(intent);
                finish();
                break;
            case 1058:
                // Message 1058 carries text in obj and is shown as a toast.
                showToast(msg.obj.toString());
                break;
        }
    }


    @Override
    protected void initData() {
        cb_zhifubao.setOnClickListener(this);
        cb_zhaoshang.setOnClickListener(this);
        cb_weixin.setOnClickListener(this);
        comfirm.setOnClickListener(this);
        ll_ziyouliyou.setOnClickListener(this);
        et_ziyoumoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = et_ziyoumoney.getText().toString();
                if (!StringUtils.isEmpty(string)) {
                    // A leading dot is completed to a number, so ".5" becomes "0.5". setText fires
                    // this watcher again, but the new text no longer starts with a dot, so it
                    // stops there. The cursor is then moved to the end.
                    if (string.startsWith(".")) {
                        et_ziyoumoney.setText("0" + et_ziyoumoney.getText().toString());
                        et_ziyoumoney.setSelection(et_ziyoumoney.getText().toString().length());
                    }
                    double payMoney = Double.parseDouble(et_ziyoumoney.getText().toString());
                    // The amount due is only refreshed while layout1 is visible. The balance
                    // toggle refreshes it whatever the visibility.
                    if (layout.getVisibility() == View.VISIBLE) {
                        showAmountDue(payMoney);
                    }
                }

            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_ziyouliyou:
                // The reason picker only opens once the list has loaded and its first entry is
                // non-null.
                if (reasons != null && reasons.size() > 0 && reasons.get(0) != null) {
                    showReasonDialog();
                }
                break;
            case R.id.cb_zhifubao:
                // Each option sets the checked state and the drawable of all three boxes, so
                // exactly one looks and counts as chosen, and it records payType for
                // submitPayment.
                cb_zhifubao.setChecked(true);
                cb_weixin.setChecked(false);
                cb_zhaoshang.setChecked(false);
                cb_zhifubao.setButtonDrawable(R.drawable.cb_checked);
                cb_weixin.setButtonDrawable(R.drawable.cb_unchecked);
                cb_zhaoshang.setButtonDrawable(R.drawable.cb_unchecked);
                payType = "alipay";
                break;
            case R.id.cb_weixin:
                cb_zhifubao.setChecked(false);
                cb_weixin.setChecked(true);
                cb_zhaoshang.setChecked(false);
                cb_zhifubao.setButtonDrawable(R.drawable.cb_unchecked);
                cb_weixin.setButtonDrawable(R.drawable.cb_checked);
                cb_zhaoshang.setButtonDrawable(R.drawable.cb_unchecked);
                payType = "weixin";
                break;
            case R.id.cb_zhaoshang:
                cb_zhifubao.setChecked(false);
                cb_weixin.setChecked(false);
                cb_zhaoshang.setChecked(true);
                cb_zhifubao.setButtonDrawable(R.drawable.cb_unchecked);
                cb_weixin.setButtonDrawable(R.drawable.cb_unchecked);
                cb_zhaoshang.setButtonDrawable(R.drawable.cb_checked);
                payType = "zhaoshang";
                break;
            case R.id.comfirm:
                submitPayment();
                break;
        }
    }

    public void submitPayment() {
        // Checks run in this order: amount, then reason, then the typed text for "其他". The first
        // one that fails shows its toast and stops the submit.
        if (StringUtils.isEmpty(et_ziyoumoney.getText().toString())) {
            showToast("请填写自由支付金额！");
            return;
        }
        if (StringUtils.isEmpty(reason)) {
            showToast("请选择自由支付理由！");
            return;
        }
        // For the reason "其他", the free text typed by the user replaces the pick and is what gets sent.
        if (!StringUtils.isEmpty(reason) && "其他".equals(reason)) {
            if (StringUtils.isEmpty(et_ziyouqita.getText().toString())) {
                showToast("请填写自由支付理由！");
                return;
            } else {
                reason = et_ziyouqita.getText().toString();
            }
        }


        // For these two options the server creates the payment and its reply decides the next
        // screen. The amount goes as the raw typed text.
        if ("alipay".equals(payType) || "weixin".equals(payType)) {
            NetWorks.payOrderFree(reason, id, payType, et_ziyoumoney.getText().toString(), yue, new BaseSubscriber<OrderBean>(context) {
                @Override
                public void onNext(OrderBean orderBean) {
                    super.onNext(orderBean);
                    // The reply's payMethod, not the option the user chose, decides the route. Any
                    // value other than alipay or weixin is handled as already paid.
                    String payMethod = orderBean.getPayMethod();
                    payOrder.setType(type);
                    payOrder.setJob(job);
                    Order alipay = orderBean.getAlipay();
                    payOrder.setOrderId(alipay.getOrderId());
                    payOrder.setStatus(alipay.getStatus());
                    payOrder.setPayMsg(alipay.getPayMsg());
                    if ("alipay".equals(payMethod)) {
                        payOrder.setPrice(alipay.getPrice());
                        payOrder.setOrderNo(alipay.getOrderNo());
                        intent.setClass(context, AliPayActivity.class);
                        intent.putExtra("payOrder", payOrder);
                    } else if ("weixin".equals(payMethod)) {
                        Order weixin = orderBean.getWeixin();
                        payOrder.setAppid(weixin.getAppid());
                        payOrder.setPartnerId(weixin.getPartnerId());
                        payOrder.setPrepayId(weixin.getPrepayId());
                        payOrder.setNonceStr(weixin.getNonceStr());
                        payOrder.setTimeStamp(weixin.getTimeStamp());
                        payOrder.setSign(weixin.getSign());
                        intent.setClass(context, WXPayActivity.class);
                        intent.putExtra("payOrder", payOrder);
                    } else {
                        showToast("支付成功");
                        intent.putExtra("id", id);
                        intent.setClass(context, NurseOrderDetailsActivity.class);
                        if ("orderdetail".equals(type)) {
                            ActivityStack.getInstance().finishActivity(NurseDetail1Activity.class);
                        } else if ("orderlist".equals(type)) {
                            ActivityStack.getInstance().finishActivity(MyOrderActivity.class);
                        }

                    }
                    // Starts the chosen screen and closes this one.
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // The zhaoshang path fills payOrder from the stored order object. Any type other than
            // orderdetail reads orderList.
            payOrder.setType(type);
            payOrder.setJob(job);
            if ("orderdetail".equals(type)) {
                payOrder.setStatus(orderResh.getOrder().getStatus());
                payOrder.setOrderId(orderResh.getOrder().getId() + "");
            } else {
                payOrder.setStatus(orderList.getStatus());
                payOrder.setOrderId(orderList.getOrderId() + "");
            }
            // Unlike the server-reply paths, this screen stays open behind NurseOrderZhaoshangPay.
            intent.setClass(context, NurseOrderZhaoshangPay.class);

            // Only the reason is URI-encoded. For example, id 12 with the balance on and an amount
            // of 50 gives orderId=12&isUserBalance=true&msg=...&payMoney=50, followed by system
            // and appToken.
            String url = UrlConfig.BASE_URL + "app/zhaoShan/payHtmlByUser?orderId=" + id + "&isUserBalance=" + yue
                    + "&msg=" + Uri.encode(reason) + "&payMoney=" + et_ziyoumoney.getText().toString() + "&system=android&appToken=" + MyApplication.getAppToken();
            intent.putExtra("payOrder", payOrder);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    public void showReasonDialog() {
        // The custom reason layout is set on the dialog's window after the showDialog call, and
        // its list is filled from the current reasons.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        VdsAgent.showDialog(dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_reason);
        ListView lv_reason = (ListView) window.findViewById(R.id.lv_reason);
        final ReasonListAdapter adapter = new ReasonListAdapter(context, handler);
        lv_reason.setAdapter(adapter);
        adapter.setReasons(reasons);
        adapter.notifyDataSetChanged();
        lv_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                VdsAgent.onItemClick(this, arg0, arg1, arg2, arg3);
                // The position from the click indexes the same list given to the adapter, so the
                // label and reason match the tapped row.
                tv_ziyouliyou.setText(reasons.get(arg2));
                // reason holds the chosen one. Choosing "其他" reveals the free-text field, and
                // choosing any other reason hides it again.
                reason = reasons.get(arg2);
                if ("其他".equals(reasons.get(arg2))) {
                    et_ziyouqita.setVisibility(View.VISIBLE);
                } else {
                    et_ziyouqita.setVisibility(View.GONE);
                }
                dialog.dismiss();
            }
        });

    }

    private void loadZhaoshangMsg() {
        NetWorks.zhaoShanMsg(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The description under the zhaoshang option is shown only when the server returns
                // non-empty text; otherwise it is hidden.
                if (!StringUtils.isEmpty(s)) {
                    zhaoshang_desr.setVisibility(View.VISIBLE);
                    zhaoshang_desr.setText(s);
                } else {
                    zhaoshang_desr.setVisibility(View.GONE);
                }
            }
        });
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
    public void onLeftClick() {
        // The title bar's back button closes the screen without submitting anything.
        finish();
    }
}
