package com.ixvevel.module_base.http;

/**
 * The app server's Retrofit client: the same OkHttp client as AdRetrofitClientManager.
 */
public class RetrofitClientManager extends AdRetrofitClientManager {

    // the app server's address; the system property chuji.api points it at another server, e.g. the tests' stand-in
    public static final String API = System.getProperty("chuji.api", "http://203.0.113.10/api/");
}
