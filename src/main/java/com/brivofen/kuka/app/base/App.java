/*
 * Does process-wide setup in onCreate, which runs once per process before any activity. Order
 * matters: Utils gets the context first, then versionName is filled, then the push, share and
 * analytics clients start. The analytics setup calls RetrofitClient.getBaseUrl, the first use of
 * RetrofitClient in this method.
 */
package com.brivofen.kuka.app.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.brivofen.kuka.utils.VersionUtils;
import com.mob.MobSDK;
import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.HinaConfig;
import com.xiaomi.mipush.sdk.MiPushClient;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The application. It sets up what the screens and the network layer read from the first
 * screen on: Utils' context (RetrofitClient and SpUtil take it when first loaded), the version
 * sent in every request header, and the push and share clients whose aliases and sharing
 * MainActivity and the detail screens use. The SDKs that need the user's privacy consent (the
 * cloud-game SDK, the mini-game SDK, the share and push consent) are started by the login
 * screens once the agreement is accepted, not here. The analytics SDK starts here.
 */
public class App extends Application {
    /** Sent as the "version" header by RetrofitClient. */
    public static String versionName = "";

    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        // Before anything touches RetrofitClient, which reads Utils' context once.
        Utils.init(this);
        // Overwrites the empty default; any code that read versionName before this line saw the
        // empty string.
        versionName = VersionUtils.getVersionName(this);

        JPushInterface.init(this);
        // Both push clients are registered on every process start. MI_APP_ID and MI_APP_KEY are
        // the values passed to MiPushClient.
        MiPushClient.registerPush(this, MI_APP_ID, MI_APP_KEY);
        MobSDK.init(this);

        // Analytics uploads to the system property kuka.analyticsUrl when set, else the backend's collector.
        HinaCloudSDK.init(this, new HinaConfig.Builder()
                .setServerUrl(System.getProperty("kuka.analyticsUrl", RetrofitClient.getBaseUrl() + "collect"))
                // the app's click handlers, web page and push receiver call the SDK's hooks: track what they report
                .setAutoTrackEventType(15)
                .enableJSBridge(true)
                .enablePushAutoTrack(true)
                .build());
    }
}
