/*
 * Shows the food tool as category tabs over a ViewPager of PregnantFoodFragment pages, with a
 * horizontal category list kept in step with the selected page and a favourite toggle in the title
 * bar. onCreate binds the views, sets up the title and the list, then requests the categories. The
 * fragments, one per category, are built by initPages only when the categories arrive, and the
 * first page is then selected. Tab changes and list selections both go through selectPage, which
 * moves the selected flag within foodList.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.MotherFoodAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.MotherFoodBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class PregnantFooddActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
		MyTitleView.RightBtnListener {

	@BindView(R.id.top_title)
	MyTitleView mMyTitleView;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.indicator)
	TabPageIndicator indicator;
	@BindView(R.id.gridView)
	HorizontalListView gridView;

	List<MotherFoodBean> foodList;
	MotherFoodAdapter foodAdapter;

	Fragment[] fragments;

	Intent intent;
	ToolsUrlBean toolsUrl;
	String toolName;
	List<ToolsUrlBean> toolsList;
	List<String> favoriteNames;

	/**
	 * Backs the pager adapter. It is created in onCreate before loadFoods, because initPages
	 * appends to it when the categories arrive.
	 */
	private ArrayList<Fragment> fragmentList;

	Context context;

	Integer screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tools_pregnantfood_activity);
		context = PregnantFooddActivity.this;
		ButterKnife.bind(this);
		screenWidth = MyApplication.getScreenWidth();

		intent = getIntent();
		toolsUrl = (ToolsUrlBean) intent.getSerializableExtra("tools");
		toolsList = new ToolsUrlDao(context).listByUser();

		initView();

		initData();

		fragmentList = new ArrayList<>();

		foodAdapter = new MotherFoodAdapter(context, handler);
		gridView.setAdapter(foodAdapter);

		loadFoods();
	}

	private void initPages() {
		// There is one page per category, so an empty result gives a pager with no pages.
		fragments = new Fragment[foodList.size()];
		Bundle[] bundles = new Bundle[foodList.size()];

		for (int i = 0; i < foodList.size(); i++) {
			// The category value becomes the fragment's string typeId, and every page shares the
			// same tool.
			fragments[i] = new PregnantFoodFragment().newInstance(""+foodList.get(i).getValue(), toolsUrl);
			bundles[i] = new Bundle();
			// This replaces the arguments that newInstance stored with an empty Bundle, so the
			// fragment's getTypeId works only from the typeId field that newInstance set.
			fragments[i].setArguments(bundles[i]);
			fragmentList.add(fragments[i]);
		}
		FoodPagerAdapter adapter = new FoodPagerAdapter(getSupportFragmentManager(), fragmentList);

		viewpager.setAdapter(adapter);
		indicator.setViewPager(viewpager);

		// A tab change refreshes the selected flag in the horizontal list and keeps the pager on
		// the same position.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				selectPage(position);
				viewpager.setCurrentItem(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Exactly one bean is flagged as selected when position is in range; otherwise all flags are
	 * cleared. The adapter then receives the whole list again and redraws.
	 */
	private void selectPage(int position) {
		for(int i = 0; i < foodList.size(); i++){
			if(i == position){
				foodList.get(i).setSelect(true);
			}else{
				foodList.get(i).setSelect(false);
			}
		}
		foodAdapter.setFoods(foodList);
		foodAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}

	@Override
	public void onRightClick() {
		// Same favourite toggle as on the calendar screen: it saves the tool's new select flag,
		// updates favoriteNames and swaps the star icon.
		if (favoriteNames.contains(toolName)) {
			favoriteNames.remove(toolName);
			toolsUrl.setSelect(false);
			new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
			mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
			showToast("取消收藏成功！");
		} else {
			favoriteNames.add(toolName);
			toolsUrl.setSelect(true);
			new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
			mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
			showToast("收藏成功！");
		}
	}

	@Override
	protected void initView() {
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.red_back);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);

		// The user id comes from shared preferences, or 0 if none is stored, and is written into
		// the tool before any favourite save.
		toolsUrl.setUserId(MyApplication.prefs.getInt("id", 0));
		toolName = toolsUrl.getName();
		favoriteNames = new ArrayList<>();
		for (ToolsUrlBean bean : toolsList) {
			if (bean.isSelect()) {
				favoriteNames.add(bean.getName());
			}
		}
		if (favoriteNames.contains(toolName)) {
			mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
		} else {
			mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
		}

		mMyTitleView.setRightBtnListener(this);
		mMyTitleView.setTitle(toolsUrl.getName());
	}

	@Override
	protected void initData() {
		// Choosing a category in the horizontal list selects its page, in the same way as the tab
		// listener.
		gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			@Instrumented
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemSelected(this, parent, view, position, id);
				selectPage(position);
				viewpager.setCurrentItem(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private void loadFoods() {
		NetWorks.getMotherFood(new BaseSubscriber(context) {
			@Override
			public void onNext(Object o) {
				List<MotherFoodBean> foodList = (List<MotherFoodBean>)o;
				showFoods(foodList);
			}

			public void showFoods(List<MotherFoodBean> foodList) {
				super.onNext(foodList);
				// The list from the response replaces the field, and the pages are built from it
				// before page 0 is selected.
				PregnantFooddActivity.this.foodList = foodList;
				initPages();
				selectPage(0);
				viewpager.setCurrentItem(0);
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
		// A page-view event is sent each time the screen pauses.
		AnalyticsHelper.sendPageViewAsync("motherMealVC", "孕妈孕中餐页面");
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	/**
	 * Serves fragments by position from the list it is given, and its count follows that list's
	 * size.
	 */
	class FoodPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> fragments;

		public FoodPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
			super(fragmentManager);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}
}
