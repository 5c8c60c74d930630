/*
 * Shows the quick-booking screen. onCreate inflates the layout, binds the title bar and the submit
 * text view, and sets up the title so that its left button closes the activity. The initView,
 * initData and onHandleMessage hooks that BaseActivity requires are left empty.
 */
package com.caldeno.mama.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.MyTitleView;

public class QuickBookingActivity extends BaseActivity {
    @BindView(R.id.mTitleQbook)
    MyTitleView mTitleQbook;
    @BindView(R.id.mTxtSubmit)
    TextView mTxtSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_booking);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout. setupTitle then relies on mTitleQbook being bound.
        ButterKnife.bind(this);
        setupTitle();
    }

    /**
     * Sets the fixed title text and the back icon. The left-button callback ends this activity,
     * which returns the user to whichever screen started it.
     */
    private void setupTitle() {
        mTitleQbook.setTitle("快速预约");
        mTitleQbook.setLeftBackGround(R.drawable.red_back);
        mTitleQbook.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
