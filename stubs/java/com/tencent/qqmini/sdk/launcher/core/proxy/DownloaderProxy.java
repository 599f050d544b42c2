// Stand-in for the QQ mini-game SDK's downloader (com.tencent.qqmini.sdk.launcher.core.proxy.DownloaderProxy).
// The host registers none, so ProxyManager gives this default, which downloads nothing: every request is
// answered as failed (not delivered).
package com.tencent.qqmini.sdk.launcher.core.proxy;

import java.util.List;
import java.util.Map;

public class DownloaderProxy {

    public boolean download(String url, Map<String, String> headers, String filePath, int timeout,
                            DownloadListener listener) {
        if (listener != null) {
            listener.onDownloadFailed(-1, "download not available");
        }
        return false;
    }

    public interface DownloadListener {
        void onDownloadSucceed(int statusCode, String filePath, DownloadResult result);

        void onDownloadFailed(int statusCode, String errorMsg);

        void onDownloadProgress(float progress, long downloaded, long total);

        void onDownloadHeadersReceived(int statusCode, Map<String, List<String>> headers);

        class DownloadResult {
        }
    }
}
