/*
 * Shows a screen where the user writes a trial report for the product in a ProbationExperience
 * passed through the intent, with a title, overall text, a star rating and four optional sections.
 * start launches it, and onCreate binds the views and reads the experience before initView fills
 * the header, so the experience extra must be present. Each section is edited in
 * FillInTheTrialReportInnerActivity, and its result stores the shared reportId and marks that row
 * as added. submitReport needs that id, so at least one section must come back before submitting.
 * A successful submit opens ProbationDetailsActivity and closes this screen, while leaving with
 * unsaved text asks for confirmation first.
 */
package com.caldeno.mama.activity.probation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.InfomationActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ProbationExperience;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 填写试用报告
 */

public class FillInTheTrialReportActivity extends BaseActivity {


    /**
     * Set to this activity in onCreate and used for dialogs, colors, intents and the network
     * subscriber.
     */
    private Context context;
    /**
     * Product under trial, read from the "item" extra. Its image, name, price, applicant count and
     * goods id fill the header and the submit call, and it is passed on to each section screen.
     */
    private ProbationExperience experience;

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.sdvImage)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.tvZhuti)
    TextView tvZhuti;
    @BindView(R.id.etZhuti)
    EditText etZhuti;
    @BindView(R.id.tvPingfen)
    TextView tvPingfen;
    @BindView(R.id.mSbFirstStep)
    StarBar mSbFirstStep;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etFacade)
    TextView etFacade;
    @BindView(R.id.llFacade)
    LinearLayout llFacade;
    @BindView(R.id.etMaterials)
    TextView etMaterials;
    @BindView(R.id.llMaterials)
    LinearLayout llMaterials;
    @BindView(R.id.etFeel)
    TextView etFeel;
    @BindView(R.id.llFeel)
    LinearLayout llFeel;
    @BindView(R.id.etElse)
    TextView etElse;
    @BindView(R.id.llElse)
    LinearLayout llElse;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvFacade)
    TextView tvFacade;
    @BindView(R.id.tvMarerials)
    TextView tvMarerials;
    @BindView(R.id.tvFeel)
    TextView tvFeel;
    @BindView(R.id.tvElse)
    TextView tvElse;
    /**
     * Server-side report id. It stays 0 until a section screen returns one, onActivityResult
     * overwrites it with each returned id, and submitReport refuses to send while it is still 0.
     */
    private int reportId = 0;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; those listeners run
     * only after the assignment has completed.
     */
    private AlertDialog dialog;

    /**
     * Starts from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is set; the experience travels as a Serializable extra under "item".
     */
    public static void start(ProbationExperience experience) {
        Context context= MyApplication.getInstance();
        Intent intent =new Intent(context, FillInTheTrialReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item", experience);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probationfillinthetrialreport);
        ButterKnife.bind(this);
        context = this;
        // Must happen before initView, which dereferences experience for the header.
        experience = (ProbationExperience) getIntent().getSerializableExtra("item");
        initView();
    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("我的试用报告");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        // The back arrow closes at once only when the title and content are both empty and no
        // images are selected. Otherwise a two-button dialog asks for confirmation: the first
        // button only dismisses it, and the second dismisses it and finishes.
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                if (StringUtils.isEmpty(etZhuti.getText().toString()) && StringUtils.isEmpty(etContent.getText().toString()) && selectedImages.size() <= 0) {
                    finish();
                } else {
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            }
        });
        mtvTitle.setRightTextColor(ContextCompat.getColor(context, R.color.brightred));
        mtvTitle.setRightText("提交");
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                submitReport();
            }
        });
        loadImage(sdvImage, experience.getImage());
        setTextSafe(tvTitle, experience.getGoodsName());
        setTextSafe(tvPrice, "参考价：￥" + experience.getReferencePrice());
        setTextSafe(tvCount, "招募试用者：" + experience.getRealApplyPeople() + "人");
        // Starts the rating at 5. submitReport casts the mark to int, so any fraction is dropped;
        // for example, 4.5 is sent as "4".
        mSbFirstStep.setStarMark(5);
        mSbFirstStep.setIntegerMark(true);

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    /**
     * The back key follows the same exit check and dialog as the title bar's back arrow, and all
     * other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StringUtils.isEmpty(etZhuti.getText().toString()) && StringUtils.isEmpty(etContent.getText().toString()) && selectedImages.size() <= 0) {
                finish();
            } else {
                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        dialog.dismiss();
                        finish();
                    }
                });
            }
            // Skips super.onKeyDown for the back key, so closing is left to the finish calls
            // above.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Checks in order for a saved section (non-zero reportId), then a title, then the overall
     * content, and shows a toast and stops at the first one that fails.
     */
    private void submitReport() {
        if (reportId == 0) {
            showToast("请先提交您的评测内容！");
            return;
        }
        if (StringUtils.isEmpty(etZhuti.getText().toString())) {
            showToast("请先给您的报告起个个性的标题吧！");
            return;
        }
        if (StringUtils.isEmpty(etContent.getText().toString())) {
            showToast("请先填写您的整体感受吧!");
            return;
        }

        // Disabled so repeated taps cannot send the report twice while the request is running;
        // both the success and the error callback turn it back on.
        mtvTitle.setRightClickable(false);


        // Sends the report id, the rating as an integer string, the goods id, the title and the
        // content; the remaining arguments are null or empty strings.
        NetWorks.goodsTryindexCommitreport(reportId,null,null,"","","",(int)mSbFirstStep.getStarMark()+"",experience.getGoodsId(),etZhuti.getText().toString(),etContent.getText().toString(),new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response is cast to Integer and used as the id of the submitted report.
                handleResult((Integer) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BaseActivity.showToast(e.getMessage());
                mtvTitle.setRightClickable(true);
                FillInTheTrialReportActivity.this.dismissLoadingDialog();
            }

            // On success, builds a ProbationNow from the returned id and the experience's name,
            // image and try explanation, opens ProbationDetailsActivity with it and 1, and then
            // finishes this screen.
            public void handleResult(Integer o) {
                super.onNext(o);
                FillInTheTrialReportActivity.this.dismissLoadingDialog();
                mtvTitle.setRightClickable(true);
                BaseActivity.showToast("提交成功");
                LogUtil.log("提交成功后返回id=="+o);
                ProbationNow probationNow=new ProbationNow();
                probationNow.setId(o);
                probationNow.setGoodsName(experience.getGoodsName());
                probationNow.setImage(experience.getImage());
                probationNow.setTryExplain(experience.getTryExplain());
                ProbationDetailsActivity.start(probationNow,1);
                finish();
            }
        });
    }


    /**
     * The intent is built before the switch so every section row shares the item and current
     * reportId extras; the user-info row ignores it and opens InfomationActivity instead.
     */
    @OnClick({R.id.llUserInfo, R.id.llFacade, R.id.llMaterials, R.id.llFeel, R.id.llElse})
    public void onViewClicked(View view) {
        Intent intent = new Intent(context, FillInTheTrialReportInnerActivity.class);
        intent.putExtra("item", experience);
        intent.putExtra("id", reportId);
        switch (view.getId()) {
            case R.id.llUserInfo:
                launchActivity(InfomationActivity.class);
                break;
            // Each section row pairs a sort value with a request code: facade 1/1111, materials
            // 2/1112, feel 3/1113 and else 4/1114. The row's current text goes along as "title".
            case R.id.llFacade:
                intent.putExtra("sort", 1);
                intent.putExtra("title", etFacade.getText().toString());
                startActivityForResult(intent, 1111);
                break;
            case R.id.llMaterials:
                intent.putExtra("sort", 2);
                intent.putExtra("title", etMaterials.getText().toString());
                startActivityForResult(intent, 1112);
                break;
            case R.id.llFeel:
                intent.putExtra("sort", 3);
                intent.putExtra("title", etFeel.getText().toString());
                startActivityForResult(intent, 1113);
                break;
            case R.id.llElse:
                intent.putExtra("sort", 4);
                intent.putExtra("title", etElse.getText().toString());
                startActivityForResult(intent, 1114);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when its resultCode is 1111, whichever section was opened;
        // requestCode then picks the row to update.
        if (resultCode == 1111) {
            // For example, opening materials (request 1112) and getting back id 57 sets reportId
            // to 57, shows the returned title in etMaterials, marks tvMarerials as added, and
            // makes llMaterials unclickable so that section cannot be opened again.
            reportId = data.getIntExtra("id", 0);
            String str = data.getStringExtra("title");
            switch (requestCode) {
                case 1111:
                    setTextSafe(etFacade, str);
                    setTextSafe(tvFacade, "已添加");
                    llFacade.setClickable(false);
                    break;
                case 1112:
                    setTextSafe(etMaterials, str);
                    setTextSafe(tvMarerials, "已添加");
                    llMaterials.setClickable(false);
                    break;
                case 1113:
                    setTextSafe(etFeel, str);
                    setTextSafe(tvFeel, "已添加");
                    llFeel.setClickable(false);
                    break;
                case 1114:
                    setTextSafe(etElse, str);
                    setTextSafe(tvElse, "已添加");
                    llElse.setClickable(false);
                    break;
            }
        }

    }


}
