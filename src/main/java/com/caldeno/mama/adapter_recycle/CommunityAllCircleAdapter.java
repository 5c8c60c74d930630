/*
 * Shows a RecyclerView list of circle groups. Each row shows a group name and a LinearLayout that
 * is emptied and refilled with one inflated entry per block on every bind. onCreateViewHolder and
 * onBindViewHolder only delegate to newViewHolder and bindItem. Tapping an entry sends an
 * analytics event and opens the post list for that block's id. setCircles swaps the list without
 * notifying, so the caller refreshes the view.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.bean.CommunityCircleAllCircle;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CommunityAllCircleAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    private List<CommunityCircleAllCircle> circles;
    Handler handler;

    public CommunityAllCircleAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        circles = new ArrayList<CommunityCircleAllCircle>();
    }

    /**
     * A null list is ignored, so circles is never null and getItemCount cannot fail. The caller's
     * list is kept by reference.
     */
    public void setCircles(List<CommunityCircleAllCircle> circles) {
        if (circles == null) {
            return;
        }
        this.circles = circles;
    }

    public Viewholder newViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.item_communitycircle, parent,
                false);

        return new Viewholder(view);
    }

    public void bindItem(Viewholder hodler, int position) {
        CommunityCircleAllCircle circle = circles.get(position);
        BaseActivity.setTextSafe(hodler.tv_name, circle.getName());
        // Holders are recycled, so without this the entries of the circle shown before would stay
        // and new ones would pile up behind them.
        hodler.ll_list.removeAllViews();
        List<CommunityCircleBean> blockDtoes = circle.getBlockDtoes();
        for (int i = 0; i < blockDtoes.size(); i++) {
            // Declared final so each click listener keeps its own block, not the loop's last one.
            final CommunityCircleBean block = blockDtoes.get(i);
            // With a null root the inflated layout's own layout_* attributes are dropped, and
            // addView later gives it default LinearLayout params.
            View item_layout = inflater.inflate(
                    R.layout.item_communiycircleallcircle, null);
            SimpleDraweeView sdv_img = (SimpleDraweeView) item_layout
                    .findViewById(R.id.sdv_img);
            TextView tv_name = (TextView) item_layout
                    .findViewById(R.id.tv_name);
            TextView tv_desr = (TextView) item_layout
                    .findViewById(R.id.tv_desr);
            TextView tv_renqi = (TextView) item_layout
                    .findViewById(R.id.tv_renqi);

            // The logo is requested at 80dp square, converted to pixels for the screen density.
            BaseActivity.loadResizedImage(sdv_img, block.getLogo(),
                    (int) BaseActivity.dp2px(context, 80),
                    (int) BaseActivity.dp2px(context, 80));
            BaseActivity.setTextSafe(tv_name, block.getName());
            BaseActivity.setTextSafe(tv_desr, block.getIntroduce());
            BaseActivity.setTextSafe(tv_renqi, "人气 "+block.getSentimentCount());
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    AnalyticsHelper.sendEventAsync("communityCircleInAllCircleListVCItemClickEv", "社区圈子进入的全部圈子点击列表项");
                    CommunityPostListActivity.launch(block.getId());
                }
            });
            hodler.ll_list.addView(item_layout);
        }
    }

    @Override
    public int getItemCount() {
        return circles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates Viewholder.
        bindItem((Viewholder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, since every row uses item_communitycircle.
        return newViewHolder(viewGroup, i);
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated Viewholder_ViewBinding
     * class.
     */
    class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ll_list)
        LinearLayout ll_list;

        public Viewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
