/*
 * Shows baby-food recipes on one page per food class whose sub-class list has a usable first
 * entry, keeping a horizontal tab list, a tab indicator and a pager in step. onCreate reads the
 * tool and the class list from the launching Intent and loads the user's stored tools to choose
 * the favourite star. It then builds one BabyfoodFragment per kept class. Tab clicks, page swipes
 * and picks from the category popup all share currentPosition and selectedBean, and a popup pick
 * reaches the current fragment as handler message 10004. The star button toggles the tool's
 * favourite flag and saves it through ToolsUrlDao.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.BabyFoodClassesAdapter;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.bean.BabyFoodClasses;
import com.caldeno.mama.bean.NameIntegerValueBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.BabyFoodPopup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BabyfoodActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

	
	@BindView(R.id.top_title)
	MyTitleView mMyTitleView;
	@BindView(R.id.iv_leibie)
	ImageView iv_leibie;
	@BindView(R.id.hlv_title)
	HorizontalListView hlv_title;
	@BindView(R.id.indicator)
	TabPageIndicator indicator;
	@BindView(R.id.pvr_user_pager)
	ViewPager viewpager;
	
	
	private Context context;
	Intent intent;
	ToolsUrlBean toolsUrl;
	/**
	 * Names of stored tools flagged as favourites; onRightClick keeps this list in step with what
	 * it saves, so the star toggles correctly.
	 */
	List<String> favoriteNames;
	String currentName;
	BabyFoodClassesAdapter tabAdapter;
	
	private ArrayList<Fragment> fragmentList;
	/**
	 * Index of the shown page, shared by the tab list, the pager and the popup handler; it indexes
	 * both selectedClasses and fragmentList, which setupPager keeps aligned.
	 */
	private Integer currentPosition =0;
	Fragment[] fragments;
	List<BabyFoodClasses> foodClasses;
	List<BabyFoodClasses> selectedClasses;
	/**
	 * The sub-class currently in force; it is reset to a class's first entry on every page change
	 * and replaced by a popup pick.
	 */
	NameIntegerValueBean selectedBean;
	List<ToolsUrlBean> toolsUrls;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tools_babyfood);
		context = BabyfoodActivity.this;
		ButterKnife.bind(this);
		
		intent = getIntent();
		toolsUrl = (ToolsUrlBean) intent.getSerializableExtra("tools");
		foodClasses = (List<BabyFoodClasses>) intent.getSerializableExtra("classes");
		// Loaded before initView, which reads it to choose the star image.
		toolsUrls =  new ToolsUrlDao(context).listByUser();
		initView();
		
		initData();
		// Both lists and the tab adapter must exist before initSelection, which fills them and
		// shows the first tab.
		fragmentList = new ArrayList<Fragment>();
		selectedClasses = new ArrayList<BabyFoodClasses>();
		tabAdapter = new BabyFoodClassesAdapter(context, handler);
		hlv_title.setAdapter(tabAdapter);
		initSelection();
		
		AnalyticsHelper.sendPageViewAsync("babyFoodVC", "宝宝辅食页面");
	}
	
	/**
	 * Needs at least one class to pass the filter in setupPager, since index 0 of selectedClasses
	 * is read; the first page and its first sub-class become the starting selection.
	 */
	private void initSelection(){
		setupPager();
		selectTab(0);
		selectedBean = (NameIntegerValueBean) selectedClasses.get(0).getClasses().get(0);
		viewpager.setCurrentItem(0);
	}
	
	/**
	 * Marks only the tab at position as selected and hands the same list back to the adapter; a
	 * position outside the list leaves every tab unselected.
	 */
	private void selectTab(int position) {
		for(int i=0; i<selectedClasses.size();i++){
			if(i == position)	selectedClasses.get(i).setSelect(true);
			else selectedClasses.get(i).setSelect(false);
		}
		tabAdapter.setFoodClasses(selectedClasses);
		tabAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Keeps only classes whose sub-class list has a non-null first entry, so each kept class
	 * yields one fragment and fragment i belongs to selectedClasses i. Example: classes A (empty
	 * list), B and C give two pages, B at index 0 and C at index 1.
	 */
	private void setupPager(){
		for(BabyFoodClasses classs :foodClasses){
			if(classs.getClasses() != null && classs.getClasses().size()>0 && classs.getClasses().get(0)!=null){
				selectedClasses.add(classs);
			}
		}
		fragments = new Fragment[selectedClasses.size()];
		Bundle[] args = new Bundle[selectedClasses.size()];
		for(int i=0;i<selectedClasses.size();i++){
			if(selectedClasses.get(i).getClasses() != null && selectedClasses.get(i).getClasses().size()>0 && selectedClasses.get(i).getClasses().get(0)!=null){
				fragments[i] = BabyfoodFragment.newInstance((NameIntegerValueBean) selectedClasses.get(i).getClasses().get(0),toolsUrl,selectedClasses.get(i).getId());
			
				// The arguments Bundle is empty; the fragment gets its class, tool and id from the
				// setters called in newInstance.
				args[i] = new Bundle();
				fragments[i].setArguments(args[i]);
				fragmentList.add(fragments[i]);
			}
		}
	
		viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragmentList));
		// Keeps up to three pages on each side of the shown one alive, so their loaded lists
		// survive swiping.
		viewpager.setOffscreenPageLimit(3);
		indicator.setViewPager(viewpager);
		// The indicator takes over the pager's page-change callbacks and forwards them, so the
		// listener is registered on the indicator.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = (int)position;
				selectTab(position);
				viewpager.setCurrentItem(position);
				selectedBean = (NameIntegerValueBean) selectedClasses.get(position).getClasses().get(0);
			}
		});
	}
	
	/**
	 * Hands out the fragments built in setupPager instead of creating new ones, so the instance at
	 * a position is the one onHandleMessage casts and calls.
	 */
	class FragmentAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> fragments;
		
		public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}
		
		@Override
		public int getCount() {
			return fragments.size();
		}
		
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	} 
	
	
	@Override
	protected void initView() {
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(BabyfoodActivity.this);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.red_back);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		// The stored user id, or 0 when none is stored, is set on the tool before onRightClick may
		// save it.
		Integer id =	MyApplication.prefs.getInt("id", 0);
		toolsUrl.setUserId(id);
		currentName = toolsUrl.getName();
		favoriteNames = new ArrayList<String>();
		// A tool counts as a favourite when any stored, flagged tool has the same name; the match
		// is by name only.
		for(ToolsUrlBean bean : toolsUrls){
			if(bean.isSelect()){
				favoriteNames.add(bean.getName());
			}
		}
		if(favoriteNames.contains(currentName)){
			mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
		}else{
			mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
		}
		mMyTitleView.setRightBtnListener(BabyfoodActivity.this);
		mMyTitleView.setTitle(toolsUrl.getName());
		
	}

	@Override
	protected void onHandleMessage(Message msg) {
		switch (msg.what) {
		// a class was picked in the category popup
		case 10004:
			// Passed on with flag true, so the fragment at currentPosition restarts at page 1 and
			// reloads if the bean has a value; the category icon then goes back to its unselected
			// image.
			selectedBean = (NameIntegerValueBean) msg.obj;
			((BabyfoodFragment)fragmentList.get(currentPosition)).selectClass(selectedBean,true);
			iv_leibie.setImageResource(R.drawable.tools_babyfood_leibie);
			break;

		default:
			break;
		}
	}

	@Override
	protected void initData() {
		// A tab click does the same as a swipe in onPageSelected: it moves the pager and resets
		// the sub-class to the first one.
		hlv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				currentPosition = (int)position;
				selectTab(position);
				viewpager.setCurrentItem(position);
				selectedBean = (NameIntegerValueBean) selectedClasses.get(position).getClasses().get(0);
			}
		});
		
		iv_leibie.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// A new popup is built on each click from the current page's sub-classes; the icon
				// keeps its selected image until a pick arrives as message 10004.
				iv_leibie.setImageResource(R.drawable.tools_babyfood_leibieselect);
				classPopup = new BabyFoodPopup(context, handler,selectedClasses.get(currentPosition).getClasses());
				// When the popup is a PopupWindow, it is shown through VdsAgent so the analytics
				// agent records the show.
				if (!(classPopup instanceof PopupWindow)) {
					classPopup.showAsDropDown(iv_leibie);
				} else {
					VdsAgent.showAsDropDown((PopupWindow) classPopup, iv_leibie);
				}
				
			}
		});
	}

	BabyFoodPopup classPopup;

	@Override
	public void onLeftClick() {
		finish();
	}
	@Override
	public void onRightClick() {
		if(favoriteNames.contains(currentName)){
			favoriteNames.remove(currentName);
			toolsUrl.setSelect(false);
			new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
			mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
			showToast("取消收藏成功！");
		}else{
			favoriteNames.add(currentName);
			toolsUrl.setSelect(true);
			new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
			mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
			showToast("收藏成功！");
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onPause() {
		super.onPause();
	}
}
