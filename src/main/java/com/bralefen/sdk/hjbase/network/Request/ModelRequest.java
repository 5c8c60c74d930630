/*
 * Turns a response into a model object and reports success or failure on the main thread. The
 * model's class is the type argument found on the listener's class. The base listener is set to
 * null, so every callback goes through mModelListener. onResponse(Response) reads the body with
 * getData, then either splits the errno/errmsg envelope with parseBaseBean or maps the whole text
 * with Gson. Both onFailure overloads end in ModelErrorCallback, which carries errno and errmsg.
 */
package com.bralefen.sdk.hjbase.network.Request;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpRequest;
import com.bralefen.sdk.hjbase.utils.GenericTypeUtils;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public class ModelRequest<T extends BaseBean> extends HttpRequest {
    protected final ModelRequestListener mModelListener;
    private String requestUrl;

    public ModelRequest(String url, ModelRequestListener mListener) {
        this(0, url, mListener);
    }

    public ModelRequest(int method, String url, ModelRequestListener mListener) {
        super(method, url, null);
        mModelListener = mListener;
        requestUrl = url;
    }

    @Override
    public void onResponse(Response response) {
        if (response == null || mModelListener == null) {
            return;
        }
        // When GenericTypeUtils finds no class, the request fails with errno 2 and the fixed
        // parse-failure message.
        Class resultClass = GenericTypeUtils.getGenericClass(mModelListener.getClass(), ModelRequestListener.class);
        LogUtils.d("ModelRequest", "onResponse:tClass:" + resultClass + "AppConfig.DEBUG:" + AppConfig.DEBUG);
        if (resultClass == null) {
            onFailure(new HttpError("解析失败", 2), 2, "解析失败");
            return;
        }
        String data = getData(response);
        LogUtils.d("ModelRequest", "onResponse:data:" + data);
        if (!TextUtils.isEmpty(data)) {
            if (requestUrl.contains("feed.getNewsFeeds")
                    || requestUrl.contains("feed.getUserFeeds")
                    || requestUrl.contains("feed.getFeeds")
                    || requestUrl.contains("live/getVideos")) {
                // Removes only this exact text, so {"origin":[],"id":1} becomes {"id":1}. An
                // origin array with items, or one without the trailing comma, is left in place.
                data = data.replace("\"origin\":[],", "");
            }
            if (BaseBean.class.isAssignableFrom(resultClass)) {
                BaseBean baseBean = parseBaseBean(data, resultClass);
                if (baseBean == null) {
                    onFailure(new HttpError("解析失败", 2), 2, "解析失败");
                } else if (baseBean.errno == 0) {
                    onResponse(baseBean);
                } else {
                    onFailure(new HttpError(baseBean.errmsg, -1), baseBean.errno, baseBean.errmsg);
                }
            } else {
                String dataAfterTrim = data.trim();
                LogUtils.d("ModelRequest", "onResponse:dataAfterTrim:" + dataAfterTrim);
                BaseBean result = (BaseBean) GsonUtils.fromJson(dataAfterTrim, resultClass);
                onResponse(result);
            }
        }
    }

    protected void onResponse(BaseBean result) {
        if (mModelListener != null) {
            postOnMain(new ModelResponseCallback(this, result));
        }
    }

    @Override
    public void onFailure(HttpError error) {
        onFailure(error, error.getErrorType(), error.getMessage());
    }

    protected void onFailure(HttpError error, int errno, String errmsg) {
        if (mModelListener != null) {
            postOnMain(new ModelErrorCallback(this, error, errno, errmsg));
        }
    }

    protected String getData(Response response) {
        String data = "";
        try {
            data = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            // After this failure the method returns the empty string, so onResponse reports
            // nothing further.
            onFailure(new HttpError(e), 2, "解析失败");
        }
        return data;
    }

    /**
     * Builds the model from the "data" object with Gson and keeps that object's JSON text in data.
     * When there is no data object, or Gson gives null, newInstance creates a fresh instance,
     * which needs an accessible no-argument constructor. Envelope fields are copied with opt
     * defaults, so a missing errno reads as 0 and a missing errmsg as an empty string. Any
     * exception returns null.
     */
    public static <T extends BaseBean> T parseBaseBean(String json, Class<T> typeOfSrc) {
        T result;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                result = GsonUtils.fromJson(data.toString(), typeOfSrc);
                result.data = data.toString();
            } else {
                result = null;
            }
            if (result == null) {
                result = typeOfSrc.newInstance();
            }
            result.errno = jsonObject.optInt("errno");
            result.errmsg = jsonObject.optString("errmsg");
            result.time = jsonObject.optLong("time");
            result.consume = jsonObject.optInt("consume");
            result.md5 = jsonObject.optString("md5");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
