/*
 * Shows one community circle: a banner with the circle's details, pinned posts and background
 * music, then a paged post list with three sort orders, each kept in its own cached list and page
 * counter. onCreate builds the list headers, starts the header request and selects the first sort.
 * Header responses go through bindCircle and list responses through loadPostList, and both update
 * the shared views. The six tab views are disabled while a list request is in flight and
 * re-enabled when it returns. A scroll listener measures two header views to fade the title bar
 * and show a pinned copy of the tabs. Music plays from a downloaded local file through a bound
 * AudioService and is stopped on a HomeKeyEvent, when the app leaves the foreground, and on
 * destroy.
 */
package com.caldeno.mama.activity.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.AppState;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.BroadcastRefreshUserCircle;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.CommunityCircleList;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityPostResult;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageLengthBean;
import com.caldeno.mama.event.HomeKeyEvent;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.receiver.HomeKeyEventReceiver;
import com.caldeno.mama.service.AudioService;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.ColorUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.NetworkUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 圈子帖子列表Activity
 */
public class CommunityPostListActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    private Context context;
    private LayoutInflater inflater;

    /**
     * These banner and tab views are looked up from header views that initView inflates, so they
     * stay null until initView has run.
     */
    private FrameLayout topContainer;
    private ImageView topBackground;
    private SimpleDraweeView topImage;
    private TextView topTitle;
    private TextView topHeat;
    private TextView followButton;
    private SimpleDraweeView musicImage;
    private TextView musicName;
    private ImageView playButton;
    private LinearLayout recommendLayout;
    private LinearLayout newLayout;
    /**
     * In-list tab row; tv_newfalse, tv_allfalse and tv_essencefalse form a second row in the
     * activity layout, and selectTab keeps both rows in the same checked state.
     */
    private OrderTopView newTab;
    private LinearLayout allLayout;
    private OrderTopView allTab;
    private LinearLayout essenceLayout;
    private OrderTopView essenceTab;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_fatie)
    LinearLayout ll_fatie;
    @BindView(R.id.xlv_post)
    XListView xlv_post;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Click targets of the second tab row; onClick treats each of them exactly like its in-list
     * counterpart.
     */
    @BindView(R.id.ll_newfalse)
    LinearLayout ll_newfalse;
    @BindView(R.id.ll_allfalse)
    LinearLayout ll_allfalse;
    @BindView(R.id.ll_essencefalse)
    LinearLayout ll_essencefalse;
    @BindView(R.id.tv_newfalse)
    OrderTopView tv_newfalse;
    @BindView(R.id.tv_allfalse)
    OrderTopView tv_allfalse;
    @BindView(R.id.tv_essencefalse)
    OrderTopView tv_essencefalse;
    @BindView(R.id.top_btn)
    Button toTopBtn;
    @BindView(R.id.ll_liststartfalse)
    LinearLayout ll_liststartfalse;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * One adapter serves all three sorts; switching tabs hands it a different cached list through
     * setPosts, so the cached lists are what the rows show.
     */
    CommunityPostListAdapter postAdapter;
    //当前动态列表排序,laster=最新,all=全部,essence=精华
    private String sortType = "laster";
    //最新动态列表数据及当前页码
    List<CommunityPost> newPosts;
    /**
     * A counter of 1 tells the list callbacks to replace the cached list instead of appending to
     * it, and a failed page 1 empties that list.
     */
    public int newPage = 1;
    //所有动态列表数据及当前页码
    List<CommunityPost> allPosts;
    public int allPage = 1;
    //精华动态列表数据及当前页码
    List<CommunityPost> essencePosts;
    public int essencePage = 1;
    //每页数据条数
    private Integer pageSize = 10;
    /**
     * String form of the active sort's page counter, rewritten by loadPostList before each
     * request.
     */
    public String currentPage;
    /**
     * True while the list is at rest; touch scrolling and flinging set it false, and onScroll uses
     * it to skip repeated callbacks at rest.
     */
    private boolean scrollIdle = true;
    /**
     * Top of the banner header in dp; positive when the banner is pulled below its rest position,
     * negative once it has scrolled up under the title bar.
     */
    private int scrollOffset;
    /**
     * Looked up only while null and never reset, so every later measurement comes from the view
     * found on the first scroll callback.
     */
    private View firstChildView;
    /**
     * Same caching as firstChildView, for the header that holds the in-list tab row.
     */
    private View headerChildView;
    /**
     * Starts at 180, is set to half the screen width in pixels in onCreate, and is replaced by the
     * measured banner height in dp on scroll; updateTitleBar divides by headerHeight minus
     * titleThreshold.
     */
    private int headerHeight = 180;
    /**
     * Top of the in-list tab row in dp, compared with titleThreshold to decide when the pinned tab
     * row appears.
     */
    private int headerTop;
    /**
     * Height in dp at or below which the in-list tabs count as under the title bar; also
     * subtracted from headerHeight so the title turns opaque when only this much of the banner
     * remains visible.
     */
    private int titleThreshold = 50;
    /**
     * Set once the tab row reaches the title bar; updateTitleBar then paints a solid title
     * background whatever the scale is.
     */
    private boolean listStarted = false;
    /**
     * First visible position recorded by the last processed callback while the list was at rest at
     * the screen bottom.
     */
    private int lastFirstVisible;
    /**
     * List position of the tab-row header; onScroll reads it as child headerIndex minus
     * firstVisibleItem, and past it the pinned row is forced visible.
     */
    private int headerIndex = 3;

    /**
     * Read from the "id" extra in onCreate, -1 when absent, and sent as text in the header, list
     * and follow requests.
     */
    protected Integer circleId;

    /**
     * Circle details from the last header response; null until then, which is why the publish
     * click checks it.
     */
    private CommunityCircleBean circleBean;

    /**
     * Last path segment of the circle's music URL, still URL-encoded; it is decoded when the local
     * path and the service extra are built.
     */
    private String musicFileName;
    /**
     * Starts the screen from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required; the id travels under the "id" extra that onCreate reads.
     */
    public static void launch(int circleId) {
        Context context = MyApplication.getInstance();

        Intent intent = new Intent(context, CommunityPostListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communitypostlist);
        // Binding must come before initView and initData, which use bound views such as
        // ll_liststartfalse, xlv_post and the tv_*false tabs.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        inflater = LayoutInflater.from(context);
        // Pixel estimate of the banner height until onScroll measures it in dp.
        headerHeight = MyApplication.getScreenWidth() / 2;

        // The dialog stays up until bindCircle finishes or the header request fails.
        showLoadingDialog();
        // initView must run before initData, because initData attaches listeners to views initView
        // inflates, such as playButton, followButton and the in-list tab layouts.
        initView();
        initData();
        activityIntent = getIntent();
        circleId = activityIntent.getIntExtra("id", -1);
        LogUtil.log("intent.getClass()+  " + activityIntent.getClass());
        // bindCircle does not touch the post lists, so this request can be issued before they are
        // created below.
        loadCircleHeader(circleId);
        // All six lists must exist before selectTab(0), which reads newPosts and newPageResult,
        // and before any list response tries to fill them.
        newPosts = new ArrayList<CommunityPost>();
        allPosts = new ArrayList<CommunityPost>();
        essencePosts = new ArrayList<CommunityPost>();
        newPageResult = new ArrayList<CommunityPost>();
        allPageResult = new ArrayList<CommunityPost>();
        essencePageResult = new ArrayList<CommunityPost>();
        // The adapter receives the activity's handler; onHandleMessage below handles the vote and
        // open-detail message codes.
        postAdapter = new CommunityPostListAdapter(context, handler, "list");
        xlv_post.setAdapter(postAdapter);

        //默认最新，视觉效果
        selectTab(0);
        // Play stays disabled until bindCircle finds the music file on disk or a download-complete
        // broadcast arrives.
        playButton.setClickable(false);

        // Registered for ACTION_CLOSE_SYSTEM_DIALOGS here and unregistered in onDestroy, so the
        // two calls stay paired.
        homeKeyReceiver = new HomeKeyEventReceiver();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, homeFilter);

    }


    @Override
    public void onResume() {
        super.onResume();
        //上报当前圈子页面事件
        AnalyticsHelper.sendPageViewAsync("currentRingVC", "当前圈子页面");
    }

    /**
     * A title change reloads the circle header and restarts the selected sort from page 1.
     */
    @Subscribe
    public void onEventMainThread(TitleEvent titleEvent) {
        loadCircleHeader(circleId);
        onRefresh();
    }

    /**
     * A post result does the same as a title change: header reload plus a page-1 reload of the
     * selected sort.
     */
    @Subscribe
    public void onEventMainThread(CommunityPostResult communityPostResult) {
        loadCircleHeader(circleId);
        onRefresh();
    }

    /**
     * Stops the service only when one was started and is playing; audioIntent is kept so a later
     * play restarts the same request, and the icon is reset either way.
     */
    @Subscribe
    public void onEventMainThread(HomeKeyEvent homeKeyEvent) {
        if (audioIntent != null && musicPlaying) {
            try {
                unbindService(audioConnection);
                stopService(audioIntent);
            } catch (Exception e) {
                LogUtil.log(e.toString());
            }
        }
        musicPlaying = false;
        playButton.setImageResource(R.drawable.music_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Failures while unregistering are logged instead of thrown, so the rest of the teardown
        // still runs.
        if (downloadReceiver != null) {
            try {
                unregisterReceiver(downloadReceiver);
            } catch (Exception e) {
                LogUtil.log(e.toString());
            }
        }
        // Same stop sequence as the HomeKeyEvent handler, guarded the same way.
        if (audioIntent != null && musicPlaying) {
            try {
                unbindService(audioConnection);
                stopService(audioIntent);
            } catch (Exception e) {
                LogUtil.log(e.toString());
            }
        }
        musicPlaying = false;
        playButton.setImageResource(R.drawable.music_play);
        // Pairs with the registration in onCreate; this call is not wrapped.
        unregisterReceiver(homeKeyReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Moving to another screen of the app keeps the music going; it stops only when
        // isAppInForeground() is false. The connection is unbound and audioIntent is kept, so a
        // later play reuses it.
        if (!isAppInForeground()) {
            if (audioIntent != null && musicPlaying) {
                try {
                    unbindService(audioConnection);
                    stopService(audioIntent);
                } catch (Exception e) {
                    LogUtil.log(e.toString());
                }
            }
            musicPlaying = false;
            playButton.setImageResource(R.drawable.music_play);
        }
    }

    /**
     * Adds three list headers in a fixed order (banner, pinned posts, tab row); onScroll finds the
     * banner at child 1 and the tab row at headerIndex relative to the first visible item, so
     * reordering or adding headers shifts those indexes.
     */
    @Override
    protected void initView() {
        // The pinned tab row starts hidden; onScroll shows it once the in-list tabs reach the
        // title bar.
        this.ll_liststartfalse.setVisibility(View.GONE);
        // 顶部横幅
        View topView = this.inflater.inflate(R.layout.view_communitypostlistbanner, null);
        topContainer = (FrameLayout) topView.findViewById(R.id.rl_top);
        topBackground = (ImageView) topView.findViewById(R.id.iv_bac);
        topImage = (SimpleDraweeView) topView.findViewById(R.id.sdv_img);
        topTitle = (TextView) topView.findViewById(R.id.tv_toptitle);
        topHeat = (TextView) topView.findViewById(R.id.tv_toprenqi);
        followButton = (TextView) topView.findViewById(R.id.tv_guanzhu);
        musicImage = (SimpleDraweeView) topView.findViewById(R.id.sdv_music);
        musicName = (TextView) topView.findViewById(R.id.tv_musicname);
        playButton = (ImageView) topView.findViewById(R.id.iv_play);
        // The circle logo is a square one fifth of the screen width on each side.
        RelativeLayout.LayoutParams topImageRLParams = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
        topImageRLParams.width = MyApplication.getScreenWidth() / 5;
        topImageRLParams.height = MyApplication.getScreenWidth() / 5;
        topImage.setLayoutParams(topImageRLParams);
        xlv_post.addHeaderView(topView);
        //推荐动态
        View recommendHeaderView = this.inflater.inflate(R.layout.view_communitypostlistmusic, null);
        recommendLayout = (LinearLayout) recommendHeaderView.findViewById(R.id.ll_tuijian);
        xlv_post.addHeaderView(recommendHeaderView);
        //近期动态
        View recentHeaderView = this.inflater.inflate(R.layout.view_communitypostlistrecommend, null);
        newLayout = (LinearLayout) recentHeaderView.findViewById(R.id.ll_new);
        newTab = (OrderTopView) recentHeaderView.findViewById(R.id.tv_new);
        allLayout = (LinearLayout) recentHeaderView.findViewById(R.id.ll_all);
        allTab = (OrderTopView) recentHeaderView.findViewById(R.id.tv_all);
        essenceLayout = (LinearLayout) recentHeaderView.findViewById(R.id.ll_essence);
        essenceTab = (OrderTopView) recentHeaderView.findViewById(R.id.tv_essence);
        // The third argument marks this header as selectable in the list.
        xlv_post.addHeaderView(recentHeaderView, null, true);
        // Both tab rows get the same line width, colors and labels, so the pinned row looks like
        // the in-list one it replaces.
        newTab.setLineWidth(60);
        allTab.setLineWidth(60);
        essenceTab.setLineWidth(60);

        newTab.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        allTab.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        essenceTab.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        newTab.setTextColor(R.color.bor);
        allTab.setTextColor(R.color.bor);
        essenceTab.setTextColor(R.color.bor);

        newTab.setText("最新");
        allTab.setText("全部");
        essenceTab.setText("精华");
        tv_newfalse.setLineWidth(60);
        tv_allfalse.setLineWidth(60);
        tv_essencefalse.setLineWidth(60);

        tv_newfalse.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        tv_allfalse.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        tv_essencefalse.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        tv_newfalse.setTextColor(R.color.bor);
        tv_allfalse.setTextColor(R.color.bor);
        tv_essencefalse.setTextColor(R.color.bor);

        tv_newfalse.setText("最新");
        tv_allfalse.setText("全部");
        tv_essencefalse.setText("精华");

        // Banner is screen width by half screen width, the same 2:1 ratio used for the blurred
        // background request and the initial headerHeight.
        LinearLayout.LayoutParams topScaleParams = (LinearLayout.LayoutParams) topContainer.getLayoutParams();
        topScaleParams.width = MyApplication.getScreenWidth();
        topScaleParams.height = MyApplication.getScreenWidth() / 2;
        topContainer.setLayoutParams(topScaleParams);
    }

    //点击事件
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The follow button is disabled after sending, and handleFollowResult re-enables it
            // when the reply arrives, so taps cannot overlap a pending toggle.
            case R.id.tv_guanzhu:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    toggleFollow();
                    followButton.setClickable(false);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_fatie:
                //上报某一圈子中点击“发帖”
                AnalyticsHelper.sendEventAsync("circleCenterPublicPostClickEv", "某一圈子中心点击“发帖”");
                // Publishing needs a logged-in user and loaded circle details; without circleBean
                // the tap does nothing. The publish screen starts with request code 11.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    if (circleBean != null) {
                        Intent publishIntent = new Intent(context, PublishPostActivity.class);
                        publishIntent.putExtra("type", "circlepost");
                        publishIntent.putExtra("circle", circleId);
                        publishIntent.putExtra("name", circleBean.getName());
                        startActivityForResult(publishIntent, 11);
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            // Each tab id from either row sets sortType first, because selectTab and loadPostList
            // read it.
            case R.id.ll_newfalse:
            case R.id.ll_new:
                sortType = "laster";
                selectTab(0);
                break;
            case R.id.ll_allfalse:
            case R.id.ll_all:
                sortType = "all";
                selectTab(1);
                break;
            case R.id.ll_essencefalse:
            case R.id.ll_essence:
                sortType = "essence";
                selectTab(2);
                break;
            case R.id.top_btn:
                scrollToPosition(0);
                break;
            // Stopping unbinds and stops the service but keeps audioIntent; starting goes through
            // playMusic on the first play and restarts the kept intent afterwards. musicPlaying
            // turns true before playMusic's background task has started the service.
            case R.id.iv_play:
                if (musicPlaying) {
                    if (audioIntent != null && musicPlaying) {
                        unbindService(audioConnection);
                        stopService(audioIntent);
                        musicPlaying = false;
                        playButton.setImageResource(R.drawable.music_play);
                    }
                } else {
                    playButton.setImageResource(R.drawable.music_stop);
                    if (audioIntent == null) {
                        playMusic(musicFileName);
                    } else {
                        startService(audioIntent);
                        bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);
                    }
                    musicPlaying = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * smoothScrollToPosition exists from API 8 (FROYO); older versions jump with setSelection.
     */
    private void scrollToPosition(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            xlv_post.smoothScrollToPosition(position);
        } else {
            xlv_post.setSelection(position);
        }
    }


    /**
     * Checks the chosen tab in both rows and disables all six tab views, then shows the cached
     * list or requests page 1. For a cached list the views are re-enabled here; otherwise the list
     * callbacks re-enable them. A list counts as cached only when its first post is non-null and
     * has an id.
     */
    public void selectTab(int currentTab) {
        switch (currentTab) {
            case 0:
                newTab.setChecked(true);
                allTab.setChecked(false);
                essenceTab.setChecked(false);
                tv_newfalse.setChecked(true);
                tv_allfalse.setChecked(false);
                tv_essencefalse.setChecked(false);
                newLayout.setClickable(false);
                allLayout.setClickable(false);
                essenceLayout.setClickable(false);
                ll_newfalse.setClickable(false);
                ll_allfalse.setClickable(false);
                ll_essencefalse.setClickable(false);
                if (newPosts == null || newPosts.size() <= 0 || newPosts.get(0) == null || newPosts.get(0).getId() == null) {
                    newPage = 1;
                    loadPostList();
                } else {
                    postAdapter.setPosts(newPosts);
                    // The size of the last fetched page decides load-more: 10 or more means
                    // another page may exist, so a last page of 7 posts turns it off. The 10
                    // matches pageSize.
                    if (newPageResult.size() < 10) {
                        this.xlv_post.setPullLoadEnable(false);
                    } else {
                        this.xlv_post.setPullLoadEnable(true);
                    }
                    newLayout.setClickable(true);
                    allLayout.setClickable(true);
                    ll_newfalse.setClickable(true);
                    ll_allfalse.setClickable(true);
                    essenceLayout.setClickable(true);
                    ll_essencefalse.setClickable(true);
                }
                break;
            case 1:
                newTab.setChecked(false);
                allTab.setChecked(true);
                essenceTab.setChecked(false);
                tv_newfalse.setChecked(false);
                tv_allfalse.setChecked(true);
                tv_essencefalse.setChecked(false);
                newLayout.setClickable(false);
                allLayout.setClickable(false);
                essenceLayout.setClickable(false);
                ll_newfalse.setClickable(false);
                ll_allfalse.setClickable(false);
                ll_essencefalse.setClickable(false);
                // Same logic as the other tabs with the condition written positively: show the
                // cache, or fetch page 1.
                if (allPosts != null && allPosts.size() > 0 && allPosts.get(0) != null && allPosts.get(0).getId() != null) {
                    postAdapter.setPosts(allPosts);
                    if (allPageResult.size() < 10) {
                        this.xlv_post.setPullLoadEnable(false);
                    } else {
                        this.xlv_post.setPullLoadEnable(true);
                    }
                    newLayout.setClickable(true);
                    allLayout.setClickable(true);
                    ll_newfalse.setClickable(true);
                    ll_allfalse.setClickable(true);
                    essenceLayout.setClickable(true);
                    ll_essencefalse.setClickable(true);
                } else {
                    allPage = 1;
                    loadPostList();
                }
                break;
            case 2:
                newTab.setChecked(false);
                allTab.setChecked(false);
                essenceTab.setChecked(true);
                tv_newfalse.setChecked(false);
                tv_allfalse.setChecked(false);
                tv_essencefalse.setChecked(true);
                newLayout.setClickable(false);
                allLayout.setClickable(false);
                essenceLayout.setClickable(false);
                ll_newfalse.setClickable(false);
                ll_allfalse.setClickable(false);
                ll_essencefalse.setClickable(false);
                if (essencePosts == null || essencePosts.size() <= 0 || essencePosts.get(0) == null || essencePosts.get(0).getId() == null) {
                    essencePage = 1;
                    loadPostList();
                } else {
                    postAdapter.setPosts(essencePosts);
                    if (essencePageResult.size() < 10) {
                        this.xlv_post.setPullLoadEnable(false);
                    } else {
                        this.xlv_post.setPullLoadEnable(true);
                    }
                    newLayout.setClickable(true);
                    allLayout.setClickable(true);
                    ll_newfalse.setClickable(true);
                    ll_allfalse.setClickable(true);
                    essenceLayout.setClickable(true);
                    ll_essencefalse.setClickable(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the option id set by message 10015. The returned vote options replace the post's
     * options, and the post is written back at listPosition in the list of whichever sort is
     * selected when the response arrives. voteIndex is not read here.
     */
    protected void votePost(CommunityPost post, int listPosition, final int voteIndex) {
        NetWorks.postVote(post.getChooseProjectId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleVote((List<CommunityVoteProject>) o);
            }

            @SuppressWarnings("unused")
            public void handleVote(List<CommunityVoteProject> voteProjectList) {
                super.onNext(voteProjectList);
                post.setVoteProject(voteProjectList);
                if ("laster".equals(sortType)) {
                    // listPosition comes from the message's arg1 and must be a valid index into
                    // the list being written.
                    newPosts.set(listPosition, post);
                    postAdapter.setPosts(newPosts);
                } else if ("all".equals(sortType)) {
                    allPosts.set(listPosition, post);
                    postAdapter.setPosts(allPosts);
                } else if ("essence".equals(sortType)) {
                    essencePosts.set(listPosition, post);
                    postAdapter.setPosts(essencePosts);
                }
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // 10001 carries a post in obj and passes it to voteCommunityPost.
            case 10001:
                CommunityPost post = (CommunityPost) msg.obj;
                // 投票
                voteCommunityPost(post);
                break;
            // 10006 carries the post type in obj and the post id in arg1; "question" opens the
            // question detail screen, and any other type opens the post detail screen.
            case 10006:
                Intent intent = new Intent();
                String type = (String) msg.obj;

                //上报当前圈子页面点击事件
                AnalyticsHelper.sendEventAsync("currentCircleVCItemClickEv", "当前圈子点击列表项");

                if ("question".equals(type)) {
                    intent.setClass(context, CommunityQuestionDetailsActivity.class);
                } else {
                    intent.setClass(context, CommunityPostDetailsActivity.class);
                }
                intent.putExtra("id", msg.arg1);
                startActivity(intent);
                break;
            // 10015 carries the list position in arg1 and the option index in arg2; that option's
            // id becomes the post's chosen project before votePost sends it.
            case 10015:
                CommunityPost item = (CommunityPost) msg.obj;
                int voteIndex = msg.arg2;
                int listPositon = msg.arg1;
                item.setChooseProjectId(item.getVoteProject().get(voteIndex).getId());
                votePost(item, listPositon, voteIndex);
                break;
            default:
                break;
        }
    }

    /**
     * Wires click listeners for both tab rows and the header views, then enables pull-to-refresh
     * and leaves load-more off until a full page arrives.
     */
    @Override
    protected void initData() {
        ll_newfalse.setOnClickListener(this);
        newLayout.setOnClickListener(this);
        ll_allfalse.setOnClickListener(this);
        allLayout.setOnClickListener(this);
        ll_essencefalse.setOnClickListener(this);
        essenceLayout.setOnClickListener(this);
        ll_fatie.setOnClickListener(this);
        playButton.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        followButton.setOnClickListener(this);
        toTopBtn.setOnClickListener(this);

        this.xlv_post.setPullRefreshEnable(true);
        this.xlv_post.setPullLoadEnable(false);
        this.xlv_post.setXListViewListener(this);
        // Drives the title bar fade and the pinned tab row from measured positions of two header
        // views.
        this.xlv_post.setOnScrollListener(new XListView.OnXScrollListener() {

            @Override
            public void onXScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollIdle = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollIdle = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollIdle = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // While at rest with the list reaching the screen bottom, callbacks repeating the
                // same first visible item are dropped; a changed item is recorded and then
                // processed.
                if (scrollIdle && xlv_post.getBottom() >= MyApplication.getScreenHeight()) {
                    if (firstVisibleItem > lastFirstVisible || firstVisibleItem < lastFirstVisible) {
                        lastFirstVisible = firstVisibleItem;
                    } else {
                        return;
                    }
                }

                // At rest with the banner already scrolled up, nothing is recomputed and the title
                // bar keeps its last state.
                if (scrollIdle && scrollOffset < 0) return;

                // Example: on a first callback at the top, firstVisibleItem is 0, so child 1 is
                // taken as the banner.
                if (firstChildView == null) {
                    firstChildView = xlv_post.getChildAt(1 - firstVisibleItem);
                }
                // Positions are converted to dp so they compare with titleThreshold and the 60 dp
                // fade span in updateTitleBar.
                if (firstChildView != null) {
                    //header顶部位置
                    scrollOffset = px2dp(context, firstChildView.getTop());
                    //header高度
                    headerHeight = px2dp(context, firstChildView.getHeight());
                }

                if (headerChildView == null) {
                    // With firstVisibleItem 0 this is child 3, the tab-row header.
                    headerChildView = xlv_post.getChildAt(headerIndex - firstVisibleItem);
                }
                if (headerChildView != null) {
                    //标签头部固定位置
                    headerTop = px2dp(context, headerChildView.getTop());
                }

                // Example: a tab-row top of 40 dp is not above the 50 dp threshold, so the pinned
                // row shows; at 80 dp it is hidden.
                if (headerTop > titleThreshold) {
                    //标签标题头部位置大于标题标签高度，未滚入
                    listStarted = false;
                    ll_liststartfalse.setVisibility(View.GONE);
                } else {
                    //标签标题头部位置不大于标题标签高度，滚入
                    listStarted = true;
                    ll_liststartfalse.setVisibility(View.VISIBLE);
                }

                // Once the first visible item is beyond the tab header, the pinned row is shown
                // whatever headerTop reads.
                if (firstVisibleItem > headerIndex) {
                    listStarted = true;
                    ll_liststartfalse.setVisibility(View.VISIBLE);
                }
                //根据滚动位置更新标题栏
                updateTitleBar();
            }

        });

    }

    /**
     * 根据列表滚动位置更新标题栏的透明度和背景色
     */
    private void updateTitleBar() {
        float alpha, scale;
        // Banner pulled down: the title fades over 60 dp, so an offset of 30 gives alpha 0.5 and
        // 60 or more gives 0.
        if (scrollOffset > 0) {
            alpha = (float) 1 - ((float) scrollOffset * 1.0f / 60.0f);
            alpha = alpha < 0 ? 0 : alpha;
            rl_title.setAlpha(alpha);
        } else {
            // Banner scrolled up: scale is the scrolled distance over headerHeight minus
            // titleThreshold, clamped to 0..1. Example: headerHeight 180 and offset -65 give
            // 65/130 = 0.5, a half blend from R.color.transparent to R.color.deeppink.
            scale = (Math.abs((float) scrollOffset) * 1.0f) / (float) (headerHeight - titleThreshold);
            scale = scale < 0 ? 0 : scale;
            scale = scale > 1 ? 1 : scale;
            rl_title.setAlpha(1.0f);
            // A full scale or a started list sets listStarted and paints the solid color; a later
            // onScroll may clear listStarted again.
            if (scale >= 1 || listStarted) {
                listStarted = true;
                rl_title.setBackgroundColor(context.getResources().getColor(R.color.deeppink));
            } else {
                rl_title.setBackgroundColor(ColorUtils.blendColorResources(context, scale, R.color.transparent, R.color.deeppink));
            }
        }
    }

    /**
     * Restarts only the selected sort at page 1; the other sorts keep their cached lists and
     * counters.
     */
    @Override
    public void onRefresh() {
        if ("laster".equals(this.sortType)) {
            newPage = 1;
            loadPostList();
        } else if ("all".equals(this.sortType)) {
            allPage = 1;
            loadPostList();
        } else if ("essence".equals(this.sortType)) {
            essencePage = 1;
            loadPostList();
        }
    }

    /**
     * Advances only the selected sort's counter; the list callback then appends, because the
     * counter is above 1.
     */
    @Override
    public void onLoadMore() {
        if ("laster".equals(this.sortType)) {
            newPage++;
            loadPostList();
        } else if ("all".equals(this.sortType)) {
            allPage++;
            loadPostList();
        } else if ("essence".equals(this.sortType)) {
            essencePage++;
            loadPostList();
        }
    }

    /**
     * 绑定圈子
     *
     * @param record 圈子头部信息
     */
    private void bindCircle(CommunityCircleList record) {
        // circleBean is kept for the publish click and for PostBackgroundTask, which reads it when
        // it runs.
        circleBean = record.getBlockDto();
        // For the circle with this exact name, users with no stored nurseId get no publish bar and
        // the list fills to the bottom; others get a 51 dp bottom margin so the bar does not cover
        // the last rows.
        if ("月嫂说".equals(circleBean.getName()) && StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
            ll_fatie.setVisibility(View.GONE);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) xlv_post.getLayoutParams();
            linearParams.bottomMargin = 0;
            xlv_post.setLayoutParams(linearParams);
        } else {
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) xlv_post.getLayoutParams();
            linearParams.bottomMargin = dp2px(context, 51);
            xlv_post.setLayoutParams(linearParams);
            ll_fatie.setVisibility(View.VISIBLE);

        }
        // The logo is loaded at 90 by 90 dp.
        loadResizedImage(topImage, circleBean.getLogo(), BaseActivity.dp2px(context, 90), BaseActivity.dp2px(context, 90));
        //模糊背景
        new PostBackgroundTask(context).execute();
        setTextSafe(tv_title, circleBean.getName());
        setTextSafe(topTitle, circleBean.getIntroduce());
        // Post count and popularity count share one line of text.
        setTextSafe(topHeat, "话题 " + circleBean.getPostCount() + "  人气 " + circleBean.getSentimentCount());
        loadImage(musicImage, circleBean.getMusicImage());
        setTextSafe(musicName, circleBean.getMusicName());
        // The button reflects the server's attention flag here; toggleFollow changes it later from
        // the toggle reply.
        if (circleBean.isAttention()) {
            followButton.setText("已关注");
            followButton.setBackgroundResource(R.drawable.shape_bac_gray);
            followButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            followButton.setText("+ 关注");
            followButton.setBackgroundResource(R.drawable.shape_bac_yellow);
            followButton.setTextColor(ContextCompat.getColor(context, R.color.title_text));
        }
        //置顶动态
        //如果没有置顶就把置顶框隐藏
        final List<CommunityPost> posts = record.getTopPosts();
        // The pinned-post box is rebuilt from scratch on each header load and hidden when the list
        // is null, empty or starts with null.
        if (posts != null && posts.size() > 0 && posts.get(0) != null) {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendLayout.removeAllViews();
            for (int i = 0; i < posts.size(); i++) {
                final CommunityPost topPost = posts.get(i);
                // Each pinned post gets its own item view, whose title is filled in later by a
                // background task.
                final View itemView = this.inflater.inflate(R.layout.item_communitycircletoppost, null);
                final TextView postName = (TextView) itemView.findViewById(R.id.tv_postname);
                LinearLayout llView = (LinearLayout) itemView.findViewById(R.id.ll_view);
                //线程执行
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Runs on MyApplication.executor; the label drawables are loaded there,
                        // and only setText is posted back to the UI thread.
                        List<ImageLengthBean> labelList = topPost.getTypeLableObjs();
                        String lableTotal = "";
                        if (labelList != null && labelList.size() > 0 && labelList.get(0) != null) {
                            for (int i = 0; i < labelList.size(); i++) {
                                // Each label of length L reserves 2L placeholder characters plus a
                                // space, which an ImageSpan later covers; the placeholder string
                                // has 67 characters, so 2L must not exceed 67. Example: labels of
                                // length 1 and 2 give "11 1111 " before the title.
                                String labelSpace = "1111111111111111111111111111111111111111111111111111111111111111111";
                                String space = labelSpace.substring(0, labelList.get(i).getLength() * 2);
                                lableTotal += space + " ";
                            }
                        }
                        String lableTitle = lableTotal + topPost.getTitle();

                        ImageLengthBean ils = topPost.getSuffixLableObj();
                        if (ils != null) {
                            String titleTmp = "1111111111111111111111111111111111111111111111111111111111111111111";
                            String suffix = titleTmp.substring(0, topPost.getSuffixLableObj().getLength() * 2);
                            lableTitle += suffix;
                        }

                        SpannableString ss = new SpannableString(lableTitle);

                        // totalOffset walks the same layout: label 1 spans 0 to 2 and then adds 3;
                        // label 2 spans 3 to 7 and then adds 5, reaching 8 where the title starts.
                        // The offset advances only for labels whose drawable loaded.
                        int totalOffset = 0;
                        if (labelList != null && labelList.size() > 0 && labelList.get(0) != null) {
                            for (int i = 0; i < labelList.size(); i++) {
                                Drawable d = ImageUtils.loadScaledDrawable(labelList.get(i).getImage(), labelList.get(i).getLength(), 1);
                                if (d != null) {
                                    // Each label drawable is 14 dp tall and 14 dp wide per unit of
                                    // length.
                                    d.setBounds(0, 0, BaseActivity.dp2px(context, labelList.get(i).getLength() * 14), BaseActivity.dp2px(context, 14));
                                    ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                                    ss.setSpan(span, totalOffset, totalOffset + labelList.get(i).getLength() * 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    totalOffset += labelList.get(i).getLength() * 2 + 1;
                                }
                            }

                        }
                        // The suffix span start comes from lastIndexOf on the placeholder run,
                        // which finds the run appended after the title, since it ends the string.
                        if (topPost.getSuffixLableObj() != null) {
                            Drawable dSuffix = ImageUtils.loadScaledDrawable(topPost.getSuffixLableObj().getImage(), topPost.getSuffixLableObj().getLength(), 1);
                            if (dSuffix != null) {
                                dSuffix.setBounds(0, 0, BaseActivity.dp2px(context, topPost.getSuffixLableObj().getLength() * 14), BaseActivity.dp2px(context, 14));
                                int start = totalOffset + topPost.getTitle().trim().length();
                                String titleTmp = "1111111111111111111111111111111111111111111111111111111111111111111";
                                String suffix = titleTmp.substring(0, topPost.getSuffixLableObj().getLength() * 2);

                                start = lableTitle.lastIndexOf(suffix);
                                ImageSpan span = new ImageSpan(dSuffix, ImageSpan.ALIGN_BASELINE);
                                ss.setSpan(span, start, start +
                                                topPost.getSuffixLableObj().getLength() * 2,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        final SpannableString ssF = ss;

                        //重新在UI主线程里面执行
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                postName.setText(ssF);
                            }
                        });

                    }
                };
                // 把任务放在线程池里
                MyApplication.executor.execute(task);

                // Tapping a pinned post opens its detail screen by id.
                llView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(context, CommunityPostDetailsActivity.class);
                        intent.putExtra("id", topPost.getId());
                        startActivity(intent);
                    }
                });
                recommendLayout.addView(itemView);
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

        // 背景音乐
        musicFileName = circleBean.getMusicUrl().substring(circleBean.getMusicUrl().lastIndexOf("/") + 1);
        // musicFileName is the text after the last '/' of the music URL; with no '/', lastIndexOf
        // gives -1 and the whole URL is used. Example: a URL ending in /a%20b.mp3 gives a%20b.mp3,
        // stored as the download dir plus "a b.mp3".
        try {
            musicLocalPath = AppState.downloadDir + URLDecoder.decode(musicFileName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.log("musicUrl---  " + musicFileName);
        //如果本地有歌曲，具有快速打开功能
        if (!StringUtils.isEmpty(musicLocalPath)) {
            // An existing file enables play at once; otherwise the file is downloaded, and play
            // waits for DownloadCompleteReceiver.
            if (fileExists(musicLocalPath)) {
                //本地已有歌曲，可点击播放
                playButton.setClickable(true);
            } else {
                // Network type 1 downloads right away, and any other type asks first. In both
                // paths the receiver is registered before downloadFile, so the completion
                // broadcast can be caught.
                if (1 == NetworkUtils.getNetworkType(context)) {
                    IntentFilter downloadCompleteFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                    downloadReceiver = new DownloadCompleteReceiver();
                    registerReceiver(downloadReceiver, downloadCompleteFilter);

                    //01 wifi自动下载
                    CommunityPostListActivity.this.downloadFile(context, musicFileName, circleBean.getMusicUrl(), 2);
                } else {
                    //02 非wifi时询问是否下载
                    downloadType = 1;
                    // Cancel only closes the dialog, leaving the play button disabled.
                    downloadDialog2 = DialogUtil.showTwoButtonDialogFull(context, 1, "", "亲，您现在可以边浏览边听音乐了，确定要下载歌曲吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            downloadDialog2.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            IntentFilter downloadCompleteFilter1 = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                            downloadReceiver = new DownloadCompleteReceiver();
                            registerReceiver(downloadReceiver, downloadCompleteFilter1);
                            CommunityPostListActivity.this.downloadFile(context, musicFileName, circleBean.getMusicUrl(), 3);
                            downloadDialog2.dismiss();
                        }
                    });
                }
            }
        }
        // Ends the loading dialog opened in onCreate once the header has been bound.
        dismissLoadingDialog();
    }

    /**
     * 判断本地文件是否存在
     */
    public boolean fileExists(String path) {
        // Any exception while checking counts as a missing file.
        boolean exists = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                exists = true;
            }
        } catch (Exception e) {
        }
        return exists;
    }
    /**
     * Reacts to any completed-download broadcast; the id is only logged, not matched, and play
     * becomes clickable.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                LogUtil.log("CommunityPostListActivity", "download complete! id : " + downloadId);
                showToast("歌曲下载完成，您可以边浏览边听歌了哦!");
                playButton.setClickable(true);
            }
        }
    }

    /**
     * 正在播放音乐
     */
    private boolean musicPlaying = false;

    /**
     * 播放音乐的Intent
     */
    private Intent audioIntent;
    private AudioService audioService;
    private String musicLocalPath;
    private AlertDialog downloadDialog2;
    /**
     * Replaced each time a download is started; onDestroy unregisters only the instance held here.
     */
    DownloadCompleteReceiver downloadReceiver;
    int downloadType = 1;
    /**
     * Holds the service from its LocalBinder while bound and clears it on disconnect.
     */
    private ServiceConnection audioConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AudioService.LocalBinder binder = (AudioService.LocalBinder) service;
            audioService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            audioService = null;
        }
    };
    private HomeKeyEventReceiver homeKeyReceiver;
    private Intent activityIntent;
    /**
     * Builds the service intent on the executor and starts and binds the service there; the "url"
     * extra is the same download dir plus decoded name as musicLocalPath. audioIntent stays null
     * until that task runs.
     */
    private void playMusic(final String musicUrl) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                audioIntent = new Intent(context, AudioService.class);
                try {
                    audioIntent.putExtra("url", AppState.downloadDir + URLDecoder.decode(musicUrl, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                startService(audioIntent);
                bindService(audioIntent, audioConnection, Context.BIND_AUTO_CREATE);
            }
        };
        MyApplication.executor.execute(runnable);
    }

    /**
     * 加载圈子头部信息
     */
    private void loadCircleHeader(Integer circleId) {
        // On success the circle is bound; on failure the loading dialog is dismissed here, because
        // bindCircle will not run.
        NetWorks.circleblockHead(circleId + "", new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                handleCircle((CommunityCircleList) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            public void handleCircle(CommunityCircleList record) {
                super.onNext(record);
                bindCircle(record);
            }
        });
    }

    /**
     * Last page returned for each sort, kept so selectTab can set load-more when a cached tab is
     * shown again.
     */
    List<CommunityPost> newPageResult;
    List<CommunityPost> allPageResult;
    List<CommunityPost> essencePageResult;

    /**
     * 按排序值加载动态列表
     */
    private void loadPostList() {
        // The page sent is the counter of the active sort. onRefresh resets it to
        // 1, and onLoadMore increments it before calling here.
        if ("laster".equals(sortType)) {
            currentPage = newPage + "";
        } else if ("all".equals(sortType)) {
            currentPage = allPage + "";
        } else if ("essence".equals(sortType)) {
            currentPage = essencePage + "";
        }

        // Circle id, sort string, page and page size all go to the request as strings.
        NetWorks.circleblockList(circleId + "", sortType, currentPage, pageSize + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleList((List<CommunityPost>) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
                // On failure both indicators stop and load-more is turned off; a failed page 1
                // empties the cached list, while a failed later page keeps the earlier rows.
                xlv_post.stopRefresh();
                xlv_post.stopLoadMore();
                xlv_post.setPullLoadEnable(false);
                if ("laster".equals(sortType)) {
                    if (newPage == 1) {
                        newPosts.clear();
                        postAdapter.setPosts(newPosts);
                    }
                } else if ("all".equals(sortType)) {
                    if (allPage == 1) {
                        allPosts.clear();
                        postAdapter.setPosts(allPosts);
                    }
                } else if ("essence".equals(sortType)) {
                    if (essencePage == 1) {
                        essencePosts.clear();
                        postAdapter.setPosts(essencePosts);
                    }
                }
                // Tabs are re-enabled on failure as well, ending the lock set in selectTab.
                newLayout.setClickable(true);
                allLayout.setClickable(true);
                essenceLayout.setClickable(true);
                ll_newfalse.setClickable(true);
                ll_allfalse.setClickable(true);
                ll_essencefalse.setClickable(true);
            }

            public void handleList(List<CommunityPost> result) {
                super.onNext(result);
                xlv_post.stopRefresh();
                xlv_post.stopLoadMore();
                if ("laster".equals(sortType)) {
                    // Page 1 replaces the cached list and later pages append; a page under 10
                    // posts turns load-more off. Example: pages of 10 then 4 leave 14 posts with
                    // load-more off. An empty later page changes neither the list nor load-more.
                    newPageResult = result;
                    if (newPageResult != null && newPageResult.size() > 0) {
                        if (newPage == 1) {
                            newPosts.clear();
                        }
                        newPosts.addAll(newPageResult);
                        postAdapter.setPosts(newPosts);
                        if (result.size() < 10) {
                            xlv_post.setPullLoadEnable(false);
                        } else {
                            xlv_post.setPullLoadEnable(true);
                        }
                    } else {
                        if (newPage == 1) {
                            newPosts.clear();
                            postAdapter.setPosts(newPosts);
                        }
                    }
                } else if ("all".equals(sortType)) {
                    allPageResult = result;
                    if (allPageResult != null && allPageResult.size() > 0) {
                        if (allPage == 1) {
                            allPosts.clear();
                        }
                        allPosts.addAll(allPageResult);
                        postAdapter.setPosts(allPosts);
                        if (result.size() < 10) {
                            xlv_post.setPullLoadEnable(false);
                        } else {
                            xlv_post.setPullLoadEnable(true);
                        }
                    } else {
                        if (allPage == 1) {
                            allPosts.clear();
                            postAdapter.setPosts(allPosts);
                        }
                    }
                } else if ("essence".equals(sortType)) {
                    essencePageResult = result;
                    if (essencePageResult != null && essencePageResult.size() > 0) {
                        if (essencePage == 1) {
                            essencePosts.clear();
                        }
                        essencePosts.addAll(essencePageResult);
                        postAdapter.setPosts(essencePosts);
                        if (result.size() < 10) {
                            xlv_post.setPullLoadEnable(false);
                        } else {
                            xlv_post.setPullLoadEnable(true);
                        }
                    } else {
                        if (essencePage == 1) {
                            essencePosts.clear();
                            postAdapter.setPosts(essencePosts);
                        }
                    }
                }
                newLayout.setClickable(true);
                allLayout.setClickable(true);
                essenceLayout.setClickable(true);
                ll_newfalse.setClickable(true);
                ll_allfalse.setClickable(true);
                ll_essencefalse.setClickable(true);
            }
        });
    }

    /**
     * 关注/取消关注圈子
     */
    private void toggleFollow() {
        // The server answers "attention" after following and "cancel" after unfollowing; any other
        // reply only re-enables the button and posts the refresh event.
        NetWorks.postCircleAttentionDo(circleId + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleFollowResult((String) o);
            }

            @SuppressWarnings("unused")
            public void handleFollowResult(String result) {
                super.onNext(result);
                followButton.setClickable(true);
                // BroadcastRefreshUserCircle is posted for every reply, before the text is
                // checked.
                EventBus.getDefault().post(new BroadcastRefreshUserCircle());
                //1、关注  attention  2、取消关注cancel
                if ("attention".equals(result)) {
                    showToast("关注成功！");
                    followButton.setText("已关注");
                    followButton.setBackgroundResource(R.drawable.shape_bac_gray);

                } else if ("cancel".equals(result)) {
                    followButton.setText("+ 关注");
                    followButton.setBackgroundResource(R.drawable.shape_bac_yellow);
                    showToast("取消关注成功！");
                }
            }
        });
    }

    /**
     * Replaces each copy of the updated post, matched by id, in all three cached lists, so a later
     * tab switch also shows the change; then only the selected list is handed to the adapter.
     */
    @Subscribe
    public void onEventMainThread(CommunityPost communityPost) {
        Log.d("Debug", "圈子列表要开始刷新");
        if (newPosts != null && newPosts.size() > 0) {
            int postId = communityPost.getId();
            for (int i = 0; i < newPosts.size(); i++) {
                if (newPosts.get(i).getId() == postId) {
                    newPosts.set(i, communityPost);
                }
            }
        }

        if (allPosts != null && allPosts.size() > 0) {
            int postId = communityPost.getId();
            for (int i = 0; i < allPosts.size(); i++) {
                if (allPosts.get(i).getId() == postId) {
                    allPosts.set(i, communityPost);
                }
            }
        }

        if (essencePosts != null && essencePosts.size() > 0) {
            int postId = communityPost.getId();
            for (int i = 0; i < essencePosts.size(); i++) {
                if (essencePosts.get(i).getId() == postId) {
                    essencePosts.set(i, communityPost);
                }
            }
        }

        if ("laster".equals(sortType)) {
            postAdapter.setPosts(newPosts);
        } else if ("all".equals(sortType)) {
            postAdapter.setPosts(allPosts);
        } else if ("essence".equals(sortType)) {
            postAdapter.setPosts(essencePosts);
        }

    }

    /**
     * 模糊背景线程
     */
    class PostBackgroundTask extends AsyncTask<Void, Void, Integer> {

        private Context context;

        PostBackgroundTask(Context context) {
            this.context = context;
        }

        /**
         * Requests the background image at screen width by half screen width with its name
         * URL-encoded as UTF-8, blurs it with radius 30 and sets it on the banner from the UI
         * thread. Any failure is printed and leaves the background unchanged; the result is null.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {
                String url = "http://image.cdn.example/" + URLEncoder.encode(circleBean.getBackImage(), "utf-8") + "?imageView2/1/w/" + MyApplication.getScreenWidth() + "/h/" + (MyApplication.getScreenWidth() / 2);
                LogUtil.log(url);
                final Bitmap bitmap = ImageUtils.downloadBitmap(url);
                final Bitmap b = BitmapTransforms.blurBitmap(bitmap, 30);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        topBackground.setImageBitmap(b);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
