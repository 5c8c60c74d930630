/*
 * Shows the signed-in user's community profile header and a paged list of that user's own posts,
 * and handles actions on those posts. onCreateView binds the views, registers with EventBus and
 * sizes the header. The header and list load on a TitleEvent received while logged in, on a
 * CommunityPost event, or on a pull refresh. loadPosts pages with pageNo plus the lastCreateTime
 * cursor and appends into postList, which the adapter renders. The adapter sends item clicks,
 * votes, toggles and delete requests through the handler into handleMessage2. Several of those
 * paths post a CommunityPost on EventBus, which this fragment also receives and answers with a
 * full reload of header and list.
 */
package com.caldeno.mama.activity.community;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.InfomationChangeTextActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.account.MyIntegralActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCenterBean;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Fragment for the user's own community page: a profile header filled from a CommunityCenterBean,
 * plus a pull-to-refresh list of the user's posts that can be voted on, toggled or deleted.
 */
public class CommunityTimecenterFragment extends BaseFragment {
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdv_img;
    @BindView(R.id.iv_grade)
    ImageView iv_grade;
    @BindView(R.id.scroll_view)
    PullToRefreshScrollView scroll_view;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @BindView(R.id.ll_fensi)
    LinearLayout ll_fensi;
    @BindView(R.id.ll_quanzi)
    LinearLayout ll_quanzi;
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.btn_start)
    TextView btn_start;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    @BindView(R.id.ll_post)
    MyListview ll_post;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_guanzhucount)
    TextView tv_guanzhucount;
    @BindView(R.id.tv_quanzi)
    TextView tv_quanzi;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.view_nodata)
    View view_nodata;
    @BindView(R.id.ll_nursejobs)
    LinearLayout ll_nursejobs;
    @BindView(R.id.ll_signature)
    LinearLayout ll_signature;
    /**
     * Built with the fragment's handler and the tag "timecenter", so its item actions come back
     * through handleMessage2.
     */
    CommunityPostListAdapter adapter;
    /**
     * Latest header data; only updateHeader reads it, and only after loadCenterInfo has assigned
     * it.
     */
    public CommunityCenterBean centerBean;
    /**
     * Paging cursor sent with each list request: the create time of the last post currently held
     * in postList, or empty to start from the newest.
     */
    private String lastCreateTime = "";//创建时间
    /**
     * One-based page number; reset to 1 on every full reload, and a value of 1 makes a response
     * replace postList instead of extending it.
     */
    public int pageNo = 1;
    private Integer pageSize = 10;
    private int screenWidth;
    private View rootView;
    /**
     * Lets the header take focus once, after the first list response, and never again.
     */
    private boolean firstLoad = true;
    private LayoutInflater inflater;
    /**
     * Accumulated posts from every page loaded since the last reset; the adapter is handed this
     * same list after each change.
     */
    private List<CommunityPost> postList;
    /**
     * Post picked for deletion; the dialog's confirm button and both delete callbacks read it, so
     * it must hold until the request returns.
     */
    private CommunityPost selectedPost;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Inflates and binds the layout and registers for events, but loads no data; the first content
     * arrives through an event or a pull refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root attributes are not applied against
        // a container; adjustLayout sets the sizes it needs directly.
        rootView = inflater.inflate(R.layout.fragment_timecenter, null);
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.inflater = LayoutInflater.from(context);
        context = getActivity();
        adjustLayout();
        postList = new ArrayList<>();
        adapter = new CommunityPostListAdapter(context, handler, "timecenter");
        ll_post.setAdapter(adapter);
        AnalyticsHelper.sendPageViewAsync("communityTimeCenterVC", "社区中的时光中心界面");
        return rootView;
    }

    /**
     * One handler for the five header tiles; most of them log an analytics event and then open a
     * screen, and the Intent's extra picks the screen's mode.
     */
    @OnClick({R.id.ll_jifen, R.id.ll_quanzi, R.id.ll_fensi, R.id.ll_guanzhu, R.id.ll_signature})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent goIntent = new Intent();
        switch (v.getId()) {
            case R.id.ll_jifen:
                AnalyticsHelper.sendEventAsync("communityTimeCenterVCJiFenClickEv", "社区中的时光中心界面点击“积分”");
                goIntent.setClass(context, MyIntegralActivity.class);
                startActivity(goIntent);

                break;
            case R.id.ll_signature://编辑个性签名
                // Editing the signature needs a login; without one the user goes to LoginActivity.
                // The other tiles open without this check.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    goIntent.setClass(context, InfomationChangeTextActivity.class);
                    goIntent.putExtra("type", "signature");
                    startActivity(goIntent);
                } else {
                    navigateTo(LoginActivity.class);
                }

                break;
            case R.id.ll_guanzhu://我的关注
                AnalyticsHelper.sendEventAsync("communityTimeCenterVCAttentionClickEv", "社区中的时光中心界面点击“关注”");
                goIntent.setClass(context, CommunityMyAttentionActivity.class);
                goIntent.putExtra("type", "attention");
                startActivity(goIntent);

                break;
            case R.id.ll_fensi://我的粉丝
                AnalyticsHelper.sendEventAsync("communityTimeCenterVCFansClickEv", "社区中的时光中心界面点击“粉丝”");
                goIntent.setClass(context, CommunityMyAttentionActivity.class);
                goIntent.putExtra("type", "fans");
                startActivity(goIntent);

                break;
            case R.id.ll_quanzi://我的圈子
                AnalyticsHelper.sendEventAsync("communityTimeCenterVCCircleClickEv", "社区中的时光中心界面点击“圈子”");
                goIntent.setClass(context, CommunityMyCircleActivity.class);
                goIntent.putExtra("type", "my");
                startActivity(goIntent);

                break;

        }
    }

    /**
     * 调整布局
     */
    private void adjustLayout() {
        // Sizes the header from the screen width with integer division, so each step truncates
        // before it multiplies.
        screenWidth = MyApplication.getScreenWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
        layoutParams.width = screenWidth;
        // For a 1080 px screen: 1080/75 is 14, times 42 gives a height of 588, a little under the
        // exact 75:42 ratio.
        layoutParams.height =screenWidth/75*42;
        ll_top.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) iv_bottom.getLayoutParams();
        // For a 1080 px screen: 1080/7 is 154, times 3 gives a square of 462.
        layoutParams3.width = screenWidth / 7 * 3;
        layoutParams3.height = screenWidth / 7 * 3;
        iv_bottom.setLayoutParams(layoutParams3);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) sdv_img.getLayoutParams();
        // Avatar box is a sixth of the width, 180 px on a 1080 px screen; updateHeader loads the
        // image at a quarter of the width, 270 px.
        layoutParams2.width = MyApplication.getScreenWidth() / 6;
        layoutParams2.height = MyApplication.getScreenWidth() / 6;
        sdv_img.setLayoutParams(layoutParams2);

        //下拉刷新
        scroll_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // A pull down restarts paging: page 1 with an empty cursor replaces the whole list.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo = 1;
                lastCreateTime = "";
                loadPosts();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull up asks for the next page, with lastCreateTime still set to the last post
                // already shown.
                pageNo++;
                loadPosts();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Received after a title change; a logged-out user gets no requests, so the page keeps
     * whatever it last showed.
     */
    @Subscribe
    public void onEventMainThread(TitleEvent titleEvent) {
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
            loadCenterInfo();
            pageNo = 1;
            lastCreateTime = "";
            loadPosts();
        }
    }

    /**
     * Any CommunityPost broadcast reloads the header and the first page. That includes the posts
     * this fragment sends itself after voting, toggling or deleting.
     */
    @Subscribe
    public void onEventMainThread(CommunityPost post) {
        loadCenterInfo();
        pageNo = 1;
        lastCreateTime = "";
        loadPosts();
    }

    /**
     * Unregisters in onDestroy, not onDestroyView, so events can still arrive between the two and
     * reach views ButterKnife bound earlier.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadCenterInfo() {
        // Asks for the header data of the stored user id; with no id stored, the id sent is 0.
        NetWorks.centerHead(MyApplication.prefs.getInt("id", 0) + "", new BaseSubscriber<CommunityCenterBean>(context) {
            @Override
            public void onNext(CommunityCenterBean communityCenterBean) {


                super.onNext(communityCenterBean);
                centerBean = communityCenterBean;
                updateHeader();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
            }
        });
    }

    /**
     * Fetches one page of the user's post history, keyed by lastCreateTime, pageNo and pageSize.
     * The callbacks either replace or extend postList and show the list or the no-data view.
     */
    public void loadPosts() {
        // The second argument is always an empty string, and the page number and size are sent as
        // text.
        NetWorks.centerHistoryList(lastCreateTime, "", "" + MyApplication.prefs.getInt("id", 0), pageNo + "", pageSize + "", new BaseSubscriber<List<CommunityPost>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                scroll_view.onRefreshComplete();
                // A failed first page clears the list and shows the no-data view; a failed later
                // page leaves what is already shown.
                if (pageNo == 1) {
                    postList.clear();
                    view_nodata.setVisibility(View.VISIBLE);
                    ll_post.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(List<CommunityPost> communityPosts) {
                super.onNext(communityPosts);
                scroll_view.onRefreshComplete();

                // A null or empty result is handled like the end of the data: on page 1 it empties
                // the view, and on later pages nothing changes.
                if (communityPosts != null && communityPosts.size() > 0) {
                    view_nodata.setVisibility(View.GONE);
                    ll_post.setVisibility(View.VISIBLE);
                    // Page 1 replaces the old posts, and later pages are appended, so the list
                    // only ever grows until the next reset.
                    if (pageNo == 1) {
                        postList.clear();
                    }
                    postList.addAll(communityPosts);
                    adapter.setPosts(postList);
                    //创建时间
                    lastCreateTime = postList.get(postList.size() - 1).getCreateTime();
                    // A full page of 10 or more keeps pull-up enabled; a short page turns it off.
                    // For example, 7 posts means no further page is asked for until a pull down
                    // resets paging. The threshold is written as 10, not read from pageSize.
                    if (communityPosts.size() >= 10)
                        scroll_view.setMode(PullToRefreshBase.Mode.BOTH);
                    else
                        scroll_view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                } else {
                    if (pageNo == 1) {
                        postList.clear();
                        view_nodata.setVisibility(View.VISIBLE);
                        ll_post.setVisibility(View.GONE);
                    }
                }
                // Focus moves to the header once, after the first response, success or empty.
                if (firstLoad) {
                    ll_top.requestFocus();
                    ll_top.setFocusable(true);
                    ll_top.setFocusableInTouchMode(true);
                    firstLoad = false;
                }

            }
        });
    }


    /**
     * Fills the header from centerBean, which must already be set. A user with nurse jobs gets job
     * icons in place of the level icon and signature row.
     */
    private void updateHeader() {
        BaseActivity.setTextSafe(tv_guanzhucount, "" + centerBean.getMyAttentionAmount());
        BaseActivity.setTextSafe(tv_fensi, "" + centerBean.getMyFanAmont());
        BaseActivity.setTextSafe(tv_quanzi, "" + centerBean.getMyBlockAmunt());
        BaseActivity.setTextSafe(tv_jifen, "" + centerBean.getScore());
        // An empty signature shows a prompt text that invites the user to edit it.
        BaseActivity.setTextSafe(tv_signature, StringUtils.isEmpty(centerBean.getSignature()) ? "编辑个性签名" : centerBean.getSignature());
        BaseActivity.loadResizedImage(sdv_img, centerBean.getUserImage(), MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        BaseActivity.setTextSafe(tv_name, centerBean.getNickname());
        // With no nurse jobs, the level icon shows only when a level is present, and the editable
        // signature row is visible.
        if (StringUtils.isEmpty(centerBean.getNurseJobs())) {
            if (centerBean.getUserLevel() != null) {
                iv_grade.setVisibility(View.VISIBLE);
                iv_grade.setImageResource(ImageUtils.getRoleIcon(centerBean.getUserLevel()));
            } else
                iv_grade.setVisibility(View.GONE);
            ll_nursejobs.setVisibility(View.GONE);
            ll_signature.setVisibility(View.VISIBLE);

        } else {
            iv_grade.setVisibility(View.GONE);

            ll_signature.setVisibility(View.GONE);
            ll_nursejobs.setVisibility(View.VISIBLE);
            // Cleared first because this method runs again on every reload, and the icons would
            // otherwise pile up.
            ll_nursejobs.removeAllViews();
            List<String> list = new ArrayList<>();
            // "A,B" becomes two titles, A and B; a value without a comma is used whole as a single
            // title.
            if (centerBean.getNurseJobTitles().contains(",")) {
                String[] titles = centerBean.getNurseJobTitles().split(",");
                for (int i = 0; i < titles.length; i++) {
                    list.add(titles[i]);
                }

            } else {
                list.add(centerBean.getNurseJobTitles());
            }
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i);
                String icon = "";
                Double width = 0.00;
                Double height = 0.00;
                // Scans every known image size for a matching name; when several match, the last
                // one wins.
                for (int j = 0; j < MyApplication.imageSizes.size(); j++) {
                    ImageWidthHeight image = MyApplication.imageSizes.get(j);
                    if (image.getName().equals(name)) {
                        icon = image.getImage();
                        width = image.getWidth();
                        height = image.getHeight();
                    }
                }
                // Titles with no matching image are skipped and add no view.
                if (!StringUtils.isEmpty(icon)) {
                    View view = inflater.inflate(R.layout.item_nurseimage, null);
                    SimpleDraweeView iv_img = (SimpleDraweeView) view.findViewById(R.id.iv_img);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
                    layoutParams1.height = BaseActivity.dp2px(context, 15);
                    // Keeps the icon's aspect ratio at a height of 15 dp. For example, a 60×20
                    // image gets three times the height, so 135 px wide if 15 dp is 45 px.
                    layoutParams1.width = (int) (BaseActivity.dp2px(context, 15) * width / height);
                    iv_img.setLayoutParams(layoutParams1);
                    BaseActivity.loadResizedImage(iv_img, icon, (int) (BaseActivity.dp2px(context, 15) * width / height), BaseActivity.dp2px(context, 15));
                    ll_nursejobs.addView(view);
                }

            }

        }

    }

    /**
     * Sends the chosen project id set by handleMessage2, then stores the returned vote projects on
     * the post and broadcasts it. The index parameter is not read.
     */
    protected void vote(final CommunityPost post, final int position, final int index) {
        NetWorks.postVote(post.getChooseProjectId() + "", new BaseSubscriber<List<CommunityVoteProject>>(context) {
            @Override
            public void onNext(List<CommunityVoteProject> voteProjectList) {
                super.onNext(voteProjectList);


                post.setVoteProject(voteProjectList);
                // Puts the post back at the adapter position it came from; this relies on postList
                // having kept the same order since the click.
                postList.set(position, post);
                adapter.setPosts(postList);
                // This broadcast also comes back to this fragment's CommunityPost subscriber,
                // which reloads the header and the first page.
                EventBus.getDefault().post(post);
            }
        });
    }

    /**
     * Handles the action messages the adapter sends; each case reads its own meaning from obj,
     * arg1 and arg2.
     */
    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            // obj carries the item type as a String; "question" opens the question details, and
            // any other value opens the post details.
            case 10006:
                Intent goIntent = new Intent();
                String type = (String) msg.obj;
                AnalyticsHelper.sendEventAsync("communityTimeCenterVCItemClickEv", "社区中的时光中心界面点击列表项");

                if ("question".equals(type)) {
                    goIntent.setClass(context, CommunityQuestionDetailsActivity.class);
                } else {
                    goIntent.setClass(context, CommunityPostDetailsActivity.class);
                }
                // arg1 carries the id of the item to open.
                goIntent.putExtra("id", msg.arg1);
                startActivity(goIntent);
                break;
            // obj is the post, arg1 its list position and arg2 the index of the chosen option in
            // its vote project list.
            case 10015:

                CommunityPost post = (CommunityPost) msg.obj;
                int position = msg.arg1;
                int index = msg.arg2;
                // Throws if arg2 is outside the post's vote project list.
                int projectId = post.getVoteProject().get(msg.arg2).getId();
                post.setChooseProjectId(projectId);

                vote(post, position, index);

                break;
            // Passes the post to togglePostUpDown, then broadcasts it, which leads to a full
            // reload here.
            case 10001:
                CommunityPost toggledPost = (CommunityPost) msg.obj;
                togglePostUpDown(toggledPost);
                EventBus.getDefault().post(toggledPost);
                break;
            // Asks for confirmation before deleting; the post is kept in selectedPost for the
            // confirm listener.
            case 10003:
                selectedPost = (CommunityPost) msg.obj;
                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除吗？", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);

                                // A post of type "question" uses the question delete call, and
                                // every other type uses the post delete call.
                                if (selectedPost.getType().equals("question")) {//问答类型
                                    deleteQuestion();
                                } else {
                                    deletePost();
                                }
                                // Broadcast right after the delete request is sent, without
                                // waiting for its reply, so the reload it triggers may run before
                                // the server finishes deleting.
                                EventBus.getDefault().post(selectedPost);
                                dialog.dismiss();
                            }
                        });
                break;
        }
    }

    /**
     * On success removes selectedPost from the local list by object identity or equals, and shows
     * the no-data view once the list is empty.
     */
    private void deletePost() {
        NetWorks.communityPostUserDel(selectedPost.getId() + "", new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String obj) {
                super.onNext(obj);
                // The adapter is given the list only when items remain; once it is empty the list
                // view is hidden, and the adapter is not given the empty list.
                postList.remove(selectedPost);
                if (postList.size() > 0) {
                    adapter.setPosts(postList);
                    view_nodata.setVisibility(View.GONE);
                    ll_post.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.VISIBLE);
                    ll_post.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does the same as deletePost, but through the question delete endpoint, with the same local
     * list update on success.
     */
    private void deleteQuestion() {

        NetWorks.questionPostUserDel(selectedPost.getId() + "", new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String obj) {
                super.onNext(obj);

                postList.remove(selectedPost);

                if (postList.size() > 0) {
                    adapter.setPosts(postList);
                    view_nodata.setVisibility(View.GONE);
                    ll_post.setVisibility(View.VISIBLE);
                } else {
                    view_nodata.setVisibility(View.VISIBLE);
                    ll_post.setVisibility(View.GONE);
                }
            }
        });
    }

}
