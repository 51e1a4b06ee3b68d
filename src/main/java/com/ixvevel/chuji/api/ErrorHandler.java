/*
 * Turns a failed request's Throwable into a toast and returns a small code: 1 for connection-level
 * failures, 2 for HTTP 500, and 0 for all other cases. For HTTP errors other than 500, the error
 * body is parsed with fastjson as a BaseResponse, and the server's msg is shown.
 */
package com.ixvevel.chuji.api;

import android.accounts.NetworkErrorException;

import com.alibaba.fastjson.JSON;
import com.ixvevel.chuji.R;
import com.ixvevel.chuji.manager.PushNavigator;
import com.ixvevel.module_base.http.BaseResponse;
import com.ixvevel.module_base.utils.ApplicationUtils;
import com.ixvevel.module_base.utils.ToastUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class ErrorHandler {

    public static int showError(Throwable throwable) {
        int error = 0;
        String messages = "";
        try {
            // Connect, timeout, network-error and unknown-host exceptions share one message and
            // code 1.
            if (throwable instanceof ConnectException || throwable instanceof TimeoutException
                    || throwable instanceof NetworkErrorException || throwable instanceof UnknownHostException) {
                messages = "网络异常";
                error = 1;
            } else if (throwable instanceof JsonParseException) {
                messages = "JSON解析异常";
            } else if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                int code = httpException.code();
                if (code == 500) {
                    messages = ApplicationUtils.getApp().getResources().getString(R.string.loading_fail) + " code : " + 500;
                    error = 2;
                } else {
                    String string;
                    ResponseBody responseBody;
                    // errorBody may be null or hold text that is not JSON. Any exception from
                    // reading or parsing falls to the catch below, which shows the generic toast
                    // and leaves the return value at 0. string() consumes the body, so it can be
                    // read only once.
                    responseBody = httpException.response().errorBody();
                    string = responseBody.string();
                    BaseResponse baseResponse = JSON.parseObject(string,BaseResponse.class);
                    // Code 401 inside the body also triggers the unauthorized flow; every code shows
                    // the server message.
                    if(baseResponse.getCode() == 401){
                        PushNavigator.onUnauthorized();
                    }
                    messages = baseResponse.getMsg();
                }
            } else {
                messages = "加载数据失败，请稍后再试";
            }
            ToastUtils.showShort(messages);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("加载数据失败，请稍后再试");
        }
        // A 0 return can come with a toast already shown, so only 1 and 2 identify specific cases.
        return error;
    }
}
