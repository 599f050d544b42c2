/*
 * Downloads a file from the given URL while the popup shows progress, then installs it as an APK.
 * initPopupContent starts DownloadUtil.download, and progress callbacks move the bar. Success
 * posts message 1 and failure posts message 2 to myHandler, which dismisses the popup and, on
 * success, hands the saved path to installApk. upDownPath is written before message 1 is sent, so
 * the handler reads the finished path.
 */
package com.brivofen.kuka.pup;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.maning.updatelibrary.InstallUtils;
import com.brivofen.kuka.R;
import com.brivofen.mylibrary.utils.DownloadUtil;

public class ProgressBarPopupView extends CenterPopupView {
    Activity mActivity;
    String upUrl = "";

    public ProgressBarPopupView(@NonNull Activity context, String upUrl) {
        super(context);
        mActivity = context;
        this.upUrl = upUrl;
    }

    private ProgressBar myProgressBar;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        myProgressBar = findViewById(R.id.myProgressBar);
        // The download starts as soon as the popup content is built, so each fresh popup begins
        // its own download from upUrl.
        DownloadUtil.download(mActivity, upUrl, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                upDownPath = path;
                Log.e("aa","---------upDownPath===$upDownPath");
                // The message codes are 1 for success and 2 for failure, and handleMessage
                // switches on them.
                Message message = new Message();
                message.what = 1;
                myHandler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {
                myProgressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(String path) {
                Message message = new Message();
                message.what = 2;
                myHandler.sendMessage(message);
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that constructs the popup, so
     * handleMessage runs there whichever thread the listener calls from.
     */
    private final Handler myHandler = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dismiss();
                    installApk(upDownPath);
                    break;

                // On failure the popup only closes; nothing is retried or shown.
                case 2:
                    dismiss();
                    break;
            }
        }
    };

    private String upDownPath = "";

    /**
     * installApk shows a short toast for whichever outcome InstallUtils reports.
     */
    public void installApk(String filePath) {
        InstallUtils.installAPK(mActivity, filePath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(mActivity, "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(mActivity, "安装失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.progressbar_popup;
    }
}
