/*
 * Hosts three tabs over a ViewPager whose pages are MedicalRecordFragments, with pages 0, 1 and 2
 * built for types 1, 2 and 3. Each tab is a clickable LinearLayout that holds a label and an
 * underline. Tapping a tab and swiping to a page both go through selectTab, which greys every tab
 * and then highlights the chosen one. The title bar's left button closes the screen and its right
 * button shows a toast.
 */
package com.caldeno.mama.activity.journal;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

public class MedicalVaccineActivity extends BaseActivity {
    @BindView(R.id.mTitleMedVaccine)
    MyTitleView mTitleMedVaccine;
    @BindView(R.id.mTxtMedVaccineFirst)
    TextView mTxtMedVaccineFirst;
    @BindView(R.id.mTxtMedVaccineFirstLine)
    TextView mTxtMedVaccineFirstLine;
    @BindView(R.id.mLlMedVaccineFirst)
    LinearLayout mLlMedVaccineFirst;
    @BindView(R.id.mTxtMedVaccineSecond)
    TextView mTxtMedVaccineSecond;
    @BindView(R.id.mTxtMedVaccineSecondLine)
    TextView mTxtMedVaccineSecondLine;
    @BindView(R.id.mLlMedVaccineSecond)
    LinearLayout mLlMedVaccineSecond;
    @BindView(R.id.mTxtMedVaccineThird)
    TextView mTxtMedVaccineThird;
    @BindView(R.id.mTxtMedVaccineThirdLine)
    TextView mTxtMedVaccineThirdLine;
    @BindView(R.id.mLlMedVaccineThird)
    LinearLayout mLlMedVaccineThird;
    @BindView(R.id.mVpMedicalVaccnie)
    ViewPager mVpMedicalVaccnie;
    /**
     * Built once in setupViews; the list order is the page order the pager uses.
     */
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_medical_vaccine);
        // Binding must come before setupViews, which reads the bound views straight away.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        mTitleMedVaccine.setTitle("医药疫苗");
        mTitleMedVaccine.setLeftBackGround(R.drawable.red_back);
        mTitleMedVaccine.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mTitleMedVaccine.setRightText("添加");
        mTitleMedVaccine.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // Only shows a toast with the same text as the button.
                BaseActivity.showToast("添加");
            }
        });
        fragments = new ArrayList<>();
        fragments.add(MedicalRecordFragment.newInstance(1));
        fragments.add(MedicalRecordFragment.newInstance(2));
        fragments.add(MedicalRecordFragment.newInstance(3));
        mVpMedicalVaccnie.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // Keeps the tabs in step when the user swipes: onPageSelected gives the new page index,
        // which selectTab takes as the tab index.
        mVpMedicalVaccnie.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Indices outside 0 to 2 match no case, so all tabs stay in the reset state.
     */
    private void selectTab(int index) {
        resetTabs();
        switch (index) {
            case 0:
                mTxtMedVaccineFirst.setTextColor(ContextCompat.getColor(this, R.color.deeppink));
                mTxtMedVaccineFirstLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTxtMedVaccineSecond.setTextColor(ContextCompat.getColor(this, R.color.deeppink));
                mTxtMedVaccineSecondLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTxtMedVaccineThird.setTextColor(ContextCompat.getColor(this, R.color.deeppink));
                mTxtMedVaccineThirdLine.setVisibility(View.VISIBLE);
                break;

        }

    }

    private void resetTabs() {
        mTxtMedVaccineFirst.setTextColor(ContextCompat.getColor(this, R.color._999999));
        mTxtMedVaccineSecond.setTextColor(ContextCompat.getColor(this, R.color._999999));
        mTxtMedVaccineThird.setTextColor(ContextCompat.getColor(this, R.color._999999));
        // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not shift
        // when the selection moves.
        mTxtMedVaccineFirstLine.setVisibility(View.INVISIBLE);
        mTxtMedVaccineSecondLine.setVisibility(View.INVISIBLE);
        mTxtMedVaccineThirdLine.setVisibility(View.INVISIBLE);
    }

    /**
     * FragmentPagerAdapter keeps the fragments it has created in the FragmentManager and asks
     * getItem only for a position that has no fragment yet. Here getItem returns the instance
     * already built in setupViews.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {
        private List<Fragment> pageFragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            pageFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of a NullPointerException.
            return pageFragments == null ? 0 : pageFragments.size();
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Wired through the generated binding's click listeners. Each tab updates its highlight at
     * once and then moves the pager. When the page actually changes, onPageSelected calls
     * selectTab again with the same index; because selectTab resets first, the result is the same.
     */
    @OnClick({R.id.mLlMedVaccineFirst, R.id.mLlMedVaccineSecond, R.id.mLlMedVaccineThird})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLlMedVaccineFirst:
                selectTab(0);
                mVpMedicalVaccnie.setCurrentItem(0);
                break;
            case R.id.mLlMedVaccineSecond:
                selectTab(1);
                mVpMedicalVaccnie.setCurrentItem(1);
                break;
            case R.id.mLlMedVaccineThird:
                selectTab(2);
                mVpMedicalVaccnie.setCurrentItem(2);
                break;
        }
    }
}
