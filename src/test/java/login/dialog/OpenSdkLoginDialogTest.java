package login.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

    private final Bundle[] result = new Bundle[1];

    private OpenSdkLoginDialog showDialog(Activity activity) {
        Bundle extras = new Bundle();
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
        ShadowLooper.idleMainLooper();
        assertTrue(result[0].getBoolean("key_is_cancel"));
        assertTrue(!dialog.isShowing());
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
        showDialog(activity).onLoginFinished(info, 0, null);

        OpenSdkLoginDialog dialog = showDialog(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.quick_login_container).getVisibility());
        result[0] = null;
        dialog.findViewById(R.id.quick_login).performClick();
        OpenSdkLoginInfo quick = result[0].getParcelable("KEY_OPENSDKINFO");
        assertNotNull(quick);
        assertEquals("openid", quick.getPayOpenId());
    }
}
