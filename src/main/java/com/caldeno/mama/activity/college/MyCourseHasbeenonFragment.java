/*
 * Lists the courses the user has attended, each with its sessions. onCreateView binds the views,
 * creates an empty list and a GenericListAdapter over it, then starts loadCourses. The network
 * result replaces courses, and refreshView switches between the list and an empty-state
 * placeholder. A course that asks for a comment can open MyCourseHasbeenonCommentActivity, and
 * each session can open MyCourseHasbeenonFocusActivity with its emphasis text. onDestroyView
 * unbinds the views, and refreshView checks for that to skip updates after the view is gone.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CollegeStayonin;
import com.caldeno.mama.bean.CollegeStayoninIn;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseHasbeenonFragment extends BaseFragment {
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which sets the
     * bound view fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_loadmore)
    ListView recyclerLoadmore;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    List<CollegeStayonin> courses;
    /**
     * Built from the activity context and used only to inflate the nested session rows, apart from
     * the inflater passed to onCreateView.
     */
    private LayoutInflater inflater;
    private Context activityContext;
    GenericListAdapter<CollegeStayonin> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_listview, container, false);
        unbinder = ButterKnife.bind(this, v);
        activityContext = getActivity();
        // The list must exist before setupAdapter, which gives it to the adapter as the initial
        // data; loadCourses later swaps in the server's list.
        courses = new ArrayList<>();
        this.inflater = LayoutInflater.from(activityContext);
        // Must run after ButterKnife.bind, because setupAdapter sets the adapter on
        // recyclerLoadmore.
        setupAdapter();

        loadCourses();
        return v;
    }

    private void loadCourses() {
        NetWorks.mycourseAttended(new BaseSubscriber(activityContext){
            @Override
            public void onNext(Object o) {
                List<CollegeStayonin> list = (List<CollegeStayonin>) o;
                super.onNext(list);
                // The field is replaced by the server's list, and refreshView passes it to the
                // adapter with replaceData. A null list is accepted and leads to the empty state.
                courses=list;
                refreshView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error, courses keeps its last value; on the first load that is the initial
                // empty list, so the placeholder is shown.
                refreshView();
            }
        });
    }

    private void refreshView() {
        // The request can finish after onDestroyView has nulled the bound views; a null list view
        // means there is nothing to update.
        if (recyclerLoadmore == null) {
            return;
        }
        adapter.replaceData(courses);
        // Null and zero-size lists both count as empty. For example, a response of [] hides the
        // list and shows the placeholder text and image.
        if(courses == null || courses.size() == 0){
            recyclerLoadmore.setVisibility(View.GONE);
            listNoDataLay.setVisibility(View.VISIBLE);
            listNoDataTv.setText("\u6682\u65e0\u8bfe\u7a0b");
            listNoDataImv.setImageResource(R.drawable.orderplaceholder);
        }else {
            recyclerLoadmore.setVisibility(View.VISIBLE);
            listNoDataLay.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

    }

    private void setupAdapter() {
        adapter = new GenericListAdapter<CollegeStayonin>(activityContext, courses, R.layout.item_easycollegemycoursestayon) {

            @Override
            public void convert(ItemHolder holder, final CollegeStayonin item) {
                final TextView tvTitle = (TextView) holder.getItemView().findViewById(R.id.tvTitle);
                TextView tvComment = (TextView) holder.getItemView().findViewById(R.id.tvComment);
                LinearLayout llClass = (LinearLayout) holder.getItemView().findViewById(R.id.llClass);
                LinearLayout llTop = (LinearLayout) holder.getItemView().findViewById(R.id.llTop);
                BaseActivity.setTextSafe(tvTitle, item.getName());
                // Only a wantComment value of exactly 1 shows the comment bar; any other value,
                // such as 0 or 2, hides it.
                if (item.getWantComment() == 1) {
                    llTop.setVisibility(View.VISIBLE);
                    tvComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(activityContext,MyCourseHasbeenonCommentActivity.class) ;
                            // The comment screen reads this as an int extra named "courseId", with
                            // 0 as the default.
                            intent.putExtra("courseId",item.getCourseId());
                            MyCourseHasbeenonFragment.this.startActivity(intent);
                        }
                    });
                } else {
                    llTop.setVisibility(View.GONE);
                }
                // A reused row may still hold session views from an earlier item, so they are
                // removed before this item's sessions are added.
                llClass.removeAllViews();
                List<CollegeStayoninIn> dtoes= item.getDtoes();
                // Each entry returned by getDtoes() gets its own inflated view, appended in list
                // order with its own click handler.
                for (int i = 0; i < dtoes.size(); i++) {
                    final CollegeStayoninIn in = dtoes.get(i);
                    // With a null parent, the root layout params of the inflated layout are not
                    // applied; addView then gives the view default LinearLayout params.
                    View view = MyCourseHasbeenonFragment.this.inflater.inflate(R.layout.item_easycollegemycoursestayonin, null);

                    TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                    TextView tvDesr = (TextView) view.findViewById(R.id.tvDesr);
                    TextView tvNext = (TextView) view.findViewById(R.id.tvNext);
                    tvNext.setVisibility(View.VISIBLE);
                    BaseFragment.setTextOrEmpty(tvTime, in.getDayStr());

                    BaseFragment.setTextOrEmpty(tvDesr, in.getCourseStr());
                    llClass.addView(view);
                    tvNext.setOnClickListener(new View.OnClickListener(){
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(activityContext,MyCourseHasbeenonFocusActivity.class) ;
                            // The session's emphasis text travels as "content", which the focus
                            // activity shows in tvFocus.
                            intent.putExtra("content",in.getEmphasis());
                            MyCourseHasbeenonFragment.this.startActivity(intent);
                        }
                    });
                }
            }
        };
        recyclerLoadmore.setAdapter(adapter);
    }

    @Override
    protected void handleMessage2(Message msg) {

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is what the null check in refreshView
        // relies on.
        unbinder.unbind();
    }

}
