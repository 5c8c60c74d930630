/*
 * Each call wraps the list in a new BannerPagerAdapter that replaces any earlier one, and auto
 * scroll is switched on or off to match the new list.
 */
package com.caldeno.mama.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.caldeno.mama.adapter.BannerPagerAdapter;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.view.loopviewpager.LoopViewPager;

import java.util.List;

/**
 * Endless banner: the banners page round in a loop and move on by themselves when there are
 * several; a tap routes the banner.
 */
public class InfiniteBanner extends LoopViewPager {

    public InfiniteBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanners(List<Banners> banners) {
        setAdapter(new BannerPagerAdapter(banners, getContext()));
        // banners must not be null, since its size is read; a single banner stays still.
        setAutoScroll(banners.size() > 1);
    }
}
