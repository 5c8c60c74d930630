/*
 * Retrofit body converter that unwraps the server's NetResult envelope: on success it
 * re-serializes the result field and reads it with the type adapter, and otherwise throws
 * ApiException carrying code, message and result.
 */
package retrofit2.converter.gson;

import com.caldeno.mama.bean.NetResult;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final TypeAdapter<T> adapter;

    public MyGsonResponseBodyConverter( Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String json = value.string();

            NetResult netResult = mGson.fromJson(json, NetResult.class);

            // Both checks must hold; a body with success true but code 500 goes to the exception
            // branch.
            if (netResult.isSuccess() && netResult.getCode() == 200) {
                // 首先判断是不是空
                if (netResult.getResult() == null || StringUtils.isEmpty(netResult.getResult().toString())) {
                    // These unchecked casts hand back a String, so callers whose T is not
                    // String-compatible fail with ClassCastException when they use it.
                    if (netResult.getMessage() != null) {
                        return (T) netResult.getMessage();
                    } else {
                        return (T) "";
                    }
                }

                // The result is already parsed into a generic object by Gson, so it is turned back
                // into JSON before the adapter reads it as T.
                String tempJson = JsonUtils.toJson(netResult.getResult());
                LogUtil.log(tempJson);
                return adapter.fromJson(tempJson);

            } else {
                value.close();
                throw new ApiException(netResult.getCode(),
                        netResult.getMessage() == null ? "" : netResult.getMessage(),
                        netResult.getResult()==null?"":netResult.getResult());
            }
        } finally {

            // Closes the body on every path, including parse failures and the thrown ApiException.
            value.close();
        }

    }
}
