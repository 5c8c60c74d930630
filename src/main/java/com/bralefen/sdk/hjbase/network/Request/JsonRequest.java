/*
 * onResponse checks in a fixed order: first the listener, then the response, then the parse. A
 * parsed object goes out as a JsonResponseCallback. Every failure goes through the overridden
 * onFailure as a JsonErrorCallback, so no outcome reaches the listener on the calling thread.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose reply is a JSON object, read by parseJsonObj (subclasses change how). A null
 * response is error type 1, a reply parseJsonObj cannot read type 2; results and errors reach the
 * listener through postOnMain.
 */
public class JsonRequest extends HttpRequest<JSONObject> {
    public JsonRequest(int method, String url, JsonRequestListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        // With no listener nothing is parsed, and the body is left unread.
        if (mListener == null) {
            return;
        }
        if (response == null) {
            onFailure(new HttpError("", 1));
            return;
        }
        JSONObject json = parseJsonObj(response);
        if (json == null) {
            onFailure(new HttpError("", 2));
        } else {
            postOnMain(new JsonResponseCallback(this, json));
        }
    }

    protected JSONObject parseJsonObj(Response response) {
        try {
            // string() reads the whole body into memory. A reply whose top level is not an object,
            // such as a JSON array, throws JSONException, and the method then returns null.
            return new JSONObject(response.body().string());
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onFailure(HttpError error) {
        // Same null check as the base class, but delivery moves to the main thread.
        if (mListener != null) {
            postOnMain(new JsonErrorCallback(this, error));
        }
    }
}
