/*
 * Callbacks a client receives for binding and for the watched download's progress and result.
 */
package com.brivofen.kuka.service.interf;

public interface IDownloadListener {

    void onServiceConnect();

    void onProgress(int progress);

    void onSuccess();

    void onFailed();
}
