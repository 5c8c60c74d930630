/*
 * Runs a keyword search for the stored city, keeps only result groups whose first entry is
 * present, and shows them as a vertical list in which each row owns a nested list built by
 * SearchResultInsideAdapter. The fragment's results list is handed to the outer adapter by
 * reference, so later searches and vote updates edit the same list the adapter reads. The inner
 * adapter picks a layout for each group type, binds one of eleven row kinds, and routes taps to
 * detail screens, the live player, or network calls for likes, votes and article lookups. search
 * needs onCreateView to have run first, because that creates the adapter and binds the views.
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
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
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
import com.caldeno.mama.activity.goodforoptimizing.OptimizingExampleDetailActivity;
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
import com.caldeno.mama.database.SearchHisDao;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageLengthBean;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.bean.SearchResultInner;
import com.caldeno.mama.bean.SearchResultOutside;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.view.StyleButton;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;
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
 * Shows search results grouped by category. Each group is a row holding its own nested list of
 * result items. Results from a search replace results, and the adapter shows that same list.
 */
public class SearchResult2Fragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.list) RecyclerView list;
    /**
     * Empty-state views: handleResults shows this image, text and container, and hides list, when
     * the filtered groups hold no items at all.
     */
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Set from getActivity() in onCreateView and reused as the context for the adapters, the
     * network subscribers, the search history store and the like animation.
     */
    private Context activityContext;
    /**
     * Filtered result groups. After the first non-empty search the outer adapter holds this same
     * list object, and both vote and the more-link index into it by group position.
     */
    List<SearchResultOutside> results;
    /**
     * Created once in onCreateView. handleResults and vote pass it the results list and call
     * notifyDataSetChanged, which rebinds every group row.
     */
    private SerachResultOutsideAdapter adapter;
    /**
     * The last searched word. It is passed as the "name" extra when a group's more-link opens
     * SearchResultMoreActivity.
     */
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain list and the three list_no_data views, because ButterKnife.bind
        // on the next line fails for a required id that is missing.
        View view = inflater.inflate(R.layout.fragment_recycleaview, container, false);
        unbinder = ButterKnife.bind(this, view);
        activityContext = getActivity();
        // A fresh list is made on each view creation. The outer adapter keeps its own empty list
        // until the first non-empty search hands this one over through setResults.
        results = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        list.setLayoutManager(layoutManager);
        adapter = new SerachResultOutsideAdapter(activityContext);
        list.setAdapter(adapter);
        return view;
    }

    //Http
    public void search(final String word) {
        // Stored before the request starts, so the more-link uses the word of the most recent
        // search call even while that request is still running.
        keyword = word;
        // An empty or missing stored city falls back to a fixed city literal, so the request
        // always carries a non-empty city.
        final String city = MyApplication.prefs.getString("city", "");
        NetWorks.search(
                StringUtils.isEmpty(city) ? "杭州市" : city, word,
                 new BaseSubscriber<List<SearchResultOutside>>(activityContext) {
                    @Override
                    public void onNext(List list) {
                        // The raw List is cast without a check; its elements are only read as
                        // SearchResultOutside inside handleResults, so a different element type
                        // would fail there with ClassCastException.
                        List<SearchResultOutside> results = (List<SearchResultOutside>) list;
                        handleResults(results);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the progress indicator is hidden after BaseSubscriber's own
                        // error handling has run.
                        hideProgress();
                    }

                    // Applies a successful response: it hides progress, records the word in search
                    // history if new, filters the groups, then either shows the empty state or
                    // hands the list to the adapter.
                    public void handleResults(List<SearchResultOutside> results) {
                        super.onNext(results);
                        hideProgress();
                        // Collects the keywords of the recent history entries so that the word is
                        // saved only when it is not listed yet; searching a word already returned
                        // by listRecent leaves its history entry and stored time untouched.
                        List<String> wordLibrary = new ArrayList<String>();
                        List<SearchHisBean> recents = new SearchHisDao(activityContext).listRecent();
                        for (int i = 0; i < recents.size(); i++) {
                            wordLibrary.add(recents.get(i).getKey_word());
                        }
                        if (!wordLibrary.contains(word)) {
                            SearchHisBean bean = new SearchHisBean();
                            bean.setKey_word(word);
                            // The time is stored as the decimal string of
                            // System.currentTimeMillis().
                            bean.setTime("" + System.currentTimeMillis());
                            new SearchHisDao(activityContext).saveOrUpdate(bean);
                        }
                        // The shared list is cleared before refilling. Once the adapter holds this
                        // same object, the clear also empties what the adapter reads, which
                        // matters for the empty branch below because that branch does not notify
                        // the adapter.
                        SearchResult2Fragment.this.results.clear();
                        for (int i = 0; i < results.size(); i++) {
                            List<SearchResultInner> inners = results.get(i).getInfos();
                            // A group is kept only if its infos list is non-empty and its first
                            // entry is non-null; a group whose infos are [null, x] is dropped as a
                            // whole.
                            if (inners.size()>0&&inners.get(0)!=null) {
                                SearchResult2Fragment.this.results.add(results.get(i));
                            }
                        }
                        // Counts the items across the kept groups. Every kept group has at least
                        // one entry, so size is zero only when no group passed the filter.
                        int size = 0;
                        for (int i = 0; i < SearchResult2Fragment.this.results.size(); i++) {
                            size += SearchResult2Fragment.this.results.get(i).getInfos().size();
                        }
                        if (size == 0) {
                            // The no-data image and message are set on every empty search, and
                            // list is hidden so that the rows of an earlier search do not show
                            // under the message.
                            listNoDataLay.setVisibility(View.VISIBLE);
                            listNoDataImv.setImageResource(R.drawable.listnoview_search);
                            listNoDataTv.setText("暂无搜索结果！！");
                            list.setVisibility(View.GONE);
                        }else{
                            // Visibility is swapped back here, because an earlier empty search may
                            // have hidden list and shown the empty layout.
                            list.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                            // Hands over the fragment's own list by reference; from here on the
                            // fragment and the adapter share one list object.
                            adapter.setResults(SearchResult2Fragment.this.results);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Messages passed here are ignored; the body is empty.
     */
    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * Outer adapter with one row per result group: a name header, a count, a more-link and a
     * nested RecyclerView whose adapter is built anew on every bind.
     */
    public class SerachResultOutsideAdapter extends RecyclerView.Adapter<SerachResultOutsideAdapter.Viewholder> {
        private Context context;
        private LayoutInflater inflater;
        /**
         * Starts as an empty list so getItemCount returns zero before setResults. setResults
         * replaces this reference and does not copy.
         */
        private List<SearchResultOutside> results;

        @Override
        public void onBindViewHolder(Viewholder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * Caches the LayoutInflater so createItemViewHolder does not look it up for each row.
         */
        public SerachResultOutsideAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            results = new ArrayList<>();
        }

        public void setResults(List<SearchResultOutside> results2) {
            results = results2;
        }

        public Viewholder createItemViewHolder(ViewGroup parent, int viewType) {
            // Every group row uses the same item_searchresult2 layout; viewType is not read here.
            View view = inflater.inflate(R.layout.item_searchresult2, parent, false);
            return new Viewholder(view);
        }

        /**
         * Binds one group row: header texts from the group, then a new LinearLayoutManager and
         * SearchResultInsideAdapter for the nested list, then the more-link listener. Because the
         * inner adapter is recreated each time, none of its state survives a rebind such as the
         * one vote triggers through notifyDataSetChanged.
         */
        public void bindItem(Viewholder holder, final int position) {
            SearchResultOutside group = results.get(position);
            BaseActivity.setTextSafe(holder.tvName, group.getName());
            // For a group count of 12 the text reads 约12条. The figure is the count the server
            // reported, not the number of items listed under the row.
            BaseActivity.setTextSafe(holder.tvCount, "约" + group.getCount() + "条");
            BaseActivity.setTextSafe(holder.tvInname, "搜索更多相关" + group.getName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.llList.setLayoutManager(layoutManager);
            // The inner adapter keeps the group so getItemViewType can choose a layout from
            // group.getType() and a vote can find the group again with indexOf.
            SearchResultInsideAdapter adapter = new SearchResultInsideAdapter(context, group);
            holder.llList.setAdapter(adapter);
            // setItems hands over group.getInfos() itself, so writes through the inner adapter's
            // items change the group's own list.
            adapter.setItems(group.getInfos());
            adapter.notifyDataSetChanged();
            // At tap time the listener reads the group again from the fragment's results by the
            // position captured at bind time, which gives the bound group because the adapter and
            // the fragment share one list.
            holder.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, SearchResultMoreActivity.class);
                    SearchResultOutside group = SearchResult2Fragment.this.results.get(position);
                    i.putExtra("type", group.getType());
                    i.putExtra("name", keyword);
                    // The type, name and number extras carry the group type, the current keyword
                    // and the reported count to SearchResultMoreActivity.
                    i.putExtra("number", group.getCount());
                    startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        class Viewholder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_name) TextView tvName;
            @BindView(R.id.tv_count) TextView tvCount;
            @BindView(R.id.ll_more) LinearLayout llMore;
            @BindView(R.id.tv_inname) TextView tvInname;
            @BindView(R.id.ll_list) RecyclerView llList;
            @BindView(R.id.ll_all) LinearLayout llAll;

            public Viewholder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        /**
         * Inner adapter for one group. It picks a layout number from the group type, and for
         * consulting groups from each item's templateType, then dispatches binding on the holder's
         * class. It extends the raw RecyclerView.Adapter, so holders are told apart with
         * instanceof rather than through a generic type.
         */
        public class SearchResultInsideAdapter extends RecyclerView.Adapter {
            private Context context;
            private List<SearchResultInner> items;
            private LayoutInflater inflater;
            private SearchResultOutside group;
            /**
             * Holds only the most recently inflated row view; each onCreateViewHolder call
             * overwrites it.
             */
            private View currentView;

            /**
             * group is kept for getItemViewType and for finding the group in vote. items starts
             * empty, so getItemCount is zero until setItems runs, which bindItem does straight
             * after construction.
             */
            public SearchResultInsideAdapter(Context context, SearchResultOutside group) {
                this.context = context;
                this.group = group;
                items = new ArrayList<>();
                inflater = LayoutInflater.from(context);
            }

            public void setItems(List<SearchResultInner> items2) {
                // Replaces the list by reference. bindPost later writes back into it with
                // items.set, which changes the group's infos list in place.
                items = items2;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Stays null for any viewType outside 1 to 11, because only the listed cases
                // create a holder.
                RecyclerView.ViewHolder holder = null;
                switch (viewType) {
                    //套餐
                    case 1:
                        // Rows are inflated with a null parent, so the XML root's layout_
                        // attributes are not applied and the RecyclerView gives the row default
                        // layout params. Cases 1 to 11 match the numbers that getItemViewType
                        // returns.
                        currentView = inflater.inflate(R.layout.item_shoppingstoreserver, null);
                        holder = new InnerTaocanViewHolder(currentView);
                        break;
                    //门店
                    case 2:
                        currentView = inflater.inflate(R.layout.item_shoppingshoplist, null);
                        holder = new InnerStoreViewHolder(currentView);
                        break;
                    //门店案例
                    case 3:
                        currentView = inflater.inflate(R.layout.item_searchinneranli, null);
                        holder = new InnerExampleViewHolder(currentView);
                        break;
                    //商品
                    case 4:
                        currentView = inflater.inflate(R.layout.item_searchinnergoods, null);
                        holder = new InnerGoodsViewHolder(currentView);
                        break;
                    //护理师
                    case 5:
                        currentView = inflater.inflate(R.layout.item_searchinnerhulishi, null);
                        holder = new InnerNurseViewHolder(currentView);
                        break;
                    //问答或者帖
                    case 6:
                        currentView = inflater.inflate(R.layout.item_communitypost, null);
                        holder = new InnerPostViewHolder(currentView);
                        break;
                    //1图的头条
                    case 7:
                        currentView = inflater.inflate(R.layout.item_home_image_article, null);
                        holder = new InnerConsultingViewHolder(currentView);
                        break;
                    //横幅和广告
                    case 8:
                        currentView = inflater.inflate(R.layout.item_home_banners, null);
                        holder = new InnerBannerViewHolder(currentView);
                        break;
                    // 讲座，上门和课程
                    case 9:
                        currentView = inflater.inflate(R.layout.item_searchinnercourse, null);
                        holder = new InnerCourseViewHolder(currentView);
                        break;
                    //单品服务搜索
                    case 10:
                        currentView = inflater.inflate(R.layout.item_searchinnersteward, null);
                        holder = new InnerStewardViewHolder(currentView);
                        break;
                    //套餐服务搜索
                    case 11:
                        // Suit rows reuse the single-service layout but get their own holder
                        // class, and onBindViewHolder tells the two kinds apart by that class
                        // alone.
                        currentView = inflater.inflate(R.layout.item_searchinnersteward, null);
                        holder = new InnerStewardSuitViewHolder(currentView);
                        break;
                    default:
                        break;
                }
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Looks up the item, then takes a square thumbnail size of one fifth of the screen
                // width: on a 1080 px wide screen iH is 216, and a new 216 by 216
                // RelativeLayout.LayoutParams is built for every bind.
                final SearchResultInner item = items.get(position);
                Integer iH = MyApplication.getScreenWidth()/5;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iH, iH);
                // Dispatch follows the holder's class, which getItemViewType fixed when the holder
                // was created. The post, consulting and banner binders take fewer arguments: posts
                // size their own images, and consulting and banner rows do not use iH.
                if (holder instanceof InnerTaocanViewHolder) {
                    bindTaocan((InnerTaocanViewHolder) holder, item, iH, layoutParams);
                } else if (holder instanceof InnerStoreViewHolder) {
                    bindStore((InnerStoreViewHolder) holder, item, iH, layoutParams);
                } else if (holder instanceof InnerExampleViewHolder) {
                    bindExample((InnerExampleViewHolder) holder, item, iH, layoutParams);
                } else if (holder instanceof InnerGoodsViewHolder) {
                    bindGoods((InnerGoodsViewHolder) holder, item, iH, layoutParams);
                } else if (holder instanceof InnerNurseViewHolder) {
                    bindNurse((InnerNurseViewHolder) holder, item, iH, layoutParams);
                } else if (holder instanceof InnerPostViewHolder) {
                    bindPost((InnerPostViewHolder) holder, position, item, iH);
                } else if (holder instanceof InnerConsultingViewHolder) {
                    bindConsulting((InnerConsultingViewHolder) holder, item);
                } else if (holder instanceof InnerBannerViewHolder) {
                    bindBanner((InnerBannerViewHolder) holder, item);
                } else if (holder instanceof InnerCourseViewHolder) {
                    bindCourse((InnerCourseViewHolder) holder, item, iH, layoutParams);
                }else if (holder instanceof InnerStewardViewHolder) {
                    bindSteward((InnerStewardViewHolder) holder, item, iH, layoutParams);
                }else if (holder instanceof InnerStewardSuitViewHolder) {
                    bindStewardSuit((InnerStewardSuitViewHolder) holder, item, iH, layoutParams);
                }
            }

            /**
             * Binds a service-package row with a square image, name and introduction and no price.
             * The tap builds a StewardIndexMeals from the item's id, name, share URL and URL and
             * passes it to StewardSelectPackageDetailActivity.start.
             */
            private void bindStewardSuit(InnerStewardSuitViewHolder holder, final SearchResultInner item, final Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.sdvImg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.sdvImg,item.getImage(), iH, iH);

                BaseActivity.setTextSafe(holder.tvName, item.getName());
                BaseActivity.setTextSafe(holder.tvDesr, item.getIntroduce());
                holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StewardIndexMeals stewardIndexMeals = new StewardIndexMeals();
                        stewardIndexMeals.setId(item.getId());
                        stewardIndexMeals.setTitles(item.getName());
                        stewardIndexMeals.setShareurl(item.getShareUrl());
                        stewardIndexMeals.setUrl(item.getUrl());
                        StewardSelectPackageDetailActivity.start(stewardIndexMeals);
                    }
                });
            }

            /**
             * Binds a single-service row like the package row, with a starting price added from
             * getMinPrice.
             */
            private void bindSteward(InnerStewardViewHolder holder, final SearchResultInner item, final Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.sdvImg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.sdvImg,item.getImage(), iH, iH);

                BaseActivity.setTextSafe(holder.tvName, item.getName());
                BaseActivity.setTextSafe(holder.tvDesr, item.getIntroduce());
                // minPrice is parsed as a double and truncated toward zero, so "199.9" shows as
                // 199元起; a null or non-numeric minPrice makes parseDouble throw during binding.
                BaseActivity.setTextSafe(holder.tvPrice, (int)Double.parseDouble(item.getMinPrice())+"元起");
                holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The service detail screen takes a Banners object, so the item's id, URL,
                        // name, share URL and image are copied into one before
                        // StewardServiceDetailsActivity.start.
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
             * Asks HJSDK.Square for the feed of the given id and, on success, opens the live
             * player with a Bundle built from the reply. context must be an Activity, since it is
             * cast for watchLive.
             */
            private void openLiveRoom(final String id) {
                HJSDK.Square.getFeedInfo(id, new PartnerResultCallback() {

                    @Override
                    public void onSuccess(Object obj) {
                        FocusInfo focusInfo = (FocusInfo) obj;
                        handleFocusInfo(focusInfo);
                    }

                    public void handleFocusInfo(FocusInfo focusInfo) {
                        // The feed and relay fields are copied into the bundle only when those
                        // objects are present. The same relateid is stored under both liveId and
                        // replayId.
                        FeedInfo feed = focusInfo.feed;
                        Relay relay = focusInfo.relay;
                        Bundle bundle = new Bundle();
                        int type = focusInfo.type;
                        // type is stored even when both feed and relay are null, so the player
                        // always receives it.
                        bundle.putInt("type", type);
                        if (feed != null) {
                            bundle.putString("sn", feed.sn);
                            bundle.putString("background", feed.image);
                            bundle.putString("liveId", feed.relateid);
                            bundle.putString("replayId", feed.relateid);
                        }
                        if (relay != null) {
                            bundle.putString("channel", relay.channel);
                            bundle.putString("usign", relay.usign);
                        }
                        // Progress is hidden before the player starts; the failure path hides it
                        // as well.
                        hideProgress();
                        HJSDK.LivePlay.watchLive((Activity)context, bundle);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        hideProgress();
                        // An empty error message shows a fixed fallback text; otherwise the
                        // message and the code are joined with two spaces, for example "timeout
                        // 500".
                        showToast(StringUtils.isEmpty(errorMsg) ? "获取直播信息失败" : "" + errorMsg + "  " + code);
                    }
                });
            }

            /**
             * Binds a course row whose fields depend on the item type: 0 shows the time, a
             * live-status word and a view count, 1 adds an address, and 2 shows the course
             * description. The tap handler then opens a different screen for each type.
             */
            private void bindCourse(InnerCourseViewHolder holder, final SearchResultInner item, Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.sdvImg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.sdvImg,item.getLogo(), iH, iH);
                BaseActivity.setTextSafe(holder.tvName, item.getName());

                // The type string is parsed as a double and cast, so "1" and "1.0" both select
                // case 1 here. The click handler below compares exact strings, so only "0", "1"
                // and "2" route a tap.
                double type = Double.parseDouble(item.getType());
                switch ((int) type) {
                    case 0:
                        BaseActivity.setTextSafe(holder.tvDesr, item.getLiveTime());
                        // A liveStatus of 0 shows the not-started text, 1 the live text, and every
                        // other value the ended text.
                        int liveStatus = item.getLiveStatus();
                        if(liveStatus==0){
                            BaseActivity.setTextSafe(holder.tvStatus, "未开始");
                        }else if(liveStatus==1){
                            BaseActivity.setTextSafe(holder.tvStatus, "直播中");
                        }else  {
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
                    default:
                        break;
                }
                holder.rlCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.getType()!=null) {
                            switch (item.getType()) {
                                case "0":
                                    // A live course that has not started opens its waiting screen
                                    // by id; any other status goes to openLiveRoom, which uses the
                                    // item's live URL as the feed id.
                                    if (item.getLiveStatus() == 0) {
                                        MyCourseNonProfessionalLiveStreamingNoActivity.start(item.getId());
                                    }else{
                                        openLiveRoom(item.getLiveUrl());
                                    }
                                    break;
                                case "1":
                                    MyCourseNonProfessionalClassDetailActivity.start(item.getId(), item.getName(), item.getCoursenomajorDesc(), item.getLogo());
                                    break;
                                case "2":
                                    MyCourseNonProfessionalArticleDetailActivity.launch(item.getId(), item.getName(), item.getLogo());
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }

            /**
             * Binds a full-width banner row. The image is always set; the info bar is shown only
             * when infomationLocalion is "roof", and then its title, icon, comment count and like
             * state come from the item. A tap anywhere on llAll opens the detail through
             * openResult.
             */
            private void bindBanner(final InnerBannerViewHolder holder, final SearchResultInner item) {
                holder.mIvBannerImage.setImageURI(item.getImage());
                String infomationLocalion = item.getInfomationLocalion();
                if (infomationLocalion != null) {
                    switch (infomationLocalion) {
                        case "roof":
                            holder.mBannerInfo.setVisibility(View.VISIBLE);
                            String infomationLocalionLocalType = item.getInfomationLocalionLocalType();
                            // With "source" the ad icon is hidden and the title shown; with
                            // "advertising" both are shown; "notshow" and any other value only
                            // hide the icon and do not set the title text.
                            if (infomationLocalionLocalType.equals("source")) {
                                holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                                String title = (item.getInfomationLocalionLocalValue() == null)
                                        ? "" : item.getInfomationLocalionLocalValue();
                                // A null value shows as empty text.
                                holder.mTxtHomeBannerTitle2.setText(title);
                            } else if (infomationLocalionLocalType.equals("advertising")) {
                                holder.mTxtHomeBannerIcon.setVisibility(View.VISIBLE);
                                String title = (item.getInfomationLocalionLocalValue() == null)
                                        ? "" : item.getInfomationLocalionLocalValue();
                                holder.mTxtHomeBannerTitle2.setText(title);
                            }else if(infomationLocalionLocalType.equals("notshow")){
                                holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                            }else{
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
                                // A negative like count is shown as 0.
                                holder.mTxtBannerZanNum.setText((item.getUpCount() > 0 ? item.getUpCount() : 0) + "");
                            } else {
                                holder.mRlCommentBannerZan.setVisibility(View.GONE);
                            }
                            if (item.iseUserUp()) {
                                holder.mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                            } else {
                                holder.mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                            }
                            // Toggles the like locally. With 5 likes and not yet liked, the count
                            // becomes 6, the item is marked liked and "up" is sent; a second tap
                            // drops it to 5 and sends "concel". The item is changed in place, so a
                            // later rebind shows the new state.
                            holder.mRlCommentBannerZan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The string built here is never null or empty, so the count
                                    // update always runs, and a negative stored count starts from
                                    // 0.
                                    String mUpCount = (item.getUpCount() > 0 ? item.getUpCount() : 0) + "";
                                    if (mUpCount != null && mUpCount.length() > 0) {
                                        int mNum = 0;
                                        if (item.iseUserUp()) {
                                            mNum = Integer.parseInt(mUpCount) - 1;
                                            item.seteUserUp(false);
                                        } else {
                                            item.seteUserUp(true);
                                            mNum = Integer.parseInt(mUpCount) + 1;
                                        }
                                        holder.mTxtBannerZanNum.setText(mNum + "");
                                        item.setUpCount(mNum);
                                    }
                                    // The request follows the local change and uses the state just
                                    // written; sourceId is sent as the id.
                                    if (item.iseUserUp()) {
                                        updateZan(item.getSourceId() + "", "up");
                                        holder.mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                                    } else {
                                        updateZan(item.getSourceId() + "", "concel");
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
                        openResult(item);
                    }
                });
            }

            /**
             * Binds a one-image article row. The image comes from the first entry of getImages,
             * else from getImage, else there is no image and the abstract is shown as text.
             * mTxtTemp is shown whenever the abstract text is not.
             */
            private void bindConsulting(final InnerConsultingViewHolder holder, final SearchResultInner item) {
                String consultingAbstract = item.getMsgAbstract();
                List<String> consultingImages = item.getImages();
                if ((consultingImages != null && consultingImages.size() > 0)) {
                    holder.mIvHomeOneImage.setVisibility(View.VISIBLE);
                    holder.mIvHomeOneImage.setImageURI(consultingImages.get(0));
                    holder.mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    holder.mTxtTemp.setVisibility(View.VISIBLE);
                } else if (item.getImage() != null) {
                    holder.mIvHomeOneImage.setVisibility(View.VISIBLE);
                    holder.mIvHomeOneImage.setImageURI(item.getImage());
                    holder.mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    holder.mTxtTemp.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvHomeOneImage.setVisibility(View.GONE);
                    // With no image, a non-empty abstract is shown instead of mTxtTemp; an empty
                    // abstract leaves mTxtTemp visible and hides the text view.
                    if (consultingAbstract != null && consultingAbstract.length() > 0) {
                        holder.mTxtHomeNewsConetnt.setVisibility(View.VISIBLE);
                        holder.mTxtHomeNewsConetnt.setText(consultingAbstract);
                        holder.mTxtTemp.setVisibility(View.GONE);
                    } else {
                        holder.mTxtTemp.setVisibility(View.VISIBLE);
                        holder.mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    }
                }
                // A null title shows as an empty string. The same variable is reused below for the
                // info-bar title.
                String title = item.getTitle() == null ? "" : item.getTitle();
                holder.mTxtHomeNewsTitle.setText(title);
                // The info bar follows the same rules as in bindBanner: it is shown only for
                // "roof", with the icon, title, comment count and like state taken from the item.
                String infomationLocalion = item.getInfomationLocalion();
                if (infomationLocalion != null) {
                    switch (infomationLocalion) {
                        case "roof":
                            holder.mBannerInfo.setVisibility(View.VISIBLE);
                            String infomationLocalionLocalType = item.getInfomationLocalionLocalType();
                            if (infomationLocalionLocalType.equals("source")) {
                                holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                                title = (item.getInfomationLocalionLocalValue() == null)
                                        ? "" : item.getInfomationLocalionLocalValue();
                                holder.mTxtHomeBannerTitle2.setText(title);
                            } else if (infomationLocalionLocalType.equals("advertising")) {
                                holder.mTxtHomeBannerIcon.setVisibility(View.VISIBLE);
                                title = (item.getInfomationLocalionLocalValue() == null)
                                        ? "" : item.getInfomationLocalionLocalValue();
                                holder.mTxtHomeBannerTitle2.setText(title);
                            }else if(infomationLocalionLocalType.equals("notshow")){
                                holder.mTxtHomeBannerIcon.setVisibility(View.GONE);
                            }else{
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
                // A tap anywhere on the row fetches the article detail through openResult, which
                // decides the target screen.
                holder.llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResult(item);
                    }
                });
            }

            /**
             * Binds a community post or question row. It hides the time header, the delete button
             * and the reply areas, shows the block the post came from, then fills in the author,
             * badges, the title with label images, the content, up to three images, an optional
             * vote block and the counters.
             */
            private void bindPost(InnerPostViewHolder holder, int position, final SearchResultInner item, Integer iH) {
                holder.rlTime.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.llHuifuwai.setVisibility(View.GONE);
                holder.llHuifu.setVisibility(View.GONE);
                holder.llHuifumore.setVisibility(View.GONE);
                holder.tvFrom.setVisibility(View.VISIBLE);
                holder.tvPostfrom.setVisibility( View.VISIBLE);
                BaseActivity.setTextSafe(holder.tvFrom, "来自");
                BaseActivity.setTextSafe(holder.tvPostfrom, item.getBlockFrom());
                // The avatar is requested at 60 dp on each side; tapping it opens the author's
                // personal page by user id.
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

                // Users without nurse jobs get the month info text and a level icon from
                // ImageUtils.getRoleIcon. Users with nurse jobs get a title badge instead, and
                // both the level icon and the status text are hidden.
                if (StringUtils.isEmpty(item.getNurseJobs())) {
                    holder.ivImg.setVisibility(View.GONE);
                    if(StringUtils.isEmpty(item.getMonthInfo())){
                        holder.tvStatus.setVisibility(View.GONE);
                    }else{
                        holder.tvStatus.setVisibility(View.VISIBLE);
                        BaseActivity.setTextSafe(holder.tvStatus, item.getMonthInfo());
                    }
                    if(item.getUserLevel()!=null){
                        holder.ivGrade.setVisibility(View.VISIBLE);
                        holder.ivGrade.setImageResource(ImageUtils.getRoleIcon(item.getUserLevel()));
                    }else{
                        holder.ivGrade.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivGrade.setVisibility(View.GONE);
                    holder.tvStatus.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(item.getNurseJobTitles())) {
                        // Only the part before the first comma is used, so "A,B" becomes "A". The
                        // loop keeps scanning after a match, so when several imageSizes entries
                        // share that name the last one wins.
                        String nurseJobTitles = item.getNurseJobTitles().contains(",") ? item.getNurseJobTitles().substring(0, item.getNurseJobTitles().indexOf(",")): item.getNurseJobTitles();
                        String url = "";
                        Double width =0.0;
                        Double height = 0.0;
                        for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
                            ImageWidthHeight imageSize = MyApplication.imageSizes.get(i);
                            if (imageSize.getName().equals(nurseJobTitles)) {
                                url = imageSize.getImage();
                                width = imageSize.getWidth();
                                height = imageSize.getHeight();
                            }
                        }
                        // With no matching entry, or one with an empty image, the badge is hidden.
                        if (!StringUtils.isEmpty(url)) {
                            holder.ivImg.setVisibility(View.VISIBLE);
                            // The badge is 15 dp tall and its width follows the image's aspect
                            // ratio: if dp2px turns 15 dp into 45 px, an image 60 wide by 20 high
                            // gives a badge 135 px wide.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.ivImg.getLayoutParams();
                            params.height = BaseActivity.dp2px(context, 15);
                            params.width = (int)(BaseActivity.dp2px(context, 15)*width/height);
                            holder.ivImg.setLayoutParams(params);
                            BaseActivity.loadResizedImage(holder.ivImg,url, (int)(BaseActivity.dp2px(context, 15)*iH/height), BaseActivity.dp2px(context, 15));
                        } else {
                            holder.ivImg.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ivImg.setVisibility(View.GONE);
                    }
                }

                // The title is built in a Runnable handed to MyApplication.executor, because each
                // label drawable comes from ImageUtils.loadScaledDrawable. The finished text is
                // posted back with runOnUiThread, which needs context to be an Activity.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {

                        // placeholder characters in the title are later covered by the label images
                        List<ImageLengthBean> labels = item.getTypeLableObjs();
                        // Each prefix label reserves twice its length in '1' characters plus a
                        // space: lengths 2 and 3 put "1111 111111 " ahead of the title.
                        String fiction = "";
                        if(labels!=null&&labels.size()>0&&labels.get(0)!=null) {
                            for (int i = 0; i < labels.size(); i++) {
                                // The run of ones is cut to twice the label length, so each
                                // placeholder holds exactly as many characters as its image span
                                // will cover.
                                String substring = "111111111111111111111111111111111111111111111111111111111111111111".substring(0, labels.get(i).getLength() * 2);
                                fiction = fiction + substring + " ";
                            }
                        }
                        String titleString = fiction+item.getTitle();
                        // A suffix label appends its own run of ones straight after the title,
                        // with no space before it.
                        if(item.getSuffixLableObj()!=null){
                            String substring = "111111111111111111111111111111111111111111111111111111111111111111".substring(0, item.getSuffixLableObj().getLength() * 2);
                            String suffixLableObj = substring;
                            titleString = titleString+suffixLableObj;
                        }
                        final SpannableString ss = new SpannableString(titleString);
                        // lengthlast tracks where the next prefix span starts. With lengths 2 and
                        // 3 the spans cover 0 to 4 and 5 to 11, and lengthlast ends at 12; it only
                        // advances when a drawable has loaded.
                        int lengthlast = 0;
                        if(labels!=null&&labels.size()>0&&labels.get(0)!=null){
                            for(int i=0;i< labels.size();i++) {
                                Drawable drawable = ImageUtils.loadScaledDrawable(labels.get(i).getImage(), labels.get(i).getLength(), 1);
                                if(drawable!=null) {
                                    // Each drawable is sized to 14 dp per unit of label length by
                                    // 14 dp tall and drawn on the text baseline over its
                                    // placeholder characters.
                                    drawable.setBounds(0, 0, BaseActivity.dp2px(context, labels.get(i).getLength() * 14), BaseActivity.dp2px(context, 14));
                                    ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), lengthlast, lengthlast + labels.get(i).getLength() * 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                                    lengthlast+=labels.get(i).getLength() * 2+1;
                                }
                            }
                        }else{
                            lengthlast = 0;
                        }
                        if(item.getSuffixLableObj()!=null){
                            Drawable drawable = ImageUtils.loadScaledDrawable(item.getSuffixLableObj().getImage(), item.getSuffixLableObj().getLength(), 1);
                            if(drawable!=null) {
                                drawable.setBounds(0, 0, BaseActivity.dp2px(context, item.getSuffixLableObj().getLength() * 14), BaseActivity.dp2px(context, 14));
                                int start = lengthlast + item.getTitle().trim().length();
                                // The suffix span is found by searching for the last run of ones
                                // of the suffix's size, which is the run appended at the end of
                                // titleString.
                                int end = titleString.lastIndexOf("111111111111111111111111111111111111111111111111111111111111111111".substring(0, item.getSuffixLableObj().getLength() * 2));
                                ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), end, end + item.getSuffixLableObj().getLength() * 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // ss is final and fully built before posting, so only the setText
                                // call itself runs on the UI thread.
                                holder.tvTitle.setText(ss);
                            }
                        });
                    }
                };
                MyApplication.executor.execute(r);

                // For non-empty content, the layout listener is added before the text is set so
                // that on the next layout pass it can read the real line count; it removes itself
                // so it runs only once.
                if (StringUtils.isEmpty(item.getContent())) {
                    holder.tvDesr.setVisibility(View.GONE);
                } else {
                    holder.tvDesr.setVisibility(View.VISIBLE);
                    holder.tvDesr.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            holder.tvDesr.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // Text longer than three lines is cut at the end of the third line
                            // minus three characters, then six dots are added: if line three ends
                            // at index 60, the first 57 characters are kept.
                            if (holder.tvDesr.getLineCount() > 3) {
                                int lineEndIndex = holder.tvDesr.getLayout().getLineEnd(2);
                                String text = holder.tvDesr.getText().subSequence(0, lineEndIndex - 3) + "......";
                                holder.tvDesr.setText(text);
                            }
                        }
                    });
                    BaseActivity.setTextSafe(holder.tvDesr, item.getContent());
                    // URLs in the content are made clickable after the text is set.
                    ImageUtils.linkifyUrls(context, holder.tvDesr);
                }
                // The image strip spans the screen width minus 50 dp. On a 1080 px screen where 50
                // dp is 150 px that gives 930 px, so the strip is 990 px wide after adding 20 dp,
                // 310 px tall, and each cell is 310 px.
                int width = MyApplication.getScreenWidth() -  BaseActivity.dp2px(context, 50);
                ArrayList<String> list = (ArrayList<String>) item.getImagesArrays();
                if (list != null && !list.isEmpty()) {
                    holder.showLayout.setVisibility(View.VISIBLE);
                    ArrayList<String> list1 = new ArrayList<>();
                    // At most the first three images are shown, while ShowImageAdapter is given
                    // the full image count through list.size().
                    if (list.size() > 3) {
                        list1.add(list.get(0));
                        list1.add(list.get(1));
                        list1.add(list.get(2));
                    } else {
                        list1 = list;
                    }
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.showLayout.getLayoutParams();
                    params.width = width + BaseActivity.dp2px(context, 20);
                    params.height = width / 3;
                    holder.showLayout.setLayoutParams(params);
                    ShowImageAdapter adapter1 = new ShowImageAdapter(context, width / 3, "list", list.size());
                    adapter1.setImages(list1);
                    holder.showLayout.setAdapter(adapter1);
                    adapter1.notifyDataSetChanged();
                } else {
                    holder.showLayout.setVisibility(View.GONE);
                }

                String type = item.getType();
                // Only "vote" posts show the vote block. Its child views are removed first, since
                // a reused holder can still hold option rows from an earlier post.
                if ("vote".equals(type)) {
                    holder.llToupiao.setVisibility(View.VISIBLE);
                    final List<CommunityVoteProject> voteProjects = item.getVoteProject();
                    holder.llToupiao.removeAllViews();
                    if(voteProjects != null&&voteProjects.size()>0&&voteProjects.get(0)!=null) {
                        // sum is the total of all option votes, and each option's share is its
                        // votes over sum as a percentage rounded half up: 3 of 8 votes is 37.5,
                        // shown as 38%.
                        int sum = 0;
                        for (CommunityVoteProject mProject : voteProjects) {
                            sum += mProject.getVoteAmount();
                        }
                        for (int i = 0; i < voteProjects.size(); i++) {
                            final int index = i;
                            final CommunityVoteProject mProject = voteProjects.get(i);
                            View convertView = inflater.inflate(R.layout.item_communitypostvotelist, null);
                            ProgressBar proDeep = (ProgressBar) convertView.findViewById(R.id.pro_deep);
                            TextView tvName = (TextView) convertView.findViewById(R.id.tv_progress);
                            TextView tvFen = (TextView) convertView.findViewById(R.id.tv_progressnumber);
                            tvName.setText(mProject.getName());
                            final Integer innerPosition = position;
                            // The chosen-project id is turned into a string and tested with
                            // StringUtils.isEmpty. When that is empty, the options are highlighted
                            // and clickable; otherwise each option shows its percentage.
                            if (StringUtils.isEmpty("" + item.getChooseProjectId())) {
                                tvName.setBackgroundColor(ContextCompat.getColor(context, R.color.event_message_play_btn));
                                tvName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Records the chosen option, then posts the vote with the
                                        // group's index in the fragment's list and this item's
                                        // inner position, so vote can replace the item once the
                                        // server answers.
                                        item.setChooseProjectId(item.getVoteProject().get(index).getId());

                                        vote(item, SearchResult2Fragment.this.results.indexOf(group), innerPosition);
                                    }
                                });
                            } else {
                                tvName.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                                // The float division keeps the fraction until BigDecimal rounds it
                                // to a whole percent, and the result goes back through a string
                                // into Integer.parseInt.
                                int progress = Integer.parseInt("" + new BigDecimal("" + (float) mProject.getVoteAmount() / sum * 100).setScale(0,
                                        BigDecimal.ROUND_HALF_UP));
                                if (item.getChooseProjectId() != null) {
                                    // The chosen option fills the secondary progress and the other
                                    // options the primary progress, so the chosen one is drawn on
                                    // a different progress layer.
                                    if (item.getChooseProjectId().intValue() == mProject.getId().intValue()) {
                                            proDeep.setSecondaryProgress(progress);
                                    } else {
                                        proDeep.setProgress(progress);
                                    }
                                } else {
                                    proDeep.setProgress(progress);
                                }
                                tvFen.setText(progress + "%");
                            }
                            holder.llToupiao.addView(convertView);
                        }
                    }else{
                        holder.llToupiao.setVisibility(View.GONE);
                    }
                } else {
                    holder.llToupiao.removeAllViews();
                    holder.llToupiao.setVisibility(View.GONE);
                }
                BaseActivity.setTextSafe(holder.tvTime, item.getShowTime());
                BaseActivity.setTextSafe(holder.tvCommentcount, "" + item.getReplyCountAmount());
                BaseActivity.setTextSafe(holder.tvZan, "" + item.getUpAmount());
                BaseActivity.setTextSafe(holder.tvShoucang, "" + item.getScannerAmount());
                String upDownAction = item.getUpDownAction();
                // An empty upDownAction means this user has not liked the post, so the like area
                // gets the #999999 colour and the not-liked icon and stays clickable. Any other
                // value shows the #FC7B99 liked state and makes the area open the detail screen
                // instead.
                if (StringUtils.isEmpty(upDownAction)) {
                    holder.llZan.setClickable(true);
                    holder.tvZan.setTextColor(Color.parseColor("#999999"));
                    holder.ivZan.setImageResource(R.drawable.post_zan_no);
                    final TextView tvZan = holder.tvZan;
                    final LinearLayout llZan = holder.llZan;
                    final ImageView ivZan = holder.ivZan;
                    // A null up count is treated as 0, and the count is captured at bind time, so
                    // a tap always shows that captured count plus one.
                    final int upAmount = item.getUpAmount() != null ? item.getUpAmount() : 0;
                    llZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a logged-in user changes the row: the icon switches and
                            // animates, the count goes from n to n+1, the area stops being
                            // clickable, and the item is marked "up" and written back into items,
                            // which is the group's infos list.
                            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                                ivZan.setImageResource(R.drawable.post_zan_yes);
                                animateImage(ivZan);
                                // The string form of an int is never empty, so this test always
                                // takes the first branch.
                                if(!StringUtils.isEmpty("" + upAmount )){
                                    tvZan.setText(""+Integer.parseInt(""+(upAmount+1)));
                                }else{
                                    tvZan.setText("1");
                                }
                                tvZan.setTextColor(Color.parseColor("#FC7B99"));
                                llZan.setClickable(false);
                                item.setUpAmount(upAmount+1);
                                item.setUpDownAction("up");
                                items.set(position,item);
                            }
                            // toggleUpDown runs on every tap, logged in or not, and sends whatever
                            // upDownAction the item holds at that moment, which is "up" only after
                            // the logged-in branch above.
                            toggleUpDown(item);
                        }
                    });
                } else {
                    holder.tvZan.setTextColor(Color.parseColor("#FC7B99"));
                    holder.ivZan.setImageResource(R.drawable.post_zan_yes);
                    holder.llZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A post that is already liked opens its detail screen on a tap,
                            // chosen the same way as for the whole row below.
                            if(item.getType().equals("forum2post")){
                                Intent i =  new Intent(context,CommunityPostDetailsActivity.class);
                                i.putExtra("id",item.getId());
                                context.startActivity(i);
                            }else{
                                Intent i =  new Intent(context,CommunityQuestionDetailsActivity.class);
                                i.putExtra("id",item.getId());
                                context.startActivity(i);
                            }
                        }
                    });
                }
                holder.llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // forum2post items open the post detail screen and every other type opens
                        // the question detail screen, both by item id.
                        if(item.getType().equals("forum2post")){
                            Intent i =  new Intent(context,CommunityPostDetailsActivity.class);
                            i.putExtra("id",item.getId());
                            context.startActivity(i);
                        }else{
                            Intent i =  new Intent(context,CommunityQuestionDetailsActivity.class);
                            i.putExtra("id",item.getId());
                            context.startActivity(i);
                        }
                    }
                });
            }

            /**
             * Binds a nurse row with an image, name, short description, current price and
             * struck-through market price. The tap opens the nurse detail when the isLogin
             * preference is set and the login screen otherwise.
             */
            private void bindNurse(InnerNurseViewHolder holder, final SearchResultInner item, Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.ivImg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.ivImg,item.getLogo(), iH, iH);
                BaseActivity.setTextSafe(holder.tvName, item.getName());
                BaseActivity.setTextSafe(holder.tvDesa, item.getSimpleDescription());
                BaseActivity.setTextSafe(holder.tvNewprice, "￥" + item.getShowPrice());
                BaseActivity.setTextSafe(holder.tvOldprice, "￥" + item.getShowMarketPrice());
                holder.tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(MyApplication.prefs.getBoolean("isLogin", false)) {
                            NurseDetail1Activity.launch(item.getNurseId(), item.getJob(), "", "", "", "");
                        }else{
                            UiUtils.openActivity((Activity) context, LoginActivity.class);
                        }
                    }
                });
            }

            /**
             * Binds a goods row like the nurse row but without a description; the tap opens the
             * goods detail by item id with no login check.
             */
            private void bindGoods(InnerGoodsViewHolder holder, final SearchResultInner item, Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.ivImg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.ivImg,item.getLogo(), iH, iH);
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
             * Binds a store-case row: image, name, short description, the store name in the
             * tvYuanjia slot and a view count. The tap opens the case detail by id and name.
             */
            private void bindExample(InnerExampleViewHolder holder, final SearchResultInner item, Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.ivGoodimg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.ivGoodimg,item.getLogo(), iH, iH);
                BaseActivity.setTextSafe(holder.tvGoodname, item.getName());
                BaseActivity.setTextSafe(holder.tvXiaoliang, item.getSimpleDescription());
                BaseActivity.setTextSafe(holder.tvYuanjia, item.getStoreName());
                BaseActivity.setTextSafe(holder.tvLiulan, item.getScannerAmount() + "人浏览");
                holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OptimizingExampleDetailActivity.start(item.getId(), item.getName());
                    }
                });
            }

            /**
             * Binds a store row with monthly sales, package count, address and distance, plus up
             * to three coloured tags; the tap opens the store detail by item id.
             */
            private void bindStore(InnerStoreViewHolder holder, final SearchResultInner item, Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.ivGoodimg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.ivGoodimg,item.getLogo(), iH, iH);
                BaseActivity.setTextSafe(holder.tvGoodname, item.getName());
                BaseActivity.setTextSafe(holder.tvXiaoliang, "月交易量:" + item.getMotherSellCount());
                BaseActivity.setTextSafe(holder.tvShuliang, "套餐数量:" + item.getAllGoodKinds());
                BaseActivity.setTextSafe(holder.tvLocation, item.getAddressStr());
                BaseActivity.setTextSafe(holder.tvJuli, item.getDistance());
                // 添加标签
                List<String> labels = item.getLableStr();
                // Old tags are removed first because holders are reused. A null first label skips
                // all tags, and at most three are added: five labels give three buttons coloured
                // by UiUtils.colorForIndex for indexes 0, 1 and 2.
                holder.llBiaoqian.removeAllViews();
                if(labels!=null&&labels.size()>0&&labels.get(0)!=null){
                    for (int i = 0; i < (labels.size() > 3 ? 3 : labels.size()); i++) {
                        View convertView = inflater.inflate(R.layout.item_buttonm, null, false);
                        StyleButton btn_biaoqian = (StyleButton) convertView.findViewById(R.id.btn_biaoqian);
                        btn_biaoqian.setBackgroundColors(Color.parseColor(UiUtils.colorForIndex(i)), Color.parseColor(UiUtils.colorForIndex(i)));
                        btn_biaoqian.setRadius(8);
                        btn_biaoqian.setTextColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
                        btn_biaoqian.setText(labels.get(i));
                        holder.llBiaoqian.addView(convertView);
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
             * Binds a package row with price, struck-through market price and view count, plus up
             * to three tags in 11 sp text that, unlike the store tags, keep the button's default
             * colours. The tap opens the goods detail by id.
             */
            private void bindTaocan(InnerTaocanViewHolder holder, final SearchResultInner item, Integer iH, RelativeLayout.LayoutParams layoutParams) {
                holder.ivGoodimg.setLayoutParams(layoutParams);
                BaseActivity.loadResizedImage(holder.ivGoodimg,item.getLogo(), iH, iH);
                BaseActivity.setTextSafe(holder.tvGoodname, item.getName());
                BaseActivity.setTextSafe(holder.tvXiaoliang, item.getSimpleDescription());
                BaseActivity.setTextSafe(holder.tvXianjia, "￥" + item.getShowPrice());
                BaseActivity.setTextSafe(holder.tvYuanjia, "￥" + item.getShowMarketPrice());
                holder.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                BaseActivity.setTextSafe(holder.tvLiulan, item.getScannerAmount() + "人浏览");
                // 添加标签
                List<String> labels = item.getLableStr();
                // Tags follow the same rules as in bindStore: cleared first, skipped when the
                // first label is null, and capped at three.
                holder.llServerbiaoqian.removeAllViews();
                if(labels!=null&&labels.size()>0&&labels.get(0)!=null){
                    for (int i = 0; i < (labels.size() > 3 ? 3 : labels.size()); i++) {
                        View convertView = inflater.inflate(R.layout.item_buttonm, null, false);
                        StyleButton btn_biaoqian = (StyleButton) convertView.findViewById(R.id.btn_biaoqian);
                        btn_biaoqian.setTextSize(11);
                        btn_biaoqian.setRadius(8);
                        btn_biaoqian.setText(labels.get(i));
                        holder.llServerbiaoqian.addView(convertView);
                    }
                }

                holder.rlGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OptimizingGoodsDetailsActivity.startGoodsDetail(item.getId());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // bindItem passes group.getInfos() to setItems, so this is the size of the group's
                // own list.
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Maps the group type to a layout number that onCreateViewHolder reads back. Every
                // item in a group gets the same layout, except in consulting groups, where each
                // item's templateType decides.
                SearchResultInner item = items.get(position);
                switch (group.getType()) {
                    case "taocan":
                        return 1;
                    case "store":
                        return 2;
                    case "storeExample":
                        return 3;
                    case "goods":
                        return 4;
                    case "nurseJob":
                        return 5;
                    case "forum2post":
                    case "forum2question":
                        return 6;
                    case "consulting":
                        // templateType is mapped to a code and then to a layout: article,
                        // imagesArticle and bigImageArticle give 7, activate and banner give 8,
                        // and any other value gives 9, the course layout. A null templateType
                        // makes the string switch throw.
                        String templateType = item.getTemplateType();
                        switch (templateType) {
                            case "bigImageArticle":
                                templateType = "2";
                                break;
                            case "imagesArticle":
                                templateType = "1";
                                break;
                            case "article":
                                templateType = "0";
                                break;
                            case "activate":
                                templateType = "3";
                                break;
                            case "banner":
                                templateType = "4";
                                break;
                            default:
                                templateType = "-1";
                                break;
                        }
                        switch (templateType) {
                            case "0":
                            case "1":
                            case "2":
                                return 7;
                            case "3":
                            case "4":
                                return 8;
                            default:
                                return 9;
                        }
                    case "motherCourse":
                        return 9;
                    case "easyStewardService":
                        return 10;
                    case "easyStewardSuit":
                        return 11;
                    default:
                        // An unknown group type returns the position itself as the view type: an
                        // item at position 2 would get the store layout, while position 0 or a
                        // position above 11 leads onCreateViewHolder to return null.
                        return position;
                }
            }

            /**
             * Holder for package rows, view type 1. ButterKnife binds every listed id in the
             * constructor, so each must exist in item_shoppingstoreserver.
             */
            class InnerTaocanViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.iv_goodimg) SimpleDraweeView ivGoodimg;
                @BindView(R.id.tv_goodname) TextView tvGoodname;
                @BindView(R.id.tv_xiaoliang) TextView tvXiaoliang;
                @BindView(R.id.tv_xianjia) TextView tvXianjia;
                @BindView(R.id.tv_yuanjia) TextView tvYuanjia;
                @BindView(R.id.tv_liulan) TextView tvLiulan;
                @BindView(R.id.ll_serverbiaoqian) LinearLayout llServerbiaoqian;
                @BindView(R.id.rl_goods) RelativeLayout rlGoods;

                public InnerTaocanViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for store rows, view type 2, built on item_shoppingshoplist; it adds the
             * location, distance and tag container ids.
             */
            class InnerStoreViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.iv_goodimg) SimpleDraweeView ivGoodimg;
                @BindView(R.id.tv_goodname) TextView tvGoodname;
                @BindView(R.id.tv_xiaoliang) TextView tvXiaoliang;
                @BindView(R.id.tv_shuliang) TextView tvShuliang;
                @BindView(R.id.iv_location) ImageView ivLocation;
                @BindView(R.id.tv_location) TextView tvLocation;
                @BindView(R.id.tv_juli) TextView tvJuli;
                @BindView(R.id.ll_biaoqian) LinearLayout llBiaoqian;
                @BindView(R.id.rl_goods) RelativeLayout rlGoods;

                public InnerStoreViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for store-case rows, view type 3. It shares the goodimg and text ids of the
             * package and store holders but binds from item_searchinneranli.
             */
            class InnerExampleViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.iv_goodimg) SimpleDraweeView ivGoodimg;
                @BindView(R.id.tv_goodname) TextView tvGoodname;
                @BindView(R.id.tv_xiaoliang) TextView tvXiaoliang;
                @BindView(R.id.tv_yuanjia) TextView tvYuanjia;
                @BindView(R.id.tv_liulan) TextView tvLiulan;
                @BindView(R.id.rl_goods) RelativeLayout rlGoods;

                public InnerExampleViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for goods rows, view type 4, on item_searchinnergoods.
             */
            class InnerGoodsViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.iv_img) SimpleDraweeView ivImg;
                @BindView(R.id.tv_name) TextView tvName;
                @BindView(R.id.tv_liulan) TextView tvLiulan;
                @BindView(R.id.tv_newprice) TextView tvNewprice;
                @BindView(R.id.tv_oldprice) TextView tvOldprice;
                @BindView(R.id.rl_goods) RelativeLayout rlGoods;

                public InnerGoodsViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for nurse rows, view type 5, on item_searchinnerhulishi; it adds tvDesa for
             * the short description.
             */
            class InnerNurseViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.iv_img) SimpleDraweeView ivImg;
                @BindView(R.id.tv_name) TextView tvName;
                @BindView(R.id.tv_desa) TextView tvDesa;
                @BindView(R.id.tv_liulan) TextView tvLiulan;
                @BindView(R.id.tv_newprice) TextView tvNewprice;
                @BindView(R.id.tv_oldprice) TextView tvOldprice;
                @BindView(R.id.rl_goods) RelativeLayout rlGoods;

                public InnerNurseViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for community post and question rows, view type 6, on item_communitypost. It
             * binds many views that bindPost never touches, and each of them must still exist in
             * the layout for ButterKnife.bind to succeed.
             */
            class InnerPostViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.iv_top) ImageView ivTop;
                @BindView(R.id.ll_all) LinearLayout llAll;
                @BindView(R.id.sdv_header) SimpleDraweeView sdvHeader;
                @BindView(R.id.ll_name) LinearLayout llName;
                @BindView(R.id.tv_name) TextView tvName;
                @BindView(R.id.tv_status) TextView tvStatus;
                @BindView(R.id.iv_grade) ImageView ivGrade;
                @BindView(R.id.iv_img) SimpleDraweeView ivImg;
                @BindView(R.id.iv_dirver) ImageView ivDirver;
                @BindView(R.id.tv_time) TextView tvTime;
                @BindView(R.id.tv_title) TextView tvTitle;
                @BindView(R.id.tv_desr) TextView tvDesr;
                @BindView(R.id.show_layout) MyGridView showLayout;
                @BindView(R.id.ll_toupiao) LinearLayout llToupiao;
                @BindView(R.id.iv_zan) ImageView ivZan;
                @BindView(R.id.tv_zan) TextView tvZan;
                @BindView(R.id.tv_shoucang) TextView tvShoucang;
                @BindView(R.id.tv_commentcount) TextView tvCommentcount;
                @BindView(R.id.ll_zan) LinearLayout llZan;
                @BindView(R.id.iv_verticalline1) ImageView ivVerticalline1;
                @BindView(R.id.iv_verticalline2) ImageView ivVerticalline2;
                @BindView(R.id.ll_huifuwai) LinearLayout llHuifuwai;
                @BindView(R.id.ll_huifu) LinearLayout llHuifu;
                @BindView(R.id.ll_huifumore) LinearLayout llHuifumore;
                @BindView(R.id.tv_postcount) TextView tvPostcount;
                @BindView(R.id.tv_postfrom) TextView tvPostfrom;
                @BindView(R.id.iv_shoucang) ImageView ivShoucang;
                @BindView(R.id.tv_see) TextView tvSee;
                @BindView(R.id.tv_compile) TextView tvCompile;
                @BindView(R.id.tv_delete) TextView tvDelete;
                @BindView(R.id.tv_month) TextView tvMonth;
                @BindView(R.id.tv_ri) TextView tvRi;
                @BindView(R.id.tv_notiezi) TextView tvNotiezi;
                @BindView(R.id.tv_add) ImageView tvAdd;
                @BindView(R.id.rl_time) RelativeLayout rlTime;
                @BindView(R.id.rl_user) RelativeLayout rlUser;
                @BindView(R.id.rl_bottom) LinearLayout rlBottom;
                @BindView(R.id.bottom_line) LinearLayout bottomLine;
                @BindView(R.id.ll_timeandfrom) LinearLayout llTimeandfrom;
                @BindView(R.id.tv_from) TextView tvFrom;
                @BindView(R.id.ll_postcount) LinearLayout llPostcount;
                @BindView(R.id.ll_pinglun) LinearLayout llPinglun;
                @BindView(R.id.ll_from) LinearLayout llFrom;
                @BindView(R.id.iv_down) ImageView ivDown;
                @BindView(R.id.fl_imgs) FrameLayout flImgs;
                @BindView(R.id.iv_time) ImageView ivTime;
                @BindView(R.id.ll_shoucang) LinearLayout llShoucang;
                @BindView(R.id.rl_timecenter_nodata) RelativeLayout rlTimecenterNodata;
                @BindView(R.id.list_no_data_imv) ImageView listNoDataImv;
                @BindView(R.id.list_no_data_tv) TextView listNoDataTv;

                public InnerPostViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for one-image article rows, view type 7, on item_home_image_article;
             * bindConsulting reads the image, title, abstract and info-bar views.
             */
            class InnerConsultingViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.mIvHomeOneImage) SimpleDraweeView mIvHomeOneImage;
                @BindView(R.id.mTxtHomeNewsTitle) TextView mTxtHomeNewsTitle;
                @BindView(R.id.mTxtHomeNewsConetnt) TextView mTxtHomeNewsConetnt;
                @BindView(R.id.mTxtHomeBannerIcon) TextView mTxtHomeBannerIcon;
                @BindView(R.id.mTxtHomeBannerTitle2) TextView mTxtHomeBannerTitle2;
                @BindView(R.id.mBannerInfo) LinearLayout mBannerInfo;
                @BindView(R.id.mLlBannerComment) LinearLayout mLlBannerComment;
                @BindView(R.id.mRlCommentBannerZan) LinearLayout mRlCommentBannerZan;
                @BindView(R.id.mIvZanHome) ImageView mIvZanHome;
                @BindView(R.id.mTxtBannerCommentNum) TextView mTxtBannerCommentNum;
                @BindView(R.id.mTxtBannerZanNum) TextView mTxtBannerZanNum;
                @BindView(R.id.mLlMainContainer) RelativeLayout mLlMainContainer;
                @BindView(R.id.list_no_data_imv) ImageView listNoDataImv;
                @BindView(R.id.list_no_data_tv) TextView listNoDataTv;
                @BindView(R.id.rl_nodata) RelativeLayout rlNodata;
                @BindView(R.id.iv_subscriptionmanager) ImageView ivSubscriptionmanager;
                @BindView(R.id.iv_browsinghistory) ImageView ivBrowsinghistory;
                @BindView(R.id.mTxtTemp) TextView mTxtTemp;
                @BindView(R.id.mTxtTitleName) TextView mTxtTitleName;
                @BindView(R.id.mTxtFooter) LinearLayout mTxtFooter;
                @BindView(R.id.ll_subscription) LinearLayout llSubscription;
                @BindView(R.id.llAll) LinearLayout llAll;

                public InnerConsultingViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for banner rows, view type 8, on item_home_banners; bindBanner reads the
             * image, the info bar and llAll.
             */
            class InnerBannerViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.mIvBannerImage) SimpleDraweeView mIvBannerImage;
                @BindView(R.id.mBannerInfo) LinearLayout mBannerInfo;
                @BindView(R.id.mTxtHomeBannerIcon) TextView mTxtHomeBannerIcon;
                @BindView(R.id.mTxtHomeBannerTitle2) TextView mTxtHomeBannerTitle2;
                @BindView(R.id.mTxtFooter) LinearLayout mTxtFooter;
                @BindView(R.id.mTxtAdTips) TextView mTxtAdTips;
                @BindView(R.id.mLlBannerComment) LinearLayout mLlBannerComment;
                @BindView(R.id.mRlCommentBannerZan) LinearLayout mRlCommentBannerZan;
                @BindView(R.id.mIvZanHome) ImageView mIvZanHome;
                @BindView(R.id.mTxtBannerCommentNum) TextView mTxtBannerCommentNum;
                @BindView(R.id.mTxtBannerZanNum) TextView mTxtBannerZanNum;
                @BindView(R.id.list_no_data_imv) ImageView listNoDataImv;
                @BindView(R.id.list_no_data_tv) TextView listNoDataTv;
                @BindView(R.id.rl_nodata) RelativeLayout rlNodata;
                @BindView(R.id.iv_subscriptionmanager) ImageView ivSubscriptionmanager;
                @BindView(R.id.iv_browsinghistory) ImageView ivBrowsinghistory;
                @BindView(R.id.mTxtTitleName) TextView mTxtTitleName;
                @BindView(R.id.llAll) LinearLayout llAll;
                @BindView(R.id.ll_subscription) LinearLayout llSubscription;

                public InnerBannerViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }

            /**
             * Holder for course rows, view type 9. tvAddress is filled only for type 1 and
             * tvStatus only for type 0.
             */
            class InnerCourseViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.sdvImg) SimpleDraweeView sdvImg;
                @BindView(R.id.tvName) TextView tvName;
                @BindView(R.id.tvAddress) TextView tvAddress;
                @BindView(R.id.tvStatus) TextView tvStatus;
                @BindView(R.id.tvDesr) TextView tvDesr;
                @BindView(R.id.tvLiulan) TextView tvLiulan;
                @BindView(R.id.rlCourse) RelativeLayout rlCourse;

                public InnerCourseViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }
            /**
             * Holder for single-service rows, view type 10, on item_searchinnersteward.
             */
            class InnerStewardViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.sdvImg) SimpleDraweeView sdvImg;
                @BindView(R.id.tvName) TextView tvName;
                @BindView(R.id.tvDesr) TextView tvDesr;
                @BindView(R.id.tvPrice) TextView tvPrice;
                @BindView(R.id.rlCourse) RelativeLayout rlCourse;

                public InnerStewardViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }
            /**
             * Holder for service-package rows, view type 11. It has the same ids as
             * InnerStewardViewHolder; the separate class only steers dispatch in onBindViewHolder.
             */
            class InnerStewardSuitViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.sdvImg) SimpleDraweeView sdvImg;
                @BindView(R.id.tvName) TextView tvName;
                @BindView(R.id.tvDesr) TextView tvDesr;
                @BindView(R.id.tvPrice) TextView tvPrice;
                @BindView(R.id.rlCourse) RelativeLayout rlCourse;

                public InnerStewardSuitViewHolder(View v) {
                    super(v);
                    ButterKnife.bind(this, v);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
    /**
     * Loads the post_add_or_delete animation anew on each call and plays it on the given like
     * icon; bindPost calls it when a logged-in user likes a post.
     */
    public void animateImage(ImageView zanImage) {
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activityContext, R.anim.post_add_or_delete);
        zanImage.startAnimation(hyperspaceJumpAnimation);
    }
    //Http
    private void updateZan(final String id, final String action) {
        // Sends a like or unlike for a source id. On success it posts a ChangeHomeRecommand event
        // on the default EventBus, with isZan true for "up" and false for "concel"; any other
        // action posts nothing.
        NetWorks.zan(id, action,  new BaseSubscriber<String>(activityContext) {
            @Override
            public void onNext(String result) {
                handleZanResult(result);
            }

            public void handleZanResult(String result) {
                super.onNext(result);
                if (action.equals("up")) {
                    // The id is parsed with Integer.parseInt, so it must be a decimal integer
                    // string; callers build it from getSourceId.
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(id), "home_recommadn")
                            .isZan(true)
                            .build());
                } else if (action.equals("concel")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(id), "home_recommadn")
                            .isZan(false)
                            .build());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //Http
    protected void vote(final SearchResultInner output,final  int outerPosition,final int position) {
        // Posts the chosen option id. On success it stores the returned option list in the item,
        // writes the item back into its group at position, and notifies the outer adapter, which
        // rebuilds every inner adapter so the vote block redraws with percentages.
        NetWorks.postVote(""+output.getChooseProjectId(), new BaseSubscriber<List<CommunityVoteProject>>(activityContext) {
            @Override
            public void onNext(List<CommunityVoteProject> result) {
                handleVoteResult(result);
            }

            public void handleVoteResult(List<CommunityVoteProject> result) {
                super.onNext(result);
                output.setVoteProject(result);
                // outerPosition was taken from results.indexOf(group) at tap time, so it must
                // still be a valid index into results when the reply arrives.
                SearchResultOutside outside = results.get(outerPosition);
                outside.getInfos().set(position, output);

                results.set(outerPosition, outside);
                adapter.setResults(results);
                adapter.notifyDataSetChanged();
            }
        });
    }

    //Http
    protected void toggleUpDown(final SearchResultInner input) {
        // Sends the item's current upDownAction and its id. Any non-zero integer in the reply is
        // shown in a toast as points gained; null or 0 shows nothing.
        NetWorks.postUpDown(input.getUpDownAction(),input.getId()+"", new BaseSubscriber<Integer>(activityContext) {
            @Override
            public void onNext(Integer i) {
                handleUpDownResult(i);
            }

            public void handleUpDownResult(Integer i) {
                super.onNext(i);
                if (i != null&&i!=null&&i!=0) {
                    BaseActivity.showToast("点赞成功，积分+"+i);
                }
            }
        });
    }

    //Http
    public void openResult(final SearchResultInner output) {
        // Shows progress, fetches the article detail by the item's source id, then routes on
        // detailsType. Success and error both hide the progress, and a null bean or a null type
        // shows an error toast instead of navigating.
        showProgress();
        NetWorks.getArtcleDetail( "" + output.getSourceId(), new BaseSubscriber<ArticleDetailBean>(activityContext) {

            @Override
            public void onNext(ArticleDetailBean result) {
                handleArticleDetail(result);
            }

            public void handleArticleDetail(ArticleDetailBean bean) {
                super.onNext(bean);
                hideProgress();
                if (bean != null) {
                    String type = bean.getDetailsType();
                    if (type != null) {
                        String value = bean.getValue();
                        // The analytics event is sent for every result with a type, before
                        // routing, even for types the switch below does not open.
                        AnalyticsHelper.sendEventAsync("clickSearchResult", "搜索结果页结果项目");
                        switch (type) {
                            // article and url open the article screen with the item's own source
                            // id, its summary when present, and an image taken from getImages
                            // first, then getImage.
                            case "article":
                            case "url":
                                Intent webIntent = new Intent(getActivity(), ArticleDetailActivity.class);
                                webIntent.putExtra("id", output.getSourceId());
                                if(output.getMsgAbstract()!=null)
                                    webIntent.putExtra("summary", output.getMsgAbstract());
                                List<String> imgs = output.getImages();
                                if(imgs!=null&&imgs.size()>0){
                                    webIntent.putExtra("image", imgs.get(0));
                                }else{
                                    if(output.getImage()!=null)
                                        webIntent.putExtra("image", output.getImage());
                                }
                                startActivity(webIntent);
                                break;
                            // banner_article opens the same screen with the id parsed from value
                            // instead, and only when value is non-empty.
                            case "banner_article":
                                if (value != null && value.length() > 0) {
                                    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                                    intent.putExtra("id", Integer.parseInt(value));
                                    if(output.getMsgAbstract()!=null)
                                        intent.putExtra("summary", output.getMsgAbstract());
                                    List<String> imgs1 = output.getImages();
                                    if(imgs1!=null&&imgs1.size()>0){
                                        intent.putExtra("image", imgs1.get(0));
                                    }else{
                                        if(output.getImage()!=null)
                                            intent.putExtra("image", output.getImage());
                                    }
                                    startActivity(intent);
                                }
                                break;
                            case "nurse_base":
                                Intent wyltIntent = new Intent(getActivity(), NewFindNurseActivity.class);
                                startActivity(wyltIntent);
                                break;
                            case "nurse_details":
                                // nurse_details passes value as the third argument with a null
                                // first argument, unlike bindNurse, which passes the nurse id
                                // first.
                                NurseDetail1Activity.launch(null, "", value, "", "", "");
                                break;
                            case "my_coupon":
                                AddOrderSelectCouponActivity.start(null, null, "normal");
                                break;
                            case "combo":
                                // combo opens VipCustomizeActivity only for a non-empty value,
                                // which is parsed as the int id extra.
                                if (value != null && value.length() > 0) {
                                    Intent foodIntent = new Intent(activityContext, VipCustomizeActivity.class);
                                    foodIntent.putExtra("id", Integer.parseInt(value));
                                    startActivity(foodIntent);
                                }
                                break;
                            case "store":
                                // The store, goods, forum2_block and forum2_post cases parse value
                                // with Integer.parseInt without checking it first, so value must
                                // be a decimal integer; null, empty or non-numeric text throws.
                                OptimizingStoreDetailsActivity.launch(Integer.parseInt(value));
                                break;
                            case "goods":
                                OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(value));
                                break;
                            case "forum2_block":
                                CommunityPostListActivity.launch(Integer.parseInt(value));
                                break;
                            case "forum2_post":
                                Intent i =  new Intent(getActivity(), CommunityPostDetailsActivity.class);
                                i.putExtra("id",Integer.parseInt(value));
                                startActivity(i);
                                break;
                            default:
                                break;
                        }
                    } else {
                        showToast("资讯类型错误");
                    }
                } else {
                    showToast("出现错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed lookup hides the progress and shows the same error toast as a null
                // bean.
                hideProgress();
                showToast("出现错误");
            }
        });
    }
}
