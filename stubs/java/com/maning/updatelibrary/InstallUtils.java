// Stand-in for the maning update library's InstallUtils (com.maning.updatelibrary): installs nothing;
// every install is reported as failed.
package com.maning.updatelibrary;

import android.app.Activity;

public class InstallUtils {

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    /**
     * Always fails here, while the library starts the system installer.
     */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        if (callBack != null) {
            callBack.onFail(new UnsupportedOperationException("APK install is not available: " + filePath));
        }
    }
}
