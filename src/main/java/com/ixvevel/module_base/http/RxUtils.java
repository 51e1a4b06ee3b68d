/*
 * Supplies reusable transformers that set the threads an Observable chain subscribes on, emits on
 * and is disposed on. Each is applied with compose, as subscript in BaseRetrofitHelper does with
 * iOThreadScheduler. All three deliver results on the Android main thread; they differ only in
 * where the upstream work runs.
 */
package com.ixvevel.module_base.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxUtils {

    /**
     * Runs blocking network or disk work on RxJava's shared IO pool and hands results to the main
     * thread for UI updates.
     */
    public static <T> ObservableTransformer<T, T> iOThreadScheduler() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> tlAsyncObservabl) {

                return tlAsyncObservabl
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Schedulers.newThread starts a new thread for each subscription instead of reusing a pooled
     * one.
     */
    public static <T> ObservableTransformer<T, T> newThreadScheduler() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> tlAsyncObservabl) {

                return tlAsyncObservabl
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.newThread());
            }
        };
    }

    /**
     * Subscribing on the main thread means any blocking upstream work would block the UI.
     */
    public static <T> ObservableTransformer<T, T> mainThreadScheduler() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> tlAsyncObservabl) {

                return tlAsyncObservabl
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
