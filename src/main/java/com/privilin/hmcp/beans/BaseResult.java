/*
 * Common envelope that every SaaS answer class extends; code is numeric, while errorCode is kept
 * as a separate string.
 */
package com.privilin.hmcp.beans;

import java.io.Serializable;

/**
 * Envelope fields of every SaaS answer: code 0 is success (20126 and 20303 also carry data).
 */
public class BaseResult implements Serializable {
    public int code;
    public String errorCode;
    public String msg;
    /**
     * How often the request was resent before this answer came (set by HmcpHttpManager).
     */
    public Integer retryRequestCount = 0;
}
