/*
 * Shows the collected offers as a paged, pull-to-refresh list and keeps each row's like and
 * comment counts in step with events from other screens. initViews registers on EventBus, wires
 * the adapter, swipe layout and row callbacks, then fetches page 1 through loadCollections;
 * onRefresh and onLoadMoreRequested reuse that loader with the shared page counter. The offers
 * list mirrors the adapter's rows so the event handlers can find an item by source id, or remove
 * the row at the same index. Opening an item records its index, and a later IsCollection event
 * removes that row.
 */
package com.caldeno.mama.activity.statusChoose;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.HomeOfferAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.IsCollection;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.converter.gson.BaseSubscriber;

public class NewsCollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.mIvZanLarger)
    ImageView mIvZanLarger;
    /**
     * 数据list
     */
    private List<Offer> offers = new ArrayList<>();
    @BindView(R.id.mRvHomeRecommand)
    RecyclerView mRvHomeRecommand;
    @BindView(R.id.mSwpLayout)
    SwipeRefreshLayout mSwpLayout;
    /**
     * 空视图
     */
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.mPhNews)
    View mPhNews;
    /**
     * adapter
     */
    private HomeOfferAdapter adapter;
    /**
     * 加载更多是page从1开始
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    /**
     * 通过事件的方式获取刷新position
     */
    private int position = -1;
    /**
     * Row view found for position, or null when that row is not laid out; dropped in onDestroy.
     */
    private View itemView;
    private Context context;
    /**
     * 删除收藏
     */
    private int removePosition = -1;

    /**
     * Drops the adapter, layout manager and cached row view; onNext and the load-more error path
     * test adapter for null, so a response arriving later skips list work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        itemView = null;
        layoutManager = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not resolved
        // against container.
        View view = inflater.inflate(R.layout.fragment_home_recommand, null);
        // Binding must come before initViews, which uses the bound RecyclerView and
        // SwipeRefreshLayout; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initViews();
        return view;
    }


    /**
     * Declared with no thread mode, so EventBus calls it on the posting thread. Any non-null event
     * removes the row recorded by onItemClick from both the adapter and offers, which must stay
     * index-aligned for onDataChange's lookup.
     */
    @Subscribe
    public void onEventMainThread(IsCollection isCollection) {
        if (isCollection != null) {
            //取消收藏刷新
            if (adapter != null) {
                if (removePosition != -1) {
                    adapter.remove(removePosition);
                    offers.remove(removePosition);
                    // Reset so a second event without a new item click removes nothing.
                    removePosition = -1;
                    // Example: one collected offer, opened and then removed, leaves size 0 and
                    // brings up the empty placeholder.
                    if (adapter.getData() == null || adapter.getData().size() == 0) {
                        //没有数据
                        showEmptyView("还没有收藏哦~", R.drawable.ph_news_collection);
                    }
                }
            }
        }
    }

    /**
     * 通过事件的方式刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(ChangeHomeRecommand recommand) {
        Log.d("Debug", "收藏收到消息");
        //刷新
        if (recommand != null) {
            // Only refresh types 1 and 2 are handled; any other value is ignored.
            int typeOfRefresh = recommand.getTypeOfRefresh();
            // Events tagged history are skipped, including the one this fragment posts from
            // onZanClick, so its own like is not counted twice.
            if (recommand.getTypePage().equals("history")) {
                return;
            } else {
                if (typeOfRefresh == 2 || typeOfRefresh == 1) {
                    Boolean zan = recommand.getZan();
                    Boolean comment = recommand.getComment();
                    int id = recommand.getId();
                    //查询所在位置
                    Offer myOffer = null;
                    position = -1;
                    itemView = null;
                    // Linear scan by source id; the first match wins, so with duplicate ids only
                    // the earliest row is updated.
                    for (int i = 0; i < offers.size(); i++) {
                        Offer offer = offers.get(i);
                        if (offer.getSourceId() == id) {
                            position = i;
                            myOffer = offer;
                            break;
                        }
                    }
                    // findViewByPosition returns null for rows not currently laid out, and then
                    // nothing below runs, leaving both the view and the Offer unchanged.
                    if (position != -1) {
                        itemView = layoutManager.findViewByPosition(position);//找到对应的position
                    }
                    //找到对应的position
                    if (itemView != null) {
                        // A like change takes precedence; the comment flag is looked at only when
                        // zan is null.
                        if (zan != null) {
                            //点赞
                            ImageView ivZan = (ImageView) itemView.findViewById(R.id.mIvZanHome);
                            TextView txtZanNumber = (TextView) itemView.findViewById(R.id.mTxtBannerZanNum);
                            if (zan) {
                                ivZan.setImageResource(R.drawable.icon_zan_success);
                                //满足position =-1的情况
                                if (position != -1) {
                                    // Example: upCount 5 with zan true gives upCount 6 and the
                                    // label 6; zan false from 5 gives 4.
                                    myOffer.setEUserUp(true);
                                    myOffer.setUpCount(myOffer.getUpCount() + 1);
                                    txtZanNumber.setText("" + myOffer.getUpCount());
                                } else {
                                    int zanCount = Integer.parseInt(txtZanNumber.getText().toString());
                                    zanCount += 1;
                                    txtZanNumber.setText("" + zanCount);
                                }
                            } else {
                                ivZan.setImageResource(R.drawable.icon_zan_normal);
                                if (position != -1) {
                                    myOffer.setEUserUp(false);
                                    myOffer.setUpCount(myOffer.getUpCount() - 1);
                                    txtZanNumber.setText("" + myOffer.getUpCount());
                                } else {
                                    int zanCount = Integer.parseInt(txtZanNumber.getText().toString());
                                    zanCount -= 1;
                                    txtZanNumber.setText("" + zanCount);
                                }
                            }
                        } else if (comment != null) {
                            //评论加1或减1
                            if (position != -1) {
                                // The Offer's comment count moves by one first, then the label is
                                // rewritten from it.
                                TextView txtCommentNumber = (TextView) itemView.findViewById(R.id.mTxtBannerCommentNum);
                                if (comment) {
                                    myOffer.setCommentsCount(myOffer.getCommentsCount() + 1);
                                } else {
                                    myOffer.setCommentsCount(myOffer.getCommentsCount() - 1);
                                }
                                txtCommentNumber.setText("" + myOffer.getCommentsCount());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 点赞动画
     */
    private Animation createZanAnimation() {
        // Built fresh for each like: the large icon scales from 1x to 3x about its centre while
        // fading from opaque to clear over 800 ms, slowing toward the end.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Null check because unbind clears the view fields and the animation can end after
                // the view is gone; hiding and clearing leave the icon ready for the next start.
                if (mIvZanLarger != null) {
                    mIvZanLarger.setVisibility(View.GONE);
                    mIvZanLarger.clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animationSet;
    }

    /**
     * 初始化列表、刷新和点赞
     */
    private void initViews() {
        //注册事件
        EventBus.getDefault().register(this);
        // Starts with no data; rows arrive through setNewData and addData in loadCollections.
        adapter = new HomeOfferAdapter(getActivity(), null);
        mRvHomeRecommand.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        mRvHomeRecommand.setLayoutManager(layoutManager);
        // Ties load-more to this RecyclerView; the adapter calls onLoadMoreRequested when it wants
        // the next page.
        adapter.setOnLoadMoreListener(this, mRvHomeRecommand);
        //下拉刷新
        mSwpLayout.setOnRefreshListener(this);
        mSwpLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.deeppink));
        // onZanClick toggles the like locally and on the server; onItemClick remembers the index
        // for a later removal.
        adapter.setOnOfferClickListener(new HomeOfferAdapter.OnOfferClickListener() {
            @Override
            public void onZanClick(Offer offer, View view) {
                ImageView ivZanHome = (ImageView) view.findViewById(R.id.mIvZanHome);
                TextView txtBannerZanNum = (TextView) view.findViewById(R.id.mTxtBannerZanNum);
                String txtZanNumber = txtBannerZanNum.getText().toString();
                // Count and flag change only when the label holds text, which must parse as an
                // int. Example: label 5 and not liked gives 6, liked, plus the enlarge animation;
                // label 5 and liked gives 4.
                if (txtZanNumber != null && txtZanNumber.length() > 0) {
                    int zanNumber = 0;
                    if (offer.isEUserUp()) {
                        zanNumber = Integer.parseInt(txtZanNumber);
                        zanNumber -= 1;
                        offer.setEUserUp(false);
                    } else {
                        offer.setEUserUp(true);
                        zanNumber = Integer.parseInt(txtZanNumber);
                        zanNumber += 1;
                        mIvZanLarger.setVisibility(View.VISIBLE);
                        mIvZanLarger.startAnimation(createZanAnimation());
                    }
                    txtBannerZanNum.setText(zanNumber + "");
                    offer.setUpCount(zanNumber);
                }
                // Reads the flag after the toggle, so the request and icon reflect the new state.
                if (offer.isEUserUp()) {
                    postZan(offer.getSourceId() + "", "up");
                    ivZanHome.setImageResource(R.drawable.icon_zan_success);
                } else {
                    postZan(offer.getSourceId() + "", "concel");
                    ivZanHome.setImageResource(R.drawable.icon_zan_normal);
                }
                // Broadcasts type 1 with the new like state; the history tag makes this fragment's
                // own onDataChange skip it.
                EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, offer.getSourceId(), "history").isZan(offer.isEUserUp()).build());
            }

            @Override
            public void onItemClick(int position, Offer offer) {
                //记录删除位置
                removePosition = position;
                //打开offer
                openOffer(offer, context);
            }
        });
        //判断请求并获得数据
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {//网络不可用时显示网络异常
            // No request is made offline; only a later load that returns rows hides the
            // placeholder.
            showEmptyView(getResources().getString(R.string.net_error), R.drawable.ph_net_error);
        } else {
            loadCollections(page);
        }
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * 发送赞
     *
     * @param id
     * @param typeOf
     */
    private void postZan(String id, String typeOf) {
        // The overrides only defer to BaseSubscriber, so the count and icon already changed on
        // screen stay as they are whatever the reply.
        NetWorks.zan(id, typeOf, new BaseSubscriber<String>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
            }
        });
    }

    /**
     * 获得收藏列表数据
     */
    private void loadCollections(final int page) {
        // The parameter page is the number requested; the field of the same name may have moved on
        // before a callback runs, hence the write through NewsCollectionFragment.this below.
        NetWorks.newsCollection(page + "", new BaseSubscriber<List<Offer>>(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A first-page failure stops the refresh spinner; only an error message containing
                // the no-collection text shows the empty placeholder, other errors leave the list
                // as it was.
                if (page == 1) {
                    if (mSwpLayout.isRefreshing()) {
                        mSwpLayout.setRefreshing(false);
                    }
                    if (e.getMessage() != null && e.getMessage().contains("还没有收藏")) {
                        //根本没有数据
                        mPhNews.setVisibility(View.VISIBLE);
                        showEmptyView("还没有收藏哦~", R.drawable.ph_news_collection);
                    }
                } else if (adapter != null) {
                    // For later pages the no-collection message means there are no more pages, so
                    // load-more ends instead of failing.
                    adapter.loadMoreComplete();
                    if (e.getMessage() != null && e.getMessage().contains("还没有收藏")) {
                        //根本没有数据
                        adapter.loadMoreEnd();
                    } else {
                        // Steps the counter back so a retry asks for the same page: page 3 fails,
                        // the field becomes 2, and the retry's ++page requests 3 again.
                        NewsCollectionFragment.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onNext(List<Offer> s) {
                super.onNext(s);
                if (s != null) {
                    if (adapter != null) {
                        // An empty batch changes no rows; only the spinner check below runs for
                        // it.
                        if (s != null && s.size() > 0) {
                            if (page == 1) {
                                // Page 1 replaces everything, so a refresh does not append to
                                // stale rows.
                                offers.clear();
                            }
                            offers.addAll(s);
                            if (mPhNews != null) {
                                mPhNews.setVisibility(View.GONE);
                            }
                            if (page == 1) {
                                adapter.setNewData(s);
                            } else {
                                adapter.addData((Collection<Offer>) s);
                            }
                            // A batch under 10 is taken as the last page, e.g. 7 items ends
                            // load-more, while exactly 10 keeps it open.
                            if (s.size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                        // Null check since the response can land after onDestroyView cleared the
                        // bound views.
                        if (mSwpLayout != null && mSwpLayout.isRefreshing()) {
                            mSwpLayout.setRefreshing(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示空视图
     */
    public void showEmptyView(String tipValue, int resourceId) {
        // Only shows the placeholder with the given image and text; the adapter's rows are not
        // touched.
        mPhNews.setVisibility(View.VISIBLE);
        listNoDataImv.setImageResource(resourceId);
        listNoDataTv.setText(tipValue);
    }

    /**
     * page is advanced before the request and stepped back if the request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载更多数据
        loadCollections(++page);
    }

    @Override
    public void onRefresh() {
        //刷新数据
        page = 1;
        // Resetting to 1 makes onNext clear offers and replace the adapter data.
        loadCollections(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so later callbacks must null-check them; unregistering
        // pairs with the register in initViews, which runs again from the next onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
