/*
 * Shows a paged list of recommended users fetched from the network and lets the user follow or
 * unfollow one of them. Pull-to-refresh, a TitleEvent on the event bus, and load-more each set
 * page and call loadRecommendedUsers, whose subscriber either merges the rows into the shared
 * tarentos list for the adapter or shows the empty-state layout. A follow tap arrives from the
 * adapter through the handler as message 10032 with the row index in arg1; handleMessage2 stores
 * that row in selectedTarento and position, and toggleAttention's callback reads them back.
 * onCreateView must run first, since it binds the views and creates the adapter and list that
 * every callback uses.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.CommunityTarentoAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityTarento;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 达人推荐
 */
public class CommunityTarentoFragment extends BaseFragment implements XListView.XListViewListener {
    private Context hostActivity;

    @BindView(R.id.lv_frag)
    XListView recycler;

    CommunityTarentoAdapter adapter;

    /**
     * Rows accumulated across pages; they are cleared only when page 1 returns data, so an empty
     * or failed first page leaves the previous rows in the adapter.
     */
    private List<CommunityTarento> tarentos;

    /**
     * 1-based page: onRefresh resets it to 1, onLoadMore increments it before the request, and a
     * failed later page steps it back.
     */
    private Integer page = 1;
    private Integer pageSize = 10;
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;
    @BindView(R.id.iv_line)
    ImageView iv_line;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_xlistviewaddnodata, null);
        hostActivity = getActivity();
        ButterKnife.bind(this, contentView);
        // The guard matters because the view can be inflated again for the same fragment instance,
        // and EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupListView();

        // The adapter gets the fragment's handler, which is how its follow button reaches
        // handleMessage2.
        adapter = new CommunityTarentoAdapter(handler,hostActivity);
        recycler.setAdapter(adapter);
        // No request is started here; the first load comes from a pull-to-refresh or a TitleEvent.
        tarentos = new ArrayList<>();
        //统计  达人界面
        AnalyticsHelper.sendPageViewAsync("darenVC", "达人页面");
        return contentView;
    }

    private void setupListView() {
        iv_line.setVisibility(View.VISIBLE);
        recycler.setPullRefreshEnable(true);
        // Load-more starts disabled and is enabled by showTarentos only after a full page arrives.
        recycler.setPullLoadEnable(false);
        recycler.setXListViewListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe
    public void onEventMainThread(TitleEvent event) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy keeps the subscription for the whole fragment lifetime, which
        // is why onCreateView checks before registering.
        EventBus.getDefault().unregister(this);
    }

    private void loadRecommendedUsers() {
        LogUtil.log(MyApplication.prefs.getLong("timestamp", System.currentTimeMillis()) + "");
        // Both values go out as strings; after a refresh and two load-mores the request sends "3"
        // and "10".
        NetWorks.recommendUserList(page+"", pageSize+"", new BaseSubscriber(hostActivity) {
            @Override
            public void onNext(Object o) {
                // The subscriber is raw, so the result arrives as Object and is cast unchecked to
                // the row type.
                List<CommunityTarento> list = (List<CommunityTarento>)o;

                showTarentos(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());

                recycler.stopRefresh();
                recycler.stopLoadMore();
                recycler.setPullRefreshEnable(true);
                // A failed first page shows the empty state; on a later page, page-- undoes
                // onLoadMore's increment, e.g. page 3 failing leaves 2 so the next load-more asks
                // for 3 again.
                if(page == 1) {
                    recycler.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                    list_no_data_tv.setText("还没有相关内容，敬请期待~");
                } else {
                    page--;
                }
            }

            public void showTarentos(List<CommunityTarento> list)
            {
                // BaseSubscriber's own onNext runs before any view is touched.
                super.onNext(list);
                recycler.stopRefresh();
                recycler.stopLoadMore();
                // A null list, an empty list, or one whose first element is null counts as no
                // data; only page 1 then shows the empty layout, while a later empty page just
                // stops the spinners.
                if (null == list || list.size() <= 0 || list.get(0) == null) {
                    if (page == 1) {
                        recycler.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                        list_no_data_tv.setText("还没有相关内容，敬请期待~");
                    }
                }
                else {
                    recycler.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                    if(page == 1) {
                        tarentos.clear();
                    }
                    tarentos.addAll(list);
                    adapter.setTarentos(tarentos);
                    adapter.notifyDataSetChanged();

                    // Fewer than 10 rows marks the last page: 10 rows enables load-more, 7
                    // disables it.
                    if (list.size() < 10) {
                        recycler.setPullLoadEnable(false);
                    } else {
                        recycler.setPullLoadEnable(true);
                    }
                }
            }
        });

    }

    /**
     * These carry the tapped row from handleMessage2 to toggleAttention's callback; a second tap
     * before the first reply arrives overwrites them.
     */
    private CommunityTarento selectedTarento;
    private Integer position;

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10032: {//关注or取消关注
                position = msg.arg1;
                // arg1 indexes tarentos directly, so it must follow the order of the list last
                // given to the adapter.
                selectedTarento = tarentos.get(position);
                toggleAttention("" + selectedTarento.getId());
                break;
            }
            default:
                break;
        }
    }

    private void toggleAttention(String userId) {
        NetWorks.userAttentionDo(userId, new BaseSubscriber<String>(hostActivity) {
            @Override
            public void onNext(String response) {
                super.onNext(response);

                // "attention" marks the user followed and "cancel" unfollowed; any other reply
                // leaves the flag as it was but still posts and refreshes.
                if ("attention".equals(response)) {
                    selectedTarento.setAttention(true);
                    showToast("关注成功");
                }else if("cancel".equals(response)){
                    selectedTarento.setAttention(false);
                    showToast("取消关注成功");
                }

                //处理数据
                EventBus.getDefault().post(selectedTarento);
                // The object stored back at position is the one already changed above, and the
                // adapter is then redrawn.
                tarentos.set(position, selectedTarento);
                adapter.setTarentos(tarentos);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting page first makes a successful reply clear the old rows before adding the new
        // ones.
        page = 1;
        loadRecommendedUsers();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadRecommendedUsers();
    }
}
