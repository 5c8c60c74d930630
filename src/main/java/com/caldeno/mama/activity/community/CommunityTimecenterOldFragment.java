/*
 * Fragment showing the current user's community timeline: a header with follow, fan, circle and
 * score counts, avatar, name and either a level icon or nurse title images, above a paged
 * XListView of the user's posts. onCreateView binds the list, builds the header, and starts two
 * requests: center info, which fills the header, and the first page of posts. Pull to refresh
 * resets the page number and createTime cursor; load more advances the page. Row actions reach
 * handleMessage2 as coded messages for delete, open details, up/down toggle and vote, and changed
 * posts are broadcast on EventBus. The posts list, paging cursor and selectedPost are shared
 * across these async callbacks.
 */
package com.caldeno.mama.activity.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.MyIntegralActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCenterBean;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageWidthHeight;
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

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Acts as click listener for the header items and as the XListView refresh and load-more listener.
 */
public class CommunityTimecenterOldFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {

    private Context context;
    LinearLayout fansLayout;
    TextView fansText;
    LinearLayout circleLayout;
    TextView circleText;
    LinearLayout nurseJobsLayout;
    LinearLayout integralLayout;
    TextView integralText;
    SimpleDraweeView avatarView;
    TextView nameText;
    public TextView attentionText;
    LinearLayout attentionLayout;
    ImageView gradeImage;
    /**
     * Only the list is bound by ButterKnife; the header views come from a separately inflated
     * layout and are found by hand in initHeader.
     */
    @BindView(R.id.lv_frag)
    XListView recycler;
    /**
     * Holds every loaded page in order; the same list is handed to the adapter after each change.
     */
    private List<CommunityPost> posts;
    CommunityPostListAdapter postAdapter;
    public CommunityCenterBean centerBean;
    private LayoutInflater inflater;

    /**
     * Created once in onCreateView and reused by every header click; each branch resets the target
     * class before starting it.
     */
    private Intent intent;
    /**
     * Post awaiting delete confirmation; the dialog and both delete callbacks read it after the
     * message handler returns.
     */
    private CommunityPost selectedPost;
    private AlertDialog dialog;
    /**
     * One-based page index; page 1 means the response replaces the list instead of appending to
     * it.
     */
    public int pageNumber = 1;
    private Integer pageSize = 10;
    /**
     * Paging cursor sent with each request: empty for the first page, then the createTime of the
     * last loaded post.
     */
    private String lastCreateTime = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_xlistviewaddnodata, null);

        // Binding must come before initHeader, which configures recycler.
        ButterKnife.bind(this, mainView);
        context = getActivity();
        this.inflater = LayoutInflater.from(context);

        initHeader();

        loadCenterInfo();

        // posts and postAdapter must exist before loadPosts, because its callbacks write to both.
        posts = new ArrayList<>();
        // The adapter is given this fragment's handler; handleMessage2 below handles the coded
        // messages that carry post actions.
        postAdapter = new CommunityPostListAdapter(context, handler, "timecenter");
        recycler.setAdapter(postAdapter);
        loadPosts();

        intent = new Intent();
        return mainView;
    }

    private void initHeader() {
        recycler.setPullRefreshEnable(true);
        // Load more stays off until a full page has arrived.
        recycler.setPullLoadEnable(false);
        recycler.setXListViewListener(this);
        // Inflated without a parent, so the header views are looked up in topView rather than in
        // the fragment layout.
        View topView = inflater.inflate(R.layout.view_communitytimecentertop, null);

        attentionLayout = (LinearLayout) topView.findViewById(R.id.ll_guanzhu);
        attentionText = (TextView) topView.findViewById(R.id.tv_guanzhu);
        nurseJobsLayout = (LinearLayout) topView.findViewById(R.id.ll_nursejobs);
        fansLayout = (LinearLayout) topView.findViewById(R.id.ll_fensi);
        fansText = (TextView) topView.findViewById(R.id.tv_fensi);
        circleLayout = (LinearLayout) topView.findViewById(R.id.ll_quanzi);
        circleText = (TextView) topView.findViewById(R.id.tv_quanzi);
        integralLayout = (LinearLayout) topView.findViewById(R.id.ll_jifen);
        integralText = (TextView) topView.findViewById(R.id.tv_jifen);
        avatarView = (SimpleDraweeView) topView.findViewById(R.id.sdv_img);
        nameText = (TextView) topView.findViewById(R.id.tv_name);
        gradeImage = (ImageView) topView.findViewById(R.id.iv_grade);

        // The cast requires the avatar's parent to be a FrameLayout; the avatar is sized as a
        // square one sixth of screen width, e.g. 180 px on a 1080 px wide screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
        params.width = MyApplication.getScreenWidth() / 6;
        params.height = MyApplication.getScreenWidth() / 6;
        avatarView.setLayoutParams(params);

        attentionLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        circleLayout.setOnClickListener(this);
        integralLayout.setOnClickListener(this);

        recycler.addHeaderView(topView);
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
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Follows and fans open the same activity and differ only in the "type" extra.
            case R.id.ll_guanzhu:
                intent.setClass(context, CommunityMyAttentionActivity.class);
                intent.putExtra("type", "attention");
                startActivity(intent);
                break;
            case R.id.ll_fensi:
                intent.setClass(context, CommunityMyAttentionActivity.class);
                intent.putExtra("type", "fans");
                startActivity(intent);
                break;
            case R.id.ll_quanzi:
                intent.setClass(context, CommunityMyCircleActivity.class);
                intent.putExtra("type", "my");
                startActivity(intent);
                break;
            case R.id.ll_jifen:
                // No extra is set for the score page.
                intent.setClass(context, MyIntegralActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Sends the option id stored on the post by handleMessage2. On success the returned option
     * list replaces the post's vote data, the post is written back at position in posts, and it is
     * broadcast on EventBus.
     */
    protected void votePost(final CommunityPost post, final int position, final int pos) {
        NetWorks.postVote("" + post.getChooseProjectId(), new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                // The untyped result is cast to a raw List and passed to the typed handler, so
                // element types are not checked here.
                this.onVoteSuccess((List) object);
            }

            public void onVoteSuccess(List<CommunityVoteProject> project) {
                // Calls the base subscriber's onNext so its own handling of the result still runs.
                super.onNext(project);
                post.setVoteProject(project);
                // position must be a valid index into posts, or set throws.
                posts.set(position, post);
                postAdapter.setPosts(posts);
                EventBus.getDefault().post(post);
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {
        // Codes handled: 10003 asks to confirm a delete, 10006 opens details, 10001 toggles
        // up/down, 10015 records a vote; any other code is ignored.
        switch (msg.what) {
            case 10003:
                final CommunityPost postToDelete = (CommunityPost) msg.obj;
                selectedPost = postToDelete;
                // The first button only dismisses; the second deletes through the endpoint
                // matching the post type.
                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除吗？", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Posts typed "question" go to the question delete endpoint; every
                                // other type uses the post delete endpoint.
                                if (selectedPost.getType().equals("question"))
                                    deleteQuestion();
                                else
                                    deletePost();
                                // The broadcast happens as soon as the request is started, without
                                // waiting for the server's reply.
                                EventBus.getDefault().post(selectedPost);
                                dialog.dismiss();
                            }
                        });

                break;
            case 10006:
                // A local Intent, separate from the field used by header clicks.
                Intent intent = new Intent();
                // For this code msg.obj is the post type string and msg.arg1 the post id.
                if ("question".equals(msg.obj))
                    intent.setClass(context, CommunityQuestionDetailsActivity.class);
                else
                    intent.setClass(context, CommunityPostDetailsActivity.class);
                intent.putExtra("id", msg.arg1);

                startActivity(intent);
                break;
            case 10001:
                final CommunityPost post = (CommunityPost) msg.obj;
                // The post is changed in place and then broadcast so other listeners see the new
                // state.
                togglePostUpDown(post);
                EventBus.getDefault().post(post);
                break;
            case 10015:
                final CommunityPost votedPost = (CommunityPost) msg.obj;
                // arg1 is the row position in posts; arg2 is the index of the chosen option in the
                // post's vote list.
                final int position = msg.arg1;
                int pos = msg.arg2;
                // The option id must be set before votePost, which reads it; e.g. arg2 = 1 picks
                // the second option's id.
                votedPost.setChooseProjectId(votedPost.getVoteProject().get(pos).getId());
                votePost(votedPost, position, pos);
                break;
            default:
                break;
        }
    }

    private void loadCenterInfo() {
        // The user id comes from preferences, with 0 if none is stored.
        NetWorks.centerHead("" + MyApplication.prefs.getInt("id", 0), new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                this.onCenterHead((CommunityCenterBean) object);
            }

            public void onCenterHead(CommunityCenterBean info) {
                super.onNext(info);
                centerBean = info;
                // The header is filled only once the response arrives; showCenterInfo depends on
                // centerBean being set first.
                showCenterInfo();
            }
        });
    }

    private void showCenterInfo() {
        // Prefixing with "" turns each number into a string for the text views.
        BaseActivity.setTextSafe(attentionText, "" + centerBean.getMyAttentionAmount());
        BaseActivity.setTextSafe(fansText, "" + centerBean.getMyFanAmont());
        BaseActivity.setTextSafe(circleText, "" + centerBean.getMyBlockAmunt());
        BaseActivity.setTextSafe(integralText, "" + centerBean.getScore());
        // The avatar image is requested at a quarter of screen width, e.g. 270 px on a 1080 px
        // screen.
        BaseActivity.loadResizedImage(avatarView, centerBean.getUserImage(), MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        BaseActivity.setTextSafe(nameText, centerBean.getNickname());
        //显示护士职称
        if (StringUtils.isEmpty(centerBean.getNurseJobs())) {
            // With no job title, the level icon is shown when a level exists, and hidden
            // otherwise.
            if (centerBean.getUserLevel() != null) {
                gradeImage.setVisibility(View.VISIBLE);
                gradeImage.setImageResource(ImageUtils.getRoleIcon(centerBean.getUserLevel()));
            } else {
                gradeImage.setVisibility(View.GONE);
            }
            nurseJobsLayout.setVisibility(View.GONE);
        } else {
            gradeImage.setVisibility(View.GONE);
            nurseJobsLayout.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // Comma separated titles are split, e.g. "A,B" gives two entries; a value without a
            // comma is added whole.
            if (centerBean.getNurseJobTitles().contains(",")) {
                String jobstr[] = centerBean.getNurseJobTitles().split(",");
                for (int i = 0; i < jobstr.length; i++) {
                    list.add(jobstr[i]);
                }
            } else {
                list.add(centerBean.getNurseJobTitles());
            }
            for (int i = 0; i < list.size(); i++) {
                String nurseName = list.get(i);
                String url = "";
                Double width = 0.0;
                Double height = 0.0;
                // Each title is matched by name against MyApplication.imageSizes, and the last
                // match wins. A title with no matching image is skipped.
                for (int j = 0; j < MyApplication.imageSizes.size(); j++) {
                    ImageWidthHeight imageSize = MyApplication.imageSizes.get(j);
                    if (imageSize.getName().equals(nurseName)) {
                        url = imageSize.getImage();
                        width = imageSize.getWidth();
                        height = imageSize.getHeight();
                    }
                }
                // An empty url means no entry in imageSizes matched this title, so nothing is
                // added.
                if (!StringUtils.isEmpty(url)) {
                    View view = inflater.inflate(R.layout.item_nurseimage, null);
                    SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.iv_img);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) draweeView.getLayoutParams();
                    // Each title image is 15 dp tall, and its width keeps the source aspect ratio:
                    // at 3 px per dp the height is 45 px, and a 60 by 20 image gets 45 * 60 / 20 =
                    // 135 px width.
                    params.height = BaseActivity.dp2px(context, 15.0F);
                    params.width = (int) (BaseActivity.dp2px(context, 15.0F) * width / height);
                    draweeView.setLayoutParams(params);
                    // The same width is recomputed as a Double so its int value can be passed as
                    // the decode size.
                    Double w = BaseActivity.dp2px(context, 15.0F) * width / height;
                    BaseActivity.loadResizedImage(draweeView, url, w.intValue(), BaseActivity.dp2px(context, 15.0F));
                    nurseJobsLayout.addView(view);

                }

            }
        }
    }

    /**
     * 获取个人动态
     */
    public void loadPosts() {

        // Both pageNumber and lastCreateTime are sent with each request; the second argument is
        // always empty here.
        NetWorks.centerHistoryList(lastCreateTime, "", "" + MyApplication.prefs.getInt("id", 0), "" + pageNumber, "" + pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                this.onPostsLoaded((List) object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped because either refresh or load more may have started
                // this request.
                recycler.stopRefresh();
                recycler.stopLoadMore();
                recycler.setPullLoadEnable(false);
                // A failed first page empties the list; a failed later page leaves the loaded
                // posts on screen.
                if (pageNumber == 1) {
                    posts.clear();
                    postAdapter.setPosts(posts);
                }
            }

            public void onPostsLoaded(List<CommunityPost> pagePosts) {
                super.onNext(pagePosts);
                recycler.stopRefresh();
                recycler.stopLoadMore();
                if (pagePosts != null && pagePosts.size() > 0) {
                    if (pageNumber == 1) {
                        posts.clear();
                    }
                    posts.addAll(pagePosts);
                    postAdapter.setPosts(posts);
                    // The cursor advances to the createTime of the last post now in the list.
                    lastCreateTime = posts.get(posts.size() - 1).getCreateTime();
                    // A page of fewer than 10 posts is taken as the end, e.g. 7 results disable
                    // load more; 10 matches pageSize.
                    if (pagePosts.size() < 10) {
                        recycler.setPullLoadEnable(false);
                    } else {
                        recycler.setPullLoadEnable(true);
                    }
                } else {

                    // An empty or null page clears the list only when it is page 1; on later pages
                    // it leaves the list as is.
                    if (pageNumber == 1) {
                        posts.clear();
                        postAdapter.setPosts(posts);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh resets both the page and the cursor so the next response replaces the list.
        pageNumber = 1;
        lastCreateTime = "";
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // Load more advances the page and keeps the cursor from the last successful load.
        pageNumber += 1;
        loadPosts();
    }

    private void deletePost() {

        NetWorks.communityPostUserDel(selectedPost.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                this.onPostDeleted((String) object);
            }

            public void onPostDeleted(String code) {
                super.onNext(code);
                // Removes the selected post from the list once the server replies, then refreshes
                // the adapter.
                posts.remove(selectedPost);
                postAdapter.setPosts(posts);
            }
        });
    }

    private void deleteQuestion() {
        NetWorks.questionPostUserDel(selectedPost.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                this.onQuestionDeleted((String) object);
            }

            public void onQuestionDeleted(String code) {
                super.onNext(code);
                // Same removal as deletePost, after the question endpoint replies.
                posts.remove(selectedPost);
                postAdapter.setPosts(posts);
            }
        });
    }
}
