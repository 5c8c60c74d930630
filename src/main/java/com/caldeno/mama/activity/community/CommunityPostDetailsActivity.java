/*
 * Shows one community post with its paged replies and handles every action on it: reply to the
 * post or to a reply, vote, like or dislike a reply, collect, follow the author, report, share and
 * delete. onCreate reads the post id from the launching intent and starts the details, reply-list
 * and report-reason requests, whose callbacks feed the adapter. The adapter and the popups send
 * Messages back through the handler to onHandleMessage. There, shared fields (selectedReply,
 * actionType, circlePosition, replyTargetId) record which target later requests and the
 * keyboard-scroll logic act on. Any change sets dataChanged, so onDestroy broadcasts the post over
 * EventBus.
 */
package com.caldeno.mama.activity.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.bumptech.glide.Glide;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.account.MyForumCollectionFragment;
import com.caldeno.mama.adapter_recycle.CommunityPostDetailsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityRepliesInside;
import com.caldeno.mama.bean.CommunityRepliesOutside;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.IntegralChildren;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.KeyboardUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.popup.OperatePopupWindow;
import com.caldeno.mama.widget.popup.PostDetailsPopup;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityPostDetailsActivity extends BaseActivity {
    private Context context;
    @BindView(R.id.iv_communitybcak)
    ImageView iv_communitybcak;//返回键
    @BindView(R.id.iv_share)
    ImageView iv_share;//收藏
    @BindView(R.id.iv_more)
    ImageView iv_more;//分享
    @BindView(R.id.tv_titlelouzhu)
    TextView tv_titlelouzhu;//楼主
    @BindView(R.id.tv_titlequanbu)
    TextView tv_titlequanbu;//全部
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.tv_send)
    TextView tv_send;//发帖发评论控件
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.pop_headimg_layout)
    RelativeLayout pop_headimg_layout;
    @BindView(R.id.ll_fatie)
    LinearLayout ll_fatie;
    @BindView(R.id.et_desr)
    EditText et_desr;//发帖发评论输入框
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Page size the reply-paging logic compares each response against to decide whether more pages
     * exist.
     */
    private Integer pageSize = 10;
    /**
     * One-based page of replies to request; reset to 1 by the filter tabs and incremented by the
     * load-more listener before each loadReplies call.
     */
    private Integer pageNum = 1;
    private LinearLayoutManager layoutManager;//数据显示

    /**
     * Last keyboard height measured by the global-layout listener; a new layout pass with the same
     * height is ignored.
     */
    private int keyboardHeight;//键盘高度
    private int screenHeight;//屏幕高度
    /**
     * Height of the inline reply bar, captured when the keyboard height changes and used in
     * calculateListOffset.
     */
    private int headImgLayoutHeight;


    /**
     * Id of the shown post from the "id" extra, 0 when the extra is missing; every post-level
     * request sends it as a string.
     */
    private Integer postId;//帖子id
    /**
     * The launching intent, kept and reused (with setClass) to open the comment screen, so that
     * screen also receives this activity's original extras.
     */
    private Intent intent;
    /**
     * Null until loadPostDetails succeeds; most actions check it before use. A vote message
     * replaces it with the post carried in the message.
     */
    private CommunityPost post;//详情数据bean
    private PostDetailsPopup reportPopup;
    /**
     * Replies shown in the list, in server order plus any newly posted top-level reply put first;
     * each change is pushed to the adapter with refreshReplies.
     */
    private List<CommunityRepliesOutside> replyList;//回复项
    private CommunityPostDetailsAdapter adapter;
    private OperatePopupWindow replyMenuPopup;
    /**
     * Report reasons from the server; each reason popup is built from whatever this holds when it
     * opens.
     */
    private List<String> reportReasons;//举报原因
    /**
     * View that sent the follow request; disabled until the request ends, then re-enabled.
     */
    private TextView attentionView;
    private int position;
    /**
     * Reply chosen for deletion by the delete message; deleteReply always works on this field.
     */
    private CommunityRepliesOutside replyToDelete;
    private AlertDialog deleteDialog;
    /**
     * Set after a reply is added, deleted or liked, so onDestroy posts the updated post to
     * EventBus subscribers.
     */
    private boolean dataChanged;

    /**
     * Empty string requests all replies; the author's user id requests only the author's replies.
     */
    private String userFilter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communitypostdetails);
        context = this;
        ButterKnife.bind((Activity) context);
        // The loading dialog stays up until the first post-details response or error dismisses it.
        showLoadingDialog();
        replyList = new ArrayList();
        reportReasons = new ArrayList();
        initView();
        initData();
        intent = getIntent();

        postId = intent.getIntExtra("id", 0);
        position = intent.getIntExtra("position", -1);

        // These calls hand callbacks to NetWorks that use adapter, which is only assigned a few
        // lines below, so they rely on the callbacks running after onCreate finishes.
        loadPostDetails();//加载帖子详情
        loadReplies();//加载评论
        loadReportReasons();//加载举报原因
        adapter = new CommunityPostDetailsAdapter(context, handler, "nomal");
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initView() {
        // Replaces the view ButterKnife already bound with the same lookup by id.
        recyclerView = (SuperRecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Image loads are paused during any scroll or fling and resumed once the list is idle.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //小结：滚动停止时允许加载
                    Glide.with(context).resumeRequests();

                } else {

                    //滚动时暂停加载图片
                    Glide.with(context).pauseRequests();

                }
            }
        });
        watchKeyboardHeight();

        recyclerView.setOnMoreListener(loadMoreListener);

    }

    /**
     * Asks for the next page when the list scrolls near its end; loadReplies removes or reinstalls
     * this listener depending on how full the page was.
     */
    OnMoreListener loadMoreListener = new OnMoreListener() {
        @Override
        public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
            // pageNum is changed first because loadReplies reads the field both for the request
            // and again in its callback.
            pageNum++;
            loadReplies();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recyclerView.setOnScrollListener(null);
        // Only broadcast when something here changed the post, so unchanged views elsewhere are
        // left alone.
        if (dataChanged) {
            EventBus.getDefault().post(post);
        }
    }


    @OnClick({R.id.iv_share, R.id.iv_communitybcak, R.id.iv_more, R.id.ll_fatie, R.id.tv_send, R.id.tv_titlequanbu, R.id.tv_titlelouzhu})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_share://收藏
                // Login is read from the shared preference "isLogin"; without it the user is sent
                // to the login screen instead.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    if (post != null) {
                        // actionType "jubao" makes the popup's menu choice (message 10004) and a
                        // chosen report reason (message 10033) act on the post rather than on a
                        // reply.
                        actionType = "jubao";
                        reportPopup = new PostDetailsPopup(context, handler, post.isAttention(), actionType);
                        reportPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_communitybcak://返回
                finish();
                break;
            case R.id.iv_more://更多
                if (post != null) {
                    // The share path depends on the post type; any other type leaves it empty. The
                    // first image, if any, becomes the share image.
                    String path = "";
                    if ("normal".equals(post.getType())) { //普通帖子
                        path = "postDetail.html?id=" + post.getId();
                    } else if ("vote".equals(post.getType())) { //投票帖子
                        path = "voteDetail.html?id=" + post.getId();
                    } else if ("question".equals(post.getType())) { //问答帖子
                        path = "qustionDetail.html?id=" + post.getId();
                    }
                    String imageUrl = "";
                    if (post.getImagesArrays() != null && post.getImagesArrays().size() > 0) {
                        imageUrl = post.getImagesArrays().get(0);
                    }
                    MyApplication.currentUrl = "post";
                    String content = "";
                    // HTML content is reduced to plain text, using the flag-taking overload on API
                    // 24 and newer. An empty title or text falls back to a fixed label.
                    if (post.getHtml()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            content = Html.fromHtml(post.getContent(), Html.FROM_HTML_MODE_LEGACY).toString();
                        } else {
                            content = Html.fromHtml(post.getContent()).toString();
                        }
                    } else {
                        content = post.getContent();
                    }
                    requestShare(this, StringUtils.isEmpty(post.getTitle()) ? "帖子详情" : post.getTitle(), StringUtils.isEmpty(content) ? "帖子详情" : content, path, imageUrl);
                }
                break;
            case R.id.tv_titlequanbu://全部
                tv_titlelouzhu.setTextColor(ContextCompat.getColor(context, R.color.bor));
                tv_titlequanbu.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
                // Clearing the filter and resetting to page 1 makes loadReplies replace the list
                // instead of appending.
                userFilter = "";
                pageNum = 1;
                loadReplies();
                break;
            case R.id.tv_titlelouzhu://楼主
                tv_titlequanbu.setTextColor(ContextCompat.getColor(context, R.color.bor));
                tv_titlelouzhu.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
                // The author filter is only applied when the author id is known; otherwise only
                // the tab colours change.
                if (post != null && post.getUserId() != null) {
                    userFilter = post.getUserId() + "";
                    pageNum = 1;
                    loadReplies();
                }
                break;
            case R.id.ll_fatie://发帖评论
                AnalyticsHelper.sendEventAsync("DongTaiDetailReplyClickEv", "月嫂动态详情界面点击“我要回复”");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    if (post != null && post.getUserNickname() != null) {
                        // The comment screen is started with request code 1; a result code of 3
                        // returns the new reply to onActivityResult.
                        intent.setClass(context, CommunityPostCommentActivity.class);
                        intent.putExtra("type", "post");
                        intent.putExtra("name", post.getUserNickname());
                        startActivityForResult(intent, 1);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_send:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    if (StringUtils.isEmpty(et_desr.getText().toString())) {
                        showToast("请写点评论内容吧！");
                        return;
                    } else {
                        sendReply();//发送评论
                        // Send stays disabled until sendReply's callback re-enables it, which
                        // prevents a second submit of the same text.
                        tv_send.setClickable(false);
                        showReplyInput(View.GONE, null);//关闭评论框
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
        }
    }

    // 监听软键盘高度变化，滚动到被回复的评论
    private void watchKeyboardHeight() {
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard height is the root view height minus the visible frame height, with the
                // frame top forced to the status-bar height. Example: root 1920, visible bottom
                // 1100, status bar 60 gives 1920 - (1100 - 60) = 880.
                Rect rect = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(rect);
                int statusBarH = getStatusBarHeight();
                int screenH = bodyLayout.getRootView().getHeight();
                if (rect.top != statusBarH)
                    rect.top = statusBarH;
                int keyboardH = screenH - (rect.bottom - rect.top);
                LogUtil.log("setViewTreeObserver", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + rect.bottom + " &top=" + rect.top + " &statusBarH=" + statusBarH);
                // Global layout fires on many passes; an unchanged height means nothing to
                // rescroll.
                if (keyboardH == keyboardHeight) {
                    return;
                }
                keyboardHeight = keyboardH;
                screenHeight = screenH;
                headImgLayoutHeight = pop_headimg_layout.getHeight();
                //软件盘收键盘的时候不在需要再调整了否则会出现不必要的offset
                if (keyboardH < 150) {
                    //没有键盘不需要滚动
                    showReplyInput(View.GONE, null);
                    return;
                }
                //只有在需要滚动的时候才进行处理
                if (layoutManager != null && selectedReply != null)
                    layoutManager.scrollToPositionWithOffset(selectedReply.getCirclePosition() + 1, calculateListOffset(selectedReply));
            }
        });
    }

    /**
     * 获取要滚动的距离
     * screenH- keyboardH 键盘上面能看见内容的高度
     * replyOffset listview中可以看到的偏移量
     * headImgLayoutHeight 去掉键盘之后要显示的自己的高度
     */
    private int calculateListOffset(CommunityRepliesOutside selectedReply) {
        if (selectedReply == null)
            return 0;
        // Example: screen 1920, row 400, keyboard 880, reply bar 120, top bar 150 and replyOffset
        // 100 give 1920 - 400 - 880 - 120 - 150 + 100 = 470 as the row's offset from the list top.
        int res = screenHeight - replyHeight - keyboardHeight - headImgLayoutHeight - top.getHeight() + replyOffset;
        LogUtil.log("getListviewOffset", "listviewOffset : " + res);
        return res;
    }

    /**
     * Distance from the bottom of the tapped comment to the bottom of its row, filled by
     * measureReplyOffset.
     */
    private int replyOffset;
    /**
     * Height of the selected reply's row, filled by measureReplyOffset.
     */
    private int replyHeight;
    /**
     * Id sent by sendReply: either a nested comment's id or the top-level reply's id, chosen in
     * the 10023 case.
     */
    private Integer replyTargetId;

    // 获取状态栏高度
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform's status-bar dimension by name; if it is not found the height
        // stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;

    }

    /**
     * Offsets are measured while the row is still laid out without the keyboard, so the later
     * global-layout pass can scroll using them. A visibility other than VISIBLE or GONE only
     * changes the bar.
     */
    public void showReplyInput(int visibility, CommunityRepliesOutside communityRepliesOutside) {
        pop_headimg_layout.setVisibility(visibility);
        measureReplyOffset(communityRepliesOutside);//计算滑动的偏移量
        if (View.VISIBLE == visibility) {
            et_desr.requestFocus();
            KeyboardUtils.showSoftInput(recyclerView.getContext());
        } else if (View.GONE == visibility)
            KeyboardUtils.hideSoftInput(recyclerView.getContext(), recyclerView);
    }

    private void measureReplyOffset(CommunityRepliesOutside selectedReply) {
        if (selectedReply == null)
            return;
        //计算每条回复的偏移量
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Layout children are indexed from the first visible row, so the adapter index is shifted
        // by that position; an off-screen row gives null and the old offsets are kept.
        View rootView = layoutManager.getChildAt(selectedReply.getCirclePosition() + 1 -  firstVisibleItemPosition);
        if (rootView == null)
            return;
        replyHeight = rootView.getHeight();
        LinearLayout replyLayout = (LinearLayout) rootView.findViewById(R.id.ll_pinglunlist);
        if (replyLayout == null)
            return;
        // The comment is found by its index inside the row's comment container; any missing view
        // leaves the stored offsets unchanged.
        View itemView = replyLayout.getChildAt(selectedReply.getCommentPosition());
        if (itemView == null) {
            return;
        }
        replyOffset = 0;
        // Climbs from the comment to the row root, adding each parent's height minus the child's
        // bottom. Example: comment bottom 200 in a 260-high container, container bottom 300 in a
        // 400-high row gives 60 + 100 = 160.
        do {
            int bottom = itemView.getBottom();
            ViewParent parent = itemView.getParent();
            itemView = (View) parent;
            if (itemView != null) {
                int height = itemView.getHeight();
                replyOffset = replyOffset + (height - bottom);
            }
        } while (itemView != null && itemView != rootView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                // Vote message for the post: voteCommunityPost handles it, and the post in the
                // message is broadcast right away.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    CommunityPost tempPost = (CommunityPost) msg.obj;
                    voteCommunityPost(tempPost);
                    EventBus.getDefault().post(tempPost);
                } else {
                    launchActivity(LoginActivity.class);
                }

                break;
            case 10002://回复帖子
                // Opens the comment screen like the reply button, with the same request code 1.
                if (post != null && !StringUtils.isEmpty(post.getUserNickname())) {
                    intent.setClass(context, CommunityPostCommentActivity.class);
                    intent.putExtra("name", post.getUserNickname());
                    intent.putExtra("type", "post");
                    startActivityForResult(intent, 1);
                }

                break;
            case 10003://删除回复
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    replyToDelete = (CommunityRepliesOutside) msg.obj;
                    // The reply to delete is kept in a field so the confirm button's listener can
                    // reach it through deleteReply.
                    deleteDialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteReply();
                            deleteDialog.dismiss();
                        }
                    });
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case 10004://弹窗菜单选项
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // arg1 is the popup item chosen; actionType, set when the popup was opened,
                    // decides whether item 1 collects the post or opens the reply bar.
                    int position = msg.arg1;
                    if ("jubao".equals(actionType)) {
                        if (position == 1) {
                            collectPost();
                        } else if (position == 2) {
                            // Both branches open the reason list; the chosen reason comes back as
                            // message 10033 and is routed by actionType.
                            replyMenuPopup = new OperatePopupWindow(context, handler, reportReasons);
                            replyMenuPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    } else {
                        if (position == 1) {
                            showReplyInput(View.VISIBLE, selectedReply);
                        } else if (position == 2) {
                            replyMenuPopup = new OperatePopupWindow(context, handler, reportReasons);
                            replyMenuPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case 10009://进入个人主页
                int userId = msg.arg1;
                Intent intentOne = new Intent(context, CommunityPersonalActivity.class);
                intentOne.putExtra("id", userId);
                context.startActivity(intentOne);

                break;
            case 10015://投票
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // The post carried by the message replaces the field; arg2 indexes its vote
                    // options to set the chosen option id.
                    post = (CommunityPost) msg.obj;
                    if (post != null) {
                        int postIndex = msg.arg1;
                        int projectIndex = msg.arg2;
                        post.setChooseProjectId(post.getVoteProject().get(projectIndex).getId());
                        updateVote(post, postIndex, projectIndex);
                        EventBus.getDefault().post(post);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case 10016://回复点赞/点踩
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    likeReply((CommunityRepliesOutside) msg.obj);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            // Deletes without a dialog, acting on whatever replyToDelete holds from an earlier
            // delete message.
            case 10021:
                deleteReply();
                break;
            case 10023://回复评论
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // arg1 is the reply's index in replyList and arg2 the nested comment's index;
                    // both are stored on the reply for later scrolling and measuring.
                    selectedReply = (CommunityRepliesOutside) msg.obj;
                    circlePosition = msg.arg1;
                    Integer commentPosition = msg.arg2;
                    //处理回复
                    selectedReply.setCirclePosition(circlePosition);
                    selectedReply.setCommentPosition(commentPosition);
                    String hintName;
                    //回复评论的评论
                    if (selectedReply.getSimpleReplyDtos() != null && commentPosition != selectedReply.getSimpleReplyDtos().size()) {
                        replyTargetId = selectedReply.getSimpleReplyDtos().get(commentPosition).getId();
                        hintName = selectedReply.getSimpleReplyDtos().get(commentPosition).getUserNickname();
                    } else {
                        //回复评论的帖子
                        replyTargetId = selectedReply.getId();
                        hintName = selectedReply.getUserNickname();
                    }
                    if (!StringUtils.isEmpty(hintName))
                        et_desr.setHint("回复" + hintName + ":");
                    // Tapping a nested comment opens the reply bar directly and skips the menu
                    // popup.
                    if (selectedReply.getSimpleReplyDtos() != null && commentPosition != selectedReply.getSimpleReplyDtos().size()) {
                        //回复评论的评论
                        showReplyInput(View.VISIBLE, selectedReply);
                        //针对回复评论的评论弹出评论框
                        return;
                    } else {
                        if (pop_headimg_layout.getVisibility() == View.VISIBLE) {
                            showReplyInput(View.GONE, null);
                        }
                    }
                    // Tapping the reply itself hides an open bar and shows the menu with
                    // actionType "reply", so later choices act on selectedReply.
                    actionType = "reply";
                    if (post != null) {
                        reportPopup = new PostDetailsPopup(context, handler, post.isAttention(), actionType);
                        reportPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case 10027://进入圈子
                AnalyticsHelper.sendEventAsync("DongTaiEnterCircleClickEv", "月嫂动态详情界面点击进入圈子");

                // Any open post list is finished first so the newly launched one replaces it.
                ActivityStack.getInstance().finishActivity(CommunityPostListActivity.class);
                if (post != null && post.getBlockId() != null) {
                    CommunityPostListActivity.launch(post.getBlockId());
                }

                break;
            case 10032://关注用户
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    attentionView = (TextView) msg.obj;
                    // Follows or unfollows the post's author; the view stays disabled until the
                    // request ends.
                    toggleUserAttention(post.getUserId() + "");
                    attentionView.setClickable(false);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case 10033://举报
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    String reportReason = (String) msg.obj;
                    if ("jubao".equals(actionType)) {
                        reportPost(reportReason);
                    } else {
                        reportReply(reportReason);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Reply targeted by the reply bar, the reply menu, sendReply, reportReply and the keyboard
     * scroll; set by the 10023 message.
     */
    private CommunityRepliesOutside selectedReply;
    /**
     * "jubao" means menu choices and reports act on the post; "reply" means they act on
     * selectedReply.
     */
    private String actionType;

    /**
     * 投票
     */
    protected void updateVote(final CommunityPost post, int postIndex, int projectIndex) {
        // The server returns the updated vote options, which replace the post's list before the
        // adapter is refreshed and the post is broadcast again.
        NetWorks.postVote("" + post.getChooseProjectId(), new BaseSubscriber<List<CommunityVoteProject>>(context) {
            @Override
            public void onNext(List<CommunityVoteProject> tempList) {
                super.onNext(tempList);
                post.setVoteProject(tempList);
                adapter.setPost(post);
                EventBus.getDefault().post(post);
            }
        });
    }

    private void deleteReply() {
        NetWorks.communityReplyUserDel("" + replyToDelete.getId(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String tempBoolean) {
                super.onNext(tempBoolean);
                // Removal uses the list's equality on the stored reply object; details are then
                // reloaded so post-level counts are refreshed.
                replyList.remove(replyToDelete);
                adapter.refreshReplies(replyList);
                loadPostDetails();

                dataChanged = true;

            }
        });
    }

    private void loadReplies() {
        // Page size is sent as a fixed "10", matching pageSize.
        NetWorks.postReplyList("" + postId, userFilter, pageNum + "", "10", new BaseSubscriber<List<CommunityRepliesOutside>>(context) {
            @Override
            public void onNext(List<CommunityRepliesOutside> tempList) {
                super.onNext(tempList);
                // An empty later page, or one whose first entry is null, leaves the current list as
                // it is and ends loading more. An empty first page empties it.
                if (tempList != null && tempList.size() > 0 && tempList.get(0) != null) {
                    if (pageNum == 1) {
                        replyList.clear();
                    }
                    replyList.addAll(tempList);
                    adapter.refreshReplies(replyList);
                    // A short page, such as 4 of 10, is treated as the last and stops load-more; a
                    // full page reinstalls the listener.
                    if (tempList.size() < pageSize) {
                        recyclerView.removeMoreListener();
                    } else {
                        recyclerView.setOnMoreListener(loadMoreListener);
                    }
                } else if (pageNum == 1) {
                    replyList.clear();
                    adapter.refreshReplies(replyList);
                } else {
                    adapter.refreshReplies(replyList);
                    recyclerView.removeMoreListener();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the first page shows an empty list and later pages keep what is
                // loaded; load-more is stopped in both cases.
                if (pageNum == 1) {
                    replyList.clear();
                }
                adapter.refreshReplies(replyList);
                recyclerView.removeMoreListener();
            }
        });
    }

    private void loadPostDetails() {
        NetWorks.circleblockDetails("" + postId, new BaseSubscriber<CommunityPost>(context) {
            @Override
            public void onNext(CommunityPost tempPost) {
                super.onNext(tempPost);
                // A null result keeps the previous post; the loading dialog is dismissed on
                // success and on error.
                if (tempPost != null) {
                    post = tempPost;
                    adapter.setPost(post);
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }

    private int circlePosition;

    private void likeReply(final CommunityRepliesOutside communityRepliesOutside) {


        // The reply's own up/down action decides both the request and which message is shown.
        NetWorks.postReplyPostUpDown(communityRepliesOutside.getUpDownAction(), communityRepliesOutside.getId() + "", new BaseSubscriber<Integer>(context) {
            @Override
            public void onNext(Integer score) {
                super.onNext(score);

                if ("up".equals(communityRepliesOutside.getUpDownAction())) {
                    // A non-zero score shows the points gained and posts VipHome and
                    // IntegralChildren events; for "up" it also adds one to the post's up count.
                    if (score != null && score != null && score != 0) {
                        showToast("点赞成功，积分+" + score);
                        post.setUpAmount(post.getUpAmount() + 1);
                        post.setUpDownAction("up");
                        EventBus.getDefault().post(new VipHome());
                        EventBus.getDefault().post(new IntegralChildren());
                    }
                } else if ("down".equals(communityRepliesOutside.getUpDownAction())) {
                    if (score != null && score != null && score != 0) {
                        showToast("点踩成功，积分+" + score);
                        EventBus.getDefault().post(new VipHome());
                        EventBus.getDefault().post(new IntegralChildren());
                    }
                }
                // Details are reloaded after every response, whatever the score, so counts match
                // the server.
                loadPostDetails();
                dataChanged = true;
            }
        });
    }

    private void sendReply() {
        // Posts the text to replyTargetId, so the 10023 message must have set it and selectedReply
        // beforehand.
        NetWorks.postReplyReplySecond(replyTargetId + "", et_desr.getText().toString(), "", new BaseSubscriber<CommunityRepliesInside>(context) {
            @Override
            public void onNext(CommunityRepliesInside tempReply) {
                super.onNext(tempReply);
                tv_send.setClickable(true);
                et_desr.setText("");
                if (tempReply.getScore() != null) {
                    Integer score = tempReply.getScore();
                    if (score != null && score != 0) {
                        showToast("回复成功,积分+" + tempReply.getScore());
                        EventBus.getDefault().post(new VipHome());
                    }
                }
                // The new nested comment is appended to a copy of the existing ones, the reply
                // count is raised by one, and the reply is written back at circlePosition before
                // refreshing.
                List<CommunityRepliesInside> tempList = new ArrayList<>();
                if (selectedReply.getSimpleReplyDtos() != null) {
                    tempList.addAll(selectedReply.getSimpleReplyDtos());
                }
                tempList.add(tempReply);
                selectedReply.setSimpleReplyDtos(tempList);
                selectedReply.setReplyAmount(selectedReply.getReplyAmount() + 1);
                replyList.set(circlePosition, selectedReply);
                adapter.refreshReplies(replyList);
                loadPostDetails();
                dataChanged = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the button is re-enabled but the typed text is kept, so the user can
                // send again.
                tv_send.setClickable(true);
                LogUtil.error(e.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so share results reach the sharing library whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {
            switch (requestCode) {
                case 1:
                    // If the post had no replies, the list is cleared before the new reply is put
                    // first.
                    if (post.getReplyCountAmount() == null || post.getReplyCountAmount() == 0) {
                        replyList.clear();
                    }
                    CommunityRepliesOutside communityRepliesOutside = (CommunityRepliesOutside) data.getSerializableExtra("outside");
                    List<CommunityRepliesOutside> tempReplies = new ArrayList<>();
                    tempReplies.add(communityRepliesOutside);
                    tempReplies.addAll(replyList);
                    replyList = tempReplies;
                    adapter.refreshReplies(replyList);
                    // The count is raised locally so the header updates at once; loadPostDetails
                    // then replaces it with the server's value.
                    if (post.getReplyCountAmount() == null) {
                        post.setReplyCountAmount(1);
                    } else {
                        post.setReplyCountAmount(post.getReplyCountAmount() + 1);
                    }
                    adapter.setPost(post);
                    recyclerView.scrollTo(0, 0);//设置在首个
                    loadPostDetails();
                    dataChanged = true;
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press while the reply bar is shown is consumed: it closes the bar
        // and clears the text instead of leaving.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
                && pop_headimg_layout != null && pop_headimg_layout.getVisibility() == View.VISIBLE) {
            showReplyInput(View.GONE, null);
            et_desr.setText("");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    // 用户关注
    private void toggleUserAttention(String userId) {
        // The server answers "attention" or "cancel" with the new follow state, which is stored on
        // the post and shown by the adapter.
        NetWorks.userAttentionDo(userId, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String action) {
                super.onNext(action);
                attentionView.setClickable(true);
                if ("attention".equals(action)) {
                    post.setUserAttention(true);
                    showToast("关注成功");
                } else if ("cancel".equals(action)) {
                    post.setUserAttention(false);
                    showToast("取消关注成功");
                }
                adapter.setPost(post);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                attentionView.setClickable(true);
            }
        });
    }

    private void collectPost() {
        // The server answers "collection" or "cancel". If the collection fragment has a live
        // instance, its list is kept in step.
        NetWorks.communityPostCollect("" + postId, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String action) {
                super.onNext(action);
                if ("collection".equals(action)) {
                    post.setAttention(true);
                    showToast("收藏成功");

                    if (MyForumCollectionFragment.peekInstance() != null) {
                        boolean flag = false;
                        List<CommunityPost> posts = MyForumCollectionFragment.peekInstance().posts;
                        // A list whose first entry is null or has no id is cleared instead of
                        // searched, then the post is added if no entry has its id.
                        if (posts.size() > 0 && posts.get(0) != null && posts.get(0).getId() != null) {
                            for (int i = 0; i < posts.size(); i++) {
                                CommunityPost listedPost = posts.get(i);
                                if (post.getId().intValue() == listedPost.getId().intValue()) {
                                    flag = true;
                                }
                            }
                        } else {
                            posts.clear();
                        }
                        if (!flag) {
                            posts.add(post);
                            MyForumCollectionFragment.peekInstance().adapter.setPosts(posts);
                            MyForumCollectionFragment.peekInstance().adapter.notifyDataSetChanged();
                        }
                    }
                } else if ("cancel".equals(action)) {
                    // On cancel, entries with this post's id are removed from the fragment's list
                    // before it is refreshed.
                    if (MyForumCollectionFragment.peekInstance() != null) {
                        List<CommunityPost> posts = MyForumCollectionFragment.peekInstance().posts;
                        for (int i = 0; i < posts.size(); i++) {
                            CommunityPost listedPost = posts.get(i);
                            if (post.getId().intValue() == listedPost.getId().intValue()) {
                                posts.remove(listedPost);
                            }
                        }
                        MyForumCollectionFragment.peekInstance().adapter.setPosts(posts);
                        MyForumCollectionFragment.peekInstance().adapter.notifyDataSetChanged();
                    }
                    post.setAttention(false);
                    showToast("取消收藏成功");
                }
                adapter.setPost(post);
            }
        });
    }

    private void loadReportReasons() {
        NetWorks.reportloadReasons(new BaseSubscriber<List<String>>(context) {
            @Override
            public void onNext(List<String> tempList) {
                super.onNext(tempList);
                // Replaces the list reference; reason popups opened afterwards receive the loaded
                // reasons.
                reportReasons = tempList;
            }
        });
    }

    private void reportPost(String reportReason) {
        // Reports the post by its id with the reason chosen in the reason popup.
        NetWorks.postReport("" + postId, reportReason, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String tempBoolean) {
                super.onNext(tempBoolean);
                showToast("举报成功，感谢您的反馈，我们会尽快处理！");
            }
        });
    }

    private void reportReply(String reportReason) {
        // Reports selectedReply, the reply last tapped through the 10023 message.
        NetWorks.postReplyReport("" + selectedReply.getId(), reportReason, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String tempBoolean) {
                super.onNext(tempBoolean);
                showToast("举报成功，感谢您的反馈，我们会尽快处理！");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event tagged with the post id each time the screen resumes.
        AnalyticsHelper.sendPageViewWithPropsAsync("timeEventVC", "某个时光记录详情页面", "id", "" + postId);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
