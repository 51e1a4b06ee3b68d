/*
 * Builds new OkHttp interceptors on each call, one adding the token header and one logging each
 * exchange. The client that registers them decides their order.
 */
package com.ixvevel.module_base.http;

import android.text.TextUtils;
import android.util.Log;

import com.ixvevel.module_base.utils.UserInfoUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptors of the shared OkHttp client: the signed-in user's token header, and a log line per call.
 */
public class AdInterceptorUtil {

    public static Interceptor HeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // Reads the token on every request, so signing in or out affects the next call
                // without rebuilding the client.
                String token = UserInfoUtils.getInstance().getToken();
                // A null or empty token sends the request unchanged; header() replaces any token
                // header already present.
                if (!TextUtils.isEmpty(token)) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }
        };
    }

    public static Interceptor logInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // Logs only once a response arrives; a call that throws IOException in proceed
                // logs nothing.
                Log.i("http", request.method() + " " + request.url() + " -> " + response.code());
                return response;
            }
        };
    }
}
