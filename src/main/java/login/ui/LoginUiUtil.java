/*
 * Stateless static helpers for the login dialogs. The toast always goes through the main looper,
 * so background work can call it, and the binding methods only write text into views that already
 * exist.
 */
package login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqmini.minigame.opensdk.R;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import login.model.LoginUserInfo;

/**
 * Helpers shared by the open-SDK login dialogs: toasts (from any thread), install checks of QQ and WeChat and the
 * account line that names the stored login.
 */
public class LoginUiUtil {

    public static void showToast(Context context, String msg) {
        // The application context keeps the queued toast from holding an activity; the fallback
        // covers a context that has none.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Posting even from the main thread shows the toast on a later loop pass, not during this
        // call.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
    }

    public static boolean isQqInstalled(Activity activity) {
        return isInstalled(activity, "com.tencent.mobileqq");
    }

    public static boolean isWxInstalled(Activity activity) {
        return isInstalled(activity, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Only NameNotFoundException means the app is absent. Flags 0 asks for no extra
            // package details, and any other exception propagates to the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows which account the stored login belongs to in root's login_account line.
     */
    public static void bindUserInfo(Context context, View root, LoginUserInfo userInfo) {
        TextView account = root.findViewById(R.id.login_account);
        // A root without the login_account view is left unchanged.
        if (account == null) {
            return;
        }
        OpenSdkLoginInfo info = userInfo != null ? userInfo.getLoginInfo() : null;
        if (info == null) {
            account.setText("未登录");
        } else {
            // Login type 1 selects the WeChat label, and any other value, e.g. 2, selects the QQ
            // label. The label is followed by the pay open id.
            account.setText((info.getLoginType() == 1 ? "微信账号 " : "QQ账号 ") + info.getPayOpenId());
        }
    }

    /**
     * The quick-login container names the stored account the same way.
     */
    public static void bindQuickLogin(Context context, View quickLoginContainer, LoginUserInfo userInfo) {
        // Delegates, so the login_account lookup is confined to the container's own view tree.
        bindUserInfo(context, quickLoginContainer, userInfo);
    }
}
