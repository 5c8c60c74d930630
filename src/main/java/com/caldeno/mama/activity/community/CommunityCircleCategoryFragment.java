/*
 * Shows a two-level category browser: first-level category names stacked in a LinearLayout, and
 * the circles of the selected category in a ListView beside them. requestCategories fetches the
 * categories, stores them, and calls showCategories to build both levels if the view still exists.
 * A RefreshCircleCategoryBroadcast repeats the fetch. Tapping a first-level row uses that row's
 * view id as an index into the stored categories and swaps the adapter's data. Tapping a circle
 * opens its post list, and the add/remove icon calls the attention API, then posts a
 * RefreshCommunity event.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CircleCategory;
import com.caldeno.mama.bean.RefreshCircleCategoryBroadcast;
import com.caldeno.mama.bean.RefreshCommunity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 主页圈子fragment,在主tab中显示,加载圈子数据
 */
public class CommunityCircleCategoryFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;

    /**
     * Created in showCategories, so it is null until the first successful load. onClick and
     * toggleAttention rely on it existing by then.
     */
    private GenericListAdapter<CircleCategory.BlockDtoesBean> categoryAdapter;

    /**
     * First-level row views in category order. A row's position here equals its view id; the list
     * is used only to clear the selection.
     */
    private List<View> categoryViews;
    private LayoutInflater layoutInflater;

    @BindView(R.id.mLlFirstCategory)
    LinearLayout mLlFirstCategory;
    @BindView(R.id.mLvSecondCategory)
    ListView mLvSecondCategory;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    private List<CircleCategory> categories;
    private Context context;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root takes no layout parameters from the container.
        View view = inflater.inflate(R.layout.fragment_community_cirle_main, null);
        unbinder = ButterKnife.bind(this, view);

        loadCategories();

        context = getActivity();

        // Registered here and unregistered in onDestroyView, so each new view gets its own
        // subscription.
        EventBus.getDefault().register(this);
        return view;
    }

    private void loadCategories() {
        requestCategories();
    }

    private void requestCategories() {
        NetWorks.getCircleCategory(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleCategories((List<CircleCategory>) o);
            }

            // The categories are stored even if the response arrives after the view was unbound.
            // In that case mLlFirstCategory is null, and drawing waits for the next fetch.
            public void handleCategories(List<CircleCategory> sections) {

                super.onNext(sections);
                categories = sections;
                if (mLlFirstCategory == null) {
                    return;
                }
                showCategories();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a toast; any categories already stored and drawn
                // stay as they were.
                super.onError(e);
                showToast("请求出错");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RefreshCircleCategoryBroadcast broadcast){
        requestCategories();
    }

    /**
     * 显示一级、二级分类
     */
    private void showCategories() {

        if ((categories != null) && (categories.size() > 0)) {

            categoryViews = new ArrayList<>();

            layoutInflater = LayoutInflater.from(getActivity());

            // Clears the rows from a previous load, so a refresh does not append a second set.
            mLlFirstCategory.removeAllViews();

            View view;
            for (int i = 0; i < categories.size(); i++) {
                view = layoutInflater.inflate(R.layout.item_category_first, null);

                // 将第0个设置为选中状态
                if (i == 0) {
                    view.setSelected(true);
                }
                // The view id is the loop index, and onClick reads it back: the third row gets id
                // 2 and selects categories.get(2).
                view.setId(i);
                view.setOnClickListener(this);

                TextView tvFirstCategory = (TextView) view.findViewById(R.id.mTxtCategoryName);
                tvFirstCategory.setText(categories.get(i).getName() + "");

                View lineView = new View(getActivity());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lineView.setLayoutParams(layoutParams);
                lineView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.btn_gray_normal));

                mLlFirstCategory.addView(view);

                categoryViews.add(view);

                if (i != categories.size()) {
                    mLlFirstCategory.addView(lineView);
                }

            }

            // The second level starts with the first category's circles, which matches row 0 being
            // marked selected.
            final CircleCategory firstCategory = categories.get(0);

            categoryAdapter = new GenericListAdapter<CircleCategory.BlockDtoesBean>(getActivity(), firstCategory.getBlockDtoes(),
                    R.layout.item_category_second) {
                @Override
                public void convert(ItemHolder holder, final CircleCategory.BlockDtoesBean item) {
                    // The separator inside the row is hidden for the first item, so no line
                    // appears above the list.
                    if (holder.getPosition() == 0) {
                        holder.findView(R.id.mLlLine).setVisibility(View.GONE);
                    } else {
                        holder.findView(R.id.mLlLine).setVisibility(View.VISIBLE);
                    }

                    BaseActivity.loadImage((SimpleDraweeView) holder.findView(R.id.mIvCircleImage), item.getLogo() + "");
                    TextView nameView = (TextView) holder.findView(R.id.mTxtCircleTitle);
                    nameView.setText(item.getName() + "");
                    TextView introduceView = (TextView) holder.findView(R.id.mTxtCircleContent);
                    introduceView.setText(item.getIntroduce() + "");

                    ImageView imageView = (ImageView) holder.findView(R.id.mIvCircleAddOrDelete);
                    // The icon reflects the current attention flag; toggleAttention changes the
                    // flag and redraws the list.
                    if (item.isIsAttention()) {
                        imageView.setImageResource(R.drawable.icon_circle_delete);
                    } else {
                        imageView.setImageResource(R.drawable.icon_circle_add);
                    }

                    LinearLayout layout = (LinearLayout) holder.findView(R.id.mLlCircleAddOrDelete);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);

                            // If the "isLogin" preference is false or missing, the login screen
                            // opens instead of the attention call.
                            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                                toggleAttention(item);

                            } else {
                                navigateTo(LoginActivity.class);
                            }
                        }
                    });

                }
            };

            mLvSecondCategory.setAdapter(categoryAdapter);

            mLvSecondCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);

                    // The position indexes the adapter's current data, so after a first-level
                    // switch the id comes from the list now on screen.
                    CommunityPostListActivity.launch(categoryAdapter.getData().get(position).getId());
                }
            });
        } else {
            showToast("圈子分类没有数据");
        }
    }

    /**
     * Shows progress and sends the circle id as a string. On a result of "attention" or "cancel",
     * it sets the flag to match, redraws the list and posts RefreshCommunity. Any other result
     * leaves the flag unchanged but still hides the progress.
     */
    private void toggleAttention(CircleCategory.BlockDtoesBean bean) {
        showProgress();
        // A final copy so the callback below can update the same bean the adapter shows.
        final CircleCategory.BlockDtoesBean item = bean;
        NetWorks.postCircleAttentionDo(bean.getId()+"", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleAttentionResult((String) o);
            }

            public void handleAttentionResult(String result) {
                super.onNext(result);
                hideProgress();

                if ("attention".equals(result)) {
                    item.setIsAttention(true);
                    categoryAdapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new RefreshCommunity());
                } else if ("cancel".equals(result)) {
                    item.setIsAttention(false);
                    categoryAdapter.notifyDataSetChanged();

                    EventBus.getDefault().post(new RefreshCommunity());
                }
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Ends the subscription with the view, matching the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 一级分类的点击事件
     *
     * @param v 被点击的一级分类
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Every row is deselected before the tapped one is selected, so exactly one row is marked.
        clearSelection();

        v.setSelected(true);

        int index = v.getId();
        // The row's id is its index into categories. categoryAdapter is guaranteed to be set here,
        // because rows exist only after showCategories has built it.
        CircleCategory category = categories.get(index);
        if (category != null) {
            categoryAdapter.setData(category.getBlockDtoes());
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing before the first load, when categoryViews is still null.
     */
    private void clearSelection() {
        if ((categoryViews != null) && (categoryViews.size() > 0)) {
            for (int i = 0; i < categoryViews.size(); i++) {
                categoryViews.get(i).setSelected(false);
            }
        }
    }
}
