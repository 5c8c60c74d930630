/*
 * Hosts three course-list tabs in one container and shows one fragment at a time. onCreate binds
 * the views, recovers any fragments the fragment manager restored after recreation, then initView
 * labels the three tab views and opens the first tab. Tab clicks go to onViewClicked, which maps
 * the clicked view to an index for selectTab. selectTab creates each fragment the first time its
 * tab is chosen; after that it only hides and shows them, so each list keeps its view and loaded
 * data while another tab is active. The three fragment fields and their tags are the state these
 * steps share.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;

public class MyCourseActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.otpApplied)
    OrderTopView otpApplied;
    @BindView(R.id.otpStayon)
    OrderTopView otpStayon;
    @BindView(R.id.otpHasbeenon)
    OrderTopView otpHasbeenon;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    /**
     * Holds the activity itself; initView uses it for the dp2px conversions.
     */
    private Context context;
    /**
     * Each fragment field stays null until its tab is first selected or a restored fragment is
     * found by tag; selectTab and hideFragments treat null as not yet added.
     */
    private Fragment appliedFragment;
    private Fragment stayOnFragment;
    private Fragment hasBeenOnFragment;
    /**
     * Tags given when the fragments are added, so onCreate can find them again after the activity
     * is recreated.
     */
    private static final String TAG_APPLIED = "applied";
    private static final String TAG_STAYON = "stayon";
    private static final String TAG_HASBEENON = "hasbeenon";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easycollegemycourse);
        ButterKnife.bind(this);
        context = this;
        // After recreation the fragment manager has already re-added the fragments; without these
        // lookups the fields would be null and selectTab would add a second copy over the restored
        // one.
        if (savedInstanceState != null) {
            appliedFragment = getSupportFragmentManager().findFragmentByTag(TAG_APPLIED);
            stayOnFragment = getSupportFragmentManager().findFragmentByTag(TAG_STAYON);
            hasBeenOnFragment = getSupportFragmentManager().findFragmentByTag(TAG_HASBEENON);
        }
        // Runs on every creation, so the first tab is shown again even after recreation.
        initView();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("我的课程");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        otpApplied.setText("已报名");
        otpStayon.setText("待上课程");
        otpHasbeenon.setText("已上课程");
        otpApplied.setTextColor(R.color.color_black_333333);
        otpStayon.setTextColor(R.color.color_black_333333);
        otpHasbeenon.setTextColor(R.color.color_black_333333);
        // dp2px converts 50 dp to pixels for the current screen density, so the line under each
        // tab has the same physical width on any device.
        otpApplied.setLineWidth(dp2px(context, 50));
        otpStayon.setLineWidth(dp2px(context, 50));
        otpHasbeenon.setLineWidth(dp2px(context, 50));
        // At first launch all three fields are null, so this adds the first fragment to flContent.
        selectTab(0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.otpApplied, R.id.otpStayon, R.id.otpHasbeenon})
    public void onViewClicked(View view) {
        // Ids other than the three tab views fall through without changing the tab.
        switch (view.getId()) {
            case R.id.otpApplied:
                selectTab(0);
                break;
            case R.id.otpStayon:
                selectTab(1);
                break;
            case R.id.otpHasbeenon:
                selectTab(2);
                break;
        }
    }

    /**
     * select one tab and shows its fragment
     *
     * @param index index
     */
    private void selectTab(int index) {
        // Unchecks all tabs first so that only the one set in the switch below stays checked.
        clearTabChecked();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides every fragment already added before showing or adding the chosen one, all in one
        // transaction. Example: after tab 0 and then tab 1, selecting tab 0 hides both and shows
        // the existing first fragment again without creating a new one.
        hideFragments(fragmentTransaction);
        // An index outside 0..2 leaves every fragment hidden and no tab checked.
        switch (index) {
            case 0:
                if (appliedFragment == null) {
                    appliedFragment = new MyCourseAppliedFragment();
                    fragmentTransaction.add(R.id.flContent, appliedFragment, TAG_APPLIED);
                } else {
                    fragmentTransaction.show(appliedFragment);
                }
                otpApplied.setChecked(true);
                break;

            case 1:
                if (stayOnFragment == null) {
                    stayOnFragment = new MyCourseStayonFragment();
                    fragmentTransaction.add(R.id.flContent, stayOnFragment, TAG_STAYON);
                } else {
                    fragmentTransaction.show(stayOnFragment);
                }
                otpStayon.setChecked(true);
                break;

            case 2:
                if (hasBeenOnFragment == null) {
                    hasBeenOnFragment = new MyCourseHasbeenonFragment();
                    fragmentTransaction.add(R.id.flContent, hasBeenOnFragment, TAG_HASBEENON);
                } else {
                    fragmentTransaction.show(hasBeenOnFragment);
                }
                otpHasbeenon.setChecked(true);
                break;
        }
        // None of the hide, show or add steps take effect until this commit.
        fragmentTransaction.commit();
    }

    /**
     * Null fields are skipped because only a fragment that has already been added can be hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (appliedFragment != null) {
            transaction.hide(appliedFragment);
        }
        if (stayOnFragment != null) {
            transaction.hide(stayOnFragment);
        }
        if (hasBeenOnFragment != null) {
            transaction.hide(hasBeenOnFragment);
        }
    }

    private void clearTabChecked() {
        otpApplied.setChecked(false);
        otpStayon.setChecked(false);
        otpHasbeenon.setChecked(false);
    }
}
