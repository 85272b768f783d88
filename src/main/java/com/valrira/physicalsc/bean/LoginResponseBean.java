/*
 * Holds the fields of a login reply: a flag for a new user, two counters, a user id and a token.
 * All are public and are also reached through plain getters and setters.
 */
package com.valrira.physicalsc.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResponseBean {

    /**
     * Gson reads the JSON key "new" into newUser because new is a Java keyword and cannot name a
     * field. Renaming the field keeps the mapping, since the annotation fixes the key.
     */
    @SerializedName("new")
    public boolean newUser;
    public int cridits;
    public int total_login_times;
    public String user_id;
    public String token;

    public boolean isNewUser() {
        return newUser;
    }

    public int getCridits() {
        return cridits;
    }

    public int getTotal_login_times() {
        return total_login_times;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setCridits(int cridits) {
        this.cridits = cridits;
    }

    public void setTotal_login_times(int total_login_times) {
        this.total_login_times = total_login_times;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
