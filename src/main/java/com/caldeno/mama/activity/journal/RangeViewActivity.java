/*
 * Lets the user choose who can see a journal entry for one family: a header holds an only-me
 * switch and an everyone switch above a checklist of the family's roles loaded from the server.
 * The choice is kept in roleData as a string: "-1" for only me, "0" for everyone, a list of role
 * ids each followed by a comma, or empty. Setup reads the family id and the current roleData from
 * the intent, builds the list and the header state, then calls loadRoles. The switch and row click
 * handlers keep the two flags, the row selections and roleData consistent, and onDestroy posts the
 * final roleData in an ImageRefresh event.
 */
package com.caldeno.mama.activity.journal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ImageRefresh;
import com.caldeno.mama.bean.JournalRoleTags;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 设置的时候的activity
 */
public class RangeViewActivity extends BaseActivity {
    @BindView(R.id.mTitleRange)
    MyTitleView mTitleRange;
    @BindView(R.id.mRvRange)
    RecyclerView mRvRange;

    /**
     * Pieces of the incoming roleData, used only to set the header switches' initial state.
     */
    private String[] roleIdParts;

    /**
     * Family whose roles are listed. It is -1 when the intent lacks it, and then setup stops after
     * a toast.
     */
    private Integer familyId;
    /**
     * Current visibility value, read from the intent and rewritten by every toggle; onDestroy
     * posts it.
     */
    private String roleData;
    private Context context;

    private BaseQuickAdapter<JournalRoleTags, BaseViewHolder> roleAdapter;
    private List<JournalRoleTags> roleList;

    private ImageView onlySelfView;
    private ImageView onlyAllView;
    /**
     * Header switch states; the click handlers keep at most one of the two true.
     */
    private boolean onlySelfChecked = false;
    private boolean onlyAllChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_range);
        ButterKnife.bind(this);
        context = this;
        initRangeViews();
    }

    private void initRangeViews() {
        mTitleRange.setTitle("可见范围");
        mTitleRange.setLeftBackGround(R.drawable.red_back);
        mTitleRange.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                RangeViewActivity.this.finish();
            }
        });
        Intent intent = getIntent();
        // An absent extra gives -1 here and null for roleData. A null roleData makes loadRoles
        // select every role.
        familyId = intent.getIntExtra("PARAM_FAMILLY_ID", -1);
        roleData = intent.getStringExtra("data");
        if (familyId.intValue() == -1) {
            RangeViewActivity.this.showToast("数据出错");
        } else {
            roleList = new ArrayList<>();
            // Each row's icon reflects item.isSelcted(). Tapping the row flips that flag and the
            // icon directly, then updateRoleSelection recomputes roleData and the header switches
            // from all rows.
            roleAdapter = new BaseQuickAdapter<JournalRoleTags, BaseViewHolder>(R.layout.item_range, roleList) {
                @Override
                protected void convert(BaseViewHolder helper, JournalRoleTags item) {
                    final ImageView view = helper.getView(R.id.mIvCheckState);
                    final LinearLayout linearLayout = helper.getView(R.id.mLlCheck);
                    if (item.isSelcted()) {
                        view.setImageResource(R.drawable.addorder_select);
                    } else {
                        view.setImageResource(R.drawable.addorder_no);
                    }
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is read at click time, so the toggle acts on the row's
                            // current state even though the listener is set again each time the
                            // row is bound.
                            if (item.isSelcted()) {
                                view.setImageResource(R.drawable.addorder_no);
                                item.setSelcted(false);
                            } else {
                                view.setImageResource(R.drawable.addorder_select);
                                item.setSelcted(true);
                            }
                            updateRoleSelection();
                        }
                    });
                    helper.setText(R.id.mTxtRoleName, item.getRoleName() == null ? "" : item.getRoleName());
                }
            };
            mRvRange.setLayoutManager(new LinearLayoutManager(RangeViewActivity.this));
            mRvRange.setAdapter(roleAdapter);
            // The header is inflated with no parent and added to the adapter, so it scrolls with
            // the list and is not part of getData().
            View headerView = LayoutInflater.from(this).inflate(R.layout.header_range, null);
            onlySelfView = (ImageView) headerView.findViewById(R.id.mIvOnlySelf);
            onlyAllView = (ImageView) headerView.findViewById(R.id.mIvOnlyAll);
            //设置选择的人员信息
            if (roleData != null) {
                roleIdParts = roleData.split(",");
                //当长度为1的时候才可能是 -1,仅自己可见 和 0,所有人可见
                if (roleIdParts.length == 1) {
                    if (roleIdParts[0].equals("0")) {
                        onlyAllView.setImageResource(R.drawable.icon_open);
                        onlySelfView.setImageResource(R.drawable.icon_single_close);
                        onlySelfChecked = false;
                        onlyAllChecked = true;
                    } else if (roleIdParts[0].equals("-1")) {
                        onlyAllView.setImageResource(R.drawable.icon_single_close);
                        onlySelfView.setImageResource(R.drawable.icon_open);
                        onlySelfChecked = true;
                        onlyAllChecked = false;
                    }
                } else if (roleIdParts.length > 1) { //不是仅自己可见也不是所有人可见
                    onlySelfChecked = false;
                    onlyAllChecked = false;
                }
            }

            // Turning only-me on clears everyone and unselects every role. Turning it off leaves
            // roleData empty and does not reselect any role.
            onlySelfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onlySelfChecked) {
                        onlySelfView.setImageResource(R.drawable.icon_single_close);
                        onlySelfChecked = false;
                        roleData = "";
                    } else {
                        onlySelfView.setImageResource(R.drawable.icon_open);
                        onlySelfChecked = true;
                        roleData = "-1";
                        if (onlyAllChecked) {
                            onlyAllView.setImageResource(R.drawable.icon_single_close);
                            onlyAllChecked = false;
                        }
                        setAllRolesSelected(false);
                    }
                }
            });

            // Turning everyone on selects all roles and clears only-me. Turning it off unselects
            // all roles and leaves roleData empty.
            onlyAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onlyAllChecked) {
                        onlyAllView.setImageResource(R.drawable.icon_single_close);
                        onlyAllChecked = false;
                        setAllRolesSelected(false);
                        roleData = "";
                    } else {
                        onlyAllView.setImageResource(R.drawable.icon_open);
                        roleData = "0";
                        onlyAllChecked = true;
                        if (onlySelfChecked) {
                            onlySelfView.setImageResource(R.drawable.icon_single_close);
                            onlySelfChecked = false;
                        }
                        setAllRolesSelected(true);
                    }
                }
            });

            // 设置为头布局
            roleAdapter.addHeaderView(headerView);

            // Roles arrive asynchronously; until they do, the list shows only the header.
            loadRoles();
        }
    }

    /**
     * 只要家庭下的所有成员被选中的时候就自动选择上"所有人可见"
     * 反之则自动取消对于"所有人可见"
     */
    private void updateRoleSelection() {
        // roleData is rebuilt from scratch: each selected role adds its id and a comma, so
        // selecting roles 3 and 7 out of three gives "3,7,". If no loaded role is left unselected,
        // the value becomes "0" and the everyone switch is turned on.
        roleData = "";
        boolean isAllEnable = true;
        List<JournalRoleTags> items = roleAdapter.getData();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                JournalRoleTags item = items.get(i);
                if (item.isSelcted()) {
                    roleData += item.getId() + ",";
                } else {
                    isAllEnable = false;
                }
            }
        }
        // 选择了具体成员后取消"仅自己可见"

        if (onlySelfChecked) {
            // Any row change turns only-me off, because naming specific roles contradicts it.
            onlySelfChecked = false;
            onlySelfView.setImageResource(R.drawable.icon_single_close);
        }

        if(isAllEnable){
            onlyAllView.setImageResource(R.drawable.icon_open);
            roleData = "0";
            onlyAllChecked = true;
        }else {
            onlyAllChecked = false;
            onlyAllView.setImageResource(R.drawable.icon_single_close);
            if (roleData != null && roleData.length() > 1) {
                roleData.substring(roleData.lastIndexOf(",") - 1, roleData.length() - 1);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted from onDestroy so the caller receives the final choice however the screen is
        // closed.
        ImageRefresh imageRefresh = new ImageRefresh(true,roleData);
        EventBus.getDefault().post(imageRefresh);
        Log.d("Debug", "roleData：" + roleData);
    }

    /**
     * Applies the same flag to every loaded role and redraws the list. Before the roles have
     * loaded, getData() is empty and nothing happens.
     */
    private void setAllRolesSelected(boolean selected) {
        List<JournalRoleTags> items = roleAdapter.getData();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                JournalRoleTags item = items.get(i);
                if (selected) {
                    item.setSelcted(true);
                } else {
                    item.setSelcted(false);
                }
            }
            roleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载人员信息
     */
    private void loadRoles() {
        // Marks which roles are selected from roleData as it stands when the response arrives,
        // then replaces the adapter data. "0" selects all roles, a first entry of "-1" selects
        // none, and otherwise ids are compared as strings, so "3,7," selects roles 3 and 7. A null
        // or empty response leaves the list unchanged.
        NetWorks.getAllRoleByFamilly(familyId.toString(), new BaseSubscriber<Object>(context) {
            @Override
            public void onNext(Object o) {
                // The subscriber is untyped, so the result is cast unchecked to a role list.
                List<JournalRoleTags> items = (List<JournalRoleTags>) o;
                super.onNext(items);
                if (items != null && items.size() > 0) {
                    if (roleData != null) {
                        String[] ids = roleData.split(",");
                        if (ids != null && ids.length > 0) {
                            if (ids.length == 1 && ids[0].equals("0")) {   //所有人可见
                                for (int i = 0; i < items.size(); i++) {
                                    JournalRoleTags item = items.get(i);
                                    item.setSelcted(true);
                                }
                            } else if (ids[0].equals("-1")) {
                                //仅自己可见，不选中任何成员
                            } else {
                                for (int i = 0; i < items.size(); i++) {
                                    JournalRoleTags item = items.get(i);
                                    for (int j = 0; j < ids.length; j++) {
                                        if (ids[j].equals("" + item.getId())) {
                                            item.setSelcted(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < items.size(); i++) {
                            JournalRoleTags item = items.get(i);
                            item.setSelcted(true);
                        }
                    }
                    // setNewData gives the adapter this list, which is why later code reads
                    // roleAdapter.getData() and not roleList.
                    roleAdapter.setNewData(items);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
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

}
