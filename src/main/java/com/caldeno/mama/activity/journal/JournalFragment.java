/*
 * Shows a family journal screen: a family header with member avatars, three tabbed record lists
 * (daily, medical, vaccination) and a pinned tab bar that appears once the list scrolls past its
 * headers. loadFamilyInfo fetches the family and members, sets familyId and userInfoId, then calls
 * loadContentList, which requests one page of the current tab's records and either replaces or
 * appends to that tab's cached list. Shared fields tabIndex, dateText and the three per-tab page
 * counters decide what each request asks for, so every entry point (tab clicks, pull to refresh,
 * load more, EventBus events, activity results) updates them before calling the loaders. Each tab
 * keeps its accumulated records so switching back can reuse them without a request, and a
 * placeholder header is attached whenever the shown list is empty.
 */
package com.caldeno.mama.activity.journal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.InfomationActivity;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.adapter.JournalRecoudAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalFamilyBean;
import com.caldeno.mama.bean.JournalFamilyResult;
import com.caldeno.mama.bean.JournalMemberBean;
import com.caldeno.mama.bean.JournalRecordBean;
import com.caldeno.mama.event.JournalCalendarEvent;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class JournalFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {

    /**
     * Both the pinned tab bar (the views bound here with the "1" suffix) and a second copy
     * inflated as a list header exist; every tab change sets the checked state on both so they
     * stay in step.
     */
    @BindView(R.id.xl_content1)XListView itemListView;
    @BindView(R.id.ivJournalHearderCandler) ImageView ivJournalHearderCandler;
    /**
     * Pinned bar made visible or hidden by the scroll listener in initViews, depending on whether
     * the in-list tab header has scrolled out of view.
     */
    @BindView(R.id.llTitle) LinearLayout llTitle;
    @BindView(R.id.otpCurrentEntry1) OrderTopView otpCurrentEntry1;
    @BindView(R.id.otpMedicalRecords1) OrderTopView otpMedicalRecords1;
    @BindView(R.id.otpVaccinationRecord1) OrderTopView otpVaccinationRecord1;
    @BindView(R.id.llCurrentEntry1) LinearLayout llCurrentEntry1;
    @BindView(R.id.llMedicalRecords1) LinearLayout llMedicalRecords1;
    @BindView(R.id.llVaccinationRecord1) LinearLayout llVaccinationRecord1;
    /**
     * Date label in the pinned bar, updated during scrolling to the first ten characters of the
     * topmost visible record's publicTime.
     */
    @BindView(R.id.tvJournalHearderTime) TextView tvJournalHearderTime;

    LayoutInflater inflater;
    /**
     * Written by showMember through setSelectedRoleType with the role type of the member shown as
     * the current user.
     */
    public Integer selectedRoleType;
    private Date today;
    /**
     * Date sent with each list request; starts as today in yyyy-MM-dd form, replaced by a calendar
     * pick and reset on refresh.
     */
    private String dateText;
    ImageView managerIcon;
    SimpleDraweeView backgroundImage;
    TextView familyName;
    ImageView upOrDownIcon; // 展开收缩
    LinearLayout familyLayout; // 家庭
    HorizontalScrollView memberScroll; // 展开收缩容器
    ImageView familyAddIcon; // 添加家庭成员
    SimpleDraweeView userImage; // 家庭成员头像
    TextView userName; // 家庭成员昵称
    TextView babyAge; // 宝宝几个月
    private View titleView;
    private OrderTopView currentEntryTab;
    private LinearLayout currentEntryLayout;
    private OrderTopView medicalRecordsTab;
    private LinearLayout medicalRecordsLayout;
    private OrderTopView vaccinationTab;
    private LinearLayout vaccinationLayout;

    Unbinder unbinder;
    private View placeholderView;

    /**
     * Accumulated records per tab, handed to the adapter; page 1 clears them, later pages append.
     */
    private List<JournalRecordBean> currentEntryItems;
    private List<JournalRecordBean> medicalItems;
    private List<JournalRecordBean> vaccinationItems;

    /**
     * Last page received per tab; its size (under 10 or not) decides whether load-more stays
     * enabled when a cached tab is shown again.
     */
    private List<JournalRecordBean> currentEntries;
    private List<JournalRecordBean> medicalEntries;
    private List<JournalRecordBean> vaccinationEntries;

    // 默认展开
    private boolean isExpand = true;
    private Integer familyId;
    private Integer userInfoId;
    private Integer roleType;
    /**
     * 0 daily, 1 medical, 2 vaccination; it is also sent as the list type in loadContentList.
     */
    private Integer tabIndex = 0; // 获取当前列表类型
    private Integer currentEntryPage = 1; // 获取日常记录当前页
    private Integer medicalPage = 1; // 获取就医记录当前页
    private Integer vaccinationPage = 1; // 获取疫苗接种当前页
    /**
     * Copy of the current tab's page counter, taken just before each list request.
     */
    private Integer requestPage;
    private JournalFamilyBean family;
    private JournalFamilyResult familyResult;
    private List<JournalMemberBean> members;
    private JournalRecoudAdapter adapter;
    private SimpleDateFormat format;

    /**
     * 60dp converted to pixels; a list child whose bottom is above this offset counts as having
     * scrolled under the pinned bar.
     */
    private int headerOffset;

    public Integer getFamilyId() {
        return familyId;
    }

    public Integer getUserInfoId() {
        return userInfoId;
    }

    public Integer getRoleType() {
        return roleType;
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * Static, so its value is shared by all instances; tab clicks set it to the same value as
     * tabIndex.
     */
    public static int selectedTab = 1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_journal, null);

        // Binding must come before initViews, which uses the bound list and tab views.
        unbinder = ButterKnife.bind(this, v);

        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Inflater used for the list headers, placeholder and member items.
        inflater = LayoutInflater.from(getActivity());
        // 初始化日常记录集合
        currentEntryItems = new ArrayList<>();
        // 初始化就医记录集合
        medicalItems = new ArrayList<>();
        // 初始化疫苗接种集合
        vaccinationItems = new ArrayList<>();
        // 初始日常记录集合
        currentEntries = new ArrayList<>();
        // 初始化就医记录集合
        medicalEntries = new ArrayList<>();
        // 初始化疫苗接种集合
        vaccinationEntries = new ArrayList<>();
        // Captured once here, so every later refresh goes back to this creation-time date rather
        // than the current clock.
        today = new Date();
        // 初始化当前系统日期
        format = new SimpleDateFormat("yyyy-MM-dd");
        dateText = format.format(today);
        // The date format and header offset must be ready before initViews installs the scroll
        // listener that reads them.
        headerOffset = BaseActivity.dp2px(context, 60f);
        initViews();
        // The list load happens inside loadFamilyInfo's callbacks, so the first list request uses
        // whatever familyId and userInfoId the family response set.
        loadFamilyInfo();
        return v;
    }

    @Subscribe
    public void onEventMainThread(JournalEvent event) {
        // Events are handled in priority order: a type means reload a tab, otherwise a number
        // picks an action, otherwise a publicTime opens the calendar.
        if (null != event.getType()) {
            // type：1日常记录、2就医记录、3疫苗记录
            tabIndex = event.getType() - 1;
            if (tabIndex == 0) {
                currentEntryPage = 1;
                loadContentList();
            } else if (tabIndex == 1) {
                medicalPage = 1;
                loadContentList();
            } else if (tabIndex == 2) {
                vaccinationPage = 1;
                loadContentList();
            }
        } else if (null != event.getNumber()) {
            switch (event.getNumber()) {
                case 6:
                    // Numbers 4 and 6 both refetch the family, which also reloads the current
                    // list.
                    loadFamilyInfo();
                    break;
                case 5:
                    /**
                     * 删除指定item数据
                     */
                    Integer position = event.getPostion();
                    if (null != position) {
                        List<JournalRecordBean> adapterRecords = adapter.getRecords();
                        if (null != adapterRecords && adapterRecords.size() > position) {
                            // intValue() forces List.remove(int), removing by index; passing the
                            // Integer would select remove(Object) instead.
                            adapterRecords.remove(position.intValue());
                            adapter.notifyDataSetChanged();
                            // Once the last shown record is removed, the placeholder header is
                            // attached so the empty state is visible.
                            if (adapterRecords.size() <= 0) {
                                itemListView.addHeaderView(placeholderView);
                            }
                        }
                    }
                    break;
                case 4:
                    loadFamilyInfo();
                    break;
            }
        } else {
            /** 打开日历 */
            if (!StringUtils.isEmpty(event.getPublicTime())) {
                Intent intent = new Intent(context, JournalCalendarActivity.class);
                intent.putExtra("familyId", familyId.intValue());
                intent.putExtra("type", tabIndex.intValue());
                intent.putExtra("userInfoId", userInfoId.intValue());
                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(JournalCalendarEvent event) {
        // A date picked in the calendar replaces the request date, and only the current tab's
        // counter is reset to page 1 before reloading.
        dateText = event.getDate();
        if (tabIndex == 0) {
            currentEntryPage = 1;
        } else if (tabIndex == 1) {
            medicalPage = 1;
        } else if (tabIndex == 2) {
            vaccinationPage = 1;
        }
        loadContentList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 切换家庭成员
     */
    private void modifyFamilyMember() {
        // The response is passed to the base subscriber only; the caller updates the header and
        // list itself without waiting for this call.
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String result) {
                super.onNext(result);
            }
        };
        NetWorks.journalModifyfamilyMember(userInfoId, familyId, subscriber);
    }

    /**
     * 获取家庭详情信息
     */
    private void loadFamilyInfo() {
        BaseSubscriber<JournalFamilyResult> subscriber = new BaseSubscriber<JournalFamilyResult>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadContentList();
            }

            @Override
            public void onNext(JournalFamilyResult result) {
                super.onNext(result);
                familyResult = result;
                // Every successful response replaces familyId and sets userInfoId to the family's
                // initial user id, so a member picked earlier is reset on each family reload.
                family = familyResult.getFamilyinfo();
                members = familyResult.getMemberinfo();
                familyId = family.getId();
                userInfoId = family.getInitUserinfoId();
                // The list is requested before the header is rebuilt; both use the userInfoId just
                // set.
                loadContentList();
                updateFamilyHeader();
            }
        };
        NetWorks.journalFamilyInfomation(familyId, subscriber);
    }

    /**
     * 获取当前类型的记录列表
     */
    private void loadContentList() {
        // requestPage is taken from the current tab's counter, e.g. after two load-mores on the
        // medical tab medicalPage is 3 and page 3 is requested.
        if (tabIndex == 0) {
            requestPage = currentEntryPage;
        } else if (tabIndex == 1) {
            requestPage = medicalPage;
        } else if (tabIndex == 2) {
            requestPage = vaccinationPage;
        }

        // Both callbacks branch on tabIndex as it stands when the response arrives, not when the
        // request was sent.
        BaseSubscriber<List<JournalRecordBean>> subscriber = new BaseSubscriber<List<JournalRecordBean>>(context) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                LogUtil.log(e.toString());
                itemListView.stopRefresh();
                itemListView.stopLoadMore();
                // After an error load-more is turned off; only a failed page 1 clears the tab and
                // shows the placeholder, a failed later page keeps the records already listed.
                itemListView.setPullLoadEnable(false);
                if (tabIndex == 0) {
                    if (currentEntryPage == 1) {
                        currentEntryItems.clear();
                        adapter.setRecords(currentEntryItems);
                        // Header count below 4 is taken to mean the placeholder is not attached
                        // yet, which keeps it from being added twice.
                        if (itemListView.getHeaderViewsCount() < 4) {
                            itemListView.addHeaderView(placeholderView);
                        }
                    }
                } else if (tabIndex == 1) {
                    if (medicalPage == 1) {
                        medicalItems.clear();
                        adapter.setRecords(medicalItems);
                        if (itemListView.getHeaderViewsCount() < 4) {
                            itemListView.addHeaderView(placeholderView);
                        }
                    }
                } else if (tabIndex == 2) {
                    if (vaccinationPage == 1) {
                        vaccinationItems.clear();
                        adapter.setRecords(vaccinationItems);
                        if (itemListView.getHeaderViewsCount() < 4) {
                            itemListView.addHeaderView(placeholderView);
                        }
                    }
                }
                // Tab clicks were disabled when the switch began; they are enabled again here and
                // in onNext whatever the outcome.
                setListClickable(true);
            }

            @Override
            public void onNext(List<JournalRecordBean> models) {
                super.onNext(models);
                hideProgress();
                itemListView.stopRefresh();
                itemListView.stopLoadMore();
                if (tabIndex == 0) {
                    currentEntryTab.setChecked(true);
                    otpCurrentEntry1.setChecked(true);
                    medicalRecordsTab.setChecked(false);
                    otpMedicalRecords1.setChecked(false);
                    vaccinationTab.setChecked(false);
                    otpVaccinationRecord1.setChecked(false);
                    currentEntries = models;
                    // A non-empty page clears the cache only for page 1, then appends, so page 2
                    // adds to page 1's records.
                    if (null != currentEntries && currentEntries.size() > 0) {
                        if (currentEntryPage == 1) {
                            currentEntryItems.clear();
                        }
                        // A count of 4 or more is taken to mean the placeholder is attached, and
                        // it is removed before real records are shown.
                        if (itemListView.getHeaderViewsCount() >= 4) {
                            itemListView.removeHeaderView(placeholderView);
                        }
                        currentEntryItems.addAll(currentEntries);
                        adapter.setRecords(currentEntryItems);
                        // Load-more is enabled only for a full page of 10 or more; e.g. a page of
                        // 7 records means no further pages are offered.
                        if (currentEntries.size() < 10) {
                            itemListView.setPullLoadEnable(false);
                        } else {
                            itemListView.setPullLoadEnable(true);
                        }
                    } else if (currentEntryPage == 1) {
                        currentEntryItems.clear();
                        adapter.setRecords(currentEntryItems);
                        if (itemListView.getHeaderViewsCount() < 4) {
                            itemListView.addHeaderView(placeholderView);
                        }
                    }
                } else if (tabIndex == 1) {
                    currentEntryTab.setChecked(false);
                    otpCurrentEntry1.setChecked(false);
                    medicalRecordsTab.setChecked(true);
                    otpMedicalRecords1.setChecked(true);
                    vaccinationTab.setChecked(false);
                    otpVaccinationRecord1.setChecked(false);
                    medicalEntries = models;
                    if (null != medicalEntries && medicalEntries.size() > 0) {
                        if (medicalPage == 1) {
                            medicalItems.clear();
                        }
                        if (itemListView.getHeaderViewsCount() >= 4) {
                            itemListView.removeHeaderView(placeholderView);
                        }
                        medicalItems.addAll(medicalEntries);
                        adapter.setRecords(medicalItems);
                        if (medicalEntries.size() < 10) {
                            itemListView.setPullLoadEnable(false);
                        } else {
                            itemListView.setPullLoadEnable(true);
                        }
                    } else if (medicalPage == 1) {
                        medicalItems.clear();
                        adapter.setRecords(medicalItems);
                        if (itemListView.getHeaderViewsCount() < 4) {
                            itemListView.addHeaderView(placeholderView);
                        }
                    }
                } else if (tabIndex == 2) {
                    currentEntryTab.setChecked(false);
                    otpCurrentEntry1.setChecked(false);
                    medicalRecordsTab.setChecked(false);
                    otpMedicalRecords1.setChecked(false);
                    vaccinationTab.setChecked(true);
                    otpVaccinationRecord1.setChecked(true);
                    vaccinationEntries = models;
                    if (null != vaccinationEntries && vaccinationEntries.size() > 0) {
                        if (vaccinationPage == 1) {
                            vaccinationItems.clear();
                        }
                        if (itemListView.getHeaderViewsCount() >= 4) {
                            itemListView.removeHeaderView(placeholderView);
                        }
                        vaccinationItems.addAll(vaccinationEntries);
                        adapter.setRecords(vaccinationItems);
                        if (vaccinationEntries.size() < 10) {
                            itemListView.setPullLoadEnable(false);
                        } else {
                            itemListView.setPullLoadEnable(true);
                        }
                    } else if (vaccinationPage == 1) {
                        vaccinationItems.clear();
                        adapter.setRecords(vaccinationItems);
                        if (itemListView.getHeaderViewsCount() < 4) {
                            itemListView.addHeaderView(placeholderView);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                setListClickable(true);
            }
        };

        NetWorks.journalContentList(familyId, tabIndex, dateText, userInfoId, requestPage, subscriber);
    }

    /**
     * Plain setter; showMember calls it with the role type of the member being shown.
     */
    public void setSelectedRoleType(Integer roleType) {
        this.selectedRoleType = roleType;
    }

    /**
     * 初始化展示元素
     */
    private void initViews() {
        // Header order matters: the family header is added before the tab header, which the scroll
        // listener relies on when it compares positions with the header count.
        itemListView.setDivider(null);
        /** 设置日常记录头部View */
        View headerView = inflater.inflate(R.layout.layout_journal_header, null);
        managerIcon = (ImageView) headerView.findViewById(R.id.ivManager);
        backgroundImage = (SimpleDraweeView) headerView.findViewById(R.id.sdvBac);
        userImage = (SimpleDraweeView) headerView.findViewById(R.id.sdvUserImage);
        userName = (TextView) headerView.findViewById(R.id.tvUserName);
        babyAge = (TextView) headerView.findViewById(R.id.tvUserBabyAge);
        familyName = (TextView) headerView.findViewById(R.id.tvUserFamilyName);
        upOrDownIcon = (ImageView) headerView.findViewById(R.id.ivUpOrDown);
        familyLayout = (LinearLayout) headerView.findViewById(R.id.llFamily);
        familyAddIcon = (ImageView) headerView.findViewById(R.id.ivFamilyAdd);
        memberScroll = (HorizontalScrollView) headerView.findViewById(R.id.hsvMember);
        itemListView.addHeaderView(headerView);
        /** 设置日常记录标题栏View */
        titleView = inflater.inflate(R.layout.layout_journal_title, null);
        currentEntryTab = (OrderTopView) titleView.findViewById(R.id.otpCurrentEntry);
        currentEntryLayout = (LinearLayout) titleView.findViewById(R.id.llCurrentEntry);
        medicalRecordsTab = (OrderTopView) titleView.findViewById(R.id.otpMedicalRecords);
        medicalRecordsLayout = (LinearLayout) titleView.findViewById(R.id.llMedicalRecords);
        vaccinationTab = (OrderTopView) titleView.findViewById(R.id.otpVaccinationRecord);
        vaccinationLayout = (LinearLayout) titleView.findViewById(R.id.llVaccinationRecord);
        itemListView.addHeaderView(titleView);
        // Inflated once here and attached or detached as a list header whenever the shown tab
        // becomes empty or gets records.
        placeholderView = inflater.inflate(R.layout.header_journal_ph, null);

        otpCurrentEntry1.setText("日常记录");
        otpMedicalRecords1.setText("就医记录");
        otpVaccinationRecord1.setText("疫苗记录");
        otpCurrentEntry1.setChecked(true);

        currentEntryTab.setText("日常记录");
        medicalRecordsTab.setText("就医记录");
        vaccinationTab.setText("疫苗记录");
        currentEntryTab.setChecked(true);

        llCurrentEntry1.setOnClickListener(this);
        llMedicalRecords1.setOnClickListener(this);
        llVaccinationRecord1.setOnClickListener(this);
        currentEntryLayout.setOnClickListener(this);
        medicalRecordsLayout.setOnClickListener(this);
        vaccinationLayout.setOnClickListener(this);
        upOrDownIcon.setOnClickListener(this);
        familyAddIcon.setOnClickListener(this);
        managerIcon.setOnClickListener(this);
        ivJournalHearderCandler.setOnClickListener(this);

        // The adapter starts on the empty daily list; loadContentList and tab clicks swap in
        // another tab's list with setRecords.
        adapter = new JournalRecoudAdapter(getActivity());
        adapter.setRecords(currentEntryItems);
        itemListView.setAdapter(adapter);
        itemListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int headerCount = itemListView.getHeaderViewsCount();
                // The pinned bar appears once the first visible item reaches the last header, i.e.
                // the in-list tab header has reached the top.
                if (firstVisibleItem >= headerCount - 1) {
                    llTitle.setVisibility(View.VISIBLE);
                    // 获取可见的子项数量
                    int childCount = itemListView.getChildCount();
                    // 获取ListView中第一个View在从0开始的条目中的位置
                    int firstPosition = itemListView.getFirstVisiblePosition();
                    // Positions at or beyond the header count are records: e.g. with 3 headers and
                    // first visible position 5, record index 2 supplies the date.
                    if (firstPosition >= headerCount) {
                        // 悬停标题显示第一条可见记录的日期
                        BaseFragment.setTextOrEmpty(tvJournalHearderTime, adapter.getRecords().get(firstPosition - headerCount).getPublicTime().substring(0, 10));
                        // For each child scrolled above headerOffset, the label moves to the
                        // record after it, so the label follows the record just below the pinned
                        // bar.
                        for (int i = 0; i < childCount; i++) {
                            View view = itemListView.getChildAt(i);
                            // 子项已滚过悬停标题时，改为显示下一条记录的日期
                            if (view.getBottom() < headerOffset) {
                                BaseFragment.setTextOrEmpty(tvJournalHearderTime, adapter.getRecords().get(firstPosition - headerCount + i + 1).getPublicTime().substring(0, 10));
                            }
                        }
                    } else if (!adapter.getRecords().isEmpty()) {
                        // 否则，默认设置第一个title为悬停title
                        BaseFragment.setTextOrEmpty(tvJournalHearderTime, adapter.getRecords().get(0).getPublicTime().substring(0, 10));
                    }
                } else {
                    llTitle.setVisibility(View.GONE);
                }
            }
        });
        // Pull to refresh is on from the start; load-more stays off until a full page of 10
        // arrives.
        itemListView.setPullRefreshEnable(true);
        itemListView.setPullLoadEnable(false);
        itemListView.setXListViewListener(this);
    }

    private void updateFamilyHeader() {

        // Requires family and members to be set, which loadFamilyInfo's success path does before
        // calling this.
        BaseActivity.loadResizedImage(backgroundImage, family.getLogo(), MyApplication.getScreenWidth() / 2, BaseActivity.dp2px(context, 120f));
        BaseActivity.setTextSafe(familyName, family.getName());
        // Member items are rebuilt from scratch on each call, so repeated calls do not pile up
        // avatars.
        familyLayout.removeAllViews();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) memberScroll.getLayoutParams();
        // With several members the row is 100dp tall and lists everyone except the current user,
        // who goes to the main avatar; with one member the row is 70dp and that member is shown as
        // current.
        if (members.size() > 1) {
            params.height = BaseActivity.dp2px(context, 100f);
            for (int i = 0; i < members.size(); i++) {
                final JournalMemberBean member = members.get(i);
                if (!member.getUserInfoId().equals(userInfoId)) {
                    View layout = inflater.inflate(R.layout.item_journal_familay, null);
                    SimpleDraweeView image = (SimpleDraweeView) layout.findViewById(R.id.sdvFragmentImage);
                    TextView name = (TextView) layout.findViewById(R.id.tvFragmentName);
                    BaseActivity.loadResizedImage(image, member.getLogo(), BaseActivity.dp2px(context, 40f), BaseActivity.dp2px(context, 40f));
                    BaseActivity.setTextSafe(name, member.getRoleName());
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AnalyticsHelper.sendEventAsync("PersonClick", "点击人员头像");
                            // Picking a member makes them the current user: the server is told,
                            // the header is rebuilt around them, all three tab caches are emptied
                            // and the current tab reloads from page 1.
                            userInfoId = member.getUserInfoId();
                            modifyFamilyMember();
                            updateFamilyHeader();
                            currentEntryItems.clear();
                            medicalItems.clear();
                            vaccinationItems.clear();
                            refreshContent();
                        }
                    });
                    familyLayout.addView(layout);
                } else {
                    showMember(member);
                }
            }
        } else {
            params.height = BaseActivity.dp2px(context, 70f);
            showMember(members.get(0));
        }
        memberScroll.setLayoutParams(params);
    }

    private void showMember(final JournalMemberBean member) {
        // roleType is recorded only once a current user id is known.
        if (userInfoId != null) {
            roleType = member.getRoleType();
        }
        // Role type 1 shows the member's name and childInfo; any other role shows roleName and
        // monthInfo; the age line is hidden when that text is empty.
        if (member.getRoleType() == 1) {
            BaseActivity.setTextSafe(userName, member.getName());
        } else {
            BaseActivity.setTextSafe(userName, member.getRoleName());
        }
        BaseActivity.loadResizedImage(userImage, member.getLogo(), BaseActivity.dp2px(context, 60f), BaseActivity.dp2px(context, 60f));
        setSelectedRoleType(member.getRoleType());
        if (member.getRoleType() == 1) {
            if (!StringUtils.isEmpty(member.getChildInfo())) {
                babyAge.setVisibility(View.VISIBLE);
                BaseFragment.setTextOrEmpty(babyAge, member.getChildInfo());
            } else {
                babyAge.setVisibility(View.GONE);
            }
        } else {
            if (!StringUtils.isEmpty(member.getMonthInfo())) {
                babyAge.setVisibility(View.VISIBLE);
                BaseFragment.setTextOrEmpty(babyAge, member.getMonthInfo());
            } else {
                babyAge.setVisibility(View.GONE);
            }
        }

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                // Conditions are checked in order and the first match wins; the logged-in id comes
                // from preferences with -1 when absent, e.g. a role 1 member in a family owned by
                // the logged-in user opens the baby screen in edit mode before the view-mode check
                // is reached.
                if (member.getRoleType() == 0 && member.getUserInfoId() == MyApplication.prefs.getInt("id", -1)) {
                    intent.setClass(getActivity(), InfomationActivity.class);
                } else if (member.getRoleType() == 1 && family.getUserInfoId() == MyApplication.prefs.getInt("id", -1)) {
                    intent.setClass(getActivity(), BabyInfoActivity.class);
                    intent.putExtra("type", "edit");
                    intent.putExtra("PARAM_ROLE_DATA", member);
                } else if (member.getRoleType() == 1 && member.getUserInfoId() != MyApplication.prefs.getInt("id", -1)) {
                    intent.setClass(getActivity(), BabyInfoActivity.class);
                    intent.putExtra("type", "view");
                    intent.putExtra("PARAM_ROLE_DATA", member);
                } else if (member.getRoleType() != -1 && family.getUserInfoId() == MyApplication.prefs.getInt("id", -1)) {
                    intent.setClass(getActivity(), FamillyRoleInfoActivity.class);
                    intent.putExtra("PARAM_ROLE_DATA", member);
                } else if (member.getRoleType() != 1) {
                    intent.setClass(getActivity(), CommunityPersonalActivity.class);
                    intent.putExtra("id", member.getUserInfoId());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so events stop once the view is gone, before
        // the bindings are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ivManager:
                // Request code 1001 is matched in onActivityResult to switch family.
                navigateTo(FamillHeartActivity.class, null, true, 1001, false);
                break;
            case R.id.ivUpOrDown:
                // Toggles the member row and the arrow icon; isExpand starts true, so the first
                // tap collapses.
                if (isExpand) {
                    isExpand = false;
                    upOrDownIcon.setImageResource(R.drawable.journal_down);
                    memberScroll.setVisibility(View.GONE);
                } else {
                    isExpand = true;
                    upOrDownIcon.setImageResource(R.drawable.journal_up);
                    memberScroll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llCurrentEntry1:
            case R.id.llCurrentEntry:
                // 日常记录
                AnalyticsHelper.sendEventAsync("LogListClick", "切换到日常记录列表");
                tabIndex = 0;
                selectedTab = 0;
                currentEntryTab.setChecked(true);
                otpCurrentEntry1.setChecked(true);
                medicalRecordsTab.setChecked(false);
                otpMedicalRecords1.setChecked(false);
                vaccinationTab.setChecked(false);
                otpVaccinationRecord1.setChecked(false);
                // Tab clicks stay disabled until the switch completes, either at once from cache
                // or in the list callbacks.
                setListClickable(false);
                // A cached list whose first record has an id is shown without a request; otherwise
                // the tab is fetched again from page 1 with a progress indicator.
                if ((null != currentEntryItems && currentEntryItems.size() > 0) && (null != currentEntryItems.get(0) && null != currentEntryItems.get(0).getId())) {
                    if (itemListView.getHeaderViewsCount() >= 4) {
                        itemListView.removeHeaderView(placeholderView);
                    }
                    adapter.setRecords(currentEntryItems);
                    // Load-more is judged from the last page received, so a tab whose last page
                    // had fewer than 10 records stays closed.
                    if (null == currentEntries || currentEntries.size() < 10) {
                        itemListView.setPullLoadEnable(false);
                    } else {
                        itemListView.setPullLoadEnable(true);
                    }
                    setListClickable(true);
                    adapter.notifyDataSetChanged();
                } else {
                    currentEntryPage = 1;
                    showProgress();
                    loadContentList();
                }
                break;
            case R.id.llMedicalRecords1:
            case R.id.llMedicalRecords:
                // 就医记录
                AnalyticsHelper.sendEventAsync("MedicalListClick", "切换到就医记录列表");
                tabIndex = 1;
                selectedTab = 1;
                currentEntryTab.setChecked(false);
                otpCurrentEntry1.setChecked(false);
                medicalRecordsTab.setChecked(true);
                otpMedicalRecords1.setChecked(true);
                vaccinationTab.setChecked(false);
                otpVaccinationRecord1.setChecked(false);
                setListClickable(false);
                if ((null != medicalItems && medicalItems.size() > 0) && (null != medicalItems.get(0) && null != medicalItems.get(0).getId())) {
                    if (itemListView.getHeaderViewsCount() >= 4) {
                        itemListView.removeHeaderView(placeholderView);
                    }
                    adapter.setRecords(medicalItems);
                    if (null == medicalEntries || medicalEntries.size() < 10) {
                        itemListView.setPullLoadEnable(false);
                    } else {
                        itemListView.setPullLoadEnable(true);
                    }
                    setListClickable(true);
                    adapter.notifyDataSetChanged();
                } else {
                    medicalPage = 1;
                    showProgress();
                    loadContentList();
                }
                break;
            case R.id.llVaccinationRecord1:
            case R.id.llVaccinationRecord:
                // 就疫苗记录
                AnalyticsHelper.sendEventAsync("VaccineListClick", "切换到就疫苗录列表");
                tabIndex = 2;
                selectedTab = 2;
                currentEntryTab.setChecked(false);
                otpCurrentEntry1.setChecked(false);
                medicalRecordsTab.setChecked(false);
                otpMedicalRecords1.setChecked(false);
                vaccinationTab.setChecked(true);
                otpVaccinationRecord1.setChecked(true);
                setListClickable(false);
                if ((null != vaccinationItems && vaccinationItems.size() > 0) && (null != vaccinationItems.get(0) && null != vaccinationItems.get(0).getId())) {
                    if (itemListView.getHeaderViewsCount() >= 4) {
                        itemListView.removeHeaderView(placeholderView);
                    }
                    adapter.setRecords(vaccinationItems);
                    if (null == vaccinationEntries || vaccinationEntries.size() < 10) {
                        itemListView.setPullLoadEnable(false);
                    } else {
                        itemListView.setPullLoadEnable(true);
                    }
                    setListClickable(true);
                    adapter.notifyDataSetChanged();
                } else {
                    vaccinationPage = 1;
                    showProgress();
                    loadContentList();
                }
                break;
            case R.id.ivJournalHearderCandler:
                // 打开日历
                Intent intent = new Intent(context, JournalCalendarActivity.class);
                intent.putExtra("familyId", familyId.intValue());
                intent.putExtra("type", tabIndex.intValue());
                intent.putExtra("userInfoId", userInfoId.intValue());
                startActivity(intent);
                break;
            case R.id.ivFamilyAdd:
                // Until the family has loaded there is no id to pass, so a toast is shown instead.
                if (null != family) {
                    // The family owner (preference id, default 0 here) opens the add-member
                    // screen; any other user opens the invite screen.
                    if (MyApplication.prefs.getInt("id", 0) == family.getUserInfoId()) {
                        Bundle aboutParamter = new Bundle();
                        aboutParamter.putInt("familyId", familyId);
                        navigateTo(FamillyAddActivity.class, aboutParamter, false);
                    } else {
                        Intent intentInvite = new Intent(getActivity(), RelativeInviteActivity.class);
                        intentInvite.putExtra("familyId", familyId);
                        startActivity(intentInvite);
                    }
                } else {
                    showToast("请稍后再试");
                }
                break;
        }
    }

    /**
     * Toggles both copies of the tab rows, pinned and in-list, together.
     */
    private void setListClickable(boolean isClickable) {
        llCurrentEntry1.setClickable(isClickable);
        llMedicalRecords1.setClickable(isClickable);
        llVaccinationRecord1.setClickable(isClickable);
        currentEntryLayout.setClickable(isClickable);
        medicalRecordsLayout.setClickable(isClickable);
        vaccinationLayout.setClickable(isClickable);
    }

    @Override
    public void onRefresh() {
        // Pull to refresh goes back to today's date and page 1, and refetches the family, which
        // then reloads the list.
        dateText = format.format(today);
        if (tabIndex == 0) {
            currentEntryPage = 1;
            loadFamilyInfo();
        } else if (tabIndex == 1) {
            medicalPage = 1;
            loadFamilyInfo();
        } else if (tabIndex == 2) {
            vaccinationPage = 1;
            loadFamilyInfo();
        }
    }

    /**
     * Like onRefresh but skips the family request and reloads only the list.
     */
    public void refreshContent() {
        dateText = format.format(today);
        if (tabIndex == 0) {
            currentEntryPage = 1;
            loadContentList();
        } else if (tabIndex == 1) {
            medicalPage = 1;
            loadContentList();
        } else if (tabIndex == 2) {
            vaccinationPage = 1;
            loadContentList();
        }
    }

    @Override
    public void onLoadMore() {
        if (tabIndex == 0) {
            currentEntryPage++;
            loadContentList();
        } else if (tabIndex == 1) {
            medicalPage++;
            loadContentList();
        } else if (tabIndex == 2) {
            vaccinationPage++;
            loadContentList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 1002 for request 1001 is handled: the family chosen there replaces familyId
        // and the caches are cleared before reloading.
        if (resultCode == 1002) {
            switch (requestCode) {
                case 1001:
                    JournalFamilyBean selectedFamily = (JournalFamilyBean) data.getSerializableExtra("journalFamily");
                    familyId = selectedFamily.getId();
                    // This call and onRefresh's each request the family, and each success also
                    // reloads the list.
                    loadFamilyInfo();
                    currentEntryItems.clear();
                    medicalItems.clear();
                    vaccinationItems.clear();
                    onRefresh();
                    break;
            }
        }
    }
}
