/*
 * Shows product trials in one XListView that sits below three header views, with two tabs: trials
 * running now and past trials. onCreate binds the views and starts the header-summary request. It
 * then builds both adapters, selects the "now" tab and requests the first page of each list. Each
 * page callback fills its own list, stops the refresh and load-more indicators, and enables
 * load-more only when the page came back full and its tab is the one showing. Tab clicks swap the
 * list's adapter. The scroll listener reads header positions to show a pinned tab bar and fade in
 * the title bar, and a self-restarting one-second timer re-binds the "now" rows so their
 * remaining-time text stays current.
 */
package com.caldeno.mama.activity.probation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.bean.ProbationResult;
import com.caldeno.mama.util.ColorUtils;
import com.caldeno.mama.util.DateUtils;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 免费试用列表
 */

public class ProbationListActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    private RelativeLayout headerLayout;//headerView背景布局
    /**
     * True while the list's scroll state is idle; onScroll skips its work when this is true and
     * the first header is already above the list top.
     */
    private boolean idle = true;
    /**
     * Top of the first header child in dp, from px2dp; it goes negative as the list scrolls up and
     * positive when the header is pulled down, and it drives updateTitleAlpha.
     */
    private int scrollOffset;//第一个条目上滑的距离
    /**
     * Threshold in dp: once the top of the tab header row is at or above 40 dp, the pinned tab bar
     * is shown; it is also subtracted from titleHeight to get the fade range.
     */
    private int titleSwitchOffset = 40;// title开始切换的临界值
    /**
     * Cached on the first onScroll call that finds it and never cleared, so later calls keep
     * measuring the same view object.
     */
    private View firstItemView;
    /**
     * Count of header views added in initView; onScroll uses it both as a child-index base and as
     * the firstVisibleItem threshold past which the tab row is off screen.
     */
    private int headerCount = 3;
    /**
     * Starts at 150 and is overwritten with the first header's height in dp; the fade range is
     * titleHeight - titleSwitchOffset, which is 110 dp with the defaults.
     */
    private int titleHeight = 150;
    /**
     * True while the pinned tab bar is showing; onScroll sets it before each updateTitleAlpha
     * call, which then uses it to force a solid title background.
     */
    private boolean titleSolid = false;
    /**
     * Pinned copy of the tab bar from the activity layout, hidden until the tab header row scrolls
     * up under the title.
     */
    @BindView(R.id.llProbationFalse)
    LinearLayout llProbationFalse;
    private LinearLayout adLayout;
    private MarqueeView marqueeView;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    private LinearLayout titleLayout;
    /**
     * Each tab exists twice: a pinned copy bound here from the activity layout, and a copy inside
     * the list header; labels and checked state are always set on both.
     */
    @BindView(R.id.llNowFalse)
    LinearLayout llNowFalse;
    private LinearLayout nowTabLayout;
    @BindView(R.id.tvNowFalse)
    OrderTopView tvNowFalse;
    private OrderTopView nowTabView;
    @BindView(R.id.llFormerlyFalse)
    LinearLayout llFormerlyFalse;
    private LinearLayout formerlyTabLayout;
    @BindView(R.id.tvFormerlyFalse)
    OrderTopView tvFormerlyFalse;
    private OrderTopView formerlyTabView;
    /**
     * Selected tab key: "now" for the running trials and "false" for the past ones; page callbacks
     * and the refresh listener branch on it.
     */
    private String currentTab = "now";//默认显示正在试用标签
    @BindView(R.id.xlvProbation)
    XListView xlvProbation;
    /**
     * Backing lists handed to the adapters; they are changed in place, and each may hold a single
     * placeholder ProbationNow with no id to trigger the no-data row.
     */
    private List<ProbationNow> nowList;
    private List<ProbationNow> formerlyList;
    private SimpleDraweeView headerImage;
    private TextView titleView, introView;
    private int secondItemTop;
    private View secondItemView;
    private GenericListAdapter<ProbationNow> nowAdapter;
    private GenericListAdapter<ProbationNow> formerlyAdapter;
    private ProbationResult probationResult;
    private CountDownTimer countDownTimer;
    /**
     * Page counters start at 1. nowTotal and formerlyTotal hold the size of the last page
     * received, not a grand total, and stay null until the first successful page.
     */
    private Integer nowPage = 1;
    private Integer nowTotal;
    private Integer formerlyPage = 1;
    private Integer formerlyTotal;
    private Integer pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probationlist);
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(context);
        nowList = new ArrayList<>();
        formerlyList = new ArrayList<>();
        loadTrialHome();
        initView();
        initData();
        selectNowTab();
        nowPage = 1;
        loadNow();
        loadPastTrials();
        // Finishes after one second; onFinish re-binds the "now" rows and calls start() again,
        // which turns it into a repeating one-second tick that stops only when onDestroy cancels
        // it.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                nowAdapter.notifyDataSetChanged();
                start();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop, so it does not run while the screen
        // is hidden.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here ends the restart chain in onFinish; without it the timer would keep
        // calling notifyDataSetChanged after the activity is gone.
        countDownTimer.cancel();
    }

    //免费试用首页
    private void loadTrialHome() {
        // Requests the header summary; onNext casts the untyped result to ProbationResult and
        // hands it to bindResult.
        NetWorks.goodsTryindexZIndextop(new BaseSubscriber(context) {

            @Override
            public void onNext(Object data) {
                bindResult((ProbationResult) data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }

            // Fills the banner title, intro and image, the ad marquee and the count in all four
            // tab labels from one ProbationResult, which is kept in probationResult.
            public void bindResult(ProbationResult result) {
                super.onNext(result);
                probationResult = result;
                setTextSafe(titleView, probationResult.getTitle());
                setTextSafe(introView, probationResult.getIntro());
                loadImage(headerImage, probationResult.getImage());
                // The ad row is shown only when the message list is non-empty and its first entry
                // is non-null; otherwise it is removed from layout with GONE.
                if (probationResult.getMesage() != null && probationResult.getMesage().size() > 0 && probationResult.getMesage().get(0) != null) {
                    adLayout.setVisibility(View.VISIBLE);
                    marqueeView.startWithList(probationResult.getMesage());
                } else {
                    adLayout.setVisibility(View.GONE);
                }
                // Both copies of each tab get the same label, built from getApplying() for the
                // running tab and getApplyed() for the past tab, replacing the "(0)" text set in
                // initView.
                tvNowFalse.setText("正在试用(" + probationResult.getApplying() + ")");
                tvFormerlyFalse.setText("往期试用(" + probationResult.getApplyed() + ")");
                nowTabView.setText("正在试用(" + probationResult.getApplying() + ")");
                formerlyTabView.setText("往期试用(" + probationResult.getApplyed() + ")");
            }
        });
    }

    //往期试用产品
    private void loadPastTrials() {
        // Requests page formerlyPage with pageSize entries of past trials; the callbacks below
        // work only on formerlyList and formerlyAdapter.
        NetWorks.goodsTryindexApplyed(formerlyPage, pageSize, new BaseSubscriber(context) {

            @Override
            public void onNext(Object data) {
                bindList((List<ProbationNow>) data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                xlvProbation.stopRefresh();
                xlvProbation.stopLoadMore();
                if (formerlyPage == 1) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    xlvProbation.setLayoutParams(layoutParams);
                }
                xlvProbation.setPullLoadEnable(false);
            }

            // Page 1 replaces the list and later pages append to it. For example, with
            // formerlyPage at 2 and 10 rows already shown, a page of 10 grows the list to 20 and
            // keeps load-more on, while a page of 4 turns it off. An empty first page leaves
            // formerlyList empty, with no placeholder row, until the tab is selected again.
            public void bindList(List<ProbationNow> list) {
                super.onNext(list);
                xlvProbation.stopRefresh();
                xlvProbation.stopLoadMore();
                if (list != null) {
                    // The list height goes back to MATCH_PARENT whenever a page arrives, undoing
                    // the WRAP_CONTENT set by a failed or empty first page.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    xlvProbation.setLayoutParams(layoutParams);
                    if (formerlyPage == 1) {
                        // On page 1 this also removes the placeholder entry that selectFormerlyTab
                        // may have added.
                        formerlyList.clear();
                    }
                    formerlyList.addAll(list);
                    formerlyAdapter.setData(formerlyList);
                    formerlyAdapter.notifyDataSetChanged();
                    formerlyTotal = list.size();
                    // Both tabs share one XListView, so load-more is changed only while the past
                    // tab is the one on screen; otherwise selectFormerlyTab sets it from
                    // formerlyTotal later.
                    if (currentTab.equals("false")) {
                        xlvProbation.setPullLoadEnable(formerlyTotal >= pageSize);
                    }
                } else {
                    if (formerlyPage == 1) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        xlvProbation.setLayoutParams(layoutParams);
                    }
                    xlvProbation.setPullLoadEnable(false);
                }
            }
        });
    }

    //正在试用产品
    private void loadNow() {
        // Same flow as loadPastTrials, but for the running trials, using nowPage, nowList,
        // nowAdapter and nowTotal and checking for the "now" tab.
        NetWorks.goodsTryindexApplying(nowPage, pageSize, new BaseSubscriber(context) {

            @Override
            public void onNext(Object data) {
                bindList((List<ProbationNow>) data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                xlvProbation.stopRefresh();
                xlvProbation.stopLoadMore();
                if (nowPage == 1) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    xlvProbation.setLayoutParams(layoutParams);
                }
                xlvProbation.setPullLoadEnable(false);
            }

            // Page 1 clears nowList, including any placeholder, and each later page is appended.
            // nowTotal is set to the size of this page, so a full page of 10 keeps load-more on
            // when the "now" tab is showing.
            public void bindList(List<ProbationNow> list) {
                super.onNext(list);
                xlvProbation.stopRefresh();
                xlvProbation.stopLoadMore();
                if (list != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    xlvProbation.setLayoutParams(layoutParams);
                    if (nowPage == 1) {
                        nowList.clear();
                    }
                    nowList.addAll(list);
                    nowAdapter.setData(nowList);
                    nowAdapter.notifyDataSetChanged();
                    nowTotal = list.size();
                    if (currentTab.equals("now")) {
                        xlvProbation.setPullLoadEnable(nowTotal >= pageSize);
                    }
                } else {
                    if (nowPage == 1) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        xlvProbation.setLayoutParams(layoutParams);
                    }
                    xlvProbation.setPullLoadEnable(false);
                }
            }
        });
    }


    @Override
    protected void initView() {
        // The pinned tab bar starts hidden; onScroll shows it once the in-list tab row reaches the
        // title.
        llProbationFalse.setVisibility(View.GONE);
        // Three headers are added in this order: banner, ad marquee, tab row. onScroll finds them
        // by child index, so changing the order or count breaks the pinned-bar and fade logic.
        View headerView = inflater.inflate(R.layout.activity_probationheader, null);
        headerLayout = headerView.findViewById(R.id.rlHeader);
        headerImage = headerView.findViewById(R.id.sdvImg);
        titleView = headerView.findViewById(R.id.tvTitle);
        introView = headerView.findViewById(R.id.tvDesr);
        xlvProbation.addHeaderView(headerView);

        View adHeaderView = inflater.inflate(R.layout.activity_probationheader1, null);
        adLayout = adHeaderView.findViewById(R.id.llGuanggao);
        marqueeView = adHeaderView.findViewById(R.id.mvGonggao);
        xlvProbation.addHeaderView(adHeaderView);

        View titleHeaderView = inflater.inflate(R.layout.activity_probation_title, null);
        titleLayout = titleHeaderView.findViewById(R.id.llHeaderTitle);
        nowTabLayout = titleHeaderView.findViewById(R.id.llHeaderNowFalse);
        nowTabView = titleHeaderView.findViewById(R.id.tvHeaderNowFalse);
        formerlyTabLayout = titleHeaderView.findViewById(R.id.llHeaderFormerlyFalse);
        formerlyTabView = titleHeaderView.findViewById(R.id.tvHeaderFormerlyFalse);
        xlvProbation.addHeaderView(titleHeaderView);

        // Placeholder counts until loadTrialHome's result replaces them.
        tvNowFalse.setText("正在试用(0)");
        tvFormerlyFalse.setText("往期试用(0)");
        nowTabView.setText("正在试用(0)");
        formerlyTabView.setText("往期试用(0)");

        // All four tab rows, pinned and in-list, send clicks to this activity's onClick.
        llNowFalse.setOnClickListener(this);
        llFormerlyFalse.setOnClickListener(this);
        nowTabLayout.setOnClickListener(this);
        formerlyTabLayout.setOnClickListener(this);

        xlvProbation.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Touch scrolling and flinging both count as not idle; any other state leaves idle
                // as it was.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        idle = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        idle = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        idle = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skips the work when the list is at rest and the first header is already above
                // the top, so the cached views are not measured again.
                if (idle && scrollOffset < 0) return;
                if (null == firstItemView) {
                    // Child indexes are relative to the first visible position, so 1 -
                    // firstVisibleItem is child 1 when firstVisibleItem is 0 and child 0 when it
                    // is 1. When firstVisibleItem is 2 the index is -1, getChildAt returns null,
                    // and nothing is cached.
                    firstItemView = xlvProbation.getChildAt(1 - firstVisibleItem);
                }
                if (null != firstItemView) {
                    scrollOffset = px2dp(context, firstItemView.getTop());
                    // The header height is also converted to dp so it matches scrollOffset in
                    // updateTitleAlpha.
                    titleHeight = px2dp(context, firstItemView.getHeight());
                }
                if (null == secondItemView) {
                    // Same indexing for the tab header row: with headerCount 3, firstVisibleItem 0
                    // gives child 3.
                    secondItemView = xlvProbation.getChildAt(headerCount - firstVisibleItem);
                }
                if (null != secondItemView) {
                    secondItemTop = px2dp(context, secondItemView.getTop());
                }
                // For example, a tab row top of 120 dp hides the pinned bar, while 30 dp is at or
                // under the 40 dp threshold and shows it.
                if (secondItemTop > titleSwitchOffset) {
                    titleSolid = false;
                    llProbationFalse.setVisibility(View.GONE);
                } else {
                    titleSolid = true;
                    llProbationFalse.setVisibility(View.VISIBLE);
                }
                // Past the header positions the tab row is off screen, so the pinned bar is forced
                // on whatever the cached view's top reads.
                if (firstVisibleItem > headerCount) {
                    titleSolid = true;
                    llProbationFalse.setVisibility(View.VISIBLE);
                }
                updateTitleAlpha();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 动态更新TitleView背景色透明度
     */
    private void updateTitleAlpha() {
        float alpha;
        if (scrollOffset > 0) {
            alpha = 1.0f - scrollOffset * 1.0f / 60.0f;
            alpha = alpha < 0f ? 0f: alpha;
            rlTitle.setAlpha(alpha);
        } else {
            alpha = Math.abs(scrollOffset) * 1.0f / (titleHeight - titleSwitchOffset);
            alpha = alpha < 0f ? 0.0f: alpha;
            alpha = alpha > 1.0f ? 1.0f: alpha;
            rlTitle.setAlpha(1.0f);
            if (alpha >= 1.0f || titleSolid) {
                titleSolid = true;
                rlTitle.setBackgroundColor(context.getResources().getColor((R.color.deeppink)));
            } else {
                rlTitle.setBackgroundColor(ColorUtils.blendColorResources(context, alpha, R.color.transparent, R.color.deeppink));
            }
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    /**
     * Builds both row adapters over the shared lists and sets the pull-to-refresh and load-more
     * listener; this must run before selectNowTab or selectFormerlyTab installs an adapter.
     */
    @Override
    protected void initData() {
        nowAdapter = new GenericListAdapter<ProbationNow>(context, nowList, R.layout.item_probationnow) {
            @Override
            public void convert(ItemHolder holder, final ProbationNow item) {
                RelativeLayout allLayout = holder.getItemView().findViewById(R.id.rlAll);
                allLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //正在试用详情界面
                        ProbationDetailsActivity.start(item, 0);
                    }
                });
                SimpleDraweeView imageView = holder.getItemView().findViewById(R.id.sdvImg);
                TextView timeView = holder.getItemView().findViewById(R.id.tvTime);
                TextView titleText = holder.getItemView().findViewById(R.id.tvTitle);
                TextView statusView = holder.getItemView().findViewById(R.id.tvStatus);
                TextView priceView = holder.getItemView().findViewById(R.id.tvPrice);
                TextView countView = holder.getItemView().findViewById(R.id.tvCount);
                TextView noDataText = holder.getItemView().findViewById(R.id.list_no_data_tv);
                View noDataLayout = holder.getItemView().findViewById(R.id.list_no_data_lay);
                // The check looks at the first list entry, not at this item. A list holding only
                // the id-less placeholder shows the no-data message, and a list whose first entry
                // has an id renders every row as data.
                if (nowList.size() > 0 && nowList.get(0) != null && nowList.get(0).getId() != null) {
                    noDataLayout.setVisibility(View.GONE);
                    allLayout.setVisibility(View.VISIBLE);
                    loadImage(imageView, item.getImage());
                    // Remaining time is computed from the current time string up to getTryEndTime;
                    // once the current time is no longer before the end time, the row shows the
                    // ended label instead.
                    String currentDate = DateUtils.getCurrentTime();
                    String remainingTime = DateUtils.getRemainingTime(currentDate, item.getTryEndTime());
                    if (DateUtils.isBefore(currentDate, item.getTryEndTime())) {
                        setTextSafe(timeView, "距报名结束还剩:" + remainingTime);
                    } else {
                        setTextSafe(timeView, "报名已结束");
                    }
                    setTextSafe(titleText, item.getGoodsName());
                    setTextSafe(statusView, statusText(item));
                    setTextSafe(priceView, item.getReferencePrice() + "元");
                    setTextSafe(countView, item.getRealApplyPeople() + "人");
                } else {
                    setTextSafe(noDataText, "小编还没有添加试用产品哦~");
                    noDataLayout.setVisibility(View.VISIBLE);
                    allLayout.setVisibility(View.GONE);
                }
            }
        };
        formerlyAdapter = new GenericListAdapter<ProbationNow>(context, formerlyList, R.layout.item_probationfalse) {
            @Override
            public void convert(ItemHolder holder, final ProbationNow item) {
                SimpleDraweeView commodityImage = holder.getItemView().findViewById(R.id.sdvCommodityImg);
                SimpleDraweeView itemLogo1 = holder.getItemView().findViewById(R.id.sdvItemLogo1);
                SimpleDraweeView itemImage1 = holder.getItemView().findViewById(R.id.sdvItemImage1);
                SimpleDraweeView itemLogo2 = holder.getItemView().findViewById(R.id.sdvItemLogo2);
                SimpleDraweeView itemImage2 = holder.getItemView().findViewById(R.id.sdvItemImage2);
                TextView commodityName = holder.getItemView().findViewById(R.id.tvCommodityName);
                ImageView itemGrade2 = holder.getItemView().findViewById(R.id.ivItemGrade2);
                ImageView itemGrade1 = holder.getItemView().findViewById(R.id.ivItemGrade1);
                TextView commodityPrice = holder.getItemView().findViewById(R.id.tvCommodityPrice);
                TextView commodityNumber = holder.getItemView().findViewById(R.id.tvCommodityNumber);
                TextView commodityStatus = holder.getItemView().findViewById(R.id.tvCommodityStatus);
                TextView itemName1 = holder.getItemView().findViewById(R.id.tvItemName1);
                TextView itemTime1 = holder.getItemView().findViewById(R.id.tvItemTime1);
                TextView itemTitle1 = holder.getItemView().findViewById(R.id.tvItemTitle1);
                TextView itemDesc1 = holder.getItemView().findViewById(R.id.tvItemDesr1);
                TextView itemName2 = holder.getItemView().findViewById(R.id.tvItemName2);
                TextView itemTime2 = holder.getItemView().findViewById(R.id.tvItemTime2);
                TextView itemTitle2 = holder.getItemView().findViewById(R.id.tvItemTitle2);
                TextView itemDesc2 = holder.getItemView().findViewById(R.id.tvItemDesr2);
                TextView moreText = holder.getItemView().findViewById(R.id.tvMore);
                RelativeLayout item1Layout = holder.getItemView().findViewById(R.id.rlItem1);
                RelativeLayout item2Layout = holder.getItemView().findViewById(R.id.rlItem2);
                RelativeLayout allLayout = holder.getItemView().findViewById(R.id.rlAll);
                ImageView lineView = holder.getItemView().findViewById(R.id.ivLine);
                TextView noDataText = holder.getItemView().findViewById(R.id.list_no_data_tv);
                View noDataLayout = holder.getItemView().findViewById(R.id.list_no_data_lay);
                if (formerlyList.size() > 0 && formerlyList.get(0) != null && formerlyList.get(0).getId() != null) {
                    noDataLayout.setVisibility(View.GONE);
                    allLayout.setVisibility(View.VISIBLE);
                    final List<ProbationNow.CommentsBean> comments = item.getComments();
                    loadImage(commodityImage, item.getImage());
                    setTextSafe(commodityName, item.getGoodsName());
                    setTextSafe(commodityPrice, "参考价：￥" + item.getReferencePrice());
                    setTextSafe(commodityNumber, "招募试用者：" + item.getRealApplyPeople() + "人");
                    setTextSafe(commodityStatus, statusText(item));
                    // A null or empty comment list, or a null first comment, hides both comment
                    // blocks, the divider and the more link. One comment shows only the first
                    // block. Two or more show both blocks plus the divider and the more link, and
                    // any comments after the second are not previewed.
                    if (comments != null && comments.size() > 0 && comments.get(0) != null) {
                        if (comments.size() > 1) {
                            lineView.setVisibility(View.VISIBLE);
                            moreText.setVisibility(View.VISIBLE);
                            item1Layout.setVisibility(View.VISIBLE);
                            item2Layout.setVisibility(View.VISIBLE);
                            ProbationNow.CommentsBean commentsBean1 = comments.get(0);
                            loadImage(itemLogo1, commentsBean1.getUserImage());
                            if (commentsBean1.getImages() != null && commentsBean1.getImages().size() > 0) {
                                loadImage(itemImage1, commentsBean1.getImages().get(0));
                            } else {
                                // A comment without images gets its picture cleared, so the view
                                // shows nothing rather than an earlier image.
                                itemImage1.setImageURI((Uri) null);
                            }
                            setTextSafe(itemTime1, commentsBean1.getPushTimeStr());
                            setTextSafe(itemName1, commentsBean1.getUserName());
                            setTextSafe(itemTitle1, commentsBean1.getTitle());
                            setTextSafe(itemDesc1, commentsBean1.getTryMsg());
                            if (commentsBean1.getUserLevel() != null) {
                                itemGrade1.setVisibility(View.VISIBLE);
                                // The level is passed to ImageUtils.getRoleIcon as an int; the
                                // icon is hidden when the comment has no level.
                                itemGrade1.setImageResource(ImageUtils.getRoleIcon(commentsBean1.getUserLevel().intValue()));
                            } else {
                                itemGrade1.setVisibility(View.GONE);
                            }
                            ProbationNow.CommentsBean commentsBean2 = comments.get(1);
                            loadImage(itemLogo2, commentsBean2.getUserImage());
                            if (commentsBean2.getImages() != null && commentsBean2.getImages().size() > 0) {
                                loadImage(itemImage2, commentsBean2.getImages().get(0));
                            } else {
                                itemImage2.setImageURI((Uri) null);
                            }
                            setTextSafe(itemName2, commentsBean2.getUserName());
                            setTextSafe(itemTime2, commentsBean2.getPushTimeStr());
                            setTextSafe(itemTitle2, commentsBean2.getTitle());
                            setTextSafe(itemDesc2, commentsBean2.getTryMsg());
                            if (commentsBean2.getUserLevel() != null) {
                                itemGrade2.setVisibility(View.VISIBLE);
                                itemGrade2.setImageResource(ImageUtils.getRoleIcon(commentsBean2.getUserLevel().intValue()));
                            } else {
                                itemGrade2.setVisibility(View.GONE);
                            }
                        } else if (comments.size() > 0) {
                            lineView.setVisibility(View.GONE);
                            moreText.setVisibility(View.GONE);
                            item1Layout.setVisibility(View.VISIBLE);
                            item2Layout.setVisibility(View.GONE);
                            ProbationNow.CommentsBean commentsBean1 = comments.get(0);
                            loadImage(itemLogo1, commentsBean1.getUserImage());
                            if (commentsBean1.getImages() != null && commentsBean1.getImages().size() > 0) {
                                loadImage(itemImage1, commentsBean1.getImages().get(0));
                            } else {
                                itemImage1.setImageURI((Uri) null);
                            }
                            setTextSafe(itemTime1, commentsBean1.getPushTimeStr());
                            setTextSafe(itemName1, commentsBean1.getUserName());
                            setTextSafe(itemTitle1, commentsBean1.getTitle());
                            setTextSafe(itemDesc1, commentsBean1.getTryMsg());
                            if (commentsBean1.getUserLevel() != null) {
                                itemGrade1.setVisibility(View.VISIBLE);
                                itemGrade1.setImageResource(ImageUtils.getRoleIcon(commentsBean1.getUserLevel().intValue()));
                            } else {
                                itemGrade1.setVisibility(View.GONE);
                            }
                        } else {
                            lineView.setVisibility(View.GONE);
                            moreText.setVisibility(View.GONE);
                            item1Layout.setVisibility(View.GONE);
                            item2Layout.setVisibility(View.GONE);
                        }
                    } else {
                        lineView.setVisibility(View.GONE);
                        moreText.setVisibility(View.GONE);
                        item1Layout.setVisibility(View.GONE);
                        item2Layout.setVisibility(View.GONE);
                    }
                    // Both click listeners are set after the comment branches, so they capture
                    // this row's item whether or not the more link is visible.
                    moreText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TrialReportsActivity.start(item);
                        }
                    });
                    allLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ProbationDetailsActivity.start(item, 1);
                        }
                    });
                } else {
                    setTextSafe(noDataText, "小编还没有添加试用产品哦~");
                    noDataLayout.setVisibility(View.VISIBLE);
                    allLayout.setVisibility(View.GONE);
                }
            }
        };
        // Each refresh or load-more acts only on the visible tab's counter. For example, with the
        // "now" tab showing and two pages loaded, load-more raises nowPage from 2 to 3 before
        // requesting it.
        xlvProbation.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                if (currentTab.equals("now")) {
                    nowPage = 1;
                    loadNow();
                } else if (currentTab.equals("false")) {
                    formerlyPage = 1;
                    loadPastTrials();
                }
            }

            @Override
            public void onLoadMore() {
                if (currentTab.equals("now")) {
                    nowPage++;
                    loadNow();
                } else if (currentTab.equals("false")) {
                    formerlyPage++;
                    loadPastTrials();
                }
            }
        });
    }

    //试用状态：0：申请中，1：审核中，2：试用报告填写中，3：试用报告展示中，4：产品试用通过，5：产品试用未通过
    private String statusText(ProbationNow item) {
        String str = "";
        if (item.getStatus() == null) {
            return str;
        }
        switch (item.getStatus()) {
            case 0:
                str = "申请中";
                break;
            case 1:
                str = "审核中";
                break;
            case 2:
                str = "试用报告填写中";
                break;
            case 3:
                str = "试用报告展示中";
                break;
            case 4:
                str = "产品试用通过";
                break;
            case 5:
                str = "产品试用未通过";
                break;
        }
        return str;
    }

    @Override
    public void onClick(View view) {
        // The pinned copy and the in-list copy of each tab select the same tab.
        switch (view.getId()) {
            case R.id.llNowFalse:
            case R.id.llHeaderNowFalse:
                selectNowTab();
                break;
            case R.id.llFormerlyFalse:
            case R.id.llHeaderFormerlyFalse:
                selectFormerlyTab();
                break;
        }
    }

    private void selectFormerlyTab() {
        // currentTab is set first, so page callbacks that arrive later see the past tab as the one
        // on screen.
        currentTab = "false";
        // With no real first entry, the list is replaced by one id-less ProbationNow so the
        // adapter draws a single no-data row; a later first page clears it.
        if (!(formerlyList.size() > 0 && formerlyList.get(0) != null && formerlyList.get(0).getId() != null)) {
            formerlyList.clear();
            ProbationNow probationNow = new ProbationNow();
            formerlyList.add(probationNow);
        }
        tvNowFalse.setChecked(false);
        nowTabView.setChecked(false);
        formerlyTabView.setChecked(true);
        tvFormerlyFalse.setChecked(true);
        // Setting the adapter swaps the whole list contents. Load-more is then enabled only if the
        // last past page was full: a null formerlyTotal disables it, and a value of 10 with
        // pageSize 10 enables it.
        xlvProbation.setAdapter(formerlyAdapter);
        formerlyAdapter.notifyDataSetChanged();
        if (formerlyTotal == null || formerlyTotal < pageSize) {
            xlvProbation.setPullLoadEnable(false);
        } else {
            xlvProbation.setPullLoadEnable(true);
        }
    }

    private void selectNowTab() {
        // Mirror of selectFormerlyTab for the "now" tab: it sets currentTab, adds the placeholder
        // when needed, checks both "now" tab copies, installs nowAdapter and enables load-more
        // only when nowTotal is at least pageSize.
        currentTab = "now";
        if (!(nowList.size() > 0 && nowList.get(0) != null && nowList.get(0).getId() != null)) {
            nowList.clear();
            ProbationNow probationNow = new ProbationNow();
            nowList.add(probationNow);
        }
        tvNowFalse.setChecked(true);
        nowTabView.setChecked(true);
        formerlyTabView.setChecked(false);
        tvFormerlyFalse.setChecked(false);
        xlvProbation.setAdapter(nowAdapter);
        nowAdapter.notifyDataSetChanged();
        if (nowTotal == null || nowTotal < pageSize) {
            xlvProbation.setPullLoadEnable(false);
        } else {
            xlvProbation.setPullLoadEnable(true);
        }
    }
}
