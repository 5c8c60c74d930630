/*
 * Builds an OkHttp disk cache capped at 50 MiB (52,428,800 bytes) in a HttpResponseCache subfolder
 * of the directory a.b returns for the context.
 */
package retrofit2.converter.gson;

import android.content.Context;

import com.bobomee.android.common.a.a;

import java.io.File;

import okhttp3.Cache;

public class CacheUtil {

    private static final int HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    private static File getCacheDir(Context context) {

        return new File(a.b(context), "HttpResponseCache");

    }

    public static Cache getCache(Context context) {

        return new Cache(getCacheDir(context), HTTP_RESPONSE_DISK_CACHE_MAX_SIZE);
    }
}
