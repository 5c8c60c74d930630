/*
 * Shows the user's families in a pull-to-refresh list loaded from NetWorks.journalFamilyList.
 * Tapping a card returns that family to the caller and closes the screen, and tapping its settings
 * area opens FamillySetActivity with the same item. The activity registers on EventBus in
 * initScreen and unregisters in onDestroy. While registered, each JournalFamilyBean event either
 * reloads the whole list or patches the name, logo and role of the matching row in place.
 * loadFamilies serves the first load, pull-to-refresh and refresh events alike.
 */
package com.caldeno.mama.activity.journal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalFamilyBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class FamillHeartActivity extends BaseActivity {
    @BindView(R.id.mTitleFamilly)
    MyTitleView mTitleFamilly;
    @BindView(R.id.mRvFamilly)
    RecyclerView mRvFamilly;
    @BindView(R.id.mSrlFamillyList)
    SwipeRefreshLayout mSrlFamillyList;
    /**
     * Starts out backed by familyList; each successful non-empty load replaces its data through
     * setNewData.
     */
    private BaseQuickAdapter<JournalFamilyBean, BaseViewHolder> adapter;
    private Context context;
    private List<JournalFamilyBean> familyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activtiy_familly_heart);
        ButterKnife.bind(this);

        context = this;
        initScreen();

    }

    private void initScreen() {
        // Paired with the unregister in onDestroy; EventBus keeps a reference to each registered
        // subscriber, so without it the finished activity would stay reachable and keep receiving
        // events.
        EventBus.getDefault().register(this);
        mTitleFamilly.setTitle("小家庭");
        mTitleFamilly.setLeftBackGround(R.drawable.red_back);
        mTitleFamilly.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        familyList = new ArrayList<>();
        adapter = new BaseQuickAdapter<JournalFamilyBean, BaseViewHolder>(R.layout.item_familly_heart, familyList) {
            @Override
            protected void convert(BaseViewHolder helper, final JournalFamilyBean item) {
                loadImage(((SimpleDraweeView) helper.getView(R.id.mIvFamillyCover)), item.getLogo());
                helper.setText(R.id.mTxtFamillyCount, "成员数："+item.getMembernumber());
                helper.setText(R.id.mTxtFamillyName, item.getName() == null ? "" : ""+item.getName());
                helper.getView(R.id.mLlFamillySetting).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("FamilySetClick","点击小家庭设置");
                        Intent intent = new Intent(FamillHeartActivity.this, FamillySetActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                });
                TextView mTxtCreator = (TextView) helper.getView(R.id.mTxtCreator);
                // The creator id is compared with the id saved in prefs under "id", falling back
                // to -1 when none is saved. Both branches set text and background because rows are
                // recycled, so a reused row would otherwise keep the red badge from an earlier
                // family.
                if (item.getUserInfoId() == MyApplication.prefs.getInt("id", -1)) {
                    mTxtCreator.setText("创建者：我");
                    mTxtCreator.setBackgroundResource(R.drawable.shape_solid_red_corner_24);
                }else{
                    mTxtCreator.setText("创建者："+item.getNickName());
                    mTxtCreator.setBackgroundColor(ContextCompat.getColor(FamillHeartActivity.this,R.color.transparent));
                }

                // The whole card returns the tapped family as a Serializable under "journalFamily"
                // with result code 1002.
                helper.getView(R.id.cvAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("FamilySwitchClick","小家庭切换");
                        // Hand the selected family back to the caller
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("journalFamily", item);
                        intent.putExtras(bundle);
                        setResult(1002, intent);
                        finish();
                    }
                });
            }
        };
        mRvFamilly.setAdapter(adapter);
        mRvFamilly.setLayoutManager(new LinearLayoutManager(this));
        // Only the pull-to-refresh spinner uses this colour; the first load below never starts the
        // spinner, so the isRefreshing checks in the callbacks skip it.
        mSrlFamillyList.setColorSchemeColors(ContextCompat.getColor(this, R.color.deeppink));
        mSrlFamillyList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFamilies();
            }
        });
        loadFamilies();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(JournalFamilyBean data) {
        if (data == null) {
            return;
        }
        // A refresh flag triggers a full reload and skips the id match entirely.
        if (data.isRefresh()) {
            loadFamilies();
            return;
        }
        // Id 0 names no particular family, so there is no row to patch.
        if (data.getId() == 0) {
            return;
        }
        if (adapter.getData() == null) {
            return;
        }
        List<? extends JournalFamilyBean> familyList = adapter.getData();
        JournalFamilyBean family;
        for (int i = 0; i < familyList.size(); i++) {
            family = familyList.get(i);

            // Only non-null fields overwrite the row, and the loop stops at the first id match.
            // For example, an event with id 7 and name "X" renames family 7 and leaves its logo
            // and role as they were. notifyDataSetChanged then redraws every row.
            if (family.getId() == data.getId()) {
                if (data.getName() != null) {
                    family.setName(data.getName());
                }
                if (data.getLogo() != null) {
                    family.setLogo(data.getLogo());
                }
                if (data.getRoleName() != null) {
                    family.setRoleName(data.getRoleName());
                }

                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void loadFamilies() {

        // onNext casts the response to a list and hands it to handleList, which also forwards it
        // to BaseSubscriber's own onNext.
        NetWorks.journalFamilyList(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleList((List<JournalFamilyBean>) o);
            }

            public void handleList(List<JournalFamilyBean> list) {
                super.onNext(list);
                // A null or empty result leaves the rows already shown in place instead of
                // clearing them.
                if (list != null && list.size() > 0) {
                    adapter.setNewData(list);
                }
                // The spinner is stopped on both success and error, so a failed refresh does not
                // leave it spinning.
                if (mSrlFamillyList.isRefreshing()) {
                    mSrlFamillyList.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSrlFamillyList.isRefreshing()) {
                    mSrlFamillyList.setRefreshing(false);
                }
            }
        });
    }


    /**
     * These overrides stay empty; all setup runs from onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }
}
