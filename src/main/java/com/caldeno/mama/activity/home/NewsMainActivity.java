/*
 * Shows one news subject: a header with its logo, name, introduction, subscriber count and a
 * subscribe toggle, above a paged list of its articles with like and comment counts. setupPage
 * builds the adapter and header, then calls loadNewsMain, which fills the header and first page
 * through bindSubject on page 1 and appends the later pages that onLoadMoreRequested asks for.
 * Tapping like changes the Offer and its row at once, and sendZan reports it to the server, then
 * posts a ChangeHomeRecommand event. onEventMainThread applies such events from elsewhere to the
 * matching Offer, and to the row's views if that row is laid out. offers, pageNum and
 * layoutManager are shared by these paths.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.statusChoose.ArticleDetailActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.NewsMainAll;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 主体详情
 */
public class NewsMainActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRvNewsMian)
    RecyclerView mRvNewsMian;
    @BindView(R.id.mTitleNewsMain)
    MyTitleView mTitleNewsMain;
    /**
     * Read in setupPage from the intent extra "id", with -1 when the extra is missing, and sent as
     * a string with every page request.
     */
    private int newsId;
    private Context context;
    /**
     * The page loadNewsMain asks for next; value 1 routes the answer to bindSubject.
     * onLoadMoreRequested raises it, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    private BaseQuickAdapter<Offer, BaseViewHolder> adapter;
    /**
     * Set from the first page in bindSubject and handed to the adapter; onEventMainThread searches
     * it by sourceId, so it stays null until that page arrives.
     */
    private List<Offer> offers;
    private LinearLayoutManager layoutManager;
    /**
     * Scratch state for onEventMainThread, reset on every handled event; currentPosition -1 means
     * no Offer matched the event's id.
     */
    private View currentItemView;
    //头部布局
    private View headerView;
    private int currentPosition = -1;

    /**
     * Keeps like and comment counts in line with changes made on other screens, matching by the
     * Offer's sourceId.
     */
    @Subscribe
    public void onEventMainThread(ChangeHomeRecommand changeHomeRecommand) {
        Log.d("Debug", "主体详情收到消息");
        if (changeHomeRecommand != null) {
            int typeOfRefresh = changeHomeRecommand.getTypeOfRefresh();
            // Events tagged "news_main" come from this screen's own sendZan; those changes were
            // already applied on tap, so applying them again would count them twice.
            if (!changeHomeRecommand.getTypePage().equals("news_main")) {
                // Only refresh types 1 and 2 change anything; other types fall through untouched.
                if (typeOfRefresh == 2 || typeOfRefresh == 1) {
                    Boolean zan = changeHomeRecommand.getZan();
                    Boolean comment = changeHomeRecommand.getComment();
                    int id = changeHomeRecommand.getId();
                    //对item进行操作
                    Offer offer = null;
                    currentPosition = -1;
                    currentItemView = null;
                    // Stops at the first Offer whose sourceId equals the event id; a match at list
                    // index 0 gives currentPosition 1.
                    out1:
                    for (int i = 0; i < offers.size(); i++) {
                        Offer changeOffer = offers.get(i);
                        int sourceId = changeOffer.getSourceId();
                        if (sourceId == id) {
                            // position + 1 because of the header view
                            currentPosition = i + 1;
                            offer = changeOffer;
                            break out1;
                        }
                    }
                    // findViewByPosition returns null for a row that is not currently laid out,
                    // which sends the handler to the off-screen branch below.
                    if (currentPosition != -1)
                        currentItemView = layoutManager.findViewByPosition(currentPosition);
                    //当前的item被代表可见
                    if (currentItemView != null) {
                        // In a visible row a like change wins: a comment change is applied here
                        // only when zan is null.
                        if (zan != null) {//点赞操作
                            ImageView mIvNewsMainZan = (ImageView) currentItemView.findViewById(R.id.mIvNewsMainZan);
                            TextView mTxtNewsMainZan = (TextView) currentItemView.findViewById(R.id.mTxtNewsMainZan);
                            // Example: an Offer with upCount 5 gets zan true, so it becomes liked,
                            // upCount 6, and the row shows "6".
                            if (zan) {
                                mIvNewsMainZan.setImageResource(R.drawable.icon_zan_success);//对按钮进行操作
                                if (currentPosition != -1) {
                                    offer.setEUserUp(true);
                                    offer.setUpCount(offer.getUpCount() + 1);
                                    mTxtNewsMainZan.setText(offer.getUpCount() + "");
                                } else
                                    mTxtNewsMainZan.setText((Integer.parseInt(mTxtNewsMainZan.getText().toString()) + 1) + "");
                            } else {
                                mIvNewsMainZan.setImageResource(R.drawable.icon_zan_normal);//对按钮进行操作
                                if (currentPosition != -1) {
                                    offer.setEUserUp(false);
                                    offer.setUpCount(offer.getUpCount() - 1);
                                    mTxtNewsMainZan.setText(offer.getUpCount() + "");
                                } else
                                    mTxtNewsMainZan.setText((Integer.parseInt(mTxtNewsMainZan.getText().toString()) - 1) + "");

                            }
                        } else if (comment != null) {//评论操作
                            if (currentPosition != -1) {
                                TextView mTxtNewsMainCom = (TextView) currentItemView.findViewById(R.id.mTxtNewsMainCom);
                                if (comment) {
                                    offer.setCommentsCount(offer.getCommentsCount() + 1);
                                } else {
                                    offer.setCommentsCount(offer.getCommentsCount() - 1);
                                }
                                mTxtNewsMainCom.setText("" + offer.getCommentsCount());

                            }

                        }
                    } else {//当前的item没有被代表可见
                        // Off-screen, only the Offer is changed; the row shows the new values when
                        // convert binds it again.
                        if (zan != null) {//点赞操作
                            if (zan) {
                                if (currentPosition != -1) {
                                    offer.setEUserUp(true);
                                    offer.setUpCount(offer.getUpCount() + 1);
                                }
                            } else {
                                if (currentPosition != -1) {
                                    offer.setEUserUp(false);
                                    offer.setUpCount(offer.getUpCount() - 1);
                                }
                            }
                        }
                        // Unlike the visible branch, a comment change is applied here even when
                        // zan is also set.
                        if (comment != null && currentPosition != -1) {//评论操作
                            if (comment)
                                offer.setCommentsCount(offer.getCommentsCount() + 1);
                            else
                                offer.setCommentsCount(offer.getCommentsCount() - 1);

                        }
                    }
                }
            }
        }
    }

    /**
     * setContentView must come before ButterKnife.bind so the bound ids exist, and context is set
     * before setupPage because the network subscribers are built with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        ButterKnife.bind(this);
        context = this;
        setupPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupPage, so no events reach the
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        // Drops the references to the list's layout manager and views held by this activity.
        layoutManager = null;
        currentItemView = null;
        headerView = null;
    }

    /**
     * Left empty; the page is built by setupPage, called from onCreate.
     */
    @Override
    protected void initView() {

    }

    /**
     * The adapter is built on offers while it is still null; the real list arrives later through
     * setNewData in bindSubject. The request is sent last, once the adapter, layout manager and
     * header are in place.
     */
    private void setupPage() {
        mTitleNewsMain.setTitle("主体详情");
        mTitleNewsMain.setLeftBackGround(R.drawable.red_back);
        mTitleNewsMain.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        EventBus.getDefault().register(this);
        newsId = getIntent().getIntExtra("id", -1);
        // convert runs for each article row as it is bound, and sets every listener again so each
        // captures that row's current Offer.
        adapter = new BaseQuickAdapter<Offer, BaseViewHolder>(R.layout.item_news_main, offers) {
            @Override
            protected void convert(BaseViewHolder helper, final Offer offer) {
                TextView tvTitle = (TextView) helper.getView(R.id.mTxtNewsMainContent);
                helper.setText(R.id.mTxtNewsMainContent, offer.getTitle() == null ? "" : offer.getTitle() + "");
                SimpleDraweeView mIvNewsMainImage = (SimpleDraweeView) helper.getView(R.id.mIvNewsMainImage);
                TextView mTxtHomeNewsConetnt = (TextView) helper.getView(R.id.mTxtHomeNewsConetnt);
                TextView mTxtTemp = (TextView) helper.getView(R.id.mTxtTemp);
                String abstracts = offer.getMsgAbstract();
                // With an image, the title gets two lines and the abstract is hidden; without one,
                // the title gets one line and the abstract shows only when it is non-empty, with
                // mTxtTemp shown otherwise.
                if(offer.getImage() != null) {
                    mIvNewsMainImage.setVisibility(View.VISIBLE);
                    mIvNewsMainImage.setImageURI(offer.getImage());
                    mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    mTxtTemp.setVisibility(View.VISIBLE);
                    tvTitle.setMaxLines(2);
                }else {
                    tvTitle.setMaxLines(1);
                    mIvNewsMainImage.setVisibility(View.GONE);
                    if (abstracts != null && abstracts.length() > 0) {
                        mTxtHomeNewsConetnt.setVisibility(View.VISIBLE);
                        mTxtHomeNewsConetnt.setText(abstracts);
                        mTxtTemp.setVisibility(View.GONE);
                    } else {
                        mTxtTemp.setVisibility(View.VISIBLE);
                        mTxtHomeNewsConetnt.setVisibility(View.GONE);
                    }
                }
                helper.setText(R.id.mTxtNewsMainDate, offer.getShowTime() == null ? "" : offer.getShowTime());
                helper.setText(R.id.mTxtNewsMainCom, offer.getCommentsCount() + "");
                final TextView mTxtNewsMainZan = (TextView) helper.getView(R.id.mTxtNewsMainZan);//点赞数量
                mTxtNewsMainZan.setText(offer.getUpCount() + "");
                //点赞状态处理
                final boolean eUserUp = offer.isEUserUp();
                final ImageView mIvNewsMainZan = (ImageView) helper.getView(R.id.mIvNewsMainZan);
                if (eUserUp)
                    mIvNewsMainZan.setImageResource(R.drawable.icon_zan_success);
                else
                    mIvNewsMainZan.setImageResource(R.drawable.icon_zan_normal);
                //点赞处理
                helper.getView(R.id.mLlNewManZan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Example: a liked Offer with upCount 5 becomes unliked with 4, the row
                        // shows "4", and "concel" is sent; a second tap returns it to 5 and sends
                        // "up".
                        if (offer.isEUserUp()) {
                            mIvNewsMainZan.setImageResource(R.drawable.icon_zan_normal);
                            offer.setEUserUp(false);
                            offer.setUpCount(offer.getUpCount() - 1);
                            // The Offer and the row change at once, before the server answers. The
                            // string "concel" must match the value sendZan compares against.
                            sendZan(offer.getSourceId() + "", "concel");
                        } else {
                            mIvNewsMainZan.setImageResource(R.drawable.icon_zan_success);
                            offer.setEUserUp(true);
                            offer.setUpCount(offer.getUpCount() + 1);
                            sendZan(offer.getSourceId() + "", "up");
                        }
                        mTxtNewsMainZan.setText(offer.getUpCount() + "");
                        Log.d("Debug", "点赞的数量" + offer.getUpCount());
                    }
                });

                //item点击处理
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Opens the article, passing the Offer's sourceId as the "id" extra.
                        Intent intent = new Intent(NewsMainActivity.this, ArticleDetailActivity.class);
                        intent.putExtra("id", offer.getSourceId());
                        startActivity(intent);
                    }
                });
                TextView mTxtLine = (TextView) helper.getView(R.id.mTxtLine);
                // The divider under a row is hidden when the holder's adapter position is the
                // adapter's last slot, getItemCount() - 1.
                int itemCount = adapter.getItemCount();
                int adapterPosition = helper.getAdapterPosition();
                if (adapterPosition == itemCount - 1) {
                    mTxtLine.setVisibility(View.GONE);
                } else {
                    mTxtLine.setVisibility(View.VISIBLE);
                }
            }
        };
        mRvNewsMian.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        mRvNewsMian.setLayoutManager(layoutManager);
        //添加头部view
        headerView = LayoutInflater.from(this).inflate(R.layout.header_news_main, null);
        adapter.addHeaderView(headerView);
        // The RecyclerView is passed so the adapter can call onLoadMoreRequested when the list
        // nears its end.
        adapter.setOnLoadMoreListener(this, mRvNewsMian);//设置上拉加载
        loadNewsMain();
    }

    /**
     * 点赞或者取消点赞
     * @param sourceId
     * @param type 点赞还是取消点赞
     */
    private void sendZan(final String sourceId, final String type) {
        // sourceId travels as a string and is parsed back with Integer.parseInt for the event; the
        // event is built only after the server answers.
        NetWorks.zan(sourceId, type, new BaseSubscriber(context) {
            @Override
            public void onNext(Object t) {
                handleResult((String) t);
            }

            public void handleResult(String result) {
                super.onNext(result);
                // Type 1 with page tag "news_main" is sent, so other subscribers update their
                // copies while this screen's own handler skips it.
                if (type.equals("up")) {
                    //点赞
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(sourceId), "news_main").isZan(true).build());//已点赞
                } else if (type.equals("concel")) {
                    //取消点赞
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(sourceId), "news_main").isZan(false).build());//取消点赞
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 请求新闻主体详情
     */
    private void loadNewsMain() {
        // Sends newsId and pageNum as strings; the answer is handled according to the pageNum in
        // effect when it arrives.
        NetWorks.newsMainDetail(newsId + "", pageNum + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object t) {
                handleResult((NewsMainAll) t);
            }

            public void handleResult(NewsMainAll result) {
                super.onNext(result);
                if (result != null) {
                    List<Offer> consulting = result.getConsulting();
                    // Page 1 replaces the whole list and fills the header; a later page is
                    // appended only when it has items.
                    if (pageNum == 1) {
                        bindSubject(result);
                    } else {
                        if (consulting != null && consulting.size() > 0) {
                            adapter.addData(consulting);
                        }
                    }
                    // A page of fewer than 10 items ends paging: 7 items calls loadMoreEnd, while
                    // 10 calls loadMoreComplete and lets another page be requested. A null list
                    // also calls loadMoreComplete.
                    if (consulting != null && consulting.size() < 10)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("Debug", e.getMessage());
                // Rolling back the page number makes the retry ask for the same page; a failed
                // first page leaves pageNum at 1 and sets no load-more state.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 绑定主体详情 填充头部布局
     * @param result
     */
    private void bindSubject(NewsMainAll result) {
        // Any exception is logged and ends the binding there, so the header stays partly filled;
        // for example, a null subject stops it at the first subject call.
        try {
            offers = result.getConsulting();
            // A null or empty first page leaves the adapter's data as it was, and offers is left
            // at that value.
            if (offers != null && offers.size() > 0) {
                adapter.setNewData(offers);
                if (offers.size() < 10)
                    adapter.loadMoreEnd();
            }
            final NewsMainAll.SubjectBean subject = result.getSubject();
            SimpleDraweeView mIvNewsManLogo = (SimpleDraweeView) headerView.findViewById(R.id.mIvNewsManLogo);
            mIvNewsManLogo.setImageURI(subject.getLogo());
            final ImageView mIvNewsMainOrderState = (ImageView) headerView.findViewById(R.id.mIvNewsMainOrderState);
            if (subject.isEUserSubscribe()) {//打开或者关闭状态
                mIvNewsMainOrderState.setImageResource(R.drawable.icon_has_order);
            } else {
                mIvNewsMainOrderState.setImageResource(R.drawable.icon_no_order);
            }
            mIvNewsMainOrderState.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Raises a static flag on another screen whenever the subscription is toggled
                    // here.
                    HomeSubscriptionManagerActivity.shouldRefresh = true;
                    // The icon flips at once, but subject.isEUserSubscribe changes only in the
                    // success callback of unsubscribe or subscribe, so the next tap reads the
                    // server-confirmed state.
                    if (subject.isEUserSubscribe()) {
                        unsubscribe(subject);
                        mIvNewsMainOrderState.setImageResource(R.drawable.icon_no_order);
                    } else {//订阅
                        subscribe(subject);
                        mIvNewsMainOrderState.setImageResource(R.drawable.icon_has_order);
                    }
                }
            });
            //主体名称
            TextView mTxtNewsMainName = (TextView) headerView.findViewById(R.id.mTxtNewsMainName);
            mTxtNewsMainName.setText(subject.getName() == null ? "" : subject.getName() + "");
            //主体描述
            TextView mTxtNewsMainDws = (TextView) headerView.findViewById(R.id.mTxtNewsMainDws);
            mTxtNewsMainDws.setText(subject.getIntroduce() == null ? "" : subject.getIntroduce() + "");
            //主体订阅人数
            TextView mTxtNewsMainPeopleNumber= (TextView) headerView.findViewById(R.id.mTxtNewsMainPeopleNumber);
            // The colour span stops one character short of the end, so only the number is tinted:
            // an amount of 25 gives "25人", length 3, and span 0 to 2 colours "25".
            String subscriberCount = subject.getSubscribeAmount() + "人" ;
            SpannableString str = new SpannableString(subscriberCount);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.deeppink)),
                    0,
                    subscriberCount.length()-1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtNewsMainPeopleNumber.setText(str);
        } catch (Exception e) {
            Log.d("Debug", e.getMessage());
        }
    }

    /**
     * 取消订阅
     * @param subject
     */
    private void unsubscribe(final NewsMainAll.SubjectBean subject) {
        // On success it shows a toast, marks the subject unsubscribed and raises
        // HomeSubscriptionFragment.needRefresh; on error it defers to BaseSubscriber and changes
        // nothing here.
        NetWorks.disSubscribeNews(subject.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object t) {
                handleResult((String) t);
            }

            public void handleResult(String result) {
                super.onNext(result);
                BaseActivity.showToast("取消订阅成功");
                subject.setEUserSubscribe(false);
                HomeSubscriptionFragment.needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 订阅主体
     *
     * @param subject
     */
    private void subscribe(final NewsMainAll.SubjectBean subject) {
        // Mirrors unsubscribe: on success it marks the subject subscribed and raises the same
        // refresh flag.
        NetWorks.subscribeNews(subject.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object t) {
                handleResult((String) t);
            }

            public void handleResult(String result) {
                super.onNext(result);
                BaseActivity.showToast("订阅成功");
                subject.setEUserSubscribe(true);
                HomeSubscriptionFragment.needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Left empty; data is requested through loadNewsMain from setupPage.
     */
    @Override
    protected void initData() {

    }


    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        loadNewsMain();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
