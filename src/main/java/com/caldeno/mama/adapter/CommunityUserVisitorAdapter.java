/*
 * Shows a list of CommunityUserAttention visitors, one reusable row per entry, bound through a
 * Viewholder kept in the row's tag. Each bind sets the avatar, name and visit time, then either a
 * role icon from the user level or a job badge from the first job title, then the follow button. A
 * follow tap sends message 10032 with the row position to the Handler supplied at construction. A
 * tap on the row opens CommunityPersonalActivity with that entry's id, read from the list at tap
 * time.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.bean.CommunityUserAttention;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 社区访客的适配器
 */

public class CommunityUserVisitorAdapter extends BaseAdapter {

    Handler handler;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty; setAttentions swaps it for the caller's list without copying, and a null
     * argument keeps the current one.
     */
    private List<CommunityUserAttention> attentions;

    /**
     * Unlike the tarento adapter, any Context works here because nothing is cast to Activity.
     */
    public CommunityUserVisitorAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.attentions = new ArrayList<>();
    }

    public void setAttentions(List<CommunityUserAttention> attentions) {
        if (attentions != null) {
            this.attentions = attentions;
        }
    }

    @Override
    public int getCount() {
        return attentions.size();
    }

    @Override
    public Object getItem(int position) {
        return attentions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // Rows are inflated only when no recycled view is offered; a reused row keeps its holder
        // in the tag and its old visibilities until they are reset below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_communityvisitor, null);
            holder = new Viewholder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        CommunityUserAttention attention = attentions.get(position);
        // The avatar is decoded as a square of screen width minus 40dp; if 40dp is 120px on a
        // 1080px screen, that is 960 by 960.
        BaseActivity.loadResizedImage(holder.sdv_img, attention.getImage(), MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 40.0F), MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 40.0F));
        BaseActivity.setTextSafe(holder.tv_name, attention.getNickname());
        BaseActivity.setTextSafe(holder.tv_time, attention.getShowTime());
        // Without nurse jobs the grade icon depends on the user level; with jobs the grade icon is
        // hidden and a badge from the job title table may show instead.
        if (StringUtils.isEmpty(attention.getNurseJobs())) {
            holder.iv_img.setVisibility(View.GONE);
            // A null level hides the icon; otherwise ImageUtils maps its int value to a drawable.
            if (attention.getUserLevel() != null) {
                holder.iv_grade.setVisibility(View.VISIBLE);
                holder.iv_grade.setImageResource(ImageUtils.getRoleIcon(attention.getUserLevel().intValue()));
            } else {
                holder.iv_grade.setVisibility(View.GONE);
            }
        } else {
            holder.iv_grade.setVisibility(View.GONE);

            if (StringUtils.isEmpty(attention.getNurseJobTitles())) {
                holder.iv_img.setVisibility(View.GONE);
            } else {
                String catry = null;
                // The first comma-separated title chooses the badge, so "A,B" is looked up as "A".
                if (attention.getNurseJobTitles().contains(",")) {
                    catry = attention.getNurseJobTitles().substring(0, attention.getNurseJobTitles().indexOf(","));
                } else {
                    catry = attention.getNurseJobTitles();
                }
                String iamgeurl = "";
                Double width = 0.0, height = 0.0;
                // Every table entry is checked and the last name match wins; no match leaves the
                // url empty and hides the badge.
                for (int k = 0; k < MyApplication.imageSizes.size(); k++) {
                    ImageWidthHeight imageWidthHeight = MyApplication.imageSizes.get(k);
                    if (imageWidthHeight.getName().equals(catry)) {
                        iamgeurl = imageWidthHeight.getImage();
                        width = imageWidthHeight.getWidth();
                        height = imageWidthHeight.getHeight();
                    }
                }

                if (!StringUtils.isEmpty(iamgeurl)) {
                    holder.iv_img.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iv_img.getLayoutParams();
                    layoutParams.height = BaseActivity.dp2px(context, 15.0F);
                    // Fixed 15dp height with the width scaled by the table's width over height; at
                    // 45px per 15dp, a 60 by 30 entry gets (int)(45 * 60 / 30) = 90px.
                    layoutParams.width = (int) (BaseActivity.dp2px(context, 15.0F) * width / height);
                    holder.iv_img.setLayoutParams(layoutParams);
                    BaseActivity.loadResizedImage(holder.iv_img, iamgeurl, (int) (BaseActivity.dp2px(context, 15.0F) * width / height), BaseActivity.dp2px(context, 15.0F));
                } else {
                    holder.iv_img.setVisibility(View.GONE);
                }
            }
        }
        // Gray with white text when already followed, yellow with the title color otherwise.
        if (attention.isAttention()) {
            holder.tv_guanzhu.setText("已关注");
            holder.tv_guanzhu.setBackgroundResource(R.drawable.shape_bac_gray);
            holder.tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tv_guanzhu.setText("+ 关注");
            holder.tv_guanzhu.setBackgroundResource(R.drawable.shape_bac_yellow);
            holder.tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.title_text));
        }
        holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only the position reaches the handler; unlike the tarento list, no analytics
                // event is sent.
                Message message = handler.obtainMessage(10032);
                message.arg1 = position;
                message.sendToTarget();
            }
        });
        holder.ll_userattention.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                // Looked up at tap time, so the id follows the list currently held, not the one at
                // bind time.
                intent.putExtra("id", attentions.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holder for one visitor row; its fields are filled by the generated binding during
     * construction.
     */
    class Viewholder {
        @BindView(R.id.iv_img)
        SimpleDraweeView iv_img;
        @BindView(R.id.sdv_img)
        SimpleDraweeView sdv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_grade)
        ImageView iv_grade;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;
        @BindView(R.id.ll_userattention)
        LinearLayout ll_userattention;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
