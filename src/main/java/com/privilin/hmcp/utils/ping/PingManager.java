/*
 * A process-wide holder whose context is null until setContext is called; the context is kept as
 * given, and a later call replaces it.
 */
package com.privilin.hmcp.utils.ping;

import android.content.Context;

/**
 * Holds the application context for the network probes.
 */
public class PingManager {
    private static final PingManager INSTANCE = new PingManager();
    private Context mContext;

    public static PingManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
