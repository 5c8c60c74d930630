/*
 * Feedback form: ButterKnife binds the views, and the submit button sends the text and the phone
 * number through NetWorks.saveSuggestion. On success the activity shows thanks and finishes. A
 * TextWatcher keeps the text within 500 units, as measured by StringUtils.getLength, and shows a
 * counter. A page view is reported to analytics on creation.
 */
package com.caldeno.mama.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

public class SettingSueegstionActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.tv_count)
    TextView tv_count;//输入字数

    @BindView(R.id.tv_next)
    TextView tv_next;//下一步

    @BindView(R.id.suggestion)
    EditText suggestion;//输入的建议

    @BindView(R.id.phone)
    EditText phone;//电话号码

    /**
     * Set to the end of the latest edit, which is the index afterTextChanged deletes from.
     */
    private int inputCount;//输入字数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypage_setting_suggestion);
        // Binding must happen before any bound field is used, including the listener set just
        // below.
        ButterKnife.bind(this);
        //提交服务器
        tv_next.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) { submitSuggestion();

                    }
                }
        );

        initView();
        AnalyticsHelper.sendPageViewAsync("mySuggestionVC", "意见反馈页面");
}

    //数据提交服务器
    protected void submitSuggestion() {
        String sug = suggestion.getText().toString();
        //数据不能为空
        if (StringUtils.isEmpty(sug)) {
            showToast("亲！留点宝贵意见吧");

        } else {
            // 上传信息到服务器
            AnalyticsHelper.sendEventAsync("feedbackVC_submit", "意见反馈界面点击提交事件");
            NetWorks.saveSuggestion(sug, phone.getText().toString(), new BaseSubscriber<String>(this) {

                @Override
                public void onNext(String result) {
                    super.onNext(result);
                    showToast("谢谢您宝贵的意见！祝您生活愉快！");
                    suggestion.setText("");

                    SettingSueegstionActivity.this.finish();
                }
            });

        }

    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("意见反馈");

        suggestion.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start + count is where the inserted text ends, e.g. typing one character at
                // position 9 gives 10; a deletion (count 0) gives start.
                inputCount = start + count;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int size = StringUtils.getLength(editable);
                // 限制响应框输入上限
                while (size > 500) {
                    inputCount--;
                    editable.delete(inputCount, inputCount + 1);
                    suggestion.setSelection(inputCount);
                    size = StringUtils.getLength(editable);
                }
                // 字数显示
                tv_count.setText("(" + inputCount + "/500)");
            }
        });
    }

    /**
     * Empty, because this screen sends and handles no messages.
     */
    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
