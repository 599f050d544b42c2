/*
 * Turns callbacks from the QQ login listener into onLoginFinished calls on the dialog: code 0 with
 * parsed login info on success, 4 for a non-JSON response, a parse failure or an error, and 3 for
 * a cancel. The JSON response is parsed in a task handed to ThreadUtil.runTask. Success and error
 * toasts read the activity through a WeakReference and are skipped once it is gone.
 */
package login.dialog;

import android.app.Activity;
import android.util.Log;

import com.tencent.qqmini.sdk.launcher.log.QMLog;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import login.thread.ThreadUtil;
import login.ui.LoginUiUtil;

public class QqLoginListener implements IUiListener {

    public final String appId;
    public final OpenSdkLoginDialog loginDialog;
    public final Activity activity;
    public final WeakReference<Activity> activityRef;

    public QqLoginListener(OpenSdkLoginDialog loginDialog, Activity activity, String appId) {
        this.loginDialog = loginDialog;
        this.activity = activity;
        this.appId = appId;
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onComplete(Object response) {
        // the response carries tokens, so only the event itself is logged
        QMLog.i("OpenSdkLoginDialog", "qq login onComplete");
        // A null or non-JSONObject response is treated as a failure right away and never reaches
        // parsing.
        if (!(response instanceof JSONObject)) {
            loginDialog.onLoginFinished(null, 4, null);
            QMLog.e("OpenSdkLoginDialog", "qq login callback invalid");
            return;
        }
        JSONObject resultJson = (JSONObject) response;
        String appid = appId;
        // The app id is copied into a local so the lambda captures a plain value along with the
        // response object.
        ThreadUtil.runTask(() -> handleLoginInfo(appid, resultJson));
    }

    /**
     * Any missing or mistyped field is reported with code 4, and the success toast is not shown.
     */
    private void handleLoginInfo(String appId, JSONObject jsonObject) {
        OpenSdkLoginInfo loginInfo;
        try {
            loginInfo = new OpenSdkLoginInfo();
            loginInfo.setAppId(appId);
            // Each getter below throws JSONException when its key is absent, which sends the whole
            // result to the catch block.
            loginInfo.setLoginType(2);
            loginInfo.setPayOpenId(jsonObject.getString("openid"));
            loginInfo.setPayOpenKey(jsonObject.getString("pay_token"));
            loginInfo.setPayAccessToken(jsonObject.getString("access_token"));
            loginInfo.setExpiresTime(jsonObject.getLong("expires_time"));
        } catch (Exception e) {
            Log.e("OpenSdkLoginDialog", "qqJsonToOpenSdkLoginInfo: failed.", e);
            loginInfo = null;
            loginDialog.onLoginFinished(null, 4, null);
            return;
        }
        // Reached only after every field has been read, so callers never see a partially filled
        // OpenSdkLoginInfo.
        loginDialog.onLoginFinished(loginInfo, 0, null);

        Activity activity = activityRef.get();
        if (activity != null) {
            LoginUiUtil.showToast(activity, "QQ登录成功");
        }
    }

    @Override
    public void onError(UiError uiError) {
        Activity activity = activityRef.get();
        if (activity != null) {
            LoginUiUtil.showToast(activity.getApplicationContext(), "QQ登录失败");
        }
        String errorMsg = uiError != null ? uiError.toString() : null;
        // The error text is only logged; the dialog receives code 4 with a null message.
        loginDialog.onLoginFinished(null, 4, null);
        QMLog.i("OpenSdkLoginDialog", "qq login onError msg:" + errorMsg + ", uiError:" + uiError);
    }

    @Override
    public void onCancel() {
        // Unlike the error and success paths, cancel hides the loading indicator here before
        // reporting code 3.
        loginDialog.setLoadingVisible(false);

        loginDialog.onLoginFinished(null, 3, null);

        QMLog.i("OpenSdkLoginDialog", "qq login onCancel");
    }

    @Override
    public void onWarning(int code) {
        // Warnings are only logged and do not finish the login.
        QMLog.i("OpenSdkLoginDialog", "qq login onWarning:" + code);
    }
}
