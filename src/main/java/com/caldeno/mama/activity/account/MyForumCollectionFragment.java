/*
 * Lists the community posts the user has collected, paged from the server into an XListView with
 * pull-to-refresh and load-more. onCreateView binds the view, registers on EventBus, builds the
 * adapter and loads page 1. pageIndex is shared state: onRefresh resets it to 1 and onLoadMore
 * increments it before calling loadPosts, whose callback replaces the list on page 1 and appends
 * on later pages. Handler messages from the adapter drive praise toggling, opening a detail screen
 * and voting. A successful vote updates its row and is posted on EventBus, and the subscriber here
 * replaces matching posts by id and type.
 */
package com.caldeno.mama.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class MyForumCollectionFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {

    /**
     * Created lazily by getInstance and never reset in this class, so every call returns the same
     * fragment.
     */
    private static MyForumCollectionFragment instance;

    public static MyForumCollectionFragment getInstance() {
        if (instance == null) {
            instance = new MyForumCollectionFragment();
        }
        return instance;
    }

    /**
     * Returns the existing instance, or null, without creating one.
     */
    public static MyForumCollectionFragment peekInstance() {
        if (null != instance) {
            return instance;
        } else {
            return null;
        }
    }

    @BindView(R.id.recycler_loadmore)
    XListView recycler;

    public List<CommunityPost> posts;
    public CommunityPostListAdapter adapter;

    /**
     * One-based page number sent with each request; the callbacks read it to decide between
     * replacing and appending.
     */
    private int pageIndex = 1;
    private Integer pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xlistview, null);
        ButterKnife.bind(this, view);
        // onCreateView can run more than once for the same fragment, while unregistering happens
        // only in onDestroy. The check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        context = getActivity();
        initRecycler();
        // The list exists before loadPosts, because the callback adds to it.
        posts = new ArrayList<>();
        adapter = new CommunityPostListAdapter(context, handler, "list");
        recycler.setAdapter(adapter);
        loadPosts();

        AnalyticsHelper.sendPageViewAsync("myCollectionCommunityVC", "我的收藏社区界面");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(CommunityPost postNew) {
        if (posts != null && posts.size() > 0) {
            Integer id = postNew.getId();
            for (int i = 0; i < posts.size(); i++) {
                CommunityPost postOld = posts.get(i);
                if (postOld.getId() == id && postOld.getType().equals(postNew.getType())) {
                    posts.set(i, postNew);
                    adapter.setPosts(posts);
                }
            }
        }
    }

    private void initRecycler() {
        recycler.setPullRefreshEnable(true);
        recycler.setPullLoadEnable(false);
        recycler.setXListViewListener(this);
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10001:
                CommunityPost postPraise = (CommunityPost) msg.obj;
                togglePostUpDown(postPraise);
                break;

            case 10006:
                AnalyticsHelper.sendEventAsync("myCollectionCommunity_itemClick_detailVC",
                        "我的社区收藏界面点击列表项");
                Intent intent = new Intent();
                String objStr = (String) msg.obj;
                // A type of "question" opens question details; any other value, including null,
                // opens post details. arg1 carries the post id.
                if (("question").equals(objStr)) {
                    intent.setClass(context, CommunityQuestionDetailsActivity.class);
                } else {
                    intent.setClass(context, CommunityPostDetailsActivity.class);
                }
                intent.putExtra("id", msg.arg1);
                context.startActivity(intent);
                break;

            case 10015:
                CommunityPost post = (CommunityPost) msg.obj;
                // arg1 is the row's position in posts, and arg2 indexes the post's vote options.
                // For example, arg2 = 1 picks the second option, whose id is stored on the post
                // before submitVote reads it.
                int position = msg.arg1;
                int chooseId = msg.arg2;
                CommunityVoteProject chooseProject = post.getVoteProject().get(chooseId);
                post.setChooseProjectId(chooseProject.getId());
                submitVote(post, position, chooseId);
                break;
        }
    }


    /**
     * 提交投票
     *
     * @param votePost
     */
    protected void submitVote(final CommunityPost votePost, final int position, final int chooseId) {
        // 请求服务器
        NetWorks.postVote(votePost.getChooseProjectId() + "", new BaseSubscriber(this.context) {
            @Override
            public void onNext(Object object) {
                // The server returns the updated option list. showVotes puts it on the post,
                // writes the post back at its row, refreshes the list and broadcasts the post on
                // EventBus.
                List<CommunityVoteProject> votes = (List<CommunityVoteProject>) object;
                showVotes(votes);
            }

            public void showVotes(List<CommunityVoteProject> votes) {
                super.onNext(votes);
                votePost.setVoteProject(votes);
                posts.set(position, votePost);
                adapter.setPosts(posts);
                EventBus.getDefault().post(votePost);
            }
        });
    }



    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback clear the list before adding results.
        pageIndex = 1;
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the callback sees the page just requested.
        pageIndex++;
        loadPosts();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    /**
     * 加载数据
     */
    private void loadPosts() {
        NetWorks.collectionForumList(pageIndex + "", pageSize + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                List<CommunityPost> posts = (List<CommunityPost>) o;
                showPosts(posts);
            }
            public void showPosts(List<CommunityPost> posts) {
                super.onNext(posts);
                recycler.stopRefresh();
                recycler.stopLoadMore();
                // A non-empty page with fewer than 10 posts turns off load-more. For example, 7
                // results mean there is nothing further to fetch, while exactly 10 keep it on.
                if (posts != null && posts.size() > 0) {
                    if (pageIndex == 1) {
                        MyForumCollectionFragment.this.posts.clear();
                    }
                    MyForumCollectionFragment.this.posts.addAll(posts);
                    adapter.setPosts(MyForumCollectionFragment.this.posts);

                    if (posts.size() < 10) {
                        recycler.setPullLoadEnable(false);
                    } else {
                        recycler.setPullLoadEnable(true);
                    }
                } else if (pageIndex == 1) {
                    MyForumCollectionFragment.this.posts.clear();
                    adapter.setPosts(MyForumCollectionFragment.this.posts);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyForumCollectionFragment.this.recycler.stopRefresh();
                MyForumCollectionFragment.this.recycler.stopLoadMore();
                // Any error turns off load-more; on page 1 it also empties the list.
                MyForumCollectionFragment.this.recycler.setPullLoadEnable(false);
                if (pageIndex == 1) {
                    posts.clear();
                    adapter.setPosts(posts);
                }
            }
        });
    }
}
