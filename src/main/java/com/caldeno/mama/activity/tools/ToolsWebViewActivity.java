/*
 * Shows a tool's web page in a WebView under a MyTitleView bar whose left button closes the screen
 * and whose right button toggles whether the tool is collected. onCreate reads a type flag and a
 * tool bean from the Intent, builds the URL with the app token, loads the user's saved tools, then
 * runs initView to set up the bar, the collect icon and the title. onRightClick updates the
 * in-memory names, the bean's select flag and the stored row together. onPause reloads the page
 * and sends a page view for six tool names, skipping this when currentTool is null.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself receives the title bar's left and right clicks; both listeners are
 * registered in initView.
 */
public class ToolsWebViewActivity extends BaseActivity implements MyTitleView.LeftBtnListener,MyTitleView.RightBtnListener{

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.webview)
    WebView webview;

    String url;
    Intent intent;
    Integer type;
    ToolsUrlBean tools,currentTool;
    private Context context;
    String name;
    List<String>collectedNames;
    List<ToolsUrlBean> toolList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        ButterKnife.bind(this);
        intent = getIntent();
        // A missing "type" extra gives 0.
        type = intent.getIntExtra("type",0);
        tools = (ToolsUrlBean)intent.getSerializableExtra("tools");
        url = tools.getUrl() + "?appToken=" + MyApplication.getAppToken()+"&fromSystem=android";
        LogUtil.log("toolsUrl---",tools.getUrl());
        // For type 0 the shown tool is reused; otherwise the "shoucang" extra is read, which may
        // yield null, and onPause checks for that.
        if(type == 0){
            currentTool = tools;
        }else{
            currentTool = (ToolsUrlBean)intent.getSerializableExtra("shoucang");
        }
        LogUtil.log(tools.getUrl());
        // toolList has to exist before initView, which iterates it.
        ToolsUrlDao dao = new ToolsUrlDao(context);
        toolList = dao.listByUser();
        initView();
        WebSettings webSettings = webview.getSettings();
        WebSettingsUtil.configure(webSettings);
        // Dismissed in onPageFinished after each page load.
        showLoadingDialog();
        webview.setWebViewClient(new WebViewClient() {
            // Links inside the page load in this same WebView through VdsAgent; returning true
            // stops the WebView handling them itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                VdsAgent.loadUrl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
                super.onPageFinished(view, url);

            }
        });
        VdsAgent.setWebChromeClient(webview, new WebChromeClient());
        VdsAgent.loadUrl(webview, url);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        // Registers this activity for left clicks, so onLeftClick runs.
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        // The user id is set before any saveOrUpdate of tools in onRightClick().
        tools.setUserId(MyApplication.prefs.getInt("id",0));
        name = currentTool.getName();
        collectedNames = new ArrayList<String>();
        // Only beans with select true are counted, compared by name with equals.
        for(ToolsUrlBean bean:toolList){
            if(bean.isSelect()){
                collectedNames.add(bean.getName());
            }
        }
        // Checks currentTool's name, while collect taps save tools; for type 0 these are the same
        // bean.
        if(collectedNames.contains(name)){
            mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
        }else{
            mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
        }
        mMyTitleView.setRightBtnListener(this);
        // The title falls back to getTitle when StringUtils.isEmpty reports the name empty.
        String title = tools.getName();
        if(StringUtils.isEmpty(title)){
            title = tools.getTitle();
        }
        mMyTitleView.setTitle(title);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Membership of name picks the direction: a collected tool is removed and stored with
        // select false, otherwise added with select true, so each tap reverses the previous one.
        if(collectedNames.contains(name)){
            collectedNames.remove(name);
            tools.setSelect(false);
            ToolsUrlDao dao = new ToolsUrlDao(context);
            dao.saveOrUpdate(tools);
            mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
            showToast("取消收藏成功！");
        }else{
            collectedNames.add(name);
            tools.setSelect(true);
            ToolsUrlDao dao = new ToolsUrlDao(context);
            dao.saveOrUpdate(tools);
            mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
            showToast("收藏成功！");
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        // The page is reloaded each time the activity is paused, before the base pause runs.
        webview.reload();
        super.onPause();
        // Only the first matching name sends a page view; a name matching none of the six sends
        // nothing, and getName must be non-null for equals.
        if(currentTool != null) {
            String name = currentTool.getName();
            if(name.equals("身高计算器")){
                AnalyticsHelper.sendPageViewAsync("heightCountVC","身高计算器页面");
            }else if (name.equals("身体质量指数")) {
                AnalyticsHelper.sendPageViewAsync("bodyMassVC", "身体质量指数页面");
            }else if (name.equals("生男生女计算器")) {
                AnalyticsHelper.sendPageViewAsync("sexCountVC", "生男生女计算器页面");
            }else if (name.equals("胎儿体重计算器")) {
                AnalyticsHelper.sendPageViewAsync("babyWeightVC", "胎儿体重计算器页面");
            }else if (name.equals("月子餐")) {
                AnalyticsHelper.sendPageViewAsync("monthMealVC", "月子餐页面");
            }else if (name.equals("宝宝血型计算器")) {
                AnalyticsHelper.sendPageViewAsync("bloodCountVC", "宝宝血型计算器页面");
            }
        }
    }

}
