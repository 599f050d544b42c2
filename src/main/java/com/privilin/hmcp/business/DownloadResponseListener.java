/*
 * Callbacks for a finished download: the saved path, or an error code with a message and detail.
 */
package com.privilin.hmcp.business;

public interface DownloadResponseListener {
    void onSuccess(String savePath);

    void onError(int code, String msg, String detail);
}
