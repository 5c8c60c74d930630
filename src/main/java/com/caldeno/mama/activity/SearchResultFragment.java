/*
 * Shows search results in a RecyclerView and turns the user's actions on them into network calls
 * or new screens. onCreateView inflates and binds the layout, then gives a SearchResultAdapter the
 * fragment's handler and a listener. Listener callbacks either toggle a like on screen and send it
 * through sendZan, or fetch an item's details in openDetail and open a screen chosen by the
 * returned detailsType. Messages from handler reach handleMessage2, which starts an up/down vote,
 * opens the full list of one result group, or submits a community vote. The results list is shared
 * state: the "show all" and vote paths index into it by position.
 */
package com.caldeno.mama.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.home.NewFindNurseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.activity.statusChoose.ArticleDetailActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.adapter_recycle.SearchResultAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.SearchResultInner;
import com.caldeno.mama.bean.SearchResultOutside;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class SearchResultFragment extends BaseFragment {

    /**
     * Bound by SearchResultFragment_ViewBinding when ButterKnife.bind runs in onCreateView, so it
     * is null before that call.
     */
    @BindView(R.id.list)
    RecyclerView recyclerView;
    private View rootView;

    private Context activityContext;

    /**
     * Sent as the "name" extra when one group is opened in SearchResultListActivity; it is
     * package-private and is not assigned in this class.
     */
    String searchName;
    private LinearLayoutManager layoutManager;
    SearchResultAdapter adapter;
    /**
     * Groups of results, indexed by the outer position that handler messages carry (msg.obj for
     * 10006, msg.arg1 for 10015); onCreateView starts it as an empty list.
     */
    List<SearchResultOutside> results;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                    Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_recycleaview, container, false);
        // Must run before the next lines touch recyclerView, which stays null until it is bound.
        ButterKnife.bind(this, rootView);
        activityContext = getActivity();
        results = new ArrayList<>();
        layoutManager = new LinearLayoutManager(activityContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets handler so it can post messages back to this fragment.
        adapter = new SearchResultAdapter(handler, activityContext);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new SearchResultAdapter.ItemActionListener() {
            @Override
            public void onInnerViewClick(SearchResultInner result, View view) {
                // Looks up the like icon and counter inside the clicked item view; the count is
                // read from the counter text, not from result.
                ImageView img = (ImageView) view.findViewById(R.id.mIvZanHome);
                TextView zanTv = (TextView) view.findViewById(R.id.mTxtBannerZanNum);
                String countStr = zanTv.getText().toString();
                int newCount;
                // Empty text skips the toggle, so the flag check below resends the item's current
                // state; non-numeric text makes Integer.parseInt throw NumberFormatException.
                if (countStr != null && countStr.length() > 0) {
                    // Example: text "12" with the flag false gives 13 and sets the flag true, so
                    // the check below sends "up" and shows the success icon.
                    if (result.iseUserUp()) {
                        newCount = Integer.parseInt(countStr) - 1;
                        result.seteUserUp(false);
                    } else {
                        newCount =  Integer.parseInt(countStr) + 1;
                        result.seteUserUp(true);
                    }
                    zanTv.setText(newCount + "");
                    result.setUpCount(newCount);
                }

                // Reads the flag after the toggle above, so the request and the icon match the new
                // state.
                if (result.iseUserUp()) {
                    sendZan(result.getSourceId()+"", "up");
                    img.setImageResource(R.drawable.icon_zan_success);
                } else {
                    sendZan(result.getSourceId()+"", "concel");
                    img.setImageResource(R.drawable.icon_zan_normal);
                }
            }

            @Override
            public void onItemClick(int position, SearchResultInner result) {
                openDetail(result);
            }
        });

        return rootView;
    }

    /**
     * Shows progress, then fetches the item's details by its sourceId; both callbacks hide
     * progress again.
     */
    public void openDetail(SearchResultInner result) {
        showProgress();
        NetWorks.getArtcleDetail(result.getSourceId()+"", new BaseSubscriber(activityContext) {
            @Override
            public void onNext(Object o) {
                ArticleDetailBean bean = (ArticleDetailBean) o;
                // The base subscriber gets the value before any routing below.
                super.onNext(bean);
                hideProgress();
                if (bean == null) {
                    showToast("出现错误");
                } else {
                    // A null detailsType shows an error toast; a detailsType that matches no case
                    // only sends the analytics event and opens nothing.
                    String detailsType = bean.getDetailsType();
                    if (detailsType != null){
                        String value = bean.getValue();
                        AnalyticsHelper.sendEventAsync("clickSearchResult", "搜索结果页结果项目");
                        switch (detailsType) {
                            // Both "article" and "url" open ArticleDetailActivity with the
                            // result's own sourceId, not with value.
                            case "article":
                            case "url":
                                Intent i_url = new Intent(getActivity(), ArticleDetailActivity.class);
                                i_url.putExtra("id", result.getSourceId());

                                if (result.getMsgAbstract() != null) {
                                    i_url.putExtra("summary", result.getMsgAbstract());
                                }
                                // The "image" extra uses the first entry of images, falling back
                                // to the single image; with neither, no image extra is sent.
                                List<String> images = result.getImages();
                                if (images !=null && images.size()>0) {
                                    i_url.putExtra("image", images.get(0));
                                }else if (result.getImage()!= null){
                                    i_url.putExtra("image",result.getImage());
                                }
                                startActivity(i_url);
                                break;
                            case "banner_article":
                                // Here value holds the article id; an empty or null value opens
                                // nothing.
                                if (value!=null && value.length()>0){
                                    Intent i_article = new Intent(getActivity(), ArticleDetailActivity.class);
                                    i_article.putExtra("id", Integer.parseInt(value));

                                    if (result.getMsgAbstract() != null) {
                                        i_article.putExtra("summary", result.getMsgAbstract());
                                    }
                                    List<String> images2 = result.getImages();
                                    if (images2 !=null && images2.size()>0) {
                                        i_article.putExtra("image", images2.get(0));
                                    }else if (result.getImage()!= null){
                                        i_article.putExtra("image",result.getImage());
                                    }
                                    startActivity(i_article);
                                }
                                break;
                            case "nurse_base":
                                Intent i_nurse_base = new Intent(getActivity(), NewFindNurseActivity.class);
                                startActivity(i_nurse_base);
                                break;
                            case "nurse_details":
                                NurseDetail1Activity.launch(null,"",value,"","","");
                                break;
                            case "my_coupon":
                                AddOrderSelectCouponActivity.start(null, null, "normal");
                                break;
                            case "combo":
                                if (value != null && value.length()>0){
                                    Intent i_combo = new Intent(activityContext, VipCustomizeActivity.class);
                                    i_combo.putExtra("id", Integer.parseInt(value));
                                    startActivity(i_combo);
                                }
                                break;
                            case "store":
                                // Unlike "banner_article" and "combo", this case and the ones
                                // below parse value without an empty check, so a null or
                                // non-numeric value throws NumberFormatException.
                                OptimizingStoreDetailsActivity.launch(Integer.parseInt(value));
                                break;
                            case "goods":
                                OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(value));
                                break;

                            case "forum2_block":
                                CommunityPostListActivity.launch(Integer.parseInt(value));
                                break;
                            case "forum2_post":
                                Intent i_post = new Intent(getActivity(), CommunityPostDetailsActivity.class);
                                i_post.putExtra("id", Integer.parseInt(value));
                                startActivity(i_post);
                                break;
                        }
                    }else {
                        showToast("资讯类型错误");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request failure hides progress and shows the same error toast as a null
                // bean.
                super.onError(e);
                hideProgress();
                showToast("出现错误");
            }
        });
    }

    /**
     * Sends a like ("up") or an unlike ("concel") for zanId, then posts a ChangeHomeRecommand
     * event to EventBus so subscribers can update their state.
     */
    private void sendZan(final String zanId, final String action) {
        NetWorks.zan(zanId, action, new BaseSubscriber(activityContext) {
            @Override
            public void onNext(Object o) {
                // The response is cast to String; a different type throws ClassCastException.
                handleZanResult((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            // zanId comes from getSourceId() in onInnerViewClick and is parsed back to an int for
            // the event; an action other than the two below posts nothing.
            public void handleZanResult(String data) {
                super.onNext(data);
                if (action.equals("up")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(
                            1,
                            Integer.parseInt(zanId),
                            "home_recommadn"
                    ).isZan(true).build());
                } else if (action.equals("concel")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(
                            1,
                            Integer.parseInt(zanId),"home_recommadn"
                    ).isZan(false).build());
                }
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            // up/down vote on a result, login required
            case 10001: {
                // The "isLogin" preference decides whether to send the vote or open LoginActivity
                // instead.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    sendUpDown((SearchResultInner) msg.obj);
                } else {
                    UiUtils.openActivity(getActivity(), LoginActivity.class);
                }
            }
            break;
            // show all results of one group
            case 10006: {
                // msg.obj holds the group position, which is unboxed to index results; a position
                // past the end throws IndexOutOfBoundsException.
                Integer pos = (Integer)msg.obj;
                Intent i_more = new Intent(activityContext, SearchResultListActivity.class);
                SearchResultOutside result = results.get(pos);
                i_more.putExtra("type",result.getType());
                i_more.putExtra("name",searchName);
                i_more.putExtra("number",result.getCount());
                startActivity(i_more);
            }
            break;
            // vote for a project of a community vote
            case 10015: {
                SearchResultInner r_vote = (SearchResultInner) msg.obj;
                // arg1 is the item's group position and arg2 the index of the chosen project in
                // its vote list.
                final int outerPos = msg.arg1;
                final int subPos = msg.arg2;
                CommunityVoteProject choosed = r_vote.getVoteProject().get(subPos);
                // The chosen project id must be set before submitVote, which reads it through
                // getChooseProjectId.
                r_vote.setChooseProjectId(choosed.getId());
                submitVote(r_vote, outerPos, subPos);
            }
            break;
        }
    }

    /**
     * Posts the item's up/down action label and id; the response is the points awarded.
     */
    protected void sendUpDown(final SearchResultInner r){
        String actionLabel = r.getUpDownAction();

        NetWorks.postUpDown(actionLabel, r.getId()+"", new BaseSubscriber(activityContext) {
            @Override
            public void onNext(Object o) {
                handleUpDownResult((Integer)o);
            }

            public void handleUpDownResult(Integer result) {
                super.onNext(result);
                if (result != null) {
                    // A toast appears only for a non-null, non-zero result; for example 5 shows a
                    // points message with +5, and 0 shows nothing.
                    if (result!=null && result!=0){
                        BaseActivity.showToast("点赞成功，积分+"+result);
                    }
                }
            }
        });
    }

    /**
     * Submits the vote for inner's chosen project; the server's reply replaces inner's vote
     * projects.
     */
    protected void submitVote(final SearchResultInner inner, final int outerPost, final int innerPos){
        NetWorks.postVote(inner.getChooseProjectId()+"", new BaseSubscriber(activityContext) {
            @Override
            public void onNext(Object o) {
                handleVoteResult((List<CommunityVoteProject>)o);
            }

            public void handleVoteResult(List<CommunityVoteProject> projects) {
                super.onNext(projects);
                // The updated item is written into its group in results, and the whole list goes
                // to adapter.setResults so the new counts are drawn.
                inner.setVoteProject(projects);
                SearchResultOutside outside = results.get(outerPost);
                outside.getInfos().set(innerPos,inner);
                results.set(outerPost, outside);
                adapter.setResults(results);
            }
        });
    }

}
