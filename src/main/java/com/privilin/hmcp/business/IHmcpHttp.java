/*
 * Transport that HmcpRequest posts through: a tag, a PostJson body, the result class and a
 * listener; stop() calls setIsStop(true) first.
 */
package com.privilin.hmcp.business;

import com.privilin.hmcp.listeners.OnVolleyListener;

import java.io.Serializable;

public interface IHmcpHttp {
    void clear();

    void setURL(String url);

    void setResponseFlag(boolean flag);

    void postRequest(String cookie, Serializable postJson, Class clazz, OnVolleyListener listener);

    void setIsStop(boolean isStop);
}
