/*
 * Shows stored search history as a list and lets the user rerun one word, delete one word or
 * delete all of them. onResume reloads history from SearchHisDao, and updateHistoryView shows or
 * hides the history block to match. Row actions arrive as messages carrying the row position in
 * obj, which indexes into the same history list the adapter was given. Rerunning a word goes
 * through the host CommunitySearchActivity, so the fragment must live inside that activity.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.SearchHistoryAdapter;
import com.caldeno.mama.database.SearchHisDao;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.widget.MyListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的历史记录界面
 */

public class CommunitySearchHotWordsFragment extends BaseFragment {

    private View rootView;
    private Context hostActivity;
    private String selectedWord;
    SearchHistoryAdapter historyAdapter;
    /**
     * Replaced, not refilled, on each reload; positions in row messages index into whichever list
     * is current.
     */
    private List<SearchHisBean> history = new ArrayList<>();

    @BindView(R.id.ll_lishi)
    MyListview ll_lishi;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.tv_quanbu)
    TextView tv_quanbu;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_communitysearchhotwords, container, false);
        hostActivity = getActivity();
        ButterKnife.bind(this, rootView);
        // 历史搜索
        historyAdapter = new SearchHistoryAdapter(hostActivity, handler);
        ll_lishi.setAdapter(historyAdapter);
        return rootView;
    }

    private void loadHistory() {
        history = new SearchHisDao(hostActivity).listRecent();
        // 更新历史记录显示
        updateHistoryView();
    }

    private void updateHistoryView() {
        // On null or empty the container is hidden, and the adapter keeps whatever rows it had.
        if (history != null && history.size() > 0) {
            ll_history.setVisibility(View.VISIBLE);
            historyAdapter.setHistories(history);
            historyAdapter.notifyDataSetChanged();
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10002:
                // 点击历史词
                int position = (int) msg.obj;
                // obj must be a boxed Integer row index into history.
                selectedWord = history.get(position).getKey_word();
                searchWithSelectedWord();
                break;
            case 10003:
                // 删除历史词
                int position2 = (int) msg.obj;
                new SearchHisDao(hostActivity).removeExisting(history.get(position2));
                // The list is reread after the delete rather than edited in place, so it mirrors
                // the store.
                history = new SearchHisDao(hostActivity).listRecent();
                // 更新历史记录显示
                updateHistoryView();
                break;
        }
    }

    @OnClick({R.id.tv_quanbu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quanbu:
                // Each entry is deleted from the store first, and the list is cleared only after
                // the loop, so indices stay valid while iterating. The container is then hidden
                // directly without going through updateHistoryView.
                int size = history.size();
                for (int i = 0; i < size; i++) {
                    new SearchHisDao(hostActivity).removeExisting(history.get(i));
                }
                history.clear();
                ll_history.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The cast throws ClassCastException if the host is not CommunitySearchActivity.
     */
    private void searchWithSelectedWord() {
        // 用选中的历史词搜索
        ((CommunitySearchActivity) getActivity()).showSearchResult(selectedWord);
    }

    /**
     * Reloading here picks up words saved by the activity's searches while this page stayed alive
     * in the pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新历史记录...
        loadHistory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
