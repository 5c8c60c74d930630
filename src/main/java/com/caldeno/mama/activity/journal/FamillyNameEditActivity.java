/*
 * Renames the family whose id arrives as "PARAM_FAMILLY_ID". Save checks that the text is not
 * blank and sends it to NetWorks.editFamillyInfo. On success it posts JournalEvent(4) and a
 * JournalFamilyBean carrying only the id and the new name, which FamillHeartActivity uses to patch
 * the matching row. It then closes the screen.
 */
package com.caldeno.mama.activity.journal;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalFamilyBean;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.widget.MyTitleView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class FamillyNameEditActivity extends BaseActivity {


    @BindView(R.id.mTitleEdit)
    MyTitleView mTitleEdit;
    @BindView(R.id.mEtInput)
    EditText mEtInput;

    private int familyId;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_edit);
        ButterKnife.bind(this);
        context = this;
        initTitle();
    }

    private void initTitle() {
        mTitleEdit.setTitle("修改小家庭名称");
        mTitleEdit.setLeftBackGround(R.drawable.red_back);
        mTitleEdit.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mTitleEdit.setRightText("保存");

        // With -1 for a missing extra, the method returns before the Save listener is attached, so
        // Save does nothing on this screen.
        familyId = getIntent().getIntExtra("PARAM_FAMILLY_ID", -1);
        if (familyId == -1) {
            showToast("数据出错");
            return;
        }
        mTitleEdit.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // Whitespace-only input is rejected, but the text sent is untrimmed, so "  A " is
                // saved with its spaces.
                if (mEtInput.getText().toString().trim().length() == 0) {
                    showToast("请输入小家庭名称");
                    return;
                }
                FamillyNameEditActivity.this.saveFamilyName();
            }
        });

    }

    private void saveFamilyName() {

        showLoading();

        // Only the name and the id are supplied; the other two fields are passed as null and the
        // id goes as a string.
        NetWorks.editFamillyInfo(mEtInput.getText().toString(), null, null, familyId + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            public void handleResult(String o) {
                super.onNext(o);
                showToast("修改成功");
                // Logo and role stay null, so subscribers that copy only non-null fields change
                // just the name.
                JournalFamilyBean data = new JournalFamilyBean();
                data.setId(familyId);
                data.setName(mEtInput.getText().toString());
                EventBus.getDefault().post(new JournalEvent(4));
                EventBus.getDefault().post(data);

                finish();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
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
