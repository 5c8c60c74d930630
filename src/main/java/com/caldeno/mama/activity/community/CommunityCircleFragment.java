/*
 * Drives the community home screen: a pull-to-refresh list whose header holds a banner carousel, a
 * headline flipper, a question banner and a row of the user's or recommended circles, with paged
 * posts below. onCreateView binds the views, builds the header with setupHeader and then starts
 * loading. Each NetWorks callback stores its result in circleResult or posts and re-renders the
 * matching part. page and posts are shared by onRefresh, onLoadMore and loadCircleList. Post
 * changes from handleMessage2 or votes are broadcast on EventBus and merged back by the
 * CommunityPost subscriber, so counts stay in step with other subscribers.
 */
package com.caldeno.mama.activity.community;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.CommunityCircleResult;
import com.caldeno.mama.bean.CommunityMotherTops;
import com.caldeno.mama.bean.CommunityMyCircle;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.RefreshCommunity;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.HomeBannerHelper;
import com.caldeno.mama.widget.FlowIndicator;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Acts as the click listener for the header and the top button, and as the XListView refresh and
 * load-more listener that drives the paging in loadCircleList.
 */
public class CommunityCircleFragment extends BaseFragment implements OnClickListener, XListView.XListViewListener{
	
	@BindView(R.id.xl_content)
	XListView recycler;
	@BindView(R.id.top_btn)
	Button toTopBtn;
	@BindView(R.id.tempView)
	View tempView;

	private HomeBannerHelper bannerAdapter;
	private LayoutInflater inflater;
	private CommunityCircleResult circleResult;
	private List<CommunityPost> posts;
	/**
	 * True until initBanners first builds the banner helper; after that, header loads only swap
	 * the banner data. onCreateView sets it back to true so a rebuilt view gets a new helper bound
	 * to its new ViewPager.
	 */
	private boolean bannersInitialized = true;
	private int screenWidth = MyApplication.getScreenWidth();
	private boolean isTouchScrolling;
	/**
	 * Updated by onScroll with the first visible row while a touch drag is in progress.
	 */
	private int lastScrollPosition = 1;//last scroll position.
	/**
	 * The page the next loadCircleList call requests. onRefresh resets it to 1 and onLoadMore
	 * increments it; page 1 replaces the list, and later pages append to it.
	 */
	private Integer page = 1;
	/**
	 * Sent as the page size; handleCirclePosts treats a result of fewer than 10 posts as the last
	 * page.
	 */
	private Integer pageSize = 10;

	//headLayout
	ViewPager bannerViewPager;
	View bannerView;
	FlowIndicator flowIndicator;
    LinearLayout circleLayout;
	LinearLayout tiwenLayout;
    TextView circleNameView;
	ImageView bannerBottomImage;
    LinearLayout myCircleLayout;
	SimpleDraweeView questionImage;
	ViewFlipper headlineFlipper;
	TabPageIndicator tabIndicator; 
	List<Banners> banners;
	CommunityPostListAdapter postAdapter;//adapter

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_communitycircle, null);
		context = getActivity();
		// Binding must happen before setupHeader, which uses recycler and toTopBtn.
		ButterKnife.bind(this, view);
		// onCreateView can run again for the same fragment instance, while unregistering happens
		// only in onDestroy. EventBus throws when the same subscriber registers twice, hence the
		// check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		this.inflater = LayoutInflater.from(context);
		posts = new ArrayList<>();
		// Header views are created and attached here, before the adapter is set and before any
		// load callback renders into them.
		setupHeader();
		postAdapter = new CommunityPostListAdapter(context, handler, "tuijian");
		recycler.setAdapter(postAdapter);
		AnalyticsHelper.sendPageViewAsync("circleVC", "当前圈子页面");

		// Lets the first successful header load build a new banner helper for this view.
		bannersInitialized = true;
		// onRefresh also calls loadCircleHome, so creation requests the header twice and the first
		// page of posts once.
		loadCircleHome();
		onRefresh();
		return view;
	}

	/**
	 * Turns on pull-to-refresh only; load-more is switched on later, once a full page arrives. It
	 * then inflates the header layout, keeps references to its views, and attaches the click and
	 * scroll listeners.
	 */
	private void setupHeader() {
		recycler.setXListViewListener(this);
		recycler.setPullLoadEnable(false);
		recycler.setPullRefreshEnable(true);

		View headerView = inflater.inflate(R.layout.view_communitycircletop, null);

		bannerViewPager = (ViewPager) headerView.findViewById(R.id.home_top_vp);
		bannerView = headerView.findViewById(R.id.banner);
		flowIndicator = (FlowIndicator) headerView.findViewById(R.id.flowIndicator);
		circleLayout = (LinearLayout) headerView.findViewById(R.id.ll_circle);
		headlineFlipper = (ViewFlipper) headerView.findViewById(R.id.viewFlipper);
		circleNameView = (TextView) headerView.findViewById(R.id.tv_circlename);
		myCircleLayout = (LinearLayout) headerView.findViewById(R.id.ll_mycircle);
		tiwenLayout = (LinearLayout) headerView.findViewById(R.id.ll_tiwenbac);
		questionImage = (SimpleDraweeView) headerView.findViewById(R.id.sdv_tiwen);
		bannerBottomImage = (ImageView) headerView.findViewById(R.id.iv_bannerbottom);
		bannerBottomImage.setVisibility(View.GONE);

		// The banner area is full screen width at a 3:1 ratio; for example, 1080 px wide gives 360
		// px high.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, (screenWidth / 3));
		bannerView.setLayoutParams(params);
		recycler.addHeaderView(headerView);

		circleLayout.setOnClickListener(this);
		questionImage.setOnClickListener(this);
		toTopBtn.setOnClickListener(this);

		recycler.setOnScrollListener(new AbsListView.OnScrollListener() {
			/**
			 * 当滚动状态改变时调用的方法<br>触发条件：<br>1.开始滚动<br>2.结束滚动<br>3.开始Fling
			 */
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// isTouchScrolling is true only during a finger drag; idle and fling both reset
				// it, so onScroll records positions only for drag scrolling.
				switch(scrollState){
					case SCROLL_STATE_IDLE:
						isTouchScrolling = false;
						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						isTouchScrolling = true;
						break;
					case SCROLL_STATE_FLING:
						isTouchScrolling = false;
						break;
				}
			}

			/**
			 * 滚动时调用的方法，在整个滚动过程中会一直执行
			 */
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Records the new first visible row only during a drag, and only when the list's
				// bottom edge is at or below the screen height.
				if (isTouchScrolling && recycler.getBottom() >= MyApplication.getScreenHeight()) {

					if ((firstVisibleItem > lastScrollPosition) || (firstVisibleItem < lastScrollPosition)) {

						lastScrollPosition = firstVisibleItem;
					}
				}
            }
        });
    }

	/**
	 * Scrolls with animation on API 8 and up and jumps directly below that; the top button calls
	 * it with position 0.
	 */
	private void scrollToPosition(int pos) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			recycler.smoothScrollToPosition(pos);
		} else {
			recycler.setSelection(pos);
		}
	}

    @Override
    public void onResume() {
		super.onResume();
		// The circles row is fetched again every time the fragment resumes, not only when it is
		// created.
		loadMyCircles();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Subscribe
	public void onEventMainThread(TitleEvent titleEvent){
		// A TitleEvent reloads the header and restarts paging from page 1.
		loadCircleHome();
		onRefresh();
	}

	@Subscribe
    public void onEventMainThread(RefreshCommunity refreshCommunity){
        // RefreshCommunity refreshes only the circles row.
        loadMyCircles();
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the guarded register call in onCreateView.
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void handleMessage2(Message msg) {

		Intent intent;
		// Dispatches on msg.what: 10006 opens a detail screen, 10001 passes the post to
		// togglePostUpDown and broadcasts it, and 10015 records the chosen vote option and sends
		// the vote.
		switch (msg.what) {
			case 10006:
				intent = new Intent();
				// Only the exact string "question" opens the question detail screen; any other
				// value, null included, opens the post detail screen. arg1 is passed on as the
				// "id" extra.
				if ("question".equals((String)msg.obj)) {
					intent.setClass(context, CommunityQuestionDetailsActivity.class);
				} else {
					intent.setClass(context, CommunityPostDetailsActivity.class);
				}
				intent.putExtra("id", msg.arg1);
				context.startActivity(intent);
				break;
			case 10001:
				CommunityPost tempPost  = (CommunityPost) msg.obj;
				togglePostUpDown(tempPost);
				// Broadcasting lets every CommunityPost subscriber, this fragment included, copy
				// the new counts into matching entries.
				EventBus.getDefault().post(tempPost);
				break;
			case 10015:
                CommunityPost votedPost = (CommunityPost) msg.obj;
                // arg1 is the post's index in posts and arg2 is the index of the chosen option in
                // its vote project list. For example, arg2 = 1 stores the id of the second option
                // as the chosen project.
                int position = msg.arg1;
                int chooseId = msg.arg2;
                votedPost.setChooseProjectId(votedPost.getVoteProject().get(chooseId).getId());
                this.vote(votedPost, position, chooseId);
				break;
		}
	}

    /**
     * Sends the chosen project id as a string. On success, the returned project list replaces the
     * post's options, the post is written back at position, the adapter redraws, and the post is
     * broadcast.
     */
    protected void vote(final CommunityPost post, final int position, int chooseId) {
        NetWorks.postVote(post.getChooseProjectId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                List<CommunityVoteProject> projects = (List<CommunityVoteProject>) obj;
                onVoteResult(projects);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the list stays as it was, and the error is logged after the base
                // handling.
                super.onError(e);
                LogUtil.error(e.toString());
            }

            public void onVoteResult(List<CommunityVoteProject> projects) {
                super.onNext(projects);
                post.setVoteProject(projects);
                posts.set(position, post);
                postAdapter.setPosts(posts);
                postAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(post);

            }
        });
    }

    /**
     * Reads banners from the latest circleResult. The first call after view creation builds the
     * helper, sets the dot count and hooks page changes. Later calls hand the new list to the
     * existing helper and leave the dot count as it was first set.
     */
    private void initBanners() {
		banners = circleResult.getBanners();

		if (bannersInitialized) {

			// 初始化bannder
			bannerAdapter = new HomeBannerHelper(bannerViewPager, banners, context);
			flowIndicator.setCount(banners.size());
			if (bannerAdapter != null) {
				bannerAdapter.start();
				// 初始化bannder Indicator
				tabIndicator = new TabPageIndicator(context);
				tabIndicator.setViewPager(bannerViewPager);
				tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// Pager positions are reduced modulo the current banner count, read from
						// the field that each header load reassigns. For example, with 3 banners,
						// position 7 selects dot 1.
						flowIndicator.setSeletion(position % banners.size());
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
			}
			bannersInitialized = false;
		} else
			if (bannerAdapter != null){
			bannerAdapter.setBanners(banners);
			}
	}

	/**
	 * 加载圈子头部
	 */
	private void loadCircleHome() {

		// Only success is handled here: the refresh spinner stops, circleResult is replaced and
		// the whole header is rendered again.
		NetWorks.circleHomeResult(new BaseSubscriber(context) {
			@Override
			public void onNext(Object obj) {

				CommunityCircleResult result = (CommunityCircleResult) obj;
				handleCircleHome(result);
			}

			public void handleCircleHome(CommunityCircleResult result) {
				super.onNext(result);
				recycler.stopRefresh();
				circleResult = result;
				renderCircleHome();
			}
		});
	}

	/**
	 * 加载圈子列表
	 */
    private void loadCircleList() {

        // Requests the current page. On error, both spinners stop and load-more is switched off.
        NetWorks.circleHomeList(page, pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                handleCirclePosts((List<CommunityPost>) obj);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recycler.stopLoadMore();
                recycler.stopRefresh();
                recycler.setPullLoadEnable(false);
                // Only a failed first page empties the list; a failed later page keeps the posts
                // already shown.
                if (page == 1) {
                    posts.clear();
                    postAdapter.setPosts(posts);
                }
            }

            public void handleCirclePosts(List<CommunityPost> pagePosts) {
                super.onNext(pagePosts);
                recycler.stopLoadMore();
                recycler.stopRefresh();

                // 底部是否加载完成标志
                if (pagePosts != null && pagePosts.size() > 0) {
                    if (page == 1) {
                        posts.clear();
                    }
                    posts.addAll(pagePosts);
                    postAdapter.setPosts(posts);
                    // A page shorter than 10 counts as the last one and disables load-more. For
                    // example, page 3 returning 7 posts stops paging, while 10 posts keeps it on.
                    if(pagePosts.size()<10){
                        recycler.setPullLoadEnable(false);
                    }else{
                        recycler.setPullLoadEnable(true);
                    }
                }
            }
        });
    }
    /**
     * Rebuilds the header from circleResult in this order: banners first, then the headline
     * flipper is emptied and refilled with one row per headline, then the question banner image is
     * loaded.
     */
    private void renderCircleHome() {
		initBanners();
		
		// 头条
		List<CommunityMotherTops> headLinesList =circleResult.getMontherTops();
        View motherTopsView;
        SimpleDraweeView imageView;
        TextView textView;
        headlineFlipper.removeAllViews();
		for (int i = 0; i < headLinesList.size(); i++) {
			final CommunityMotherTops motherTops = headLinesList.get(i);
			motherTopsView = inflater.inflate(R.layout.item_community_headline, null);
			imageView = (SimpleDraweeView) motherTopsView.findViewById(R.id.sdv_img);
			textView = (TextView) motherTopsView.findViewById(R.id.tv_headline);
			// The label image is shown only when its URL string is non-empty, and it is sized 28
			// by 14 dp.
			if(!StringUtils.isEmpty(motherTops.getLable())) {
                imageView.setVisibility(View.VISIBLE);
                BaseActivity.loadResizedImage(imageView, motherTops.getLable(), BaseActivity.dp2px(context, 28), BaseActivity.dp2px(context,14));
            }else {
                imageView.setVisibility(View.GONE);
            }
            BaseActivity.setTextSafe(textView, motherTops.getTitle());
            final String type = motherTops.getType();

            motherTopsView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
					// type picks the target. For the post, question and block types, getUrl holds
					// an id read with Integer.parseInt, which throws on non-numeric text. For
					// "url" the value is passed on as is. Any other type does nothing on tap.
					if("forum2post".equals(type)) {//帖子详情页
						Intent intent = new Intent(context, CommunityPostDetailsActivity.class);
						intent.putExtra("id", Integer.parseInt(motherTops.getUrl()));
						startActivity(intent);
					}else if("url".equals(type)) {//网页
						Intent intent = new Intent(context, WebViewActivity.class);
						intent.putExtra("url", motherTops.getUrl());
						startActivity(intent);
					}else if("forum2question".equals(type)){//问题详情页
						Intent intent = new Intent(context, CommunityQuestionDetailsActivity.class);
						intent.putExtra("id", Integer.parseInt(motherTops.getUrl()));
						startActivity(intent);
                    }else if("forum2Block".equals(type)){//进入有某个标签的帖子列表
                        CommunityPostListActivity.launch(Integer.parseInt(motherTops.getUrl()));
                    }
                }
            });

            headlineFlipper.addView(motherTopsView);
        }
        // The question banner is screen width minus 20 dp at a 626:100 ratio. For example, a 1080
        // px screen at 3x density gives a width of 1020 and a height of 1020*100/626 = 162 after
        // integer division.
        BaseActivity.loadResizedImage(questionImage, circleResult.getQuestionImage(), screenWidth - BaseActivity.dp2px(context, 20), (screenWidth - BaseActivity.dp2px(context, 20)) * 100 / 626);
    }

    private void loadMyCircles() {
		// Errors are logged, and the circles row is left unchanged.
		NetWorks.circleHomeBlock(new BaseSubscriber(context) {
			@Override
			public void onNext(Object obj) {
				handleMyCircle((CommunityMyCircle) obj);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				LogUtil.error(e.toString());
			}

			public void handleMyCircle(CommunityMyCircle myCircle) {
				super.onNext(myCircle);
				showMyCircles(myCircle);
			}
		});
	}

    /**
     * Prefers the user's own circles and falls back to the recommended ones. A list counts only if
     * it is non-null, non-empty and its first element is non-null. If neither list qualifies, the
     * row stays empty and the title keeps its earlier text. Each circle gets a logo, a name and a
     * tap area that opens its post list by id.
     */
    private void showMyCircles(CommunityMyCircle myCircle) {
        myCircleLayout.removeAllViews();
        List<CommunityCircleBean> circles = new ArrayList<>();
        if(myCircle.getMys()!=null && myCircle.getMys().size()>0 && myCircle.getMys().get(0) != null) {
            circles = myCircle.getMys();
            circleNameView.setText("我的圈子");
        }else if(myCircle.getRecommends()!=null && myCircle.getRecommends().size()>0 && myCircle.getRecommends().get(0) != null) {
            circles = myCircle.getRecommends();
            circleNameView.setText("推荐圈子");
        }
        if(circles!=null && circles.size()>0) {
            for (final CommunityCircleBean circleBean : circles) {
                View myCircleView = inflater.inflate(R.layout.item_communiycirclemycircle, null);
                SimpleDraweeView imageView = (SimpleDraweeView) myCircleView.findViewById(R.id.sdv_img);
                TextView textView = (TextView) myCircleView.findViewById(R.id.tv_name);
                LinearLayout contentView = (LinearLayout) myCircleView.findViewById(R.id.ll_view);

                BaseActivity.loadResizedImage(imageView, circleBean.getLogo(), BaseActivity.dp2px(context, 80), BaseActivity.dp2px(context, 80));
                BaseActivity.setTextSafe(textView, circleBean.getName());

                contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        CommunityPostListActivity.launch(circleBean.getId());
                    }
                });
                myCircleLayout.addView(myCircleView);
            }
        }
    }

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// The circle entry opens the user's circle list only when the stored isLogin preference is
		// true, and otherwise opens the login screen. The top button scrolls to row 0. The
		// question banner opens the question list with no login check.
		switch (v.getId()) {
		case R.id.ll_circle:
			if (MyApplication.prefs.getBoolean("isLogin", false)) {
				UiUtils.openActivity(getActivity(), UserCircleListActivity.class);
				AnalyticsHelper.sendEventAsync("timeEventVC_Enter_currentRingVC", "时光记录详情页面点击“进入圈子”事件");
			} else {
				navigateTo(LoginActivity.class);
			}
			break;
		case R.id.top_btn:
			scrollToPosition(0);
			break;
		case R.id.sdv_tiwen:
			UiUtils.openActivity(getActivity(), CommunityQuestionListActivity.class);
			AnalyticsHelper.sendEventAsync("circleVC_Ques_questionsVC", "圈子页面点击“宝妈提问专区”事件");
			break;
		}
	}

	@Subscribe
	public void onEventMainThread(CommunityPost post) {
		// Merges a broadcast post into every list entry with the same id and type. It copies the
		// up count, up/down action, reply count and scanner amount in place, then hands the list
		// to the adapter again. An empty or null list is skipped.
		if (posts != null && posts.size() > 0) {
			int postId = post.getId();
			for (int i = 0; i < posts.size(); i++) {
				CommunityPost listedPost = posts.get(i);
				int listedId = listedPost.getId();
				String listedType = listedPost.getType();
				String type = post.getType();
				// Both id and type must match, so entries of different types that share an id are
				// kept apart.
				if (listedId == postId && listedType.equals(type)) {
					listedPost.setUpAmount(post.getUpAmount());
					listedPost.setUpDownAction(post.getUpDownAction());
					listedPost.setReplyCountAmount(post.getReplyCountAmount());
					listedPost.setScannerAmount(post.getScannerAmount());
					posts.set(i, listedPost);
					postAdapter.setPosts(posts);
				}
			}
		}
	}

	@Override
	public void onRefresh() {

		loadCircleHome();
		this.page = 1;
		loadCircleList();
	}

	@Override
	public void onLoadMore() {
		// Advances page before the request, so the result is the next page and gets appended.
		this.page += 1;
		loadCircleList();
	}
}
