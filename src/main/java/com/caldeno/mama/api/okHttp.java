/*
 * Builds the app's single OkHttpClient, held by the enum constant INSTANCE. The client trusts one
 * certificate read from the app assets, uses an on-disk cache and sends every call through one
 * interceptor. That interceptor forces cached answers when the network is down and adds timestamp,
 * system, fromApp and appToken fields. It signs the fields with QsmmCoreMd5.signFromApp and
 * rewrites the response Cache-Control so the cache can serve it later. GET requests are signed in
 * the query string, form bodies are signed in the body, and other bodies pass through unsigned.
 */
package com.caldeno.mama.api;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.NetworkUtils;
import com.caldeno.mama.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.converter.gson.CacheUtil;
import retrofit2.converter.gson.OfflineCacheControlInterceptor;

public enum okHttp {
	INSTANCE;	//声明一个枚举类的实例用于单例实现

	private final OkHttpClient okHttpClient;	//使用okHttp框架实例用于网络通信

	private static final int TIMEOUT_CONNECTION = 20;	//链接超时为20秒
	private static final int TIMEOUT_READ = 30;	//读取超时为30秒

	/**
	 * Runs once, when INSTANCE is first used, so MyApplication.getInstance() must already return
	 * the application by then.
	 */
	private okHttp() {
		// Any failure in this block, such as a missing asset, a bad certificate or unexpected
		// trust managers, is only printed. The client is then built without a custom SSL factory.
		try {
			InputStream ins = MyApplication.getInstance().getAssets()
					.open("qsmam.com.cer");

			// Create a KeyStore containing our trusted CAs
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			Certificate ca;
			try {
				ca = cf.generateCertificate(ins);
			} finally {
				ins.close();
			}

			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// Loading with null creates an empty keystore, so the asset certificate becomes its
			// only trusted entry.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);

			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			TrustManager[] trustManagers = tmf.getTrustManagers();
			// Exactly one X509TrustManager is required because OkHttp's sslSocketFactory overload
			// takes the factory and its matching trust manager as a pair.
			if (trustManagers.length != 1
					|| !(trustManagers[0] instanceof X509TrustManager)) {
				throw new IllegalStateException(
						"Unexpected default trust managers:"
								+ Arrays.toString(trustManagers));
			}
			X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[] { trustManager }, null);
			sslSocketFactory = sslContext.getSocketFactory();
			sslTrustManager = trustManager;

		} catch (Exception e) {
			e.printStackTrace();
		}

		cacheInterceptor  = new OfflineCacheControlInterceptor()
		{
			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException
			{
				// 28 days in seconds: 60 * 60 * 24 * 28 = 2,419,200, used as max-stale for offline
				// responses.
				int cacheTime_off=60*60*24*28; //缓存28天
				Request request = chain.request();
				// When offline, FORCE_CACHE makes OkHttp answer only from the cache, returning a
				// 504 if nothing is stored.
				if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
					request = request.newBuilder()
							.cacheControl(CacheControl.FORCE_CACHE)
							.build();
				}

				// Only the exact method "GET" is signed in the URL. Every other method goes to
				// postRequest, which changes only form bodies.
				if (request.method().equals("GET")) {
                    request = getRequest(request);
				} else {
					request = postRequest(request);
				}

				// Rebuilt after signing so these headers replace any earlier values; the method
				// and body are carried over as they are.
				request = request
						.newBuilder()
						.header("User-Agent", "Android")
						.header("Accept","application/json")
						.header("Content-type","application/json")
						.method(request.method(),request.body()).build();

				Response response = chain.proceed(request);

				if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance()))
				{
					String cacheControl=request.cacheControl().toString();

					return  response.newBuilder()
							.header("Cache-Control",cacheControl)
							.removeHeader("Pragma")
							.build();
				} else
				{
					// When offline, the stored response is marked usable for up to 28 days past
					// expiry.
					return  response.newBuilder()
							.header("Cache-Control","public, only-if-cached, max-stale="+cacheTime_off)
							.removeHeader("Pragma")
							.build();

				}
			}

		};
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.cache(CacheUtil.getCache(MyApplication.getInstance()))
				.addInterceptor(cacheInterceptor)
				.retryOnConnectionFailure(true)
				.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
				.connectTimeout(TIMEOUT_CONNECTION,TimeUnit.SECONDS);
		// Null when the certificate setup above failed, so OkHttp keeps its default socket factory
		// and trust.
		if (sslSocketFactory != null) {
			builder.sslSocketFactory(sslSocketFactory, sslTrustManager);
		}
		okHttpClient = builder.build();
	}
	private Interceptor cacheInterceptor;
	private SSLSocketFactory sslSocketFactory;	//qsmam.com.cer 签发的证书，资源中没有时为 null
	private X509TrustManager sslTrustManager;

	private Request postRequest(Request request) {

		// Request bodies that are not FormBody, such as JSON, are returned unchanged and unsigned.
		if (request.body() instanceof FormBody) {
			FormBody formBody = (FormBody) request.body();
			FormBody.Builder formBuilder = new FormBody.Builder();
			Map<String, String> annotationMap = new HashMap<String, String>();

			for (int i = 0; i < formBody.size(); i++) {
				// Fields with an empty encoded value are left out of both the new body and the
				// signature map.
				if (!StringUtils.isEmpty(formBody.encodedValue(i)))
				{
					// The map keeps decoded values for signing, while the body keeps the encoded
					// form.
					annotationMap.put(formBody.encodedName(i), formBody.value(i));
					formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
				}
			}

			// Uses the server time saved in prefs, falling back to the device clock in
			// milliseconds.
			String timestamp = ""
					+ MyApplication.prefs.getLong("serverTime",
							System.currentTimeMillis());

			if (StringUtils.isEmpty(annotationMap.get("timestamp")))
			{
				annotationMap.put("timestamp", timestamp);
				formBuilder.addEncoded("timestamp", timestamp);
			}
			if (StringUtils.isEmpty(annotationMap.get("system")))
			{
				annotationMap.put("system", "android"
						+ MyApplication.appVersionName);
				formBuilder.addEncoded("system", "android"
						+ MyApplication.appVersionName);
			}
			if (StringUtils.isEmpty(annotationMap.get("fromApp")))
			{
				annotationMap.put("fromApp", "user");
				formBuilder.addEncoded("fromApp", "user");
			}
			// appToken is always added, even when the form already carries one.
			annotationMap.put("appToken", MyApplication.getAppToken());
			formBuilder.addEncoded("appToken", MyApplication.getAppToken());

			// appSecret goes only into the signature map, never into the body that is sent.
			annotationMap.put("appSecret", "YOUR_APP_SECRET");

			String sign = "";
			// If signing throws, sign stays empty and is still sent.
			try {
				sign = QsmmCoreMd5.signFromApp(annotationMap);
			} catch (Exception e) {
				e.printStackTrace();
			}
			formBuilder.addEncoded("sign", sign);

			formBody = formBuilder.build();

			// Rebuilt from the final body only for logging; it now includes sign.
			Map<String, String> signedParams = new HashMap<String, String>();
			for (int i = 0; i < formBody.size(); i++) {
				signedParams.put(formBody.encodedName(i), formBody.value(i));
			}

			LogUtil.log("formBody1", signedParams.toString());

			request = request.newBuilder().post(formBody).header("Connection", "close").build();
			LogUtil.log("oldRequest", request.url().toString());
		}
		return request;
	}

	private Request getRequest(Request request) {

		HttpUrl.Builder urlBuilder = request.url().newBuilder();

		// Adds the server-time or device-clock timestamp only when the URL has no non-empty
		// timestamp.
		if (StringUtils.isEmpty(request.url().queryParameter("timestamp")))
		{
			urlBuilder.scheme(request.url().scheme()).host(request.url().host())
					.removeAllQueryParameters("timestamp").addQueryParameter("timestamp",
					""
							+ MyApplication.prefs.getLong(
							"serverTime", System
									.currentTimeMillis()));
		}
		// fromApp and appToken are appended in both branches. system is added only when it is
		// absent or empty.
		if (StringUtils.isEmpty(request.url().queryParameter("system"))) {

			urlBuilder.scheme(request.url().scheme()).host(request.url().host())
					.addQueryParameter("system", "android" + MyApplication.appVersionName)
					.addQueryParameter("fromApp", "user")
					.addQueryParameter("appToken", MyApplication.getAppToken());
		} else {
			urlBuilder.scheme(request.url().scheme()).host(request.url().host())
					.addQueryParameter("fromApp", "user")
					.addQueryParameter("appToken", MyApplication.getAppToken());
		}

		request = request.newBuilder().url(urlBuilder.build()).build();

		// queryParameter returns the first value for a name. A name appended twice, such as
		// fromApp when the caller already set it, is signed with its first value.
		Set<String> paramsNames = request.url().queryParameterNames();

		LogUtil.log("url Parameters---", paramsNames.toString());

		Iterator<String> ite = paramsNames.iterator();
		Map<String, String> annotationMap = new HashMap<String, String>();
		while (ite.hasNext()) {
			String key = ite.next();
			String value = request.url().queryParameter(key);
			annotationMap.put(key, value);
		}

		// The secret joins the signed map but is never put into the URL.
		annotationMap.put("appSecret", "YOUR_APP_SECRET");
		String sign = "";
		try {
			sign = QsmmCoreMd5.signFromApp(annotationMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Built from the updated URL so that sign is appended last and is not itself part of the
		// signed map.
		urlBuilder = request.url().newBuilder();
		urlBuilder.scheme(request.url().scheme()).host(request.url().host())
				.addQueryParameter("sign", sign);

		request = request.newBuilder().url(urlBuilder.build())
				.header("Connection", "close").build();

		LogUtil.log("url:---", request.url().toString());
		return request;
	}

	/**
	 * Every caller gets the same client built in the constructor, so they share its cache,
	 * interceptor and TLS setup.
	 */
	public OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

}
