/*
 * Runs a search screen: a text box above a two-page pager, with hot and recent words on the first
 * page and results on the second. Typing keeps the keyword field current, and clearing the box
 * returns to the first page. The keyboard's search action and taps on words from the first page
 * both go through searchFor. searchFor fills the box, flips to the results page and asks the
 * result fragment to search. Tapping tv_search closes the screen.
 */
package com.caldeno.mama.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.NoScrollViewPager;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private Context context;
    SearchResult2Fragment resultFragment;
    SearchHotWordsFragment hotWordsFragment;
    public SearchPagerAdapter pagerAdapter;
    @BindView(R.id.container)
    NoScrollViewPager viewpager;
    private String keyword = "";
    private ArrayList<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        // When the activity is recreated, the fragment manager already holds restored fragments.
        // Reusing them keeps the adapter, the pager and searchFor pointing at the instances
        // actually attached, not fresh copies that would never be shown.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchHotWordsFragment) {
                    hotWordsFragment = (SearchHotWordsFragment) f;
                } else if (f instanceof SearchResult2Fragment) {
                    resultFragment = (SearchResult2Fragment) f;
                }
            }
        }
        if (hotWordsFragment == null) {
            hotWordsFragment = new SearchHotWordsFragment();
        }
        if (resultFragment == null) {
            resultFragment = new SearchResult2Fragment();
        }
        // Index 0 is the hot-words page and index 1 the results page, matching the values
        // afterTextChanged and searchFor pass to setCurrentItem.
        fragments.add(hotWordsFragment);
        fragments.add(resultFragment);
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages in memory whichever one is shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        initData();
        AnalyticsHelper.sendEventAsync("toSearchResultPage", "搜索结果页");
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The keyboard is hidden before finishing so it does not stay open over the screen
                // underneath.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //强制隐藏
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);

                finish();
                break;
        }
    }

    /**
     * Serves the fixed fragment list. FragmentPagerAdapter calls getItem only for positions with
     * no attached fragment, so restored fragments keep their place.
     */
    private static class SearchPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public SearchPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.log("getItem:" + position);
            return fragments.get(position);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // One page-view event is sent each time the screen leaves the foreground, not when it
        // opens.
        AnalyticsHelper.sendPageViewAsync("searchVC", "搜索页面");
    }

    @Override
    protected void initData() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyword mirrors the box after every edit; an emptied box also sends the pager
                // back to the hot-words page.
                if (s.length() > 0) {
                    keyword = s.toString();
                } else {
                    viewpager.setCurrentItem(0);
                    keyword = "";
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 回车键事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the empty check, so it closes in both
                    // outcomes. True consumes the search action, and other actions return false
                    // for default handling.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    if (keyword.length() == 0) {
                        showToast("请输入您要搜索的内容");
                        return true;
                    }

                    searchFor(keyword);
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * The parameter shadows the keyword field, but setText fires afterTextChanged, which copies
     * the word into the field. A word chosen on the first page thus becomes the current keyword
     * too, with the cursor placed at its end.
     */
    public void searchFor(String keyword) {
        et_search.setText(keyword);
        et_search.setSelection(keyword.length());
        viewpager.setCurrentItem(1);
        resultFragment.search(keyword);


    }

}
