/*
 * The nested feed and relay objects are parsed into their own classes; a missing one stays null.
 */
package com.bralefen.sdk.hjdata.bean;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * The feed info reply: the kind of feed, the feed itself and its relay.
 */
public class FocusInfo extends BaseBean {
    public int type;
    public FeedInfo feed;
    public Relay relay;
}
