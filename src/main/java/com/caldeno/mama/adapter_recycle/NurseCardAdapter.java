/*
 * Feeds a horizontal RecyclerView with at most three nurse cards built from NurseBaseBean items.
 * setNurses swaps in the list, onCreateViewHolder inflates a card into a NurseCardViewHolder, and
 * onBindViewHolder fills in the photo, the name and a price split at "/" into two views. It also
 * adds a tag taken by position from one of two fixed tag sets and a click that opens
 * NurseDetail2Activity. The constructor flag picks the tag set for the adapter's whole life, and
 * getItemCount caps the count at three to match the three tags in each set.
 */
package com.caldeno.mama.adapter_recycle;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.NurseDetail2Activity;
import com.caldeno.mama.bean.NurseBaseBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class NurseCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<NurseBaseBean> nurses = new ArrayList<>();

    /**
     * Tags used when usePrimaryTags is false; the one-argument constructor leaves it false.
     */
    private String[] secondaryTags = { "耐心好", "经验足", "专业性" };
    private String[] primaryTags = { "责任心", "亲和力", "月子餐" };
    /**
     * Set only by the two-argument constructor; it decides which tag array every card uses.
     */
    private boolean usePrimaryTags;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindNurseViewHolder((NurseCardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createNurseViewHolder(parent, viewType);
    }

    public NurseCardAdapter(Activity activity) {
        this.activity = activity;
    }

    public NurseCardAdapter(Activity activity, boolean usePrimaryTags) {
        this.activity = activity;
        this.usePrimaryTags = usePrimaryTags;
    }

    public void setNurses(final List<NurseBaseBean> nurses) {
        // Null or empty input is ignored and the old cards stay; otherwise the list is kept by
        // reference and the view refreshed.
        if (nurses != null && nurses.size() != 0) {
            this.nurses = nurses;
            notifyDataSetChanged();
        }
    }

    public NurseCardViewHolder createNurseViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_gold_nurse_and_childcare_card, viewGroup, false);
        return new NurseCardViewHolder(view);
    }

    public void bindNurseViewHolder(NurseCardViewHolder viewHolder, final int position) {
        final NurseBaseBean nurse = getNurse(position);

        if (nurse != null) {
            // New params are built per bind so recycled views drop old margins. The first card
            // gets no left gap, the others 10dp, and the last card 15dp on the right; a lone card
            // gets both left 0 and right 15dp.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position == 0) {
                // 第一个子项设置marginLeft为0
                lp.leftMargin = 0;
            } else {
                lp.leftMargin = BaseActivity.dp2px(activity, 10);
            }
            if (position == getItemCount() - 1) {
                // 最后一个子项设置marginRight为15dp
                lp.rightMargin = BaseActivity.dp2px(activity, 15);
            }
            viewHolder.itemView.setLayoutParams(lp);

            // 1. 图片
            BaseActivity.loadImage(viewHolder.headerImage, nurse.getImage());
            // 2. 名字
            viewHolder.nameText.setText(nurse.getRealName());
            // 3. 价格（以“/”分隔为两部分）
            String price = nurse.getShowPrice();
            // An empty or null price, or one without "/", leaves both price views unchanged. Text
            // after a second "/" is dropped; for example, "8800/26天" shows "8800 / " and "26天".
            if (!TextUtils.isEmpty(price)) {
                String[] priceParts = price.split("/");
                if (priceParts.length > 1) {
                    // 3.1 价格
                    viewHolder.priceText.setText(priceParts[0] + " / ");
                    // 3.2 "/"之后的部分
                    viewHolder.daysText.setText(priceParts[1]);
                }
            }
            // 4. 标签（按位置轮流展示三个之一）
            if (usePrimaryTags) {
                // With at most three cards, positions 0 to 2 each get a different tag, e.g.
                // position 1 shows the second tag.
                viewHolder.tagText.setText(primaryTags[position % 3]);
            } else {
                viewHolder.tagText.setText(secondaryTags[position % 3]);
            }
            // The listener captures this bind's nurse, so the click opens the nurse the card now
            // shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    NurseDetail2Activity.start(nurse.getNurseId(), nurse.getJob(), "", "", null, null);
                }
            });
        }
    }

    public NurseBaseBean getNurse(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; RecyclerView asks only
        // for positions below getItemCount.
        return nurses.get(position);
    }

    @Override
    public int getItemCount() {
        // More than three nurses still give three cards, the first three in the list.
        return nurses.size() > 3 ? 3 : nurses.size();
    }

    /**
     * Caches the card's image and text views once per inflated view.
     */
    public class NurseCardViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView headerImage;
        private TextView tagText;
        private TextView nameText;
        private TextView priceText;
        private TextView daysText;

        public NurseCardViewHolder(View itemView) {
            super(itemView);
            headerImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_header);
            tagText = (TextView) itemView.findViewById(R.id.tv_tip);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            daysText = (TextView) itemView.findViewById(R.id.tv_days);
        }
    }
}
