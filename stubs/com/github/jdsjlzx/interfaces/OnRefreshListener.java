package com.github.jdsjlzx.interfaces;

/**
 * Stand-in for LRecyclerView's pull-to-refresh listener.
 */
public interface OnRefreshListener {
    void onRefresh();
}
