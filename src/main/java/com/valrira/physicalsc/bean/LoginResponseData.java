package com.valrira.physicalsc.bean;

/**
 * Result of a one-click login (verify). The spelling cridits matches the key.
 */
public class LoginResponseData {
    public int cridits;
    public String token;
    public String user_id;

    public int getCridits() {
        return cridits;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }
}
