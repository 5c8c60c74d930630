/*
 * Shows a grid of tag words fetched from the network and opens BModeDetailsActivity for a tapped
 * tag, or with no tag when the tv_shuyu text is tapped. onCreate reads the "tools" extra and the
 * user's stored tools so that initView can pick the right title icon. It then wires the text tap,
 * starts the word fetch, and creates the tag list and the TagAdapter for the grid. Tag selection
 * is shared with other screens through MyApplication.titleUrlList, matched by title and by the
 * user id kept in prefs. The right title button toggles the passed tool's selected flag in
 * ToolsUrlDao.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.TagAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.bean.TitleUrlBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class BModeActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    private Context context;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.tv_shuyu)
    TextView tv_shuyu;
    @BindView(R.id.mgv_biaoqian)
    MyGridView mgv_biaoqian;
    Intent intent;
    TagAdapter adapter;
    ToolsUrlBean tool;
    List<TitleUrlBean> titleList;
    List<ToolsUrlBean> toolsList;
    List<String> selectedNames;
    String currentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmode);
        context = this;
        ButterKnife.bind(this);
        intent = getIntent();
        // The "tools" extra must be present, because initView and onRightClick use tool without a
        // null check. This intent, still holding the extra, is also reused to start the details
        // screen, which needs it too.
        tool = (ToolsUrlBean) intent.getSerializableExtra("tools");

        // Loaded before initView because initView reads toolsList to decide the favourite icon.
        toolsList = new ToolsUrlDao(context).listByUser();
        initView();
        initData();
        loadBmodeWords();
        titleList = new ArrayList<>();
        // The adapter gets the activity's handler, and onHandleMessage reads the obj of a 10004
        // message as the tapped position in titleList.
        adapter = new TagAdapter(context, handler);
        mgv_biaoqian.setAdapter(adapter);
        AnalyticsHelper.sendPageViewAsync("bmodeVC", "B超神器页面");
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        // The user id comes from prefs, with 0 when none is stored, and is written with the tool
        // by onRightClick.
        tool.setUserId(MyApplication.prefs.getInt("id", 0));
        currentName = tool.getName();
        selectedNames = new ArrayList<>();
        for (ToolsUrlBean toolsUrlBean : toolsList) {
            if (toolsUrlBean.isSelect() && toolsUrlBean.isSelect()) {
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
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10004:
                // msg.obj must be an Integer position within titleList. A tag that is already
                // selected is not added to MyApplication.titleUrlList a second time, but the
                // details screen opens either way.
                final Integer index = (Integer) msg.obj;
                //未选中的标签标记为已选并加入全局列表
                final TitleUrlBean bean = titleList.get(index);
                if (!bean.isSelect()) {
                    bean.setSelect(true);
                    titleList.set(index, bean);
                    MyApplication.titleUrlList.add(bean);
                    adapter.setTags(titleList);
                    adapter.notifyDataSetChanged();
                }
                openDetails(bean);
                break;
        }
    }

    @Override
    protected void initData() {
        tv_shuyu.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openDetails(null);
            }
        });
    }

    /**
     * Reuses the activity's own intent, so the "tools" extra travels along. With b null the "word"
     * extra is null, and the details screen starts with an empty field and no page.
     */
    private void openDetails(TitleUrlBean b) {
        intent.setClass(context, BModeDetailsActivity.class);
        intent.putExtra("word", b);
        startActivity(intent);
    }


    @Override
    public void onLeftClick() {
        finish();
    }


    /**
     * Replaces titleList with the response and recomputes each tag's select flag: it is cleared,
     * then set again if MyApplication.titleUrlList holds an entry with the same title and the
     * current prefs user id. For example, a global entry titled "A" saved under user 7 marks tag
     * "A" only while prefs "id" is 7.
     */
    private void loadBmodeWords() {
        NetWorks.getBmodeWords("100", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                List<TitleUrlBean> list = (List<TitleUrlBean>) o;
                super.onNext(list);
                titleList = list;
                for (int i = 0; i < titleList.size(); i++) {
                    TitleUrlBean bean = titleList.get(i);
                    bean.setSelect(false);
                    bean.setUserId(MyApplication.prefs.getInt("id", 0));
                    String title = bean.getTitle();
                    for (TitleUrlBean bean2 : MyApplication.titleUrlList) {
                        if (title.equals(bean2.getTitle()) &&
                                bean2.getUserId() == MyApplication.prefs.getInt("id", 0)) {
                            bean.setSelect(true);
                        }
                    }
                    titleList.set(i, bean);
                }
                adapter.setTags(titleList);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Flips the favourite state of the passed tool. selectedNames in memory, the stored select
     * flag and the right icon change together, so the icon matches what initView computes on the
     * next visit.
     */
    @Override
    public void onRightClick() {
        if (selectedNames.contains(currentName)) {
            selectedNames.remove(currentName);
            tool.setSelect(false);
            new ToolsUrlDao(context).saveOrUpdate(tool);
            mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
            showToast("取消收藏成功！");
        } else {
            selectedNames.add(currentName);
            tool.setSelect(true);
            new ToolsUrlDao(context).saveOrUpdate(tool);
            mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
            showToast("收藏成功！");
        }

    }
}
