/*
 * Subscriber base for API calls: every error goes to ApiErrorHelper with the given context, and
 * onStart reports ERROR_NO_INTERNET through onError when HttpNetUtil says offline; subclasses
 * override onNext.
 */
package retrofit2.converter.gson;

import android.content.Context;

import com.caldeno.mama.MyApplication;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    private Context mContext;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onStart() {

        if (!HttpNetUtil.INSTANCE.isConnected()) {
            onError(new ApiException(ApiErrorCode.ERROR_NO_INTERNET, "java.net.ConnectException", ""));
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The no-argument constructor leaves mContext null, so errors then use the application
        // instance.
        Context context = mContext == null ? MyApplication.getInstance() : mContext;

        ApiErrorHelper.handleCommonError(context, e);
    }

    @Override
    public void onNext(T data) {

    }
}
