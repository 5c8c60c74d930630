/*
 * Offers two ways to add to the family whose id arrives in the "familyId" extra: adding a baby
 * opens BabyInfoActivity in "add" mode, and adding a relative opens RelativeInviteActivity. Each
 * choice sends an analytics event first and then finishes this screen, so going back from the next
 * screen skips this one.
 */
package com.caldeno.mama.activity.journal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;

public class FamillyAddActivity extends BaseActivity   {
    @BindView(R.id.mTitleFamilltAdd)
    MyTitleView mTitleFamilltAdd;
    @BindView(R.id.mRlFAddBabyClick)
    RelativeLayout mRlFAddBabyClick;
    @BindView(R.id.mRlFAddRelativeClick)
    RelativeLayout mRlFAddRelativeClick;

    private int familyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familly_add_brand);
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is absent, and 0 is treated as no family.
        familyId = getIntent().getIntExtra("familyId",0);
        initTitle();
    }


    private void initTitle() {

        mTitleFamilltAdd.setTitle("添加");
        mTitleFamilltAdd.setLeftBackGround(R.drawable.red_back);
        mTitleFamilltAdd.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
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
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.mRlFAddBabyClick, R.id.mRlFAddRelativeClick})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mRlFAddBabyClick://添加宝宝
                AnalyticsHelper.sendEventAsync("AddBaby","点击添加宝宝");
                // The baby path passes familyId along even when it is 0; only the relative path
                // rejects 0.
                Bundle bundle = new Bundle();
                bundle.putString("type","add");
                bundle.putInt("familyId", familyId);
                launchActivity(BabyInfoActivity.class,bundle,false);
                finish();
                break;
            case R.id.mRlFAddRelativeClick://添加亲友
                AnalyticsHelper.sendEventAsync("AddFamily","点击添加亲友");
                // Without a real family id there is nothing to invite into, so a toast is shown
                // and the screen stays open.
                if (familyId == 0) {
                    showToast("数据出错");
                    return;
                }
                Intent inviteIntent = new Intent(this, RelativeInviteActivity.class);
                inviteIntent.putExtra("familyId", familyId);
                startActivity(inviteIntent);
                finish();
                break;
        }
    }



}
