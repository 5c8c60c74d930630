/*
 * Adds a header whose content starts at height 0 and grows as the user pulls down while the list
 * is at its top, and adds a footer at the first setAdapter. onTouchEvent drives the header, and
 * onScroll starts a load when a user scroll reaches the end. The refreshing and loading flags
 * block a second start until the owner calls stopRefresh or stopLoadMore. The list keeps itself as
 * its own scroll listener and forwards every callback to the one set from outside.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alidao.mama.R;

/**
 * ListView that pulls down to refresh and loads more at its end (when scrolled to the footer or
 * the footer is tapped). The owner reports the end of each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Scroll listener that is also told while the list is being scrolled by the pull.
     */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * Divides finger travel to get header growth, so the header lags the finger: a 90px drag opens
     * it by 50px.
     */
    private static final float PULL_RATIO = 1.8f;
    private LinearLayout headerView;
    private View headerContent;
    private TextView headerHint;
    private ProgressBar headerProgress;
    private View footerView;
    private TextView footerHint;
    private ProgressBar footerProgress;
    private XListViewListener listener;
    /**
     * Holds the outside listener; the list's real scroll-listener slot always holds this instance,
     * set in init.
     */
    private OnScrollListener scrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    /**
     * -1 means no gesture is being tracked; ACTION_UP and ACTION_CANCEL reset it to -1.
     */
    private float lastY = -1;
    /**
     * Kept from onScrollStateChanged so that onScroll can tell a user-driven scroll from onScroll
     * calls made while idle.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Calls super directly because the overridden setOnScrollListener only stores the outside
        // listener.
        super.setOnScrollListener(this);
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
        // Starts collapsed; the header's whole state is the height in its layout params.
        setHeaderHeight(0);
        // Adds the header with isSelectable false, so it can't be clicked or selected as a row,
        // but it still counts in getHeaderViewsCount.
        addHeaderView(headerView, null, false);
        footerView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        // A tap on the footer is the second way to load more; startLoadMore applies the same gates
        // as scrolling.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Adds the footer only once, however often setAdapter is called, and before
        // super.setAdapter so the adapter is wrapped with it.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Doesn't replace this list as the real listener; it only stores the one that gets the
        // forwarded callbacks.
        this.scrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            // Disabling collapses an open header but leaves the refreshing flag as it is.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Both enabling and disabling clear a load that is in progress and reset the footer to its
        // idle hint.
        loading = false;
        footerProgress.setVisibility(GONE);
        footerHint.setVisibility(enable ? VISIBLE : GONE);
        footerHint.setText("查看更多");
        // While not clickable, footer taps don't reach the click listener; startLoadMore also
        // checks pullLoadEnable, so scrolling won't load either.
        footerView.setClickable(enable);
    }

    /**
     * The owner must call this after onRefresh, because until then refreshing stays true, new
     * pulls are ignored and load more is blocked.
     */
    public void stopRefresh() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        setHeaderHeight(0);
    }

    /**
     * Must follow each onLoadMore; until it does, loading stays true and no further load starts.
     */
    public void stopLoadMore() {
        loading = false;
        footerProgress.setVisibility(GONE);
        footerHint.setText("查看更多");
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        // Clamps at 0, because an upward drag on an open header can produce a negative height.
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }

    private int headerHeight() {
        return headerContent.getLayoutParams().height;
    }

    private int refreshHeight() {
        // The pull distance past which a release starts a refresh, 60dp; at density 2 that is
        // 120px. An open refresh also holds the header at this height.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void startLoadMore() {
        // Only one load at a time, never during a refresh, and only while enabled.
        if (pullLoadEnable && !loading && !refreshing) {
            loading = true;
            footerProgress.setVisibility(VISIBLE);
            footerHint.setText("正在加载...");
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that arrives with no tracked down starts from its own position, so the
                // first delta is 0 rather than a jump.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header follows the finger only at the top of the list, and only if it is
                // already open or the finger moves down, so an upward drag first closes an open
                // header before the list scrolls.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerHeight() > 0 || deltaY > 0)) {
                    // Grows by the scaled delta; a header at 0 with a 36px move becomes 20px.
                    setHeaderHeight((int) (headerHeight() + deltaY / PULL_RATIO));
                    // Shows the release hint once the header is taller than refreshHeight, and the
                    // pull hint otherwise.
                    headerHint.setText(headerHeight() > refreshHeight() ? "松开刷新数据" : "下拉刷新");
                    // Only listeners that also implement OnXScrollListener hear about pull moves.
                    if (scrollListener instanceof OnXScrollListener) {
                        ((OnXScrollListener) scrollListener).onXScrolling(this);
                    }
                    // Keeps the first row pinned while the header grows; returning true skips
                    // super, so the list itself doesn't scroll for this move.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // On release, an open header past the threshold with a listener set snaps to
                // refreshHeight and calls onRefresh. Without a listener, or below the threshold,
                // the header collapses.
                if (!refreshing && headerHeight() > 0) {
                    if (headerHeight() > refreshHeight() && listener != null) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight());
                        headerHint.setText("正在刷新...");
                        headerProgress.setVisibility(VISIBLE);
                        listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // Every event except a consumed pull move still reaches ListView's own handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads only during a user scroll (state not idle), with the footer added, with at least
        // one real row beyond headers and footers, and with the last row visible. One header, one
        // footer and no data gives a total of 2, so no load starts.
        if (scrollState != SCROLL_STATE_IDLE && footerAdded && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
