/*
 * Shows a paged list of posts by users the current user follows, with a horizontally scrolling
 * strip of those users in the list header. onCreateView binds the list, registers on the EventBus,
 * builds the header, requests the followed users, then creates the lists and adapter and loads
 * page 1. Row taps come from the adapter as handler messages to handleMessage2, which toggles a
 * post, opens a detail screen or casts a vote. Vote results and follow changes are posted on the
 * EventBus, which this fragment also listens to. pageIndex is shared by loadPosts, onRefresh and
 * onLoadMore, and it decides whether a response replaces or extends postList.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityUserAttention;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityMyDynamicFragment extends BaseFragment implements XListView.XListViewListener {
    /**
     * The list bound by Butter Knife. Pull-to-refresh stays off, and pull-to-load is turned on
     * only after a full page arrives.
     */
    @BindView(R.id.recycler_loadmore)
    XListView recycler;
    CommunityPostListAdapter postAdapter;
    private List<CommunityPost> postList;
    /**
     * The 1-based page number sent with each posts request. onCreateView and onRefresh reset it to
     * 1, and onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * The page size sent to the server. loadPosts separately compares the response size against
     * the literal 10 to decide whether more pages may exist.
     */
    private Integer pageSize = 10;
    /**
     * Index in attentionList of the followed user whose follow button was last tapped.
     * toggleAttention's response reads it to write the updated entry back into the same slot.
     */
    private Integer selectedPosition;
    /**
     * The followed users shown in the header strip. loadAttentionList's response replaces this
     * list as a whole.
     */
    List<CommunityUserAttention> attentionList;
    CommunityUserAttention selectedAttention;
    private LinearLayout attentionTitleLayout;
    private HorizontalScrollView attentionScrollView;
    private LinearLayout attentionLayout;

    private LayoutInflater layoutInflater;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xlistview, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Registration is guarded because onCreateView can run again on the same fragment
        // instance. Only onDestroy unregisters, and registering the same subscriber twice would
        // throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layoutInflater = LayoutInflater.from(context);
        initHeaderView();
        // The response to this request replaces attentionList as a whole and rebuilds the strip.
        loadAttentionList();

        postList = new ArrayList<>();
        attentionList = new ArrayList<>();

        // The adapter reports taps through handler, and handleMessage2 handles them.
        postAdapter = new CommunityPostListAdapter(context, handler, "tuijian");
        recycler.setAdapter(postAdapter);

        // Starting from the first page makes the first response clear postList before adding to
        // it.
        pageIndex = 1;
        loadPosts();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives posts published on the EventBus, including the one this fragment publishes after a
     * vote. It replaces every entry in postList whose id and type both match, and redraws the
     * adapter after each replacement. Example: an updated post with id 7 and type "vote" replaces
     * the entry with id 7 and type "vote", but not a "question" that also has id 7.
     */
    @Subscribe
    public void onEventMainThread(CommunityPost targetPost) {
        if (postList != null && postList.size() > 0) {
            Integer postID = targetPost.getId();
            for (int i = 0; i < postList.size(); i++) {
                CommunityPost post = postList.get(i);
                // The reference comparison matches when both ids are null or are the same object,
                // and equals covers equal values held in different Integer objects.
                if ((post.getId() == postID || (postID != null && postID.equals(post.getId())))
                        && post.getType().equals(targetPost.getType())) {
                    postList.set(i, targetPost);
                    postAdapter.setPosts(postList);
                }
            }
        }
    }

    /**
     * Turns off both pull gestures, then adds a header holding the followed-user strip. The strip
     * is as tall as half the screen width minus 10 dp in pixels; for example, if 10 dp is 30 px on
     * a 1080 px screen, the strip is 540 - 30 = 510 px tall.
     */
    private void initHeaderView() {
        recycler.setPullRefreshEnable(false);
        recycler.setPullLoadEnable(false);
        recycler.setXListViewListener(this);
        View headerView = layoutInflater.inflate(R.layout.view_communitydynamictop, null);
        attentionTitleLayout = (LinearLayout) headerView.findViewById(R.id.ll_attentiontitle);
        attentionScrollView = (HorizontalScrollView) headerView.findViewById(R.id.hsv_attention);
        attentionLayout = (LinearLayout) headerView.findViewById(R.id.ll_attention);
        LinearLayout.LayoutParams parmas = (LinearLayout.LayoutParams) attentionScrollView.getLayoutParams();
        parmas.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parmas.height = MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context, 10.0F);
        attentionScrollView.setLayoutParams(parmas);
        recycler.addHeaderView(headerView);
    }

    /**
     * Sends the chosen option id to the server; handleMessage2 sets that id on targetPost
     * beforehand. On success, the returned option list is stored on the post, the post is written
     * back at position, and it is republished on the EventBus.
     */
    protected void votePost(final CommunityPost targetPost, final int position, final int index) {
        NetWorks.postVote(targetPost.getChooseProjectId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                List<CommunityVoteProject> voteProject = (List<CommunityVoteProject>) obj;
                super.onNext(voteProject);
                //投票成功
                targetPost.setVoteProject(voteProject);
                //刷新单条数据
                postList.set(position, targetPost);
                postAdapter.setPosts(postList);
                // This fragment's own onEventMainThread also receives the post and sets the same
                // entry again.
                EventBus.getDefault().post(targetPost);
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10001:
                CommunityPost post = (CommunityPost) msg.obj;
                togglePostUpDown(post);
                break;
            case 10006:
                AnalyticsHelper.sendEventAsync("myAttentionDongTaiListVCItemClickEv", "我的关注好友的动态界面点击列表项");
                Intent intent = new Intent();
                String type = (String) msg.obj;
                // Only the type "question" opens the question detail screen. Any other type,
                // including null, opens the post detail screen.
                if ("question".equals(type)) {
                    intent.setClass(context, CommunityQuestionDetailsActivity.class);
                } else {
                    intent.setClass(context, CommunityPostDetailsActivity.class);
                }
                intent.putExtra("id", msg.arg1);
                context.startActivity(intent);
                break;
            case 10015:
                CommunityPost targetPost = (CommunityPost) msg.obj;
                int position = msg.arg1;
                int voteIndex = msg.arg2;
                // Records the chosen option's id on the post before the request, because votePost
                // reads it from there. For example, arg2 = 1 picks the second option.
                CommunityVoteProject selectVoteProject = targetPost.getVoteProject().get(voteIndex);
                targetPost.setChooseProjectId(selectVoteProject.getId());
                votePost(targetPost, position, voteIndex);
                break;
        }
    }

    /**
     * Rebuilds the header strip from scratch: it clears the container and inflates one card per
     * followed user, so it must run again after any change to attentionList. Each card is half the
     * screen width minus 25 dp tall and 6/7 of that wide. For example, a height of 480 px gives a
     * width of 480 * 6 / 7 = 411 px after integer division.
     */
    private void refreshAttentionList() {
        attentionLayout.removeAllViews();
        for (int i = 0; i < attentionList.size(); i++) {
            final CommunityUserAttention userAttention = attentionList.get(i);
            View view = layoutInflater.inflate(R.layout.item_communitymydynamic, null);
            // This local variable shadows the attentionLayout field. It is the card's root view,
            // while the field is the header container, reached below as this.attentionLayout.
            RelativeLayout attentionLayout = (RelativeLayout) view.findViewById(R.id.rl_guanzhu);
            ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            SimpleDraweeView sdv_img = (SimpleDraweeView) view.findViewById(R.id.sdv_img);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            ImageView iv_grade = (ImageView) view.findViewById(R.id.iv_grade);
            TextView tv_desr = (TextView) view.findViewById(R.id.tv_desr);
            final TextView tv_guanzhu = (TextView) view.findViewById(R.id.tv_guanzhu);
            BaseActivity.loadResizedImage(sdv_img, userAttention.getImage(), BaseActivity.dp2px(context, 60.0F), BaseActivity.dp2px(context, 60.0F));
            BaseActivity.setTextSafe(tv_name, userAttention.getNickname());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) attentionLayout.getLayoutParams();
            layoutParams.height = MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context, 25.0F);
            layoutParams.width = layoutParams.height * 6 / 7;
            attentionLayout.setLayoutParams(layoutParams);
            // Followed users get a gray "已关注" button with white text; the others get a yellow "+
            // 关注" button with title-colored text.
            if (userAttention.isAttention()) {
                tv_guanzhu.setText("已关注");
                tv_guanzhu.setBackgroundResource(R.drawable.shape_bac_gray);
                tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                tv_guanzhu.setText("+ 关注");
                tv_guanzhu.setBackgroundResource(R.drawable.shape_bac_yellow);
                tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.title_text));
            }
            // The level badge is hidden when the user has no level.
            if (userAttention.getUserLevel() != null) {
                iv_grade.setVisibility(View.VISIBLE);
                iv_grade.setImageResource(ImageUtils.getRoleIcon(userAttention.getUserLevel()));
            } else {
                iv_grade.setVisibility(View.GONE);
            }
            // Captures the loop index for the click handler. The index stays in step with
            // attentionList because every change to that list here rebuilds the strip.
            final Integer position = i;
            tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Stores the tapped card's index and user in fields that toggleAttention's
                    // response reads later.
                    selectedPosition = position;
                    selectedAttention = attentionList.get(selectedPosition);
                    String attentionId = selectedAttention.getId() + "";
                    toggleAttention(attentionId);
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Removal only changes the local list; no request is sent. When the last card
                    // is removed, the header title and strip are hidden instead of being left
                    // empty.
                    attentionList.remove(userAttention);
                    if (attentionList.size() > 0) {
                        refreshAttentionList();
                    } else {
                        attentionTitleLayout.setVisibility(View.GONE);
                        attentionScrollView.setVisibility(View.GONE);
                    }
                }
            });
            this.attentionLayout.addView(view);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1, so the response replaces the list.
        pageIndex = 1;
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page, which loadPosts appends.
        pageIndex++;
        loadPosts();
    }

    /**
     * Requests one page of followed users' posts. A non-empty page 1 replaces postList, and later
     * pages are appended. A page with fewer than 10 posts turns load-more off, and a full page
     * turns it on. An empty or null response, or an error, clears the list only on page 1. For
     * example, pages of 10 and then 4 posts give 14 posts and no further loading.
     */
    private void loadPosts() {
        NetWorks.userAttentionFriendPosts(pageIndex + "", pageSize + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                List<CommunityPost> posts = (List<CommunityPost>) obj;
                super.onNext(posts);
                // Both spinners are stopped on every outcome, so neither gesture stays stuck.
                recycler.stopRefresh();
                recycler.stopLoadMore();
                if (posts != null && posts.size() > 0) {
                    if (pageIndex == 1) {
                        postList.clear();
                    }
                    postList.addAll(posts);
                    postAdapter.setPosts(postList);
                    if (posts.size() < 10) {
                        recycler.setPullLoadEnable(false);
                    } else {
                        recycler.setPullLoadEnable(true);
                    }
                } else {
                    if (pageIndex == 1) {
                        postList.clear();
                        postAdapter.setPosts(postList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recycler.stopRefresh();
                recycler.stopLoadMore();
                // An error disables load-more whatever the page.
                recycler.setPullLoadEnable(false);
                if (pageIndex == 1) {
                    postList.clear();
                    postAdapter.setPosts(postList);
                }
            }
        });
    }

    /**
     * Replaces attentionList with the server's list of followed users and rebuilds the header
     * strip.
     */
    private void loadAttentionList() {
        NetWorks.userAttentionFriend(new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                List<CommunityUserAttention> attentions = (List<CommunityUserAttention>) obj;
                super.onNext(attentions);
                attentionList = attentions;
                refreshAttentionList();
            }
        });
    }

    /**
     * Sends a follow toggle for attentionId. The answer "attention" marks the selected user as
     * followed and "cancel" as unfollowed, each with a toast. Any other answer leaves the flag
     * unchanged but still republishes the user and rebuilds the strip.
     */
    private void toggleAttention(final String attentionId) {
        NetWorks.userAttentionDo(attentionId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                String result = (String) obj;
                super.onNext(result);
                if ("attention".equals(result)) {
                    selectedAttention.setAttention(true);
                    showToast("关注成功");
                } else if ("cancel".equals(result)) {
                    selectedAttention.setAttention(false);
                    showToast("取消关注成功");
                }
                // Publishes the user so other subscribers can update its follow state.
                EventBus.getDefault().post(selectedAttention);
                attentionList.set(selectedPosition, selectedAttention);
                refreshAttentionList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view each time the fragment resumes.
        AnalyticsHelper.sendPageViewAsync("myAttentionDongTaiListVC", "我的关注好友的动态界面");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
