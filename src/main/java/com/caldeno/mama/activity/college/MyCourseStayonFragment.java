/*
 * Lists the user's courses that are awaiting attendance, one row per course with a nested line per
 * session, and shows an empty placeholder when there are none. onCreateView binds the views,
 * builds the adapter over an empty list, then starts the request. A response replaces stayonList,
 * and refreshList pushes it into the adapter and chooses between the list and the placeholder. A
 * failed request also calls refreshList with the list already held, which before any success is
 * the empty list. The view bindings are released in onDestroyView.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseStayonFragment extends BaseFragment {

    @BindView(R.id.recycler_loadmore)
    ListView recyclerLoadmore;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    Unbinder unbinder;
    private Context context;

    /**
     * Starts empty and is replaced by the response list, which may be null or empty.
     */
    List<CollegeStayonin> stayonList;
    GenericListAdapter<CollegeStayonin> adapter;
    /**
     * Built from the activity context and used to inflate the nested session lines.
     */
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listview, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Must exist before initAdapter, because the adapter is built over this list.
        stayonList = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        initAdapter();
        loadData();
        return view;
    }

    private void loadData() {
        NetWorks.mycourseWaitattend(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleData((List<CollegeStayonin>) o);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the current list is still pushed to the screen, so an empty list shows
                // the placeholder instead of a blank view.
                refreshList();
            }

            public void handleData(List<CollegeStayonin> datas) {
                super.onNext(datas);
                stayonList = datas;
                refreshList();
            }
        });
    }

    private void refreshList() {
        // A response can arrive after onDestroyView has unbound the views and left them null.
        // Returning here keeps refreshList from touching those views.
        if (recyclerLoadmore == null) {
            return;
        }
        // The adapter receives the list before the empty check, so it also gets a null or empty
        // list.
        adapter.replaceData(stayonList);
        // Null and size 0 both hide the list and show the placeholder with its text and image.
        if(stayonList == null || stayonList.size() == 0){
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

    private void initAdapter() {
        adapter = new GenericListAdapter<CollegeStayonin>(context, stayonList, R.layout.item_easycollegemycoursestayon) {
            @Override
            public void convert(ItemHolder helper, final CollegeStayonin item) {
                TextView tvTitle = (TextView) helper.getItemView().findViewById(R.id.tvTitle);
                LinearLayout llClass = (LinearLayout) helper.getItemView().findViewById(R.id.llClass);
                BaseActivity.setTextSafe(tvTitle, item.getName());
                // Removes any session lines left in llClass from an earlier bind before this
                // item's lines are added.
                llClass.removeAllViews();
                List<CollegeStayoninIn> dtoes = item.getDtoes();
                // dtoes must be non-null. Each entry adds one line in order, so three entries give
                // three lines.
                for(int i=0; i < dtoes.size(); i++){
                    CollegeStayoninIn bean = dtoes.get(i);
                    View viewIn = MyCourseStayonFragment.this.inflater.inflate(R.layout.item_easycollegemycoursestayonin, null);
                    TextView tvTime = (TextView) viewIn.findViewById(R.id.tvTime);
                    TextView tvDesr = (TextView) viewIn.findViewById(R.id.tvDesr);
                    TextView tvNext = (TextView) viewIn.findViewById(R.id.tvNext);
                    // The per-session action button is hidden in this list.
                    tvNext.setVisibility(View.GONE);
                    BaseFragment.setTextOrEmpty(tvTime, bean.getDayStr());
                    BaseFragment.setTextOrEmpty(tvDesr, bean.getCourseStr());
                    llClass.addView(viewIn);
                }
            }
        };
        recyclerLoadmore.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what the null check in refreshList depends on.
        unbinder.unbind();
    }

    @Override
    protected void handleMessage2(Message msg) {}
}
