/*
 * Wraps any adapter given to it in a LoopPagerAdapter and translates between that wrapper's inner
 * page positions and the real positions callers use, so callers only ever see real positions. An
 * internal page-change listener, registered at construction, receives the base ViewPager
 * callbacks; when paging comes to rest on the first or last inner page it jumps without animation
 * to the same real item, and it forwards translated events to the caller's listener.
 * setCurrentItem reads the wrapper directly, so an adapter must be set first.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LoopViewPager extends ViewPager
{

    /**
     * 是否缓存边界数据
     * 默认不缓存
     */
    private boolean boundaryCaching = false;

    /**
     * 内部监听滑动事件，处理相关逻辑
     */
    private ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener()
    {

        // Last positionOffset seen; -1 until the first scroll callback, so the boundary jump needs
        // two zero offsets in a row.
        private float mPreviousOffset = -1f;

        // Last real position reported as selected; -1 lets the first selection through.
        private float mPreviousPosition = -1f;


        @Override
        public void onPageSelected(int position)
        {
            position = loopAdapter.toRealPosition(position);
            // Only a change of real position reaches the caller's listener, so a boundary page and
            // the jump from it that map to the same real position are reported once.
            if (mPreviousPosition != position)
            {
                mPreviousPosition = position;
                if (pageListener != null)
                {
                    pageListener.onPageSelected(position);
                }
            }
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {

            if (loopAdapter != null)
            {
                int realPosition = loopAdapter.toRealPosition(position);

                // A zero offset twice in a row means the pager is resting on a page; resting on
                // inner page 0 or the last inner page re-targets it, unanimated, to the inner
                // position of that real item.
                if (positionOffset == 0 && mPreviousOffset == 0 && (position == 0 || position == loopAdapter.getCount() - 1))
                {
                    setCurrentItem(realPosition, false);
                }

                // From here on position is the real one the caller's listener expects.
                position = realPosition;
            }
            mPreviousOffset = positionOffset;
            if (pageListener != null)
            {
                // Scrolling onward from the last real page shows the first page next, so offsets
                // past one half report page 0 at rest and smaller ones the last page at rest; e.g.
                // with 4 real pages, position 3 at offset 0.7 reports (0, 0, 0).
                if (position != loopAdapter.getRealCount() - 1)
                {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                else
                {
                    if (positionOffset > 0.5)
                    {
                        pageListener.onPageScrolled(0, 0, 0);
                    }
                    else
                    {
                        pageListener.onPageScrolled(position, 0, 0);
                    }
                }

            }
        }


        @Override
        public void onPageScrollStateChanged(int state)
        {
            if (loopAdapter != null)
            {
                // The base getCurrentItem gives the inner position, since the override below
                // returns the real one.
                int position = LoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(position);
                // Going idle on a boundary page triggers the same unanimated jump as in
                // onPageScrolled.
                if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == loopAdapter.getCount() - 1))
                {
                    setCurrentItem(realPosition, false);
                }
            }

            if (pageListener != null)
            {
                pageListener.onPageScrollStateChanged(state);
            }
        }
    };

    /**
     * Created by setAdapter; null until then.
     */
    protected LoopPagerAdapter loopAdapter;

    /**
     * Caller's listener; receives real positions only.
     */
    ViewPager.OnPageChangeListener pageListener;


    public LoopViewPager(Context context)
    {
        super(context);
        init();
    }


    public LoopViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }


    /**
     * set the cache boundary
     *
     * @param boundaryCaching whether to cache boundary items
     */
    public void setBoundaryCaching(boolean boundaryCaching)
    {
        // The flag is also kept so an adapter set later gets it in setAdapter.
        this.boundaryCaching = boundaryCaching;
        if (loopAdapter != null)
        {
            loopAdapter.setBoundaryCaching(this.boundaryCaching);
        }
    }


    @Override
    public void setAdapter(PagerAdapter adapter)
    {
        // A new wrapper is made on each call; getAdapter hands back the adapter passed in, not
        // this wrapper.
        loopAdapter = new LoopPagerAdapter(adapter);
        loopAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(loopAdapter);
        // Starts on real item 0, mapped to its inner position by the override below.
        setCurrentItem(0, false);
    }


    @Override
    public PagerAdapter getAdapter()
    {
        // Null when no adapter has been set.
        return loopAdapter != null ? loopAdapter.getRealAdapter() : loopAdapter;
    }


    @Override
    public int getCurrentItem()
    {
        // Reports 0 when no adapter has been set.
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll)
    {
        // Needs loopAdapter, so setAdapter must have run before any call.
        item = loopAdapter.toInnerPosition(item);
        super.setCurrentItem(item, smoothScroll);
    }


    @Override
    public void setCurrentItem(int item)
    {
        // Does nothing when already on that real item; otherwise scrolls there with animation.
        if (getCurrentItem() != item)
        {
            setCurrentItem(item, true);
        }
    }


    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
    {
        // Only stores the listener; the internal listener stays registered with the base class and
        // forwards to it.
        pageListener = listener;
    }


    private void init()
    {
        // Calls the base method directly because the override here only stores the caller's
        // listener.
        super.setOnPageChangeListener(internalPageListener);
    }
}
