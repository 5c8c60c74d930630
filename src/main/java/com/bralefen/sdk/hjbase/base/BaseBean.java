/*
 * Subclasses such as FocusInfo add their reply's own fields beside these shared envelope fields.
 */
package com.bralefen.sdk.hjbase.base;

/**
 * The server's reply envelope: errno 0 is success, errmsg explains a failure. data keeps the raw JSON
 * of the "data" object the bean was parsed from.
 */
public class BaseBean implements KeepProguard {
    public int errno;
    public String errmsg;
    public long time;
    public int consume;
    public String md5;
    public String data;
}
