/*
 * Holds the two strings a login yields. Neither is checked, and both stay null until set, so
 * callers must test them before use.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/**
 * Answer of a login: the session token and the user's id.
 */
public class LoginBean implements Serializable {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
