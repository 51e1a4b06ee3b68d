package com.ixvevel.module_base.http;

import io.reactivex.h.a_2;
import io.reactivex.l;
import io.reactivex.q;
import io.reactivex.r;

public class RxUtils {

    public static <T> r<T, T> iOThreadScheduler() {
        return new r<T, T>() {

            @Override
            public q<T> apply(l<T> tlAsyncObservabl) {

                return tlAsyncObservabl
                        .subscribeOn(a_2.b())
                        .observeOn(io.reactivex.android.b.a_2.a())
                        .unsubscribeOn(a_2.b());
            }
        };
    }

    public static <T> r<T, T> newThreadScheduler() {
        return new r<T, T>() {

            @Override
            public q<T> apply(l<T> tlAsyncObservabl) {

                return tlAsyncObservabl
                        .subscribeOn(a_2.d())
                        .observeOn(io.reactivex.android.b.a_2.a())
                        .unsubscribeOn(a_2.d());
            }
        };
    }

    public static <T> r<T, T> mainThreadScheduler() {
        return new r<T, T>() {

            @Override
            public q<T> apply(l<T> tlAsyncObservabl) {

                return tlAsyncObservabl
                        .subscribeOn(io.reactivex.android.b.a_2.a())
                        .observeOn(io.reactivex.android.b.a_2.a())
                        .unsubscribeOn(io.reactivex.android.b.a_2.a());
            }
        };
    }
}
