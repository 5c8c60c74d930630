/*
 * The adapter installs itself on the pager in its constructor and then loads the items. With two
 * or more items it reports LOOP_PAGES pages and maps each page to item page % size, starting near
 * the middle so the user can swipe either way for thousands of pages. A Handler task advances one
 * page per INTERVAL between start() and stop(). running records whether that task is scheduled, so
 * resume() does not schedule it twice.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless image banner on a ViewPager: pages repeat the items round and round (page % size is the
 * item), start() moves to the next page every few seconds and stop() halts it.
 */
public class ImageBannerAdapter extends PagerAdapter {

    private static final long INTERVAL = 4000;
    private static final int LOOP_PAGES = 10000;
    protected final Context context;
    private final ViewPager viewPager;
    private final Handler handler = new Handler();
    private List<?> items = new ArrayList<Object>();
    private boolean running;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            // Reposts even with one item, so the chain runs until stop().
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ImageBannerAdapter(ViewPager viewPager, List<?> items, Context context) {
        this.viewPager = viewPager;
        this.context = context;
        viewPager.setAdapter(this);
        setBanners(items);
    }

    public void setBanners(List<?> items) {
        this.items = items != null ? items : new ArrayList<Object>();
        notifyDataSetChanged();
        int size = this.items.size();
        // A multiple of size near the middle: 3 items give 5000 / 3 * 3 = 4998, which shows item 0
        // with about 5000 pages on each side.
        viewPager.setCurrentItem(size > 1 ? LOOP_PAGES / 2 / size * size : 0, false);
    }

    public void start() {
        // Clearing first keeps only one nextPage pending.
        stop();
        running = true;
        handler.postDelayed(nextPage, INTERVAL);
    }

    public void resume() {
        if (!running) {
            start();
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(nextPage);
    }

    protected String imageUrl(Object item) {
        return String.valueOf(item);
    }

    protected void onItemClick(Object item) {
    }

    @Override
    public int getCount() {
        // A single item gets one page, so it neither loops nor moves with autoplay.
        return items.size() > 1 ? LOOP_PAGES : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new list replaces the
        // pages already shown.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Object item = items.get(position % items.size());
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Images are requested at screen width by half the screen width.
        BaseActivity.loadResizedImage(imageView, imageUrl(item), MyApplication.getScreenWidth(),
                MyApplication.getScreenWidth() / 2);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
