/*
 * Sits between LoopViewPager and a real adapter, translating every inner position with
 * toRealPosition before delegating. Page lifecycle calls, state saving and view matching pass
 * straight through. boundaryPages holds the objects for the two copy pages, so when the pager
 * destroys and then recreates them they are handed back rather than rebuilt.
 */
package com.caldeno.mama.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a pager adapter for LoopViewPager: while looping, inner page 0 is a copy of the last real
 * page and inner page count+1 a copy of the first, so the pager can slide past either end. With
 * boundary caching the pages built for those copies are kept instead of destroyed.
 */
public class LoopPagerAdapter extends PagerAdapter {

    private final PagerAdapter adapter;
    private SparseArray<Object> boundaryPages = new SparseArray<Object>();
    private boolean boundaryCaching;
    private boolean loopEnabled = true;

    public LoopPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Cached boundary pages may no longer match the data, so every change drops them.
        boundaryPages = new SparseArray<Object>();
        super.notifyDataSetChanged();
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // Two extra pages are added only when looping is on and there is something to loop.
        return loopEnabled && getRealCount() > 0 ? getRealCount() + 2 : getRealCount();
    }

    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (!loopEnabled || realCount == 0) {
            return position;
        }
        // With 3 real pages, inner 0 gives -1, which wraps to 2, the last page. Inners 1..3 give
        // 0..2, and inner 4 gives 0, the first page.
        int real = (position - 1) % realCount;
        return real < 0 ? real + realCount : real;
    }

    public int toInnerPosition(int realPosition) {
        // Real page 0 sits at inner 1, after the leading copy.
        return loopEnabled && getRealCount() > 0 ? realPosition + 1 : realPosition;
    }

    private boolean isBoundary(int position) {
        return loopEnabled && (position == 0 || position == getCount() - 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is handed out once and then removed, so the same object is never shown
        // twice.
        if (boundaryCaching && isBoundary(position)) {
            Object cached = boundaryPages.get(position);
            if (cached != null) {
                boundaryPages.remove(position);
                return cached;
            }
        }
        return adapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The real adapter's destroyItem is skipped here, so a cached page's view is not removed
        // from the container.
        if (boundaryCaching && isBoundary(position)) {
            boundaryPages.put(position, object);
        } else {
            adapter.destroyItem(container, toRealPosition(position), object);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The real adapter sees the primary page under its real position.
        adapter.setPrimaryItem(container, toRealPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
