/*
 * Shows the payment success screen for an order and then moves on automatically. start launches it
 * with the order data as extras and closes the earlier booking screens. onCreate fills six text
 * views from either the nurse and order objects (type "add") or an order-list entry (type
 * "orderlist"), then schedules a redirect to the balance screen 3000 ms later. The title bar's
 * back button cancels that redirect and opens the order list instead. onHandleMessage counts
 * downloaded parts and, once the count reaches totalCount, opens the saved PDF in an external
 * viewer.
 */
package com.caldeno.mama.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.AppState;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.account.MyBalanceActivity;
import com.caldeno.mama.activity.account.MyOrderActivity;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.OrderInfo;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.widget.MyTitleView;

import java.io.File;

/**
 * 支付成功页
 */
public class AddOrderPaySuccActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    /**
     * Created in onCreate only if it is still null. onLeftClick and onDestroy clear all its
     * pending messages so the delayed redirect cannot fire while the screen is being left.
     */
    Handler redirectHandler;
    MyTitleView titleView;
    private Intent intent;
    private Context context;
    private String type;
    private TextView nameView;
    private TextView priceView;
    private TextView startTimeView;
    private TextView durationView;
    private TextView totalPriceView;
    private TextView locationView;
    private String pdfNameDefault = "";
    private NurseDetails nurseDetails;
    private OrderInfo orderInfo;
    private OrderListsBean orderListInfo;
    /**
     * totalCount and downloadedCount decide in onHandleMessage when the PDF is opened.
     */
    private int totalCount;
    private int downloadedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addorderpaysucc);
        context = this;
        intent = getIntent();
        // type selects which extras are read below. Any other value, or none, leaves the text
        // views as the layout sets them.
        type = intent.getStringExtra("type");
        initView();
        initData();
        if ("add".equals(type)) {
            nurseDetails = (NurseDetails) intent.getSerializableExtra("nurseinfo");
            orderInfo = (OrderInfo) intent.getSerializableExtra("orderinfo");
            // Both nurseDetails and its nursebase are checked, since either may be absent.
            if (nurseDetails != null && nurseDetails.getNursebase() != null) {
                nameView.setText(nurseDetails.getNursebase().getRealName());
                priceView.setText(nurseDetails.getNursebase().getShowPrice());
            }
            if (orderInfo != null) {
                startTimeView.setText(orderInfo.getStartTime());
                durationView.setText(orderInfo.getDuration());
                totalPriceView.setText(orderInfo.getTotalPrice());
                locationView.setText(orderInfo.getLocation());
            }
        } else if ("orderlist".equals(type)) {
            orderListInfo = (OrderListsBean) getIntent().getSerializableExtra("orderlist");
            if (orderListInfo != null) {
                nameView.setText(orderListInfo.getNurseName());
                priceView.setText(orderListInfo.getShowPrice());
                startTimeView.setText(orderListInfo.getEmploymentStartTime());
                // getDays is converted with String.valueOf because setText with an int would be
                // treated as a string resource id.
                durationView.setText(String.valueOf(orderListInfo.getDays()));
                totalPriceView.setText(orderListInfo.getTotalFee());
                locationView.setText(orderListInfo.getUserAddress());
            }

        }
        if (redirectHandler == null) {
            // The no-argument Handler binds to the looper of the thread running onCreate, so
            // message 1 is handled on the UI thread.
            redirectHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        Intent intent = new Intent(AddOrderPaySuccActivity.this, MyBalanceActivity.class);
                        startActivity(intent);
                        AddOrderPaySuccActivity.this.finish();
                    }
                }
            };
        }
        // After 3000 ms, message 1 opens MyBalanceActivity and finishes this screen, unless
        // onLeftClick or onDestroy removes the message first.
        redirectHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("支付成功");

        nameView = (TextView) findViewById(R.id.tv_name);
        priceView = (TextView) findViewById(R.id.tv_price);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        durationView = (TextView) findViewById(R.id.tv_duration);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        locationView = (TextView) findViewById(R.id.tv_location);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what ) {
            case 10019:
                showToast("下载成功！");
                // arg1 is added to the count. With totalCount 3 and each message carrying arg1 =
                // 1, the third message opens the PDF. Every message shows the toast.
                downloadedCount +=msg.arg1;
                if(downloadedCount >= totalCount) {
                    String savePDF = AppState.downloadDir + orderNumber + ".pdf";
                    // The counter is reset before the viewer starts, so a later batch of downloads
                    // is counted from zero.
                    downloadedCount = 0;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(new File(savePDF)), "application/pdf");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Removing all pending messages keeps the 3000 ms redirect from starting MyBalanceActivity
        // after this activity is destroyed.
        if (redirectHandler != null) {
            redirectHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    private String orderNumber;

    @Override
    public void onLeftClick() {
        if (redirectHandler != null) {
            redirectHandler.removeCallbacksAndMessages(null);
        }
        startActivity(new Intent(this, MyOrderActivity.class));
        finish();
    }


    /**
     * onCreate reads only the extras matching type and null-checks each object, so the others may
     * be null. After this screen starts, NurseDetail2Activity, FillOrderActivity and
     * PerfectOrderAndPayActivity are finished through ActivityStack, so back navigation skips
     * them.
     */
    public static void start(Activity activity, String type, OrderListsBean orderListBean, NurseDetails nurseDetails, OrderInfo orderInfo) {
        Intent intent = new Intent(activity, AddOrderPaySuccActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderlist", orderListBean);
        intent.putExtra("nurseinfo", nurseDetails);
        intent.putExtra("orderinfo", orderInfo);
        activity.startActivity(intent);
        ActivityStack.getInstance().finishActivity(NurseDetail2Activity.class);
        ActivityStack.getInstance().finishActivity(FillOrderActivity.class);
        ActivityStack.getInstance().finishActivity(PerfectOrderAndPayActivity.class);
    }


}
