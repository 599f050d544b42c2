/*
 * JSON object request that overrides the charset hook, so answer bytes are decoded as UTF-8.
 */
package com.privilin.hmcp.business;

import com.privilin.hmcp.volley.NetworkResponse;
import com.privilin.hmcp.volley.Response;
import com.privilin.hmcp.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A JSON request whose answer is always read as UTF-8, whatever the server's headers say.
 */
public class CharsetJsonRequest extends JsonObjectRequest {
    /**
     * Passes every argument unchanged to JsonObjectRequest, including a null jsonRequest.
     */
    public CharsetJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    protected String getResponseCharset(NetworkResponse response) {
        return "UTF-8";
    }
}
