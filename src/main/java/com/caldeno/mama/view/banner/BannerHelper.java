/*
 * Looks both views up by id under root on every call, so root must already hold a view with
 * containerId and, when banners are present, an InfiniteBanner with bannerId; the fragmentManager
 * argument is not read.
 */
package com.caldeno.mama.view.banner;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.caldeno.mama.bean.Banners;

import java.util.List;

/**
 * Fills the InfiniteBanner found under root and hides its container when there is no banner.
 */
public class BannerHelper {

    public static void setBanners(FragmentManager fragmentManager, View root, int bannerId, int containerId,
                                  List<Banners> banners) {
        View container = root.findViewById(containerId);
        // Null and empty lists are treated alike, so the banner view is never looked up or filled
        // without entries.
        boolean hasBanners = banners != null && !banners.isEmpty();
        container.setVisibility(hasBanners ? View.VISIBLE : View.GONE);
        if (hasBanners) {
            ((InfiniteBanner) root.findViewById(bannerId)).setBanners(banners);
        }
    }
}
