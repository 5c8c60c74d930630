/*
 * Pages through recommendation banners in a ViewPager. Each page is a freshly inflated image; a
 * tap logs an analytics event and opens a web view screen with that recommendation. setRecommends
 * copies the items into the adapter's own list and refreshes. Because getItemPosition returns
 * POSITION_NONE, each refresh makes the pager destroy every page with destroyItem and rebuild it
 * with instantiateItem.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.NewHomeWebViewActivity;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.util.AnalyticsHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class WelfareAdapter extends PagerAdapter {

    private Context context;

    private List<ShoppingRecommend> recommends = new ArrayList<>();

    public WelfareAdapter(Context context) {
        this.context = context;
    }

    /**
     * recommend must not be null, since size() is called on it. Both branches clear the list; the
     * second also copies, so the caller's list is never aliased.
     */
    public void setRecommends(List<ShoppingRecommend> recommend) {
        if (recommend.size() <= 0) {
            recommends.clear();
            notifyDataSetChanged();
        } else {
            recommends.clear();
            recommends.addAll(recommend);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE 会重复调用instantiateItem()
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem for a page the pager has dropped.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShoppingRecommend recommend = recommends.get(position);
        // A new view is inflated for every page and never reused. The ViewHolder constructor
        // stores itself in the view's tag.
        View view = LayoutInflater.from(context).inflate(R.layout.item_finefare_layout, null);
        ViewHolder viewHolder = null;
        if (null == viewHolder) {
            viewHolder = new ViewHolder(view);
        }

        bindHolder(viewHolder, recommend, position);
        // The page fills the pager in both directions.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    private void bindHolder(ViewHolder viewHolder, final ShoppingRecommend recommend, int position) {
        BaseActivity.loadImage(viewHolder.welfareImage, recommend.getImage());
        viewHolder.welfareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                AnalyticsHelper.sendEventAsync("homeHotActivitiesClickEv", "首页点击“热门活动”事件");
                Intent intent = new Intent(context, NewHomeWebViewActivity.class);
                intent.putExtra("job", "recommend");
                intent.putExtra("recommend", recommend);
                context.startActivity(intent);
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.welfare_image)
        SimpleDraweeView welfareImage;

        /**
         * Binds welfareImage from the view, then keeps the holder in the view's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
