/*
 * Supplies ViewPager pages for a list of banners, each page a freshly inflated view showing the
 * banner's logo at full screen width and half that height, for example 1080 by 540 pixels on a
 * 1080-pixel screen. Tapping the image hands the banner and an empty Intent to BannerRouter, which
 * decides where to go.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.util.BannerRouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Banners> banners;

    public BannerPagerAdapter(List<Banners> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container,  final int position) {
        View view = View.inflate(context, R.layout.item_viewpager, null);

        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdvImg);
        BaseActivity.loadResizedImage(imageView, banners.get(position).getLogo(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);

        // 点击轮播图片交给路由处理
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent();
                // The banner is read from the list at tap time; for any position below the list
                // size the modulo changes nothing, so position 2 of 5 stays 2.
                Banners banner = banners.get(position % banners.size());
                BannerRouter.routeBanner(context, intent, banner);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added; pages are not reused, so a page that comes
        // back is inflated again.
        container.removeView((View) object);
    }

}
