/*
 * Uploads one file as a multipart form and parses the reply as a JSON object. It reports the
 * result or the error on the main thread through UploadResponseCallback and UploadErrorCallback.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileRequest extends HttpRequest<JSONObject> {

    /**
     * Set only by the constructor that takes a file; the other constructor leaves it null.
     */
    private File file = null;

    public UploadFileRequest(int method, String url, HttpListener listener) {
        super(method, url, listener);
    }

    public UploadFileRequest(String url, File file, HttpListener listener) {
        this(1, url, listener);
        this.file = file;
    }

    @Override
    public RequestBody getRequestBody() {
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The single form part is named uploadid with file name avatar and carries the raw file
        // bytes as application/octet-stream.
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uploadid", "avatar", fileBody).build();
    }

    @Override
    public void onResponse(Response response) {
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

                // A failed read, or text that is not a JSON object, becomes error type 2. A null
                // response is type 1, and a missing listener drops the response.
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
        postOnMain(new UploadResponseCallback(this, data));
    }

    @Override
    public void onFailure(HttpError error) {
        if (mListener != null) {
            postOnMain(new UploadErrorCallback(this, error));
        }
    }
}
