/*
 * Shows the non-professional course page as a two-column staggered grid in a RecyclerView.
 * onCreate binds the views, registers on the default EventBus, sets up the title bar and requests
 * the course data. The response is stored in courseData, and setupCourseList builds a layout
 * manager and adapter around it. While the activity is registered, BraleFen events posted on the
 * bus show or hide the loading indicator.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.EasyCollegeNonAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CollegeCourseNonProfessional;
import com.caldeno.mama.bean.BraleFen;
import com.caldeno.mama.widget.ExStaggeredGridLayoutManager;
import com.caldeno.mama.widget.MyTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class PregnantMotherClassroomActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    private Context context;
    private EasyCollegeNonAdapter adapter;
    /**
     * Null until the request succeeds. It is read by setupCourseList and calculateSpanCount, which
     * run only from the response callback.
     */
    private CollegeCourseNonProfessional courseData;
    private ExStaggeredGridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        ButterKnife.bind(this);
        context = this;
        // Registered here and unregistered in onDestroy. In between, BraleFen events toggle the
        // loading indicator.
        EventBus.getDefault().register(this);
        initView();
        loadCourses();
    }

    @Subscribe
    public void onEventMainThread(BraleFen code) {
        if (code.getType() == 1) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void loadCourses() {
        NetWorks.nomajorcourseList(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleCourses((CollegeCourseNonProfessional)o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void handleCourses(CollegeCourseNonProfessional datas){
                // Keeps the base subscriber's onNext handling, then stores the data and builds the
                // grid.
                super.onNext(datas);
                courseData = datas;
                setupCourseList();
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        topTitle.setTitle("孕妈课堂");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    private void setupCourseList() {
        // Sets two vertical columns. The third argument is the count that calculateSpanCount
        // derives from the loaded lists.
        layoutManager = new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, calculateSpanCount());
        // GAP_HANDLING_NONE stops the grid from moving items between columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvList.setLayoutManager(layoutManager);
        adapter = new EasyCollegeNonAdapter(context);
        adapter.setCourses(courseData);
        rvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums a count over three lists. A list is counted only when it is non-null, non-empty and has
     * a non-null first item. Live items count 2 each. Activity items count 2 each plus 2.
     * Knowledge items count 1 each plus 2. For example, 1 live, 3 activity and 4 knowledge items
     * give 2 + 8 + 6 = 16. If no list qualifies, the result is 0.
     */
    private int calculateSpanCount() {
        int count = 0;
        if(courseData.getLiveList() != null && courseData.getLiveList().size() > 0 && courseData.getLiveList()
                .get(0) != null){
            count += courseData.getLiveList().size() * 2;
        }

        if(courseData.getActivtyList() != null && courseData.getActivtyList().size() > 0 && courseData
                .getActivtyList().get(0) != null){
            count += (courseData.getActivtyList().size() * 2 + 2);
        }

        if(courseData.getKnowList()!= null && courseData.getKnowList().size() > 0 && courseData.getKnowList()
                .get(0)!= null){
            count += (courseData.getKnowList().size() + 2);
        }

        return count;
    }
}
