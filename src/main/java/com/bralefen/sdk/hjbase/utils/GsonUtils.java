/*
 * Both methods delegate to one static Gson. Gson instances are thread-safe, so calls may come from
 * any thread.
 */
package com.bralefen.sdk.hjbase.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for turning objects into JSON and back.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
