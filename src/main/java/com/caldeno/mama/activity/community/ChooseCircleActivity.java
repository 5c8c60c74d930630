/*
 * Lets the user pick a circle and returns it to the caller as an activity result. onCreate binds
 * the views, shows a loading dialog and sets up the title bar. It gives each of two lists its own
 * CircleAdapter, starts loadAllCircles and registers the item-click listeners. The server response
 * fills the first list from getMyBlocks and the second from getOtherBlocks. Tapping an item, or
 * the "only visible to me" row, puts a CommunityCircleBean into the launching intent under
 * "choose", sets RESULT_OK and finishes. The two section headers collapse and expand their lists.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.CommunityCircleRecommend;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 选择圈子
 */

public class ChooseCircleActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    private Context context;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.iv_see)
    ImageView iv_see;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.mlv_my)
    MyListview mlv_my;

    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.iv_tuijian)
    ImageView iv_tuijian;
    @BindView(R.id.mlv_tuijian)
    MyListview mlv_tuijian;
    @BindView(R.id.ll_cansee)
    LinearLayout ll_cansee;


    private Intent intent;

    /**
     * Holds the last chosen circle, overwritten on each selection and sent back under the "choose"
     * extra.
     */
    private CommunityCircleBean selectedCircle;
    /**
     * Holds the whole server response once loadAllCircles succeeds.
     */
    private CommunityCircleRecommend recommend;
    /**
     * myAdapter feeds mlv_my and otherAdapter feeds mlv_tuijian; the item listeners read beans
     * back from the matching adapter.
     */
    CircleAdapter myAdapter;
    CircleAdapter otherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_choosecircle);
        ButterKnife.bind(this);
        context = this;
        // The dialog is dismissed in the loadAllCircles callbacks on both success and error.
        showLoadingDialog();
        initView();
        // The adapters are attached before loadAllCircles runs so its callback has adapters to
        // fill.
        myAdapter = new CircleAdapter(context, handler);
        otherAdapter = new CircleAdapter(context, handler);
        mlv_my.setAdapter(myAdapter);
        mlv_tuijian.setAdapter(otherAdapter);
        loadAllCircles();
        initData();

        // The intent is captured after the listeners are registered; item clicks are only
        // delivered after onCreate returns, so the listeners see it set.
        intent = this.getIntent();
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("选择圈子");

    }

    @OnClick({R.id.ll_my, R.id.ll_tuijian,R.id.ll_cansee})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_my:
                // A visible list is hidden and its arrow set to put_ico; otherwise it is shown
                // with playback_more_down.
                if (mlv_my.getVisibility() == View.VISIBLE) {
                    mlv_my.setVisibility(View.GONE);
                    iv_my.setImageResource(R.drawable.put_ico);
                } else {
                    mlv_my.setVisibility(View.VISIBLE);
                    iv_my.setImageResource(R.drawable.playback_more_down);
                }

                break;
            case R.id.ll_tuijian:
                if (mlv_tuijian.getVisibility() == View.VISIBLE) {
                    mlv_tuijian.setVisibility(View.GONE);
                    iv_tuijian.setImageResource(R.drawable.put_ico);
                } else {
                    mlv_tuijian.setVisibility(View.VISIBLE);
                    iv_tuijian.setImageResource(R.drawable.playback_more_down);
                }
                break;
            case R.id.ll_cansee:
                // The "only visible to me" option has no server entry, so a bean is built with id
                // -1 and that label and returned like any chosen circle.
                selectedCircle = new CommunityCircleBean();
                selectedCircle.setId(-1);
                selectedCircle.setName("仅个人可见");
                intent.putExtra("choose", selectedCircle);
                ChooseCircleActivity.this.setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        mlv_my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // getItem returns the element at that position in the adapter's current list, so
                // the tapped row maps straight to its bean.
                selectedCircle = (CommunityCircleBean) myAdapter.getItem(position);
                intent.putExtra("choose", selectedCircle);
                ChooseCircleActivity.this.setResult(RESULT_OK, intent);
                finish();
                // The analytics event still runs after finish(), because finish only schedules the
                // activity to close and does not end this method.
                AnalyticsHelper.sendEvent("postTopicVC_Ring_ChooseRingVC", "发话题页面点击“圈子”事件", 0L);

            }
        });
        mlv_tuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                selectedCircle = (CommunityCircleBean) otherAdapter.getItem(position);
                intent.putExtra("choose", selectedCircle);
                ChooseCircleActivity.this.setResult(RESULT_OK, intent);
                finish();

                AnalyticsHelper.sendEvent("postTopicVC_Ring_ChooseRingVC", "发话题页面点击“圈子”事件", 0L);

            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Adapter over a list of CommunityCircleBean that starts empty, so getCount is 0 until
     * setCircles supplies the server list.
     */
    private class CircleAdapter extends BaseAdapter {
        private Context context;
        private Handler handler;

        private LayoutInflater inflater;

        class ViewHolder {
            SimpleDraweeView avatar;
            TextView title;
        }

        private List<CommunityCircleBean> circles;

        public CircleAdapter(Context context, Handler handler) {
            this.context = context;
            this.handler = handler;

            inflater = LayoutInflater.from(context);
            circles = new ArrayList<>();
        }

        public void setCircles(List<CommunityCircleBean> circles) {
            // A null list is ignored and the previous list is kept, so getCount and getItem always
            // have a list to read; a non-null list is stored by reference.
            if (circles != null) {
                this.circles = circles;
            }
        }

        @Override
        public int getCount() {
            return circles.size();
        }

        @Override
        public Object getItem(int position) {
            return circles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just row positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no view to recycle; its child views are
            // kept in a ViewHolder tag so recycled rows skip the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_communitychoosecircle, null);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.sdv_img);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CommunityCircleBean circle = this.circles.get(position);

            // The circle logo is loaded at a 40dp square, converted to pixels with dp2px.
            BaseActivity.loadResizedImage(viewHolder.avatar, circle.getLogo(), BaseActivity.dp2px(context, 40), BaseActivity.dp2px(context, 40));
            BaseActivity.setTextSafe(viewHolder.title,circle.getName());

            return convertView;
        }
    }

    /**
     * 获取所有圈子
     */
    private void loadAllCircles() {
        NetWorks.getAllCircle(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response is cast to CommunityCircleRecommend and passed to handleRecommend,
                // which runs the base onNext first.
                CommunityCircleRecommend recommends = (CommunityCircleRecommend) o;
                handleRecommend(recommends);
            }

            @Override
            public void onError(Throwable e) {
                // On error the base handling runs and the dialog is closed, leaving both lists
                // empty.
                super.onError(e);
                dismissLoadingDialog();
            }

            public void handleRecommend(CommunityCircleRecommend recommends) {
                super.onNext(recommends);
                recommend = recommends;
                // Each adapter gets its list and is notified, so both lists redraw with the new
                // rows.
                myAdapter.setCircles(recommend.getMyBlocks());
                myAdapter.notifyDataSetChanged();
                otherAdapter.setCircles(recommend.getOtherBlocks());
                otherAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }
        });

    }

@Override
    public void onResume(){
        super.onResume();

    }

@Override
    public void onPause(){
        super.onPause();
        // A page-view event is sent each time the screen leaves the foreground.
        AnalyticsHelper.sendPageViewAsync("ChooseRingVC", "选择圈子页面");
    }



}
