/*
 * Lazily builds one Volley request queue and hands the same queue to every caller.
 */
package com.privilin.hmcp.utils;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.volley.RequestQueue;
import com.privilin.hmcp.volley.toolbox.Volley;

/**
 * The shared request queue for the SDK's requests outside the SaaS manager (GS proxy SDP exchange).
 */
public class HmNetWorkManager {
    private static RequestQueue sRequestQueue;

    /**
     * Synchronized so that concurrent first calls cannot build two queues; later calls return the
     * first one.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(HmcpManager.getInstance().getContext());
        }
        return sRequestQueue;
    }
}
