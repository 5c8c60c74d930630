package retrofit2.converter.gson;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!HttpNetUtil.INSTANCE.isConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);
        Response.Builder responseBuilder;

        if (HttpNetUtil.INSTANCE.isConnected()) {
            String cacheControl = request.cacheControl().toString();

            responseBuilder = response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma");
        } else {
            // 60 × 60 × 24 × 28 = 2,419,200 seconds, four weeks.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale

            responseBuilder = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma");
        }

        return responseBuilder.build();
    }
}
