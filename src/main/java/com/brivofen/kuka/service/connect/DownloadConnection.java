/*
 * Connects one client to DownloadService and forwards its download requests to the bound service.
 * When binding completes, it registers the client's listener with the service and then calls
 * onServiceConnect. The service reference stays null until onServiceConnected and is dropped again
 * by removeListener or by a disconnect.
 */
package com.brivofen.kuka.service.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.brivofen.kuka.data.bean.DownloadBean;
import com.brivofen.kuka.service.DownloadService;
import com.brivofen.kuka.service.interf.IDownloadListener;
import com.brivofen.mylibrary.bean.AppLibraryVO;

public class DownloadConnection implements ServiceConnection {

    private IDownloadListener mListener;
    private DownloadService mBoundService = null;

    public DownloadConnection(IDownloadListener listener) {
        mListener = listener;
    }

    public void addDownload(AppLibraryVO bean) {
        mBoundService.addDownload(bean);
    }

    public boolean cancelDownload(AppLibraryVO bean) {
        return mBoundService.cancelDownload(bean);
    }

    /**
     * Returns null while the service is not bound.
     */
    public DownloadBean queryDownStatus(String id) {
        if (mBoundService == null) {
            return null;
        }
        return mBoundService.queryDownStatus(id);
    }

    /**
     * Rebuilds the path from the url and id, so it points at the file a finished download for this
     * app was written to.
     */
    public void installApk(AppLibraryVO bean) {
        if (bean == null) return;
        String path = mBoundService.getPathByUrl(bean.getAppApkUrl(), bean.getId());
        mBoundService.installApk(path);
    }

    /**
     * Unregisters the listener on the service before dropping both references. After this, only a
     * new onServiceConnected restores the service reference.
     */
    public void removeListener() {
        mBoundService.removeListener();
        mBoundService = null;
        mListener = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mBoundService = ((DownloadService.LocalBinder) service).getDService();
        Log.i("LZzz!", "下载服务连接成功："+ mBoundService);
        mBoundService.addListener(mListener);
        mListener.onServiceConnect();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        removeListener();
    }
}
