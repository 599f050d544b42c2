/*
 * Builds one OkHttp client and one Retrofit instance for the app, then turns API interface classes
 * into callable proxies. getInstance runs the private constructor once through the holder class.
 * The constructor sets up persistent cookies, default request headers, the cache, request and
 * logging interceptors, 30-second connect/read/write timeouts and an 8-connection pool, then
 * stores the client and Retrofit in static fields. create reads that static Retrofit; it can only
 * be reached through the instance, so construction has always run first. getBaseUrl is static so
 * other classes, such as SSEClient, build URLs against the same root.
 */
package com.brivofen.kuka.app.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.brivofen.kuka.data.source.http.RequestInterceptor;
import com.brivofen.kuka.utils.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.cookie.CookieJarImpl;
import me.goldze.mvvmhabit.http.cookie.store.PersistentCookieStore;
import me.goldze.mvvmhabit.http.interceptor.BaseInterceptor;
import me.goldze.mvvmhabit.http.interceptor.CacheInterceptor;
import me.goldze.mvvmhabit.http.interceptor.logging.Level;
import me.goldze.mvvmhabit.http.interceptor.logging.LoggingInterceptor;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：网络请求Client类</p>
 */
public class RetrofitClient {
    /**
     * Read once, when the class is initialised. If Utils returns null here, the constructor fails
     * at getCacheDir.
     */
    private static final Context mContext = Utils.getContext();
    /**
     * Static, but assigned in the constructor. The holder builds only one instance, so in practice
     * this is set once per process.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Instance fields that start null. On the single construction, the null checks below therefore
     * always create them.
     */
    private Cache cache = null;
    private File httpCacheDirectory;
    private static Retrofit retrofit;

    /**
     * The JVM initialises this holder class once, on first access to INSTANCE. The client is built
     * lazily and only once, even when several threads call getInstance at the same time.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化
     *
     * @param baseUrl baseUrl
     * @param headers 自定义头部
     */

    private RetrofitClient(String baseUrl, Map<String, String> headers) {
        //baseUrl为空时,使用默认值
        if (TextUtils.isEmpty(baseUrl)) {
            // TextUtils.isEmpty is true for both null and "". Either case falls back to the shared
            // root, so Retrofit.Builder never gets a blank base URL from here.
            baseUrl = getBaseUrl();
        }

        //设置缓存路径
        if (httpCacheDirectory == null)
            httpCacheDirectory = new File(mContext.getCacheDir(), "goldze_cache");

        //设置缓存 10M
        try {
            // The size works out to 10 * 1024 * 1024 = 10,485,760 bytes. A failure is only logged,
            // leaving cache null while construction continues.
            if (cache == null)
                cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
        } catch (Exception e) {
            KLog.e("Could not create http cache", e);
        }

        SpUtil.readString("token", "");
        // Defaults are built only when the caller passes null. The no-argument constructor always
        // does that, so BaseInterceptor receives exactly these three headers.
        if (headers == null) {
            headers = new HashMap<>();
            headers.put("model", android.os.Build.MODEL);
            headers.put("deviceType", "1");
            headers.put("version", App.versionName);
        }

        //日志拦截器
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(mContext)))
                .addInterceptor(new BaseInterceptor(headers))
                .addInterceptor(new CacheInterceptor(mContext))
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new LoggingInterceptor
                        .Builder()//构建者模式
                        .loggable(true) //是否开启日志打印
                        .setLevel(Level.BASIC) //打印的等级
                        .log(4) // 打印类型
                        .request("Request") // request的Tag
                        .response("Response")// Response的Tag
                        .addHeader("log-header", "I am the log request header.")// 添加打印头, 注意 key 和 value 都不能是中文
                        .build()
                )
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 30L, TimeUnit.SECONDS))
                .build();


        // Wraps the client built above. Gson turns response bodies into beans, and the RxJava2
        // adapter lets service methods return Observable, as AppRepository's methods do.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // Logged at error level on each construction, which happens once per process.
        Log.e("RetrofitClient", "RetrofitClient-url:" + baseUrl);
    }

    /**
     * 使用默认的 baseUrl 和默认头部初始化
     */
    private RetrofitClient() {
        // Passing null headers selects the default header set. The base URL still goes through the
        // empty check.
        this(getBaseUrl(), null);
    }

    /**
     * get the ApiService
     *
     * @param service api service
     * @param <T>     type
     * @return <T> T
     */

    public <T> T create(final Class<T> service) {
        // A null class fails early with a plain RuntimeException and a readable message, instead
        // of reaching Retrofit.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        // Each call returns a new proxy from the same Retrofit, so every service shares one
        // client, cookie store and connection pool.
        return retrofit.create(service);
    }

    /**
     * Shared root for Retrofit and for SSE close URLs; it must end with a slash, since Retrofit
     * requires it and SSEClient appends a path directly. The system property kuka.baseUrl, when
     * set, replaces the default (e.g. to point a run at a server on this machine).
     */
    public static String getBaseUrl() {
        return System.getProperty("kuka.baseUrl", "https://api.gameservice.example/");
    }
}
