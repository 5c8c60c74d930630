/*
 * Shows a list of NurseBaseBean items in a RecyclerView. The first item is drawn as a full-width
 * banner image, and every later item is drawn as a card with photo, details and counts. setNurses
 * supplies the list, onBindViewHolder lays out each row from it, and a tap on a card sends the
 * tapped bean to the handler passed to the constructor. Each Viewholder fills its fields through
 * ButterKnife when it is created.
 */
package com.caldeno.mama.adapter;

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

public class GoldNurseListAdapter extends RecyclerView.Adapter<GoldNurseListAdapter.Viewholder>{
    private Context context;
    private List<NurseBaseBean> nurses;
    private LayoutInflater inflater;
    /**
     * Receives a Message for every card tap; this adapter only posts to it and never handles
     * messages itself.
     */
    Handler handler;
    public GoldNurseListAdapter(Handler handler,Context context){
        this.context=context;
        this.handler=handler;
        inflater=LayoutInflater.from(context);
        nurses=new ArrayList<>();
    }

    /**
     * A null argument keeps the current list. Any other list is stored by reference, so later
     * changes to it show up in getItemCount and in binding.
     */
    public void setNurses(List<NurseBaseBean> nurses) {
        if(nurses!=null){
            this.nurses=nurses;
        }
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_goldnurselist,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {
        final NurseBaseBean bean=nurses.get(position);
        // Position 0 hides the card and shows only the banner, sized to the screen width by half
        // of it. For example, a 1080-wide screen gives a 1080 by 540 banner. No click listener is
        // set on this branch.
        if (position == 0) {
            holder.rl_yuesao.setVisibility(View.GONE);
            holder.ll_yuyue.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);
            holder.ll_yuyue.setLayoutParams(params);
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);
            holder.iv_yuyue.setLayoutParams(pa);
            BaseActivity.loadImage(holder.iv_yuyue, bean.getImage());
        } else {
            // The card width is half of the screen width left after 36dp is taken off. For
            // example, if the screen is 1080 wide and dp2px returns 108, the width is (1080 - 108)
            // / 2 = 486.
            int imgwidth = (MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 36f)) / 2;
            // The cast assumes rl_all sits inside a LinearLayout; any other parent makes this line
            // throw ClassCastException.
            LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) holder.rl_all.getLayoutParams();
            pp.width = imgwidth;
            // The height uses a 17:25 ratio plus 9dp, with integer division done first. For
            // example, a width of 486 gives 486 / 17 = 28, then 28 * 25 = 700, plus dp2px(9) (27
            // at the same density) for a height of 727.
            pp.height=imgwidth/17*25+BaseActivity.dp2px(context,9f);
            holder.rl_all.setLayoutParams(pp);
            holder.rl_yuesao.setVisibility(View.VISIBLE);
            holder.ll_yuyue.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(bean.getImage())) {
                // A non-empty image is loaded resized to a square imgwidth by imgwidth. An empty
                // image falls back to a fixed local resource URI.
                BaseActivity.loadResizedImage(holder.sdv_img, bean.getImage(), imgwidth, imgwidth);
            } else {
                holder.sdv_img.setImageURI(Uri.parse("res://com.alidao.mama/2130838978"));
            }
            BaseActivity.setTextSafe(holder.tv_grade,bean.getJobTitle());
            BaseActivity.setTextSafe(holder.tv_name,bean.getRealName());
            BaseActivity.setTextSafe(holder.tv_hometown,"来自"+bean.getHometown());
            BaseActivity.setTextSafe(holder.tv_age,bean.getAge()+"岁");
            BaseActivity.setTextSafe(holder.tv_newprice,"￥"+bean.getShowPrice());
            BaseActivity.setTextSafe(holder.tv_commcount,"收藏："+bean.getByCollectionCount());
            BaseActivity.setTextSafe(holder.tv_postcount,"发帖数："+bean.getForum2PostCount());
            // The listener is set again on every bind because holders are recycled. It captures
            // the position it was bound with and reads the list again when the tap happens.
            holder.rl_yuesao.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The message carries what = 10006 and the tapped bean as obj. sendToTarget
                    // delivers it to the handler's queue, so the click itself does no further
                    // work.
                    Message message=handler.obtainMessage(10006);
                    message.obj=nurses.get(position);
                    message.sendToTarget();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Item count follows the stored list directly; an empty list shows nothing, not even the
        // banner.
        return nurses.size();
    }

    class Viewholder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_yuesao)
        View rl_yuesao;
        @BindView(R.id.ll_yuyue)
        LinearLayout ll_yuyue;
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;
        @BindView(R.id.sdv_img)
        SimpleDraweeView sdv_img;
        @BindView(R.id.iv_yuyue)
        SimpleDraweeView iv_yuyue;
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
            // Fills every @BindView field from itemView; the fields are null until this line runs.
            ButterKnife.bind(this,itemView);
        }
    }
}
