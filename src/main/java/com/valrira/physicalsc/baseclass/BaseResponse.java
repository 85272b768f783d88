package com.valrira.physicalsc.baseclass;

/**
 * 服务器返回的统一外层结构：code 为 0 表示成功，data 为业务数据
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    private long time;
    private String csrf_token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getTime() {
        return time;
    }

    public String getCsrf_token() {
        return csrf_token;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
