// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): sharing is not available, so show()
// answers cancelled (posted to the main thread, with no platform).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    /**
     * These content setters ignore their arguments in this stub; in ShareSDK they fill in what the
     * share dialog sends.
     */
    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        PlatformActionListener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(null, ACTION_SHARE));
        }
    }
}
