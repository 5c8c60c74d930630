/*
 * Shows one nurse-service order, fetched by the "id" extra of the launching Intent, and turns the
 * order's status code into a set of bottom buttons for paying, free payment, cancelling, deleting
 * or reviewing. Each onResume requests the detail again and stores the response in orderDetail.
 * The status buttons, the payment and review screens, the support chat and the contract download
 * all read that field later, at click time. A contract PDF named by the order code under
 * AppState.downloadDir drives the contract row. If the file exists, tapping the row opens it;
 * otherwise the row asks for confirmation, starts a download and registers a receiver that opens
 * the viewer when a download completes.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.AppState;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.home.CommentFirstStepActivity;
import com.caldeno.mama.activity.home.NurseOrderFreePay;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.adapter.TaoCanAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseHolidays;
import com.caldeno.mama.bean.NurseOrderBean;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.OrderTaoCanDtoes;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 护理师-订单详情
 */

public class NurseOrderDetailsActivity extends BaseActivity implements View.OnClickListener, MyTitleView.LeftBtnListener {

    //top
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    /**
     * Made visible only by the success handler in onResume, so a failed first request leaves this
     * detail block as the layout defines it.
     */
    @BindView(R.id.mRlOrderDetail)
    RelativeLayout mRlOrderDetail;
    /**
     * Each text view below is filled by showOrderDetail from the latest response.
     */
    @BindView(R.id.tv_bianhao)
    TextView tv_bianhao;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;

    /**
     * Its label is set only by refreshContractButton: one text when the PDF at contractPath
     * exists, another when it does not.
     */
    @BindView(R.id.tv_hetong)
    TextView tv_hetong;

    //订单套餐
    @BindView(R.id.lv_taocan)
    MyListview lv_taocan;
    @BindView(R.id.tv_allprice)
    TextView tv_allprice;
    @BindView(R.id.tv_alldays)
    TextView tv_alldays;
    @BindView(R.id.tv_desr)
    TextView tv_desr;
    @BindView(R.id.tvcard)
    TextView tvcard;
    @BindView(R.id.llcard)
    LinearLayout llcard;

    /**
     * Resized on every showOrderDetail to screen width and 50 dp, then shrunk to 5 dp for status
     * "20".
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_order_left)
    TextView btn_order_left;
    @BindView(R.id.btn_order_center)
    TextView btn_order_center;
    @BindView(R.id.btn_order_right)
    TextView btn_order_right;
    /**
     * The contract row. It is shown for statuses "20" to "40" only when the nurse job is "YS" or
     * "YYS". It is made unclickable while a download runs and clickable again by the receiver or
     * by message 10019.
     */
    @BindView(R.id.ll_xiahetong)
    LinearLayout ll_xiahetong;
    @BindView(R.id.tv_left1)
    TextView tv_left1;
    @BindView(R.id.tv_dadianhua)
    TextView tv_dadianhua;
    /**
     * Made unclickable when it opens the support chat, and clickable again on every onResume.
     */
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    /**
     * Scrolled back to the top after each fill so a refreshed order starts at its header.
     */
    @BindView(R.id.msvDetail)
    MyScrollView msvDetail;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * The activity itself. It serves as the context for dialogs, subscribers, the adapter and
     * intents, including inside anonymous classes where "this" would mean the listener.
     */
    private Context context;
    private Intent intent;
    /**
     * A new adapter is built on every showOrderDetail with the trimmed service dates.
     */
    TaoCanAdapter taoCanAdapter;
    /**
     * Rebuilt on each response in a fixed order: one nurse row, then any "pay" package rows, then
     * any "jia" holiday rows.
     */
    List<TaoCan> taoCanList;
    /**
     * Null until the first successful response. After that, each resume's response replaces it,
     * and every click handler reads whichever value is current.
     */
    NurseOrderResh orderDetail;
    /**
     * Sent unchanged to the detail, delete and cancel requests. It is null if the launcher gave no
     * "id" extra.
     */
    private String orderId;
    /**
     * Holds only the most recent confirmation dialog, so that the button listeners created with it
     * can dismiss it. Each new dialog overwrites the reference.
     */
    private AlertDialog dialog;

    /**
     * Adds up msg.arg1 from each 10019 message and goes back to 0 once it reaches totalFiles.
     */
    private int downloadedFiles = 0;// 下载完成的文件个数

    /**
     * The count onHandleMessage compares against. For example, with totalFiles 2 and arg1 of 1 per
     * message, the viewer opens on the second message.
     */
    private int totalFiles;// 下载文件总数


    /**
     * Set by showOrderDetail to AppState.downloadDir + orderCode + ".pdf". It stays null before
     * the first response, and fileExists then returns false.
     */
    private String contractPath;// 合同路径


    /**
     * Null until a download is confirmed. onDestroy unregisters it only when it is non-null,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private DownloadCompleteReceiver downloadReceiver;

    /**
     * Log tag used by the download receiver.
     */
    private String TAG = "NurseOrderDetailsActivity";


    /**
     * The layout must be set and ButterKnife bound before initView and initData, because both use
     * the bound views. orderId can be read afterwards because neither method reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurseorderdetail);
        ButterKnife.bind(this);
        context = this;

        initView();
        initData();

        intent = getIntent();
        orderId = intent.getStringExtra("id");

        // Created here because onCreate always finishes before the first onResume, so
        // showOrderDetail can always clear and refill it.
        taoCanList = new ArrayList<TaoCan>();

        // Reports a page view for this screen.
        AnalyticsHelper.sendPageViewAsync("hulishiOrderDetailVC", "护理师订单详情");
    }

    /**
     * The detail is fetched on every resume, not only in onCreate, so returning from the pay,
     * free-pay or comment screens re-renders the buttons for the order's current status.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The loading dialog is closed in both the success path and onError, so it never stays
        // open after a reply.
        showLoadingDialog();
        NetWorks.orderDetailNew(orderId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {

                // The detail request is expected to emit a NurseOrderResh. Any other type would
                // throw ClassCastException at this cast.
                handleOrderDetail((NurseOrderResh) o);

            }

            @Override
            public void onError(Throwable e) {
                // On failure the previous orderDetail and layout stay as they were, and only the
                // loading dialog is closed.
                super.onError(e);
                dismissLoadingDialog();

            }

            // Order matters: the response must be stored in orderDetail before
            // showOrderDetail runs, because that method reads the field rather than
            // taking a parameter.
            public void handleOrderDetail(NurseOrderResh nurseOrderResh) {
                // The base subscriber's onNext runs first, before any view work.
                super.onNext(nurseOrderResh);

                dismissLoadingDialog();
                mRlOrderDetail.setVisibility(View.VISIBLE);

                orderDetail = nurseOrderResh;

                showOrderDetail();

            }
        });

        // 刷新合同按钮文字
        if (orderDetail != null) {
            // This runs before the new response arrives. It uses the detail from an earlier
            // resume, so a contract downloaded while away gets the right label at once. On the
            // first resume orderDetail is still null, and the label is set at the end of
            // showOrderDetail instead.
            refreshContractButton();
        }
        // Lets the support button work again after returning from the chat it opened.
        tv_kefu.setClickable(true);
    }

    /**
     * Sets up the title bar. Its left button goes to onLeftClick, which finishes the activity.
     */
    @Override
    protected void initView() {

        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setTitle("订单详情");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
    }


    /**
     * Message code 10019 is the only one handled. It re-enables the contract row and adds msg.arg1
     * to downloadedFiles. Once the total is reached, it resets the counter and opens contractPath
     * in a PDF viewer with FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10019:
                showToast("下载成功！");
                ll_xiahetong.setClickable(true);
                downloadedFiles += msg.arg1;
                if (downloadedFiles >= totalFiles) { // 下载完，打开文件
                    // Reset before opening the viewer, so the next batch of messages counts from
                    // zero.
                    downloadedFiles = 0;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromFile(new File(contractPath));
                    intent.setDataAndType(uri, "application/pdf");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 填充订单详情，并根据订单状态设置底部按钮
     */
    private void showOrderDetail() {
        // Recomputed on every response. For example, with a downloadDir of "/d/" and order code
        // "A1", the path is "/d/A1.pdf". The download later saves under the same code-based name,
        // so the existence check finds it.
        contractPath = AppState.downloadDir + orderDetail.getOrder().getOrderCode() + ".pdf";
        LogUtil.log("获取路径---  " + contractPath);
        NurseOrderBean order = orderDetail.getOrder();

        setTextSafe(tv_bianhao, "订单编号：" + order.getOrderCode());
        setTextSafe(tv_name, order.getUserName());
        setTextSafe(tv_phone, order.getUserMobile());
        setTextSafe(tv_allprice, order.getTotalFee());
        setTextSafe(tv_alldays, "(共" + order.getDays() + "天)");
        String idcard = order.getUserIdentificationCode();
        // The ID-card line is shown only when the nurse job is "YS" or "YYS". The chain of null
        // checks keeps a missing job or job object from reaching equals.
        if (orderDetail != null && orderDetail.getOrderNurseJob() != null && orderDetail.getOrderNurseJob().getJob() != null && (orderDetail.getOrderNurseJob().getJob().equals("YS") || orderDetail.getOrderNurseJob().getJob().equals("YYS"))) {
            tv_idcard.setVisibility(View.VISIBLE);
            if (idcard != null) {
                // Keeps the first 3 and last 4 characters with ten asterisks in between. An
                // 18-character number becomes 3 + 10 + 4 = 17 characters.
                idcard = idcard.substring(0, 3) + "**********" + idcard.substring(idcard.length() - 4);
                setTextSafe(tv_idcard, "身 份 证：" + idcard);
            } else {
                // When there is no ID number, a fixed run of asterisks is shown instead.
                setTextSafe(tv_idcard, "身 份 证：*****************");
            }
        } else {
            tv_idcard.setVisibility(View.GONE);
        }

        setTextSafe(tv_adress, "地      址：" + order.getUserAddress());
        // Keeps only the first ten characters of the start and end times.
        setTextSafe(tv_shijian, "服务时间：" + order.getRealHireStartTime().substring(0, 10) + "-" + order.getRealHireEndTime().substring(0, 10));
        setTextSafe(tv_desr, orderDetail.getOrder().getStatusDesc());

        setTextSafe(tv_shijian, "下单时间：" + orderDetail.getOrder().getCreateTime());

        // Cleared first so that a second response, from a later resume, does not append onto the
        // rows of the previous one.
        taoCanList.clear();
        //护理师套餐
        TaoCan taoCan = new TaoCan();
        // The nurse row is always first. It takes its job, nurse id, logo, name, job title and
        // show and market prices from getOrderNurseJob.
        taoCan.setType("nurse");
        taoCan.setJob(orderDetail.getOrderNurseJob().getJob());
        taoCan.setNurseId(orderDetail.getOrderNurseJob().getNurseId());
        taoCan.setImageNum(orderDetail.getOrderNurseJob().getNurseLogo());
        taoCan.setProductName(orderDetail.getOrderNurseJob().getNurseName());
        taoCan.setProductEname(orderDetail.getOrderNurseJob().getJobTitle());
        taoCan.setPrice(orderDetail.getOrderNurseJob().getShowPrice());
        taoCan.setMarketPrice(orderDetail.getOrderNurseJob().getMarketPrice());
        taoCanList.add(taoCan);
        //支付套餐
        List<OrderTaoCanDtoes> orderTaoCanDtoes = orderDetail.getOrderTaoCanDtoes();
        // Package rows are added only when the list is non-empty and its first element is
        // non-null. Each package becomes a "pay" row.
        if (orderTaoCanDtoes != null && orderTaoCanDtoes.size() > 0 && orderTaoCanDtoes.get(0) != null) {
            for (int i = 0; i < orderTaoCanDtoes.size(); i++) {
                OrderTaoCanDtoes orderTaoCanDto = orderTaoCanDtoes.get(i);
                TaoCan taoCan2 = new TaoCan();
                taoCan2.setType("pay");
                taoCan2.setImageNum(orderTaoCanDto.getImageNum());
                taoCan2.setProductName(orderTaoCanDto.getProductName());
                // Pay rows get an empty string in the field that nurse rows fill with the job
                // title and holiday rows fill with the holiday time.
                taoCan2.setProductEname("");
                taoCan2.setPreferentialPrice(orderTaoCanDto.getPreferentialPrice());
                taoCan2.setMarketPrice(orderTaoCanDto.getMarketPrice());
                taoCanList.add(taoCan2);

            }
        }

        //节假日
        List<NurseHolidays> nurseHolidaysList = orderDetail.getChineseHolidaysDtoes();
        // Holiday rows use the same guard as package rows. Their price goes into the preferential
        // price and their time into the second name field.
        if (nurseHolidaysList != null && nurseHolidaysList.size() > 0 && nurseHolidaysList.get(0) != null) {
            for (int i = 0; i < nurseHolidaysList.size(); i++) {

                NurseHolidays nurseHolidays = nurseHolidaysList.get(i);

                TaoCan taoCan3 = new TaoCan();
                taoCan3.setType("jia");
                taoCan3.setImageNum(nurseHolidays.getImage());
                taoCan3.setProductName(nurseHolidays.getName());
                taoCan3.setProductEname(nurseHolidays.getTime());
                taoCan3.setPreferentialPrice(nurseHolidays.getPrice());
                taoCanList.add(taoCan3);

            }
        }

        // Each date is cut to ten characters only when it is longer; a shorter value is passed
        // whole. A 19-character time yields its first ten. The activity's handler is passed in as
        // well.
        taoCanAdapter = new TaoCanAdapter(context, handler,
                orderDetail.getOrder().getRealHireStartTime().length() > 10 ? orderDetail.getOrder().getRealHireStartTime().substring(0, 10) : orderDetail.getOrder().getRealHireStartTime(),
                orderDetail.getOrder().getRealHireEndTime().length() > 10 ? orderDetail.getOrder().getRealHireEndTime().substring(0, 10) : orderDetail.getOrder().getRealHireEndTime());
        lv_taocan.setAdapter(taoCanAdapter);
        // The list is handed over after the adapter is set, followed by a notify so the rows are
        // drawn from the new content.
        taoCanAdapter.setTaoCans(taoCanList);
        taoCanAdapter.notifyDataSetChanged();

        //0 已关闭，10待付款，20待服务，25待付款（可自由付款），30服务中，35待评价，40已完成
        String job = orderDetail.getOrderNurseJob().getJob();
        // job may be null, so every status branch below checks it before comparing. The switch
        // itself needs a non-null status.
        String status = order.getStatus();
        // The bar goes back to 50 dp on every render before the switch. This way an order that
        // moves out of status "20", which shrinks it to 5 dp, gets its full height back.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_bottom.getLayoutParams();
        layoutParams.width = MyApplication.getScreenWidth();
        layoutParams.height = dp2px(context, 50);
        ll_bottom.setLayoutParams(layoutParams);

        // The discount row appears only when the response carries a coupon, and then shows its
        // subtract amount as a negative figure.
        if (orderDetail.getCoupon() != null) {
            llcard.setVisibility(View.VISIBLE);
            tvcard.setText("-￥" + orderDetail.getCoupon().getSubtractMoney());
        } else {
            llcard.setVisibility(View.GONE);
        }
        // The same views are reused across refreshes, so each branch sets the visibility of the
        // buttons it uses. An unknown code falls to default, which leaves the buttons, tv_status
        // and the contract row as the previous render or the layout left them.
        switch (status) {
            // Status "0": the contract row and amount label are hidden, and the right button
            // becomes a gray delete action behind a confirmation dialog.
            case "0":
                ll_xiahetong.setVisibility(View.GONE);
                tv_left1.setVisibility(View.GONE);
                setTextSafe(tv_status, "已关闭");

                btn_order_left.setVisibility(View.GONE);
                btn_order_center.setVisibility(View.GONE);
                btn_order_right.setBackgroundResource(R.drawable.shape_button_gray14);
                btn_order_right.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                btn_order_right.setText("删除订单");
                btn_order_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is shown only while the activity is not finishing, so no
                        // window is attached to an activity that is going away.
                        if (!isFinishing()) {
                            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除订单吗?", "取消", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A delete that succeeds shows a toast and finishes this
                                    // screen. Its response is cast to String.
                                    NetWorks.deleteOrder(orderId, new BaseSubscriber(context) {
                                        @Override
                                        public void onNext(Object o) {

                                            handleDeleteResult((String) o);

                                        }

                                        public void handleDeleteResult(String string) {
                                            super.onNext(string);

                                            showToast("删除成功！");
                                            finish();
                                        }
                                    });
                                    // The dialog closes as soon as the request is sent, without
                                    // waiting for its result.
                                    dialog.dismiss();
                                }
                            });
                        }

                        // After the first tap this button stays unclickable, even if the dialog is
                        // cancelled. The next showOrderDetail enables it again, because
                        // setOnClickListener makes a view clickable.
                        v.setClickable(false);
                    }
                });

                break;
            // Status "10": the left button shows the amount due, the center button cancels after
            // confirmation, and the right button opens the pay screen.
            case "10":
                ll_xiahetong.setVisibility(View.GONE);
                tv_left1.setVisibility(View.VISIBLE);
                setTextSafe(tv_status, "待付款");

                btn_order_left.setVisibility(View.VISIBLE);
                btn_order_left.setText("￥" + orderDetail.getOrder().getNeedPay());
                btn_order_center.setVisibility(View.VISIBLE);
                btn_order_center.setBackgroundResource(R.drawable.shape_button_gray14);
                btn_order_center.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                btn_order_center.setText("取消订单");
                btn_order_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFinishing()) {
                            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要取消订单吗?", "取消", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // A cancel that succeeds finishes this screen, just as a
                                    // delete does.
                                    NetWorks.cancleOrder(orderId, new BaseSubscriber(context) {
                                        @Override
                                        public void onNext(Object o) {

                                            handleCancelResult((String) o);

                                        }

                                        public void handleCancelResult(String string) {
                                            super.onNext(string);

                                            showToast("取消成功！");
                                            finish();
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            });
                        }

                    }
                });
                btn_order_right.setText("去支付");
                btn_order_right.setBackgroundResource(R.drawable.shape_button_red14);
                btn_order_right.setTextColor(Color.parseColor("#FFFFFF"));
                btn_order_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToPay();
                    }
                });
                break;
            // Status "20": every bottom button and the amount label are hidden, and only the
            // contract row, for "YS" and "YYS" jobs, remains actionable.
            case "20":
                tv_left1.setVisibility(View.GONE);
                btn_order_left.setVisibility(View.GONE);
                btn_order_center.setVisibility(View.GONE);
                btn_order_right.setVisibility(View.GONE);
                if (job != null) {
                    if (job.equals("YS") || job.equals("YYS")) {
                        ll_xiahetong.setVisibility(View.VISIBLE);
                    } else {
                        ll_xiahetong.setVisibility(View.GONE);
                    }
                } else {
                    ll_xiahetong.setVisibility(View.GONE);
                }
                setTextSafe(tv_status, "待服务");

                // The bar shrinks to 5 dp because this branch hides all three buttons.
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ll_bottom.getLayoutParams();
                layoutParams.width = MyApplication.getScreenWidth();
                layoutParams2.height = dp2px(context, 5);
                ll_bottom.setLayoutParams(layoutParams2);

                break;

            // Status "25" matches "10" except in two ways: the center button opens the free-pay
            // screen instead of cancelling, and the contract row may show.
            case "25":
                if (job != null) {
                    if (job.equals("YS") || job.equals("YYS")) {
                        ll_xiahetong.setVisibility(View.VISIBLE);
                    } else {
                        ll_xiahetong.setVisibility(View.GONE);
                    }
                } else {
                    ll_xiahetong.setVisibility(View.GONE);
                }


                tv_left1.setVisibility(View.VISIBLE);
                setTextSafe(tv_status, "待付款");

                btn_order_left.setVisibility(View.VISIBLE);
                btn_order_left.setText("￥" + orderDetail.getOrder().getNeedPay());
                btn_order_center.setVisibility(View.VISIBLE);
                btn_order_center.setBackgroundResource(R.drawable.shape_button_gray14);
                btn_order_center.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                btn_order_center.setText("自由付款");
                btn_order_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToFreePay();
                    }
                });
                btn_order_right.setText("去支付");
                btn_order_right.setBackgroundResource(R.drawable.shape_button_red14);
                btn_order_right.setTextColor(Color.parseColor("#FFFFFF"));
                btn_order_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToPay();
                    }
                });
                break;
            // Status "30": only the right button remains, and it opens the free-pay screen.
            case "30":
                if (job != null) {
                    if (job.equals("YS") || job.equals("YYS")) {
                        ll_xiahetong.setVisibility(View.VISIBLE);
                    } else {
                        ll_xiahetong.setVisibility(View.GONE);
                    }
                } else {
                    ll_xiahetong.setVisibility(View.GONE);
                }
                setTextSafe(tv_status, "服务中");
                tv_left1.setVisibility(View.GONE);

                btn_order_left.setVisibility(View.GONE);
                btn_order_center.setVisibility(View.GONE);
                btn_order_right.setVisibility(View.VISIBLE);
                btn_order_right.setText("自由付款");
                btn_order_right.setBackgroundResource(R.drawable.shape_button_red14);
                btn_order_right.setTextColor(Color.parseColor("#FFFFFF"));
                btn_order_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToFreePay();
                    }
                });
                break;
            // Status "35": the center button deletes after confirmation, and the right button
            // opens the comment screen.
            case "35":

                if (job != null) {
                    if (job.equals("YS") || job.equals("YYS")) {
                        ll_xiahetong.setVisibility(View.VISIBLE);
                    } else {
                        ll_xiahetong.setVisibility(View.GONE);
                    }
                } else {
                    ll_xiahetong.setVisibility(View.GONE);
                }
                setTextSafe(tv_status, "待评价");
                tv_left1.setVisibility(View.GONE);

                btn_order_left.setVisibility(View.GONE);
                btn_order_center.setVisibility(View.VISIBLE);
                btn_order_center.setBackgroundResource(R.drawable.shape_button_gray14);
                btn_order_center.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                btn_order_center.setText("删除订单");
                btn_order_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFinishing()) {
                            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除订单吗?", "取消", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NetWorks.deleteOrder(orderId, new BaseSubscriber(context) {
                                        @Override
                                        public void onNext(Object o) {

                                            handleDeleteResult((String) o);

                                        }

                                        public void handleDeleteResult(String string) {
                                            super.onNext(string);

                                            showToast("删除成功！");
                                            finish();
                                        }
                                    });
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                btn_order_right.setVisibility(View.VISIBLE);
                btn_order_right.setBackgroundResource(R.drawable.shape_button_red14);
                btn_order_right.setTextColor(Color.parseColor("#ffffff"));
                btn_order_right.setText("评价");
                btn_order_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment screen gets the current orderDetail and the type
                        // "orderdetail", the same extras goToPay and goToFreePay send.
                        Intent commentIntent = new Intent(context, CommentFirstStepActivity.class);
                        commentIntent.putExtra("orderdetail", orderDetail);
                        commentIntent.putExtra("type", "orderdetail");
                        startActivity(commentIntent);

                    }
                });

                break;
            // Status "40": only the right button remains, a gray delete action. Unlike the one for
            // "0", its listener does not disable the button after a tap.
            case "40":
                if (job != null) {
                    if (job.equals("YS") || job.equals("YYS")) {
                        ll_xiahetong.setVisibility(View.VISIBLE);
                    } else {
                        ll_xiahetong.setVisibility(View.GONE);
                    }
                } else {
                    ll_xiahetong.setVisibility(View.GONE);
                }
                setTextSafe(tv_status, "已完成");
                tv_left1.setVisibility(View.GONE);

                btn_order_left.setVisibility(View.GONE);
                btn_order_center.setVisibility(View.GONE);
                btn_order_right.setVisibility(View.VISIBLE);
                btn_order_right.setBackgroundResource(R.drawable.shape_button_gray14);
                btn_order_right.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                btn_order_right.setText("删除订单");
                btn_order_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isFinishing()) {
                            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除订单吗?", "取消", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NetWorks.deleteOrder(orderId, new BaseSubscriber(context) {
                                        @Override
                                        public void onNext(Object o) {

                                            handleDeleteResult((String) o);
                                        }

                                        public void handleDeleteResult(String string) {
                                            super.onNext(string);

                                            showToast("删除成功！");
                                            finish();
                                        }

                                    });
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            default:

                break;

        }

        // 刷新合同按钮文字
        refreshContractButton();
        // Scrolling to the top after the content changes, and asking for a new layout, shows the
        // refreshed header first.
        msvDetail.smoothScrollTo(0, 0);
        msvDetail.requestLayout();
    }


    /**
     * Decides the label from file existence alone. With a null or missing contractPath, the
     * download label is shown.
     */
    private void refreshContractButton() {
        boolean hasContact = fileExists(contractPath);
        if (hasContact) {
            tv_hetong.setText("点击查看合同");
        } else {
            tv_hetong.setText("点击下载合同");
        }
    }

    /**
     * Registers this activity as the click listener for the phone, chat and contract views. Each
     * handler reads orderDetail only when clicked, so registering before the first response is
     * fine.
     */
    @Override
    protected void initData() {


        tv_dadianhua.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        ll_xiahetong.setOnClickListener(this);
    }


    /**
     * Dispatches by view id among the three views registered in initData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dadianhua:
                requestCallPhone("");
                break;
            case R.id.tv_kefu:


                // A tap before the first response does nothing, because the chat link is built
                // from orderDetail's nurse job.
                if (orderDetail != null) {
                    // Disabled so repeated taps cannot open several chat sessions. onResume
                    // enables it again.
                    tv_kefu.setClickable(false);
                    AnalyticsHelper.sendEventAsync("hulishiOrderDetailVC_chat_chatVC", "护理师订单详情点击“联系客服”事件");
                    // The link carries the nurse job id, nurse id and job of this order as query
                    // parameters.
                    String url = "https://app.example/mobile/apph5/hls.html?nurseJobId=" + orderDetail.getOrderNurseJob().getNuresJobId() + "&nurseId="
                            + orderDetail.getOrderNurseJob().getNurseId() + "&job=" + orderDetail.getOrderNurseJob().getJob();
                    LogUtil.log("url--- ", url);
                    UnicornHelper.openConsultService(context, 171416, 0, "小助手", url, "护理师订单", "", null);
                }

                break;
            case R.id.ll_xiahetong:
                // Only this branch opens an existing file, and viewing never locks the row. An
                // exception from startActivity, such as no installed PDF viewer, is caught and
                // only printed.
                boolean hasContact = fileExists(contractPath);
                if (hasContact) {
                    try {
                        File file = new File(contractPath);
                        Uri path = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                } else {
                    if (!isFinishing()) {
                        // No file yet, so a confirmation dialog comes first. Cancelling it only
                        // dismisses the dialog.
                        dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要下载合同吗?", "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showToast("开始下载，请稍后！");

                                // The receiver is registered before the download starts, so the
                                // completion broadcast cannot arrive before anyone is listening.
                                IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                                downloadReceiver = new DownloadCompleteReceiver();
                                registerReceiver(downloadReceiver, intentFilter);
                                // The request uses the order's id, not its code, and appends the
                                // app token and the pdf type.
                                String contactUrl = UrlConfig.BASE_URL + "downAgreement?orderId=" + orderDetail.getOrder().getId()
                                        + "&type=pdf&appToken=" + MyApplication.getAppToken() + "&pdfBy=" + "jjl";
                                // The saved file name is the same orderCode + ".pdf" that
                                // contractPath ends with.
                                downloadFile(
                                        context,
                                        orderDetail.getOrder()
                                                .getOrderCode() + ".pdf",
                                        contactUrl, 3);

                                // The loading indicator stays up until the receiver calls
                                // hideLoading.
                                showLoading();
                                dialog.dismiss();
                                // Only a started download disables the row, until the receiver
                                // or message 10019 turns it back on; a cancelled dialog leaves it.
                                ll_xiahetong.setClickable(false);
                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * An inner, non-static receiver, so it can reach this activity's views and contractPath.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // The download id is only logged. Any ACTION_DOWNLOAD_COMPLETE broadcast received
                // here re-enables the row, hides the loading indicator and opens contractPath.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                LogUtil.log(TAG, "download complete! id : " + id);
                try {
                    ll_xiahetong.setClickable(true);
                    hideLoading();

                    File file = new File(contractPath);
                    Uri path = Uri.fromFile(file);
                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                    pdfIntent.setDataAndType(path, "application/pdf");
                    pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(pdfIntent);
                } catch (Exception e) {
                    // A failure to open the viewer is only printed. The row has already been made
                    // clickable again.
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }


    /**
     * Unregisters the download receiver before super.onDestroy, while the activity's context is
     * still valid.
     */
    @Override
    protected void onDestroy() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }

        super.onDestroy();
    }


    /**
     * Returns true only if a file exists at the path. A null path makes new File throw
     * NullPointerException, which is swallowed, so the result is false; any other exception also
     * gives false.
     */
    public boolean fileExists(String path) {
        Boolean exists = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                exists = true;
            }
        } catch (Exception e) {

        }
        return exists;
    }

    /**
     * Opens the pay screen with the whole current orderDetail under "orderdetail" and the type
     * "orderdetail". It is used by the "10" and "25" branches.
     */
    private void goToPay() {
        Intent intent = new Intent(this, NurseOrderPay.class);
        intent.putExtra("orderdetail", orderDetail);
        intent.putExtra("type", "orderdetail");
        startActivity(intent);
    }

    /**
     * Same extras as goToPay, but opens the free-pay screen. It is used by the "25" and "30"
     * branches.
     */
    private void goToFreePay() {
        Intent intent = new Intent(this, NurseOrderFreePay.class);
        intent.putExtra("orderdetail", orderDetail);
        intent.putExtra("type", "orderdetail");
        startActivity(intent);
    }

}
