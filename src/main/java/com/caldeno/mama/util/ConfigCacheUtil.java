/*
 * Declares four cache duration levels, SHORT, MEDIUM, ML and LONG, with no logic attached.
 */
package com.caldeno.mama.util;

public class ConfigCacheUtil {
    private static final String className = ConfigCacheUtil.class.getName();
    public static enum ConfigCacheModel {
        /** 短 */
        CONFIG_CACHE_MODEL_SHORT,
        /** 中*/
        CONFIG_CACHE_MODEL_MEDIUM,
        /** 长 */
        CONFIG_CACHE_MODEL_ML,
        /** 很长 */
        CONFIG_CACHE_MODEL_LONG
}

}
