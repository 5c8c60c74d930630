/*
 * Second step of a service review. It reads the order and the first-step results (overall score,
 * label, text, image list) from the launching intent, lets the user rate seven fixed skills with
 * star bars, and sends everything in one request. Each star change writes its whole-star mark into
 * that row's CommentLittleitem, and submitComment reads those same items back, so the list built
 * in setupCommentViews is the state shared between the UI and the request. After a successful
 * submit the screen posts CommentDegree, reloads and stores the user's info, posts a TitleEvent
 * and closes.
 */
package com.caldeno.mama.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommentDegree;
import com.caldeno.mama.bean.CommentLittleitem;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 服务评价第二步
 */

public class CommentSecondStepActivity extends BaseActivity {
    /**
     * Package-private rather than private because the ButterKnife binding class assigns these
     * fields directly.
     */
    @BindView(R.id.mTitleSecondStep)
    MyTitleView mTitleSecondStep;
    @BindView(R.id.mLvSecondStep)
    ListView mLvSecondStep;
    @BindView(R.id.mTxtSubmit)
    TextView mTxtSubmit;

    /**
     * The adapter and submitComment share the same item objects, so a score set by a star bar is
     * the score that gets sent.
     */
    private GenericListAdapter<CommentLittleitem> skillAdapter;
    private List<CommentLittleitem> skillItems;
    /**
     * Read from the isnormal extra (default true). It decides whether the nurse and job come from
     * serialized beans or from the orderid, nurseid and job extras.
     */
    private boolean normalOrder;

    //正常订单
    private NurseBaseBean nurseBase;
    private NurseJobBean nurseJob;

    /**
     * Results carried over from the first step: overall score (default 0), label, text and a list
     * of image names that may be null.
     */
    private int score;
    private String nurseLabel;
    private String content;
    private ArrayList<String> images;

    private String orderId;
    /**
     * An Integer so it can come either from the nurseid extra (default -1) or from the job bean at
     * submit time; it is sent as text, so a missing extra goes out as "-1".
     */
    private Integer nurseId;
    private String job;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_second_step);
        ButterKnife.bind(this);

        // setupCommentViews touches the bound views, so it must run after ButterKnife.bind.
        setupCommentViews();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    private void setupCommentViews() {
        mTitleSecondStep.setTitle("请对本次服务评价");
        mTitleSecondStep.setLeftBackGround(R.drawable.red_back);
        mTitleSecondStep.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        intent = getIntent();
        normalOrder = intent.getBooleanExtra("isnormal", true);
        if (normalOrder) {
            nurseBase = (NurseBaseBean) intent.getSerializableExtra("nursebase");
            nurseJob = (NurseJobBean) intent.getSerializableExtra("nursejob");
        } else {
            orderId = intent.getStringExtra("orderid");
            nurseId = intent.getIntExtra("nurseid", -1);
            job = intent.getStringExtra("job");
        }

        nurseLabel = intent.getStringExtra("nurseLabel");
        score = intent.getIntExtra("score", 0);
        images = intent.getStringArrayListExtra("image");
        content = intent.getStringExtra("content");

        // Every label is four characters. convert splits each label after its second character,
        // and submitComment finds rows by keywords inside these exact labels, so renaming a label
        // means checking both places.
        skillItems = new ArrayList<>();
        skillItems.add(new CommentLittleitem("专业技能"));
        skillItems.add(new CommentLittleitem("服务意识"));
        skillItems.add(new CommentLittleitem("饮食健康"));
        skillItems.add(new CommentLittleitem("沟通能力"));
        skillItems.add(new CommentLittleitem("卫生习惯"));
        skillItems.add(new CommentLittleitem("早教教育"));
        skillItems.add(new CommentLittleitem("急救情况"));
        skillAdapter = new GenericListAdapter<CommentLittleitem>(this, skillItems, R.layout.item_comment_second_step) {
            @Override
            public void convert(ItemHolder holder, final CommentLittleitem item) {
                String name = item.getName();
                StringBuilder sb = new StringBuilder(name);
                // Inserts a literal backslash-n that the next line turns into a real newline, so
                // "专业技能" shows as two lines of two characters; a name shorter than two characters
                // would make insert throw.
                sb.insert(2, "\\n");
                holder.setText(R.id.mTxtSkillName, sb.toString().replace("\\n", "\n"));

                final StarBar starBar = (StarBar) holder.findView(R.id.mSbSkill);
                // Each bound row starts at five whole-number stars, which is why an untouched item
                // counts as full marks when submitting.
                starBar.setStarMark(5.0f);
                starBar.setIntegerMark(true);

                final TextView scoreDesc = (TextView) holder.findView(R.id.mTxtSkillScoreDes);
                starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        // Zero stars is not allowed: the bar is pushed back to one and one is
                        // stored.
                        if (mark < 1) {
                            starBar.setStarMark(1);
                            mark = 1;
                        }
                        item.setScore(((int) mark));

                        // Each whole mark from 1 to 5 picks one of five wording levels; for
                        // example, 3 gives the third.
                        if (mark <= 1) {
                            scoreDesc.setText("“不满意”");
                        } else if (mark <= 2) {
                            scoreDesc.setText("“一般”");
                        } else if (mark <= 3) {
                            scoreDesc.setText("“较满意”");
                        } else if (mark <= 4) {
                            scoreDesc.setText("“满意”");
                        } else if (mark <= 5) {
                            scoreDesc.setText("“非常满意”");
                        }
                    }
                });
            }
        };
        mLvSecondStep.setAdapter(skillAdapter);

        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before handling it.
                VdsAgent.onClick(this, v);
                submitComment();
            }
        });
    }

    private void submitComment() {
        showLoading();
        // One string per skill, left null if no row's label contains its keyword.
        String professionalSkillScore = null, serviceAwarenessScore = null, dietHealthScore = null, hygieneScore = null,
                communicationScore = null, earlyEducationScore = null, firstAidScore = null;
        for (int i = 0; i < skillItems.size(); i++) {
            CommentLittleitem item = skillItems.get(i);
            String name = item.getName();
            Integer itemScore = item.getScore();

            //10分制; a row never touched (-1) shows five stars, so it counts as 10
            Integer integer = itemScore == -1 ? 10 : itemScore * 2;

            // Rows are routed by keyword, so list order does not matter; a mark of 4 becomes "8"
            // on the ten-point scale.
            if (name.contains("技能")) {
                professionalSkillScore = "" + integer;
            } else if (name.contains("意识")) {
                serviceAwarenessScore = "" + integer;
            } else if (name.contains("饮食")) {
                dietHealthScore = "" + integer;
            } else if (name.contains("卫生")) {
                hygieneScore = "" + integer;
            } else if (name.contains("沟通")) {
                communicationScore = "" + integer;
            } else if (name.contains("早教")) {
                earlyEducationScore = "" + integer;
            } else if (name.contains("急救")) {
                firstAidScore = "" + integer;
            }
        }

        // The images go out as one JSON array string, or null when the first step had none.
        String imageNames = null;
        if (images != null && images.size() > 0) {
            imageNames = JsonUtils.toJson(images);
        }

        // nurseBase and nurseJob are only loaded for normal orders; for the other kind they stay
        // null, and orderId, nurseId and job come from the extras.
        String realName = null;
        if (normalOrder) {
            // Normal orders overwrite nurseId and job from the beans here, while orderId stays
            // null for them.
            realName = nurseBase.getRealName();
            nurseId = nurseJob.getNurseId().intValue();
            job = nurseJob.getJob();
        }
        // Sends the seven skill scores together with the first-step fields in a single request.
        NetWorks.commentSecondStep(professionalSkillScore, serviceAwarenessScore, dietHealthScore, hygieneScore,
                communicationScore, earlyEducationScore, firstAidScore, score, content, nurseLabel, imageNames, realName,
                orderId, nurseId + "", job, new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                hideLoading();
                // closes the first step, which listens for it
                EventBus.getDefault().post(new CommentDegree());
                // Only a successful submit goes on to reload the profile. On error below, the
                // loading state is cleared and the screen stays open for another try.
                fetchPersonalCenter();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

    @Override
    public void fetchPersonalCenter() {
        // Fetches the current user's info. The screen finishes whether this succeeds or fails, so
        // every successful submit ends with the screen closing.
        NetWorks.toPersonalCent(new BaseSubscriber<UserInfos>(this) {
            @Override
            public void onNext(UserInfos userInfos) {
                super.onNext(userInfos);
                MyApplication.saveUserInfo(userInfos); //保存用户信息
                EventBus.getDefault().post(new TitleEvent("login"));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh still closes the screen, because the review request itself
                // already succeeded.
                finish();
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
