/*
 * Shows a given list of packages in a list view, using an adapter created afresh each time the
 * view is built. The list is stored by newInstance in a plain field, so it is not restored when
 * the system recreates the fragment. The view bindings are released in onDestroyView.
 */
package com.caldeno.mama.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.NurseTaocanAdapter;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.widget.MyListview;

import java.util.List;

public class NurseDetailTaocanFragment extends BaseFragment {
    @BindView(R.id.lvList)
    MyListview lvList;

    private NurseTaocanAdapter adapter;
    private List<TaoCan> taocanList;

    public void setTaocanList(List<TaoCan> taocanList){
        this.taocanList = taocanList;
    }

    /**
     * The list is kept by reference; later changes by the caller show up the next time the view is
     * built.
     */
    public static NurseDetailTaocanFragment newInstance(List<TaoCan> taocanList){
        NurseDetailTaocanFragment nurseDetailTaocanFragment = new NurseDetailTaocanFragment();
        nurseDetailTaocanFragment.setTaocanList(taocanList);
        return nurseDetailTaocanFragment;
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mylistview, null);
        unbinder = ButterKnife.bind(this, view);

        adapter = new NurseTaocanAdapter(context);
        lvList.setAdapter(adapter);
        // Items are set after the adapter is attached, so the notify call is needed to redraw.
        adapter.setItems(taocanList);
        adapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Left empty: no message is handled here.
     */
    @Override
    protected void handleMessage2(Message msg) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
