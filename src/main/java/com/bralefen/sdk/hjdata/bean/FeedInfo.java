/*
 * Public fields named as the reply's JSON keys; fields missing from the reply stay null.
 */
package com.bralefen.sdk.hjdata.bean;

import com.bralefen.sdk.hjbase.base.KeepProguard;

/**
 * A live feed: its serial number, cover image and the id of the live (or replay) it belongs to.
 */
public class FeedInfo implements KeepProguard {
    public String sn;
    public String image;
    public String relateid;
}
