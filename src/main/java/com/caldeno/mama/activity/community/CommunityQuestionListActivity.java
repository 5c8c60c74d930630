/*
 * Shows a paged list of community question posts that can be sorted, filtered by label and
 * searched, and keeps it in step with the server and with events posted elsewhere. The query state
 * lives in fields (labelId, sortOrder, keyword, page). The sort tabs, label popup, search box,
 * pull-to-refresh and load-more each change some of that state and then call loadPosts, which
 * replaces the list for page 1 and appends for later pages. Messages read in onHandleMessage drive
 * voting, deleting, label filtering and opening a post's details. EventBus events either reload
 * the first page or patch the counters of a matching post in place.
 */
package com.caldeno.mama.activity.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityPostResult;
import com.caldeno.mama.bean.LabelBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.TopRightView;
import com.caldeno.mama.widget.XListView;
import com.caldeno.mama.widget.popup.LabelPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityQuestionListActivity extends BaseActivity implements MyTitleView.LeftBtnListener, XListView.XListViewListener {
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.top_zuixin)
    OrderTopView top_zuixin;
    @BindView(R.id.top_quanbu)
    OrderTopView top_quanbu;
    @BindView(R.id.top_shaixuan)
    TopRightView top_shaixuan;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.search_text)
    EditText search_text;
    @BindView(R.id.rcv_more)
    XListView recycler;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.ll_fatie)
    LinearLayout ll_fatie;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;
    CommunityPostListAdapter adapter;
    private Context context;
    private List<CommunityPost> postList;
    private AlertDialog dialog;
    /**
     * An empty string means no label filter; it is set this way by the hot tab and by choosing the
     * label with id -1.
     */
    private String labelId = "";
    /**
     * Only "newest" (newest tab and any label choice) and "default" (hot tab) are ever assigned
     * here.
     */
    private String sortOrder = "newest";
    /**
     * One-based page number: each filter change resets it to 1, and onLoadMore increments it
     * before requesting.
     */
    public int page = 1;
    private Integer pageSize = 10;
    private String keyword = "";
    /**
     * Filled by loadLabels with a synthetic "全部" entry at index 0, and replaced by the list
     * carried in message 10004.
     */
    private List<LabelBean> labelList;
    LabelPopupWindow filterPopup;
    /**
     * Set by message 10003 and read by deletePost, so message 10021 deletes whichever post was
     * stored last.
     */
    private CommunityPost selectedPost;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communityquestionlist);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must be set before initView, which passes context to ContextCompat.getColor.
        context = this;
        labelList = new ArrayList<>();
        postList = new ArrayList<>();
        initView();
        initData();
        loadLabels();
        adapter = new CommunityPostListAdapter(context, handler, "questionlist");
        recycler.setAdapter(adapter);
        // The request is asynchronous, so showing the dialog afterwards still works; both
        // callbacks of loadPosts dismiss it.
        loadPosts();
        showLoadingDialog();
    }

    @Subscribe
    public void onEventMainThread(CommunityPostResult commentResult) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*用于对个数的实时更新*/
    @Subscribe
    public void onEventMainThread(final CommunityPost communityPost) {
        Log.d("Debug", "onEventMainThread：执行了");
        // Matches by id and copies the view, reply and up counts and the vote action onto the
        // list's own object. The loop does not stop at a match, so every entry sharing the id is
        // patched and the adapter is refreshed once per match.
        if (postList != null && postList.size() > 0) {
            int id = communityPost.getId();
            for (int i = 0; i < postList.size(); i++) {
                CommunityPost post = postList.get(i);
                int cur_id = post.getId();
                if (cur_id == id) {
                    post.setScannerAmount(communityPost.getScannerAmount());
                    post.setReplyCountAmount(communityPost.getReplyCountAmount());
                    post.setUpAmount(communityPost.getUpAmount());
                    post.setUpDownAction(communityPost.getUpDownAction());
                    postList.set(i, post);
                    adapter.setPosts(postList);
                }

            }
        }
    }

    @Override
    protected void initView() {
        // Re-reads the same view that ButterKnife already bound to this field.
        mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("提问专区");
        mMyTitleView.setImage(ContextCompat.getColor(context, R.color.white));
        top_zuixin.setText("最新");
        top_quanbu.setText("最热");
        top_shaixuan.setTitleLimited("筛选", 4);
        search_text.setHint("关键词筛选");
        top_zuixin.setLineWidth(40);
        top_quanbu.setLineWidth(40);
        top_zuixin.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        top_quanbu.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        top_zuixin.setTextColor(R.color.bor);
        top_quanbu.setTextColor(R.color.bor);
        top_quanbu.setChecked(false);
        // The newest tab starts selected to match the initial sortOrder of "newest".
        top_zuixin.setChecked(true);
        top_shaixuan.setChecked(false);
    }

    @OnClick({R.id.top_zuixin, R.id.top_quanbu, R.id.top_shaixuan, R.id.search, R.id.ll_fatie})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_fatie:
                // Login state comes only from the "isLogin" flag in the shared preferences.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    Intent intent = new Intent(context, PublishPostActivity.class);
                    intent.putExtra("type", "question");
                    startActivity(intent);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.top_zuixin:
                sortOrder = "newest";
                top_quanbu.setChecked(false);
                top_zuixin.setChecked(true);
                // The newest tab keeps the current label filter, so the filter tab stays
                // highlighted only while its title differs from the default "筛选", meaning a label
                // has been chosen.
                if ("筛选".equals(top_shaixuan.getTitle())) {
                    top_shaixuan.setChecked(false);
                } else {
                    top_shaixuan.setChecked(true);
                }
                page = 1;
                loadPosts();
                break;
            case R.id.top_quanbu:
                // The hot tab also drops the label filter and resets the filter tab's title, so
                // hot results are never label-filtered.
                sortOrder = "default";
                labelId = "";
                top_quanbu.setChecked(true);
                top_zuixin.setChecked(false);
                top_shaixuan.setChecked(false);
                top_shaixuan.setTitleLimited("筛选", 4);
                page = 1;
                loadPosts();
                break;
            case R.id.top_shaixuan:
                top_quanbu.setChecked(false);
                top_zuixin.setChecked(false);
                top_shaixuan.setChecked(true);
                // The popup gets the current labelList; until loadLabels has returned, that list
                // is empty.
                filterPopup = new LabelPopupWindow(
                        context, handler, "top", labelList);
                filterPopup.showAsDropDown(top_shaixuan);
                break;
            case R.id.search:
                // Unlike the text watcher, this takes the text untrimmed; empty text clears the
                // keyword.
                if (!StringUtils.isEmpty(search_text.getText().toString())) {
                    keyword = search_text.getText().toString();
                } else {
                    keyword = "";
                }
                page = 1;
                loadPosts();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.sendPageViewAsync("questionsVC", "提问专区页面");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10001://点赞
                voteOnPost((CommunityPost) msg.obj);
                break;
            case 10003:
                selectedPost = (CommunityPost) msg.obj;
                // The dialog is kept in a field so that both button listeners can dismiss it.
                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除吗?",
                        "取消", "确定",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                deletePost();
                                dialog.dismiss();
                            }
                        });
                break;
            case 10021:
                deletePost();
                break;
            case 10004:
                // A label picked in the popup: arg1 is its id, arg2 its index in the list carried
                // in obj, and the sort switches to newest. For example, arg1 = -1 and arg2 = 0
                // give labelId "" and the title "全部".
                sortOrder = "newest";
                page = 1;
                int position = msg.arg2;
                Integer label_id = msg.arg1;
                if (label_id.intValue() == -1) {
                    labelId = "";
                } else {
                    labelId = label_id + "";
                }
                labelList = (List<LabelBean>) msg.obj;
                // The title is cut to 4 characters, as in the other setTitleLimited calls.
                top_shaixuan.setTitleLimited(labelList.get(position).getName(), 4);
                loadPosts();
                top_shaixuan.setChecked(true);
                break;
            case 10006:
                Intent i = new Intent();
                i.setClass(context, CommunityQuestionDetailsActivity.class);
                // The detail screen receives the post id as an int extra named "id".
                i.putExtra("id", msg.arg1);
                startActivity(i);
                break;
        }
    }

    private void deletePost() {
        NetWorks.questionPostUserDel(selectedPost.getId() + "",
                new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String message) {
                        super.onNext(message);
                        // The post is removed from the local list only after the server call
                        // succeeds; no reload follows.
                        postList.remove(selectedPost);
                        adapter.setPosts(postList);
                    }
                });
    }

    // 向点赞接口发送请求
    protected void voteOnPost(CommunityPost post) {
        // Sends the post's current upDownAction unchanged along with its id as a string.
        NetWorks.questionpostUpDown(post.getUpDownAction(),
                post.getId() + "", new BaseSubscriber<Integer>(context) {
                    @Override
                    public void onNext(Integer bonus) {
                        super.onNext(bonus);
                        // Integer bonus points from the server; the toast appears only when they
                        // are non-null and non-zero, e.g. 5 gives "点赞成功，积分+5".
                        if (bonus != null && bonus != null
                                && bonus != 0) {
                            showToast("点赞成功，积分+" + bonus);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        recycler.setPullRefreshEnable(true);
        // Load-more stays off until loadPosts receives a full page.
        recycler.setPullLoadEnable(false);
        recycler.setXListViewListener(this);
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // trim() never returns null, so every edit, including clearing the box, resets to
                // page 1 and sends a new request.
                if (s != null && s.toString().trim() != null) {
                    keyword = s.toString().trim();
                    page = 1;
                    loadPosts();
                }
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private void loadLabels() {
        NetWorks.questionLoadProjects(new BaseSubscriber<List<LabelBean>>(context) {
            @Override
            public void onNext(List<LabelBean> labelBeen) {
                super.onNext(labelBeen);
                // The synthetic "全部" entry carries id -1, which message 10004 maps back to an
                // empty labelId.
                LabelBean labelNone = new LabelBean();//默认全部
                labelNone.setName("全部");
                labelNone.setId(-1);
                labelList.add(labelNone);
                // Labels are appended, so they are not duplicated only because this runs once,
                // from onCreate.
                labelList.addAll(labelBeen);
                // Clears the selection flag on every entry so the popup opens with nothing
                // selected.
                for (int i = 0; i < labelList.size(); i++) {
                    LabelBean icon = labelList.get(i);
                    icon.setSelect(false);
                    labelList.set(i, icon);
                }
            }
        });
    }

    private void loadPosts() {
        NetWorks.questionList(labelId, sortOrder, keyword, page + "", pageSize + "", new BaseSubscriber<List<CommunityPost>>(context) {
            @Override
            public void onNext(List<CommunityPost> posts) {
                super.onNext(posts);
                recycler.stopRefresh();
                recycler.stopLoadMore();
                // A response whose first element is null counts as empty.
                if (posts != null && posts.size() > 0
                        && posts.get(0) != null) {
                    recycler.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                    if (page == 1) {
                        postList.clear();
                    }
                    postList.addAll(posts);
                    adapter.setPosts(postList);
                    adapter.notifyDataSetChanged();
                    // The comparison uses the literal 10 rather than pageSize. For example, if
                    // page 2 returns 7 posts, it is the last page and load-more is disabled.
                    if (posts.size() < 10) {
                        recycler.setPullLoadEnable(false);
                    } else {
                        recycler.setPullLoadEnable(true);
                    }
                } else {
                    // An empty later page leaves the posts already shown; only an empty first page
                    // switches to the no-data view.
                    if (page == 1) {
                        recycler.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv
                                .setImageResource(R.drawable.listnoview_search);
                        list_no_data_tv.setText("暂无内容，敬请期待！");
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                LogUtil.log(e.toString());
                recycler.stopRefresh();
                recycler.stopLoadMore();
                // After an error, load-more is disabled until a later successful request turns it
                // back on.
                recycler.setPullLoadEnable(false);
                if (page == 1) {
                    recycler.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_search);
                    list_no_data_tv.setText("暂无内容，敬请期待！");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPosts();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the callback sees the new page and appends.
        page++;
        loadPosts();
    }
}
