/*
 * Full-screen popup listing coupons from the caller's list, each row showing the amount, a
 * condition text chosen by the coupon's rule, a validity period and a claim button. A row's claim
 * button posts that coupon on the default EventBus and leaves the popup open, so several coupons
 * can be claimed in one showing. The popup closes from the bottom button or from a touch released
 * above the title. It inflates the same layout as SkillPopupWindow, setting the title here and
 * making the bottom button visible.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.bean.Coupon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponPopupWindow extends PopupWindow {

    private Context context;
    private View contentView;
    TextView bottomButton,titleView;
    ListView couponList;


    List<Coupon> coupons;
    private GenericListAdapter<Coupon> adapter;

    public CouponPopupWindow(final Context context, List<Coupon> coupons) {
        super(context);
        this.context = context;
        this.coupons = coupons;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_optimizingprotection, null);

        bottomButton = (TextView)contentView.findViewById(R.id.tvBottom);
        titleView = (TextView)contentView.findViewById(R.id.tvTitle);
        // Made visible because this popup uses the bottom button as its close control.
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        titleView.setText("领取优惠券");
        couponList = (ListView)contentView.findViewById(R.id.mlvList);
        adapter = new GenericListAdapter<Coupon>(context,coupons,R.layout.item_popupoptimizinggetcoupon) {
            @Override
            public void convert(ItemHolder holder, final Coupon coupon) {
                TextView tvPrice = (TextView)holder.getItemView().findViewById(R.id.tvPrice);
                TextView tvCondition = (TextView)holder.getItemView().findViewById(R.id.tvCondition);
                TextView tvValidity = (TextView)holder.getItemView().findViewById(R.id.tvValidity);
                TextView tvGetaCoupon = (TextView)holder.getItemView().findViewById(R.id.tvGetaCoupon);
                BaseActivity.setTextSafe(tvPrice,coupon.getMoney()+"");
                // A String switch compares with equals, so a null rule throws
                // NullPointerException; a rule matching none of the cases leaves tvCondition
                // untouched in this call.
                switch (coupon.getRule()){
                    case "wumenkanjian":
                        tvCondition.setText("无门槛减");
                        break;
                    case "manjian":
                        // Condition reads 满, then the minimum, then 减, then the money; values 100
                        // and 20 that print as plain integers give 满100减20.
                        tvCondition.setText("满"+coupon.getRuleMin()+"减"+coupon.getMoney());
                        break;
                    case "zhekou":
                        // The discount value is multiplied by ten before 折 is appended.
                        tvCondition.setText(coupon.getSubtract()*10+"折");
                        break;
                    default:
                        break;
                }

                // With isEAging true, start and end times longer than ten characters are cut to
                // their first ten, then joined with a hyphen after 有效期; a null start or end time
                // throws here. Otherwise the row reads 长期有效.
                if (coupon.isEAging()){
                    BaseActivity.setTextSafe(tvValidity,"有效期"+(coupon.getStartTime().length() > 10 ?coupon.getStartTime().substring(0,10):coupon.getStartTime())+"-"+(coupon.getEndTime().length() > 10 ?coupon.getEndTime().substring(0,10):coupon.getEndTime()));
                } else {
                    BaseActivity.setTextSafe(tvValidity,"长期有效");
                }

                tvGetaCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Posts the coupon bean itself and does not dismiss, so the window stays
                        // open after a claim.
                        EventBus.getDefault().post(coupon);
                    }
                });



            }
        };
        couponList.setAdapter(adapter);
        adapter.replaceData(coupons);

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only the title's top edge is checked: a release above it dismisses, anything
                // from the title down is kept. Example: title top at 600, a release at 400 closes,
                // one at 700 does not.
                int top = contentView.findViewById(R.id.tvTitle)
                        .getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        //点击空白处时，隐藏掉pop窗口
                        dismiss();
                    }
                }
                // Consumes the gesture so its ACTION_UP reaches this listener.
                return true;
            }
        });

    }


}
