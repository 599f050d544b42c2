/*
 * Serialises the given JSONObject once and sends it as UTF-8. The answer is decoded with the
 * charset from its headers and handed to the listener on the main looper. Any decoding or JSON
 * failure becomes a ParseError.
 */
package com.privilin.hmcp.volley.toolbox;

import com.privilin.hmcp.volley.NetworkResponse;
import com.privilin.hmcp.volley.ParseError;
import com.privilin.hmcp.volley.Request;
import com.privilin.hmcp.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Sends a JSON body (POST when there is one, GET otherwise) and parses the answer as a JSONObject.
 */
public class JsonObjectRequest extends Request<JSONObject> {
    private final Response.Listener<JSONObject> mListener;
    private final String mRequestBody;

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        // The object becomes a string now, so changes made to jsonRequest after construction are
        // not sent.
        mRequestBody = jsonRequest == null ? null : jsonRequest.toString();
    }

    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // With the explicit-method constructor, POST with a null object sends a POST with no body.
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return mRequestBody == null ? null : mRequestBody.getBytes(StandardCharsets.UTF_8);
    }

    protected String getResponseCharset(NetworkResponse response) {
        // Falls back to utf-8 when Content-Type names no charset.
        return HttpHeaderParser.parseCharset(response.headers, "utf-8");
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A body that is not a JSON object, such as an array or empty text, throws
            // JSONException, and an unknown charset name throws UnsupportedEncodingException. Both
            // are delivered as a ParseError without a retry.
            return Response.success(new JSONObject(new String(response.data, getResponseCharset(response))));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
