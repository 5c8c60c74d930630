/*
 * Shows the emphasis text of one course session, passed in through the "content" extra. onCreate
 * binds the views and sets up the title bar, where the back button finishes the activity. It then
 * puts the extra into tvFocus through setTextSafe.
 */
package com.caldeno.mama.activity.college;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.MyTitleView;

public class MyCourseHasbeenonFocusActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    private Intent intent;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easycollegecurriculumfocus);
        ButterKnife.bind(this);

        // initView only sets up the title bar, so calling it before the extra is read doesn't
        // affect tvFocus.
        initView();
        intent = getIntent();
        content = intent.getStringExtra("content");
        // The course list sets this extra from the session's getEmphasis() value; setTextSafe
        // receives it unchanged, including when the extra is absent and the value is null.
        setTextSafe(tvFocus,content);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("\u8bfe\u7a0b\u91cd\u70b9");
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


}
