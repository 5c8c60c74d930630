/*
 * A Retrofit converter factory that builds one MyGsonResponseBodyConverter per response type, each
 * with the shared Gson and the TypeAdapter that Gson resolves for that type.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every response through MyGsonResponseBodyConverter, which unwraps the NetResult envelope.
 */
public class CustomConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static CustomConverterFactory create() {
        return new CustomConverterFactory(new Gson());
    }

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        // Only response bodies are overridden; for request bodies the base Converter.Factory
        // returns null, so Retrofit tries other factories.
        return new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
