/*
 * Checks that once MiniSDK.init runs on the Robolectric application, the SDK calls into the app's
 * own proxies. ShadowLog must hold an error-level entry under the tag wwqq that carries the init
 * line with its channel values. ProxyManager must also return an instance of the app's
 * ShareProxyImpl for ShareProxy.
 */
package com.brivofen.kuka.MyQQGame;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * After MiniSDK.init the SDK reaches the app's proxies: its init line (from the channel info proxy) is logged
 * through LogProxyImpl, and the share proxy it looks up is the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniSdkProxyTest {

    @Test
    public void sdkReachesTheAppsProxies() {
        MiniSDK.init(RuntimeEnvironment.getApplication());

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wwqq")) {
            // The |= keeps the flag true once any matching entry has been seen, so later entries
            // under the same tag cannot clear it.
            logged |= item.type == Log.ERROR && item.msg.equals("MiniSDK init KuKaGame 1.0.0 platform 2120");
        }
        assertTrue(logged);
        assertTrue(ProxyManager.get(ShareProxy.class) instanceof ShareProxyImpl);
    }
}
