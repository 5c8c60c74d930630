/*
 * Shows a paged list of users in a pull-to-load-more recycler: the current user's fans when type
 * is "fans", otherwise the users they follow. When the first page is empty or fails, an
 * empty-state panel replaces the list. onCreateView builds the adapter and sends the first
 * request. The pull listener then resets or advances pageNum and calls loadList again, and each
 * reply is merged into attentionList, which is passed to the adapter. Message 10032 on the handler
 * carries a row index; handleMessage2 stores that row for toggleAttention, whose reply flips its
 * follow flag and posts the change on EventBus.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter_recycle.CommunityUserAttentionAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityUserAttention;
import com.caldeno.mama.bean.RefreshCircleNum;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityMyAttentionFragment extends BaseFragment {
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;
    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView recycler;

    private String type;//类型

    /**
     * Collects every page loaded since the last page-1 reply. It is cleared only when page 1 comes
     * back non-empty, so an empty or failed refresh keeps the old rows in memory.
     */
    private List<CommunityUserAttention> attentionList;
    private CommunityUserAttentionAdapter adapter;
    private Context hostActivity;
    /**
     * Read from MyApplication.prefs key "id" in onCreateView, defaulting to 0, and sent as a
     * string with every list request.
     */
    private Integer userId;
    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore increments it before the
     * request. Both handlers compare it with 1 to choose between replacing the list and appending
     * to it.
     */
    private Integer pageNum = 1;
    /**
     * A reply shorter than this is taken as the last page and turns load-more off.
     */
    private Integer pageSize = 10;

    /**
     * Set together with currentAttention in handleMessage2 and read when the toggle reply arrives.
     * A second toggle sent before the first reply replaces both values.
     */
    private Integer selectedPosition;
    CommunityUserAttention currentAttention;

    /**
     * type goes into the field and the arguments. "fans" selects the fan list and any other value the
     * followed list. It must be set before onCreateView, since the adapter and the first request
     * read it.
     */
    public static CommunityMyAttentionFragment newInstance(String type) {
        CommunityMyAttentionFragment mFragment = new CommunityMyAttentionFragment();
        mFragment.setType(type);
        Bundle args = new Bundle();
        args.putString("type", type);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_loadmorerecyclerview, null);
        ButterKnife.bind(this,root);
        hostActivity = getActivity();
        // Falls back to the arguments when the field is unset. This happens when the system
        // recreates the fragment through its no-argument constructor and only the Bundle survives.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }

        showLoading();

        attentionList = new ArrayList<>();
        // type must be resolved before this line because the adapter is constructed with it.
        adapter = new CommunityUserAttentionAdapter(handler, hostActivity, type, 1);
        userId = MyApplication.prefs.getInt("id", 0);

        recycler.setLinearLayout();
        recycler.setFooterViewText("正在加载，请稍候...");
        recycler.setAdapter(adapter);
        recycler.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadList();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request, so after page 1 has loaded the next pull asks for
                // page 2.
                pageNum++;
                loadList();
            }
        });

        loadList();
        // Pull-to-refresh starts disabled and is enabled only in handleList, so a refresh cannot
        // start until the first reply has arrived.
        recycler.setPullRefreshEnable(false);
        return root;
    }

    private void loadList() {
        // Both branches share the same paging and empty-state rules. They differ in the endpoint,
        // the empty-state text and how the adapter is told about new rows.
        if ("fans".equals(getType())) {
            NetWorks.userFanList(userId + "",
                    pageNum + "",
                    pageSize + "",
                    new BaseSubscriber<List<CommunityUserAttention>>(hostActivity) {
                        // handleList calls super.onNext itself, so BaseSubscriber's own handling
                        // still runs before the UI update.
                        @Override
                        public void onNext(List<CommunityUserAttention> list) {
                            handleList(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stops the footer spinner and disables both pull directions. The
                            // empty panel replaces the list only when page 1 failed, so a failed
                            // later page leaves the loaded rows on screen.
                            super.onError(e);
                            dismissLoadingDialog();
                            LogUtil.log(e.toString());
                            recycler.setPullLoadMoreCompleted();
                            recycler.setPushRefreshEnable(false);
                            recycler.setPullRefreshEnable(false);
                            if (pageNum == 1) {
                                recycler.setVisibility(View.GONE);
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                                list_no_data_tv.setText("还没有人关注你呢\n听说传更多照片更吸粉哦~");
                            }
                        }

                        public void handleList(List<CommunityUserAttention> list) {
                            super.onNext(list);
                            recycler.setPullLoadMoreCompleted();
                            recycler.setPullRefreshEnable(true);
                            // A reply counts as non-empty only when it has a non-null first
                            // element. A null list, an empty list or one whose first item is null
                            // falls to the empty branch.
                            if (list != null && list.size() > 0 && list.get(0) != null) {
                                recycler.setVisibility(View.VISIBLE);
                                list_no_data_lay.setVisibility(View.GONE);
                                // Taken before clearing, so a refresh over an already-filled list
                                // can be told apart from the first load.
                                int oldSize = attentionList.size();
                                if (pageNum == 1) {
                                    attentionList.clear();
                                }
                                attentionList.addAll(list);
                                adapter.setAttentions(attentionList);
                                // A page-1 refresh over existing rows redraws everything; any
                                // other reply announces only the appended range. For example, with
                                // 10 rows held and page 2 returning 10 more, the list grows to 20
                                // and indices 10 through 19 are reported as inserted.
                                if (pageNum == 1 && oldSize > 0) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    for (int i = attentionList.size() - list.size(); i < attentionList.size(); i++) {
                                        adapter.notifyItemInserted(i);
                                    }
                                }
                                // Load-more stays on only while full pages come back. With
                                // pageSize 10, a page of 7 ends paging, while a page of 10 allows
                                // one more request, which may then return empty.
                                if (list.size() < pageSize) {
                                    recycler.setPushRefreshEnable(false);
                                } else {
                                    recycler.setPushRefreshEnable(true);
                                }
                            } else {
                                // An empty reply for a later page changes nothing on screen except
                                // ending the load-more spinner.
                                if (pageNum == 1) {
                                    recycler.setVisibility(View.GONE);
                                    list_no_data_lay.setVisibility(View.VISIBLE);
                                    list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                                    list_no_data_tv.setText("还没有人关注你呢\n听说传更多照片更吸粉哦~");
                                }
                            }
                            dismissLoadingDialog();
                        }
                    });
        } else {
            NetWorks.userAttentionList(userId + "",
                    pageNum + "",
                    pageSize + "",
                    new BaseSubscriber<List<CommunityUserAttention>>(hostActivity) {
                        @Override
                        public void onNext(List<CommunityUserAttention> list) {
                            handleList(list);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoadingDialog();
                            LogUtil.log(e.toString());
                            recycler.setPullLoadMoreCompleted();
                            recycler.setPushRefreshEnable(false);
                            recycler.setPullRefreshEnable(false);
                            if (pageNum == 1) {
                                recycler.setVisibility(View.GONE);
                                list_no_data_lay.setVisibility(View.VISIBLE);
                                list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                                list_no_data_tv.setText("一个人多无聊\n赶快去发现有趣的人吧");
                            }
                        }

                        public void handleList(List<CommunityUserAttention> list) {
                            super.onNext(list);
                            recycler.setPullLoadMoreCompleted();
                            recycler.setPullRefreshEnable(true);
                            if (list != null && list.size() > 0 && list.get(0) != null) {
                                recycler.setVisibility(View.VISIBLE);
                                list_no_data_lay.setVisibility(View.GONE);
                                if (pageNum == 1) {
                                    attentionList.clear();
                                }
                                attentionList.addAll(list);
                                adapter.setAttentions(attentionList);
                                // Unlike the fans branch, this one always redraws the whole list
                                // instead of reporting inserted rows.
                                adapter.notifyDataSetChanged();
                                if (list.size() < pageSize) {
                                    recycler.setPushRefreshEnable(false);
                                } else {
                                    recycler.setPushRefreshEnable(true);
                                }
                            } else {
                                if (pageNum == 1) {
                                    recycler.setVisibility(View.GONE);
                                    list_no_data_lay.setVisibility(View.VISIBLE);
                                    list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                                    list_no_data_tv.setText("一个人多无聊\n赶快去发现有趣的人吧");
                                }
                            }
                            dismissLoadingDialog();
                        }
                    });
        }
    }


    /**
     * Message 10032 carries a row index in arg1. The entry at that index is stored with its
     * position so the asynchronous reply in toggleAttention can update it in place.
     */
    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10032:
                selectedPosition = msg.arg1;
                currentAttention = attentionList.get(selectedPosition);
                toggleAttention(currentAttention.getId() + "");
                break;
            default:
                break;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * The parameter shadows the userId field; the value sent is the selected entry's id, not the
     * logged-in user's.
     */
    private void toggleAttention(String userId) {
        NetWorks.userAttentionDo(userId,
                new BaseSubscriber<String>(hostActivity) {
                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String result) {
                        super.onNext(result);
                        // The reply decides the new state: "attention" marks the entry followed
                        // and "cancel" unfollowed, and each also posts RefreshCircleNum. Any other
                        // reply leaves the flag unchanged but still posts the entry and redraws
                        // the list.
                        if ("attention".equals(result)) {
                            currentAttention.setAttention(true);
                            showToast("关注成功");
                            EventBus.getDefault().post(new RefreshCircleNum());
                        } else if ("cancel".equals(result)) {
                            currentAttention.setAttention(false);
                            showToast("取消关注成功");
                            EventBus.getDefault().post(new RefreshCircleNum());
                        }
                        // The entry itself is posted, so any EventBus subscriber for
                        // CommunityUserAttention receives the updated flag.
                        EventBus.getDefault().post(currentAttention);
                        // Writes the same object back at selectedPosition, so attentionList must
                        // still hold that index when the reply arrives.
                        attentionList.set(selectedPosition, currentAttention);
                        adapter.setAttentions(attentionList);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view named after the list being shown, each time the fragment resumes.
        if ("fans".equals(type))
            AnalyticsHelper.sendPageViewAsync("fansVC", "我的粉丝页面");
        else
            AnalyticsHelper.sendPageViewAsync("attentionVC", "我的关注页面");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
