/*
 * Shows one family's logo, name and the user's role in it, opens the screens that change them, and
 * keeps the labels current by listening on the default EventBus. The family comes from the intent.
 * When it is missing, a toast is shown and no row gets a click listener, so onClick never runs
 * without a family. The activity registers with the bus in onCreate and unregisters in onDestroy,
 * and the handler only applies events whose id matches the shown family.
 */
package com.caldeno.mama.activity.journal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.JournalFamilyBean;
import com.caldeno.mama.bean.JournalRoleSetRel;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Settings of the family in the "data" extra: its name opens the rename screen, the user's role in
 * it opens the role screen, and the add row opens FamillyAddActivity. Rename and role changes
 * posted on the bus for this family update the labels.
 */
public class FamillySetActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTxtFamillyName;
    private TextView mTxtFamillyRole;
    private JournalFamilyBean family;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familly_set);
        // Registration happens before the null check, so a screen with no family is still
        // registered until onDestroy. The handler's own check on family covers that case.
        EventBus.getDefault().register(this);
        MyTitleView title = (MyTitleView) findViewById(R.id.mTitleFamillySet);
        title.setTitle("小家庭设置");
        title.setLeftBackGround(R.drawable.red_back);
        title.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mTxtFamillyName = (TextView) findViewById(R.id.mTxtFamillyName);
        mTxtFamillyRole = (TextView) findViewById(R.id.mTxtFamillyRole);
        family = (JournalFamilyBean) getIntent().getSerializableExtra("data");
        if (family == null) {
            showToast("数据出错");
            // Returning here leaves the name and role labels empty and the three rows without
            // listeners.
            return;
        }
        loadImage((SimpleDraweeView) findViewById(R.id.mIvFamillyLogo), family.getLogo());
        setTextSafe(mTxtFamillyName, family.getName());
        setTextSafe(mTxtFamillyRole, family.getRoleName());
        findViewById(R.id.mRlFamillyNameClick).setOnClickListener(this);
        findViewById(R.id.mRlFamillyRoleClick).setOnClickListener(this);
        findViewById(R.id.mRlFamillyAddClick).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlFamillyNameClick:
                startActivity(new Intent(this, FamillyNameEditActivity.class).putExtra("PARAM_FAMILLY_ID", family.getId()));
                break;
            case R.id.mRlFamillyRoleClick:
                // The role screen posts the new role back under this family's id.
                JournalRoleSetRel data = new JournalRoleSetRel();
                data.setId(family.getId());
                data.setRoleName(family.getRoleName());
                startActivity(new Intent(this, RoleSetActivity.class).putExtra("data", data));
                break;
            case R.id.mRlFamillyAddClick:
                startActivity(new Intent(this, FamillyAddActivity.class).putExtra("familyId", family.getId()));
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(JournalFamilyBean data) {
        // Events for other families are ignored, and so is any event when no family was loaded.
        if (family == null || data == null || data.getId() != family.getId()) {
            return;
        }
        // Only non-null fields are applied, so an event carrying just a new role name leaves the
        // shown name as it is. The local family is updated too, so a later role click passes the
        // new role name to RoleSetActivity.
        if (data.getName() != null) {
            family.setName(data.getName());
            mTxtFamillyName.setText(data.getName());
        }
        if (data.getRoleName() != null) {
            family.setRoleName(data.getRoleName());
            mTxtFamillyRole.setText(data.getRoleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
}
