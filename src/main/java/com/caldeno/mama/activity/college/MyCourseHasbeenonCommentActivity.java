/*
 * Lets the user write and submit a comment on a course they attended. onCreate inflates the
 * layout, binds the views, reads the courseId extra and sets up the title bar. Clicking tvNext
 * checks the text field, then sends courseId and the text through
 * NetWorks.mycourseAttendedComment. The screen closes only when the server reports success.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseHasbeenonCommentActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etContent)
    EditText etContent;

    private  Context context;
    private Integer courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easycollegecoursehasbeenoncomment);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        // The course list puts this extra in when a row's comment button is clicked; a missing
        // extra yields 0, and that 0 is still sent with the comment.
        courseId = intent.getIntExtra("courseId", 0);
        initView();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("\u672c\u79d1\u8bfe\u7a0b\u8bc4\u4ef7");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener(){

            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // Empty input stops here with a prompt toast and sends no request, so only non-empty text
        // reaches the network call.
        if(StringUtils.isEmpty(etContent.getText().toString())){
            showToast("\u8bf7\u5148\u586b\u5199\u60a8\u7684\u610f\u89c1\uff01");
        }else {
            NetWorks.mycourseAttendedComment(courseId, etContent.getText().toString(), new BaseSubscriber(context){
                @Override
                public void onNext(Object o) {
                    String s = (String) o;
                    // The result is handed to the BaseSubscriber handling before the success toast
                    // is shown and the activity is finished.
                    super.onNext(s);
                    showToast("\u63d0\u4ea4\u6210\u529f\uff01");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the activity stays open, so the typed text is kept for another
                    // try, and the throwable's message is shown as a toast.
                    super.onError(e);
                    showToast(e.getMessage());
                }
            });
        }
    }
}
