/*
 * Shows a nurse's review page: a header with an overall star rating and seven per-category star
 * rows, filled from the NurseDetailsScore extra, sits above a paged list of order comments fetched
 * from the server. setupViews reads the intent extras, registers with EventBus, and builds the
 * header and both adapters. It starts the first load only when the job and base extras, the nurse
 * id and the job are all present. loadComments uses pageIndex to decide whether to replace or
 * append rows; it is called from the adapter's load-more callback and from a CommentDegree event,
 * which first resets pageIndex to 1. The EventBus registration made during setup is undone in
 * onDestroy.
 */
package com.caldeno.mama.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.ImageGridAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommentDegree;
import com.caldeno.mama.bean.CommentLittleitem;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseDetailsScore;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.OrderComments;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Implementing RequestLoadMoreListener lets the comment adapter ask this activity for the next
 * page when the list is scrolled to its end.
 */
public class NurseCommentListNewActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mTitleCommentList)
    MyTitleView mTitleCommentList;
    @BindView(R.id.mRvNurseCommentList)
    RecyclerView mRvNurseCommentList;
    private NurseBaseBean nurseBase;
    private NurseJobBean nurseJob;
    private List<CommentLittleitem> littleItems;
    private View headerView;
    private MyListview commentListView;
    private GenericListAdapter<CommentLittleitem> littleAdapter;
    /**
     * Page number sent with the next request, starting at 1; loadComments reads it to choose
     * between replacing and appending, and advances it only after a full page.
     */
    private int pageIndex = 1;
    private BaseQuickAdapter<OrderComments, BaseViewHolder> commentAdapter;
    private NurseDetailsScore nurseScore;
    /**
     * Created fresh when page 1 arrives and extended with each later page, in step with the
     * adapter's own data.
     */
    private List<OrderComments> comments;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupViews, so the bus no longer delivers events to this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(CommentDegree degree) {
        // Same guard as in setupViews, because loadComments dereferences nurseJob and uses its
        // nurse id and job as request parameters.
        if (nurseJob == null || nurseBase == null || nurseJob.getNurseId() == null || nurseJob.getJob() == null) {
            return;
        }

        pageIndex = 1;
        loadComments();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_comment_list);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        AnalyticsHelper.sendPageViewAsync("ToEvaluate", "到达护理师评价列表界面");

        EventBus.getDefault().register(this);

        Intent intent = getIntent();

        this.nurseBase = (NurseBaseBean) intent.getSerializableExtra("nursebase");
        this.nurseJob = (NurseJobBean) intent.getSerializableExtra("nursejob");
        nurseScore = (NurseDetailsScore) intent.getSerializableExtra("personSkill");
        // If any of these is missing, no request is made and the list shows only the header.
        if (nurseJob != null && nurseBase != null && nurseJob.getNurseId() != null && nurseJob.getJob() != null) {
            loadComments();
        }
        if (nurseBase != null) {
            mTitleCommentList.setTitle(nurseBase.getRealName() + "的评价");
        }
        mTitleCommentList.setLeftBackGround(R.drawable.red_back);
        mTitleCommentList.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mTitleCommentList.setRightText("点评");
        mTitleCommentList.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                AnalyticsHelper.sendEventAsync("ClickComment", "评价列表界面点击点评按钮");
                // Reuses the intent that opened this screen, so its other extras, such as
                // personSkill, travel along; the base and job are put back before the target is
                // switched to CommentFirstStepActivity.
                Intent in = getIntent();
                in.putExtra("nursebase", nurseBase);
                in.putExtra("nursejob", nurseJob);
                in.setClass(NurseCommentListNewActivity.this, CommentFirstStepActivity.class);
                startActivity(in);
            }
        });
        // Fixed category rows. The row adapter's convert matches each name by keyword to pick
        // which score to show, so the order here only sets the display order.
        littleItems = new ArrayList<>();
        littleItems.add(new CommentLittleitem("专业技能"));
        littleItems.add(new CommentLittleitem("服务意识"));
        littleItems.add(new CommentLittleitem("饮食健康"));
        littleItems.add(new CommentLittleitem("沟通能力"));
        littleItems.add(new CommentLittleitem("卫生习惯"));
        littleItems.add(new CommentLittleitem("早教教育"));
        littleItems.add(new CommentLittleitem("急救情况"));
        headerView = LayoutInflater.from(this).inflate(R.layout.header_nurse_comment, null);
        StarBar sbHeader = (StarBar) headerView.findViewById(R.id.mSbHeader);
        // Scores are halved for display, so a stored level of 7 shows as 3.5 stars. nurseScore is
        // used without a null check, which means the personSkill extra must be present.
        sbHeader.setStarMark((float) nurseScore.getStartLevel() / 2);
        // consume touches so the rating stays read-only
        sbHeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        commentListView = (MyListview) headerView.findViewById(R.id.mIvCommentList);
        littleAdapter = new GenericListAdapter<CommentLittleitem>(NurseCommentListNewActivity.this, littleItems, R.layout.item_comment_little_star) {
            @Override
            public void convert(ItemHolder holder, CommentLittleitem bean) {
                String name = bean.getName();
                holder.setText(R.id.mTxtNameSkill, name);
                StarBar star = (StarBar) holder.findView(R.id.mSbCommentList);
                star.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // The first matching keyword wins; a name that matches none leaves the star bar's
                // mark unset here.
                if (name.contains("技能")) {
                    star.setStarMark((float) nurseScore.getProskillScore() / 2);
                } else if (name.contains("服务")) {
                    star.setStarMark((float) nurseScore.getServiceScore() / 2);
                } else if (name.contains("饮食")) {
                    star.setStarMark((float) nurseScore.getEathealthScore() / 2);
                } else if (name.contains("沟通")) {
                    star.setStarMark((float) nurseScore.getSpeakScore() / 2);
                } else if (name.contains("卫生")) {
                    star.setStarMark((float) nurseScore.getHealthhabiltScore() / 2);
                } else if (name.contains("早教")) {
                    star.setStarMark((float) nurseScore.getEarlyeductScore() / 2);
                } else if (name.contains("急救")) {
                    star.setStarMark((float) nurseScore.getEmergencyScore() / 2);
                }
            }
        };
        commentListView.setAdapter(littleAdapter);
        // Starts with no data; rows arrive later through setNewData and addData in loadComments.
        commentAdapter = new BaseQuickAdapter<OrderComments, BaseViewHolder>(R.layout.item_comment_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, OrderComments item) {
                SimpleDraweeView ivHead = (SimpleDraweeView) helper.getView(R.id.mIvAvatar);
                // The avatar is loaded at 50dp square, converted to pixels for this screen's
                // density.
                loadResizedImage(ivHead, item.getUserHeadimage(), dp2px(NurseCommentListNewActivity.this, 50), dp2px(NurseCommentListNewActivity.this, 50));
                helper.setText(R.id.mTxtUserName, item.getUserNickname());
                StarBar starBarItem = (StarBar) helper.getView(R.id.mSbCommentItem);
                starBarItem.setStarMark((float) item.getStartLevel() / 2);
                starBarItem.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                TextView txtLabels = (TextView) helper.getView(R.id.mTxtLabels);
                // Joins the labels with commas, so labels a, b and c become "a,b,c". A null or
                // empty list hides the label line.
                String lables = "";
                List<String> nurselablesName = item.getNurselablesName();
                if (nurselablesName != null && nurselablesName.size() > 0) {
                    for (int i = 0; i < nurselablesName.size(); i++) {
                        if (i == 0) {
                            lables += nurselablesName.get(i);
                        } else {
                            lables += "," + nurselablesName.get(i);
                        }
                    }
                    txtLabels.setText("标签：" + lables);
                    txtLabels.setVisibility(View.VISIBLE);
                } else {
                    txtLabels.setVisibility(View.GONE);
                }
                TextView txtContent = (TextView) helper.getView(R.id.mTxtContent);
                if (item.getContent() != null && item.getContent().length() > 0) {
                    txtContent.setText(item.getContent());
                } else {
                    // Cleared explicitly because the RecyclerView reuses row views, so an earlier
                    // comment's text would otherwise remain on screen.
                    txtContent.setText("");
                }
                TextView txtTime = (TextView) helper.getView(R.id.mTxtDate);
                // Keeps the first ten characters of createTime, so each comment's createTime must
                // be non-null and at least ten characters long, or binding the row throws.
                txtTime.setText("" + item.getCreateTime().substring(0, 10));
                ArrayList<String> images = item.getImagesArrays();
                MyGridView gvImages = (MyGridView) helper.getView(R.id.mGvImages);
                if (images != null && images.size() > 0) {
                    // Each bound row with images gets its own grid adapter holding that comment's
                    // image paths.
                    ImageGridAdapter mGridAdapter = new ImageGridAdapter(NurseCommentListNewActivity.this, null, "comment", null);
                    mGridAdapter.setPaths(images);
                    gvImages.setAdapter(mGridAdapter);
                    gvImages.setVisibility(View.VISIBLE);
                } else {
                    gvImages.setVisibility(View.GONE);
                }
            }
        };
        mRvNurseCommentList.setAdapter(commentAdapter);
        mRvNurseCommentList.setLayoutManager(new LinearLayoutManager(this));
        // The header takes the first position above all comment rows; it carries the overall and
        // per-category ratings.
        commentAdapter.addHeaderView(headerView);
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // near the end.
        commentAdapter.setOnLoadMoreListener(this, mRvNurseCommentList);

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

    /**
     * Requests one page of comments for the nurse id and job. The page number and the id are sent
     * as strings.
     */
    private void loadComments() {
        NetWorks.nurseCommentList("" + pageIndex, "" + nurseJob.getNurseId(), nurseJob.getJob(), new BaseSubscriber<List<OrderComments>>(NurseCommentListNewActivity.this) {
            @Override
            public void onNext(List<OrderComments> orderComment) {
                super.onNext(orderComment);
                // Page 1 replaces both the local copy and the adapter data; any later page is
                // appended to both.
                if (pageIndex == 1) {
                    comments = new ArrayList<>(orderComment);
                    commentAdapter.setNewData(orderComment);
                } else {
                    comments.addAll(orderComment);
                    commentAdapter.addData(orderComment);
                }
                // a page shorter than 10 means there is nothing more to load
                if (orderComment.size() < 10) {
                    // A short page ends loading and leaves pageIndex unchanged. A full page
                    // advances pageIndex for the next request. For example, a full first page of
                    // 10 moves pageIndex to 2, and a second page of 4 then ends loading with
                    // pageIndex still at 2.
                    commentAdapter.loadMoreEnd();
                } else {
                    commentAdapter.loadMoreComplete();
                    pageIndex++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A later-page failure marks load-more as failed and keeps pageIndex, so the next
                // attempt asks for the same page; a page-1 failure gets only the base subscriber's
                // handling.
                if (pageIndex != 1) {
                    commentAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        loadComments();
    }
}
