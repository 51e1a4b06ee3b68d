package com.ixvevel.chuji.api;

import com.ixvevel.module_base.http.RetrofitClientManager;
import com.ixvevel.module_base.http.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.l;

/**
 *   全局的接口客户端
 * */

public class ApiClient  extends RetrofitClientManager {

    private static <T> T createService(String baseUrl, Class<T> service) {
        return new ApiClient().getRetrofit(baseUrl, service);
    }

    public static ApiService userApi() {
        return createService("http://203.0.113.10/api/", ApiService.class);
    }

    public static UploadService uploadService() {
        return createService("http://203.0.113.10/api/", UploadService.class);
    }


    public static <T> Disposable subscribe3(l<T> api, Consumer<Disposable> subscribe,
                                       Consumer<T> next, Action complete) {
        return subscribe2(api, subscribe, next, new ErrorConsumer(), complete);
    }

    public static <T> Disposable subscribe5(l<T> api,
                                       Consumer<T> next) {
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

    public static <T> Disposable subscribe4(l<T> api,
                                       Consumer<T> next, Consumer<Throwable> error) {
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
    public static <T> Disposable subscribe2(l<T> api, Consumer<Disposable> subscribe,
                                        Consumer<T> next, Consumer<Throwable> error,
                                        Action complete) {
        return api.
                compose(RxUtils.iOThreadScheduler())
                .doOnSubscribe(subscribe)
                .subscribe(next, error, complete);
    }

}
