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

	private okHttp() {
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
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);

			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			TrustManager[] trustManagers = tmf.getTrustManagers();
			if (trustManagers.length != 1
					|| !(trustManagers[0] instanceof X509TrustManager)) {
				throw new IllegalStateException(
						"Unexpected default trust managers:"
								+ Arrays.toString(trustManagers));
			}
			X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[] { trustManager }, null);
			sslContext.getSocketFactory();

		} catch (Exception e) {
			e.printStackTrace();
		}

		cacheInterceptor  = new OfflineCacheControlInterceptor()
		{
			@Override
			public Response intercept(Interceptor.Chain chain) throws IOException
			{
				int cacheTime_off=60*60*24*28; //缓存28天
				Request request = chain.a();
				if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
					request = request.f()
							.a(CacheControl.b)
							.b();
				}

				if (request.b().equals("GET")) {
                    request = getRequest(request);
				} else {
					request = postRequest(request);
				}

				// 此处构建的请求未被使用，这些请求头不会生效
				request
						.f()
						.a("User-Agent", "Android")
						.a("Accept","application/json")
						.a("Content-type","application/json")
						.a(request.b(),request.d()).b();

				Response response = chain.a(request);

				if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance()))
				{
					String cacheControl=request.g().toString();

					return  response.i()
							.a("Cache-Control",cacheControl)
							.b("Pragma")
							.a();
				} else
				{
					return  response.i()
							.a("Cache-Control","public, only-if-cached, max-stale="+cacheTime_off)
							.b("Pragma")
							.a();

				}
			}

		};
		okHttpClient = new OkHttpClient.Builder()
				.a(CacheUtil.getCache(MyApplication.getInstance()))
				.a(cacheInterceptor)
				.a(true)
				.b(TIMEOUT_READ, TimeUnit.SECONDS)
				.a(TIMEOUT_CONNECTION,TimeUnit.SECONDS)
				.b();
	}
	private Interceptor cacheInterceptor;

	private Request postRequest(Request request) {

		if (request.d() instanceof FormBody) {
			FormBody formBody = (FormBody) request.d();
			FormBody.Builder formBuilder = new FormBody.Builder();
			Map<String, String> annotationMap = new HashMap<String, String>();

			for (int i = 0; i < formBody.a(); i++) {
				if (!StringUtils.isEmpty(formBody.b(i)))
				{
					annotationMap.put(formBody.a(i), formBody.c(i));
					formBuilder.b(formBody.a(i), formBody.b(i));
				}
			}

			String timestamp = ""
					+ MyApplication.prefs.getLong("serverTime",
							System.currentTimeMillis());

			if (StringUtils.isEmpty(annotationMap.get("timestamp")))
			{
				annotationMap.put("timestamp", timestamp);
				formBuilder.b("timestamp", timestamp);
			}
			if (StringUtils.isEmpty(annotationMap.get("system")))
			{
				annotationMap.put("system", "android"
						+ MyApplication.appVersionName);
				formBuilder.b("system", "android"
						+ MyApplication.appVersionName);
			}
			if (StringUtils.isEmpty(annotationMap.get("fromApp")))
			{
				annotationMap.put("fromApp", "user");
				formBuilder.b("fromApp", "user");
			}
			annotationMap.put("appToken", MyApplication.getAppToken());
			formBuilder.b("appToken", MyApplication.getAppToken());

			annotationMap.put("appSecret", "YOUR_APP_SECRET");

			String sign = "";
			try {
				sign = QsmmCoreMd5.signFromApp(annotationMap);
			} catch (Exception e) {
				e.printStackTrace();
			}
			formBuilder.b("sign", sign);

			formBody = formBuilder.a();

			Map<String, String> annotationMapTemp1 = new HashMap<String, String>();
			for (int i = 0; i < formBody.a(); i++) {
				annotationMapTemp1.put(formBody.a(i), formBody.c(i));
			}

			LogUtil.log("formBody1", annotationMapTemp1.toString());

			request = request.f().a(formBody).a("Connection", "close").b();
			LogUtil.log("oldRequest", request.a().toString());
		}
		return request;
	}

	private Request getRequest(Request request) {

		HttpUrl.Builder urlBuilder = request.a().p();

		if (StringUtils.isEmpty(request.a().c("timestamp")))
		{
			urlBuilder.a(request.a().b()).d(request.a().f())
					.f("timestamp").a("timestamp",
					""
							+ MyApplication.prefs.getLong(
							"timestamp", System
									.currentTimeMillis()));
		}
		if (StringUtils.isEmpty(request.a().c("system"))) {

			urlBuilder.a(request.a().b()).d(request.a().f())
					.a("system", "android" + MyApplication.appVersionName)
					.a("fromApp", "user")
					.a("appToken", MyApplication.getAppToken());
		} else {
			urlBuilder.a(request.a().b()).d(request.a().f())
					.a("fromApp", "user")
					.a("appToken", MyApplication.getAppToken());
		}

		request = request.f().a(urlBuilder.c()).b();

		Set<String> paramsNames = request.a().m();

		LogUtil.log("url Parameters---", paramsNames.toString());

		Iterator<String> ite = paramsNames.iterator();
		Map<String, String> annotationMap = new HashMap<String, String>();
		while (ite.hasNext()) {
			String key = ite.next();
			String value = request.a().c(key);
			annotationMap.put(key, value);
		}

		annotationMap.put("appSecret", "YOUR_APP_SECRET");
		String sign = "";
		try {
			sign = QsmmCoreMd5.signFromApp(annotationMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		urlBuilder = request.a().p();
		urlBuilder.a(request.a().b()).d(request.a().f())
				.a("sign", sign);

		request = request.f().a(urlBuilder.c())
				.a("Connection", "close").b();

		LogUtil.log("url:---", request.a().toString());
		return request;
	}

	public OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

}
