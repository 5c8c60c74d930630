/*
 * Shares one Gson instance for every conversion; Gson is thread-safe, so the static field can
 * serve all callers. The TypeTokens carry generic types that a Class cannot express.
 * parseUpdateInfo is fromJson fixed to UpdateInfo.
 */
package com.caldeno.mama.util;

import com.caldeno.mama.bean.UpdateInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON to and from objects, through Gson.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Numbers come back as Double, nested objects as maps.
     */
    public static Map<String, Object> parseMap(String json) {
        // An anonymous TypeToken subclass keeps the full Map<String, Object> type at runtime for
        // Gson.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static List<String> parseList(String json) {
        return gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static UpdateInfo parseUpdateInfo(String json) {
        return fromJson(json, UpdateInfo.class);
    }
}
