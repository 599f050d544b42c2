/*
 * Returns the string for a resource id from HmcpManager's context, or an empty string while no
 * context is set.
 */
package com.privilin.hmcp.business;

import com.privilin.hmcp.HmcpManager;

/**
 * The SDK's strings, read through the context given at init.
 */
public class ResourceManager {
    public static String getString(int resId) {
        if (HmcpManager.getInstance().getContext() == null) {
            return "";
        }
        return HmcpManager.getInstance().getContext().getString(resId);
    }
}
