/*
 * Shows one user's personal centre: a list header with avatar, name, follow/fan/circle/score
 * counts, and either a signature or job badges, above a paged list of that user's posts. onCreate
 * reads the user id from the launch intent and starts two independent requests. loadCenterInfo
 * stores the reply in centerInfo and renders the header. loadPosts fills the shared posts list
 * page by page, using pageIndex and lastCreateTime as a cursor. EventBus events trigger reloads,
 * row actions come back through onHandleMessage, and scrolling past the header fades in a solid
 * title bar.
 */
package com.caldeno.mama.activity.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.InfomationChangeTextActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.account.MyIntegralActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCenterBean;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityPostResult;
import com.caldeno.mama.bean.CommunityTarento;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.RefreshCircleNum;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ColorUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 个人时光中心界面
 */
public class CommunityPersonalActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {
    /**
     * Bound by ButterKnife.bind in onCreate, so they exist before initView runs; the header views
     * below are looked up by hand in initView because the header is inflated separately from the
     * content layout.
     */
    @BindView(R.id.xlv_post)
    XListView xlv_post;
    @BindView(R.id.tv_jiaguanzhu)
    TextView tv_jiaguanzhu;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Context context;
    /**
     * The launch intent, kept and reused for navigation in onClick: setClass retargets it, and any
     * extras it already carries, such as "id", travel along with the ones added there.
     */
    private Intent intent;
    LinearLayout topLayout;
    LinearLayout jobsLayout;
    SimpleDraweeView avatarView;
    TextView nameText;
    ImageView gradeImage;
    LinearLayout attentionLayout;
    TextView attentionCount;
    LinearLayout fansLayout;
    TextView fansCount;
    LinearLayout signatureLayout;
    TextView signatureText;
    LinearLayout circleLayout;
    TextView circleCount;
    LinearLayout scoreLayout;
    TextView scoreText;
    LinearLayout bottomLayout;
    String type;
    /**
     * Profile owner id from the "id" extra, 0 when absent; comparisons against prefs.getInt unbox
     * it, so they compare numbers rather than references.
     */
    public Integer centerUserId;
    /**
     * Last header reply from the server; null until the first centerHead call succeeds, and
     * toggleAttention and updateFollowButton read it.
     */
    public CommunityCenterBean centerInfo;
    /**
     * Created in initData but attached to the list only in updateFollowButton, so title fading
     * starts once header data has arrived.
     */
    XListView.OnXScrollListener scrollListener;
    private List<CommunityPost> posts;
    private CommunityPostListAdapter postAdapter;
    private LayoutInflater inflater;
    private int screenWidth;
    /**
     * 1 means "replace the list" in loadPosts; onRefresh resets it to 1 and onLoadMore increments
     * it before fetching.
     */
    private int pageIndex = 1;
    private Integer pageSize = 10;

    /**
     * Scroll state for the title fade: scrollY is the sticky header's top in dp (negative once
     * scrolled up), fadeDistance is replaced by the header's height in dp, and titleOffset is
     * subtracted from it so the bar turns solid before the header fully leaves.
     */
    private boolean scrollIdle = true;
    private int scrollY;
    private int fadeDistance = 180;
    private int titleOffset = 50;
    private View stickyView;

    /**
     * Creation time of the last post shown, sent as the paging cursor; empty for the first page.
     */
    private String lastCreateTime = "";
    /**
     * Post picked for deletion by message 10003, kept in a field because the dialog's confirm
     * button and message 10021 act on it later.
     */
    private CommunityPost pendingPost;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog deleteDialog;

    /**
     * Order matters: views are bound before initView uses xlv_post, and initView must create the
     * header views before initData attaches listeners to them; posts and the adapter exist before
     * loadPosts, whose reply fills them asynchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communitypersonal);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        inflater = LayoutInflater.from(context);
        initView();
        initData();
        intent = getIntent();
        centerUserId = intent.getIntExtra("id", 0);
        type = intent.getStringExtra("type");
        loadCenterInfo(centerUserId + "");
        posts = new ArrayList<>();
        // The adapter gets this activity's handler, so row actions such as vote, delete and open
        // arrive as messages in onHandleMessage.
        postAdapter = new CommunityPostListAdapter(context, handler,"timecenter");
        xlv_post.setAdapter(postAdapter);
        loadPosts();
    }

    @Subscribe
    public void onEventMainThread(TitleEvent event) {
        loadCenterInfo(centerUserId + "");
    }

    @Subscribe
    public void onEventMainThread(CommunityPost event){
        loadCenterInfo(centerUserId + "");
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(CommunityPostResult event){
        loadCenterInfo(centerUserId + "");
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(CommunityTarento event){
        if(centerUserId == MyApplication.prefs.getInt("id",0)){
            loadCenterInfo(centerUserId + "");
        }

    }

    @Subscribe
    public void onEventMainThread(RefreshCircleNum event){
        loadCenterInfo(centerUserId + "");
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate so the destroyed activity stops receiving events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        screenWidth = MyApplication.getScreenWidth();
        View headerView = inflater.inflate(R.layout.view_communitypersonaltop, null);
        topLayout = headerView.findViewById(R.id.ll_top);
        avatarView = headerView.findViewById(R.id.sdv_img);
        nameText = headerView.findViewById(R.id.tv_name);
        jobsLayout = headerView.findViewById(R.id.ll_nursejobs);
        gradeImage = headerView.findViewById(R.id.iv_grade);
        attentionLayout = headerView.findViewById(R.id.ll_guanzhu);
        attentionCount = headerView.findViewById(R.id.tv_guanzhucount);
        fansLayout = headerView.findViewById(R.id.ll_fensi);
        fansCount = headerView.findViewById(R.id.tv_fensi);
        signatureLayout = headerView.findViewById(R.id.ll_signature);
        signatureText = headerView.findViewById(R.id.tv_signature);
        circleLayout = headerView.findViewById(R.id.ll_quanzi);
        bottomLayout=headerView.findViewById(R.id.ll_bottom);
        circleCount = headerView.findViewById(R.id.tv_quanzi);
        scoreLayout = headerView.findViewById(R.id.ll_jifen);
        scoreText = headerView.findViewById(R.id.tv_jifen);
        xlv_post.addHeaderView(headerView);
        topLayout.setBackgroundResource(R.drawable.timecenter_personal_top);
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        topLayoutParams.width = screenWidth;
        // Integer division truncates before the multiply: a 1080px screen gives 1080/75 = 14,
        // times 42 = 588px, rather than the exact 604.8.
        topLayoutParams.height = screenWidth / 75 * 42;
        topLayout.setLayoutParams(topLayoutParams);
        LinearLayout.LayoutParams bottomLayoutParams=(LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomLayoutParams.bottomMargin=BaseActivity.dp2px(context,10);
        bottomLayout.setLayoutParams(bottomLayoutParams);
        FrameLayout.LayoutParams info_avatarLayoutParams = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
        // One sixth of the screen width, e.g. 180px on a 1080px screen.
        info_avatarLayoutParams.width = MyApplication.getScreenWidth() / 3 / 2;
        info_avatarLayoutParams.height = MyApplication.getScreenWidth() / 3 / 2;
        avatarView.setLayoutParams(info_avatarLayoutParams);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jiaguanzhu:
                // Following requires a login; otherwise the login screen opens instead.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    toggleAttention(centerUserId + "");
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_jifen:
                if(centerUserId==MyApplication.prefs.getInt("id",0)){
                    AnalyticsHelper.sendEventAsync("timeCenterVC_Point_pointsVC", "时光中心页面点击“积分”事件");
                    intent.setClass(context,MyIntegralActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_signature:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    if(centerUserId==MyApplication.prefs.getInt("id",0)){
                        intent.setClass(context, InfomationChangeTextActivity.class);
                        intent.putExtra("type","signature");
                        startActivity(intent);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_guanzhu:
                AnalyticsHelper.sendEventAsync("timeCenterVC_Gz_attentionVC", "时光中心页面点击”关注“事件");
                if(centerUserId==MyApplication.prefs.getInt("id",0)){
                    intent.setClass(context, CommunityMyAttentionActivity.class);
                    intent.putExtra("type", "attention");
                    startActivity(intent);
                }else {
                    intent.setClass(context, CommunityOtherAttentionActivity.class);
                    intent.putExtra("type", "attention");
                    intent.putExtra("id", centerUserId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_fensi:
                AnalyticsHelper.sendEventAsync("timeCenterVC_Fans_fansVC", "时光中心页面点击”粉丝“事件");
                if(centerUserId==MyApplication.prefs.getInt("id",0)){
                    intent.setClass(context, CommunityMyAttentionActivity.class);
                    intent.putExtra("type", "fans");
                    startActivity(intent);
                }else {
                    intent.setClass(context, CommunityOtherAttentionActivity.class);
                    intent.putExtra("type", "fans");
                    intent.putExtra("id", centerUserId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_quanzi:
                AnalyticsHelper.sendEventAsync("timeCenterVC_Ring_myRingVC", "时光中心页面点击“圈子”事件");
                intent.setClass(context, CommunityMyCircleActivity.class);
                intent.putExtra("type", "other");
                intent.putExtra("id", centerUserId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Sends the option id set as chooseProjectId; on success the post takes the server's updated
     * vote options, is written back at its row index, and the adapter is refreshed.
     */
    protected void votePost(CommunityPost post, int position, int selectedVoteProjectId) {
        NetWorks.postVote(post.getChooseProjectId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object communityVoteProjects) {
                onVoteSuccess((List<CommunityVoteProject>) communityVoteProjects);
            }

            public void onVoteSuccess(List<CommunityVoteProject> communityVoteProjects) {
                super.onNext(communityVoteProjects);
                post.setVoteProject(communityVoteProjects);
                posts.set(position, post);
                postAdapter.setPosts(posts);
                // Broadcasts the updated post to other screens; this activity also receives it,
                // which triggers a header reload and a full list refresh.
                EventBus.getDefault().post(post);
            }
        });
    }
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                voteCommunityPost((CommunityPost) msg.obj);
                break;
            // 点击投票
            case 10015:
                CommunityPost votePost = (CommunityPost) msg.obj;
                // arg1 is the row index used by votePost; arg2 indexes the post's vote option
                // list, e.g. arg2 = 2 stores the id of the third option as the chosen project.
                int position = msg.arg1;
                int selectedVoteProjectId = msg.arg2;
                votePost.setChooseProjectId(votePost.getVoteProject().get(selectedVoteProjectId).getId());
                votePost(votePost, position, selectedVoteProjectId);
                break;
            // 删除确认
            case 10003:
                // The post is stored before the dialog opens because the confirm listener runs
                // later and reads this field.
                pendingPost = (CommunityPost) msg.obj;
                if (!isFinishing()) {
                    // The isFinishing check avoids showing a dialog on an activity that is
                    // closing.
                    deleteDialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            deleteDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Questions and ordinary posts use different delete endpoints, chosen
                            // by the post's type string.
                            if(pendingPost.getType().equals("question"))
                                deleteQuestion();
                            else
                                deletePost();
                            deleteDialog.dismiss();
                        }
                    });
                }
                break;
            // 删除
            case 10021:
                // Deletes the pending post directly, without a confirmation dialog.
                if(pendingPost.getType().equals("question"))
                    deleteQuestion();
                else
                    deletePost();
                break;

            // 点击动态项
            case 10006:
                AnalyticsHelper.sendEventAsync("nurseTimeCenterItemClickEv", "月嫂时光中心点击动态项");
                Intent intent=new Intent();
                String type=(String)msg.obj;
                if("question".equals(type)){
                    intent.setClass(context,CommunityQuestionDetailsActivity.class);
                    Log.d("Debug","上面");
                }
                else {
                    intent.setClass(context, CommunityPostDetailsActivity.class);
                    Log.d("Debug","下面");
                }

                intent.putExtra("id",msg.arg1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        attentionLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        circleLayout.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        tv_jiaguanzhu.setOnClickListener(this);
        xlv_post.setPullRefreshEnable(false);
        xlv_post.setPullLoadEnable(false);
        xlv_post.setXListViewListener(this);
        scrollListener = new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View v) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scrolling is treated as in progress for every state except idle.
                scrollIdle = scrollState == SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Tracks the header while the list moves, or while its top is still at or below
                // the list top; scrollY starts at 0, so the first callback passes.
                if (!scrollIdle || scrollY >= 0) {
                    if (stickyView == null) {
                        // Looks up the child that holds the info header by its offset from the
                        // first visible item (child 1 when the first visible item is 0) and caches
                        // it once found.
                        stickyView = xlv_post.getChildAt( 1 - firstVisibleItem);
                    }
                    if (stickyView != null) {
                        // Converted to dp so the thresholds in updateTitleAlpha are density
                        // independent.
                        scrollY = px2dp(context, stickyView.getTop());
                        fadeDistance =  px2dp(context, stickyView.getHeight());
                    }
                    updateTitleAlpha();
                }
            }
        };
    }

    /**
     * Two regimes. With the header pushed down (scrollY > 0), the bar fades out over 60dp: scrollY
     * 30 gives alpha 0.5, and 60 or more gives 0. Otherwise the bar stays opaque and its
     * background blends from transparent to deeppink over fadeDistance - titleOffset dp. For a
     * 230dp header that is 180dp, so scrollY -90 gives a half blend with the title hidden, and
     * -180 or beyond gives solid deeppink with the title shown.
     */
    private void updateTitleAlpha() {
        if(scrollY > 0){
            float fadeHeight = 60;
            float alpha = 1 - scrollY * 1.0f / fadeHeight;
            if (alpha < 0) {
                alpha = 0;
            }
            rl_title.setAlpha(alpha);
        } else {
            float alpha = Math.abs(scrollY)*1.0f / (fadeDistance - titleOffset);
            if (alpha < 0) {
                alpha = 0;
            }
            if (alpha > 1) {
                alpha = 1;
            }
            rl_title.setAlpha(1);
            if(alpha >= 1){
                tv_title.setVisibility(View.VISIBLE);
                rl_title.setBackgroundColor(ContextCompat.getColor(context, R.color.deeppink));
            }else {
                tv_title.setVisibility(View.GONE);
                rl_title.setBackgroundColor(ColorUtils.blendColorResources(context, alpha, R.color.transparent, R.color.deeppink));
            }
        }
    }
    /**
     * Fills the header from centerInfo; called after each successful header load, so it must
     * tolerate being run repeatedly.
     */
    private void bindCenterInfo() {
        setTextSafe(attentionCount, centerInfo.getMyAttentionAmount() + "");
        setTextSafe(fansCount, centerInfo.getMyFanAmont() + "");
        setTextSafe(circleCount, centerInfo.getMyBlockAmunt() + "");
        setTextSafe(scoreText, centerInfo.getScore() + "");
        setTextSafe(signatureText, centerInfo.getSignature()+"");
        loadResizedImage(avatarView, centerInfo.getUserImage(), MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        setTextSafe(nameText, centerInfo.getNickname());
        setTextSafe(tv_title, centerInfo.getNickname());
        // Users without nurse jobs show a level icon (when a level is set) and the signature row;
        // users with jobs show job badges in place of both.
        if (StringUtils.isEmpty(centerInfo.getNurseJobs())) {
            if (centerInfo.getUserLevel() != null) {
                gradeImage.setVisibility(View.VISIBLE);
                gradeImage.setImageResource(ImageUtils.getRoleIcon(centerInfo.getUserLevel()));
            } else {
                gradeImage.setVisibility(View.GONE);
            }
            signatureLayout.setVisibility(View.VISIBLE);
            jobsLayout.setVisibility(View.GONE);
        } else {
            gradeImage.setVisibility(View.GONE);
            signatureLayout.setVisibility(View.GONE);
            jobsLayout.setVisibility(View.VISIBLE);
            List<String> nurseJobs=new ArrayList<>();
            // Job titles arrive as one comma-separated string, and each title becomes one badge.
            if(centerInfo.getNurseJobTitles().contains(",")){
                String [] s=centerInfo.getNurseJobTitles().split(",");
                for(int i=0;i<s.length;i++){
                    nurseJobs.add(s[i]);
                }
            }else {
                nurseJobs.add(centerInfo.getNurseJobTitles());
            }
            // Cleared first so repeated reloads, for example from events, do not stack duplicate
            // badges.
            jobsLayout.removeAllViews();
            for(int i=0;i<nurseJobs.size();i++){
                String nurseJob=nurseJobs.get(i);
                View nurseView=null;
                String imageUrl="";
                Double width=0.0;
                Double height=0.0;
                // Finds the badge image and size for this title in the app-wide size table; if
                // several entries match, the last one wins, and a title with no match leaves
                // imageUrl empty and gets no badge.
                for(int j=0;j<MyApplication.imageSizes.size();j++){
                    ImageWidthHeight wh=MyApplication.imageSizes.get(j);
                    if(wh.getName().equals(nurseJob)){
                        imageUrl=wh.getImage();
                        width=wh.getWidth();
                        height=wh.getHeight();
                    }
                }
                if(!StringUtils.isEmpty(imageUrl)){
                    nurseView=inflater.inflate(R.layout.item_nurseimage,null);

                    SimpleDraweeView iv_job=nurseView.findViewById(R.id.iv_img);
                    LinearLayout.LayoutParams nurseParams=(LinearLayout.LayoutParams)iv_job.getLayoutParams();
                    // Badges are 15dp tall with width kept to the image's aspect ratio: an image
                    // 60 wide and 20 high becomes 45dp wide.
                    nurseParams.height=dp2px(context,15);
                    nurseParams.width=(int)(dp2px(context,15)*width/height);
                    iv_job.setLayoutParams(nurseParams);
                    loadResizedImage(iv_job,imageUrl, (int)(dp2px(context,15)*width/height),dp2px(context,15));
                    jobsLayout.addView(nurseView);
                }
            }
        }
        // Also attaches the scroll listener, which is what enables title fading.
        updateFollowButton();
    }

    private void updateFollowButton() {
        // "own" hides the button; "friend" shows it as already followed; any other identity,
        // including null, shows the follow label.
        String identity = centerInfo.getIdentity();
        if ("own".equals(identity)) {
            tv_jiaguanzhu.setVisibility(View.GONE);
        } else {
            if ("friend".equals(identity)) {
                tv_jiaguanzhu.setVisibility(View.VISIBLE);
                setTextSafe(tv_jiaguanzhu, "已关注");
            } else {
                tv_jiaguanzhu.setVisibility(View.VISIBLE);
                setTextSafe(tv_jiaguanzhu, "+ 关注");
            }
        }
        xlv_post.setOnScrollListener(scrollListener);
    }

    /**
     * Requests the header data for userId; success stores it in centerInfo before binding, and
     * both success and failure dismiss the loading dialog.
     */
    private void loadCenterInfo(String userId) {

        NetWorks.centerHead(userId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object centerInfoArg) {
                onCenterLoaded((CommunityCenterBean) centerInfoArg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            public void onCenterLoaded(CommunityCenterBean centerInfoArg) {
                super.onNext(centerInfoArg);
                centerInfo = centerInfoArg;
                dismissLoadingDialog();
                bindCenterInfo();
            }
        });

    }

    private void loadPosts() {

        // Fetches one page of the user's posts, using lastCreateTime as a cursor together with
        // pageIndex and pageSize.
        NetWorks.centerHistoryList(lastCreateTime, "", centerUserId + "", pageIndex + "", pageSize + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object result) {
                onPostsLoaded((List<CommunityPost>) result);
            }

            @Override
            public void onError(Throwable e) {
                // After a failed first page the list is emptied; after a failed later page the
                // loaded posts stay and load-more is switched off.
                super.onError(e);
                xlv_post.stopRefresh();
                xlv_post.stopLoadMore();
                xlv_post.setPullLoadEnable(false);
                if (pageIndex == 1) {
                    posts.clear();
                    postAdapter.setPosts(posts);
                }
            }

            public void onPostsLoaded(List<CommunityPost> result) {
                super.onNext(result);
                xlv_post.stopRefresh();
                xlv_post.stopLoadMore();
                if (result != null && result.size() > 0) {
                    // Page 1 replaces the existing rows, while later pages append to them.
                    if (pageIndex == 1) {
                        posts.clear();
                    }
                    posts.addAll(result);
                    postAdapter.setPosts(posts);
                    // The last post's creation time becomes the cursor for the next page.
                    lastCreateTime = posts.get(posts.size() - 1).getCreateTime();
                    // A page shorter than 10 is treated as the final one, so load-more is
                    // disabled; a full page of 10 enables it.
                    if (result.size() < 10){
                        xlv_post.setPullLoadEnable(false);
                    }else {
                        xlv_post.setPullLoadEnable(true);
                    }
                } else {
                    // An empty first page empties the list; an empty later page leaves the rows
                    // and the load-more setting as they were.
                    if (pageIndex == 1) {
                        posts.clear();
                        postAdapter.setPosts(posts);
                    }
                }

            }
        });

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        lastCreateTime = "";
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // Advances the page number; the cursor from the previous reply is still in lastCreateTime.
        pageIndex++;
        loadPosts();
    }

    /**
     * Follows or unfollows this user. The server's reply updates centerInfo locally instead of
     * reloading the header, so it relies on centerInfo already being loaded.
     */
    private void toggleAttention(String userId) {
        NetWorks.userAttentionDo(userId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object result) {
                onAttentionToggled((String) result);
            }

            public void onAttentionToggled(String result) {
                super.onNext(result);
                // "attention" means now followed: the fan count rises by one (5 becomes 6, null
                // becomes 1). "cancel" lowers it by one (null becomes 0). Any other reply leaves
                // identity and count unchanged, but the header is still re-rendered.
                if ("attention".equals(result)) {
                    if(centerInfo.getMyFanAmont() != null){
                        centerInfo.setMyFanAmont(centerInfo.getMyFanAmont() + 1);
                    }else {
                        centerInfo.setMyFanAmont(1);
                    }
                    centerInfo.setIdentity("friend");
                    showToast("关注成功");
                } else {
                    if ("cancel".equals(result)) {
                        centerInfo.setIdentity("other");
                        showToast("取消关注成功");
                        if(centerInfo.getMyFanAmont() != null){
                            centerInfo.setMyFanAmont(centerInfo.getMyFanAmont() - 1);
                        }else {
                            centerInfo.setMyFanAmont(0);
                        }
                    }
                }
                setTextSafe(fansCount, centerInfo.getMyFanAmont() + "");
                updateFollowButton();
            }
        });
    }

    /**
     * Deletes pendingPost on the server and, on success, removes the first equal element from
     * posts and refreshes the adapter.
     */
    private void deletePost() {
        NetWorks.communityPostUserDel(pendingPost.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object tempStr) {
                onPostDeleted((String) tempStr);
            }

            public void onPostDeleted(String tempStr) {
                super.onNext(tempStr);
                posts.remove(pendingPost);
                postAdapter.setPosts(posts);
            }
        });

    }

    /**
     * Same flow as deletePost, but through the question delete endpoint.
     */
    private void deleteQuestion() {
        NetWorks.questionPostUserDel(pendingPost.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object tempStr) {
                onQuestionDeleted((String) tempStr);
            }

            public void onQuestionDeleted(String tempStr) {
                super.onNext(tempStr);
                posts.remove(pendingPost);
                postAdapter.setPosts(posts);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.sendPageViewAsync("timeCenterVC", "时光中心页面");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
