/*
 * Fills the first search page with two tag clouds: hot words fetched for the saved city when the
 * view is created, and recent searches read from SearchHisDao on every resume. Tapping a tag, or a
 * handled message, stores the word in selectedWord and passes it to the host SearchActivity, which
 * shows results. The delete icon removes every stored history entry and hides the history section.
 * historyList and hotList keep the beans behind the shown strings so that message positions map
 * back to entries.
 */
package com.caldeno.mama.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.database.SearchHisDao;
import com.caldeno.mama.bean.LabelBean;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.view.flowLayout.OnTagClickListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class SearchHotWordsFragment extends BaseFragment {
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.mFlowTagHot)
    FlowTagLayout mFlowTagHot;
    @BindView(R.id.mFlowTagHistory)
    FlowTagLayout mFlowTagHistory;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * Both adapters start with no data; loadHotWords and refreshHistoryView fill them later.
     */
    private GenericListAdapter<String> hotAdapter, historyAdapter;
    private int selectedIndex;
    private Context activityContext;
    private String selectedWord;
    /**
     * Bean lists in the same order as the adapters' strings, so one position indexes both.
     */
    private List<SearchHisBean> historyList = new ArrayList<>();
    private List<LabelBean> hotList = new ArrayList<>();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_searchhotwords, container, false);
        activityContext = getActivity();
        ButterKnife.bind(this, rootView);
        setupTagLayouts();
        loadHotWords();
        return rootView;
    }

    private void setupTagLayouts() {
        // --------------------hotwords--------------------
        hotAdapter = new GenericListAdapter<String>(getActivity(), null,
                R.layout.item_tag_search_hot) {
            @Override
            public void convert(ItemHolder helper, String item) {
                helper.setText(R.id.tv_tag, item);
            }
        };
        mFlowTagHot.setAdapter(hotAdapter);
        mFlowTagHot.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view,
                                   int position) {
                // The word is read from the adapter's current data at the tapped position.
                selectedWord = hotAdapter.getData().get(position);
                searchKeyword();
            }
        });
        // --------------------history--------------------
        historyAdapter = new GenericListAdapter<String>(getActivity(), null,
                R.layout.item_tag_search_history) {
            @Override
            public void convert(ItemHolder helper, String item) {
                helper.setText(R.id.tv_tag, item);
            }
        };
        mFlowTagHistory.setAdapter(historyAdapter);
        mFlowTagHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view,
                                   int position) {
                selectedWord = historyAdapter.getData().get(position);
                searchKeyword();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is re-read each time the page comes back into view.
        loadHistory();
    }

    private void loadHistory() {
        historyList = new SearchHisDao(activityContext).listRecent();
        refreshHistoryView();
    }

    private void refreshHistoryView() {
        // With no history the whole section is hidden and the adapter keeps its previous strings;
        // otherwise the keywords are copied in listRecent's order.
        if (historyList == null || historyList.size() <= 0) {// empty
            ll_history.setVisibility(View.GONE);
        } else {// load data
            ll_history.setVisibility(View.VISIBLE);
            List<String> historyListString = new ArrayList<>();
            for (int i = 0; i < historyList.size(); i++) {
                historyListString.add(historyList.get(i).getKey_word());
            }
            historyAdapter.setData(historyListString);
            historyAdapter.notifyDataSetChanged();
        }
    }

    protected void loadHotWords() {
        // The city comes from shared preferences, with a fixed default when none is saved.
        NetWorks.hotSearch(
                MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber<List<LabelBean>>(activityContext) {
                    @Override
                    public void onNext(List<LabelBean> t) {
                        super.onNext(t);
                        hotList = t;
                        // A null or empty response leaves hotListString null, so the adapter gets
                        // null rather than an empty list; hotList keeps the raw response for
                        // message 10004.
                        List<String> hotListString = null;
                        if (t != null && t.size() > 0) {
                            hotListString = new ArrayList<>();
                            for (int i = 0; i < t.size(); i++) {
                                hotListString.add(t.get(i).getName());
                            }
                        }
                        hotAdapter.setData(hotListString);
                        hotAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void handleMessage2(Message msg) {
        // Each message carries an Integer position in obj. 10002 searches the history entry there,
        // 10003 deletes that entry and re-reads the list, and 10004 records the position as
        // selectedIndex and searches the hot word there.
        switch (msg.what) {
            case 10002:
                int position1 = (Integer) msg.obj;
                selectedWord = historyList.get(position1).getKey_word();
                searchKeyword();
                break;
            case 10003:
                int position2 = (Integer) msg.obj;
                new SearchHisDao(activityContext).removeExisting(historyList.get(position2));
                // The list is read back from the database instead of being edited in place, so the
                // view matches what is stored.
                historyList = new SearchHisDao(activityContext).listRecent();
                refreshHistoryView();
                break;
            case 10004:
                selectedIndex = (Integer) msg.obj;
                selectedWord = hotList.get(selectedIndex).getName();
                searchKeyword();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_delete})
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is told of the click before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_delete:// clear history
                AnalyticsHelper.sendEventAsync("searchVCHistoryDeleteClickEv", "首页搜索界面点击“删除历史”事件");
                // Entries are removed from the database one by one, then the in-memory list is
                // cleared. The adapter's strings are left as they are, and only the section is
                // hidden until the next refresh.
                for (int i = 0; i < historyList.size(); i++) {
                    new SearchHisDao(activityContext).removeExisting(historyList.get(i));
                }
                historyList.clear();
                ll_history.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * The host must be a SearchActivity; its searchFor fills the box and shows results for
     * selectedWord.
     */
    private void searchKeyword() {
        ((SearchActivity) getActivity()).searchFor(selectedWord);
    }
}
