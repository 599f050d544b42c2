/*
 * Holds one answer in a form that parsing code can read without null checks: a null body becomes
 * an empty array and null headers become an empty map.
 */
package com.privilin.hmcp.volley;

import java.util.Collections;
import java.util.Map;

/**
 * Status, body and headers of one HTTP answer.
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data == null ? new byte[0] : data;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}
