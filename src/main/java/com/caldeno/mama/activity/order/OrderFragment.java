/*
 * Shows the quick-booking screen: a titled two-column grid of service cards. onCreateView inflates
 * the layout, binds the views with ButterKnife, records a page view, and then runs initViews
 * before loadOrderCards. That order matters because the card list is handed to the adapter that
 * initViews creates. The cards are a fixed local list, so no request is made and the grid is not
 * refreshed afterwards.
 */
package com.caldeno.mama.activity.order;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter_recycle.OrderCardAdapter;
import com.caldeno.mama.bean.OrderCardBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {


    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //定义适配器
    private OrderCardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        // Sets the context field, which is not declared here and so comes from BaseFragment, to
        // the host activity.
        context = getActivity();
        AnalyticsHelper.sendPageViewAsync("OrderFragmentVC", "快速预约");
        initViews();
        loadOrderCards();
        return view;
    }

    private void initViews() {
        mtvTitle.setTitle("快速预约");

        /**
         * 对适配器进行初始化
         */
        adapter = new OrderCardAdapter(getActivity());
        //设置列表视图
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    private void loadOrderCards() {
        List<OrderCardBean> list = new ArrayList<>();

        // Each card pairs a drawable, a title and the page address it opens; the order they are
        // added is the order they are shown.
        OrderCardBean item1 = new OrderCardBean(R.drawable.img_appointment_nurse, "预约月嫂", "http://service.example/mobile/appointment3/yuesao.html");
        OrderCardBean item2 = new OrderCardBean(R.drawable.img_nursery_teacher, "预约育婴师", "http://service.example/mobile/appointment3/yys.html");
        OrderCardBean item3 = new OrderCardBean(R.drawable.img_lactation_division, "预约催乳师", "http://service.example/mobile/appointment3/crs.html");
        OrderCardBean item4 = new OrderCardBean(R.drawable.img_nurse_train, "月嫂培训", "http://service.example/mobile/self.html");

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);

        // The adapter must already exist here, which holds because onCreateView calls initViews
        // first.
        adapter.setData(list);

    }


    /**
     * Left empty: this screen handles no messages.
     */
    @Override
    protected void handleMessage2(Message msg) {

    }
}
