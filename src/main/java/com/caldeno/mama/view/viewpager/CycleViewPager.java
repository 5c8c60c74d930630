/*
 * Hosts a pager of caller-supplied ImageViews plus a row of indicator dots. setData needs
 * onCreateView to have run; it copies the views, builds one dot per real page and installs an
 * adapter. onPageSelected maps a landing on a boundary copy to its real page, and
 * onPageScrollStateChanged jumps there without animation once scrolling stops. The wheel task and
 * the tap handlers both read currentItem, the last mapped page, so it is the shared state that
 * keeps dots, autoplay and clicks in step.
 */
package com.caldeno.mama.view.viewpager;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alidao.mama.R;
import com.caldeno.mama.view.looper.MyBaseViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner fragment. In cycle mode the views carry a copy of the last image in front and of
 * the first at the end, and landing on a copy jumps to the real page; with the wheel on it turns
 * a page every interval. Taps report the image's url and the pager position.
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    public interface ImageCycleViewListener {
        void onImageClick(String imageURL, int position, View imageView);
    }

    private MyBaseViewPager viewPager;
    private LinearLayout indicatorLayout;
    private final List<ImageView> imageViews = new ArrayList<ImageView>();
    private List<String> urls = new ArrayList<String>();
    private ImageView[] indicators = new ImageView[0];
    private ImageCycleViewListener listener;
    private final Handler handler = new Handler();
    private boolean cycle;
    private boolean wheel;
    private int time = 5000;
    private int currentItem;

    /**
     * Advances one page and reposts itself every time ms; it stops rescheduling once wheel is off
     * or fewer than two views remain. In cycle mode the step from the last real page lands on the
     * end copy, which onPageSelected maps back to page 1.
     */
    private final Runnable wheelTask = new Runnable() {
        @Override
        public void run() {
            if (wheel && imageViews.size() > 1) {
                viewPager.setCurrentItem((currentItem + 1) % imageViews.size(), true);
                handler.postDelayed(this, time);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_view_cycle_viewpager_contet, container, false);
        viewPager = (MyBaseViewPager) view.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
        return view;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        // Removing first means that turning the wheel on twice leaves only one pending task.
        handler.removeCallbacks(wheelTask);
        if (wheel) {
            handler.postDelayed(wheelTask, time);
        }
    }

    public void setData(List<ImageView> views, List<String> urls, ImageCycleViewListener listener) {
        this.listener = listener;
        this.urls = urls;
        imageViews.clear();
        imageViews.addAll(views);
        indicatorLayout.removeAllViews();
        // Cycle mode skips the two copies, so 5 views give 3 dots; Math.max keeps the array from a
        // negative size when fewer than two views are passed.
        indicators = new ImageView[Math.max(0, cycle ? views.size() - 2 : views.size())];
        for (int i = 0; i < indicators.length; i++) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.view_cycle_viewpager_indicator, indicatorLayout, false);
            indicators[i] = (ImageView) item.findViewById(R.id.image_indicator);
            indicatorLayout.addView(item);
        }
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new ImagePagerAdapter());
        // Page 1 is the first real image when copies surround it.
        viewPager.setCurrentItem(cycle && views.size() > 1 ? 1 : 0);
        setIndicator(0);
    }

    public void setIndicatorCenter() {
        // These params only take effect when indicatorLayout sits in a RelativeLayout; they pin it
        // to the bottom centre and replace whatever params it had.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
    }

    private void setIndicator(int index) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(i == index ? R.drawable.banner_circle_seleted : R.drawable.banner_circle_unseleted);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        int max = imageViews.size() - 1;
        // max > 1 needs at least three views, that is one real page and its two copies. With 5
        // views (max 4), landing on 0 gives currentItem 3 and landing on 4 gives 1; dot
        // currentItem - 1 is then lit.
        if (cycle && max > 1) {
            if (position == 0) {
                currentItem = max - 1;
            } else if (position == max) {
                currentItem = 1;
            }
            setIndicator(currentItem - 1);
        } else {
            setIndicator(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The jump to the real page waits for idle so it does not cut an animated slide short;
        // setCurrentItem(..., false) swaps pages with no visible movement.
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != currentItem) {
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onDestroyView() {
        // Stops the pending wheel task so it does not drive the pager after its views are gone.
        handler.removeCallbacks(wheelTask);
        super.onDestroyView();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = imageViews.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes from currentItem rather than this page's position, so a tap
                    // on a boundary copy reports the real page; in cycle mode urls is indexed by
                    // real page, hence the minus one.
                    int index = cycle ? currentItem - 1 : currentItem;
                    if (listener != null && index >= 0 && index < urls.size()) {
                        listener.onImageClick(urls.get(index), currentItem, v);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
