/*
 * Holds one shared Retrofit.Builder wired to the okHttp singleton's client, an RxJava call adapter
 * and a custom converter. Every caller receives the same builder instance, so settings applied to
 * it stay on it for later callers.
 */
package com.caldeno.mama.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.CustomConverterFactory;

public enum Retrofit2Client {

	INSTANCE;

	private final Retrofit.Builder retrofitBuilder;

	Retrofit2Client() {
		retrofitBuilder = new Retrofit.Builder()
				.client(okHttp.INSTANCE.getOkHttpClient())
				.addCallAdapterFactory(
						RxJavaCallAdapterFactory.create())
				.addConverterFactory(
						CustomConverterFactory.create());
	}

	public Retrofit.Builder getRetrofitBuilder() {
		return retrofitBuilder;
	}

}
