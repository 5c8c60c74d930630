/*
 * Reads a whole response body as text, parses it into a JSONObject and reports the outcome on the
 * main thread through postOnMain. onResponse(Response) does the parsing and picks the outcome.
 * onResponse(JSONObject) and onFailure wrap the result in JsonResponseCallback or
 * JsonErrorCallback.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends HttpRequest<JSONObject> {
    public JsonObjectRequest(String url, HttpListener listener) {
        this(0, url, listener);
    }

    public JsonObjectRequest(int method, String url, HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        // With no listener the response is dropped without its body being read.
        if (mListener != null) {
            if (response == null) {
                onFailure(new HttpError("", 1));
            } else {
                JSONObject json = null;
                Exception exception = null;
                try {
                    String result = response.body().string();
                    json = new JSONObject(result);
                } catch (JSONException | IOException e) {
                    exception = e;
                }

                // An unreadable body and text that is not a JSON object both end as error type 2,
                // while a null response is type 1.
                if (exception != null) {
                    LogUtils.printStackTrace(exception);
                    onFailure(new HttpError("", 2));
                } else {
                    onResponse(json);
                }
            }
        }
    }

    protected void onResponse(JSONObject data) {
        postOnMain(new JsonResponseCallback(this, data));
    }

    @Override
    public void onFailure(HttpError error) {
        if (mListener != null) {
            postOnMain(new JsonErrorCallback(this, error));
        }
    }
}
