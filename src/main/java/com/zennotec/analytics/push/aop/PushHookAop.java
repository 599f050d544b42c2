/*
 * Static entry points for push-open tracking. The broadcast hook filters for JPush's opened action
 * and reads the notification fields from the intent, and the activity hook forwards new intents. A
 * direct entry point turns the fields into one event through PushTrackHelper. Each one catches and
 * logs its exceptions, so the hosting receiver or activity keeps running.
 */
package com.zennotec.analytics.push.aop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.push.PushTrackHelper;

/**
 * Push hooks called from the app's receivers, activities and JPush callbacks; they send
 * H_AppPushClick only while push auto-tracking is enabled.
 */
public class PushHookAop {
    /**
     * Broadcast action JPush sends when the user opens one of its notifications.
     */
    private static final String JPUSH_ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /**
     * Intent extra keys for the notification's title, alert text and extras string, read by
     * onBroadcastReceiver.
     */
    private static final String JPUSH_EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    private static final String JPUSH_EXTRA_CONTENT = "cn.jpush.android.ALERT";
    private static final String JPUSH_EXTRA_EXTRAS = "cn.jpush.android.EXTRA";

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        try {
            // Broadcasts with any other action, or broadcasts arriving while tracking is off,
            // produce no event.
            if (intent == null || !PushTrackHelper.isEnableTrackPush()
                    || !JPUSH_ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                return;
            }
            // A missing extra arrives as null, and this path always passes a null channel.
            trackJPushAppOpenNotification(intent.getStringExtra(JPUSH_EXTRA_EXTRAS),
                    intent.getStringExtra(JPUSH_EXTRA_TITLE), intent.getStringExtra(JPUSH_EXTRA_CONTENT), null);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        try {
            // Forwards an intent delivered to an existing activity, the counterpart of the launch
            // intent handled at creation.
            PushTrackHelper.trackJPushOpenActivity(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * A notification opened through the JPush callback; a null channel is not reported.
     */
    public static void trackJPushAppOpenNotification(String extras, String title, String content, String appPushChannel) {
        try {
            // Checked again here because this public method can also be called directly, not only
            // from onBroadcastReceiver.
            if (!PushTrackHelper.isEnableTrackPush()) {
                return;
            }
            // getSfData reduces the extras string first. The result is then sent with the title,
            // the content, the fixed service name "JPush" and the channel.
            String sfData = PushTrackHelper.getSfData(extras);
            PushTrackHelper.trackNotificationOpenedEvent(sfData, title, content, "JPush", appPushChannel);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
