/*
 * Single mutable token; it is null until setToken is called, and each set overwrites the last.
 */
package com.privilin.hmcp.business;

/**
 * Transfer of a running session to another device: holds the transfer token the SaaS gives.
 */
public class TransferHelper {
    private String mToken;

    public void setToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
