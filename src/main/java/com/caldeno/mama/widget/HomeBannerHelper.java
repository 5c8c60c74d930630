/*
 * Plugs Banners items into ImageBannerAdapter's two hooks: imageUrl gives each banner's logo as
 * its picture address, and onItemClick hands a tapped banner to BannerRouter together with a new,
 * empty Intent.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.util.BannerRouter;

import java.util.List;

/**
 * Endless banner of Banners: shows each banner's logo and routes a tapped banner.
 */
public class HomeBannerHelper extends ImageBannerAdapter {

    public HomeBannerHelper(ViewPager viewPager, List<Banners> banners, Context context) {
        super(viewPager, banners, context);
    }

    @Override
    protected String imageUrl(Object item) {
        return ((Banners) item).getLogo();
    }

    @Override
    protected void onItemClick(Object item) {
        BannerRouter.routeBanner(context, new Intent(), (Banners) item);
    }
}
