package com.valrira.physicalsc.bean;

/**
 * Result of a registration (auth/reg).
 */
public class RegisterBean {
    public String token;

    public String getToken() {
        return token;
    }
}
