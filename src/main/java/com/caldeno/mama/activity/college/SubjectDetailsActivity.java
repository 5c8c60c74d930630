/*
 * Shows one college subject: a header with its logo, name and description, and below it a list of
 * the subject's courses. onCreate builds the adapter around an empty course list, then loadDetail
 * fetches the subject by the id from the launching intent. On success, handleDetail stores the
 * result and swaps in the server's course list, and showDetail redraws the header and list. Each
 * row shows a status chosen by course type and live state. Tapping a row either starts another
 * course screen or, for a course that is live, fetches the live feed and opens the player.
 */
package com.caldeno.mama.activity.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CollegeActivtyListBean;
import com.caldeno.mama.bean.CollegeSubjectDetail;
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

public class SubjectDetailsActivity extends BaseActivity {

  @BindView(R.id.mtvTitle)
  MyTitleView mtvTitle;
  @BindView(R.id.sdvImg)
  SimpleDraweeView sdvImg;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvDesr)
  TextView tvDesr;
  @BindView(R.id.mlvClass)
  MyListview mlvClass;
  @BindView(R.id.svList)
  ScrollView svList;

  private Context context;
  /**
   * Taken from the "id" intent extra and falls back to 0 when the extra is absent.
   */
  private Integer subjectId;
  private GenericListAdapter<CollegeActivtyListBean> adapter;
  private CollegeSubjectDetail subjectDetail;
  /**
   * Starts empty so the adapter can be built before any data arrives.
   */
  private List<CollegeActivtyListBean> courseList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_easycollegesubjectdetail);
    ButterKnife.bind(this);
    // The list and context must be set before initView, which builds the adapter from them.
    // initView must also run before loadDetail, whose success path calls the adapter.
    courseList = new ArrayList<>();
    context = this;
    subjectId = getIntent().getIntExtra("id", 0);
    initView();
    loadDetail();
  }

  @Override
  protected void initView() {
    mtvTitle.setTitle("科目详情");
    mtvTitle.setLeftBackGround(R.drawable.red_back);
    mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

      @Override
      public void onLeftClick() {
        finish();
      }
    });

    // convert runs once per visible row and fills it from the course bean at that position. Its
    // tap listener captures the same holder and bean.
    adapter = new GenericListAdapter<CollegeActivtyListBean>(context, courseList,
        R.layout.item_easycollegesubjectdetails) {
      @Override
      public void convert(final ItemHolder holder, final CollegeActivtyListBean bean) {
        SimpleDraweeView sdvImg = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvImg);
        TextView tvTitle = (TextView) holder.getItemView().findViewById(R.id.tvTitle);

        // Row thumbnails are requested at 140 by 100 dp, while the header image uses 80 by 80 dp.
        loadResizedImage(sdvImg, bean.getLogo(), dp2px(context, 140), dp2px(context, 100));
        setTextSafe(tvTitle, bean.getName());
        bindStatus(holder, bean);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openCourse(holder, bean);
          }
        });
      }
    };

    adapter.replaceData(courseList);
    mlvClass.setAdapter(adapter);
  }

  /**
   * Type 0 with liveStatus 0 opens the not-yet-live screen with courseId. Any other liveStatus
   * treats liveUrl as a feed id and goes through openLive. Type 1 opens the class detail with
   * name, description, logo and apply state. Type 2 opens an article page. A null type, or a type
   * outside 0 to 2, does nothing.
   */
  private void openCourse(ItemHolder holder, CollegeActivtyListBean bean) {
    if (bean.getType() != null) {
      switch (bean.getType()) {
        case 0:
          if (bean.getLiveStatus() == 0) {
            Intent intent = new Intent(context,
                MyCourseNonProfessionalLiveStreamingNoActivity.class);
            intent.putExtra("courseId", bean.getId());
            startActivity(intent);
          } else {
            openLive(bean.getLiveUrl());
          }
          break;
        case 1:
          Intent intent = new Intent(context, MyCourseNonProfessionalClassDetailActivity.class);
          intent.putExtra("id", bean.getId());
          intent.putExtra("name", bean.getName());
          intent.putExtra("desr", bean.getCoursenomajorDesc());
          intent.putExtra("logo", bean.getLogo());
          intent.putExtra("apply", bean.geteApply());
          startActivity(intent);
          break;
        case 2:
          // The article screen is given a page address built by appending the course id, plus
          // "class" as its hit type.
          String url = "https://app.example/mobile/easybutler/coursedetail2.html?id="
              + bean.getId();
          Intent in = new Intent(context, MyCourseNonProfessionalArticleDetailActivity.class);
          in.putExtra("url", url);
          in.putExtra("hitType", "class");
          in.putExtra("title", bean.getName());
          in.putExtra("desr", bean.getCoursenomajorDesc());
          in.putExtra("logo", bean.getLogo());
          in.putExtra("id", bean.getId());
          startActivity(in);
          break;
      }
    }
  }

  @Override
  protected void onHandleMessage(Message msg) {
  }

  @Override
  protected void initData() {
  }

  private void loadDetail(){
    // The response arrives as Object and is cast to CollegeSubjectDetail. On error, the base
    // subscriber handles it first and then the message is shown as a toast.
    NetWorks.easyCollegeSubjectDetail(subjectId, new BaseSubscriber(context){
      @Override
      public void onNext(Object o) {
        handleDetail((CollegeSubjectDetail)o);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        showToast(e.getMessage());
      }

      public void handleDetail(CollegeSubjectDetail subjectDetail) {
        // The base subscriber's onNext is called before the result is stored, so its own handling
        // runs first.
        super.onNext(subjectDetail);
        SubjectDetailsActivity.this.subjectDetail = subjectDetail;
        // The server's list replaces courseList rather than filling it, so the adapter must be
        // handed the new list again in showDetail.
        courseList = SubjectDetailsActivity.this.subjectDetail.getCouseList();

        showDetail();
      }
    });

  }

  /**
   * subjectDetail and courseList must already be set by handleDetail. The adapter gets the new
   * list before notifyDataSetChanged, so the rows redraw from it.
   */
  private void showDetail(){
    loadResizedImage(sdvImg, subjectDetail.getLogo(), dp2px(context, 80), dp2px(context, 80));
    setTextSafe(tvTitle, subjectDetail.getSubjectName());
    setTextSafe(tvDesr, subjectDetail.getSubjectDesc());
    adapter.replaceData(courseList);
    adapter.notifyDataSetChanged();
    // Scrolls back to the top so the header is in view after the list grows.
    svList.smoothScrollTo(0, 0);
  }

  /**
   * 显示课程状态
   */
  private void bindStatus(ItemHolder holder, CollegeActivtyListBean bean) {
    // Each handled case sets all three of status, price and description, because a reused row view
    // can carry another course's visibility. When the type is null or outside 0 to 2, the views
    // are left as they were. Price is hidden in every handled case.
    TextView tvStatus = (TextView) holder.getItemView().findViewById(R.id.tvStatus);
    TextView tvPrice = (TextView) holder.getItemView().findViewById(R.id.tvPrice);
    TextView tvDesr = (TextView) holder.getItemView().findViewById(R.id.tvDesr);

    if (bean.getType() != null) {
      switch (bean.getType()) {
        case 1:
          int apply = bean.geteApply();
          tvStatus.setVisibility(View.VISIBLE);
          tvDesr.setVisibility(View.VISIBLE);
          tvPrice.setVisibility(View.GONE);
          setTextSafe(tvDesr, bean.getCoursenomajorDesc());
          // An apply value of 0 shows "registration open" and any other value shows "registered".
          if (apply == 0) {
            setTextSafe(tvStatus, "报名中");
          } else {
            setTextSafe(tvStatus, "已报名");
          }
          break;
        case 2:
          tvStatus.setVisibility(View.GONE);
          tvDesr.setVisibility(View.VISIBLE);
          tvPrice.setVisibility(View.GONE);
          setTextSafe(tvDesr, bean.getCoursenomajorDesc());
          break;
        case 0:
          // For example, with liveStatus 0 only the description shows, reading "live time:" plus
          // liveTime. With liveStatus 1 only the status shows, reading "live now".
          if (bean.getLiveStatus() == 0) {
            tvStatus.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvDesr.setVisibility(View.VISIBLE);
            setTextSafe(tvDesr, "直播时间:" + bean.getLiveTime());
          } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);
            tvDesr.setVisibility(View.GONE);
            setTextSafe(tvStatus, "直播中");
          }
          break;
      }
    }
  }

  /**
   * id is the course's liveUrl, which is used here as the feed id for the SDK lookup.
   */
  private void openLive(String id) {
    // 打开直播
    HJSDK.Square.getFeedInfo(id, new PartnerResultCallback<FocusInfo>() {
      @Override
      public void onSuccess(FocusInfo focusInfo) {
        handleFocusInfo(focusInfo);
      }

      @Override
      public void onFailure(int error, String msg) {
        hideLoading();
        // With an empty message the toast shows a fixed failure text. Otherwise it joins the
        // message and code with two spaces, so msg "busy" and error 500 give "busy  500".
        showToast(StringUtils.isEmpty(msg) ? "获取直播信息失败" : (msg + "  " + error));
      }

      public void handleFocusInfo(FocusInfo focusInfo) {
        FeedInfo mFeedInfo = focusInfo.feed;
        Relay mRelay = focusInfo.relay;

        // type is always set. The feed fields are added only when a feed is present, and liveId
        // and replayId both take relateid. The relay channel and signature are added only when a
        // relay is present.
        Bundle bundle = new Bundle();
        bundle.putInt("type", focusInfo.type);

        if (null != mFeedInfo) {
          bundle.putString("sn", mFeedInfo.sn);
          bundle.putString("background", mFeedInfo.image);
          bundle.putString("liveId", mFeedInfo.relateid);
          bundle.putString("replayId", mFeedInfo.relateid);
        }

        if (null != mRelay) {
          bundle.putString("channel", mRelay.channel);
          bundle.putString("usign", mRelay.usign);
        }
        hideLoading();
        // The cast holds because context was set to this activity in onCreate.
        HJSDK.LivePlay.watchLive((Activity) context, bundle);
      }
    });
  }
}
