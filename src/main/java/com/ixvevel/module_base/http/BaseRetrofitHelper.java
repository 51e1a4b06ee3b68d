/*
 * Static helpers that build API service proxies for two base URLs and subscribe to their
 * Observables. Each overload of subscript fills the callbacks it omits with empty ones and
 * delegates to the five-argument version. That version moves the work to an IO thread and delivers
 * results on the main thread.
 */
package com.ixvevel.module_base.http;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * BaseRetrofitHelper:网络管理
 */
public class BaseRetrofitHelper extends RetrofitClientManager {


    /**
     * Creates a throwaway helper only to reach the inherited instance method getRetrofit.
     */
    private static <T> T getRetrofitApi(String baseUrl, Class<T> clz) {
        return new BaseRetrofitHelper().getRetrofit(baseUrl, clz);
    }

    /**
     * 获取ApiService
     *
     * @return
     */
    public static BaseApiService getApiServie() {
        // Builds a new proxy on each call, so callers may cache the result.
        return getRetrofitApi("http://bgm.cdn.example/",BaseApiService.class);
    }

    public static BeautyApiService getBeautyApiServie() {
        return getRetrofitApi(API,BeautyApiService.class);
    }

    /**
     * Subscription and completion callbacks are no-ops; only onNext and onError do anything.
     */
    public static <T> Disposable subscript(Observable<T> response, Consumer<T> onNext, Consumer<Throwable> onError) {
        return subscript(response, new Consumer<Disposable>() {

            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }, onNext, onError, new Action() {

            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * The error consumer is empty, so a failed request is delivered there and dropped with no
     * visible effect.
     */
    public static <T> Disposable subscript(Observable<T> response, Consumer<T> onNext) {
        return subscript(response, new Consumer<Disposable>() {

            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {

            @Override
            public void run() throws Exception {

            }
        });
    }
    /**
     * The doOnSubscribe callback is added after compose, so it fires when the caller subscribes,
     * before the upstream subscription moves to the IO thread.
     */
    public static <T> Disposable subscript(Observable<T> response, Consumer<Disposable> subscribe, Consumer<T> onNext, Consumer<Throwable> onError, Action complete) {
        return response
                .compose(RxUtils.iOThreadScheduler())
                .doOnSubscribe(subscribe)
                .subscribe(onNext, onError,complete);
    }
}
