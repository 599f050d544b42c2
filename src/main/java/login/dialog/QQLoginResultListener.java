/*
 * Adapter that holds a dialog and its QqLoginListener; only the listener takes part in handling a
 * result.
 */
package login.dialog;

import android.content.Intent;

import com.tencent.qqmini.sdk.launcher.shell.IActivityResultListener;
import com.tencent.tauth.Tencent;

/**
 * Hands the activity result of QQ's login screen to QQ Connect, which reports it to the dialog's QqLoginListener.
 */
public class QQLoginResultListener implements IActivityResultListener {

    public final OpenSdkLoginDialog loginDialog;
    public final QqLoginListener listener;

    public QQLoginResultListener(OpenSdkLoginDialog loginDialog, QqLoginListener listener) {
        this.loginDialog = loginDialog;
        this.listener = listener;
    }

    @Override
    public boolean doOnActivityResult(int requestCode, int resultCode, Intent data) {
        // The boolean from Tencent.onActivityResultData is returned unchanged as this listener's
        // answer for the result.
        return Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
