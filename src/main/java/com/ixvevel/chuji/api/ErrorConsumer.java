/*
 * Raw RxJava Consumer for onError slots: casts its argument to Throwable and passes it to
 * ErrorHandler.
 */
package com.ixvevel.chuji.api;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer {

    @Override
    public void accept(Object throwable) throws Exception {
        handleError((Throwable) throwable);
    }

    public void handleError(Throwable throwable) {
        ErrorHandler.showError(throwable);
    }
}
