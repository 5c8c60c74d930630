/*
 * Shows one category of search results as a paged, pull-to-refreshable list. The category, keyword
 * and total count come in through the "type", "name" and "number" intent extras. onCreate reads
 * the extras and calls initView, which builds the title bar and header and starts
 * loadSearchResults for page 1. Pull-to-refresh resets pageNo to 1, and load-more increments it.
 * Each page of results goes into searchResults, the same list object the inner adapter holds. The
 * adapter picks a row layout from searchType, binds each row and sends taps to detail screens or
 * to this activity's network helpers: sendZan, submitVote, toggleUpDown and openResultItem.
 */
package com.caldeno.mama.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalArticleDetailActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalClassDetailActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalLiveStreamingNoActivity;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.home.NewFindNurseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.activity.statusChoose.ArticleDetailActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageDetailActivity;
import com.caldeno.mama.activity.steward.StewardServiceDetailsActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.adapter.ShowImageAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageLengthBean;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.SearchResultInner;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.StyleButton;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.hjdata.bean.Relay;
import com.bralefen.sdk.shell.HJSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Overrides the initView, initData and onHandleMessage hooks of BaseActivity. Only initView does
 * work here, and onCreate calls it itself after the extras are read. showLoading, hideLoading,
 * showToast, dp2px and the image and text helpers used below are all reached through BaseActivity.
 */
public class SearchResultMoreActivity extends BaseActivity {


    /**
     * The ButterKnife-bound views stay null until onCreate has called setContentView and then
     * ButterKnife.bind, so nothing that touches them can run earlier.
     */
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.lrvList)
    LRecyclerView lrvList;
    /**
     * The three list_no_data views make up the empty state. It replaces lrvList when the first
     * page comes back empty or fails, and it is hidden again as soon as a non-empty page arrives.
     */
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * The category key from the "type" extra. It chooses the header label in setHeaderText and the
     * row layout in getItemViewType. Both are Java String switches, which throw
     * NullPointerException if this is null.
     */
    private String searchType;
    /**
     * The keyword from the "name" extra, sent unchanged with every page request.
     */
    private String searchName;
    /**
     * The total from the "number" extra, 0 when the extra is missing. Only the header shows it,
     * and responses do not update it.
     */
    private int resultCount;
    private Intent intent;
    private View headerView;
    /**
     * The one backing list for the rows. setData stores this reference in the adapter, so adding
     * to it or clearing it here changes what the adapter sees once notifyDataSetChanged runs.
     */
    List<SearchResultInner> searchResults;
    /**
     * The 1-based page to request next. It is a boxed Integer, so comparisons such as pageNo == 1
     * unbox it, and pageNo++ creates a new boxed value.
     */
    private Integer pageNo = 1;
    private SearchResultMoreAdapter resultAdapter;
    /**
     * Holds this activity. The adapter and the subscribers rely on it being an Activity, since
     * they cast it to Activity or use it to start screens.
     */
    private Context context;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * The order matters. setContentView must run before ButterKnife.bind, and the extras must be
     * read before initView, because initView starts the first request, which uses searchName and
     * searchType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchresultmore);
        ButterKnife.bind(this);
        context = this;
        searchResults = new ArrayList<>();
        intent = getIntent();
        searchType = intent.getStringExtra("type");
        searchName = intent.getStringExtra("name");
        resultCount = intent.getIntExtra("number", 0);
        initView();
    }

    /**
     * Wraps the typed row adapter in an LRecyclerViewAdapter so that a header, pull-to-refresh and
     * load-more come with it, and then fires the first page request.
     */
    @Override
    protected void initView() {
        mtvTitle.setVisibility(View.VISIBLE);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mtvTitle.setLeftButtonVisibility(View.VISIBLE);
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setRightButtonVisibility(View.GONE);
        mtvTitle.setTitle("搜索结果");
        // The adapter is given the shared searchResults list at once, while it is still empty.
        // Responses later fill the same list in place.
        resultAdapter = new SearchResultMoreAdapter(context);
        resultAdapter.setData(searchResults);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(resultAdapter);
        // The header is inflated without a parent, so the layout parameters on its XML root are
        // not applied. setHeaderText fills its two labels after each successful response, not
        // here.
        headerView = LayoutInflater.from(SearchResultMoreActivity.this).inflate(R.layout.item_searchresultmorelist, null);
        lRecyclerViewAdapter.addHeaderView(headerView);
        lrvList.setAdapter(lRecyclerViewAdapter);
        // Load-more moves to the next page before requesting it, so loadSearchResults always reads
        // the page number it should fetch from pageNo.
        lrvList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                loadSearchResults();
            }
        });
        lrvList.setLoadMoreEnabled(true);
        // Refresh sets the page back to 1. That makes handleResults clear the old rows before
        // adding the fresh first page, instead of adding the fresh page after them.
        lrvList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadSearchResults();
            }
        });
        lrvList.setPullRefreshEnabled(true);
        lrvList.setLayoutManager(new LinearLayoutManager(context));
        // The first request runs with pageNo still at its starting value of 1.
        loadSearchResults();
    }

    /**
     * Sets the header's category label from searchType and its total line from resultCount. Both
     * forum types share one label. An unknown type leaves whatever text the header layout already
     * holds. With resultCount 23 the count reads "共23条".
     */
    private void setHeaderText(View headerView) {
        TextView tvInname = (TextView) headerView.findViewById(R.id.tv_inname);
        TextView tvCount = (TextView) headerView.findViewById(R.id.tv_count);
        switch (searchType) {
            case "taocan":
                tvInname.setText("产品列表");
                break;
            case "store":
                tvInname.setText("店铺列表");
                break;
            case "storeExample":
                tvInname.setText("案例列表");
                break;
            case "goods":
                tvInname.setText("商品列表");
                break;
            case "nurseJob":
                tvInname.setText("护理师列表");
                break;
            case "forum2post":
                tvInname.setText("帖子列表");
                break;
            case "forum2question":
                tvInname.setText("帖子列表");
                break;
            case "consulting":
                tvInname.setText("推荐列表");
                break;
            default:
        }
        tvCount.setText("共" + resultCount + "条");
    }

    /**
     * Asks NetWorks for one page of 10 results, using the city saved under the "city" preference
     * with a fixed default. The size of 10 must match the size < 10 check in handleResults, which
     * decides whether more pages exist.
     */
    private void loadSearchResults() {
        NetWorks.searchResultList(MyApplication.prefs.getString("city", "杭州市"),
                searchName, searchType, pageNo, 10, new BaseSubscriber<List<SearchResultInner>>(context) {
                    @Override
                    public void onNext(List<SearchResultInner> pageResults) {
                        handleResults(pageResults);
                    }

                    // On failure the refresh spinner stops and load-more is switched off. The
                    // empty state appears only on page 1, so rows from earlier pages stay in view
                    // when a later page fails.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.log(e.toString());
                        lrvList.refreshComplete();
                        lrvList.setLoadMoreEnabled(false);
                        if (pageNo == 1) {
                            lrvList.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                            listNoDataImv.setImageResource(R.drawable.listnoview_search);
                            listNoDataTv.setText("暂无内容~");
                        }

                    }

                    // Runs for every successful page. The header is refreshed each time. A null or
                    // empty result, or one whose first element is null, counts as empty. On page 1
                    // that shows the empty state. On later pages nothing more changes.
                    public void handleResults(List<SearchResultInner> pageResults) {
                        super.onNext(pageResults);
                        lrvList.refreshComplete();
                        setHeaderText(headerView);
                        if (pageResults == null || pageResults.size() <= 0 || pageResults.get(0) == null) {
                            if (pageNo == 1) {
                                lrvList.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                                listNoDataImv.setImageResource(R.drawable.listnoview_search);
                                listNoDataTv.setText("暂无内容~");
                            }
                        } else {
                            // A non-empty page brings the list back, even if an earlier page-1
                            // response had swapped it for the empty state.
                            lrvList.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                            int lastNum = searchResults.size();

                            // Only page 1 clears the list, so a refresh replaces the rows and
                            // load-more adds to them. For example, page 1 with 10 items gives 10
                            // rows with load-more on. Page 2 with 4 items then gives 14 rows with
                            // load-more off.
                            if (pageNo == 1) {
                                searchResults.clear();
                            }
                            searchResults.addAll(pageResults);
                            // The wrapper is notified rather than the inner adapter, so the header
                            // and load-more footer positions are worked out again together with
                            // the rows.
                            resultAdapter.setData(searchResults);
                            lRecyclerViewAdapter.notifyDataSetChanged();
                            // A page shorter than the page size of 10 is taken as the last page,
                            // and load-more is turned off. A full page keeps it on, so one more
                            // request follows when the user scrolls to the end.
                            if (pageResults.size() < 10) {
                                lrvList.setLoadMoreEnabled(false);
                            } else {
                                lrvList.setLoadMoreEnabled(true);
                            }
                            if (pageNo == 1) {
                                lrvList.scrollBy(0, 0);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing; the page acts on no handler messages.
     */
    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Does nothing; loading starts from initView instead.
     */
    @Override
    protected void initData() {

    }

    /**
     * Sends a like ("up") or an undo ("concel") for a banner item. On success it posts a
     * ChangeHomeRecommand event on the default EventBus so that subscribers can mirror the new
     * like state. sourceId goes through Integer.parseInt, so it must be a decimal integer. Any
     * action other than the two shown posts no event.
     */
    private void sendZan(final String sourceId, final String action) {
        NetWorks.zan(sourceId, action, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                handleZanResponse(s);
            }

            public void handleZanResponse(String s) {
                super.onNext(s);
                if (action.equals("up")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(sourceId), "home_recommadn").isZan(true).build());
                } else if (action.equals("concel")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(sourceId), "home_recommadn").isZan(false).build());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * Loads the post_add_or_delete animation fresh on each call and plays it on the given view.
     * bindPost uses it on the thumb icon when a logged-in user likes a post.
     */
    public void playAddAnimation(ImageView imgAnim) {
        Animation addFront = AnimationUtils.loadAnimation(context,
                R.anim.post_add_or_delete);
        imgAnim.startAnimation(addFront);
    }

    /**
     * One adapter for every search category. getItemViewType turns searchType, and for
     * "consulting" the item's templateType, into a code from 1 to 11. onCreateViewHolder inflates
     * the matching layout and holder, and onBindViewHolder passes each holder to its bind method.
     * It is a non-static inner class because it reads searchType and calls the activity's network
     * methods.
     */
    public class SearchResultMoreAdapter extends RecyclerView.Adapter {
        private List<SearchResultInner> items;
        private LayoutInflater inflater;
        /**
         * Holds only the view most recently inflated in onCreateViewHolder; each holder keeps its
         * own itemView.
         */
        private View currentItemView;
        /**
         * Shadows the activity's field of the same name. The activity passes itself in, so both
         * refer to the same Activity.
         */
        private Context context;

        public SearchResultMoreAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Stores the given list reference without copying it and without notifying. Callers must
         * notify the wrapper adapter themselves.
         */
        public void setData(List<SearchResultInner> data) {
            this.items = data;
        }

        /**
         * Rows are inflated without a parent, so layout parameters set on the XML roots are not
         * applied. Codes 10 and 11 share one layout but get different holders, because their bind
         * methods fill different fields. Any code outside 1 to 11 returns a null holder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 1://1.套餐
                    currentItemView = inflater.inflate(R.layout.item_shoppingstoreserver, null);
                    viewHolder = new InnerTaocanViewHolder(currentItemView);
                    break;
                case 2://2.店铺
                    currentItemView = inflater.inflate(R.layout.item_shoppingshoplist, null);
                    viewHolder = new InnerStoreViewHolder(currentItemView);
                    break;
                case 3://3.案例
                    currentItemView = inflater.inflate(R.layout.item_searchinneranli, null);
                    viewHolder = new InnerExampleViewHolder(currentItemView);
                    break;
                case 4://4.好货
                    currentItemView = inflater.inflate(R.layout.item_searchinnergoods, null);
                    viewHolder = new InnerGoodsViewHolder(currentItemView);
                    break;
                case 5://5.护理师
                    currentItemView = inflater.inflate(R.layout.item_searchinnerhulishi, null);
                    viewHolder = new InnerNurseViewHolder(currentItemView);
                    break;
                case 6://6.帖子
                    currentItemView = inflater.inflate(R.layout.item_communitypost, null);
                    viewHolder = new InnerPostViewHolder(currentItemView);
                    break;
                case 7://7.文章
                    currentItemView = inflater.inflate(R.layout.item_home_image_article, null);
                    viewHolder = new InnerConsultingViewHolder(currentItemView);
                    break;
                case 8://8.广告
                    currentItemView = inflater.inflate(R.layout.item_home_banners, null);
                    viewHolder = new InnerBannerViewHolder(currentItemView);
                    break;
                case 9://9.课程
                    currentItemView = inflater.inflate(R.layout.item_searchinnercourse, null);
                    viewHolder = new InnerCourseViewHolder(currentItemView);
                    break;
                case 10://10.服务
                    currentItemView = inflater.inflate(R.layout.item_searchinnersteward, null);
                    viewHolder = new InnerStewardViewHolder(currentItemView);
                    break;
                case 11://11.管家套餐
                    currentItemView = inflater.inflate(R.layout.item_searchinnersteward, null);
                    viewHolder = new InnerStewardSuitViewHolder(currentItemView);
                    break;
            }
            return viewHolder;
        }

        /**
         * The square image size is worked out on each bind as one fifth of the screen width. A
         * 1080 px screen gives 216 × 216. The size and a fresh LayoutParams are passed to the bind
         * methods that use them. Posts get only the size, and articles and banners get neither.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SearchResultInner item = items.get(position);
            Integer imageWidthPixels = MyApplication.getScreenWidth() / 5;
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imageWidthPixels, imageWidthPixels);
            if (holder instanceof InnerTaocanViewHolder) {//1.套餐
                bindTaocan((InnerTaocanViewHolder) holder, item, imageWidthPixels, imgParams);
            } else if (holder instanceof InnerStoreViewHolder) {//2.店铺
                bindStore((InnerStoreViewHolder) holder, item, imageWidthPixels, imgParams);
            } else if (holder instanceof InnerExampleViewHolder) {//3.案例
                bindExample((InnerExampleViewHolder) holder, item, imageWidthPixels, imgParams);
            } else if (holder instanceof InnerGoodsViewHolder) {//4.商品
                bindGoods((InnerGoodsViewHolder) holder, item, imageWidthPixels, imgParams);
            } else if (holder instanceof InnerNurseViewHolder) {//5.护理师
                bindNurse((InnerNurseViewHolder) holder, item, imageWidthPixels, imgParams);
            } else if (holder instanceof InnerPostViewHolder) {// 6.帖子
                bindPost((InnerPostViewHolder) holder, position, item, imageWidthPixels);
            } else if (holder instanceof InnerConsultingViewHolder) {//7.文章
                bindConsulting((InnerConsultingViewHolder) holder, item);
            } else if (holder instanceof InnerBannerViewHolder) {//8.广告
                bindBanner((InnerBannerViewHolder) holder, item);
            } else if (holder instanceof InnerCourseViewHolder) {//9.课程
                bindCourse((InnerCourseViewHolder) holder, item, imageWidthPixels, imgParams);
            } else if (holder instanceof InnerStewardViewHolder) {//10.服务
                bindSteward((InnerStewardViewHolder) holder, item, imageWidthPixels, imgParams);
            } else if (holder instanceof InnerStewardSuitViewHolder) {//11.管家套餐
                bindStewardSuit((InnerStewardSuitViewHolder) holder, item, imageWidthPixels, imgParams);
            }
        }

        /**
         * Sets up the image, name and introduction only. The StewardIndexMeals passed to the
         * detail screen is built at click time from the item's id, name, share URL and URL.
         */
        private void bindStewardSuit(InnerStewardSuitViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {
            holder.sdvImg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.sdvImg, item.getImage(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvName, item.getName());
            BaseActivity.setTextSafe(holder.tvDesr, item.getIntroduce());
            holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    StewardIndexMeals entity = new StewardIndexMeals();
                    entity.setId(item.getId());
                    entity.setTitles(item.getName());
                    entity.setShareurl(item.getShareUrl());
                    entity.setUrl(item.getUrl());
                    StewardSelectPackageDetailActivity.start(entity);

                }
            });
        }

        /**
         * The starting price is parsed as a double and cut down to an int, so "199.9" shows as
         * "199元起". Double.parseDouble throws on a null or non-numeric minPrice.
         */
        private void bindSteward(InnerStewardViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {

            holder.sdvImg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.sdvImg, item.getImage(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvName, item.getName());
            BaseActivity.setTextSafe(holder.tvDesr, item.getIntroduce());
            BaseActivity.setTextSafe(holder.tvPrice, (int) Double.parseDouble(item.getMinPrice()) + "元起");

            holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A Banners object carries the item's id, URL, title, share URL and image to
                    // StewardServiceDetailsActivity.start, which takes that type.
                    Banners banners = new Banners();
                    banners.setId(item.getId());
                    banners.setUrlValue(item.getUrl());
                    banners.setTitle(item.getName());
                    banners.setShareurl(item.getShareUrl());
                    banners.setLogo(item.getImage());
                    StewardServiceDetailsActivity.start(banners);

                }
            });
        }

        /**
         * Fetches the live feed through HJSDK.Square and, on success, opens the player through
         * HJSDK.LivePlay with a Bundle built from the result. "liveId" and "replayId" both get the
         * feed's relateid. Feed and relay keys are added only when those parts are non-null. Both
         * callbacks call hideLoading before showing anything.
         */
        private void openLiveRoom(String liveUrl) {
            HJSDK.Square.getFeedInfo(liveUrl, new PartnerResultCallback<FocusInfo>() {
                @Override
                public void onSuccess(final FocusInfo focusInfo) {
                    FeedInfo feedInfo = focusInfo.feed;
                    Relay relayInfo = focusInfo.relay;
                    Bundle params = new Bundle();
                    params.putInt("type", focusInfo.type);
                    if (feedInfo != null) {
                        params.putString("sn", feedInfo.sn);
                        params.putString("background", feedInfo.image);
                        params.putString("liveId", feedInfo.relateid);
                        params.putString("replayId", feedInfo.relateid);
                    }
                    if (relayInfo != null) {
                        params.putString("channel", relayInfo.channel);
                        params.putString("usign", relayInfo.usign);
                    }
                    hideLoading();
                    HJSDK.LivePlay.watchLive((Activity) context, params);
                }

                @Override
                public void onFailure(int error_code, String error_msg) {
                    hideLoading();
                    // An empty error message is replaced by a fixed failure text. Otherwise the
                    // message and the code are joined with two spaces, so "timeout" and 5 give
                    // "timeout  5".
                    String errText = StringUtils.isEmpty(error_msg) ? "获取直播信息失败" : error_msg + "  " + error_code;
                    BaseActivity.showToast(errText);
                }
            });
        }

        /**
         * For display, the course type string is parsed as a double and truncated, so "2" and
         * "2.0" both pick case 2. Case 0 is a live room with a status label, case 1 a class with
         * an address and case 2 an article. Every case shows the view count as "N人浏览".
         */
        private void bindCourse(InnerCourseViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {

            holder.sdvImg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.sdvImg, item.getLogo(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvName, item.getName());

            switch ((int) Double.parseDouble(item.getType())) {
                case 0:
                    BaseActivity.setTextSafe(holder.tvDesr, item.getLiveTime());
                    // Live status 0 reads as not started and 1 as live. Every other value,
                    // including negative numbers, reads as ended.
                    int status = item.getLiveStatus();
                    if (status == 0) {
                        BaseActivity.setTextSafe(holder.tvStatus, "未开始");
                    } else if (status == 1) {
                        BaseActivity.setTextSafe(holder.tvStatus, "直播中");
                    } else {
                        BaseActivity.setTextSafe(holder.tvStatus, "已结束");
                    }
                    BaseActivity.setTextSafe(holder.tvLiulan, item.getScannerAmount() + "人浏览");
                    break;
                case 1:
                    BaseActivity.setTextSafe(holder.tvDesr, item.getLiveTime());
                    BaseActivity.setTextSafe(holder.tvAddress, item.getAdress());
                    BaseActivity.setTextSafe(holder.tvLiulan, item.getScannerAmount() + "人浏览");
                    break;
                case 2:
                    BaseActivity.setTextSafe(holder.tvDesr, item.getCoursenomajorDesc());
                    BaseActivity.setTextSafe(holder.tvLiulan, item.getScannerAmount() + "人浏览");
                    break;
            }
            holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler compares the raw type string with exactly "0", "1" and
                    // "2". A null type, or any other spelling, does nothing.
                    if (item.getType() != null) {
                        switch (item.getType()) {
                            case "0":
                                // A live room that has not started opens the waiting screen. Any
                                // other status goes through openLiveRoom, which asks the SDK for
                                // the stream and starts the player.
                                int status = item.getLiveStatus();
                                if (status == 0) {
                                    //直播间未开始
                                    MyCourseNonProfessionalLiveStreamingNoActivity.start(item.getId());
                                } else {
                                    openLiveRoom(item.getLiveUrl());
                                }

                                break;
                            case "1":
                                MyCourseNonProfessionalClassDetailActivity.start(item.getId(), item.getName(), item.getCoursenomajorDesc(), item.getLogo());
                                break;
                            case "2":
                                MyCourseNonProfessionalArticleDetailActivity.launch(item.getId(), item.getName(), item.getLogo());
                                break;
                        }
                    }
                }
            });
        }

        /**
         * Shows the banner image and, only when infomationLocalion is "roof", its info bar. For
         * the other values and for null the bar is hidden. A tap anywhere on the row fetches the
         * detail through openResultItem.
         */
        private void bindBanner(InnerBannerViewHolder holder, final SearchResultInner item) {
            holder.mIvBannerImage.setImageURI(item.getImage());
            String infomationLocalion = item.getInfomationLocalion();
            if (infomationLocalion != null) {
                switch (infomationLocalion) {
                    case "roof":
                        holder.mBannerInfo.setVisibility(View.VISIBLE);
                        // Inside the roof bar, "source" hides the advert icon and shows the label
                        // value, "advertising" shows both, and every other type hides the icon and
                        // leaves the label text as it was.
                        String value = item.getInfomationLocalionLocalType();
                        if (value.equals("source")) {
                            holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                            holder.mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue() == null ? "" : item.getInfomationLocalionLocalValue());
                        } else if (value.equals("advertising")) {
                            holder.mTxtHomeBannerIcon.setVisibility(View.VISIBLE);
                            holder.mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue() == null ? "" : item.getInfomationLocalionLocalValue());
                        } else if (value.equals("notshow")) {
                            holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                        } else {
                            holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                        }
                        if (item.iseCommentsShow()) {
                            holder.mLlBannerComment.setVisibility(View.VISIBLE);
                            holder.mTxtBannerCommentNum.setText(item.getCommentsCount() + "");
                        } else {
                            holder.mLlBannerComment.setVisibility(View.GONE);
                        }

                        // Negative like counts are shown as 0, so an upCount of -3 shows "0". The
                        // thumb icon reflects iseUserUp whether or not the count is visible.
                        if (item.iseUpShow()) {
                            holder.mRlCommentBannerZan.setVisibility(View.VISIBLE);
                            holder.mTxtBannerZanNum.setText((item.getUpCount() > 0 ? item.getUpCount() : 0) + "");
                        } else {
                            holder.mRlCommentBannerZan.setVisibility(View.GONE);
                        }
                        if (item.iseUserUp()) {
                            holder.mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                        } else {
                            holder.mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                        }
                        // Toggles the like at once on screen, then tells the server. From the
                        // clamped count, an unliked item goes up by one and a liked one down by
                        // one. The new count and flag are written back to the item, so later binds
                        // show it. For example, upCount 5 and not liked gives 6, liked set to
                        // true, and sendZan with "up".
                        holder.mRlCommentBannerZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String num = (item.getUpCount() > 0 ? item.getUpCount() : 0) + "";
                                // num is built by adding an int to "", so it is never null or
                                // empty and this check always passes.
                                if (num != null && num.length() > 0) {
                                    int number = Integer.parseInt(num);
                                    if (item.iseUserUp()) {
                                        number--;
                                        item.seteUserUp(false);
                                    } else {
                                        item.seteUserUp(true);
                                        number++;
                                    }
                                    holder.mTxtBannerZanNum.setText(number + "");
                                    item.setUpCount(number);
                                }
                                if (item.iseUserUp()) {
                                    sendZan(item.getSourceId() + "", "up");
                                    holder.mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                                } else {
                                    sendZan(item.getSourceId() + "", "concel");
                                    holder.mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                                }
                            }
                        });
                        break;
                    case "notshow":
                        holder.mBannerInfo.setVisibility(View.GONE);
                        break;
                    default:
                        holder.mBannerInfo.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.mBannerInfo.setVisibility(View.GONE);
            }
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openResultItem(item);
                }
            });
        }

        /**
         * Picks one visual from the item. The first of its images list comes first, then its
         * single image. Without either, the abstract text is shown, and the mTxtTemp view is used
         * when there is no abstract either. The roof info bar is decided as in bindBanner, and a
         * tap on the row goes to openResultItem.
         */
        private void bindConsulting(InnerConsultingViewHolder holder, final SearchResultInner item) {
            String content = item.getMsgAbstract();
            List<String> imageList = item.getImages();
            if (imageList != null && imageList.size() > 0) {
                holder.mIvHomeOneImage.setVisibility(View.VISIBLE);
                holder.mIvHomeOneImage.setImageURI(imageList.get(0));
                holder.mTxtHomeNewsConetnt.setVisibility(View.GONE);
                holder.mTxtTemp.setVisibility(View.VISIBLE);
            } else {
                if (item.getImage() != null) {
                    holder.mIvHomeOneImage.setVisibility(View.VISIBLE);
                    holder.mIvHomeOneImage.setImageURI(item.getImage());
                    holder.mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    holder.mTxtTemp.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvHomeOneImage.setVisibility(View.GONE);
                    if (content != null && content.length() > 0) {
                        holder.mTxtHomeNewsConetnt.setVisibility(View.VISIBLE);
                        holder.mTxtHomeNewsConetnt.setText(content);
                        holder.mTxtTemp.setVisibility(View.GONE);
                    } else {
                        holder.mTxtTemp.setVisibility(View.VISIBLE);
                        holder.mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    }
                }
            }
            // A null title shows as an empty string, so a recycled holder does not keep the
            // previous row's title.
            holder.mTxtHomeNewsTitle.setText(item.getTitle() == null ? "" : item.getTitle());
            String infomationLocalion = item.getInfomationLocalion();
            if (infomationLocalion != null) {
                switch (infomationLocalion) {
                    case "roof":
                        holder.mBannerInfo.setVisibility(View.VISIBLE);
                        String value = item.getInfomationLocalionLocalType();
                        if (value.equals("source")) {
                            holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                            holder.mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue() == null ? "" : item.getInfomationLocalionLocalValue());
                        } else if (value.equals("advertising")) {
                            holder.mTxtHomeBannerIcon.setVisibility(View.VISIBLE);
                            holder.mTxtHomeBannerTitle2.setText(item.getInfomationLocalionLocalValue() == null ? "" : item.getInfomationLocalionLocalValue());
                        } else if (value.equals("notshow")) {
                            holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                        } else {
                            holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                        }
                        if (item.iseCommentsShow()) {
                            holder.mLlBannerComment.setVisibility(View.VISIBLE);
                            holder.mTxtBannerCommentNum.setText(item.getCommentsCount() + "");
                        } else {
                            holder.mLlBannerComment.setVisibility(View.GONE);
                        }

                        if (item.iseUpShow()) {
                            holder.mRlCommentBannerZan.setVisibility(View.VISIBLE);
                            holder.mTxtBannerZanNum.setText((item.getUpCount() > 0 ? item.getUpCount() : 0) + "");
                        } else {
                            holder.mRlCommentBannerZan.setVisibility(View.GONE);
                        }
                        if (item.iseUserUp()) {
                            holder.mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                        } else {
                            holder.mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                        }

                        // The like area gets a listener with an empty body, so tapping it here
                        // changes nothing, unlike the banner row.
                        holder.mRlCommentBannerZan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        break;
                    case "notshow":
                        holder.mBannerInfo.setVisibility(View.GONE);
                        break;
                    default:
                        holder.mBannerInfo.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.mBannerInfo.setVisibility(View.GONE);
            }
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openResultItem(item);
                }
            });
        }

        /**
         * Binds a community post or question. It hides the time, delete and reply sections, shows
         * the source block after a fixed label, loads a 60dp avatar that opens the author's
         * profile, and picks badges by whether the author has nurse jobs. It also builds the title
         * with inline label images off the main thread, shortens the body, shows up to three
         * images and the vote options, and sets up the like control.
         */
        private void bindPost(InnerPostViewHolder holder, final int position, final SearchResultInner item, Integer imageWidthPixels) {
            // A final copy of the holder so that the background title task can reach tvTitle from
            // its anonymous Runnable.
            final InnerPostViewHolder temp = holder;
            holder.rlTime.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.llHuifuwai.setVisibility(View.GONE);
            holder.llHuifu.setVisibility(View.GONE);
            holder.llHuifumore.setVisibility(View.GONE);
            holder.tvFrom.setVisibility(View.VISIBLE);
            holder.tvPostfrom.setVisibility(View.VISIBLE);
            BaseActivity.setTextSafe(holder.tvFrom, "来自");
            BaseActivity.setTextSafe(holder.tvPostfrom, item.getBlockFrom());
            BaseActivity.loadResizedImage(holder.sdvHeader, item.getUserImage(), BaseActivity.dp2px(context, 60), BaseActivity.dp2px(context, 60));
            holder.sdvHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommunityPersonalActivity.class);
                    intent.putExtra("id", item.getUserId());
                    context.startActivity(intent);
                }
            });
            BaseActivity.setTextSafe(holder.tvName, item.getUserNickname());
            // Authors without nurse jobs get a month status line and a role icon chosen by
            // ImageUtils.getRoleIcon from their level. The nurse-title badge is hidden for them.
            if (StringUtils.isEmpty(item.getNurseJobs())) {
                holder.ivImg.setVisibility(View.GONE);
                if (StringUtils.isEmpty(item.getMonthInfo())) {
                    holder.tvStatus.setVisibility(View.GONE);
                } else {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    BaseActivity.setTextSafe(holder.tvStatus, item.getMonthInfo());
                }
                if (item.getUserLevel() != null) {
                    holder.ivGrade.setVisibility(View.VISIBLE);
                    holder.ivGrade.setImageResource(ImageUtils.getRoleIcon(item.getUserLevel()));
                } else {
                    holder.ivGrade.setVisibility(View.GONE);
                }

            } else {
                holder.ivGrade.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
                // For nurses only the first title before a comma is used. "A,B" gives "A". The
                // loop then searches MyApplication.imageSizes by name. When several entries match,
                // the last one found sets the URL and size.
                if (!StringUtils.isEmpty(item.getNurseJobTitles())) {
                    String baseTitle = "";
                    if (item.getNurseJobTitles().contains(",")) {
                        baseTitle = item.getNurseJobTitles().substring(0, item.getNurseJobTitles().indexOf(","));
                    } else {
                        baseTitle = item.getNurseJobTitles();
                    }
                    String url = "";
                    Double width = 0.0;
                    Double height = 0.0;
                    for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
                        ImageWidthHeight imageWidthHeight = MyApplication.imageSizes.get(i);
                        if (imageWidthHeight.getName().equals(baseTitle)) {
                            url = imageWidthHeight.getImage();
                            width = imageWidthHeight.getWidth();
                            height = imageWidthHeight.getHeight();
                        }
                    }
                    if (!StringUtils.isEmpty(url)) {
                        holder.ivImg.setVisibility(View.VISIBLE);
                        // The badge height is fixed at 15dp, and its width keeps the image's
                        // aspect ratio. At 3x density, 15dp is 45 px, so a 120 × 40 image becomes
                        // 135 × 45 px.
                        LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) holder.ivImg.getLayoutParams();
                        tempParams.height = BaseActivity.dp2px(context, 15);
                        tempParams.width = (int) (BaseActivity.dp2px(context, 15) * width / height);
                        holder.ivImg.setLayoutParams(tempParams);
                        BaseActivity.loadResizedImage(holder.ivImg, url, (int) (BaseActivity.dp2px(context, 15) * imageWidthPixels / height.doubleValue()), BaseActivity.dp2px(context, 15));
                    } else {
                        holder.ivImg.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivImg.setVisibility(View.GONE);
                }
            }
            // Builds the title as a SpannableString in which runs of placeholder characters are
            // covered by ImageSpans. The label drawables are loaded inside this Runnable on
            // MyApplication.executor, and only the final setText goes back to the UI thread.
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    List<ImageLengthBean> prifix = item.getTypeLableObjs();
                    String prifixStr = "";
                    if (prifix != null && prifix.size() > 0 && prifix.get(0) != null) {
                        for (int i = 0; i < prifix.size(); i++) {
                            // Each prefix label reserves getLength() × 2 placeholder characters
                            // followed by one space. Labels of length 2 and 1 give "1111 11 " in
                            // front of the title. getLength() × 2 must not exceed the placeholder
                            // string's length, or substring throws
                            // StringIndexOutOfBoundsException.
                            String simpleStr = "111111111111111111111111111111111111111111111111111111111111111111";
                            String newStr = simpleStr.substring(0, prifix.get(i).getLength() * 2);
                            newStr += " ";
                            prifixStr += newStr;
                        }
                    }
                    final String title = prifixStr + item.getTitle();
                    // The suffix label's placeholders go straight after the title with no
                    // separating space. Without a suffix label, title2 equals title.
                    final String title2 = item.getSuffixLableObj() != null ? title + "111111111111111111111111111111111111111111111111111111111111111111".substring(0, item.getSuffixLableObj().getLength() * 2) : title;
                    final SpannableString sub = new SpannableString(title2);
                    // currentNum is where the next prefix span starts. After each drawn label it
                    // moves forward by length × 2 + 1, the extra one for the space. Lengths 2 and
                    // 1 give spans [0,4) and [5,7). A label whose drawable comes back null leaves
                    // the index unchanged.
                    int currentNum = 0;
                    if (prifix != null && prifix.size() > 0 && prifix.get(0) != null) {
                        for (int i = 0; i < prifix.size(); i++) {

                            Drawable drawable = ImageUtils.loadScaledDrawable(prifix.get(i).getImage(), prifix.get(i).getLength(), 1);
                            if (drawable != null) {
                                // Each label is drawn 14dp high and length × 14dp wide, so a
                                // length-2 label covers its 4 placeholder characters with a 28dp ×
                                // 14dp image.
                                drawable.setBounds(0, 0, dp2px(context, prifix.get(i).getLength() * 14), dp2px(context, 14));
                                sub.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), currentNum, currentNum + prifix.get(i).getLength() * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                currentNum += prifix.get(i).getLength() * 2 + 1;
                            }
                        }
                    }

                    if (item.getSuffixLableObj() != null) {
                        Drawable dableEnd = ImageUtils.loadScaledDrawable(item.getSuffixLableObj().getImage(), item.getSuffixLableObj().getLength(), 1);
                        if (dableEnd != null) {
                            dableEnd.setBounds(0, 0, dp2px(context, item.getSuffixLableObj().getLength() * 14), dp2px(context, 14));
                            String simpleStr = "111111111111111111111111111111111111111111111111111111111111111111";
                            String postfix = simpleStr.substring(0, item.getSuffixLableObj().getLength() * 2);
                            // Since the suffix placeholders are the last characters of title2,
                            // lastIndexOf returns title2.length() minus their count. Title "abc"
                            // with a length-1 suffix gives "abc11" and a span over [3,5).
                            int start = currentNum + item.getTitle().trim().length();
                            start = title2.lastIndexOf(postfix);
                            int end = start + item.getSuffixLableObj().getLength() * 2;
                            sub.setSpan(new ImageSpan(dableEnd, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            temp.tvTitle.setText(sub);
                        }
                    });
                }
            };
            MyApplication.executor.execute(task);
            if (StringUtils.isEmpty(item.getContent())) {
                holder.tvDesr.setVisibility(View.GONE);
            } else {
                holder.tvDesr.setVisibility(View.VISIBLE);
                ViewTreeObserver observer0 = holder.tvDesr.getViewTreeObserver();
                observer0.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (holder.tvDesr.getLineCount() > 3) {
                            int lineEndIndex = holder.tvDesr.getLayout().getLineEnd(2);
                            String text = holder.tvDesr.getText().subSequence(0, lineEndIndex - 3) + "......";
                            holder.tvDesr.setText(text);
                        }
                    }
                });
                BaseActivity.setTextSafe(holder.tvDesr, item.getContent());
                // Turns URLs in the body into links through ImageUtils.linkifyUrls, after the text
                // has been set.
                ImageUtils.linkifyUrls(context, holder.tvDesr);
            }
            // The image grid is sized from the screen width less 50dp. At 1080 px and 3x density
            // that is 930 px, so the grid is 990 × 310 px and each cell 310 px. Only the first
            // three images are shown, but ShowImageAdapter still gets the full count.
            int maxWidth = MyApplication.getScreenWidth() - dp2px(context, 50);
            ArrayList<String> imgList = (ArrayList<String>) item.getImagesArrays();
            // No images, or an empty list, hides the grid.
            if (imgList == null || imgList.isEmpty()) {
                holder.showLayout.setVisibility(View.GONE);
            } else {
                holder.showLayout.setVisibility(View.VISIBLE);
                ArrayList<String> imgs = new ArrayList<String>();
                if (imgList.size() > 3) {
                    imgs.add(imgList.get(0));
                    imgs.add(imgList.get(1));
                    imgs.add(imgList.get(2));
                } else {
                    imgs = imgList;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.showLayout.getLayoutParams();
                layoutParams.width = BaseActivity.dp2px(context, 20) + maxWidth;
                layoutParams.height = maxWidth / 3;
                holder.showLayout.setLayoutParams(layoutParams);
                ShowImageAdapter showImageAdapter = new ShowImageAdapter(context, maxWidth / 3, "list", imgList.size());
                showImageAdapter.setImages(imgs);
                holder.showLayout.setAdapter(showImageAdapter);
                showImageAdapter.notifyDataSetChanged();
            }
            //投票选择
            if ("vote".equals(item.getType())) {
                holder.llToupiao.setVisibility(View.VISIBLE);
                List<CommunityVoteProject> voteProjects = item.getVoteProject();
                holder.llToupiao.removeAllViews();
                if (voteProjects != null && voteProjects.size() > 0 && voteProjects.get(0) != null) {
                    int totalVotes = 0;
                    for (CommunityVoteProject projects : voteProjects) {
                        totalVotes += projects.getVoteAmount();
                    }
                    for (int i = 0; i < voteProjects.size(); i++) {
                        final int chooseIndex = i;
                        final CommunityVoteProject project = voteProjects.get(i);
                        View view = inflater.inflate(R.layout.item_communitypostvotelist, null);
                        final ProgressBar pro_deep = (ProgressBar) view.findViewById(R.id.pro_deep);
                        TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);
                        TextView tv_progressnumber = (TextView) view.findViewById(R.id.tv_progressnumber);
                        tv_progress.setText(project.getName());
                        final Integer positionFinal = position;
                        // In this branch an option is tappable. A tap stores that option's id as
                        // the chosen project and calls submitVote, which replaces the options with
                        // the server's updated counts and redraws the list.
                        if (StringUtils.isEmpty(item.getChooseProjectId() + "")) {
                            tv_progress.setBackgroundColor(ContextCompat.getColor(context, R.color.event_message_play_btn));
                            tv_progress.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    item.setChooseProjectId(item.getVoteProject().get(chooseIndex).getId());
                                    submitVote(item, positionFinal, chooseIndex);
                                }
                            });

                        } else {
                            tv_progress.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                            // The share is rounded with BigDecimal rounding mode 4, ROUND_HALF_UP.
                            // With 2 of 3 votes, 66.666… becomes 67 and shows "67%". The chosen
                            // option fills the secondary progress, and the others fill the
                            // primary.
                            BigDecimal bigDecimal = new BigDecimal(((float) project.getVoteAmount() / (float) totalVotes) * 100 + "");
                            int highLightNum = Integer.parseInt(bigDecimal.setScale(0, 4) + "");
                            if (item.getChooseProjectId() != null) {
                                if (item.getChooseProjectId().intValue() == project.getId().intValue()) {
                                    pro_deep.setSecondaryProgress(highLightNum);
                                } else {
                                    pro_deep.setProgress(highLightNum);
                                }
                            } else {
                                pro_deep.setProgress(highLightNum);
                            }
                            tv_progressnumber.setText(highLightNum + "%");
                        }
                        holder.llToupiao.addView(view);
                    }
                } else {
                    holder.llToupiao.setVisibility(View.GONE);
                }
            }
            BaseActivity.setTextSafe(holder.tvTime, item.getShowTime());
            BaseActivity.setTextSafe(holder.tvCommentcount, item.getReplyCountAmount() + "");
            BaseActivity.setTextSafe(holder.tvZan, item.getUpAmount() + "");
            BaseActivity.setTextSafe(holder.tvShoucang, item.getScannerAmount() + "");
            // With no recorded action the like control is live. For a logged-in user a tap sets
            // the icon, animates it, shows upAmount + 1 and disables itself. It then writes the
            // new count and "up" into the item and back into items at this position. upAmount is
            // captured at bind time, so 7 shows "8". toggleUpDown is called after the login check
            // whether or not the check passed.
            if (StringUtils.isEmpty(item.getUpDownAction())) {
                holder.llZan.setClickable(true);
                holder.tvZan.setTextColor(Color.parseColor("#999999"));
                holder.ivZan.setImageResource(R.drawable.post_zan_no);
                final TextView tvZan = holder.tvZan;
                final LinearLayout llZan = holder.llZan;
                final ImageView ivThumb = holder.ivZan;
                final int upAmount = item.getUpAmount() == null ? 0 : item.getUpAmount();
                holder.llZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApplication.prefs.getBoolean("isLogin", false)) {
                            ivThumb.setImageResource(R.drawable.post_zan_yes);
                            playAddAnimation(ivThumb);
                            if (StringUtils.isEmpty(upAmount + "")) {
                                tvZan.setText("1");
                            } else {
                                tvZan.setText(Integer.parseInt(upAmount + 1 + "") + "");
                            }
                            tvZan.setTextColor(Color.parseColor("#FC7B99"));
                            llZan.setClickable(false);
                            item.setUpAmount(upAmount + 1);
                            item.setUpDownAction("up");
                            items.set(position, item);
                        }
                        toggleUpDown(item);
                    }
                });
            } else {
                // Once an action is recorded, the like control only opens the detail screen: post
                // details for "forum2post", question details for any other type.
                holder.tvZan.setTextColor(Color.parseColor("#FC7B99"));
                holder.ivZan.setImageResource(R.drawable.post_zan_yes);
                holder.llZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getType().equals("forum2post")) {
                            Intent intent = new Intent(context, CommunityPostDetailsActivity.class);
                            intent.putExtra("id", item.getId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, CommunityQuestionDetailsActivity.class);
                            intent.putExtra("id", item.getId());
                            context.startActivity(intent);
                        }
                    }
                });
            }
            // A tap on the row opens the same detail screen as a recorded like, picked by the
            // item's type.
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getType().equals("forum2post")) {
                        Intent intent = new Intent(context, CommunityPostDetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CommunityQuestionDetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                    }

                }
            });
        }

        /**
         * Shows the nurse's image, name, description, current price and struck-through market
         * price. A tap opens the nurse detail only when the "isLogin" preference is true.
         * Otherwise it opens LoginActivity.
         */
        private void bindNurse(InnerNurseViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {
            holder.ivImg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.ivImg, item.getLogo(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvName, item.getName());
            BaseActivity.setTextSafe(holder.tvDesa, item.getSimpleDescription());
            BaseActivity.setTextSafe(holder.tvNewprice, "￥" + item.getShowPrice());
            BaseActivity.setTextSafe(holder.tvOldprice, "￥" + item.getShowMarketPrice());
            holder.tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApplication.prefs.getBoolean("isLogin", false)) {
                        NurseDetail1Activity.launch(item.getNurseId(), item.getJob(), "", "", "", "");
                    } else {
                        UiUtils.openActivity((Activity) context, LoginActivity.class);
                    }

                }
            });
        }

        /**
         * Shows a goods row with both prices, the market price struck through. A tap opens the
         * goods detail for the item's id.
         */
        private void bindGoods(InnerGoodsViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {
            holder.ivImg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.ivImg, item.getLogo(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvName, item.getName());
            BaseActivity.setTextSafe(holder.tvNewprice, "￥" + item.getShowPrice());
            BaseActivity.setTextSafe(holder.tvOldprice, "￥" + item.getShowMarketPrice());
            holder.tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                }
            });
        }

        /**
         * Case rows show the store name and view count. A tap also opens the goods detail screen
         * with the item's id.
         */
        private void bindExample(InnerExampleViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {
            holder.ivGoodimg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.ivGoodimg, item.getLogo(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvGoodname, item.getName());
            BaseActivity.setTextSafe(holder.tvXiaoliang, item.getSimpleDescription());
            BaseActivity.setTextSafe(holder.tvYuanjia, item.getStoreName());
            BaseActivity.setTextSafe(holder.tvLiulan, item.getScannerAmount() + "人浏览");
            holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                }
            });
        }

        /**
         * Store rows show the monthly sales, package count, address and distance, plus up to three
         * label buttons. A tap opens the store detail for the item's id.
         */
        private void bindStore(InnerStoreViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {
            holder.ivGoodimg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.ivGoodimg, item.getLogo(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvGoodname, item.getName());
            BaseActivity.setTextSafe(holder.tvXiaoliang, "月交易量:" + item.getMotherSellCount());
            BaseActivity.setTextSafe(holder.tvShuliang, "套餐数量:" + item.getAllGoodKinds());
            BaseActivity.setTextSafe(holder.tvLocation, item.getAddressStr());
            BaseActivity.setTextSafe(holder.tvJuli, item.getDistance());
            final List<String> biaoqian = item.getLableStr();
            holder.llBiaoqian.removeAllViews();
            if (biaoqian != null && biaoqian.size() > 0 && biaoqian.get(0) != null) {
                // At most the first three labels get buttons: five labels give three, two give
                // two. The labels are skipped when the list's first entry is null, and
                // removeAllViews first clears those of a recycled row.
                int numBiaoqian = biaoqian.size() > 3 ? 3 : biaoqian.size();
                for (int i = 0; i < numBiaoqian; i++) {
                    View view = inflater.inflate(R.layout.item_buttonm, null, false);
                    StyleButton btnBiaoqian = (StyleButton) view.findViewById(R.id.btn_biaoqian);
                    btnBiaoqian.setRadius(8);
                    btnBiaoqian.setText(biaoqian.get(i));
                    holder.llBiaoqian.addView(view);
                }
            }
            holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OptimizingStoreDetailsActivity.launch(item.getId());
                }
            });
        }

        /**
         * Package rows follow the store pattern with smaller label text at size 11. They show both
         * prices, the market price struck through, and the view count, and a tap opens the goods
         * detail.
         */
        private void bindTaocan(InnerTaocanViewHolder holder, final SearchResultInner item, Integer imageWidthPixels, RelativeLayout.LayoutParams imgParams) {
            holder.ivGoodimg.setLayoutParams(imgParams);
            BaseActivity.loadResizedImage(holder.ivGoodimg, item.getLogo(), imageWidthPixels, imageWidthPixels);
            BaseActivity.setTextSafe(holder.tvGoodname, item.getName());
            BaseActivity.setTextSafe(holder.tvXiaoliang, item.getSimpleDescription());
            BaseActivity.setTextSafe(holder.tvXianjia, "￥" + item.getShowPrice());
            BaseActivity.setTextSafe(holder.tvYuanjia, "￥" + item.getShowMarketPrice());
            holder.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            BaseActivity.setTextSafe(holder.tvLiulan, item.getScannerAmount() + "人浏览");
            final List<String> biaoqian = item.getLableStr();
            holder.llServerbiaoqian.removeAllViews();
            if (biaoqian != null && biaoqian.size() > 0 && biaoqian.get(0) != null) {
                int numBiaoqian = biaoqian.size() > 3 ? 3 : biaoqian.size();
                for (int i = 0; i < numBiaoqian; i++) {
                    View view = inflater.inflate(R.layout.item_buttonm, null, false);
                    StyleButton btnBiaoqian = (StyleButton) view.findViewById(R.id.btn_biaoqian);
                    btnBiaoqian.setTextSize(11);
                    btnBiaoqian.setRadius(8);
                    btnBiaoqian.setText(biaoqian.get(i));
                    holder.llServerbiaoqian.addView(view);
                }
            }
            holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                }
            });
        }

        /**
         * Counts only the shared result rows. The header and footer are added by the wrapping
         * LRecyclerViewAdapter.
         */
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Most categories map to one fixed code for every row. "consulting" goes by each item's
         * templateType: the three article templates give 7 and "activate" or "banner" gives 8. Any
         * other template falls to 9, the course layout. A null templateType makes the inner switch
         * throw. An unknown searchType returns the row position itself as the code.
         */
        @Override
        public int getItemViewType(int position) {
            int currentType = 0;
            switch (searchType) {
                case "taocan":
                    currentType = 1;
                    break;
                case "store":
                    currentType = 2;
                    break;
                case "storeExample":
                    currentType = 3;
                    break;
                case "goods":
                    currentType = 4;
                    break;
                case "nurseJob":
                    currentType = 5;
                    break;
                case "forum2post":
                    currentType = 6;
                    break;
                case "forum2question":
                    currentType = 6;
                    break;
                case "consulting":
                    String type = items.get(position).getTemplateType();
                    int contentType = -1;
                    switch (type) {
                        case "bigImageArticle":
                            contentType = 2;
                            break;
                        case "imagesArticle":
                            contentType = 1;
                            break;
                        case "article":
                            contentType = 0;
                            break;
                        case "activate":
                            contentType = 3;
                            break;
                        case "banner":
                            contentType = 4;
                            break;
                    }
                    switch (contentType) {
                        case 0:
                        case 1:
                        case 2:
                            currentType = 7;//文章
                            break;
                        case 3:
                        case 4:
                            currentType = 8;//广告
                            break;
                        default:
                            currentType = 9;
                            break;
                    }
                    break;
                case "motherCourse":
                    currentType = 9;
                    break;
                case "easyStewardService":
                    currentType = 10;
                    break;
                case "easyStewardSuit":
                    currentType = 11;
                    break;
                default:
                    // unknown search types fall back to the item position
                    currentType = position;
                    break;
            }
            return currentType;
        }

        /**
         * The holders all bind their fields through ButterKnife.bind(this, itemView) in the
         * constructor, so each field name must match an id present in the layout inflated for that
         * view type.
         */
        class InnerTaocanViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_goodimg)
            SimpleDraweeView ivGoodimg;
            @BindView(R.id.tv_goodname)
            TextView tvGoodname;
            @BindView(R.id.tv_xiaoliang)
            TextView tvXiaoliang;
            @BindView(R.id.ll_serverbiaoqian)
            LinearLayout llServerbiaoqian;
            @BindView(R.id.tv_xianjia)
            TextView tvXianjia;
            @BindView(R.id.tv_yuanjia)
            TextView tvYuanjia;
            @BindView(R.id.tv_liulan)
            TextView tvLiulan;
            @BindView(R.id.rl_goods)
            RelativeLayout rlGoods;

            public InnerTaocanViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class InnerStoreViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_goodimg)
            SimpleDraweeView ivGoodimg;
            @BindView(R.id.tv_goodname)
            TextView tvGoodname;
            @BindView(R.id.tv_xiaoliang)
            TextView tvXiaoliang;
            @BindView(R.id.tv_shuliang)
            TextView tvShuliang;
            @BindView(R.id.iv_location)
            ImageView ivLocation;
            @BindView(R.id.tv_location)
            TextView tvLocation;
            @BindView(R.id.tv_juli)
            TextView tvJuli;
            @BindView(R.id.ll_biaoqian)
            LinearLayout llBiaoqian;
            @BindView(R.id.rl_goods)
            RelativeLayout rlGoods;

            public InnerStoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class InnerExampleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_goodimg)
            SimpleDraweeView ivGoodimg;
            @BindView(R.id.tv_goodname)
            TextView tvGoodname;
            @BindView(R.id.tv_xiaoliang)
            TextView tvXiaoliang;
            @BindView(R.id.tv_yuanjia)
            TextView tvYuanjia;
            @BindView(R.id.tv_liulan)
            TextView tvLiulan;
            @BindView(R.id.rl_goods)
            RelativeLayout rlGoods;

            public InnerExampleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class InnerGoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_img)
            SimpleDraweeView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_newprice)
            TextView tvNewprice;
            @BindView(R.id.tv_oldprice)
            TextView tvOldprice;
            @BindView(R.id.tv_liulan)
            TextView tvLiulan;
            @BindView(R.id.rl_goods)
            RelativeLayout rlGoods;

            public InnerGoodsViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class InnerNurseViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_img)
            SimpleDraweeView ivImg;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_desa)
            TextView tvDesa;
            @BindView(R.id.tv_newprice)
            TextView tvNewprice;
            @BindView(R.id.tv_oldprice)
            TextView tvOldprice;
            @BindView(R.id.tv_liulan)
            TextView tvLiulan;
            @BindView(R.id.rl_goods)
            RelativeLayout rlGoods;

            public InnerNurseViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Wraps the shared item_communitypost layout. bindPost uses only some of these views and
         * hides the time, delete and reply sections in every row.
         */
        class InnerPostViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_user)
            RelativeLayout rlUser;
            @BindView(R.id.ll_name)
            LinearLayout llName;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.sdv_header)
            SimpleDraweeView sdvHeader;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_img)
            SimpleDraweeView ivImg;
            @BindView(R.id.ll_pinglun)
            LinearLayout llPinglun;
            @BindView(R.id.iv_dirver)
            ImageView ivDirver;
            @BindView(R.id.rl_time)
            RelativeLayout rlTime;
            @BindView(R.id.tv_postcount)
            TextView tvPostcount;
            @BindView(R.id.tv_add)
            ImageView tvAdd;
            @BindView(R.id.tv_delete)
            TextView tvDelete;
            @BindView(R.id.tv_commentcount)
            TextView tvCommentcount;
            @BindView(R.id.ll_huifu)
            LinearLayout llHuifu;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_desr)
            TextView tvDesr;
            @BindView(R.id.show_layout)
            MyGridView showLayout;
            @BindView(R.id.ll_toupiao)
            LinearLayout llToupiao;
            @BindView(R.id.iv_zan)
            ImageView ivZan;
            @BindView(R.id.tv_zan)
            TextView tvZan;
            @BindView(R.id.ll_zan)
            LinearLayout llZan;
            @BindView(R.id.ll_shoucang)
            LinearLayout llShoucang;
            @BindView(R.id.iv_shoucang)
            ImageView ivShoucang;
            @BindView(R.id.tv_shoucang)
            TextView tvShoucang;
            @BindView(R.id.rl_timecenter_nodata)
            RelativeLayout rlTimecenterNodata;
            @BindView(R.id.list_no_data_imv)
            ImageView listNoDataImv;
            @BindView(R.id.list_no_data_tv)
            TextView listNoDataTv;
            @BindView(R.id.rl_bottom)
            LinearLayout rlBottom;
            @BindView(R.id.tv_compile)
            TextView tvCompile;
            @BindView(R.id.tv_see)
            TextView tvSee;
            @BindView(R.id.tv_notiezi)
            TextView tvNotiezi;
            @BindView(R.id.ll_from)
            LinearLayout llFrom;
            @BindView(R.id.tv_from)
            TextView tvFrom;
            @BindView(R.id.tv_postfrom)
            TextView tvPostfrom;
            @BindView(R.id.ll_huifumore)
            LinearLayout llHuifumore;
            @BindView(R.id.ll_all)
            LinearLayout llAll;
            @BindView(R.id.ll_postcount)
            LinearLayout llPostcount;
            @BindView(R.id.bottom_line)
            LinearLayout bottomLine;
            @BindView(R.id.iv_top)
            ImageView ivTop;
            @BindView(R.id.tv_status)
            TextView tvStatus;
            @BindView(R.id.iv_grade)
            ImageView ivGrade;
            @BindView(R.id.iv_verticalline1)
            ImageView ivVerticalline1;
            @BindView(R.id.iv_verticalline2)
            ImageView ivVerticalline2;
            @BindView(R.id.ll_timeandfrom)
            LinearLayout llTimeandfrom;
            @BindView(R.id.iv_down)
            ImageView ivDown;
            @BindView(R.id.tv_month)
            TextView tvMonth;
            @BindView(R.id.tv_ri)
            TextView tvRi;
            @BindView(R.id.fl_imgs)
            FrameLayout flImgs;
            @BindView(R.id.ll_huifuwai)
            LinearLayout llHuifuwai;
            @BindView(R.id.iv_time)
            ImageView ivTime;

            public InnerPostViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds the article layout, item_home_image_article. It shares the mBannerInfo group of
         * ids with the banner holder, so both can run the same roof info logic.
         */
        class InnerConsultingViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.mLlMainContainer)
            RelativeLayout mLlMainContainer;
            @BindView(R.id.mTxtHomeNewsTitle)
            TextView mTxtHomeNewsTitle;
            @BindView(R.id.mIvHomeOneImage)
            SimpleDraweeView mIvHomeOneImage;
            @BindView(R.id.mTxtHomeNewsConetnt)
            TextView mTxtHomeNewsConetnt;
            @BindView(R.id.mTxtTemp)
            TextView mTxtTemp;
            @BindView(R.id.mBannerInfo)
            LinearLayout mBannerInfo;
            @BindView(R.id.mTxtHomeBannerIcon)
            TextView mTxtHomeBannerIcon;
            @BindView(R.id.mTxtHomeBannerTitle2)
            TextView mTxtHomeBannerTitle2;
            @BindView(R.id.mIvZanHome)
            ImageView mIvZanHome;
            @BindView(R.id.mTxtBannerZanNum)
            TextView mTxtBannerZanNum;
            @BindView(R.id.mRlCommentBannerZan)
            LinearLayout mRlCommentBannerZan;
            @BindView(R.id.mTxtBannerCommentNum)
            TextView mTxtBannerCommentNum;
            @BindView(R.id.mLlBannerComment)
            LinearLayout mLlBannerComment;
            @BindView(R.id.mTxtFooter)
            LinearLayout mTxtFooter;
            @BindView(R.id.mTxtTitleName)
            TextView mTxtTitleName;
            @BindView(R.id.iv_subscriptionmanager)
            ImageView ivSubscriptionmanager;
            @BindView(R.id.ll_subscription)
            LinearLayout llSubscription;
            @BindView(R.id.iv_browsinghistory)
            ImageView ivBrowsinghistory;
            @BindView(R.id.list_no_data_imv)
            ImageView listNoDataImv;
            @BindView(R.id.list_no_data_tv)
            TextView listNoDataTv;
            @BindView(R.id.rl_nodata)
            RelativeLayout rlNodata;
            @BindView(R.id.llAll)
            LinearLayout llAll;

            public InnerConsultingViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class InnerBannerViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.mIvBannerImage)
            SimpleDraweeView mIvBannerImage;
            @BindView(R.id.mTxtAdTips)
            TextView mTxtAdTips;
            @BindView(R.id.mTxtHomeBannerIcon)
            TextView mTxtHomeBannerIcon;
            @BindView(R.id.mTxtHomeBannerTitle2)
            TextView mTxtHomeBannerTitle2;
            @BindView(R.id.mIvZanHome)
            ImageView mIvZanHome;
            @BindView(R.id.mTxtBannerZanNum)
            TextView mTxtBannerZanNum;
            @BindView(R.id.mRlCommentBannerZan)
            LinearLayout mRlCommentBannerZan;
            @BindView(R.id.mTxtBannerCommentNum)
            TextView mTxtBannerCommentNum;
            @BindView(R.id.mLlBannerComment)
            LinearLayout mLlBannerComment;
            @BindView(R.id.mBannerInfo)
            LinearLayout mBannerInfo;
            @BindView(R.id.mTxtFooter)
            LinearLayout mTxtFooter;
            @BindView(R.id.mTxtTitleName)
            TextView mTxtTitleName;
            @BindView(R.id.iv_subscriptionmanager)
            ImageView ivSubscriptionmanager;
            @BindView(R.id.ll_subscription)
            LinearLayout llSubscription;
            @BindView(R.id.iv_browsinghistory)
            ImageView ivBrowsinghistory;
            @BindView(R.id.list_no_data_imv)
            ImageView listNoDataImv;
            @BindView(R.id.list_no_data_tv)
            TextView listNoDataTv;
            @BindView(R.id.rl_nodata)
            RelativeLayout rlNodata;
            @BindView(R.id.llAll)
            LinearLayout llAll;

            public InnerBannerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Course rows. Each course type fills a different subset of tvDesr, tvStatus, tvAddress
         * and tvLiulan.
         */
        class InnerCourseViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sdvImg)
            SimpleDraweeView sdvImg;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvDesr)
            TextView tvDesr;
            @BindView(R.id.tvStatus)
            TextView tvStatus;
            @BindView(R.id.tvAddress)
            TextView tvAddress;
            @BindView(R.id.tvLiulan)
            TextView tvLiulan;
            @BindView(R.id.rlCourse)
            RelativeLayout rlCourse;

            public InnerCourseViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class InnerStewardViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sdvImg)
            SimpleDraweeView sdvImg;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvDesr)
            TextView tvDesr;
            @BindView(R.id.rlCourse)
            RelativeLayout rlCourse;

            public InnerStewardViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        class InnerStewardSuitViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sdvImg)
            SimpleDraweeView sdvImg;
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvDesr)
            TextView tvDesr;
            @BindView(R.id.rlCourse)
            RelativeLayout rlCourse;
            public InnerStewardSuitViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Submits the chosen project id stored on the item by the vote click. On success the item's
     * options are replaced with the returned counts, the item is written back at position, and the
     * whole wrapper is refreshed. position is the inner adapter's index into searchResults, which
     * is the list the adapter holds.
     */
    protected void submitVote(final SearchResultInner item, final int position, final int itemPos) {
        NetWorks.postVote(item.getChooseProjectId() + "", new BaseSubscriber<List<CommunityVoteProject>>(context) {
            @Override
            public void onNext(List<CommunityVoteProject> communityVoteProjects) {
                handleVoteResult(communityVoteProjects);
            }

            public void handleVoteResult(List<CommunityVoteProject> communityVoteProjects) {
                super.onNext(communityVoteProjects);
                item.setVoteProject(communityVoteProjects);
                searchResults.set(position, item);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the item's current up/down action and id. Any non-null, non-zero reply is read as
     * points earned and shown in a toast, so 5 shows "点赞成功，积分+5". A zero or null reply shows
     * nothing.
     */
    protected void toggleUpDown(final SearchResultInner item) {
        NetWorks.postUpDown(item.getUpDownAction(), item.getId() + "", new BaseSubscriber<Integer>(context) {
            @Override
            public void onNext(Integer integer) {
                handleUpDownResult(integer);

            }

            public void handleUpDownResult(Integer integer) {
                super.onNext(integer);

                if (integer != null && integer != null && integer != 0) {
                    BaseActivity.showToast("点赞成功，积分+" + integer);
                }
            }
        });
    }

    /**
     * Shows the loading indicator, fetches the detail for the item's sourceId and hides the
     * indicator on both success and error. An analytics event is sent before routing. The route is
     * chosen by detailsType. A null bean or a null type shows an error toast, and an unmatched
     * type opens nothing.
     */
    public void openResultItem(final SearchResultInner item) {
        showLoading();
        NetWorks.getArtcleDetail(item.getSourceId() + "", new BaseSubscriber<ArticleDetailBean>(context) {
            @Override
            public void onNext(ArticleDetailBean articleDetailBean) {
                handleArticleDetail(articleDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                BaseActivity.showToast("出现错误");
            }

            public void handleArticleDetail(ArticleDetailBean articleDetailBean) {
                super.onNext(articleDetailBean);
                hideLoading();
                if (articleDetailBean != null) {
                    String type = articleDetailBean.getDetailsType();
                    if (type != null) {
                        String value = articleDetailBean.getValue();
                        AnalyticsHelper.sendEventAsync("clickSearchResult", "搜索结果页结果项目");
                        switch (type) {
                            // "article" and "url" both open the article screen with the item's own
                            // sourceId. They attach the abstract, and an image chosen by the same
                            // order as bindConsulting: the first of images, else the single image.
                            case "article":
                            case "url": //1.文章详情
                                Intent intentAr = new Intent(context, ArticleDetailActivity.class);
                                intentAr.putExtra("id", item.getSourceId());
                                if (item.getMsgAbstract() != null) {
                                    intentAr.putExtra("summary", item.getMsgAbstract());
                                }
                                List<String> imageList = item.getImages();
                                if (imageList != null && imageList.size() > 0) {
                                    intentAr.putExtra("image", imageList.get(0));
                                } else {
                                    if (item.getImage() != null) {
                                        intentAr.putExtra("image", item.getImage());
                                    }
                                }
                                startActivity(intentAr);
                                break;
                            // The other routes take their target from the detail's value field.
                            // Those that go through Integer.parseInt throw on a non-numeric value.
                            // Only "banner_article" and "combo" first check that the value is
                            // non-empty.
                            case "banner_article": //2.文章详情
                                if (value != null && value.length() > 0) {
                                    Intent intent = new Intent(context, ArticleDetailActivity.class);
                                    intent.putExtra("id", Integer.parseInt(value));
                                    if (item.getMsgAbstract() != null) {
                                        intent.putExtra("summary", item.getMsgAbstract());
                                    }
                                    List<String> imageA = item.getImages();
                                    if (imageA != null && imageA.size() > 0) {
                                        intent.putExtra("image", imageA.get(0));
                                    } else {
                                        if (item.getImage() != null) {
                                            intent.putExtra("image", item.getImage());
                                        }
                                    }
                                    startActivity(intent);
                                }
                                break;
                            case "nurse_base": //3.找护理师
                                Intent intent = new Intent(context, NewFindNurseActivity.class);
                                startActivity(intent);
                                break;
                            case "nurse_details": //4.护理师详情
                                NurseDetail1Activity.launch(null, "", value, "", "", "");
                                break;
                            case "my_coupon": //5.优惠券
                                AddOrderSelectCouponActivity.start(null, null, "normal");
                                break;
                            case "combo": //6.产品详情
                                if (value != null && value.length() > 0) {
                                    Intent intent2 = new Intent(context, VipCustomizeActivity.class);
                                    intent2.putExtra("id", Integer.parseInt(value));
                                    startActivity(intent2);
                                }
                                break;
                            case "store": //7.店铺详情
                                OptimizingStoreDetailsActivity.launch(Integer.parseInt(value));
                                break;
                            case "goods": //8.商品详情
                                OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(value));
                                break;
                            case "forum2_block": //9.社群列表
                                CommunityPostListActivity.launch(Integer.parseInt(value));
                                break;
                            case "forum2_post": //10.帖子详情页面
                                Intent intent3 = new Intent(context, CommunityPostDetailsActivity.class);
                                intent3.putExtra("id", Integer.parseInt(value));
                                startActivity(intent3);
                                break;
                        }
                    } else {
                        BaseActivity.showToast("资讯类型错误");
                    }
                } else {
                    BaseActivity.showToast("出现错误");
                }
            }
        });

    }

}
