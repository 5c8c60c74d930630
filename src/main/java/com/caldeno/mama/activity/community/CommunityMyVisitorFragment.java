/*
 * Shows the current user's visitors: a header with total and today's visit counts, above a paged
 * visitor list. onCreateView builds the header, requests the counts, creates the list and adapter,
 * and loads page 1. pageIndex is shared with onRefresh and onLoadMore, and it decides whether a
 * response replaces or extends visitorList. The adapter reports follow-button taps to
 * handleMessage2, which toggles following on the server. After the server answers, the visitor is
 * republished on the EventBus, along with a RefreshCircleNum event when the answer is "attention"
 * or "cancel".
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.CommunityUserVisitorAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityUserAttention;
import com.caldeno.mama.bean.CommunityVistorInit;
import com.caldeno.mama.bean.RefreshCircleNum;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityMyVisitorFragment extends BaseFragment implements XListView.XListViewListener{
    @BindView(R.id.recycler_loadmore)
    XListView recycler;
    CommunityUserVisitorAdapter visitorAdapter;
    private List<CommunityUserAttention> visitorList;
    private int pageIndex = 1;
    private Integer pageSize = 10;
    /**
     * Index in visitorList of the visitor whose follow button was tapped. toggleAttention's
     * response writes the updated visitor back into this slot.
     */
    private Integer selectedPosition;
    List<CommunityUserAttention> userList;
    CommunityUserAttention selectedVisitor;

    private LayoutInflater layoutInflater;
    private Context context;

    private TextView totalVisitorText;
    private TextView todayVisitorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xlistview, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        layoutInflater = LayoutInflater.from(context);
        initHeaderView();
        // loadVisitorStats writes into the header's text views, so initHeaderView must run first
        // to look them up.
        loadVisitorStats();

        userList = new ArrayList<>();
        visitorList = new ArrayList<>();

        visitorAdapter = new CommunityUserVisitorAdapter(handler, context);
        recycler.setAdapter(visitorAdapter);

        loadVisitors();
        return view;
    }

    /**
     * Fills the header with the total visit count (getAll) and today's count (getDay) from the
     * server.
     */
    private void loadVisitorStats() {
        NetWorks.userVistorInit(new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                CommunityVistorInit visitStat = (CommunityVistorInit) obj;
                super.onNext(visitStat);
                totalVisitorText.setText(visitStat.getAll() + "");
                todayVisitorText.setText(visitStat.getDay() + "");
            }
        });
    }

    private void initHeaderView() {
        // Both pull gestures start off; loadVisitors turns load-more on once a full page arrives.
        recycler.setPullRefreshEnable(false);
        recycler.setPullLoadEnable(false);
        recycler.setXListViewListener(this);
        View headerView = layoutInflater.inflate(R.layout.view_communitymyvisitortop, null);
        totalVisitorText = (TextView) headerView.findViewById(R.id.tv_totalvisitor);
        todayVisitorText = (TextView) headerView.findViewById(R.id.tv_todayvisitor);
        recycler.addHeaderView(headerView);
    }

    /**
     * Message 10032 carries the tapped visitor's index in arg1. The handler selects that visitor
     * and sends its id to toggleAttention.
     */
    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10032:
                selectedPosition = msg.arg1;
                selectedVisitor = visitorList.get(selectedPosition);
                String attentionId = selectedVisitor.getId() + "";
                toggleAttention(attentionId);
                break;
        }
    }

    /**
     * Loads one page of visitors. A non-empty page 1 replaces visitorList, and later pages are
     * appended. Fewer than 10 users turns load-more off, and 10 or more turns it on. An empty or
     * null response, or an error, clears the list only on page 1, and an error also disables
     * load-more.
     */
    private void loadVisitors() {
        NetWorks.uservistorUserList(pageIndex + "", pageSize + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                List<CommunityUserAttention> users = (List<CommunityUserAttention>) obj;
                super.onNext(users);
                // Both spinners are stopped before the result is checked, so neither gesture stays
                // stuck.
                recycler.stopRefresh();
                recycler.stopLoadMore();
                if (users != null && users.size() > 0) {
                    if (pageIndex == 1) {
                        visitorList.clear();
                    }
                    visitorList.addAll(users);
                    visitorAdapter.setAttentions(visitorList);
                    if (users.size() < 10) {
                        recycler.setPullLoadEnable(false);
                    } else {
                        recycler.setPullLoadEnable(true);
                    }
                } else {
                    if (pageIndex == 1) {
                        visitorList.clear();
                        visitorAdapter.setAttentions(visitorList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recycler.stopRefresh();
                recycler.stopLoadMore();
                recycler.setPullLoadEnable(false);
                if (pageIndex == 1) {
                    visitorList.clear();
                    visitorAdapter.setAttentions(visitorList);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the response replaces the list.
        pageIndex = 1;
        loadVisitors();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page, which is appended.
        pageIndex++;
        loadVisitors();
    }

    /**
     * Sends the follow toggle. The answer "attention" marks the visitor as followed and "cancel"
     * as unfollowed, each with a toast and a RefreshCircleNum event. Any other answer posts no
     * RefreshCircleNum but still republishes the visitor and redraws the list.
     */
    private void toggleAttention(final String attentionId) {
        NetWorks.userAttentionDo(attentionId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                String result = (String) obj;
                super.onNext(result);
                if ("attention".equals(result)) {
                    selectedVisitor.setAttention(true);
                    showToast("关注成功");
                    EventBus.getDefault().post(new RefreshCircleNum());
                } else if ("cancel".equals(result)) {
                    selectedVisitor.setAttention(false);
                    showToast("取消关注成功");
                    EventBus.getDefault().post(new RefreshCircleNum());
                }
                EventBus.getDefault().post(selectedVisitor);
                // Writes the updated visitor back at the tapped index before the adapter redraws.
                visitorList.set(selectedPosition, selectedVisitor);
                visitorAdapter.setAttentions(visitorList);
                visitorAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page view each time the fragment resumes.
        AnalyticsHelper.sendPageViewAsync("myVisitVC", "我的访客界面");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
