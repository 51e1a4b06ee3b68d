/*
 * Builds one shared OkHttpClient during class initialization and exposes it through getRetrofit,
 * which wraps it in a fresh Retrofit instance per call. The client carries a disk cache, 30-second
 * connect, write and read timeouts, and two application interceptors. Because the static block
 * runs at class load, Utils.getContext() must already return a usable context before this class is
 * first touched.
 */
package com.ixvevel.module_base.http;

import com.ixvevel.module_base.utils.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdRetrofitClientManager {

    /**
     * Set once by initOkHttpClient and shared by every Retrofit built in getRetrofit, so all
     * services share its connection pool and cache.
     */
    protected static OkHttpClient mOkHttpClient;

    //类加载时创建单例
    static {
        initOkHttpClient();
    }

    private static void initOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (AdRetrofitClientManager.class) {
                if (mOkHttpClient == null) {
                    //设置缓存 100M
                    Cache cache = new Cache(new File(Utils.getContext().getExternalCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                    mOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(AdInterceptorUtil.HeaderInterceptor())
                            .addInterceptor(AdInterceptorUtil.logInterceptor())
                            .build();
                }
            }
        }
    }

    /**
     * A new Retrofit is built on every call; baseUrl must end in "/" or Retrofit rejects it.
     */
    protected <T> T getRetrofit(String baseUrl, final Class<T> clz) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(clz);
    }
}
