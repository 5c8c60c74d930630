/*
 * Hosts NewsCollectionFragment in a container below a title bar whose back button closes the
 * screen.
 */
package com.caldeno.mama.activity.statusChoose;

import android.os.Bundle;
import android.os.Message;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.MyTitleView;

/**
 * 资讯记录：收藏的资讯列表（NewsCollectionFragment），从首页资讯栏的记录图标打开。
 */
public class HistoryNewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_news);
        initView();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mFlHistoryNews, new NewsCollectionFragment()).commit();
        }
    }

    @Override
    protected void initView() {
        MyTitleView title = (MyTitleView) findViewById(R.id.mTitleHistoryNews);
        title.setTitle("我的收藏");
        title.setLeftBackGround(R.drawable.red_back);
        title.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }
}
