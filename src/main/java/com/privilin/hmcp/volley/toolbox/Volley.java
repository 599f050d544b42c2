/*
 * Builds and starts a RequestQueue over an HTTP stack with four worker threads; the one-argument
 * form passes no stack, so a new HurlStack is used.
 */
package com.privilin.hmcp.volley.toolbox;

import android.content.Context;

import com.privilin.hmcp.volley.RequestQueue;

public class Volley {
    private static final int THREAD_POOL_SIZE = 4;

    /**
     * maxDiskCacheBytes is accepted for the callers' sake; this queue keeps no disk cache.
     */
    public static RequestQueue newRequestQueue(Context context, HurlStack stack, int maxDiskCacheBytes) {
        RequestQueue queue = new RequestQueue(stack == null ? new HurlStack() : stack, THREAD_POOL_SIZE);
        // The queue is started before it is returned, so callers can add requests straight away.
        queue.start();
        return queue;
    }

    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null, -1);
    }
}
