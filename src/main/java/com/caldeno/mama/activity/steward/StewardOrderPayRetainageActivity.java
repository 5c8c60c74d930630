/*
 * Lets the user set the area of a steward order, shows the remaining amount due, and starts paying
 * it. onCreate takes orderId and a starting number from the intent, shows that number and asks the
 * server for amounts. After that, each non-empty edit and each IME next action sends the entered
 * value again through modifyArea, and each reply fills six price fields. Tapping next requests
 * alipay payment data for the order and opens StewardOrderPayActivity with the reply as its
 * orderBean.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.EasyStewardOrderModifyAmount;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardOrderPayRetainageActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etNurmer)
    EditText etNurmer;
    @BindView(R.id.tvUnitCostPrice)
    TextView tvUnitCostPrice;
    @BindView(R.id.tvFavorablePrice)
    TextView tvFavorablePrice;
    @BindView(R.id.tvAcreage)
    TextView tvAcreage;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvAdvance)
    TextView tvAdvance;
    private Context context;
    /**
     * Latest text of the input, kept as the empty string once the field is cleared; the IME next
     * handler checks it.
     */
    private String amountText;
    /**
     * Taken from the intent, or 0 when that extra is absent. It is sent with every amount and
     * payment request.
     */
    private int orderId;
    private double number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardorderpayretainage);
        ButterKnife.bind(this);

        context = this;
        orderId = getIntent().getIntExtra("orderId", 0);
        // The starting area defaults to 10 when the intent has no number extra.
        number = getIntent().getDoubleExtra("number", 10);
        // Appending a double to "" keeps the decimal, so 10 shows as "10.0". The text watcher is
        // not attached yet, so this sends no request.
        etNurmer.setText(number + "");
        // 文本监听尚未注册, 手动同步初始值
        amountText = number + "";
        initView();
        // Fetches the first amounts explicitly, because the watcher missed the setText above.
        modifyArea(number + "");

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("支付尾款");
        mtvTitle.setLeftBackGround(R.drawable.red_back);

        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        etNurmer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty change sends a request, so typing "120" sends 1, then 12, then
                // 120. Clearing the field sends nothing and leaves the last amounts on screen.
                if (s.length() > 0) {
                    amountText = s.toString();
                    modifyArea(amountText);

                } else {
                    amountText = "";
                }
            }
        });
        etNurmer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the next action is handled and consumed. Other actions return false and get
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Once the keyboard is hidden, an empty field gets a warning and any other
                    // text is sent again.
                    if (amountText.length() == 0) {
                        showToast("请输入您的平方数");
                    } else {
                        modifyArea(amountText);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 修改总面积
     */
    private void modifyArea(String areaText) {
        double number;
        try {
            // Text that is not a number, such as "." or "-", is dropped silently.
            number = Double.parseDouble(areaText);
        } catch (NumberFormatException e) {
            return;
        }
        // The area is truncated to an int, so "12.7" is sent as 12. Values beyond the int range
        // clamp to Integer.MAX_VALUE.
        NetWorks.stewardOrdermodifyAmount((int)number, orderId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                EasyStewardOrderModifyAmount infoBean = (EasyStewardOrderModifyAmount) o;
                super.onNext(infoBean);
                showAmount(infoBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }

    private void showAmount(EasyStewardOrderModifyAmount AmountBean) {
        // A price P with unit U is shown as "P元/U". The area is the count joined directly to the
        // unit.
        setTextSafe(tvUnitCostPrice, AmountBean.getOriginalPrice() + "元/" + AmountBean.getUnit());
        setTextSafe(tvFavorablePrice, AmountBean.getPrice() + "元/" + AmountBean.getUnit());
        setTextSafe(tvAcreage, AmountBean.getCount() + AmountBean.getUnit());
        setTextSafe(tvAllPrice, AmountBean.getAllServiceMony() + "元");
        setTextSafe(tvAdvance, AmountBean.getPayMoney() + "元");
        setTextSafe(tvPrice, AmountBean.getShouldPayMoney() + "元");

    }


    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // Always requests alipay data, yet StewardOrderPayActivity still lets the user change the
        // method. No serviceType extra is added, so that screen uses 0.
        NetWorks.stewardOrderPay(orderId, "alipay", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                OrderBean infoBean = (OrderBean) o;
                super.onNext(infoBean);
                Intent intent = new Intent(context, StewardOrderPayActivity.class);
                intent.putExtra("type", "stewardAddOrder");
                intent.putExtra("orderBean", infoBean);
                context.startActivity(intent);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }
}
