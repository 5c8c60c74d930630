/*
 * Shows the user's signed-up college courses as a list, or a placeholder when there are none. Each
 * time its view is created it binds the views, starts with an empty list, attaches an adapter and
 * requests the courses. The network callback replaces the list, and updateListView switches
 * between the list and the placeholder. The adapter's convert fills each row from the course type
 * and status and sends row taps to one of two detail screens. onDestroyView unbinds the views, and
 * this lets updateListView ignore results that arrive afterwards.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CollegeCourseSpecialty;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseAppliedFragment extends BaseFragment {


    @BindView(R.id.recycler_loadmore)
    ListView recyclerLoadmore;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can clear the bound fields.
     */
    Unbinder unbinder;

    private Context activityContext;
    /**
     * Starts empty and is replaced wholesale by each successful response; it becomes null if the
     * response is null.
     */
    private List<CollegeCourseSpecialty> specialtyList;
    private GenericListAdapter<CollegeCourseSpecialty> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        unbinder = ButterKnife.bind(this, view);

        activityContext = getActivity();
        // A fresh empty list for each view creation, so a load error before any data arrives
        // leaves it empty and updateListView shows the placeholder.
        specialtyList = new ArrayList<>();
        initAdapter();
        // Each view creation issues a new request; hiding the fragment through its tab does not
        // destroy the view, so switching tabs does not reload.
        loadCourses();
        return view;
    }

    private void initAdapter() {
        adapter = new GenericListAdapter<CollegeCourseSpecialty>(activityContext, specialtyList, R.layout.item_easycollegemycourseapplied) {
            @Override
            public void convert(ItemHolder holder, final CollegeCourseSpecialty specialty) {
                SimpleDraweeView sdvImg = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvImg);
                TextView tvTitle = (TextView) holder.getItemView().findViewById(R.id.tvTitle);
                TextView tvDesr = (TextView) holder.getItemView().findViewById(R.id.tvDesr);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sdvImg.getLayoutParams();
                // The image width scales with the screen, taking 140 of every 375 units of width;
                // on a 1080-pixel-wide screen, 1080 * 140 / 375 = 403 after integer division.
                params.width = MyApplication.getScreenWidth() * 140 / 375;
                sdvImg.setLayoutParams(params);
                // The image is requested at 140 by 100 dp, converted to pixels for this device.
                BaseActivity.loadResizedImage(sdvImg, specialty.getLogo(),
                        BaseActivity.dp2px(activityContext, 140.0F), BaseActivity.dp2px(activityContext, 100.0F));
                setTextOrEmpty(tvTitle, specialty.getName());
                if (specialty.getType() == 0) {//专业课程
                    tvDesr.setTextColor(ContextCompat.getColor(activityContext, R.color.brightred));
                    //已报名
                    setTextOrEmpty(tvDesr, "已报名");
                } else {
                    // For every other type the label depends on status: 0 gives the first red
                    // label, and any other value gives the second label in a different color.
                    if (specialty.getStatus() == 0) {
                        tvDesr.setTextColor(ContextCompat.getColor(activityContext, R.color.brightred));
                        setTextOrEmpty(tvDesr, "未开始");
                    } else {
                        tvDesr.setTextColor(ContextCompat.getColor(activityContext, R.color.bor));
                        setTextOrEmpty(tvDesr, "已结束");
                    }
                }
                // The listener is set again each time the row is converted, so a reused row always
                // opens the course it currently shows.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO analytics agent before handling it.
                        VdsAgent.onClick(this, v);
                        if (specialty.getType() == 0) {//专业课程
                            // Type 0 opens the specialty details screen, and every other type
                            // opens the non-professional class screen; both are keyed by the
                            // course id.
                            Intent intent = new Intent(activityContext, MyCourseSpecialtyDetailsActivity.class);
                            intent.putExtra("id", specialty.getCourseId());
                            intent.putExtra("name", specialty.getName());
                            intent.putExtra("status", specialty.getStatus());
                            intent.putExtra("logo", specialty.getLogo());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(activityContext, MyCourseNonProfessionalClassDetailActivity.class);
                            intent.putExtra("id", specialty.getCourseId());//课程id
                            intent.putExtra("name", specialty.getName());//名称
                            intent.putExtra("desr", specialty.getName());//介绍
                            intent.putExtra("logo", specialty.getLogo());//图片链接地址
                            intent.putExtra("apply", specialty.getStatus());//是否已报名
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        recyclerLoadmore.setAdapter(adapter);
    }

    private void updateListView() {
        // The views are unbound once the view is destroyed, so a late result is not shown.
        if (recyclerLoadmore == null) {
            return;
        }
        // The adapter is given the current list before the empty check, so an empty result also
        // clears rows shown earlier.
        adapter.replaceData(specialtyList);
        // Example: an error on the first load leaves the empty list from onCreateView, so this
        // branch shows the placeholder text and image.
        if (specialtyList == null || specialtyList.size() == 0) {
            recyclerLoadmore.setVisibility(View.GONE);
            listNoDataLay.setVisibility(View.VISIBLE);
            listNoDataTv.setText("暂无课程");
            listNoDataImv.setImageResource(R.drawable.orderplaceholder);
        } else {
            recyclerLoadmore.setVisibility(View.VISIBLE);
            listNoDataLay.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadCourses() {
        NetWorks.mycourseApplied(new BaseSubscriber<List<CollegeCourseSpecialty>>(activityContext) {
            @Override
            public void onNext(List<CollegeCourseSpecialty> collegeCourseSpecialties) {
                // Successful results go through handleResult, which first runs the base
                // subscriber's onNext.
                handleResult(collegeCourseSpecialties);
            }

            @Override
            public void onError(Throwable t) {
                // The base class handles the error first; the list keeps its previous contents and
                // the view is refreshed from them.
                super.onError(t);
                MyCourseAppliedFragment.this.updateListView();
            }

            public void handleResult(List<CollegeCourseSpecialty> collegeCourseSpecialties) {
                super.onNext(collegeCourseSpecialties);
                // The reply list replaces the field itself, not a copy of it.
                MyCourseAppliedFragment.this.specialtyList = collegeCourseSpecialties;
                MyCourseAppliedFragment.this.updateListView();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; each view creation makes a new binder, so each
        // binder is unbound only once.
        unbinder.unbind();
    }

    @Override
    protected void handleMessage2(Message msg) {

    }
}
