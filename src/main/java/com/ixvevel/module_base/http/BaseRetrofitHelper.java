package com.ixvevel.module_base.http;

import io.reactivex.a.b_2;
import io.reactivex.c.a_2;
import io.reactivex.c.g;
import io.reactivex.l;

/**
 * BaseRetrofitHelper:网络管理
 */
public class BaseRetrofitHelper extends RetrofitClientManager {


    private static <T> T getRetrofitApi(String baseUrl, Class<T> clz) {
        return new BaseRetrofitHelper().getRetrofit(baseUrl, clz);
    }

    /**
     * 获取ApiService
     *
     * @return
     */
    public static BaseApiService getApiServie() {
        return getRetrofitApi("http://bgm.cdn.example/",BaseApiService.class);
    }

    public static BeautyApiService getBeautyApiServie() {
        return getRetrofitApi("http://203.0.113.10/api/",BeautyApiService.class);
    }

    public static <T> b_2 subscript(l<T> response, g<T> onNext, g<Throwable> onError) {
        return subscript(response, new g<b_2>() {

            @Override
            public void accept(b_2 disposable) throws Exception {

            }
        }, onNext, onError, new a_2() {

            @Override
            public void run() throws Exception {

            }
        });
    }

    public static <T> b_2 subscript(l<T> response, g<T> onNext) {
        return subscript(response, new g<b_2>() {

            @Override
            public void accept(b_2 disposable) throws Exception {

            }
        }, onNext, new g<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new a_2() {

            @Override
            public void run() throws Exception {

            }
        });
    }
    public static <T> b_2 subscript(l<T> response, g<b_2> subscribe, g<T> onNext, g<Throwable> onError, a_2 complete) {
        return response
                .compose(RxUtils.iOThreadScheduler())
                .doOnSubscribe(subscribe)
                .subscribe(onNext, onError,complete);
    }
}
