package com.valrira.physicalsc.net;

import java.io.Serializable;

/**
 * 登录 token 与 CSRF token，也是 token/refresh 接口返回的数据
 */
public class RefreshTokenData implements Serializable {
    private String token;
    private String csrf_code_value;

    public RefreshTokenData(String token, String csrf_code_value) {
        this.token = token;
        this.csrf_code_value = csrf_code_value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCsrf_code_value() {
        return csrf_code_value;
    }

    public void setCsrf_code_value(String csrf_code_value) {
        this.csrf_code_value = csrf_code_value;
    }
}
