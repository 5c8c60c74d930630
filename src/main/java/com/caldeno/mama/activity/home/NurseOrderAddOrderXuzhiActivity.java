/*
 * Shows a contract-and-notice screen for an order. The insurance list and the notice list are both
 * filled from one PICC response, and agreement texts open in a dialog with a web view. onCreate
 * reads job, orderId and topaymoney from the launching intent, builds two PiccListAdapter
 * instances, and then calls loadPicc, whose callback sets which sections are visible and fills the
 * adapters. The contract row passes job as the agreement type to showAgreementDialog, and taps on
 * insurance rows pass a PICC3 index to the same method. The left title button closes the screen.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.adapter.PiccListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Picc;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 服务约定页面
 */
public class NurseOrderAddOrderXuzhiActivity extends BaseActivity  implements MyTitleView.LeftBtnListener {
    @BindView(R.id.ll_hetong)
    LinearLayout ll_hetong;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;
    @BindView(R.id.ll_xuzhi)
    LinearLayout ll_xuzhi;
    @BindView(R.id.ll_baoxian)
    MyListview ll_baoxian;
    @BindView(R.id.ll_baozhang)
    MyListview ll_baozhang;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    private PiccListAdapter insuranceAdapter;                                                  //保险数据适配器
    private PiccListAdapter guaranteeAdapter;                                                  //保障数据适配器
    private Context context;
    /**
     * Role code taken from the intent. loadPicc compares it with "YS", "YYS" and "CRS", and the
     * contract dialog sends it as the agreement type.
     */
    private String job;
    private String orderId;
    private String payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurseorderaddorderhetong);
        ButterKnife.bind(this);
        // initView and initData run before the intent extras are read, and neither reads them
        // directly. The item listener set in initData reads orderId only when a row is tapped,
        // after onCreate has finished.
        initView();
        initData();
        context = this;
        job = getIntent().getStringExtra("job");
        orderId=getIntent().getStringExtra("orderId");
        payMoney=getIntent().getStringExtra("topaymoney");
        // The insurance adapter gets two extra true flags that the guarantee adapter does not.
        // Both adapters share the activity handler.
        insuranceAdapter = new PiccListAdapter(context, true, true, handler);              //实例化保险适配器
        ll_baoxian.setAdapter(insuranceAdapter);                                                  //listView设置适配器
        guaranteeAdapter = new PiccListAdapter(context, handler);                             //实例化保障适配器
        ll_baozhang.setAdapter(guaranteeAdapter);                                                 //listView设置适配器
       //从接口获取数据
       loadPicc();
    }


    private void loadPicc() {
        NetWorks.getPicc(new BaseSubscriber<Picc>(context) {
            @Override
            public void onNext(Picc picc) {
                super.onNext(picc);
                // A null or empty picc3 list hides both the agreement header and the insurance
                // list.
                if (picc.getPicc3() != null && picc.getPicc3().size() != 0)
                {
                    ll_xieyi.setVisibility(View.VISIBLE);
                    ll_baoxian.setVisibility(View.VISIBLE);
                    insuranceAdapter.setItems(picc.getPicc3());
                    insuranceAdapter.notifyDataSetChanged();
                }
                else
                {
                    ll_xieyi.setVisibility(View.GONE);
                    ll_baoxian.setVisibility(View.GONE);
                }
                // The notice section depends on job: YS and YYS get picc4 with a payment line, CRS
                // hides it, and any other value keeps the layout's own visibility.
                if(job.equals("YS")||job.equals("YYS"))
                {
                    List<String> list = picc.getPicc4();
                    if (list != null && list.size() != 0) {
                        // The payment line is inserted at index 0 so it comes before the picc4
                        // entries. The list from the response is changed in place and then handed
                        // to the adapter.
                        list.add(0,"1、需先支付"+payMoney+"元(定金=总金额*30%+50元PICC用户保险);");
                        ll_xuzhi.setVisibility(View.VISIBLE);
                        ll_baozhang.setVisibility(View.VISIBLE);
                        guaranteeAdapter.setItems(list);
                        guaranteeAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        ll_xuzhi.setVisibility(View.GONE);
                        ll_baozhang.setVisibility(View.GONE);
                    }
                }
                else if(job.equals("CRS"))
                {
                    ll_xuzhi.setVisibility(View.GONE);
                    ll_baozhang.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);                      // 设置点击监听事件
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);         // 设置左边按钮的可视性
        mMyTitleView.setLeftBackGround(R.drawable.red_back);        // 设置左边背景的资源ID
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("合同与须知");
    }

    @OnClick(R.id.ll_hetong)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_hetong:
                showAgreementDialog(job);

                break;
            default:
                break;
        }
    }


    /**
     * 显示协议内容对话框
     *
     * @param type
     */
    public void showAgreementDialog(String type) {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // show() comes before the window content is set, so the dialog_hetong layout replaces the
        // dialog's default view.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_hetong);
        WebView _wv = (WebView) window.findViewById(R.id.contents);     //webView控件
        // With type "YS" and orderId "12", the URL is BASE_URL followed by
        // app/order/seeAgreementTemplate?type=YS&orderId=12. Neither value is URL-encoded.
        String url = UrlConfig.BASE_URL + "app/order/seeAgreementTemplate?type=" + type+"&orderId="+orderId;
        LogUtil.log(url);
        _wv.loadUrl(url);
        Button btnLeft = (Button) window.findViewById(R.id.btn_left);   //关闭按钮
        //关闭对话框
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Any message posted to the handler shared with both adapters is ignored here.
     */
    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        ll_baoxian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row positions start at zero, so the first row opens type PICC3_1 and the third
                // row opens PICC3_3.
                showAgreementDialog("PICC3_" + (i + 1));
            }
        });
    }
    @Override
    public void onLeftClick() {
        finish();
    }

}
