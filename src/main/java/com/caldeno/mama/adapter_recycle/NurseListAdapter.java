/*
 * Shows nurse profiles as fixed-ratio cards in a RecyclerView and reports taps to a Handler.
 * setBeans supplies the data list. RecyclerView's create and bind callbacks delegate to
 * createItemHolder and bindItem, and getItemCount reads the same list. A tap posts message 10006
 * carrying the tapped NurseBaseBean to the handler given at construction.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class NurseListAdapter extends RecyclerView.Adapter {

    /**
     * Receives the click messages, so it must be non-null before any row is tapped.
     */
    Handler handler;
    private Context context;
    private LayoutInflater inflater;

    /**
     * This list is never null: it starts as an empty list and setBeans ignores null.
     */
    private List<NurseBaseBean> beans;

    public NurseListAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.beans = new ArrayList<>();
    }

    /**
     * Stores the caller's list object itself, and a null argument leaves the previous list in
     * place. It does not notify the RecyclerView of the change.
     */
    public void setBeans(List<NurseBaseBean> beans) {
        if (beans != null) {
            this.beans = beans;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((Viewholder) holder, position);
    }

    /**
     * Inflates item_nurselist with attachToRoot set to false, because RecyclerView attaches row
     * views itself.
     */
    public Viewholder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_nurselist, parent, false);
        return new Viewholder(view);
    }

    /**
     * position indexes beans directly, and the card size is recomputed on every bind.
     */
    public void bindItem(Viewholder holder, final int position) {
        final NurseBaseBean bean = beans.get(position);
        // Half of the screen width minus 36dp; the card height follows a 17:25 ratio plus 9dp
        int width = (MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 36)) / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rl_all.getLayoutParams();
        params.width = width;
        // Division runs before multiplication, so the quotient is truncated. For example, with a
        // 1080 px screen where dp2px(36) returns 108, width is (1080 - 108) / 2 = 486. Then 486 /
        // 17 = 28, times 25 gives 700, and dp2px(9) is added to that.
        params.height = width / 17 * 25 + BaseActivity.dp2px(context, 9);
        holder.rl_all.setLayoutParams(params);
        if (!StringUtils.isEmpty(bean.getImage())) {
            BaseActivity.loadResizedImage(holder.sdv_img,bean.getImage(),width,width);
        } else {
            holder.sdv_img.setImageURI(Uri.parse("res://com.alidao.mama/2130838978"));
        }

        BaseActivity.setTextSafe(holder.tv_grade, bean.getJobTitle());
        BaseActivity.setTextSafe(holder.tv_name, bean.getRealName());
        BaseActivity.setTextSafe(holder.tv_hometown, "来自" + bean.getHometown());
        BaseActivity.setTextSafe(holder.tv_age, bean.getAge() + "岁");
        // getJob() is dereferenced here, so every bean must carry a non-null job.
        if (bean.getJob().equals("CRS")) {
            BaseActivity.setTextSafe(holder.tv_newprice, "￥" + bean.getShowPrice());
        } else {
            BaseActivity.setTextSafe(holder.tv_newprice, "￥" + bean.getShowPrice());
        }
        BaseActivity.setTextSafe(holder.tv_commcount, "收藏:" + bean.getByCollectionCount());
        BaseActivity.setTextSafe(holder.tv_postcount, "发帖数:" + bean.getForum2PostCount());
        // The listener calls beans.get(position) at tap time, so it sends whatever the current
        // list holds at that index.
        holder.rl_all.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Message msg = handler.obtainMessage(10006);
                msg.obj = beans.get(position);
                msg.sendToTarget();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setBeans is called, because beans starts as an empty list.
        return beans.size();
    }

    /**
     * Holder whose annotated fields ButterKnife.bind fills through
     * NurseListAdapter$Viewholder_ViewBinding.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;
        @BindView(R.id.sdv_img)
        SimpleDraweeView sdv_img;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_hometown)
        TextView tv_hometown;
        @BindView(R.id.tv_age)
        TextView tv_age;
        @BindView(R.id.tv_newprice)
        TextView tv_newprice;
        @BindView(R.id.tv_commcount)
        TextView tv_commcount;
        @BindView(R.id.tv_postcount)
        TextView tv_postcount;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
