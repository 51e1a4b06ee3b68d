package com.ixvevel.module_base.http;

/**
 * The server's reply envelope: code (1 = success), msg, and the data of the call.
 */
public class BaseResponse<T> {

    /**
     * 1 means success; any other code is a failure, with its reason in msg.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
