/*
 * Feeds CommunityTarento entries to a list view, one row per entry, and reuses rows through a
 * ButterKnife-bound ViewHolder kept in each row's tag. getView fills the avatar, name, a job badge
 * or month status, a follow button and a strip of post thumbnails, then wires the clicks. Follow
 * taps go to the Handler given at construction as message 10032 with the row position in arg1.
 * Taps on the strip or the row open CommunityPersonalActivity with that entry's id, which is read
 * from the list at tap time.
 */
package com.caldeno.mama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.bean.CommunityTarento;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 达人的适配器
 */

public class CommunityTarentoAdapter extends BaseAdapter {

    private List<CommunityTarento> tarentos;
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;
    private Display display;
    /**
     * Default display size in pixels, read once in the constructor.
     */
    public int screenWidth, screenHeight;

    public CommunityTarentoAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        tarentos = new ArrayList<>();
        // The context must be an Activity, since this cast is needed to reach the window manager;
        // any other Context throws ClassCastException here.
        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    /**
     * A null argument is ignored and the previous list stays in place; a non-null list is kept by
     * reference, so later changes by the caller show up here.
     */
    public void setTarentos(List<CommunityTarento> tarentos) {
        if (tarentos != null) {
            this.tarentos = tarentos;
        }

    }

    @Override
    public int getCount() {
        return tarentos.size();
    }

    @Override
    public Object getItem(int position) {
        return tarentos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when there is no recycled view; otherwise the holder saved
        // in its tag is reused, so state from an earlier entry stays unless it is reset below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_communitydaren, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CommunityTarento tarento = tarentos.get(position);

        // The avatar is requested as a 60dp square, converted to pixels for the current density.
        BaseActivity.loadResizedImage(holder.sdv_img, tarento.getImage(), BaseActivity.dp2px(context, 60.0F), BaseActivity.dp2px(context, 60.0F));
        BaseActivity.setTextSafe(holder.tv_name, tarento.getNickname());
        // Entries without nurse jobs hide the job badge and show the month text only when there is
        // some; entries with jobs hide the grade icon and status and try to show a badge for their
        // first job title.
        if (StringUtils.isEmpty(tarento.getNurseJobs())) {
            holder.iv_img.setVisibility(View.GONE);
            if (StringUtils.isEmpty(tarento.getMonthInfo())) {
                holder.tv_status.setVisibility(View.GONE);
            } else {
                holder.tv_status.setVisibility(View.VISIBLE);
                BaseActivity.setTextSafe(holder.tv_status, tarento.getMonthInfo());
            }
        } else {
            holder.iv_grade.setVisibility(View.GONE);
            holder.tv_status.setVisibility(View.GONE);
            if (StringUtils.isEmpty(tarento.getNurseJobTitles())) {
                holder.iv_img.setVisibility(View.GONE);
            } else {
                String catry = null;
                // Only the first comma-separated title picks the badge, so "A,B" gives "A".
                if (tarento.getNurseJobTitles().contains(",")) {
                    catry = tarento.getNurseJobTitles().substring(0, tarento.getNurseJobTitles().indexOf(","));
                } else {
                    catry = tarento.getNurseJobTitles();
                }
                String iamgeurl = "";
                Double width = 0.0, height = 0.0;
                // Scans the global image size table without stopping at the first hit, so the last
                // entry with a matching name wins; with no match the url stays empty and the badge
                // is hidden.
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
                    // Badge height is fixed at 15dp and the width keeps the table's aspect ratio:
                    // if 15dp is 45px and the entry is 100 by 50, the width is (int)(45 * 100 /
                    // 50) = 90px.
                    layoutParams.width = (int) (BaseActivity.dp2px(context, 15.0F) * width / height);
                    holder.iv_img.setLayoutParams(layoutParams);
                    BaseActivity.loadResizedImage(holder.iv_img, iamgeurl, (int) (BaseActivity.dp2px(context, 15.0F) * width / height), BaseActivity.dp2px(context, 15.0F));
                } else {
                    holder.iv_img.setVisibility(View.GONE);
                }
            }
        }

        // Followed entries get a gray button with white text, others a yellow one with the title
        // color.
        if (tarento.isAttention()) {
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
                AnalyticsHelper.sendEventAsync("darenVC_Attention", "达人页面点击“关注”事件");
                // What 10032 with the row index in arg1 is all the handler receives; no entry or
                // id is attached.
                Message message = handler.obtainMessage(10032);
                message.arg1 = position;
                message.sendToTarget();
            }
        });
        // Thumbnails from the entry previously shown in this recycled row are cleared before new
        // ones are added.
        holder.ll_mycircle.removeAllViews();
        if (tarento.getPostImages().size() > 0) {
            holder.ll_mycircle.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.hsv_attention.getLayoutParams();
            // Strip height is one thumbnail side plus 20px; with a 1080px screen that is (1080 -
            // 60) / 4 = 255, plus 20 gives 275. The 60 and 20 are raw pixels, not dp.
            lp.height = (MyApplication.getScreenWidth() - 60) / 4 + 20;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.hsv_attention.setLayoutParams(lp);
            for (int j = 0; j < tarento.getPostImages().size(); j++) {
                View imageItem = inflater.inflate(R.layout.image_item, null);
                SimpleDraweeView imageView = (SimpleDraweeView) imageItem.findViewById(R.id.imageView1);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Each thumbnail is a square whose side is a quarter of the screen width less
                // 60px, the same 255px as in the example above, with a 10dp gap to its right.
                lp1.width = (MyApplication.getScreenWidth() - 60) / 4;
                lp1.height = (MyApplication.getScreenWidth() - 60) / 4;
                lp1.rightMargin = BaseActivity.dp2px(context, 10.0F);
                imageView.setLayoutParams(lp1);
                BaseActivity.loadResizedImage(imageView, tarento.getPostImages().get(j), lp1.width, lp1.width);
                holder.ll_mycircle.addView(imageItem);
            }
        } else {
            holder.ll_mycircle.setVisibility(View.GONE);
        }

        holder.ll_mycircle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                AnalyticsHelper.sendEventAsync("darenVC_Click_timeCenterVC", "达人页面点击 某个达人 事件");
                // The entry is looked up again when tapped, so the id comes from whatever list the
                // adapter holds at that moment.
                intent.putExtra("id", tarentos.get(position).getId());
                context.startActivity(intent);
            }
        });

        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                // Unlike the thumbnail strip, a tap on the whole row also passes type "master" to
                // the personal page.
                intent.putExtra("type", "master");
                intent.putExtra("id", tarentos.get(position).getId());
                context.startActivity(intent);
                AnalyticsHelper.sendEventAsync("darenVC_Click_timeCenterVC", "达人页面点击 某个达人 事件");
            }
        });
        return convertView;
    }

    /**
     * Views of one row, filled by the generated binding when the holder is constructed; one holder
     * lives in each inflated row's tag.
     */
    class ViewHolder {
        @BindView(R.id.sdv_img)
        SimpleDraweeView sdv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_grade)
        ImageView iv_grade;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_img)
        SimpleDraweeView iv_img;
        @BindView(R.id.ll_mycircle)
        LinearLayout ll_mycircle;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.hsv_attention)
        HorizontalScrollView hsv_attention;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
