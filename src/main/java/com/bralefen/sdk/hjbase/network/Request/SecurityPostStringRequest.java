/*
 * Sends the request parameters as encrypted JSON text, then decrypts the reply and hands the plain
 * text on through StringRequest.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.security.SecurityCodec;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPostStringRequest extends StringRequest {
    public SecurityPostStringRequest(String url, HttpListener listener) {
        super(1, url, listener);
    }


    @Override
    public RequestBody getRequestBody() {
        String content = "";
        // A null or empty parameter map encrypts an empty string.
        if (mSecurityPostParams != null && mSecurityPostParams.size() > 0) {
            content = GsonUtils.toJson(mSecurityPostParams);
        }
        LogUtils.d("SecurityPostStringRequest","getRequestBody:json:",content);
        String secret = SecurityCodec.encrypt(content);
        return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), secret);
    }

    @Override
    protected String parseString(Response response) {
        if (response == null) {
            return null;
        }
        String result;
        try {
            result = response.body().string();
            try {
                JSONObject json = new JSONObject(result);
                // As in StringRequest, only errno 0 swaps the body for its data string; otherwise
                // the whole body is decrypted.
                if (json.getInt("errno") == 0) {
                    result = json.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = SecurityCodec.decrypt(result);
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
