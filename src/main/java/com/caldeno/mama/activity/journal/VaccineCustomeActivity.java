/*
 * Shows a form for a custom vaccine, with name, state, date and remark fields under a title bar.
 * onCreate binds the views and then calls initViews, which makes the back button call finish and
 * the right-hand "确认" button show a toast. Taps on the state and date rows reach onViewClicked
 * through the listeners the binding class attaches.
 */
package com.caldeno.mama.activity.journal;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.MyTitleView;

/**
 * 自定义疫苗页面
 */
public class VaccineCustomeActivity extends BaseActivity {

    /**
     * Fields bound by id in onCreate. Of these, only the title bar is used inside this class.
     */
    @BindView(R.id.mTitleCustVaccine)
    MyTitleView mTitleCustVaccine;
    @BindView(R.id.mEtCusVaName)
    EditText mEtCusVaName;
    @BindView(R.id.mTxtCusVaState)
    TextView mTxtCusVaState;
    @BindView(R.id.iv_righe_arrow1)
    ImageView ivRigheArrow1;
    @BindView(R.id.mLlCusVaStateClick)
    RelativeLayout mLlCusVaStateClick;
    @BindView(R.id.mTxtCusVaDate)
    TextView mTxtCusVaDate;
    @BindView(R.id.iv_righe_arrow2)
    ImageView ivRigheArrow2;
    @BindView(R.id.mRlCusVaDateClick)
    RelativeLayout mRlCusVaDateClick;
    @BindView(R.id.mEtCusVaRemark)
    EditText mEtCusVaRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_vaccine_custome);
        // Binding must come before initViews, which uses the title bar field.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Empty hook; setup happens in initViews.
     */
    @Override
    protected void initView() {

    }

    private void initViews() {
        mTitleCustVaccine.setTitle("自定义疫苗");
        mTitleCustVaccine.setLeftBackGround(R.drawable.red_back);
        mTitleCustVaccine.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        mTitleCustVaccine.setRightText("确认");
        mTitleCustVaccine.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                showToast("确认");
            }
        });
    }

    @Override
    protected void onHandleMessage(Message message) {

    }

    @Override
    protected void initData() {

    }


    /**
     * Called by the listeners the binding class attaches to both rows; the clicked view's id
     * selects the branch.
     */
    @OnClick({R.id.mLlCusVaStateClick, R.id.mRlCusVaDateClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLlCusVaStateClick:
                break;
            case R.id.mRlCusVaDateClick:
                break;
        }
    }
}
