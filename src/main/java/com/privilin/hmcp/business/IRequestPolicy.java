/*
 * Both hooks receive the same tag map and queue, so a policy can pair its bookkeeping on post with
 * its cleanup when the answer arrives.
 */
package com.privilin.hmcp.business;

import com.privilin.hmcp.volley.RequestQueue;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Decides how a tagged SaaS request enters the queue; the map holds the request in flight per tag.
 */
public interface IRequestPolicy {
    void onPostRequest(ConcurrentHashMap<String, CharsetJsonRequest> requestTagMap, RequestQueue queue, CharsetJsonRequest request, String tag);

    void onGetResponse(ConcurrentHashMap<String, CharsetJsonRequest> requestTagMap, RequestQueue queue, String tag);
}
