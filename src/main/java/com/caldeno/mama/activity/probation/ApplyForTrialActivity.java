/*
 * Lets the user apply to try a product by answering multiple-choice questions, giving a reason and
 * delivery details, and submitting. onCreate binds the views and builds the nested adapters in
 * initView. It then starts two requests: one loads the questions for goodsId, and one loads the
 * default address used to prefill name, phone and address. Taps on options go through
 * selectAnswer, which marks the choice inside the shared trials list and records it in answerMap.
 * The title bar's right button runs submitApplication, which needs one answer per question and
 * valid text fields before sending, and on success closes this screen and
 * ProbationDetailsActivity.
 */
package com.caldeno.mama.activity.probation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.ApplyForTrial;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.BaseSubscriber;

//申请试用
public class ApplyForTrialActivity extends BaseActivity {
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.mlvList)
    MyListview mlvList;
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPostcode)
    EditText etPostcode;

    private Context context;
    /**
     * Question list shown by trialAdapter; setQuestions replaces it with the loaded questions, and
     * selectAnswer edits it in place.
     */
    private List<ApplyForTrial> trials;
    private GenericListAdapter<ApplyForTrial> trialAdapter;
    /**
     * Answers written as question:answer; pairs, rebuilt from answerMap on each submit attempt.
     */
    private String answerSummary="";
    private Integer goodsId;
    private String content;
    private String name;
    private String phone;
    private String address;
    private String postcode;
    /**
     * Success dialog, kept in a field so that its own button listener can dismiss it.
     */
    private AlertDialog dialog;

    /**
     * Starts the screen from the application context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
     */
    public static void launch(Integer goodsId){
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, ApplyForTrialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        context.startActivity(intent);
    }
    /**
     * Chosen answer text keyed by question text; its size is compared with the number of questions
     * to tell whether every question has been answered.
     */
    private Map<String ,String> answerMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probationapplyfortrial);
        ButterKnife.bind(this);
        context = this;
        trials = new ArrayList<>();
        answerMap = new HashMap<>();
        // A missing extra gives 0, which is then used as the goods id for both requests.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        // initView must run before loadQuestions so that trialAdapter exists when the questions
        // arrive.
        initView();
        loadQuestions();
        loadDefaultAddress();
    }

    /**
     *  默认地址填写
     */
    private void loadDefaultAddress() {

        NetWorks.getDefaultAddress(null,new BaseSubscriber(context){

            @Override
            public void onNext(Object o) {
                fillAddress((AddressBean) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            // super.onNext runs before the three fields are filled.
            public void fillAddress(AddressBean address){
                super.onNext(address);
                setTextSafe(etName,address.getName());
                setTextSafe(etPhone,address.getMobile());
                setTextSafe(etAddress,address.getAddress());
            }
        });

    }

    /**
     * 加载试用问题
     */
    private void loadQuestions() {
        NetWorks.goodsTryindexLoadquestion(goodsId,new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                setQuestions((List<ApplyForTrial>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            // Swaps in the loaded list, so later indexOf lookups, selectAnswer and the answer
            // count check all work on this same list.
            public void setQuestions(List<ApplyForTrial> questions){
                super.onNext(questions);
                trials = questions;
                trialAdapter.replaceData(trials);
                trialAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("我的资料");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener(){
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        mtvTitle.setRightTextColor(ContextCompat.getColor(context,R.color.brightred));
        mtvTitle.setRightText("提交");
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                submitApplication();
            }
        });

        trialAdapter = new GenericListAdapter<ApplyForTrial>(context,trials,R.layout.item_probationapplyfortrial) {
            @Override
            public void convert(ItemHolder itemHolder, final ApplyForTrial bean) {
                TextView tvTitle = (TextView) itemHolder.getItemView().findViewById(R.id.tvTitle);
                final FlowTagLayout mFlowTagHistory = (FlowTagLayout) itemHolder.getItemView().findViewById(R.id.mFlowTagHistory);
                // Index found by equality in the current trials list; it is used both for the
                // numbering and as the slot that selectAnswer writes back to.
                final int position = trials.indexOf(bean);
                // position+1 is added before the string concatenation, so the question at index 0
                // reads 1、 followed by its text.
                tvTitle.setText(position+1+"、"+bean.getMsg());
                GenericListAdapter<ApplyForTrial.AnswerBean> frationAdapter;
                // A fresh option adapter is built over this question's own answer list each time
                // its row is bound.
                frationAdapter = new GenericListAdapter<ApplyForTrial.AnswerBean>(ApplyForTrialActivity.this.context,bean.getAnswer(),R.layout.item_probationapplyfortrialitem) {
                    @Override
                    public void convert(ItemHolder holder, final ApplyForTrial.AnswerBean data) {
                        TextView tvOption = (TextView) holder.getItemView().findViewById(R.id.tvOption);
                        tvOption.setText(data.getMsg());
                        // Selected options are marked selected with white text, and the others
                        // unselected with the darker colour. Both branches set both properties, so
                        // each bind fully resets the option's look.
                        if (data.isSelect()) {
                            tvOption.setSelected(true);
                            tvOption.setTextColor(ContextCompat.getColor(ApplyForTrialActivity.this.context,R.color.white));
                        }else {
                            tvOption.setSelected(false);
                            tvOption.setTextColor(ContextCompat.getColor(ApplyForTrialActivity.this.context,R.color.boroblack));
                        }
                        tvOption.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the question, the tapped option and the position captured
                                // when the row was bound.
                                selectAnswer(bean, data, position);
                            }
                        });
                    }
                };
                mFlowTagHistory.setAdapter(frationAdapter);
                frationAdapter.replaceData(bean.getAnswer());
                LogUtil.log("height----   ",mFlowTagHistory.getHeight()+"");


            }
        };

        mlvList.setAdapter(trialAdapter);
        // Header image taken from the stored image preference.
        loadImage(sdvImg, MyApplication.prefs.getString("image",""));

    }

    /**
     * 提交试用申请表
     */
    private void submitApplication() {
        // Fewer recorded answers than questions means at least one question is unanswered; for
        // example, 3 questions with 2 answers stops here.
        if(answerMap.size()<trials.size()){
            showToast("请先选择您的答案！");
            return;
        }

        answerSummary = "";
        // The order follows HashMap iteration, not question order; two answers give a string
        // shaped like Q1:A;Q2:B; with a trailing semicolon.
        for (Map.Entry<String, String> entry: answerMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            System.out.println("key=" + key + " value=" + value);
            answerSummary = answerSummary + key +":" +value +";";
        }


        // Checks run in this order: reason, name, phone, phone format, address. The first one that
        // fails shows its toast, and nothing is sent.
        if (StringUtils.isEmpty(etContent.getText().toString())){
            showToast("请填写您的申请理由！");
        }else{
            content = etContent.getText().toString();
        if (StringUtils.isEmpty(etName.getText().toString())){
            showToast("请填写您的姓名！");
        }else{
            name = etName.getText().toString();
        if (StringUtils.isEmpty(etPhone.getText().toString())){
            showToast("请填写您的手机号！");
        }else if (!StringUtils.isMobile(etPhone.getText().toString())){
            showToast("请填写正确的手机号！");
        }else {
            phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(etAddress.getText().toString())){
            showToast("请填写您的收货人！");
        }else{
            address = etAddress.getText().toString();
        // The postcode is sent as typed, with no check.
        postcode = etPostcode.getText().toString();
        NetWorks.goodsTryindexApplycommit(goodsId, answerSummary, content, name, phone, address, postcode,new BaseSubscriber(context){

            @Override
            public void onNext(Object o) {
                onSubmitSuccess((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void onSubmitSuccess(String result){
                super.onNext(result);
                // The confirm listener reads the dialog field, which this assignment sets before
                // any click can happen.
                dialog = DialogUtil.showTwoButtonDialog(ApplyForTrialActivity.this.context, 2, "已提交", "您的申请已经提交、运营人员将在报名截至1-3天后公布结果、请您注意查看试用审核公布栏", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before either activity is finished.
                        dialog.dismiss();
                        //消灭　商品详情页面
                        ActivityStack.getInstance().finishActivity(ProbationDetailsActivity.class);
                        //结束自己
                        finish();
                    }
                });

            }

        });
        }
        }
        }
        }

    }

    //选中答案时调用, （试用申请页面)
    private void selectAnswer(ApplyForTrial bean, ApplyForTrial.AnswerBean data, int position) {
        // Walks every option of the question. An option whose text equals the tapped one is marked
        // selected and stored in answerMap under the question text; every other option is cleared,
        // so tapping a different option moves the selection.
        List<ApplyForTrial.AnswerBean> answers = bean.getAnswer();
        for (int i = 0;i<answers.size();i++){
            ApplyForTrial.AnswerBean answer = answers.get(i);
            if(data.getMsg().equals(answer.getMsg())){
                answerMap.put(bean.getMsg(),data.getMsg());
                answer.setSelect(true);
                answers.set(i,answer);
            }else {
                answer.setSelect(false);
                answers.set(i,answer);
            }
        }
        // Writes the question back at its position and hands the list to trialAdapter again, so
        // the new selected flags are shown.
        bean.setAnswer(answers);
        trials.set(position,bean);
        trialAdapter.replaceData(trials);
    }
}
