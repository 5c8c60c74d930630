/*
 * Shows a live course that is not on air: a header with image, start time, name and description,
 * and a list of previous sessions whose play areas open through the live SDK. onCreate reads
 * courseId, creates an empty list, and initView builds the adapter over it. loadCourseDetail then
 * fetches the course; its result fills the header and replaces the adapter's data. Tapping an item
 * resolves its live URL with HJSDK.Square.getFeedInfo and passes the returned fields to
 * HJSDK.LivePlay.watchLive.
 */
package com.caldeno.mama.activity.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CollegeCourseNonLivestreamingNo;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.hjdata.bean.Relay;
import com.bralefen.sdk.shell.HJSDK;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseNonProfessionalLiveStreamingNoActivity extends BaseActivity {
    @BindView(R.id.mlvList)
    MyListview mlvList;
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tvDesr)
    TextView tvDesr;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Context context;
    private int courseId;
    private CollegeCourseNonLivestreamingNo course;
    private List<CollegeCourseNonLivestreamingNo.PreviousBean> previousList;
    private GenericListAdapter<CollegeCourseNonLivestreamingNo.PreviousBean> adapter;

    /**
     * Launches from the application context, which requires FLAG_ACTIVITY_NEW_TASK; the "courseId"
     * key must match the one onCreate reads, and a missing key gives 0.
     */
    public static void start(int courseId) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, MyCourseNonProfessionalLiveStreamingNoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easycollegenonlivestreamingno);
        ButterKnife.bind(this);
        context = this;
        // The list must exist before initView, which hands it to the adapter.
        previousList = new ArrayList<>();
        courseId = getIntent().getIntExtra("courseId", 0);
        initView();
        // Runs after initView because handleCourse uses the adapter that initView creates.
        loadCourseDetail();
    }

    private void loadCourseDetail() {
        // The subscriber is raw, so the result arrives as an Object and is cast in onNext; a
        // response of any other type throws ClassCastException.
        NetWorks.easyCollegeNomajorcourseDetail(courseId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleCourse((CollegeCourseNonLivestreamingNo) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BaseActivity.showToast(e.getMessage());
            }

            public void handleCourse(CollegeCourseNonLivestreamingNo courseNonLivestreamingNo) {
                // Passes the result on to BaseSubscriber's own onNext before using it here.
                super.onNext(courseNonLivestreamingNo);
                course = courseNonLivestreamingNo;
                showCourseInfo();
                // previousList is replaced by the response's list, which is also handed to
                // replaceData; notifyDataSetChanged then redraws the rows.
                previousList=course.getPrevious();
                adapter.replaceData(previousList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showCourseInfo() {
        // The height is the screen width divided by 2.08: a 1080 px screen gives (int) 519.23,
        // which is 519 px, the same size initView gives the view.
        loadResizedImage(sdvImg, course.getImage(), MyApplication.getScreenWidth(), (int) (MyApplication.getScreenWidth() / 2.08));
        setTextSafe(tvTime, "开播时间：" + course.getTimeStr());
        setTextSafe(tvTitle, course.getName());
        setTextSafe(tvDesr, course.getCoursenomajorDesc());
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("课程介绍");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // The cast requires sdvImg's layout params to be FrameLayout params. Sizing the view here
        // keeps the header at its final shape before the image has loaded.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sdvImg.getLayoutParams();
        layoutParams.width = MyApplication.getScreenWidth();
        layoutParams.height = (int) (MyApplication.getScreenWidth() / 2.08);
        sdvImg.setLayoutParams(layoutParams);
        adapter = new GenericListAdapter<CollegeCourseNonLivestreamingNo.PreviousBean>(context, previousList, R.layout.item_easycollegemycourselivestreamingno) {
            @Override
            public void convert(ItemHolder helper, CollegeCourseNonLivestreamingNo.PreviousBean item) {
                // The row's views are looked up on every convert call instead of being cached in
                // the holder.
                FrameLayout flPlay = (FrameLayout) helper.getItemView().findViewById(R.id.flPlay);
                TextView tvTitle = (TextView) helper.getItemView().findViewById(R.id.tvTitle);
                TextView tvDesr = (TextView) helper.getItemView().findViewById(R.id.tvDesr);
                SimpleDraweeView sdvImg = (SimpleDraweeView) helper.getItemView().findViewById(R.id.sdvImg);
                ImageView ivPlay = (ImageView) helper.getItemView().findViewById(R.id.ivPlay);
                BaseActivity.setTextSafe(tvTitle, item.getName());
                BaseActivity.setTextSafe(tvDesr, item.getCoursenomajorDesc());
                BaseActivity.loadResizedImage(sdvImg, item.getImage(), MyApplication.getScreenWidth(), (int) (MyApplication.getScreenWidth() / 2.08));
                // A new listener is set on every bind and captures the current item, so a reused
                // row opens the live URL of the item it now shows.
                flPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLive(item.getLiveUrl());
                    }
                });
            }
        };
        mlvList.setAdapter(adapter);

    }

    private void openLive(String liveUrl) {
        HJSDK.Square.getFeedInfo(liveUrl, new PartnerResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The SDK returns an Object, which is cast to FocusInfo.
                handleFocusInfo((FocusInfo) o);
            }

            public void handleFocusInfo(FocusInfo focusInfo) {
                FeedInfo feed = focusInfo.feed;
                Relay relay = focusInfo.relay;
                Bundle params = new Bundle();
                params.putInt("type", focusInfo.type);
                // feed and relay may each be absent, and then their keys are simply not set;
                // feed.relateid is stored under both liveId and replayId.
                if (feed != null) {
                    params.putString("sn", feed.sn);
                    params.putString("background", feed.image);
                    params.putString("liveId", feed.relateid);
                    params.putString("replayId", feed.relateid);
                }
                if (relay != null) {
                    params.putString("channel", relay.channel);
                    params.putString("usign", relay.usign);
                }
                // hideLoading runs on both the success path and the failure path, so the loading
                // indicator never stays up after the SDK replies.
                hideLoading();
                // The cast holds because onCreate sets context to this activity.
                HJSDK.LivePlay.watchLive((Activity) context, params);
            }

            @Override
            public void onFailure(final int result, final String errorMessage) {
                hideLoading();
                // A null or empty message shows fixed text; otherwise the message is followed by
                // two spaces and the result code, as in "timeout  -1".
                BaseActivity.showToast(StringUtils.isEmpty(errorMessage) ? "获取直播信息失败" : errorMessage + "  " + result);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
