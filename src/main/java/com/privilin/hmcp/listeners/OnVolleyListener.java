/*
 * Reports a request either as a parsed BaseResult on success or as an int error type with a text.
 */
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.BaseResult;

public interface OnVolleyListener {
    void onSuccess(BaseResult result);

    void onError(int type, String msg);
}
