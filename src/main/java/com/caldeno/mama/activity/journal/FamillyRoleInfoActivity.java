/*
 * Shows the details of one family member passed as the Serializable "PARAM_ROLE_DATA". It offers
 * three taps: open the member's personal page, open RoleSetActivity to change their role, or
 * remove them after a confirmation dialog. While open, it listens for JournalFamilyBean events so
 * that a role name posted elsewhere updates both the shown role and the held member. A confirmed
 * removal calls NetWorks.deleteMemeber, posts JournalEvent(4) and closes the screen.
 */
package com.caldeno.mama.activity.journal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalFamilyBean;
import com.caldeno.mama.bean.JournalMemberBean;
import com.caldeno.mama.bean.JournalRoleSetRel;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class FamillyRoleInfoActivity extends BaseActivity {


    @BindView(R.id.mTitleFamillyInfo)
    MyTitleView mTitleFamillyInfo;
    @BindView(R.id.mRlHeard)
    RelativeLayout mRlHeard;
    @BindView(R.id.mIvAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.mTxtInfoName)
    TextView mTxtInfoName;
    @BindView(R.id.mTxtFamillyRoleSelf)
    TextView mTxtFamillyRoleSelf;
    @BindView(R.id.mRlRoleClick)
    RelativeLayout mRlRoleClick;
    @BindView(R.id.mTxtResource)
    TextView mTxtResource;
    @BindView(R.id.mTxtInfoDeleteClick)
    TextView mTxtInfoDeleteClick;
    private Context context;
    private JournalMemberBean member;


    /**
     * Any posted bean with a role name updates this screen whatever its id; its name and logo are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(JournalFamilyBean data) {
        if (data == null) {
            return;
        }
        if (data.getRoleName() != null) {
            member.setRoleName(data.getRoleName());
            mTxtFamillyRoleSelf.setText(data.getRoleName());
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register at the start of initScreen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_familly_info);
        ButterKnife.bind(this);

        context = this;
        initScreen();

    }

    private void initScreen() {
        // Registration comes before the member check, so onDestroy's unregister always has a
        // matching register even when the data is missing.
        EventBus.getDefault().register(this);
        mTitleFamillyInfo.setTitle("详细资料");
        mTitleFamillyInfo.setLeftBackGround(R.drawable.red_back);
        mTitleFamillyInfo.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // When the extra is missing, the fields stay empty and onViewClicked's null check turns
        // every tap into a no-op.
        member = (JournalMemberBean) getIntent().getSerializableExtra("PARAM_ROLE_DATA");
        if (member == null) {
            showToast("请稍后再试");
            return;
        }
        loadImage(mIvAvatar, member.getLogo());
        mTxtInfoName.setText(member.getName() == null ? "" : member.getName());
        mTxtResource.setText(member.getMemberScource() == null ? "" : member.getMemberScource());
        mTxtFamillyRoleSelf.setText(member.getRoleName() == null ? "" : member.getRoleName());
        if (member.getUserInfoId() == MyApplication.prefs.getInt("id", -1)) {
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


    @OnClick({R.id.mRlHeard, R.id.mRlRoleClick, R.id.mTxtInfoDeleteClick})
    public void onViewClicked(View view) {
        if (member == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.mRlHeard://跳转个人主页
                Intent intent = new Intent(this, CommunityPersonalActivity.class);
                // The personal page gets the member's user id under "id", not the membership id.
                intent.putExtra("id",member.getUserInfoId());
                startActivity(intent);
                break;
            case R.id.mRlRoleClick://点击跳转角色编辑
                Intent roleSetIntent = new Intent(this, RoleSetActivity.class);
                // RoleSetActivity receives the current role name and the membership id wrapped in
                // a JournalRoleSetRel under "data".
                JournalRoleSetRel data = new JournalRoleSetRel();
                data.setRoleName(member.getRoleName());
                data.setId(member.getId());
                roleSetIntent.putExtra("data",data);
                startActivity(roleSetIntent);
                break;
            case R.id.mTxtInfoDeleteClick://移除亲友
                // The dialog is kept in a field so the confirm listener can dismiss it before
                // starting the removal.
                deleteDialog= DialogUtil.showTipsDialog(this, "确定移除此亲友吗？", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        deleteDialog.dismiss();
                        deleteMember();
                    }
                });
                break;

        }
    }
    private AlertDialog deleteDialog;

    private void deleteMember() {
        showLoading();
        // The member is identified by its membership id, with null as the first argument.
        NetWorks.deleteMemeber(null, member.getId(), new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            public void handleResult(String o) {
                super.onNext(o);
                hideLoading();
                // This is the same event code posted after a family rename, so listeners on it
                // hear about this removal too.
                EventBus.getDefault().post(new JournalEvent(4));
                finish();
                showToast("移除退出");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });

    }
}
