/*
 * Implements IRequestPolicy over the shared tag map: posting registers the request and cancels the
 * one it replaces, and an answer unregisters the tag.
 */
package com.privilin.hmcp.business;

import android.text.TextUtils;

import com.privilin.hmcp.volley.RequestQueue;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One request per tag: a newer request cancels (discards) the one still in flight under the same tag.
 */
public class RequestDiscardPolicy implements IRequestPolicy {
    @Override
    public void onPostRequest(ConcurrentHashMap<String, CharsetJsonRequest> requestTagMap, RequestQueue queue, CharsetJsonRequest request, String tag) {
        // A null queue or request does nothing at all, not even the map bookkeeping.
        if (queue == null || request == null) {
            return;
        }
        // Untagged requests are queued without being tracked, so this policy never cancels them.
        if (!TextUtils.isEmpty(tag) && requestTagMap != null) {
            // put() returns the request it replaced in the same step, and that one is cancelled
            // before the new one is queued.
            CharsetJsonRequest old = requestTagMap.put(tag, request);
            if (old != null) {
                old.cancel();
            }
        }
        queue.add(request);
    }

    @Override
    public void onGetResponse(ConcurrentHashMap<String, CharsetJsonRequest> requestTagMap, RequestQueue queue, String tag) {
        if (!TextUtils.isEmpty(tag) && requestTagMap != null) {
            requestTagMap.remove(tag);
        }
    }
}
