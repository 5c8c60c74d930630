/*
 * Builds a list screen with a header and a row layout. The header holds a banner, a title, a
 * description and three image/text/layout groups. Each row shows a class logo, course name and
 * live time. initView inflates the header, keeps references to its child views and adds it to the
 * list. It then attaches an adapter over activityList and turns off both pull gestures.
 * onHandleMessage and initData do nothing here.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.bean.CollegeActivtyListBean;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PregnantMotherClassroom1Activity extends BaseActivity {
    private Context context;
    @BindView(R.id.recycler_loadmore)
    XListView listView;
    private ImageView backImage;
    private TextView titleText;
    private TextView descText;
    private ImageView beforeImage;
    private TextView beforeText;
    private LinearLayout beforeLayout;
    private ImageView innerImage;
    private TextView innerText;
    private LinearLayout innerLayout;
    private ImageView afterImage;
    private TextView afterText;
    private LinearLayout afterLayout;
    private SimpleDraweeView bannerImage;
    private List<CollegeActivtyListBean> activityList;
    private GenericListAdapter<CollegeActivtyListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_xlistview);
        ButterKnife.bind(this);
        context = this;
        // initView must follow ButterKnife.bind, because it uses the bound listView.
        initView();
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The header is inflated with no parent and then added to the list as a header, not as a
        // row.
        View headerView = LayoutInflater.from(context).inflate(R.layout.activity_pregnantmotherheader, null);
        backImage = (ImageView) headerView.findViewById(R.id.ivBack);
        titleText = (TextView) headerView.findViewById(R.id.tvTitle);
        descText = (TextView) headerView.findViewById(R.id.tvDesr);
        beforeImage = (ImageView) headerView.findViewById(R.id.ivBefore);
        beforeText = (TextView) headerView.findViewById(R.id.tvBefore);
        beforeLayout = (LinearLayout) headerView.findViewById(R.id.llBefore);
        innerImage = (ImageView) headerView.findViewById(R.id.ivInner);
        innerText = (TextView) headerView.findViewById(R.id.tvInner);
        innerLayout = (LinearLayout) headerView.findViewById(R.id.llInner);
        afterImage = (ImageView) headerView.findViewById(R.id.ivAfter);
        afterText = (TextView) headerView.findViewById(R.id.tvAfter);
        afterLayout = (LinearLayout) headerView.findViewById(R.id.llAfter);
        bannerImage = (SimpleDraweeView) headerView.findViewById(R.id.sdvBanner);
        listView.addHeaderView(headerView);

        // The adapter is built over activityList as it is held when initView runs. Each row loads
        // the logo image and fills the course name and live time through setTextSafe.
        adapter = new GenericListAdapter<CollegeActivtyListBean>(context, activityList, R.layout.item_pregnantclasses) {
            @Override
            public void convert(ItemHolder helper, final CollegeActivtyListBean item) {
                SimpleDraweeView sdvImage = (SimpleDraweeView) helper.getItemView().findViewById(R.id.sdvImage);
                TextView tvStatus = (TextView) helper.getItemView().findViewById(R.id.tvStatus);
                TextView tvTitle = (TextView) helper.getItemView().findViewById(R.id.tvTitle);
                TextView tvLikeCount = (TextView) helper.getItemView().findViewById(R.id.tvLikeCount);
                TextView tvTime = (TextView) helper.getItemView().findViewById(R.id.tvTime);
                BaseActivity.loadImage(sdvImage, item.getLogo());
                BaseActivity.setTextSafe(tvTitle, item.getCoursemajorName());
                BaseActivity.setTextSafe(tvTime, item.getLiveTime());
            }
        };
        listView.setAdapter(adapter);
        // With pull-to-refresh and load-more both off, the list shows only what the adapter holds
        // and triggers no refresh or paging.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
    }
}
