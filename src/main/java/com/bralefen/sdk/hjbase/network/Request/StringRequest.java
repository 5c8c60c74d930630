/*
 * Reads a response body as text, unwraps the data field when the JSON envelope reports errno 0,
 * and posts the string or the error to the main thread. The subclasses shown override parseString
 * to change how the text is obtained.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StringRequest extends HttpRequest<String> implements KeepProguard {
    public StringRequest(String url, HttpListener listener) {
        this(0, url, listener);
    }

    public StringRequest(int method, String url, HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        if (mListener != null) {
            if (response == null) {
                onFailure(new HttpError("", 1));
            } else {
                String data = parseString(response);
                // A null from parseString, after a read failure, is reported as error type 2,
                // while a null response is type 1.
                if (data == null) {
                    onFailure(new HttpError("", 2));
                } else {
                    // Passing a String selects the protected overload that posts
                    // StringResponseCallback, not this method.
                    onResponse(data);
                }
            }
        }
    }

    protected String parseString(Response response) {
        if (response == null) {
            return null;
        }
        String result;
        try {
            result = response.body().string();
            // For {"errno":0,"data":"abc"} the result is abc. For {"errno":3,"data":"abc"}, or
            // plain text that is not JSON, the whole body is returned unchanged.
            try {
                JSONObject json = new JSONObject(result);
                if (json.getInt("errno") == 0) {
                    result = json.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    protected void onResponse(String data) {
        postOnMain(new StringResponseCallback(this, data));
    }

    @Override
    public void onFailure(HttpError error) {
        if (mListener != null) {
            postOnMain(new StringErrorCallback(this, error));
        }
    }
}
