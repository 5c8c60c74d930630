/*
 * Shows a paged list of search results for the query, type and number taken from the launching
 * intent, and reacts to taps inside that list. loadSearchResults asks for one page of 10 results
 * at a time, with pageNum as the page index. The callback replaces resultList on page 1 and
 * appends to it on later pages, then hands it to the adapter. Tapping an item fetches its article
 * detail and opens a screen chosen by the detail type. The like, up/down and vote actions each
 * send a request and update the item or post an event from the reply. onHandleMessage handles the
 * messages for up/down and voting.
 */
package com.caldeno.mama.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.home.NewFindNurseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.activity.statusChoose.ArticleDetailActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.adapter_recycle.SearchResultMoreListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.SearchResultInner;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Implements the title bar's left-button callback so that onLeftClick can close the screen.
 */
public class SearchResultListActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, through
     * SearchResultListActivity_ViewBinding, and cleared again when that binding is unbound.
     */
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;

    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView rcv_list;

    private Context context;
    private String searchName, searchType;

    /**
     * Read once from the intent extra "number" (0 if absent) and passed straight to the adapter.
     */
    private int number;
    /**
     * One-based page index: reset to 1 on pull-refresh and incremented before each load-more
     * request. The result callbacks read its value at the time the reply arrives to decide between
     * replacing and appending.
     */
    private Integer pageNum = 1;
    private Intent intent;

    /**
     * Backing list that the adapter shows through setItems. Both the search callback and postVote
     * write to it by position, so adapter positions must match indexes here.
     */
    List<SearchResultInner> resultList;
    SearchResultMoreListAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytitleloadmorerecycle);

        // Binding must happen before initView, which calls into mMyTitleView.
        ButterKnife.bind(this);

        context = this;

        initView();

        // Created before the first request so the result and vote callbacks always have a list to
        // write to.
        resultList = new ArrayList<SearchResultInner>();

        intent = getIntent();
        searchType = intent.getStringExtra("type");
        searchName = intent.getStringExtra("name");
        number = intent.getIntExtra("number", 0);

        // The adapter gets the activity's handler. onHandleMessage expects messages from it that
        // carry a SearchResultInner in obj.
        adapter = new SearchResultMoreListAdapter(handler, context, searchType, number);
        rcv_list.setLinearLayout();
        rcv_list.setAdapter(adapter);
        rcv_list.setFooterViewText("正在加载，请稍候...");

        rcv_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the result callback clear the list instead of
                // appending to it.
                pageNum = 1;
                loadSearchResults();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised first, so the request asks for the next page. For
                // example, after page 1 it asks for page 2.
                pageNum++;
                loadSearchResults();
            }
        });

        // Pull-to-refresh stays off until the first successful reply turns it on in
        // handleSearchResult.
        rcv_list.setPullRefreshEnable(false);

        loadSearchResults();

        adapter.setOnItemClickListener(new SearchResultMoreListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SearchResultInner object) {
                openSearchResult(object);

            }

            @Override
            public void onZanClick(final SearchResultInner object, View bottomview) {
                // The like icon and count are found inside the row's bottom view, so they can be
                // changed on screen before the server answers.
                ImageView zanImg = (ImageView) bottomview.findViewById(R.id.mIvZanHome);
                TextView zanCount = (TextView) bottomview.findViewById(R.id.mTxtBannerZanNum);
                String zanCountStr = zanCount.getText().toString();
                int zanCountInt;
                // The count is only toggled when the label has text. For example, "5" on an item
                // the user has not liked becomes 6 and the flag becomes true. With an empty label
                // the flag stays unchanged, and the request below follows the item's existing
                // state.
                if (zanCountStr != null && zanCountStr.length() > 0) {
                    if (object.iseUserUp()) {
                        zanCountInt = Integer.parseInt(zanCountStr) - 1;
                        object.seteUserUp(false);
                    } else {
                        object.seteUserUp(true);
                        zanCountInt = Integer.parseInt(zanCountStr) + 1;
                    }
                    zanCountStr = zanCountInt + "";
                    zanCount.setText(zanCountStr);
                    object.setUpCount(zanCountInt);
                }

                if (object.iseUserUp()) {
                    // "up" and "concel" must match the strings sendZan compares against; any other
                    // action posts no event.
                    sendZan("" + object.getSourceId(), "up");
                    zanImg.setImageResource(R.drawable.icon_zan_success);
                } else {
                    sendZan("" + object.getSourceId(), "concel");
                    zanImg.setImageResource(R.drawable.icon_zan_normal);
                }
            }
        });
    }

    /**
     * 获取资讯详情，并按详情类型打开对应页面
     */
    public void openSearchResult(SearchResultInner object) {

        // The loading indicator is hidden again in handleArticle or in onError, whichever runs.
        showLoading();
        // The detail is requested by the item's sourceId. Its detailsType and value then decide
        // which screen opens.
        NetWorks.getArtcleDetail("" + object.getSourceId(),
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object object1) {
                        handleArticle((ArticleDetailBean) object1);
                    }

                    public void handleArticle(ArticleDetailBean bean) {
                        // Passes the result to the base subscriber's onNext before it is routed.
                        super.onNext(bean);

                        SearchResultListActivity.this.hideLoading();

                        // Alias for the tapped item from the enclosing method. Its abstract and
                        // images go into the intents as summary and image.
                        final SearchResultInner inner = object;

                        if (bean != null) {
                            String detailType = bean.getDetailsType();
                            if (detailType != null) {
                                String value = bean.getValue();
                                switch (detailType) {
                                    // Here value holds the article id as text and is parsed to
                                    // int. An empty value opens nothing. For the image, the first
                                    // entry of getImages is used if there is one, otherwise the
                                    // single getImage.
                                    case "banner_article": {
                                        if (value != null && value.length() > 0) {
                                            Intent intent = new Intent(SearchResultListActivity.this.context, ArticleDetailActivity.class);
                                            intent.putExtra("id", Integer.parseInt(value));
                                            if (inner.getMsgAbstract() != null) {
                                                intent.putExtra("summary", inner.getMsgAbstract());
                                            }

                                            List<String> listImg = inner.getImages();
                                            if (listImg != null && listImg.size() > 0) {
                                                intent.putExtra("image", listImg.get(0));
                                            } else if (inner.getImage() != null) {
                                                intent.putExtra("image", inner.getImage());
                                            }

                                            SearchResultListActivity.this.startActivity(intent);
                                        }
                                        break;
                                    }
                                    // These types pass the search item's own sourceId as the id,
                                    // not the detail's value.
                                    case "article":
                                    case "url": {
                                        Intent intent = new Intent(SearchResultListActivity.this.context, ArticleDetailActivity.class);
                                        intent.putExtra("id", inner.getSourceId());
                                        if (inner.getMsgAbstract() != null) {
                                            intent.putExtra("summary", inner.getMsgAbstract());
                                        }

                                        List<String> listImg = inner.getImages();
                                        if (listImg != null && listImg.size() > 0) {
                                            intent.putExtra("image", listImg.get(0));
                                        } else if (inner.getImage() != null) {
                                            intent.putExtra("image", inner.getImage());
                                        }

                                        SearchResultListActivity.this.startActivity(intent);
                                        break;
                                    }
                                    case "nurse_base": {
                                        Intent intent = new Intent(SearchResultListActivity.this.context, NewFindNurseActivity.class);
                                        SearchResultListActivity.this.startActivity(intent);
                                        break;
                                    }
                                    case "nurse_details": {
                                        // value is passed as a string without parsing or checking.
                                        NurseDetail1Activity.launch(null, "", value, "", "", "");
                                        break;
                                    }
                                    case "my_coupon": {
                                        AddOrderSelectCouponActivity.start(null, null,"normal");
                                        break;
                                    }
                                    case "combo": {
                                        if (value != null && value.length() > 0) {
                                            Intent intent = new Intent(SearchResultListActivity.this.context, VipCustomizeActivity.class);
                                            intent.putExtra("id", Integer.parseInt(value));
                                            SearchResultListActivity.this.startActivity(intent);
                                        }
                                        break;
                                    }
                                    case "store": {//商店
                                        // The store, goods, forum2_block and forum2_post cases
                                        // expect value to hold a decimal integer. Unlike
                                        // banner_article and combo, they do not check for an empty
                                        // value first.
                                        OptimizingStoreDetailsActivity.launch(Integer.parseInt(value));
                                        break;
                                    }
                                    case "goods": {//商品
                                        OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(value));
                                        break;
                                    }
                                    case "forum2_block": {
                                        CommunityPostListActivity.launch(Integer.parseInt(value));
                                        break;
                                    }
                                    case "forum2_post": {
                                        Intent intent = new Intent(SearchResultListActivity.this.context, CommunityPostDetailsActivity.class);
                                        intent.putExtra("id", Integer.parseInt(value));
                                        SearchResultListActivity.this.startActivity(intent);
                                        break;
                                    }
                                    // An unknown detail type opens nothing and shows no toast.
                                    default:
                                        break;
                                }
                            } else {
                                // A detail with no type shows this toast, while a null detail
                                // shows the generic error below.
                                BaseActivity.showToast("资讯类型错误");
                            }
                        } else {
                            BaseActivity.showToast("出现错误");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        SearchResultListActivity.this.hideLoading();
                        BaseActivity.showToast("出现错误");
                    }
                });
    }

    /**
     * 点赞和取消点赞
     */
    private void sendZan(final String id, final String action) {
        // Sends the like or unlike action for the item's source id. A successful reply tells other
        // screens about the change through EventBus.
        NetWorks.zan(id, action, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleZanResult((String) o);
            }

            public void handleZanResult(String json) {
                super.onNext(json);
                // "up" posts a ChangeHomeRecommand with isZan true and "concel" posts one with
                // false. Both events carry the id parsed back to an int.
                if (action.equals("up")) {
                    EventBus.getDefault().post(
                            new ChangeHomeRecommand.Builder(1, Integer.parseInt(id), "home_recommadn").isZan(true).build());
                } else if (action.equals("concel")) {
                    EventBus.getDefault().post(
                            new ChangeHomeRecommand.Builder(1, Integer.parseInt(id), "home_recommadn").isZan(false).build());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the base handling runs on failure. The count and icon already changed in
                // onZanClick stay as they are.
                super.onError(t);
            }
        });
    }

    /**
     * Called from onCreate right after binding. It sets up the back button and the title and hides
     * the right button.
     */
    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("搜索结果");

    }

    /**
     * Sends the chosen project id that onHandleMessage stored on the item. The reply replaces the
     * item's vote projects, and the item is written back at the given position.
     */
    protected void postVote(final SearchResultInner object, final int position, final int projectIndex) {
        String voteProjectId = object.getChooseProjectId() + "";
        NetWorks.postVote(voteProjectId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleVoteResult((List<CommunityVoteProject>) o);
            }

            public void handleVoteResult(List<CommunityVoteProject> list) {
                super.onNext(list);
                object.setVoteProject(list);

                resultList.set(position, object);
                // Giving the whole list to the adapter again makes it pick up the item's new vote
                // data.
                adapter.setItems(resultList);
            }
        });

    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // Up/down requires login. The isLogin preference defaults to false, so without it the
            // login screen opens and no request is sent.
            case 10001://顶 踩
                if (MyApplication.prefs.getBoolean("isLogin", false) == false) {//还没登录
                    UiUtils.openActivity(SearchResultListActivity.this, LoginActivity.class);
                } else {//已经登录了
                    SearchResultInner object = (SearchResultInner) msg.obj;
                    handleUpDown(object);
                }
                break;
            // arg1 is the item's list position and arg2 indexes into that item's vote projects.
            case 10015:
                SearchResultInner object = (SearchResultInner) msg.obj;
                int itemPosition = msg.arg1;
                int projectIndex = msg.arg2;

                List<CommunityVoteProject> projectList = object.getVoteProject();
                CommunityVoteProject project = projectList.get(projectIndex);

                // The chosen id has to be stored before postVote runs, because postVote reads it
                // back with getChooseProjectId.
                object.setChooseProjectId(project.getId());
                postVote(object, itemPosition, projectIndex);

                break;
            default:
                break;
        }

    }

    //处理顶踩
    protected void handleUpDown(final SearchResultInner object) {
        // The action and the note id both come from the tapped item.
        String type = object.getUpDownAction();
        Integer noteId = object.getId();
        NetWorks.postUpDown(type, noteId + "",
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleUpDownResult((Integer) o);
                    }

                    public void handleUpDownResult(Integer data) {
                        super.onNext(data);
                        // A null reply shows nothing. A non-zero reply shows the points earned,
                        // for example 5 gives "点赞成功，积分+5". A zero reply shows the daily-limit
                        // message.
                        if (data != null) {
                            if (data != null && data != 0) {
                                BaseActivity.showToast("点赞成功，积分+" + data);
                            } else {
                                BaseActivity.showToast("您今日新增积分已达上限，谢谢您的参与！");
                            }
                        }
                    }
                });
    }


    /**
     * Left empty: the first load starts from onCreate instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * 请求搜索结果列表
     */
    private void loadSearchResults() {
        // The city saved in preferences is sent with the query, and "杭州市" is used when none is
        // saved.
        final String cityName = MyApplication.prefs.getString("city", "杭州市");
        // Asks for 10 results per page. The size check below uses the same number to decide
        // whether more pages may exist.
        NetWorks.searchResultList(cityName, searchName, searchType, pageNum, 10, new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                handleSearchResult((List<SearchResultInner>) o);
            }

            public void handleSearchResult(List<SearchResultInner> lists) {
                super.onNext(lists);
                // Stops the refresh or load-more indicator and turns pull-refresh on, even when
                // the reply is empty.
                rcv_list.setPullLoadMoreCompleted();
                rcv_list.setPullRefreshEnable(true);
                // A page counts as data only if it is non-empty and its first element is not null.
                if (lists != null && lists.size() > 0 && lists.get(0) != null) {
                    rcv_list.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                    // The old size is taken before the list is cleared. That way a reload of page
                    // 1 over existing rows can be told apart from a first fill.
                    int beforeSize = resultList.size();
                    if (pageNum == 1) {
                        resultList.clear();
                    }

                    resultList.addAll(lists);
                    adapter.setItems(resultList);
                    if (pageNum == 1) {
                        rcv_list.scrollToTop();
                    }

                    // Example: reloading page 1 over 20 old rows redraws everything. Adding a
                    // second page of 10 to 10 rows marks positions 10 to 19 as inserted. A first
                    // page on an empty list marks 0 to 9 as inserted.
                    if (pageNum == 1 && beforeSize > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = resultList.size() - lists.size(); i < resultList.size(); i++) {
                            adapter.notifyItemInserted(i);
                        }
                    }
                    // Fewer than 10 results means this was the last page, so load-more is turned
                    // off.
                    if (lists.size() < 10) {
                        rcv_list.setPushRefreshEnable(false);
                    } else {
                        rcv_list.setPushRefreshEnable(true);
                    }
                } else {
                    // 没数据显示没数据界面
                    if (pageNum == 1) {
                        // Only an empty first page switches to the placeholder. An empty later
                        // page leaves the rows already loaded on screen.
                        rcv_list.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_search);
                        list_no_data_tv.setText("暂无内容~");
                    }

                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure both gestures are turned off, so the user cannot retry by pulling.
                // The placeholder replaces the list only while on page 1.
                LogUtil.log(t.toString());
                rcv_list.setPullLoadMoreCompleted();
                rcv_list.setPushRefreshEnable(false);
                rcv_list.setPullRefreshEnable(false);
                if (pageNum == 1) {
                    rcv_list.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_search);
                    list_no_data_tv.setText("暂无内容~");
                }
            }
        });
    }

    /**
     * The title bar's back button closes the screen.
     */
    @Override
    public void onLeftClick() {
        this.finish();
    }
}
