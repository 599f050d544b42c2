/*
 * Checks OpenSdkLoginDialog's three outcomes through the ResultReceiver passed in its extras under
 * intent_key_login_receiver. Closing reports a cancel. With the com.tencent.mm package installed,
 * the first-login choice shows a loading view and then passes a cancel broadcast back. After one
 * finished login, a second dialog offers quick login, which returns the stored account. Every
 * result lands in the shared result slot, which each test reads after clicking.
 */
package login.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;

import com.tencent.qqmini.minigame.opensdk.R;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OpenSdkLoginDialogTest {

    /**
     * A one-element array lets the anonymous receiver write into a captured field. JUnit makes a
     * new instance for each test, so results never carry across tests.
     */
    private final Bundle[] result = new Bundle[1];

    private OpenSdkLoginDialog showDialog(Activity activity) {
        Bundle extras = new Bundle();
        // With a null handler, ResultReceiver calls onReceiveResult directly on the sending
        // thread, so the result is already set when a click returns.
        extras.putParcelable("intent_key_login_receiver", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                result[0] = resultData;
            }
        });
        OpenSdkLoginDialog dialog = new OpenSdkLoginDialog(activity, extras);
        dialog.show();
        return dialog;
    }

    @Test
    public void closeReportsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenSdkLoginDialog dialog = showDialog(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.first_login_container).getVisibility());
        dialog.findViewById(R.id.login_close).performClick();
        // The looper is idled so that any dismiss posted to it runs before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(result[0].getBoolean("key_is_cancel"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void weChatChoiceWaitsForWeChatsAnswer() {
        // Android 14 refuses an unflagged receiver of an app that targets it; the manifest's target lets the call run
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            // The shadow package manager now reports com.tencent.mm as installed when the dialog
            // looks for it.
            shadowOf(activity.getPackageManager()).installPackage(weChat);
            OpenSdkLoginDialog dialog = showDialog(activity);
            dialog.findViewById(R.id.weixin_login_first).performClick();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading_container).getVisibility());

            // WeChat's answer, as the app's WeChat entry screen hands it on: the user cancelled
            activity.sendBroadcast(new Intent("mini_game_wx_login_action").putExtra("intent_key_wx_login_is_cancel", true));
            // Robolectric delivers the broadcast on the main looper, so it is idled before the
            // result is read.
            ShadowLooper.idleMainLooper();
            assertTrue(result[0].getBoolean("key_is_cancel"));
        } finally {
            // Cleared in finally so the property cannot reach later tests even when an assertion
            // fails.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void quickLoginAfterAQqLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiniSDK.init(activity);
        OpenSdkLoginInfo info = new OpenSdkLoginInfo();
        info.setLoginType(2);
        info.setPayOpenId("openid");
        info.setPayAccessToken("token");
        info.setExpiresTime(System.currentTimeMillis() + 3600_000L);
        // The first dialog receives a finished login of type 2 whose expiry is one hour ahead. The
        // second dialog is then expected to offer quick login from it.
        showDialog(activity).onLoginFinished(info, 0, null);

        OpenSdkLoginDialog dialog = showDialog(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.quick_login_container).getVisibility());
        // Reset so that the assertion reads only what the quick-login click sends, not the earlier
        // login's result.
        result[0] = null;
        dialog.findViewById(R.id.quick_login).performClick();
        // The returned info must carry the open id from the first login, which shows that it was
        // kept between the two dialogs.
        OpenSdkLoginInfo quick = result[0].getParcelable("KEY_OPENSDKINFO");
        assertNotNull(quick);
        assertEquals("openid", quick.getPayOpenId());
    }
}
