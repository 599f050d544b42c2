/*
 * Implements IHttp on a Volley request queue, building POST, GET and download requests from
 * request wrappers. Every request gets the same tag, so clear() cancels all outstanding ones at
 * once and empties the shared tag map. JSON POSTs can go through a request policy, which gets the
 * tag map and queue both when posting and when a response or error arrives. Other requests go
 * straight onto the queue. POST and GET failures are mapped by parseError to the negative codes,
 * while download failures report ERROR_CODE_NETWORK.
 */
package com.privilin.hmcp.business;

import android.content.Context;
import android.text.TextUtils;

import com.privilin.hmcp.volley.AuthFailureError;
import com.privilin.hmcp.volley.NetworkResponse;
import com.privilin.hmcp.volley.ParseError;
import com.privilin.hmcp.volley.Request;
import com.privilin.hmcp.volley.RequestQueue;
import com.privilin.hmcp.volley.Response;
import com.privilin.hmcp.volley.RetryPolicy;
import com.privilin.hmcp.volley.ServerError;
import com.privilin.hmcp.volley.TimeoutError;
import com.privilin.hmcp.volley.VolleyError;
import com.privilin.hmcp.volley.toolbox.HurlStack;
import com.privilin.hmcp.volley.toolbox.StringRequest;
import com.privilin.hmcp.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class HttpVolleyImpl implements IHttp {
    /**
     * Negative codes are produced by parseError for POST and GET failures.
     */
    public final static int ERROR_JSON_CODE = -1000;
    public final static int ERROR_DATA_EMPTY_CODE = -1001;
    public final static int ERROR_NETWORK_UNAVAILABLE_CODE = -1002;
    public final static int ERROR_TIMEOUT_CODE = -1003;
    public final static int ERROR_SERVER_CODE = -1004;
    /**
     * Positive codes belong to the download interface, and only ERROR_CODE_NETWORK is reported
     * here.
     */
    public static final int ERROR_CODE_NETWORK = 1004;
    public static final int ERROR_CODE_IO = 1003;
    public static final int ERROR_CODE_OTHER = 1006;
    private final static String REQUEST_TAG = "VolleyManager";

    /**
     * Shared with request policies on post and on response, and emptied by clear().
     */
    private final ConcurrentHashMap<String, CharsetJsonRequest> mRequestTagMap;
    private final RequestQueue mRequestQueue;

    public HttpVolleyImpl(Context context, int diskCacheLimitBytes) {
        this(context, diskCacheLimitBytes, null);
    }

    /**
     * The two-argument constructor passes a null socket factory. The application context is used
     * so the queue does not hold on to a shorter-lived context.
     */
    public HttpVolleyImpl(Context context, int diskCacheLimitBytes, SSLSocketFactory sslSocketFactory) {
        HurlStack hurlStack = new HurlStack(null, sslSocketFactory);
        this.mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), hurlStack, diskCacheLimitBytes);
        mRequestTagMap = new ConcurrentHashMap<>();
    }


    /**
     * Invalid input is dropped silently, and the listener is never called. Params that are not a
     * JSONObject are cast to String, so they must be a String.
     */
    public void post(final RequestWrapper requestWrapper, final OnResponseListener responseListener) {
        if (requestWrapper == null || requestWrapper.getParams() == null || TextUtils.isEmpty(requestWrapper.getUrl())) {
            return;
        }
        if (requestWrapper.getParams() instanceof JSONObject) {
            callJsonRequest(requestWrapper, requestWrapper.getUrl(), responseListener);
        } else {
            callStringRequest(requestWrapper, requestWrapper.getUrl(), responseListener);
        }
    }

    private void callJsonRequest(final RequestWrapper requestWrapper, String url,
                                 final OnResponseListener responseListener) {
        CharsetJsonRequest charsetJsonRequest = new CharsetJsonRequest(Request.Method.POST, url,
                (JSONObject) requestWrapper.getParams(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The policy is notified before the listener, on both success and error, so it can
                // update the tag map first.
                if (requestWrapper.getRequestPolicy() != null) {
                    requestWrapper.getRequestPolicy().onGetResponse(mRequestTagMap, mRequestQueue, requestWrapper.getRequestTag());
                }
                responseListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (requestWrapper.getRequestPolicy() != null) {
                    requestWrapper.getRequestPolicy().onGetResponse(mRequestTagMap,mRequestQueue, requestWrapper.getRequestTag());
                }
                parseError(responseListener, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Charset", "UTF-8");
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "text/plain");
                return headers;
            }
        };
        charsetJsonRequest.setTag(REQUEST_TAG);
        if (requestWrapper.getRetryPolicy() != null) {
            charsetJsonRequest.setRetryPolicy((RetryPolicy) requestWrapper.getRetryPolicy());
        }
        // With a policy present, enqueueing is left to the policy and the request is not added
        // here.
        if (requestWrapper.getRequestPolicy() != null) {
            requestWrapper.getRequestPolicy().onPostRequest(mRequestTagMap,mRequestQueue, charsetJsonRequest, requestWrapper.getRequestTag());
        } else if (mRequestQueue != null) {
            mRequestQueue.add(charsetJsonRequest);
        }
    }


    /**
     * No retry or request policy is applied to plain string posts.
     */
    private void callStringRequest(final RequestWrapper requestWrapper, String url,
                                   final OnResponseListener responseListener) {
        CustomStringRequest customStringRequest = new CustomStringRequest(Request.Method.POST, url,
                (String) requestWrapper.getParams(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                parseError(responseListener, error);
            }
        });
        customStringRequest.setTag(REQUEST_TAG);
        if (mRequestQueue != null) {
            mRequestQueue.add(customStringRequest);
        }
    }

    private void parseError(OnResponseListener responseListener, VolleyError error) {
        if (responseListener == null || error == null) {
            return;
        }
        NetworkResponse networkResponse = error.networkResponse;
        String errorMessage = error.toString();
        // Set to -1 when the error carries no HTTP response.
        int responseCode = networkResponse == null ? -1 : networkResponse.statusCode;

        // Any positive status takes priority. For example, a 404 yields ERROR_SERVER_CODE, and "
        // responseCode = 404" is appended to the message. After that come the error type checks,
        // then text matches on the message, and anything left over defaults to ERROR_SERVER_CODE.
        int errorCode = ERROR_TIMEOUT_CODE;
        if (responseCode > 0) {
            errorMessage = errorMessage + " responseCode = " + responseCode;
            errorCode = ERROR_SERVER_CODE;
        } else if (error instanceof ParseError) {
            errorCode = ERROR_JSON_CODE;
        } else if (error instanceof TimeoutError) {
            errorCode = ERROR_TIMEOUT_CODE;
        } else if (error instanceof ServerError) {
            errorCode = ERROR_SERVER_CODE;
        } else if (errorMessage.contains("UnknownHostException") || errorMessage.contains("SSLHandshakeException")) {
            errorCode = ERROR_NETWORK_UNAVAILABLE_CODE;
        } else if (errorMessage.contains("ServerError")) {
            errorCode = ERROR_SERVER_CODE;
        } else if (errorMessage.contains("TimeoutError")) {
            errorCode = ERROR_TIMEOUT_CODE;
        } else {
            errorCode = ERROR_SERVER_CODE;
        }

        responseListener.onError(responseCode, errorCode, errorMessage);
    }

    @Override
    public void download(DownloadFileInfo info, final DownloadResponseListener responseListener) {
        // A null listener means no request is made.
        if (info == null || TextUtils.isEmpty(info.getUrl()) || responseListener == null) {
            return;
        }
        DownloadRequest downloadRequest = new DownloadRequest(info, info.getUrl(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error maps to ERROR_CODE_NETWORK, with the error message also
                // passed as the second argument.
                responseListener.onError(ERROR_CODE_NETWORK, error.getMessage(), "volley error:" + error.getMessage());
            }
        });
        downloadRequest.setListener(responseListener);
        downloadRequest.setConfig(info.getContentTypeList());
        downloadRequest.setTag(REQUEST_TAG);
        // Downloads skip the disk cache.
        downloadRequest.setShouldCache(false);
        if (mRequestQueue != null) {
            mRequestQueue.add(downloadRequest);
        }
    }


    @Override
    public void clear() {
        if (mRequestQueue != null) {
            // This covers policy-enqueued JSON requests too, since the tag is set before they are
            // handed off.
            mRequestQueue.cancelAll(REQUEST_TAG);
        }
        if (mRequestTagMap != null) {
            mRequestTagMap.clear();
        }
    }

    @Override
    public void get(final RequestWrapper requestWrapper, final OnResponseListener responseListener) {
        // Unlike post, only the URL is checked here, and an empty URL returns without calling the
        // listener.
        if (TextUtils.isEmpty(requestWrapper.getUrl())) {
            return;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                requestWrapper.getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                parseError(responseListener, error);
            }
        });
        stringRequest.setTag(REQUEST_TAG);
        if (mRequestQueue != null) {
            mRequestQueue.add(stringRequest);
        }
    }
}
