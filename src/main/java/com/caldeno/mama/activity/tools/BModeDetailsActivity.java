/*
 * Shows a web page for a term and lets the user search for other terms. The optional "word" extra
 * fills the edit field and gives the first URL to load. Typing runs search, which loads the first
 * result's URL and, when there are several results, shows TopSelectPopup2 under ll_words. A pick
 * in the popup comes back as message 10004, which puts that title in the field and searches again
 * without the popup. The right title button toggles the "tools" extra's selected flag in
 * ToolsUrlDao, as the list screen does.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.TitleUrlBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.TopSelectPopup2;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class BModeDetailsActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    private Context context;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.tv_shuyu)
    EditText tv_shuyu;
    @BindView(R.id.ll_words)
    LinearLayout ll_words;
    @BindView(R.id.webView)
    WebView webview;
    Intent intent;
    private String searchText;
    private TitleUrlBean word;
    ToolsUrlBean toolsUrl;
    List<ToolsUrlBean> toolsList;
    String currentName;
    List<String> selectedNames;
    private TopSelectPopup2 popup;
    List<TitleUrlBean> results;
    String url;
    TextWatcher watcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmodedetail);
        context = this;
        ButterKnife.bind(this);
        intent = getIntent();
        // This is null when the list screen's text view opened this screen; url then stays null
        // and no page loads at start.
        word = (TitleUrlBean) intent.getSerializableExtra("word");
        if (word != null) {
            url = word.getUrl();
            tv_shuyu.setText(word.getTitle());
        }
        // Required, because initView calls setUserId on it without a null check.
        toolsUrl = (ToolsUrlBean) intent.getSerializableExtra("tools");
        toolsList = new ToolsUrlDao(context).listByUser();
        // initView creates watcher, so it has to run before initData attaches it to the field.
        initView();
        initData();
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
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        toolsUrl.setUserId(MyApplication.prefs.getInt("id", 0));
        currentName = toolsUrl.getName();
        selectedNames = new ArrayList<>();
        for (ToolsUrlBean toolsUrlBean : toolsList) {
            if (toolsUrlBean.isSelect()) {
                selectedNames.add(toolsUrlBean.getName());
            }
        }
        if (selectedNames.contains(currentName)) {
            mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
        } else {
            mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
        }
        mMyTitleView.setRightBtnListener(this);
        mMyTitleView.setTitle("B超神器");

        WebSettingsUtil.configure(webview.getSettings());
        WebViewClient client = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!(view instanceof View)) {
                    view.loadUrl(url);
                } else {
                    VdsAgent.loadUrl((View) view, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        };
        webview.setWebViewClient(client);
        WebChromeClient chromeClient = new WebChromeClient();
        // webview is declared as WebView, so with the bound, non-null view the chrome client is
        // set through VdsAgent.
        if (!(webview instanceof WebView)) {
            webview.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient(webview, chromeClient);
        }
        // Skips the initial load when no "word" was passed or its URL is empty.
        if (!StringUtils.isEmpty(url)) {
            if (!(webview instanceof View)) {
                webview.loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) webview, url);
            }
        }

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field sends no request. The title set in onCreate is written before
                // initData attaches this watcher, so it starts no search.
                if (s.length() > 0) {
                    searchText = tv_shuyu.getText().toString();
                    search(searchText, true);
                }
            }
        };


    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10004:
                // arg1 is a position in results, the list the popup last received. The listener is
                // put back only after the search starts, so later typing searches again.
                Integer index = msg.arg1;
                String title = results.get(index).getTitle();
                // 程序设置文字时暂时移除监听，避免再次触发搜索弹窗
                tv_shuyu.removeTextChangedListener(watcher);
                tv_shuyu.setText(title);
                search(title, false);
                tv_shuyu.addTextChangedListener(watcher);

                break;
        }
    }

    @Override
    protected void initData() {
        tv_shuyu.addTextChangedListener(watcher);
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Starts an asynchronous request. An empty response, or one whose first item is null, changes
     * nothing, so the previous results and page stay. Otherwise results is replaced and the first
     * result's URL is always loaded.
     */
    private void search(String searchText, boolean isShow) {
        NetWorks.getBcSearch(searchText, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                List<TitleUrlBean> list = (List<TitleUrlBean>) o;
                super.onNext(list);

                if (list == null || list.size() <= 0 || list.get(0) == null) {
                } else {
                    results = list;
                    if (isShow && results.size() > 1) {
                        // The popup is built once, with this activity's handler. Later responses
                        // update its titles only while it is showing; otherwise it is shown again
                        // below ll_words. For example, 3 results with isShow true show the popup,
                        // while 1 result only loads its page.
                        if (popup == null) {
                            popup = new TopSelectPopup2(BModeDetailsActivity.this.context, handler, results);
                        }
                        if (popup.isShowing()) {
                            popup.setTitles(results);
                        } else {
                            if (!(popup instanceof PopupWindow)) {
                                popup.showAsDropDown(ll_words);
                            } else {
                                VdsAgent.showAsDropDown((PopupWindow) popup, ll_words);
                            }
                        }
                    }
                    String firstUrl = results.get(0).getUrl();
                    if (!(webview instanceof View)) {
                        webview.loadUrl(firstUrl);
                    } else {
                        VdsAgent.loadUrl((View) webview, firstUrl);
                    }
                }
            }
        });
    }


    /**
     * Same toggle as the list screen: the in-memory name list, the stored select flag and the
     * right icon change together.
     */
    @Override
    public void onRightClick() {
        if (selectedNames.contains(currentName)) {
            selectedNames.remove(currentName);
            toolsUrl.setSelect(false);
            new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
            mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
            showToast("取消收藏成功！");
        } else {
            selectedNames.add(currentName);
            toolsUrl.setSelect(true);
            new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
            mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
            showToast("收藏成功！");
        }
    }
}
