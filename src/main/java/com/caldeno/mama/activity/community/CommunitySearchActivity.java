/*
 * Hosts community search: a text field above a two-page pager whose first page lists search
 * history and whose second shows results. Typing keeps keyword in step with the field. The
 * keyboard's search action passes keyword to showSearchResult, which fills the field, flips to the
 * result page and asks the result fragment to query. The history fragment calls showSearchResult
 * as well, so both routes share it. A keyword is written to the history store only when the recent
 * list does not already hold it.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.database.SearchHisDao;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class CommunitySearchActivity extends BaseActivity {
	/**
	 * Both pages are built once here. The adapter hands back these instances, or the ones the
	 * fragment manager restores after recreation.
	 */
	CommunitySearchHotWordsFragment hotWordsFragment;
	CommunitySearchResultFragment resultFragment;

	@BindView(R.id.et_search)
	EditText et_search;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.tv_search)
	TextView tv_search;
	@BindView(R.id.container)
	NoScrollViewPager viewpager;

	public SearchPagerAdapter pagerAdapter;
	/**
	 * The adapter holds this same list, and instantiateItem overwrites its entries with the
	 * fragments actually attached. That lets index 1 reach the attached result page even after the
	 * activity is recreated.
	 */
	private ArrayList<Fragment> fragments;
	private String keyword;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		context = this;
		/**
		 * 初始化 ButterKnife
		 */
		ButterKnife.bind(CommunitySearchActivity.this);
		/**
		 * 添加Fragment
		 */
		fragments = new ArrayList<>();
		hotWordsFragment = new CommunitySearchHotWordsFragment();
		resultFragment = new CommunitySearchResultFragment();

		fragments.add(hotWordsFragment);
		fragments.add(resultFragment);

		/**
		 * 初始化PagerAdapter
		 */
		pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), fragments);
		viewpager.setAdapter(pagerAdapter);
		// With only two pages, this keeps both created, so the result fragment's list view exists
		// before showSearchResult calls search on it.
		viewpager.setOffscreenPageLimit(2);
		viewpager.setCurrentItem(0);
		initData();
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 对控件添加相应的监听事件...
	 */
	@Override
	protected void initData() {
		// 监听EditText的内容改变
		et_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// keyword follows the field's text. Clearing the field switches back to the
				// history page and empties keyword.
				if (s.length() > 0) {
					keyword = et_search.getText().toString();
				} else {
					// 空的就跳转到搜索历史词的界面
					keyword = "";
					viewpager.setCurrentItem(0);
				}
			}
		});
		// 监听键盘搜索动作
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
				boolean handled = false;
				// Only the search action is consumed; any other action returns false, so the
				// field's default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 搜索动作
					// 关闭软键盘
					InputMethodManager manager = ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
					if (manager.isActive()) {
						manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
					}
					// 发起搜索请求
					String etStr = keyword;


					// Reads keyword rather than the field, relying on afterTextChanged having
					// copied the text; null covers a search action before any typing.
					if (etStr == null || etStr.length() == 0) {
						// 内容为空，提示用户
						showToast("请输入您要搜索的内容");
						keyword = "";
					} else {
						// 显示搜索结果界面
						showSearchResult(etStr);
						List<String> keyList = new ArrayList<String>();
						// Gathers the stored words of the recent history list; a keyword already
						// among them is not saved again.
						List<SearchHisBean> hisList = new SearchHisDao(context).listRecent();
						for (int i = 0; i < hisList.size(); i++) {
							keyList.add(hisList.get(i).getKey_word());
						}
						Log.d("Debug", "搜索结果："+keyword);
						if(!keyList.contains(keyword)){
							Log.d("Debug", "记录搜索结果："+keyword);
							// 记录搜索关键词
							SearchHisBean bean = new SearchHisBean();
							bean.setKey_word(keyword);
							// The time is stored as the millisecond timestamp in string form.
							bean.setTime(System.currentTimeMillis() + "");
							new SearchHisDao(context).saveOrUpdate(bean);
						}
					}
					handled = true;
				}
				return handled;
			}
		});
	}

	@OnClick({ R.id.iv_back, R.id.tv_search})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		// Hides the keyboard first, then closes the screen just as the back button does.
		case R.id.tv_search:
			InputMethodManager manager = (InputMethodManager)
					getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(et_search.getWindowToken(),
					0);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 处理搜索结果显示
	 */
	public void showSearchResult(String keyword) {
		// 内容不为空，显示搜索结果界面
		et_search.setText(keyword);
		// setText fires afterTextChanged, which copies the word back into keyword. The cursor then
		// moves to the end, e.g. index 3 for "abc".
		et_search.setSelection(keyword.length());
		// Index 1 is the result page. The cast below assumes fragments holds the result fragment
		// at index 1, as onCreate sets up.
		viewpager.setCurrentItem(1);
		((CommunitySearchResultFragment) fragments.get(1)).search(keyword);
	}

	/**
	 * Serves pages from the shared list instead of building new fragments, and records whichever
	 * instance the fragment manager attaches.
	 */
	private static class SearchPagerAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> fragments;
		public SearchPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			LogUtil.log("getItem:"+position);
			return fragments.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// super returns a fragment the manager already holds for this position when there is
			// one, and calls getItem only otherwise. Storing the result keeps the list pointing at
			// what is on screen.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.set(position, fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

}
