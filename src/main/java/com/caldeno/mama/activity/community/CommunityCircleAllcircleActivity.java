/*
 * Shows every circle in one scrolling list. onCreate binds the views, sets up the title bar with a
 * back button, attaches an adapter, and then requests all circles through
 * NetWorks.circleAllCircle. The returned list is handed straight to the adapter and the list is
 * redrawn. The circles field is set to an empty list but is not filled by the load.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter_recycle.CommunityAllCircleAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCircleAllCircle;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityCircleAllcircleActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    CommunityAllCircleAdapter adapter;
    List<CommunityCircleAllCircle> circles;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        ButterKnife.bind(this);
        context = this;
        initView();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the base class's handler along with the context.
        adapter = new CommunityAllCircleAdapter(handler, context);
        rv_list.setAdapter(adapter);

        circles = new ArrayList<>();

        loadAllCircles();
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("全部圈子");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * The back button simply finishes the activity.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    private void loadAllCircles() {
        // onNext receives an untyped Object and casts it to the expected list. A payload of
        // another type would throw ClassCastException inside the callback.
        NetWorks.circleAllCircle(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleCircles((List<CommunityCircleAllCircle>) o);
            }

            public void handleCircles(List<CommunityCircleAllCircle> circles) {
                // The base subscriber's onNext runs before the adapter is updated, so its handling
                // comes first.
                super.onNext(circles);
                adapter.setCircles(circles);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
