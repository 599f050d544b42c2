/*
 * Overrides the body, the body type and the parsing of a StringRequest; the listener passed in
 * receives the decoded answer.
 */
package com.privilin.hmcp.business;

import com.privilin.hmcp.volley.NetworkResponse;
import com.privilin.hmcp.volley.Response;
import com.privilin.hmcp.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * A string request that carries a plain-text body and reads its answer as UTF-8.
 */
public class CustomStringRequest extends StringRequest {
    private final String mBody;

    public CustomStringRequest(int method, String url, String body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        mBody = body;
    }

    @Override
    public String getBodyContentType() {
        // The charset named here matches the UTF-8 encoding used in getBody.
        return "text/plain; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends no body bytes.
        return mBody == null ? null : mBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Parsing never fails here: whatever bytes arrive become the success string.
        return Response.success(new String(response.data, StandardCharsets.UTF_8));
    }
}
