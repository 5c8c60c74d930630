/*
 * Shows a paged, pull-to-refresh list of community posts from NetWorks.yueSaoList in an XListView
 * backed by CommunityPostListAdapter. onRefresh resets page to 1 and onLoadMore increments it, and
 * both go through loadPostList, whose callbacks replace the posts list on page 1 and append to it
 * on later pages. The adapter reports row actions back through the base fragment's handler, and
 * handleMessage2 turns them into vote requests, up/down toggles or detail-screen launches. The
 * fragment is registered on the default EventBus, so a post changed elsewhere updates the matching
 * row here, and a TitleEvent forces a reload.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityNursePostListFragment extends BaseFragment implements
        View.OnClickListener, XListView.XListViewListener {

    /**
     * Backing list shared with the adapter; it is handed to adapter.setPosts again after every
     * change so the view picks up the new contents.
     */
    private List<CommunityPost> posts;

    @BindView(R.id.xl_content)
    XListView recycler;

    @BindView(R.id.top_btn)
    Button toTopBtn;

    private Context hostActivity;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    CommunityPostListAdapter adapter;

    /**
     * 1-based page number sent as a string; onLoadMore increments it before the request and
     * onRefresh sets it back to 1.
     */
    private Integer page = 1;
    /**
     * Sent as the page size, but the end-of-list check in loadPostList compares against the
     * literal 10 rather than this field, so the two have to stay equal.
     */
    private Integer pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_communitycircle, null);
        hostActivity = this.getActivity();
        // Binding has to come before setupListView, which uses iv_line, recycler and toTopBtn and
        // would hit null fields otherwise.
        ButterKnife.bind(this, v);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for this instance while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupListView();
        posts = new ArrayList<>();

        // Passing the fragment's handler is what routes the adapter's row events into
        // handleMessage2.
        adapter = new CommunityPostListAdapter(hostActivity, handler, "list");
        recycler.setAdapter(adapter);
        AnalyticsHelper.sendPageViewAsync("yueSaoTalkVC", "月嫂说界面");
        // Loads page 1 straight away so the list is filled on first display.
        onRefresh();
        return v;

    }

    @Subscribe
    public void onEventMainThread(CommunityPost post) {
        if (posts != null && posts.size() > 0) {

            int postId = post.getId();
            for (int i = 0; i < posts.size(); i++) {
                CommunityPost listedPost = posts.get(i);
                // Calls equals on the listed post's type, so each listed post is expected to carry
                // a non-null type.
                if (listedPost.getId() == postId && listedPost.getType().equals(post.getType())) {

                    listedPost.setUpAmount(post.getUpAmount());
                    listedPost.setUpDownAction(post.getUpDownAction());
                    listedPost.setReplyCountAmount(post.getReplyCountAmount());
                    listedPost.setScannerAmount(post.getScannerAmount());
                    posts.set(i, listedPost);
                    adapter.setPosts(posts);
                }
            }
        }
    }

    /**
     * Requests the current page; both callbacks stop the refresh and load-more indicators before
     * touching the list.
     */
    private void loadPostList() {
        NetWorks.yueSaoList("" + page, "" + pageSize, new BaseSubscriber<List<CommunityPost>>(hostActivity) {

            @Override
            public void onNext(List<CommunityPost> communityPost) {
                super.onNext(communityPost);
                recycler.stopRefresh();
                recycler.stopLoadMore();
                // Empty or null results on page 1 clear the list; on later pages they leave the
                // list and the load-more setting as they were.
                if (communityPost != null && communityPost.size() > 0) {
                    if (page == 1) {
                        posts.clear();
                    }

                    posts.addAll(communityPost);
                    adapter.setPosts(posts);
                    // A full page keeps load-more on; anything shorter marks the end, e.g. page 2
                    // returning 4 posts appends them and disables load-more.
                    if (communityPost.size() < 10) {
                        recycler.setPullLoadEnable(false);
                    } else {
                        recycler.setPullLoadEnable(true);
                    }
                } else {
                    if (page == 1) {
                        posts.clear();
                        adapter.setPosts(posts);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
                recycler.stopRefresh();
                recycler.stopLoadMore();
                // After any failure load-more stays off until a later successful full page turns
                // it back on.
                recycler.setPullLoadEnable(false);

                if (page == 1) {
                    posts.clear();
                    adapter.setPosts(posts);

                }
            }
        });
    }


    private void setupListView() {
        iv_line.setVisibility(View.VISIBLE);
        recycler.setXListViewListener(this);
        // Load-more starts off and is enabled only once loadPostList receives a full page.
        recycler.setPullLoadEnable(false);
        recycler.setPullRefreshEnable(true);
        toTopBtn.setOnClickListener(this);

        recycler.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // isFlinging is true only during TOUCH_SCROLL; FLING and IDLE both clear it.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {

                        isFlinging = false;

                        break;
                    }

                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {

                        isFlinging = true;
                        break;
                    }

                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {

                        isFlinging = false;
                        break;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // remember the first visible item while the user drags the list past the screen bottom
                if (isFlinging && recycler.getBottom() >= MyApplication.getScreenHeight()) {
                    if (firstVisibleItem > lastFirstVisible || firstVisibleItem < lastFirstVisible) {
                        lastFirstVisible = firstVisibleItem;
                    }


                }
            }
        });
    }

    private int lastFirstVisible = 1;
    private boolean isFlinging;

    /**
     * The request sends post.getChooseProjectId(), which handleMessage2 sets before calling. On
     * success the returned vote projects replace the post's own, the post is written back at
     * position (which must be a valid index into posts) and then broadcast on EventBus.
     */
    protected void votePost(final CommunityPost post, final int position, int chooseId) {
        NetWorks.postVote("" + post.getChooseProjectId(),
                new BaseSubscriber<List<CommunityVoteProject>>(hostActivity) {

                    @Override
                    public void onNext(List<CommunityVoteProject> communityVoteProject) {
                        super.onNext(communityVoteProject);
                        post.setVoteProject(communityVoteProject);

                        posts.set(position, post);
                        adapter.setPosts(posts);

                        EventBus.getDefault().post(post);

                    }
                }
        );
    }

    @Override
    protected void handleMessage2(Message msg) {

        // Message fields differ by case: 10015 carries the post, its list position in arg1 and an
        // index into its vote projects in arg2; 10001 carries the post; 10006 carries a type
        // string in obj and a post id in arg1.
        switch (msg.what) {
            case 10015:
                CommunityPost selectedTopic = (CommunityPost) msg.obj;
                int position = msg.arg1;
                int chooseId = msg.arg2;
                // arg2 indexes the post's vote projects, e.g. arg2 = 1 sets chooseProjectId to the
                // second project's id.
                selectedTopic.setChooseProjectId(selectedTopic.getVoteProject().get(chooseId).getId());
                votePost(selectedTopic, position, chooseId);
                break;
            case 10001:
                CommunityPost selectedPost = (CommunityPost) msg.obj;
                togglePostUpDown(selectedPost);

                // Broadcasting after togglePostUpDown lets other subscribers, including this
                // fragment's own CommunityPost handler, copy the updated counters.
                EventBus.getDefault().post(selectedPost);
                break;
            case 10006:
                AnalyticsHelper.sendEventAsync("yssVC_Click_yssDetailVC", "月嫂说页面点击 某个月嫂动态 事件");
                String type = (String) msg.obj;
                Intent intent = new Intent();
                // Only the exact type "question" opens the question screen; any other value,
                // including null, opens the post screen.
                if ("question".equals(type)) {
                    intent.setClass(hostActivity, CommunityQuestionDetailsActivity.class);
                } else {
                    intent.setClass(hostActivity, CommunityPostDetailsActivity.class);
                }

                intent.putExtra("id", msg.arg1);
                hostActivity.startActivity(intent);
                break;
            default:
                break;
        }

    }


    /**
     * Also reached from onCreateView and from a TitleEvent, so every full reload starts again at
     * page 1.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadPostList();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onEventMainThread(TitleEvent event) {
        this.onRefresh();
    }

    /**
     * Pairs with the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * page is advanced before the request, so loadPostList sees the next page number.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadPostList();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click goes to the GrowingIO agent first, then is dispatched by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.top_btn:
                scrollToTop(0);
                break;

        }

    }

    /**
     * Scrolls smoothly on FROYO and later and jumps directly on older releases.
     */
    @SuppressWarnings("deprecation")
    private void scrollToTop(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            recycler.smoothScrollToPosition(position);
        } else {
            recycler.setSelection(position);
        }

    }
}
