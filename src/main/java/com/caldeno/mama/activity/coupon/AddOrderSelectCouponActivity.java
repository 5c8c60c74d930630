/*
 * Lists the coupons the server returns for one order combo. Tapping a coupon either hands it back
 * to the caller or, when the screen was opened with type "all", jumps to the screen where that
 * coupon can be used. start() packs the combo id, type and page into extras; onCreate reads them,
 * builds the views and then fetches the coupons. The redeem button posts a code and fetches the
 * list again on success. The coupons field is shared: the fetch callback replaces it and the row
 * click handler indexes into it, so row positions map onto the list last handed to the adapter.
 */
package com.caldeno.mama.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.steward.StewardActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageActivity;
import com.caldeno.mama.activity.steward.StewardServiceDetailsActivity;
import com.caldeno.mama.adapter.CouponAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 选择优惠券
 */

public class AddOrderSelectCouponActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llConvert)
    LinearLayout llConvert;
    @BindView(R.id.mlvCoupon)
    MyListview mlvCoupon;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.llComboName)
    LinearLayout llComboName;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private Context                  context;
    private List<Coupon>             coupons;
    private CouponAdapter            couponAdapter;
    /**
     * The launch intent, kept so handleCouponSelected can return the chosen coupon in it along
     * with the original extras.
     */
    private Intent                   intent;
    private Integer                  comboId;
    /**
     * Selects the click behaviour: "all" navigates to a service screen, while any other value,
     * including null, returns the coupon as a result.
     */
    private String                   orderType;
    private String                   page;

    /**
     * Starts from the application context rather than an activity, and starting an activity from a
     * non-activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Integer id, String type, String page) {
        Context mContext = MyApplication.getInstance();
        Intent intent = new Intent(mContext, AddOrderSelectCouponActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("page", page);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardaddorderselectcoupon);
        ButterKnife.bind(this);
        context = this;
        coupons = new ArrayList<>();
        intent = getIntent();
        // A missing "id" extra yields 0.
        comboId = intent.getIntExtra("id", 0);
        orderType = intent.getStringExtra("type");
        page = intent.getStringExtra("page");
        // initView must run first because it creates couponAdapter, which the fetch callback in
        // loadCoupons writes into.
        initView();
        loadCoupons();

    }

    /**
     * Requests the coupons for comboId and orderType. It is called again after each successful
     * redemption, so the list is rebuilt from the server every time.
     */
    private void loadCoupons() {
        NetWorks.stewardOrderCombos(comboId, orderType, new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                // The subscriber receives an untyped result, which is cast to a coupon list here.
                handleCoupons((List<Coupon>) o);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure, not only an empty result, is shown as the empty-state layout with
                // the no-coupons message.
                super.onError(e);
                //没有优惠券
                mlvCoupon.setVisibility(View.GONE);
                listNoDataLay.setVisibility(View.VISIBLE);
                listNoDataImv.setImageResource(R.drawable.listnoview_count);
                listNoDataTv.setText("您还没有优惠券哦~");
            }

            public void handleCoupons(List<Coupon> coupons) {
                super.onNext(coupons);
                mlvCoupon.setVisibility(View.VISIBLE);
                listNoDataLay.setVisibility(View.GONE);
                // The parameter shadows the field, hence the qualified name. The field must hold
                // the same list as the adapter so the position lookup in onItemClick matches the
                // rows.
                AddOrderSelectCouponActivity.this.coupons = coupons;
                couponAdapter.setCoupons(AddOrderSelectCouponActivity.this.coupons);
            }
        });

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("选择优惠券");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        couponAdapter = new CouponAdapter(context);
        mlvCoupon.setAdapter(couponAdapter);
        mlvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The position indexes the activity's coupons list, which lines up with the rows
                // because handleCoupons gave the adapter that same list.
                handleCouponSelected(coupons.get(position));
            }
        });

    }

    /**
     * Has two modes keyed on orderType. With "all", the coupon type picks the destination:
     * steward_all opens the steward home, suit opens package selection, and steward_sole opens
     * that service's detail page. Any other type does nothing and the screen stays open. Otherwise
     * the coupon goes back in the launch intent with result code 1103 and the screen closes.
     */
    private void handleCouponSelected(Coupon item) {
        //为全场优惠券
        if (!StringUtils.isEmpty(orderType) && "all".equals(orderType)) {
            if ("steward_all".equals(item.getType())) {//全场优惠券
                launchActivity(StewardActivity.class);
            } else if ("suit".equals(item.getType())) {//套装优惠券
                launchActivity(StewardSelectPackageActivity.class);
            } else if ("steward_sole".equals(item.getType())) {//单品优惠券
                // The detail screen takes a Banners object, so the coupon's service id, name, URL
                // and share URL are copied into one.
                Banners steward = new Banners();
                steward.setId(item.getStewardServiceId());
                steward.setTitle(item.getName());
                steward.setUrlValue(item.getServiceUrl());
                steward.setShareurl(item.getServiceShareUrl());
                Intent i = new Intent(context, StewardServiceDetailsActivity.class);
                i.putExtra("item", steward);
                context.startActivity(i);
            }
        } else {
            intent.putExtra("item", item);
            // The caller must match result code 1103 to read the "item" extra.
            setResult(1103, intent);
            finish();// 结束订单选择页面
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Redeems the typed code. Blank input only shows a toast. Otherwise the code is sent with the
     * "onself" argument, and on success the coupon list is fetched again so the new coupon
     * appears.
     */
    @OnClick(R.id.tvContent)
    public void onViewClicked() {
        //兑换优惠券
        if (StringUtils.isEmpty(etContent.getText().toString())) {
            showToast("请填写兑换码！");
        } else {
            NetWorks.stewardCouponExchange("onself", etContent.getText().toString(), new BaseSubscriber(context){
                @Override
                public void onNext(Object o) {
                    handleExchangeResult((String) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error's own message is used as the toast text.
                    BaseActivity.showToast(e.getMessage());
                }

                public void handleExchangeResult(String message) {
                    super.onNext(message);
                    BaseActivity.showToast("兑换成功！");
                    loadCoupons();
                }
            });
        }
    }
}
