package com.caldeno.mama.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.caldeno.mama.bean.Banners;

import java.util.List;

/**
 * The community circle banner: the same endless Banners banner as the home page.
 */
public class CircleBannerHelper extends HomeBannerHelper {

    public CircleBannerHelper(ViewPager viewPager, List<Banners> banners, Context context) {
        super(viewPager, banners, context);
    }
}
