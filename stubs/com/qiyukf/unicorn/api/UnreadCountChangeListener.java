package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu customer service's unread-count listener.
 */
public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
