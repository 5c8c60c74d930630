/*
 * Shows a user's trial application read-only from the ProbationExperience passed as the "item"
 * extra. Its semicolon-separated user info becomes one inflated row per entry, followed by the
 * left message and the recipient's name, phone, address and email. The static start method opens
 * the screen from outside any Activity.
 */
package com.caldeno.mama.activity.probation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.ProbationExperience;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyApplyForTrialActivity extends BaseActivity {


    @BindView(R.id.llQuestions)
    LinearLayout llQuestions;
    @BindView(R.id.tvLiuyan)
    TextView tvLiuyan;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPostcount)
    TextView tvPostcount;
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    ProbationExperience experience;
    private Context context;

    /**
     * Starts from the application context instead of an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set. onCreate reads the experience back as a Serializable under
     * the same "item" key.
     */
    public static void start(ProbationExperience experience) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, MyApplyForTrialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item", experience);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probationmyapplyfortrial);
        ButterKnife.bind(this);
        context = this;
        // Must be read before initView, which dereferences it straight away.
        experience = (ProbationExperience) getIntent().getSerializableExtra("item");
        initView();

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("我的留言");
        mtvTitle.setLeftBackGround(R.drawable.red_back);    //返回按钮设置
        // The listener sits on the whole title view, so a tap anywhere on it closes the screen.
        mtvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });


        // Each piece becomes a row: "Q1;Q2;Q3" adds three item_hotcitys views to llQuestions. Each
        // is inflated without a parent, and its label colour is set before the text.
        String userInfos[] = experience.getUserInfo().split(";");
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < userInfos.length; i++) {
            String info = userInfos[i];
            View v = inflater.inflate(R.layout.item_hotcitys, null);
            TextView tvQuestion = (TextView) v.findViewById(R.id.tv_lable);
            tvQuestion.setTextColor(ContextCompat.getColor(context, R.color.boroblack));
            setTextSafe(tvQuestion, info);
            llQuestions.addView(v);
        }

        setTextSafe(tvLiuyan, experience.getLeaveMessage());

        // Each contact line is a fixed label joined to the field's value before going to
        // setTextSafe.
        setTextSafe(tvName, "收货人：" + experience.getUserName());
        setTextSafe(tvPhone, "手机号码：" + experience.getUserMobile());
        setTextSafe(tvAddress, "收货地址：" + experience.getUserAdress());
        setTextSafe(tvPostcount, "邮箱：" + experience.getUserEmail());
    }
}
