/*
 * Shows a tool's web page in a WebView with its own back, close and collect buttons, and lets the
 * user mark the tool as collected. onCreate reads a type flag and a tool bean from the launching
 * Intent and adds the app token to the tool URL. It then loads the user's saved tools from
 * ToolsUrlDao and runs initView to set the collect icon and title, before loading the page behind
 * a loading dialog. The collect button toggles an in-memory list of collected names and writes the
 * bean's select flag back through the DAO. Back steps through WebView history before closing, and
 * onPause reloads the page and sends a page view for two tool names.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class ToolsBackWebViewActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.webview)
    WebView webview;
    String url;
    Intent intent;
    /**
     * Launch flag from the "type" extra: 0 means the shown tool is also the one whose collected
     * state and analytics name are used; any other value takes that tool from the "shoucang"
     * extra.
     */
    Integer type;
    /**
     * tools is the bean that gets its URL loaded and is saved on collect; currentTool only
     * supplies the name for the collected check and the onPause analytics.
     */
    ToolsUrlBean tools,currentTool;
    private Context context;
    String name;
    /**
     * Names of tools whose select flag is set. It is built in initView and edited on each collect
     * tap, and membership of name decides both the icon and which way the toggle goes.
     */
    List<String>collectedNames;
    List<ToolsUrlBean> toolList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolsbackwebview);
        context = this;
        ButterKnife.bind(this);
        intent = getIntent();
        // getIntExtra falls back to 0 when the extra is absent, so a launch without "type" behaves
        // as type 0.
        type = intent.getIntExtra("type",0);
        tools = (ToolsUrlBean)intent.getSerializableExtra("tools");
        // The "tools" extra must be present, because its URL is read here at once; the query
        // string is appended by plain concatenation.
        url = tools.getUrl() + "?appToken=" + MyApplication.getAppToken()+"&fromSystem=android";
        LogUtil.log("toolsUrl---",tools.getUrl());
        if(type == 0){
            currentTool = tools;
        }else{
            currentTool = (ToolsUrlBean)intent.getSerializableExtra("shoucang");
        }
        LogUtil.log(tools.getUrl());
        // The saved list must be loaded before initView, which iterates toolList to build
        // collectedNames.
        ToolsUrlDao dao = new ToolsUrlDao(context);
        toolList = dao.listByUser();
        initView();
        WebSettings webSettings = webview.getSettings();
        WebSettingsUtil.configure(webSettings);
        // Shown before the first load and dismissed in onPageFinished below.
        showLoadingDialog();
        webview.setWebViewClient(new WebViewClient() {
            // Each link followed inside the page is loaded again in this same WebView through
            // VdsAgent; returning true means the WebView does not handle the URL itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                VdsAgent.loadUrl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished page, including ones reached by links or by the reload in
                // onPause.
                dismissLoadingDialog();
                super.onPageFinished(view, url);

            }
        });
        VdsAgent.setWebChromeClient(webview, new WebChromeClient());
        VdsAgent.loadUrl(webview, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks WebView history first; only with no history left does the key reach
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            // 返回键退回
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        // The user id comes from preferences and is 0 when no "id" is stored.
        tools.setUserId(MyApplication.prefs.getInt("id",0));
        name = currentTool.getName();
        collectedNames = new ArrayList<String>();
        // Only beans with select true count, and names are compared with equals, so two tools
        // sharing a name share one collected state.
        for(ToolsUrlBean bean:toolList){
            if(bean.isSelect()){
                collectedNames.add(bean.getName());
            }
        }
        if(collectedNames.contains(name)){
            iv_collection.setImageResource(R.drawable.shoucang_rightselect);
        }else{
            iv_collection.setImageResource(R.drawable.shoucang_right);
        }
        // The title falls back to getTitle when StringUtils.isEmpty reports the name empty.
        String title = tools.getName();
        if(StringUtils.isEmpty(title)){
            title = tools.getTitle();
        }
        tv_title.setText(title);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back,R.id.iv_collection,R.id.iv_finish})
    public void click(View v){

                    switch (v.getId()){
                        case R.id.iv_back://返回
                            // The on-screen back button mirrors the hardware back key, but
                            // finishes directly instead of deferring to the base class.
                            if(webview.canGoBack()){
                                webview.goBack();
                            }else{
                                finish();
                            }
                            break;
                        case R.id.iv_collection://收藏
                            // The list, the bean's select flag, the stored row and the icon are
                            // all changed together, so a second tap exactly reverses the first.
                            if(collectedNames.contains(name)){
                                collectedNames.remove(name);
                                tools.setSelect(false);
                                ToolsUrlDao dao = new ToolsUrlDao(context);
                                dao.saveOrUpdate(tools);
                                iv_collection.setImageResource(R.drawable.shoucang_right);
                                showToast("取消收藏成功！");
                            }else{
                                collectedNames.add(name);
                                tools.setSelect(true);
                                ToolsUrlDao dao = new ToolsUrlDao(context);
                                dao.saveOrUpdate(tools);
                                iv_collection.setImageResource(R.drawable.shoucang_rightselect);
                                showToast("收藏成功！");

                            }
                            break;
                        case R.id.iv_finish://关闭
                                finish();
                            break;
                        default:
                            break;

                    }


    }


    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        // The current page is reloaded each time the activity is paused, before the base pause
        // runs.
        webview.reload();
        super.onPause();
        // Only these two tool names send a page view; any other name sends nothing, and
        // currentTool must be non-null with a non-null name here.
        if (currentTool.getName().equals("产检黄金表")){
            AnalyticsHelper.sendPageViewAsync("careListVC","产检黄金表页面");
        }else if (currentTool.getName().equals("待产包")) {
            AnalyticsHelper.sendPageViewAsync("waitPackageVC", "待产包页面");
        }
    }

}
