/*
 * Sends the request parameters as encrypted JSON text and decrypts the reply before parsing it as
 * a JSON object for JsonRequest.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.security.SecurityCodec;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPostJsonRequest extends JsonRequest {
    private static final String TAG = SecurityPostJsonRequest.class.getSimpleName();

    public SecurityPostJsonRequest(String url, JsonRequestListener listener) {
        super(1, url, listener);
    }


    @Override
    public RequestBody getRequestBody() {
        String content = "";
        // With a null or empty parameter map an empty string is encrypted, so a body is still
        // sent.
        if(mSecurityPostParams != null && mSecurityPostParams.size() > 0){
            content = GsonUtils.toJson(mSecurityPostParams);
        }
        LogUtils.d(TAG, "getRequestBody content=" + content);
        String secret = SecurityCodec.encrypt(content);
        LogUtils.d(TAG, "getRequestBody secret=" + secret);
        return RequestBody.create( MediaType.parse("text/plain;charset=utf-8"), secret);
    }

    @Override
    protected JSONObject parseJsonObj(Response response){
        JSONObject json = null;
        if (response != null) {
            try {
                String data = response.body().string();
                LogUtils.d(TAG, "parseJsonObj secret=" + data);
                try {
                    JSONObject jsonData = new JSONObject(data);
                    // Only a JSON envelope with errno 0 yields its data string as the ciphertext.
                    // A non-zero errno, a missing errno, or a body that is not JSON leaves the
                    // whole body to be decrypted.
                    if(jsonData.getInt("errno") == 0){
                        data = jsonData.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data = SecurityCodec.decrypt(data);
                LogUtils.d(TAG, "parseJsonObj content=" + data);
                json = new JSONObject(data);
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                json = null;
            }
        }
        return json;
    }
}
