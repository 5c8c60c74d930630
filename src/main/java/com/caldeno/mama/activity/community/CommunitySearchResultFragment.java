/*
 * Runs keyword searches for community posts page by page and shows them in an XListView. search
 * resets to page 1, and loadPosts sends keyword, page and page size to the server. Page 1 replaces
 * the shown posts, later pages append, and load-more is enabled only after a full page. Row
 * actions come in as handler messages that open details, toggle up/down or submit a vote. EventBus
 * events carrying an updated post replace the matching row. The fragment registers with EventBus
 * when its view is created and unregisters in onDestroy.
 */
package com.caldeno.mama.activity.community;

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
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 搜索的结果界面
 */

public class CommunitySearchResultFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {
    @BindView(R.id.recycler_loadmore)
    XListView recycler;

    /**
     * Shared by search results, events and votes; each change is pushed to the adapter with
     * setPosts.
     */
    private List<CommunityPost> posts;
    /**
     * Page index starting at 1; onLoadMore increments it before loading.
     */
    private int pageNum = 1;
    private Integer pageSize = 10;
    CommunityPostListAdapter postAdapter;
    private String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_xlistview, null);
        ButterKnife.bind(this, rootView);
        // onCreateView can run again while the fragment lives, so the check avoids a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        context = getActivity();

        setupListView();
        posts = new ArrayList<>();
        postAdapter = new CommunityPostListAdapter(context, handler, "list");
        recycler.setAdapter(postAdapter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(CommunityPost event) {
        if (posts != null && posts.size() > 0) {
            Integer id = event.getId();
            for (int i = 0; i < posts.size(); i++) {
                CommunityPost post = posts.get(i);
                // A match needs both the same id and the same type; each matching row is replaced
                // by the event object.
                if (post.getId() == id && post.getType().equals(event.getType())) {
                    posts.set(i, event);
                    postAdapter.setPosts(posts);
                }
            }
        }
    }

    private void setupListView() {
        // Both gestures start off; load-more is turned on only after a page returns a full 10
        // posts.
        recycler.setPullRefreshEnable(false);
        recycler.setPullLoadEnable(false);
        recycler.setXListViewListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10006:
                // 打开帖子或问题详情
                Intent intent = new Intent();
                // "question" opens question details, and any other value, null included, opens
                // post details; arg1 carries the id.
                if ("question".equals(msg.obj)) {
                    intent.setClass(context, CommunityQuestionDetailsActivity.class);
                } else {
                    intent.setClass(context, CommunityPostDetailsActivity.class);
                }
                intent.putExtra("id", msg.arg1);
                startActivity(intent);
                break;
            case 10001:
                togglePostUpDown((CommunityPost) msg.obj);
                break;
            case 10015:
                // arg2 is the chosen option; the server answers with the new tallies.
                final CommunityPost post = (CommunityPost) msg.obj;
                // arg2 indexes getVoteProject(), and the chosen project's id is stored on the post
                // before it is sent.
                post.setChooseProjectId(post.getVoteProject().get(msg.arg2).getId());
                NetWorks.postVote("" + post.getChooseProjectId(), new BaseSubscriber<List<CommunityVoteProject>>(context) {
                    @Override
                    public void onNext(List<CommunityVoteProject> projects) {
                        super.onNext(projects);
                        // The reply replaces this post's project list, and the whole list goes
                        // back to the adapter to redraw.
                        post.setVoteProject(projects);
                        postAdapter.setPosts(posts);
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the reply replaces the list rather than appending to it.
        pageNum = 1;
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; its reply is appended.
        pageNum++;
        loadPosts();
    }

    @Override
    public void onClick(View v) {
    }

    public void search(String keyword) {
        this.keyword = keyword;
        pageNum = 1;
        loadPosts();
    }

    private void loadPosts() {
        // Page and size are sent as strings. The raw BaseSubscriber type means onNext receives
        // Object, which is cast unchecked to a post list.
        NetWorks.communityPostSerch(keyword, pageNum + "", pageSize + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                List<CommunityPost> posts = (List<CommunityPost>) o;
                handlePosts(posts);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both spinners stop and load-more is disabled. On page 1 the list is also
                // emptied, so results from an earlier keyword do not linger.
                recycler.stopLoadMore();
                recycler.stopRefresh();
                recycler.setPullLoadEnable(false);


                if (pageNum == 1) {
                    posts.clear();
                    postAdapter.setPosts(posts);
                }

            }

            public void handlePosts(List<CommunityPost> posts) {
                // The parameter shadows the field, hence the explicit outer-class references
                // below.
                super.onNext(posts);
                // 隐藏刷新loadmore界面
                recycler.stopLoadMore();
                recycler.stopRefresh();
                if (posts != null && posts.size() > 0) {
                    if (pageNum == 1) {
                        CommunitySearchResultFragment.this.posts.clear();
                    }
                    CommunitySearchResultFragment.this.posts.addAll(posts);
                    postAdapter.setPosts(CommunitySearchResultFragment.this.posts);
                    // With 23 matches, for example, pages 1 and 2 bring 10 each and keep load-more
                    // on, while page 3 brings 3 and turns it off.
                    if (posts.size() < 10) {
                        // 没数据了
                        recycler.setPullLoadEnable(false);
                    } else {
                        // 还有更多数据
                        recycler.setPullLoadEnable(true);
                    }
                } else {
                    // An empty page after page 1 leaves the shown posts and the load-more setting
                    // unchanged.
                    if (pageNum == 1) {
                        CommunitySearchResultFragment.this.posts.clear();
                        postAdapter.setPosts(CommunitySearchResultFragment.this.posts);
                    }
                }
            }
        });
    }

}
