/*
 * Shows one food category as a two-column list with pull-to-refresh, loaded from the network ten
 * items per page. newInstance sets the category id and the tool, and onCreateView builds the list
 * and adapter and loads page 1. The refresh and load-more callbacks reset or advance pageNum
 * before they call loadData again. The result of each request decides whether the list or the
 * empty-state layout shows and whether more pages may be pulled.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter_recycle.ToolsBabyfoodimgAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class PregnantFoodFragment extends BaseFragment{


	@BindView(R.id.recycler_loadmore)
	PullLoadMoreRecyclerView rcv_list;
	@BindView(R.id.list_no_data_lay)
	View list_no_data_lay;
	@BindView(R.id.list_no_data_imv)
	ImageView list_no_data_imv;
	@BindView(R.id.list_no_data_tv)
	TextView list_no_data_tv;

	List<ToolsUrlBean> foodList;
	ToolsBabyfoodimgAdapter foodAdapter;

	private Integer pageNum = 1;
	private String typeId;
	ToolsUrlBean toolsUrl;

	/**
	 * This field is static, so it holds the context from the most recently created view of any
	 * instance. It is passed to the adapter and to the subscriber of each request.
	 */
	private static Context activity;

	/**
	 * typeId is also kept in the arguments Bundle; toolsUrl is set through its setter and stays in a field.
	 */
	public static PregnantFoodFragment newInstance(String typeId, ToolsUrlBean toolsUrl) {
		PregnantFoodFragment pFragment = new PregnantFoodFragment();
		Bundle args = new Bundle();
		args.putString("typeId", typeId);
		pFragment.setArguments(args);
		pFragment.setTypeId(typeId);
		pFragment.setToolsUrl(toolsUrl);
		return pFragment;
	}

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		rootView = inflater.inflate(R.layout.layout_loadmorerecyclerview, null);
		ButterKnife.bind(this, rootView);

		foodList = new ArrayList<>();
		rcv_list.setGridLayout(2);
		foodAdapter = new ToolsBabyfoodimgAdapter(activity, handler, getToolsUrl());
		rcv_list.setAdapter(foodAdapter);

		rcv_list.setFooterViewText("正在加载，请稍候哦~~");
		rcv_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
			@Override
			public void onRefresh() {
				// A refresh restarts at page 1, which makes showFoods replace the list rather than
				// append to it.
				pageNum = 1;
				loadData();
			}

			@Override
			public void onLoadMore() {
				// pageNum is advanced before the request is made, and onError steps it back.
				pageNum++;
				loadData();
			}
		});
		loadData();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void handleMessage2(Message msg) {
	}

	public void loadData() {
		// typeId must parse as an int, or this throws NumberFormatException. The page size "10"
		// matches the less-than-10 check in showFoods.
		NetWorks.getMotherFoodList(Integer.parseInt(getTypeId()), ""+pageNum, "10", new BaseSubscriber(activity) {
			@Override
			public void onNext(Object o) {
				List<ToolsUrlBean> foodList = (List<ToolsUrlBean>)o;
				showFoods(foodList);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				rcv_list.setPullLoadMoreCompleted();
				// After an error, the page number goes back and push loading stays off, while pull
				// stays on so the list can be reloaded.
				if (pageNum > 1) {
					pageNum--;
				}
				rcv_list.setPushRefreshEnable(false);
				rcv_list.setPullRefreshEnable(true);
			}


			public void showFoods(List<ToolsUrlBean> data) {
				super.onNext(data);
				rcv_list.setPullLoadMoreCompleted();
				rcv_list.setPullRefreshEnable(true);
				// A null result, an empty list or a list whose first item is null shows the empty
				// layout only on page 1. On a later page the current items stay and load-more is
				// left as it was.
				if (data == null || data.size() <= 0 || data.get(0) == null) {
					if (pageNum == 1) {
						rcv_list.setVisibility(View.GONE);
						list_no_data_lay.setVisibility(View.VISIBLE);
						list_no_data_imv.setImageResource(R.drawable.listnoview_jilu);
						list_no_data_tv.setText("暂无内容，敬请期待！");
					}
				} else {
					rcv_list.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
					if (pageNum == 1) {
						foodList.clear();
					}
					foodList.addAll(data);
					foodAdapter.setItems(foodList);
					foodAdapter.notifyDataSetChanged();

					// A short page, for example 7 items, is taken as the last one and turns
					// load-more off. Exactly 10 items keeps load-more on.
					if(data.size() < 10){
						rcv_list.setPushRefreshEnable(false);
					}else{
						rcv_list.setPushRefreshEnable(true);
					}
				}
			}
		});
	}

	public String getTypeId() {
		// Falls back to the arguments Bundle only while the field is null, and keeps what it finds
		// in the field.
		if (typeId == null && getArguments() != null) {
			typeId = getArguments().getString("typeId");
		}
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public ToolsUrlBean getToolsUrl() {
		return toolsUrl;
	}

	public void setToolsUrl(ToolsUrlBean toolsUrl) {
		this.toolsUrl = toolsUrl;
	}

}
