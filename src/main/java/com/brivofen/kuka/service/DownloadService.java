/*
 * Downloads APK files one at a time and opens the system installer on each finished file, as a
 * service that clients bind to through LocalBinder. Callers queue apps with addDownload and pick
 * one item to watch by id. listenerId names that item, and only its progress, success or failure
 * reaches the single registered IDownloadListener. A first-in, first-out list holds the waiting
 * items, while currentBean and downloadTask describe the one that is running. startDownload takes
 * the next item whenever the running task ends or is cancelled, so only one AsyncTask runs at a
 * time.
 */
package com.brivofen.kuka.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.brivofen.kuka.data.bean.DownloadBean;
import com.brivofen.kuka.service.interf.IDownloadListener;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadService extends Service {

    private final IBinder mBinder = new LocalBinder();

    /**
     * Items waiting to start, in order. The running item is taken off this list and held in
     * currentBean instead.
     */
    private List<DownloadBean> downloadList;
    private DownloadTask downloadTask;
    /**
     * Null whenever no download is running; only startDownload assigns it.
     */
    private DownloadBean currentBean;
    private IDownloadListener downloadListener;
    /**
     * Id of the item whose events are passed to downloadListener. An empty id means no events are
     * passed on.
     */
    private String listenerId = "";


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * After unbinding, this drops the listener and the watched id so that isCurrent stops passing
     * events on.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        removeListener();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadList = new ArrayList<>();
    }

    /**
     * Queues an app unless it is already running or waiting, and starts it at once when nothing is
     * running. The watched id changes to this app even for a duplicate request, so the caller then
     * gets events for the download that already exists.
     */
    public void addDownload(AppLibraryVO bean) {
        listenerId = bean.getId();
        if (currentBean != null && currentBean.getId().equals(bean.getId())) {
            return;
        }
        for (DownloadBean b : downloadList) {
            if (b.getId().equals(bean.getId())) {
                return;
            }
        }
        // Queued items carry progress -1 until doInBackground sets it to 0 just before the first
        // read.
        downloadList.add(new DownloadBean(bean.getId(), bean.getAppApkUrl(), getPathByUrl(bean.getAppApkUrl(), bean.getId()), -1));
        if (currentBean == null) {
            startDownload();
        }
    }

    /**
     * For the running item, this cancels its task and starts the next queued item right away;
     * otherwise it removes the first waiting match. It returns the result of AsyncTask.cancel in
     * the first case and true in the second, even when no item matched.
     */
    public boolean cancelDownload(AppLibraryVO bean) {
        boolean res = true;
        if (currentBean != null && currentBean.getId().equals(bean.getId())) {
            res = downloadTask.cancel(true);
            // This call does not wait for the cancelled task to stop. A cancelled AsyncTask skips
            // onPostExecute, so this call is what moves the queue forward.
            startDownload();
        } else {
            Iterator<DownloadBean> iterator = downloadList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId().equals(bean.getId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        return res;
    }

    public void addListener(IDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Returns the running or waiting item for id, or null when neither holds it, and also makes id
     * the watched item for later events.
     */
    public DownloadBean queryDownStatus(String id) {
        this.listenerId = id;
        if (currentBean != null && currentBean.getId().equals(id)) {
            return currentBean;
        }

        for (DownloadBean b : downloadList) {
            if (b.getId().equals(id)) {
                return b;
            }
        }
        return null;
    }

    public void removeListener() {
        listenerId = "";
        downloadListener = null;
    }

    /**
     * Moves the head of the queue into currentBean and runs it. When the queue is empty it clears
     * currentBean and downloadTask, which lets the next addDownload start right away.
     */
    private void startDownload() {
        if (downloadList.isEmpty()) {
            currentBean = null;
            downloadTask = null;
        } else {
            currentBean = downloadList.remove(0);
            downloadTask = new DownloadTask();
            downloadTask.execute(currentBean);
        }
    }

    /**
     * Copies one item's url into its path on a worker thread and publishes progress as it goes.
     * The result is true only when the whole stream was copied, and it decides between installing
     * and reporting failure.
     */
    class DownloadTask extends AsyncTask<DownloadBean, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(DownloadBean... args) {
            DownloadBean bean = args[0];
            String url = bean.getUrl();
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            InputStream is = null;
            FileOutputStream os = null;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Creates the target file if it is absent; FileOutputStream then overwrites it
                // from the start.
                File file = new File(bean.getPath());
                if (!file.exists()) {
                    file.createNewFile();
                }
                double currentCount = 0;
                double full = conn.getContentLength();
                double percent = 0, lastPercent = 0;
                int progress = 0;

                // An unknown or zero length fails the download, because getContentLength returns
                // -1 when the header is missing and the percentage below divides by this value.
                if (full <= 0) {
                    return false;
                }
                is = conn.getInputStream();
                os = new FileOutputStream(file);

                bean.setProgress(progress);
                publishProgress(progress);
                byte[] bytes = new byte[2048];
                int count;
                while ((count = is.read(bytes)) != -1) {
                    // Checking between chunks lets cancel(true) stop the copy, and the partly
                    // written file stays in place.
                    if (isCancelled()) {
                        return false;
                    }
                    os.write(bytes, 0, count);
                    currentCount += count;
                    // percent is the downloaded fraction rounded to two decimals, and progress
                    // rises by one each time that fraction rises, up to 100. For example, with
                    // full = 1,000,000 bytes, three full 2048-byte reads give 6144 / 1,000,000 *
                    // 100 = 0.6144. That rounds to 1, so percent becomes 0.01 and progress becomes
                    // 1.
                    percent = Math.round((currentCount / full) * 100) / 100.0;
                    if (lastPercent < percent && progress < 100) {
                        progress++;
                        bean.setProgress(progress);
                        publishProgress(progress);
                        lastPercent = percent;
                    }
                }
                os.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Reached only after an exception, so any I/O failure is reported as false.
            return false;
        }

        @Override
        protected void onProgressUpdate(Integer... apps) {
            super.onProgressUpdate(apps);
            Log.i("LZzz!", "正在下载..." + apps[0]);
            if (isCurrent()) {
                downloadListener.onProgress(apps[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean isSucc) {
            super.onPostExecute(isSucc);

            // Every successful download is installed, watched or not, and the queue always moves
            // on afterwards.
            if (isSucc) {
                installApk(currentBean.getPath());
                if (isCurrent()) {
                    downloadListener.onSuccess();
                }
            } else {
                if (isCurrent()) {
                    downloadListener.onFailed();
                }
            }
            startDownload();

        }
    }

    public void installApk(String path) {
        File toInstallFile = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", toInstallFile);
        } else {
            uri = Uri.fromFile(toInstallFile);
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(installIntent);
    }


    /**
     * Returned by onBind so that clients in the same process can call the service's methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public DownloadService getDService() {
            return DownloadService.this;
        }
    }

    /**
     * Builds a cache path from the id and the last path segment of the url. For example, id "7"
     * with a url ending in "/files/app.apk" gives cacheDir + "/7_app.apk".
     * DownloadConnection.installApk depends on rebuilding this same path.
     */
    public String getPathByUrl(String url, String id) {
        String fileName = id + "_" + url.substring(url.lastIndexOf('/') + 1);
        return getCacheDir().getPath() + "/" + fileName;
    }

    /**
     * True only when a listener is set, a non-empty id is being watched and that id equals the
     * running item's id.
     */
    private boolean isCurrent() {
        if (listenerId.isEmpty() || downloadListener == null) {
            return false;
        }
        return listenerId.equals(currentBean.getId());
    }

}
