/*
 * Lets the user pick or type a family role for an invitee and send an invitation to the family
 * whose id arrives in the "familyId" extra. The invitation goes out by in-app phone invite, by
 * SMS, or by a WeChat share. onCreate binds views and calls initRoleTags, which sets up a
 * single-choice tag list filled from the role list fetched over the network. Tag selection and
 * validateInvite share the role state selectedRole, roleType and roleTyped. onViewClicked sets
 * inviteType to "2" (in-app), "1" (SMS) or "0" (WeChat). It then either opens a phone-number
 * dialog whose confirm button calls sendInvite, or calls sendInvite directly. sendInvite reads the
 * phone from that same dialog.
 */
package com.caldeno.mama.activity.journal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalRoleTags;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.view.flowLayout.OnSelectedListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class RelativeInviteActivity extends BaseActivity {
    @BindView(R.id.mLlInviteFinish)
    LinearLayout mLlInviteFinish;
    @BindView(R.id.mLlInvitePhone)
    LinearLayout mLlInvitePhone;
    @BindView(R.id.mLlInviteWx)
    LinearLayout mLlInviteWx;
    @BindView(R.id.mLlInviteMessage)
    LinearLayout mLlInviteMessage;
    @BindView(R.id.mFlInvite)
    FlowTagLayout mFlInvite;
    @BindView(R.id.mEtInviteInput)
    EditText mEtInviteInput;

    private GenericListAdapter<JournalRoleTags> roleAdapter;
    /**
     * Is -1 when the intent carries no "familyId" extra; it is sent as a string, so -1 becomes
     * "-1".
     */
    private int familyId;
    private String selectedRole;
    /**
     * Set after validateInvite has taken the typed text as the role, so later invites read the
     * input box again rather than reuse the old value.
     */
    private boolean roleTyped;
    private Context context;
    /**
     * Shared by the click handlers and sendInvite, which reads the phone number from it for types
     * other than "0".
     */
    private AlertDialog inviteDialog = null;
    /**
     * Null when no tag is selected; sendInvite then sends role type "3".
     */
    private Integer roleType;
    private String inviteType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_invite);
        ButterKnife.bind(this);
        context = this;
        initRoleTags();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    private void initRoleTags() {
        familyId = getIntent().getIntExtra("familyId", -1);
        // flowlayout
        roleAdapter = new GenericListAdapter<JournalRoleTags>(this, null, R.layout.item_tag_role_invite) {
            @Override
            public void convert(ItemHolder holder, JournalRoleTags tags) {
                holder.setText(R.id.mTxtRole, tags.getRoleName() != null ? tags.getRoleName() : "");
            }
        };
        mFlInvite.setAdapter(roleAdapter);
        roleAdapter.notifyDataSetChanged();
        mFlInvite.setTagCheckedMode(1);

        // The listener reads only the first selected index, so the role always comes from a single
        // tag.
        mFlInvite.setOnTagSelectListener(new OnSelectedListener() {
            @Override
            public void onSelectedChanged(FlowTagLayout parent, List<Integer> selectedList) {
                // Any change of selection drops the typed-role state, so a newly chosen tag wins
                // on the next invite.
                roleTyped = false;
                if (selectedList != null && selectedList.size() > 0) {
                    int index = selectedList.get(0);
                    selectedRole = roleAdapter.getData().get(index).getRoleName();
                    roleType = roleAdapter.getData().get(index).getRoleType();
                } else {
                    // An empty selection leaves selectedRole empty, which makes validateInvite
                    // require typed text.
                    selectedRole = "";
                    roleType = null;
                }
            }
        });
        loadRoleTags();
    }

    /**
     * @return void
     * @Description 角色列表载入
     */
    private void loadRoleTags() {
        NetWorks.roleList(new BaseSubscriber<List<JournalRoleTags>>(context) {
            @Override
            public void onNext(List<JournalRoleTags> tags) {
                super.onNext(tags);
                // A null or empty response leaves the adapter unchanged, so the tag list stays as
                // it was.
                if (tags != null && tags.size() > 0) {
                    roleAdapter.setData(tags);
                    roleAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @OnClick({R.id.mLlInviteFinish, R.id.mLlInvitePhone, R.id.mLlInviteWx, R.id.mLlInviteMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLlInviteFinish:
                finish();
                break;
            case R.id.mLlInvitePhone:
                AnalyticsHelper.sendEventAsync("StationInvite", "邀请亲友-点击站内邀请");
                // A true result means no role could be found; a toast has already been shown and
                // no dialog opens.
                if (validateInvite()) return;
                inviteType = "2";
                inviteDialog = DialogUtil.showInviteDialog(this, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before the handler's own logic
                        // runs.
                        VdsAgent.onClick(this, v);
                        EditText editText = (EditText) inviteDialog.findViewById(R.id.mEtInvitePhone);
                        // The trimmed number is compared with the stored "account" preference; a
                        // match means the user is inviting themselves and is refused.
                        if (MyApplication.prefs.getString("account", "").equals(editText.getText().toString().trim())) {
                            showToast("只能邀请其他亲人哦~");
                            return;
                        }
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            inviteDialog.dismiss();
                            // The dialog is dismissed before sendInvite, which still reads the
                            // number from this dialog through inviteDialog.
                            sendInvite();
                        } else {
                            showToast("请输入被邀请者手机号码");
                        }
                    }
                });
                break;
            case R.id.mLlInviteWx:
                // The WeChat path needs no phone number, so it skips the dialog and sends at once.
                if (validateInvite()) return;
                inviteType = "0";
                AnalyticsHelper.sendEventAsync("Weixiite", "邀请亲友-点击微信邀请");
                sendInvite();
                break;
            case R.id.mLlInviteMessage:
                if (validateInvite()) return;
                inviteType = "1";
                AnalyticsHelper.sendEventAsync("SMSInvite", "邀请亲友-点击短信邀请");
                // Uses the same dialog and checks as the in-app path; only inviteType "1" differs.
                inviteDialog = DialogUtil.showInviteDialog(this, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        EditText editText = (EditText) inviteDialog.findViewById(R.id.mEtInvitePhone);
                        if (MyApplication.prefs.getString("account", "").equals(editText.getText().toString().trim())) {
                            showToast("只能邀请其他亲人哦~");
                            return;
                        }
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            inviteDialog.dismiss();
                            sendInvite();
                        } else {
                            showToast("请输入被邀请者手机号码");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns true when the invite must stop. A selected tag takes precedence over typed text, and
     * typed text is used only with no selection, with roleType 3. The typed text is read again on
     * each invite until the selection changes.
     */
    private boolean validateInvite() {
        // Typed text is used when a typed role is already in use, or when no tag gives a name.
        if (roleTyped || selectedRole == null || selectedRole.length() == 0) {
            if (!TextUtils.isEmpty(mEtInviteInput.getText().toString().trim())) {
                selectedRole = mEtInviteInput.getText().toString().trim();
                roleType = 3;
                roleTyped = true;
            } else {
                showToast("请选择被邀请者的角色");
                return true;
            }
        }
        return false;
    }

    private void sendInvite() {
        showLoading();
        String phone = null;
        // For type "0", phone stays null and the dialog is not read, since none was opened on that
        // path.
        if (!inviteType.equals("0")) {
            EditText editText = (EditText) inviteDialog.findViewById(R.id.mEtInvitePhone);
            phone = editText.getText().toString().trim();
        }
        // Example: no tag selected with typed text "Aunt" gives role type "3" and name "Aunt"; tag
        // selection passes that tag's roleType and roleName instead.
        NetWorks.sendInviteMsg(phone,roleType==null?"3":roleType+"", inviteType, familyId + "", selectedRole, new BaseSubscriber<Integer>(context) {
            @Override
            public void onNext(Integer result) {
                super.onNext(result);
                hideLoading();
                // For WeChat, the Integer returned by the server is appended to the shared link as
                // its id parameter.
                if (inviteType.equals("0")) {
                    requestShareWithFlag(RelativeInviteActivity.this,"我在轻松妈妈记录宝宝的成长","快来加入我们的小家庭吧"
                            , "http://family-journal.example/mobile/logfamily/index2.html?id="+result,"",true);
                } else {
                    showToast("邀请已发出");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Hides the loading indicator shown at the start of sendInvite, so a failed
                // request does not leave it on screen.
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK, which needs them to deliver callbacks for the
        // WeChat share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
