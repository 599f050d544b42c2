/*
 * Turns a network response body into text for a listener. parseNetworkResponse decodes the bytes
 * with the charset named in the headers, or ISO-8859-1 when none is named, and deliverResponse
 * passes the string on.
 */
package com.privilin.hmcp.volley.toolbox;

import com.privilin.hmcp.volley.NetworkResponse;
import com.privilin.hmcp.volley.Request;
import com.privilin.hmcp.volley.Response;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request<String> {
    private final Response.Listener<String> mListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            // If the headers name a charset the platform does not know, the bytes are decoded with
            // the platform default charset, so parsing still succeeds.
            parsed = new String(response.data);
        }
        return Response.success(parsed);
    }

    @Override
    protected void deliverResponse(String response) {
        // A null listener is allowed; the parsed text is then dropped without error.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
