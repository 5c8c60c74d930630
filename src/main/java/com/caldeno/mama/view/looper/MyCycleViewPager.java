/*
 * A banner carousel: a LinearLayout that inflates a pager, an indicator row and a background
 * frame. setData copies the page views, rebuilds the indicator dots and attaches an adapter that
 * shows those views. In cycle mode the caller's list holds an extra head and tail page;
 * onPageSelected maps those edges to real pages, and the jump happens when scrolling goes idle.
 * Auto-scroll runs autoScrollTask on the handler, which sends a scroll or reset message, and both
 * reschedule the task. setCycle and setWheel must come before setData to affect the dot count and
 * start offset.
 */
package com.caldeno.mama.view.looper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alidao.mama.R;
import com.caldeno.mama.bean.VipHome;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MyCycleViewPager
        extends LinearLayout
        implements ViewPager.OnPageChangeListener {

    private MyBaseViewPager viewPager;
    /**
     * Holds exactly the views given to setData, head and tail duplicates included; adapter count
     * and auto-scroll wrap both come from its size.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>(); // 滚动图片View
    private LinearLayout indicatorLayout; // 指示器容器
    /**
     * Rebuilt only when setData gets more than 3 views; otherwise it keeps its earlier value,
     * possibly null.
     */
    private ImageView[] indicators; // 指示器
    private BannerPagerAdapter adapter; // 滚动Adapter
    private ContextHandler handler;
    /**
     * Default 6000 ms; setTime affects only posts made after it.
     */
    private int intervalMillis = 6000; // 时间间隔
    /**
     * Adapter position of the shown page, not the banner index; in cycle mode it is one above the
     * banner index.
     */
    private int currentItem = 0; // 当前索引位置
    private boolean dragging = false; // 拖拽状态
    private boolean cycleEnabled = false; // 是否循环
    private boolean wheelEnabled = false; // 是否自动轮播
    /**
     * autoScrollTask compares the current time to this to avoid flipping a page right after a
     * scroll.
     */
    private long lastScrollTime = 0; // 上一次滚动时间
    /**
     * Only compared with msg.what, so the two codes just need to differ.
     */
    private int scrollMessage = 500; // 滚动消息
    private int resetMessage = 101; // 恢复消息
    private MyBaseViewPager parentViewPager;
    // banner 的背景layout
    private FrameLayout contentLayout;

    public MyCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyCycleViewPager(Context context) {
        super(context);
        initView();
    }

    // 初始化父视图
    public void initView() {
        // Passing this as root attaches the inflated layout to this view, so the lookups below
        // search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_view_cycle_viewpager_contet, this);
        viewPager = (MyBaseViewPager) view.findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
        contentLayout = (FrameLayout) view.findViewById(R.id.layout_viewager_content);
        // The handler drives auto-scroll. Each scroll or reset message posts the task again, so
        // scrolling continues until the wheel is turned off or the view is detached.
        handler = new ContextHandler(getContext()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Example: with 5 pages, currentItem 2 gives index 3, and currentItem 4 wraps to
                // 0.
                if (msg.what == scrollMessage && imageViews.size() != 0) {
                    // While the user drags, no page is changed, but the task is still rescheduled
                    // below.
                    if (!dragging) {
                        int count = imageViews.size() + 1;
                        int index = (currentItem + 1) % imageViews.size();
                        viewPager.setCurrentItem(index, true);
                        if (index == count) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                    lastScrollTime = System.currentTimeMillis();
                    // Removing first keeps at most one pending autoScrollTask.
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, intervalMillis);

                } else if (msg.what == resetMessage && imageViews.size() != 0) {
                    // Reset only reschedules, giving the user a full interval without moving the
                    // page.
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, intervalMillis);
                }
            }
        };
    }

    public interface OnBannerClickListener {

        public void onBannerClick(VipHome.Banner info, int index, View targetView);
    }

    private List<VipHome.Banner> banners;
    private OnBannerClickListener listener;

    public void setData(List<SimpleDraweeView> views, List<VipHome.Banner> infos, OnBannerClickListener listener) {
        setData(views, infos, listener, 0);
    }

    // 设置数据
    public void setData(List<SimpleDraweeView> views,
                        List<VipHome.Banner> infos,
                        OnBannerClickListener listener,
                        int position) {

        this.listener = listener;
        this.banners = infos;
        imageViews.clear();
        // An empty list hides the whole banner and returns before the adapter is replaced;
        // listener and banners are already updated.
        if (views.size() == 0) {
            // 隐藏背景布局
            contentLayout.setVisibility(View.GONE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        for (ImageView image : views) {
            imageViews.add(image);
        }
        // 循环情况下头尾各增加一个View
        int limit = views.size();
        // infos must be non-null here, and later onPageSelected calls size() on it too.
        Log.d("debug", "infos.size()" + infos.size());
        // Example: 6 views give 6 dots, or 4 with cycle on; 3 or fewer views leave the dots
        // untouched.
        if (limit > 3) {
            indicators = new ImageView[limit]; // 重新设置指示器的最大个数
            if (cycleEnabled) {
                limit -= 2; // 减去循环多增加的2个View（头和尾）
                indicators = new ImageView[limit]; // 重新设置指示器的最大个数
            }
            indicatorLayout.removeAllViews(); // 清空指示器


            // 只在轮播页的个数大于3的时候才会展示指示器
            for (int i = 0; i < indicators.length; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.view_cycle_viewpager_indicator, null);
                indicators[i] = (ImageView) view.findViewById(R.id.image_indicator);
                indicatorLayout.addView(view);
            }
            setIndicator(0); // 默认选中第一项
        }
        adapter = new BannerPagerAdapter();
        // Keeps up to three pages on each side attached.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        // An out-of-range start falls back to 0; in cycle mode it then moves past the head page,
        // so position 2 becomes item 3.
        if (position < 0 || position >= views.size()) {
            position = 0;
        }
        if (cycleEnabled) {
            position = position + 1;
        }
        viewPager.setCurrentItem(position);
    }

    // 设置是否循环
    public void setCycle(boolean cycle) {
        this.cycleEnabled = cycle;
    }

    // 设置轮播
    public void setWheel(boolean wheel) {
        this.wheelEnabled = wheel;
        // Turning the wheel on or off forces cycle mode, which changes how setData counts dots and
        // offsets.
        this.cycleEnabled = true;
        if (wheel) {
            handler.postDelayed(autoScrollTask, intervalMillis);
        }
    }

    // 设置时间间隔
    public void setTime(int time) {
        this.intervalMillis = time;
    }

    // 获取到viewPager
    public MyBaseViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The dragging flag stops handleMessage from advancing pages mid-gesture.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            dragging = true;
        } else {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (parentViewPager != null) {
                    parentViewPager.setScrollable(true);
                }
                // Resetting the time makes the next task run send a reset instead of an immediate
                // scroll.
                lastScrollTime = System.currentTimeMillis();
                // Jumps without animation to the page onPageSelected chose, which moves off a head
                // or tail duplicate onto its real page.
                viewPager.setCurrentItem(currentItem, false);
            }
            dragging = false;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example in cycle mode with 6 pages, max 5: position 0 maps to 4, position 5 maps to 1,
        // and the dot index is currentItem minus 1, here 3 or 0.
        int max = imageViews.size() - 1;
        currentItem = position;
        if (cycleEnabled) {
            if (position == 0) {
                currentItem = max - 1;
            } else if (position == max) {
                currentItem = 1;
            }
            position = currentItem - 1;
        }
        // No dots are set for a single banner or when indicators were never built.
        if (banners.size() > 1 && indicators != null) {
            setIndicator(position);
        }
    }

    public void setScrollable(boolean scrollable) {
        this.viewPager.setScrollable(scrollable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task, so a wheel-enabled banner restarts its timer here.
        if (wheelEnabled) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, intervalMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task and both messages breaks the reposting loop; wheelEnabled is kept so
        // reattaching resumes.
        handler.removeCallbacks(autoScrollTask);
        handler.removeMessages(scrollMessage);
        handler.removeMessages(resetMessage);
        super.onDetachedFromWindow();
    }

    // 实现轮播的任务
    final Runnable autoScrollTask = new Runnable() {

        @Override
        public void run() {
            if (getContext() == null) {
                return;
            }
            if (wheelEnabled) {
                long now = System.currentTimeMillis();
                // Example: with a 6000 ms interval the threshold is 5500 ms; if a drag ended 2000
                // ms ago, a reset is sent and the page waits another full interval.
                if (now - lastScrollTime > (intervalMillis - 500)) {
                    // 发送滚动消息
                    handler.sendEmptyMessage(scrollMessage);
                } else {
                    // 发送恢复消息
                    handler.sendEmptyMessage(resetMessage);
                }
            }
        }
    };

    // 设置指示器
    private void setIndicator(int index) {
        // All dots are cleared first, so an index past the end leaves none selected.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(R.drawable.banner_circle_unseleted);
        }
        if (indicators.length > index)
            indicators[index].setBackgroundResource(R.drawable.banner_circle_seleted);
    }

    // 滚动图片适配器
    private class BannerPagerAdapter
            extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        @Override
        public int getCount() {
            // Head and tail duplicates in cycle mode count as real pages.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removing the reused ImageView lets the same view be added again when its page is
            // instantiated later.
            container.removeView((View) object);
        }

        public View createItemView(ViewGroup container, int position) {
            ImageView view = imageViews.get(position);

            if (listener != null) {
                // The click handler reads currentItem at click time instead of this page's
                // position.
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (banners != null && banners.size() > 0) {
                            // In cycle mode the banner index is currentItem minus 1, matching the
                            // one-page head offset; otherwise it is currentItem.
                            listener.onBannerClick(banners.get(cycleEnabled ? currentItem - 1 : currentItem), currentItem, v);
                        }
                    }
                });
            }
            // The view must have no parent here, which destroyItem ensures on removal.
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page.
            return POSITION_NONE;
        }

    }

    /*****
     * 获取当前View的位置
     *****/
    public int getCurrentPostion() {

        // Adapter position, one above the banner index in cycle mode.
        return this.currentItem;
    }

    public void alignIndicatorBottom() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These rules only work if indicatorLayout's parent is a RelativeLayout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
    }


}
