/*
 * Two string fields, both null when the reply leaves them out.
 */
package com.bralefen.sdk.hjdata.bean;

import com.bralefen.sdk.hjbase.base.KeepProguard;

/**
 * Where a live is relayed: its channel and the signed user token for it.
 */
public class Relay implements KeepProguard {
    public String channel;
    public String usign;
}
