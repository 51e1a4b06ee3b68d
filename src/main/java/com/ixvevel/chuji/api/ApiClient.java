/*
 * Builds Retrofit service proxies against the base URL API and subscribes RxJava observables with
 * one shared pipeline. Every subscribe variant ends in subscribe2, which applies
 * RxUtils.iOThreadScheduler, runs the subscribe hook and attaches the next, error and complete
 * handlers. The variants differ only in which handlers they fill with empty defaults or with a new
 * ErrorConsumer.
 */
package com.ixvevel.chuji.api;

import com.ixvevel.module_base.http.RetrofitClientManager;
import com.ixvevel.module_base.http.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 *   全局的接口客户端
 * */

public class ApiClient  extends RetrofitClientManager {

    /**
     * A new ApiClient is made for each lookup, and the inherited getRetrofit builds the interface
     * proxy for the given base URL.
     */
    private static <T> T createService(String baseUrl, Class<T> service) {
        return new ApiClient().getRetrofit(baseUrl, service);
    }

    public static ApiService userApi() {
        // API is not declared in this class, so it comes from the RetrofitClientManager side.
        return createService(API, ApiService.class);
    }

    public static UploadService getApiService() {
        return createService(API, UploadService.class);
    }


    /**
     * The caller supplies the subscribe hook and the completion action, and errors always go to a
     * fresh ErrorConsumer.
     */
    public static <T> Disposable subscribeWithLoading(Observable<T> api, Consumer<Disposable> subscribe,
                                       Consumer<? super T> next, Action complete) {
        return subscribe2(api, subscribe, next, new ErrorConsumer(), complete);
    }

    public static <T> Disposable subscribe5(Observable<T> api,
                                       Consumer<? super T> next) {
        // The subscribe hook and the completion action are empty here, so only next and
        // ErrorConsumer do any work.
        return subscribe2(api, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }

        }, next, new ErrorConsumer(), new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    public static <T> Disposable subscribe(Observable<T> api, Consumer<? super T> next) {
        return subscribe5(api, next);
    }

    /**
     * This behaves like subscribe4: the caller's own error consumer replaces ErrorConsumer.
     */
    public static <T> Disposable subscribeWithError(Observable<T> api, Consumer<? super T> next, Consumer<? super Throwable> error) {
        return subscribe4(api, next, error);
    }

    public static <T> Disposable subscribe4(Observable<T> api,
                                       Consumer<? super T> next, Consumer<? super Throwable> error) {
        return subscribe2(api, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }

        }, next, error, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }


    /**
     * 抽取统一的接口请求
     */
    public static <T> Disposable subscribe2(Observable<T> api, Consumer<Disposable> subscribe,
                                        Consumer<? super T> next, Consumer<? super Throwable> error,
                                        Action complete) {
        // The returned Disposable is the only way to cancel the request, which is why callers such
        // as CallManager collect it.
        return api.
                compose(RxUtils.iOThreadScheduler())
                .doOnSubscribe(subscribe)
                .subscribe(next, error, complete);
    }

}
