/*
 * Shows one food class's recipe list as a two-column grid with pull-to-refresh and load-more
 * paging. The class id, sub-class and tool are set through newInstance before the view exists, and
 * onCreateView builds the list and starts the first load. Each load asks the server for one page
 * of 10, and handleList either replaces the list (page 1) or appends to it, switching between the
 * grid and an empty-state view. selectClass lets the activity change the sub-class and restart at
 * page 1.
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
import com.caldeno.mama.bean.NameIntegerValueBean;
import com.caldeno.mama.bean.NameValueBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.LogUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class BabyfoodFragment extends BaseFragment {
	
	@BindView(R.id.recycler_loadmore)
	PullLoadMoreRecyclerView recycler;

	@BindView(R.id.list_no_data_lay)
	View list_no_data_lay;
	@BindView(R.id.list_no_data_tv)
	TextView list_no_data_tv;
	@BindView(R.id.list_no_data_imv)
	ImageView list_no_data_imv;
	
	private Context context;
	
	
	ToolsUrlBean toolsUrl;
	ToolsBabyfoodimgAdapter adapter;
	List<NameValueBean> values;
	private List<ToolsUrlBean> urls;
	private NameIntegerValueBean selectedBean;
	Integer classId;
	
	/**
	 * 1-based page number: load-more adds 1, while refresh and selectClass reset it to 1.
	 */
	private Integer page = 1;
		
	public static BabyfoodFragment newInstance(NameIntegerValueBean classBean,ToolsUrlBean url,Integer id) {
		final BabyfoodFragment f = new BabyfoodFragment();
		f.setClassBean(classBean);
		f.setToolsUrl(url);
		f.setClassId(id);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.layout_loadmorerecyclerview, null);
		context =getActivity();
		ButterKnife.bind(this, root);
		values = new ArrayList<NameValueBean>();
		urls = new ArrayList<ToolsUrlBean>();
		adapter = new ToolsBabyfoodimgAdapter(context,handler,getToolsUrl());
		recycler.setGridLayout(2);
		recycler.setFooterViewText("正在加载，请稍候....");
		recycler.setAdapter(adapter);
		recycler.setOnPullLoadMoreListener(
				new PullLoadMoreRecyclerView.PullLoadMoreListener() {
					
					@Override
					public void onLoadMore() {
						page +=1;
						loadData();
					}
					
					@Override
					public void onRefresh() {
						page = 1;
						loadData();
					}
				}
		);
		loadData();
		return root;
	}
	
	public void selectClass(NameIntegerValueBean selectedBean,boolean flag){
		page = 1;
		this.selectedBean = selectedBean;
		// page is reset even when no reload follows, so the next load-more asks for page 2.
		if(flag && this.selectedBean != null && this.selectedBean.getValue()!= null){
			loadData();
		}
	}
	@SuppressWarnings("unchecked")
	protected void loadData() {
		
		// Needs selectedBean to be set; the arguments go out as text, with a fixed page size of 10
		// that handleList also uses to detect the last page.
		NetWorks.babyFoodList(""+ selectedBean.getValue(),""+classId,""+page, "10", new BaseSubscriber(context) {
			
			@Override
			public void onNext(Object t) {
				handleList((List<ToolsUrlBean>)t);
			}
		
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				LogUtil.log(e.toString());
				// On failure both pull directions are turned off; only a failed first page swaps
				// the grid for the empty-state view, and later pages keep what is already shown.
				recycler.setPullLoadMoreCompleted();
				recycler.setPushRefreshEnable(false);
				recycler.setPullRefreshEnable(false);
				if(page ==1){
					recycler.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.listnoview_jilu);
					list_no_data_tv.setText("暂无内容，敬请期待！");
				}
				
			}
			public void handleList(List<ToolsUrlBean> data){
				super.onNext(data);
				recycler.setPullLoadMoreCompleted();
				recycler.setPullRefreshEnable(true);
				// An empty result, or one whose first item is null, shows the empty state only on
				// page 1 and leaves the load-more setting as it was.
				if (data == null || data.size() <= 0 || data.get(0) == null) {
					if(page ==1){
						recycler.setVisibility(View.GONE);
						list_no_data_lay.setVisibility(View.VISIBLE);
						list_no_data_imv.setImageResource(R.drawable.listnoview_jilu);
						list_no_data_tv.setText("暂无内容，敬请期待！");
					}
					return;
				}
				recycler.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
				// Example: with 20 items shown, page 3 returns 10, so before is 20, urls grows to
				// 30 and items 20 to 29 are reported as inserted. A page 1 reload over 20 old
				// items clears them and redraws everything instead.
				int before = urls.size();
				if(page == 1) urls.clear();
				urls.addAll(data);
				adapter.setItems(urls);
				if(page==1&&before>0){
					adapter.notifyDataSetChanged();
				}else {
					//局部刷新
					for(int i=urls.size() - data.size();i<urls.size();i++) {
						adapter.notifyItemInserted(i);
					}
				}
				// A page with fewer than 10 items is taken as the last one and turns load-more
				// off.
				if(data.size() <10){
					recycler.setPushRefreshEnable(false);
				}else {
					recycler.setPushRefreshEnable(true);
				}
			}
		});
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

	public void setClassBean(NameIntegerValueBean selectedBean) {
		this.selectedBean = selectedBean;
	}

	public ToolsUrlBean getToolsUrl() {
		return toolsUrl;
	}

	public void setToolsUrl(ToolsUrlBean toolsUrl) {
		this.toolsUrl = toolsUrl;
	}

	public void setClassId(Integer id) {
		this.classId = id;
	}
	
	
}
