/*
 * Hosts two fragments for one order, the monthly and the schedule fragment, as tabs inside
 * R.id.container, and forwards phone-call requests posted on EventBus. onCreate reads the orderId
 * extra, registers with EventBus, finds fragments restored after recreation, and always opens tab
 * 0. showTab hides each fragment that exists, then either creates the chosen one on first use
 * under the tag "monthly" or "schedule", or shows it again. The two fragment fields thus also
 * record which tabs are already added. The back arrow and the two header tabs reach onViewClicked
 * through the binding.
 */
package com.caldeno.mama.activity.steward;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.event.PhoneEvent;
import com.caldeno.mama.widget.OrderTopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StewardOrderDetailMonthlyActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.otpDetail)
    OrderTopView otpDetail;
    @BindView(R.id.otpSchedule)
    OrderTopView otpSchedule;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Defaults to 0 when the launching intent has no "orderId" extra; each fragment receives it
     * when first created.
     */
    private int orderId = 0;
    /**
     * Both fragment fields stay null until their tab is first shown or until they are found again
     * by tag after recreation.
     */
    private Fragment monthlyFragment;
    private Fragment scheduleFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardorderdetailmonthly);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that, the bus would keep delivering events
        // to this destroyed activity.
        EventBus.getDefault().register(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        otpDetail.setText("订单详情");
        otpSchedule.setText("订单进度");
        // After recreation the fragment manager has already restored both added fragments. Looking
        // them up by the same tags used in showTab stops showTab from adding a second copy into
        // the container.
        if (savedInstanceState != null) {
            monthlyFragment = getSupportFragmentManager().findFragmentByTag("monthly");
            scheduleFragment = getSupportFragmentManager().findFragmentByTag("schedule");
        }
        showTab(0);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the PhoneEvent.
     */
    @Subscribe
    public void onEventMainThread(PhoneEvent event) {
        requestCallPhone(event.getPhone());
    }

    @Override
    protected void initView() {

    }

    /**
     * Tab 0 selects the monthly fragment and tab 1 the schedule fragment; any other value hides
     * both and shows nothing.
     */
    private void showTab(int tab) {
        FragmentManager mFragmentMgr = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentMgr.beginTransaction();
        // Hiding everything first means that, once the single transaction commits, only the chosen
        // fragment is visible.
        hideFragments(ft);
        switch (tab) {
            case 0:
                otpDetail.setChecked(true);
                otpSchedule.setChecked(false);
                if (monthlyFragment == null) {
                    monthlyFragment = StewardOrderDetailMonthlyFragment.newInstance(orderId);
                    ft.add(R.id.container, monthlyFragment, "monthly");
                } else {
                    ft.show(monthlyFragment);
                }
                break;
            case 1:
                otpDetail.setChecked(false);
                otpSchedule.setChecked(true);
                if (scheduleFragment == null) {
                    scheduleFragment = StewardOrderDetailScheduleFragment.newInstance(orderId);
                    ft.add(R.id.container, scheduleFragment, "schedule");
                } else {
                    ft.show(scheduleFragment);
                }
                break;
        }

        // The fragment manager queues the commit rather than applying it immediately.
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (monthlyFragment != null) {
            ft.hide(monthlyFragment);
        }
        if (scheduleFragment != null) {
            ft.hide(scheduleFragment);
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_left, R.id.otpDetail, R.id.otpSchedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.otpDetail:
                showTab(0);
                break;
            case R.id.otpSchedule:
                showTab(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
