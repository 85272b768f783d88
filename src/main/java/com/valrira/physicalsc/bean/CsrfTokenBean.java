package com.valrira.physicalsc.bean;

/**
 * A fresh csrf token.
 */
public class CsrfTokenBean {
    public String csrf_token;

    public String getCsrf_token() {
        return csrf_token;
    }
}
