/*
 * Shows the user's saved caregivers in three stacked sections inside a scroll view, or an
 * empty-state panel that retries the load when tapped. Each resume calls loadWishList, and its
 * callback passes the result to showWishList. showWishList folds the two short-term groups into
 * the first two sections and hides any section left empty. The three adapters share this
 * fragment's handler. A delete request that arrives as a message is sent to the server, and the
 * item is then removed by index from the matching in-memory list.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.CandidateNurseAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.WishListResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyListview;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MyNurseCollectionFragment extends BaseFragment {
    /**
     * Row index and server id of the item being deleted, copied from the latest delete message.
     */
    private int wishIndex;
    private int wishId;
    ScrollView scrollView;
    private Context context;

    private View rootView;
    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    private RelativeLayout yuesaoLayout;
    private RelativeLayout yuyingshiLayout;
    private RelativeLayout cuirushiLayout;

    private MyListview yuesaoList;
    private MyListview yuyingshiList;
    private MyListview cuirushiList;

    private CandidateNurseAdapter yuesaoAdapter;
    private CandidateNurseAdapter yuyingshiAdapter;
    private CandidateNurseAdapter cuirushiAdapter;

    /**
     * One list per section. After showWishList runs, the first two also hold the short-term
     * entries, appended after the regular ones.
     */
    private List<NurseBaseBean> yuesaoItems;
    private List<NurseBaseBean> yuyingshiItems;
    private List<NurseBaseBean> cuirushiItems;

    /**
     * Category code of the item being deleted, compared below with YS, YYS, CRS, SHORT_YS and
     * SHORT_YYS.
     */
    String wishType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        rootView = inflater.inflate(R.layout.fragment_mynursecollection, container, false);

        // initViews must run first, because the lists it looks up receive the adapters below.
        initViews();

        // All three adapters get the same handler, so item actions from any section reach
        // handleMessage2.
        yuesaoAdapter = new CandidateNurseAdapter(context, handler, "wish");
        yuyingshiAdapter = new CandidateNurseAdapter(context, handler, "wish");
        cuirushiAdapter = new CandidateNurseAdapter(context, handler, "wish");

        yuesaoList.setAdapter(yuesaoAdapter);
        yuyingshiList.setAdapter(yuyingshiAdapter);
        cuirushiList.setAdapter(cuirushiAdapter);

        AnalyticsHelper.sendPageViewAsync("myCollectionHulishiVC", "我的收藏护理师界面");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the saved list is rebuilt from the server response each
        // time.
        loadWishList();
    }

    private void initViews() {
        yuesaoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_yuesao);
        yuyingshiLayout = (RelativeLayout) rootView.findViewById(R.id.rl_yuyinghshi);
        cuirushiLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cuirushi);

        yuesaoList = (MyListview) rootView.findViewById(R.id.lv_yuesao);
        yuyingshiList = (MyListview) rootView.findViewById(R.id.lv_yuyingshi);
        cuirushiList = (MyListview) rootView.findViewById(R.id.lv_cuirushi);

        scrollView = (ScrollView) rootView.findViewById(R.id.sl_list);
        noDataLayout = rootView.findViewById(R.id.list_no_data_lay);
        noDataImage = (ImageView) noDataLayout.findViewById(R.id.list_no_data_imv);
        noDataText = (TextView) noDataLayout.findViewById(R.id.list_no_data_tv);
    }

    private void loadWishList() {
        NetWorks.getWishList(new BaseSubscriber<WishListResult>(context) {
            @Override
            public void onNext(WishListResult wishListResult) {
                super.onNext(wishListResult);

                // A category counts as present only when its list is non-null, non-empty and has a
                // non-null first element. Any one of the five categories is enough to show the
                // scroll view.
                if ((wishListResult.getYS() != null && wishListResult.getYS().size() > 0 && wishListResult.getYS().get(0) != null)
                        || (wishListResult.getYYS() != null && wishListResult.getYYS().size() > 0 && wishListResult.getYYS().get(0) != null)
                        || (wishListResult.getCRS() != null && wishListResult.getCRS().size() > 0 && wishListResult.getCRS().get(0) != null)
                        || (wishListResult.getSHORT_YS() != null && wishListResult.getSHORT_YS().size() > 0 && wishListResult.getSHORT_YS().get(0) != null)
                        || (wishListResult.getSHORT_YYS() != null && wishListResult.getSHORT_YYS().size() > 0 && wishListResult.getSHORT_YYS().get(0) != null)) {
                    showWishList(wishListResult);
                    scrollView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.ph_hulishi_collection);
                    noDataText.setText("您还没有相关收藏哦～");
                    // Tapping the empty panel retries the load. The listener is set again on each
                    // empty result and replaces the previous one.
                    noDataLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            loadWishList();
                        }
                    });
                }
            }
        });
    }

    /**
     * Merges and binds the server lists. Example: 2 YS entries and 1 SHORT_YS entry give a section
     * of 3 rows, with the short entry at index 2. A section with no rows after merging is hidden,
     * and its adapter keeps whatever it held before.
     */
    protected void showWishList(WishListResult wishListResult) {
        yuesaoItems = wishListResult.getYS();
        yuyingshiItems = wishListResult.getYYS();
        cuirushiItems = wishListResult.getCRS();
        // Counts are logged before the short-term entries are merged in.
        LogUtil.log("月嫂数量", (yuesaoItems == null ? 0 : yuesaoItems.size()) + "个");
        LogUtil.log("育婴师数量", (yuyingshiItems == null ? 0 : yuyingshiItems.size()) + "个");
        LogUtil.log("催乳师数量", (cuirushiItems == null ? 0 : cuirushiItems.size()) + "个");

        if (wishListResult.getSHORT_YS() != null) {
            if (yuesaoItems == null)
                yuesaoItems = new ArrayList<>();
            // Short-term entries go after the regular ones. The list is created first if the
            // regular group was null.
            yuesaoItems.addAll(wishListResult.getSHORT_YS());
        }
        if (wishListResult.getSHORT_YYS() != null) {
            if (yuyingshiItems == null)
                yuyingshiItems = new ArrayList<>();
            yuyingshiItems.addAll(wishListResult.getSHORT_YYS());
        }

        if (yuesaoItems != null && yuesaoItems.size() > 0) {
            yuesaoLayout.setVisibility(View.VISIBLE);
            yuesaoAdapter.setNurses(yuesaoItems);
            yuesaoAdapter.notifyDataSetChanged();

        } else {
            yuesaoLayout.setVisibility(View.GONE);
        }

        if (yuyingshiItems != null && yuyingshiItems.size() > 0) {
            yuyingshiLayout.setVisibility(View.VISIBLE);
            yuyingshiAdapter.setNurses(yuyingshiItems);
            yuyingshiAdapter.notifyDataSetChanged();

        } else {
            yuyingshiLayout.setVisibility(View.GONE);
        }

        if (cuirushiItems != null && cuirushiItems.size() > 0) {
            cuirushiLayout.setVisibility(View.VISIBLE);
            cuirushiAdapter.setNurses(cuirushiItems);
            cuirushiAdapter.notifyDataSetChanged();

        } else {
            cuirushiLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10003:
                // obj carries the category code, arg1 the server id, and arg2 the row index within
                // the section's merged list.
                wishType = (String) msg.obj; // 类型
                wishId = msg.arg1;
                wishIndex = msg.arg2;
                // The id is sent as a string.
                NetWorks.deleteWish("" + wishId, new BaseSubscriber<String>(context) {
                    // Type and index are copied when the request starts. A second delete message
                    // that arrives before this response therefore cannot redirect the removal to
                    // another row.
                    private final String wishType = MyNurseCollectionFragment.this.wishType;
                    private final int wishIndex = MyNurseCollectionFragment.this.wishIndex;

                    // The returned code is not checked. The row is removed whenever onNext is
                    // called.
                    @Override
                    public void onNext(String code) {
                        super.onNext(code);

                        // SHORT_YS and SHORT_YYS remove from the same merged lists as YS and YYS,
                        // so the index must be the row's position in the merged section, for
                        // example 2 for the first short-term row after two regular ones. An index
                        // past the end of the list throws IndexOutOfBoundsException.
                        if ("YS".equals(wishType)) {
                            yuesaoItems.remove(wishIndex);
                            yuesaoAdapter.notifyDataSetChanged();

                        } else if ("YYS".equals(wishType)) {
                            yuyingshiItems.remove(wishIndex);
                            yuyingshiAdapter.notifyDataSetChanged();

                        } else if ("CRS".equals(wishType)) {
                            cuirushiItems.remove(wishIndex);
                            cuirushiAdapter.notifyDataSetChanged();

                        } else if ("SHORT_YS".equals(wishType)) {
                            yuesaoItems.remove(wishIndex);
                            yuesaoAdapter.notifyDataSetChanged();

                        } else if ("SHORT_YYS".equals(wishType)) {
                            yuyingshiItems.remove(wishIndex);
                            yuyingshiAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;

        }
    }
}
