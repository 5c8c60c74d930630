/*
 * Lets the user pick a role name from a server-supplied tag list, or type one, for a family
 * member, and save it. onCreate binds views and calls initTitle. initTitle sets up the title bar
 * and reads the "PARAM_IS_CREATOR_MODIFY" and "data" extras. It then builds the single-choice tag
 * list and calls loadRoleList, which preselects the tag matching the current name. The right-hand
 * "完成" button gives typed text priority over the selected tag and calls saveRole. saveRole sends
 * the name with the record's id in one of two slots. On success it posts a JournalFamilyBean and
 * JournalEvent(4) on the EventBus, then finishes.
 */
package com.caldeno.mama.activity.journal;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalFamilyBean;
import com.caldeno.mama.bean.JournalRoleSetRel;
import com.caldeno.mama.bean.JournalRoleTags;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.view.flowLayout.OnSelectedListener;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class RoleSetActivity extends BaseActivity {
    @BindView(R.id.mTitleRoleSet)
    MyTitleView mTitleRoleSet;
    @BindView(R.id.mTxtRoleSetTitle)
    TextView mTxtRoleSetTitle;
    @BindView(R.id.mEtRoleSetInput)
    EditText mEtRoleSetInput;
    @BindView(R.id.mFlRoleAll)
    FlowTagLayout mFlRoleAll;

    /**
     * Chooses whether saveRole sends roleRel's id as userId (true) or as recordId (false).
     */
    private boolean isCreatorModify = false;
    private GenericListAdapter<JournalRoleTags> roleAdapter;
    private Context context;
    /**
     * Taken from the "data" extra; saveRole reads its id, and loadRoleList uses its current role
     * name for preselection.
     */
    private JournalRoleSetRel roleRel;
    private List<JournalRoleTags> roleList;
    /**
     * The name that saveRole sends; it comes from the selected tag, from typed text, or from the
     * preselected match.
     */
    private String selectedRoleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_setting);
        ButterKnife.bind(this);
        context = this;
        initTitle();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    private void initTitle() {
        mTitleRoleSet.setTitle("设置家庭角色");
        mTitleRoleSet.setLeftBackGround(R.drawable.red_back);
        mTitleRoleSet.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        mTitleRoleSet.setRightText("完成");
        isCreatorModify = getIntent().getBooleanExtra("PARAM_IS_CREATOR_MODIFY", false);
        mTitleRoleSet.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // Non-empty typed text replaces the tag choice. Example: tag "Grandma" selected
                // and "Nana" typed, so "Nana" is saved.
                String selected = mEtRoleSetInput.getText().toString().trim();
                if (selected != null && selected.length() > 0) {
                    selectedRoleName = selected;
                }
                // With nothing typed and no tag selected, or a tag deselected (empty string), a
                // toast asks for a name and nothing is saved.
                if ((selectedRoleName == null || selectedRoleName.length() <= 0)) {
                    showToast("请选择称呼");
                } else {
                    RoleSetActivity.this.saveRole();
                }
            }
        });

        roleRel = (JournalRoleSetRel) getIntent().getSerializableExtra("data");
        roleList = new ArrayList<JournalRoleTags>();
        // Each item's selected state comes from the bean's flag, so the tag preselected by
        // loadRoleList shows as selected.
        roleAdapter = new GenericListAdapter<JournalRoleTags>(this, roleList, R.layout.item_tag_role) {
            @Override
            public void convert(ItemHolder holder, JournalRoleTags tags) {
                holder.setText(R.id.mTxtRole, tags.getRoleName() != null ? tags.getRoleName() : "");
                boolean isSelected = tags.isSelcted();
                holder.getItemView().setSelected(isSelected);
            }
        };
        mFlRoleAll.setAdapter(roleAdapter);
        roleAdapter.notifyDataSetChanged();
        mFlRoleAll.setTagCheckedMode(1);
        mFlRoleAll.setOnTagSelectListener(new OnSelectedListener() {
            @Override
            public void onSelectedChanged(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    int index = selectedList.get(0);
                    // Deselecting sets an empty name; pressing done then shows the toast unless
                    // text was typed.
                    selectedRoleName = roleAdapter.getData().get(index).getRoleName();
                } else {
                    selectedRoleName = "";
                }
            }
        });
        loadRoleList();
    }

    /**
     * @return void
     * @Description 提交选中的角色称呼
     */
    private void saveRole() {
        showLoading();
        Integer userId = null;
        Integer recordId = null;
        // Exactly one of userId and recordId is non-null, depending on the creator flag.
        if (isCreatorModify) {
            userId = roleRel.getId();
        } else {
            recordId = roleRel.getId();
        }
        NetWorks.editUserRole(selectedRoleName ,userId, recordId,new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String editRole) {
                super.onNext(editRole);
                showToast("修改成功");
                JournalFamilyBean familyBean = new JournalFamilyBean();
                // The posted bean carries roleRel's id with the new name, so subscribers can
                // update the matching entry.
                familyBean.setId(roleRel.getId());
                familyBean.setRoleName(selectedRoleName);
                EventBus.getDefault().post(familyBean);
                EventBus.getDefault().post(new JournalEvent(4));
                hideLoading();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    /**
     * @return void
     * @Description 角色列表载入
     */
    private void loadRoleList() {
        NetWorks.roleList(new BaseSubscriber<List<JournalRoleTags>>(context) {
            @Override
            public void onNext(List<JournalRoleTags> tags) {
                super.onNext(tags);
                if (tags != null && tags.size() > 0) {
                    // Only an exact name match counts, and the loop stops at the first one.
                    // Setting selectedRoleName lets done save the current name without any tap.
                    if (roleRel != null && roleRel.getRoleName() != null) {
                        for (int i = 0; i < tags.size(); i++) {
                            JournalRoleTags jRole = tags.get(i);
                            if (roleRel.getRoleName().equals(jRole.getRoleName())) {
                                selectedRoleName = roleRel.getRoleName();
                                jRole.setSelcted(true);
                                break;
                            }
                        }
                    }
                    // Replaces the adapter's initial empty list with the fetched tags, including
                    // the preselected flag.
                    roleAdapter.setData(tags);
                    roleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only passed to BaseSubscriber; the tag list stays empty.
                super.onError(e);
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
