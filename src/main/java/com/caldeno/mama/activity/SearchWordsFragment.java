/*
 * A fragment that inflates the search words layout and binds its three FlowTagLayout fields, the
 * delete icon and the empty-state views through ButterKnife. onCreateView binds the views and
 * keeps the Unbinder, and onDestroyView uses it to release them, so the two calls work as a pair.
 */
package com.caldeno.mama.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;

public class SearchWordsFragment extends BaseFragment {
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.ftl_history)
    FlowTagLayout ftlHistory;
    @BindView(R.id.ftl_hot)
    FlowTagLayout ftlHot;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.ftl_classify)
    FlowTagLayout ftlClassify;

    /**
     * Set in onCreateView and used in onDestroyView. It holds the binding for the current view
     * only.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_searchwords, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void handleMessage2(Message msg) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @BindView fields, so nothing in this fragment should read them once
        // the view is destroyed.
        unbinder.unbind();
    }
}
