/*
 * Turns a clicked notification into one "H_AppPushClick" analytics event. trackJPushOpenActivity
 * reads a JSON payload from the intent, pulls out the title, content, extras and a ROM index, and
 * passes them on. trackGeTuiNotificationClicked passes its arguments straight through with a
 * timestamp. Both paths meet in the private trackNotificationOpenedEvent. That method drops clicks
 * that come within 2000 ms of the last accepted one, using the static lastPushClickTime shared by
 * all callers. It then builds the properties, adds plan fields when the sfData JSON carries
 * sf_plan_id, and calls the SDK's track.
 */
package com.zennotec.analytics.push;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zennotec.analytics.HinaCloudSDK;
import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;

import java.util.Date;

import org.json.JSONObject;

public class PushTrackHelper {

    private static final String TAG = "PushHelper";

    /**
     * Indexed by rom_type minus one, so rom_type 1 maps to the first entry and 5 to the last.
     */
    private static final String[] ROM_ARRAY = {"Xiaomi", "HUAWEI", "Meizu", "OPPO", "vivo"};

    private static final String SF_PLAN_ID = "sf_plan_id";

    /**
     * 点击重复的时间间隔
     */
    private static final long REPEAT_CLICK_TIME_INTERVAL = 2000L;
    /**
     * Starts at 0, so any click that comes more than 2000 ms after boot is accepted.
     */
    private static long lastPushClickTime;

    /**
     * Returns without tracking on a null intent, when tracking is off, or when neither source
     * yields data.
     */
    public static void trackJPushOpenActivity(Intent intent) {

        if (intent == null) return;
        // 没有开启相关开关，不需要采集通知相关数据
        if (!isEnableTrackPush()) return;
        String intentData = null;
        if (intent.getData() != null) {
            intentData = intent.getData().toString();
        }
        // Falls back to the extra only when the data URI is missing or its string is empty.
        if (TextUtils.isEmpty(intentData) && intent.getExtras() != null) {
            intentData = intent.getExtras().getString("JMessageExtra");
        }

        LogUtils.i(TAG, "trackJPushOpenActivity is called, Intent data is " + intentData);
        if (TextUtils.isEmpty(intentData)) return;

        try {
            JSONObject bundleJson = null;

            // A parse failure is only logged; bundleJson stays null and nothing is tracked.
            try {
                bundleJson = new JSONObject(intentData);
            } catch (Exception e) {
                LogUtils.i(TAG, "Failed to construct JSON");
            }

            if (bundleJson != null) {
                String title = bundleJson.optString("n_title");
                String content = bundleJson.optString("n_content");
                String extras = bundleJson.optString("n_extras");
                int type = bundleJson.optInt("rom_type");
                String appPushChannel = "unknown";

                // optInt gives 0 for a missing key, which becomes -1 and keeps "unknown". rom_type
                // 2 becomes index 1. The byte cast wraps large values: 257 becomes 1, then index
                // 0.
                byte rom = (byte) type;
                rom = (byte) (rom - 1);
                if (rom >= 0 && rom < ROM_ARRAY.length) {
                    appPushChannel = ROM_ARRAY[rom];
                }

                LogUtils.i(TAG, String.format("trackJPushOpenActivity is called, title is %s, content is %s, extras is %s, appPushChannel is %s", title, content, extras, appPushChannel));
                // appPushChannel is never empty here, since it defaults to "unknown", so only a
                // missing title or content stops tracking.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(appPushChannel)) {
                    String sfData = getSfData(extras);
                    trackNotificationOpenedEvent(sfData, title, content, "JPush", appPushChannel);
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    /**
     * Passes time 0, so no H_time property is added.
     */
    public static void trackNotificationOpenedEvent(String sfData, String msgTitle, String msgContent, String pushServiceName, final String appPushChannel) {
        trackNotificationOpenedEvent(sfData,msgTitle, msgContent, pushServiceName, appPushChannel,0L);
    }

    private static void trackNotificationOpenedEvent(String sfData, String msgTitle, String msgContent, String pushServiceName, final String appPushChannel,long time) {
        try {
            // 防重复触发
            if (isRepeatEvent()) {
                LogUtils.i(TAG, String.format("H_AppPushClick Repeat trigger, title is %s, content is %s, extras is %s, appPushChannel is %s, appPushServiceName is %s", msgTitle, msgContent, sfData, appPushChannel, pushServiceName));
                return;
            }
            JSONObject properties = new JSONObject();
            properties.put("H_app_push_msg_title", msgTitle);
            properties.put("H_app_push_msg_content", msgContent);
            properties.put("H_app_push_service_name", pushServiceName);

            // Upper-cases the channel, e.g. "vivo" becomes "VIVO". A null channel from the other
            // entry point omits the property.
            if (appPushChannel != null && !TextUtils.isEmpty(appPushChannel)) {
                properties.put("H_app_push_channel", appPushChannel.toUpperCase());
            }
            // A separate try, so a failure while adding plan fields still leaves the basic
            // properties to be tracked.
            try {
                JSONObject jsonObject = null;
                if (!TextUtils.isEmpty(sfData)) {
                    try {
                        LogUtils.i(TAG, "sfData is " + sfData);
                        jsonObject = new JSONObject(sfData);
                    } catch (Exception e) {
                        LogUtils.i(TAG, "Failed to construct JSON");
                    }
                }
                // sfData 中的推送计划信息
                if (jsonObject != null && jsonObject.has(SF_PLAN_ID)) {
                    properties.put("H_sf_msg_title", msgTitle);
                    properties.put("H_sf_msg_content", msgContent);
                    // Plan keys absent from sfData are left out, since opt yields null and put
                    // with a null value stores nothing.
                    properties.put("H_sf_msg_id", jsonObject.opt("sf_msg_id"));
                    properties.put("H_sf_plan_id", jsonObject.opt("sf_plan_id"));
                    properties.put("H_sf_audience_id", jsonObject.opt("sf_audience_id"));
                    properties.put("H_sf_link_url", jsonObject.opt("sf_link_url"));
                    properties.put("H_sf_plan_strategy_id", jsonObject.opt("sf_plan_strategy_id"));
                    properties.put("H_sf_plan_type", jsonObject.opt("sf_plan_type"));
                    properties.put("H_sf_strategy_unit_id", jsonObject.opt("sf_strategy_unit_id"));
                    properties.put("H_sf_enter_plan_time", jsonObject.opt("sf_enter_plan_time"));
                    properties.put("H_sf_channel_id", jsonObject.opt("sf_channel_id"));
                    properties.put("H_sf_channel_category", jsonObject.opt("sf_channel_category"));
                    properties.put("H_sf_channel_service_name", jsonObject.opt("sf_channel_service_name"));
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            // Only a positive time adds H_time, stored as a Date built from milliseconds.
            if(time > 0){
                try {
                    properties.put("H_time",new Date(time));
                }catch (Exception e){
                    LogUtils.printStackTrace(e);
                }
            }
            HinaCloudSDK.getInstance().track("H_AppPushClick", properties);

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    public static void trackGeTuiNotificationClicked(String msgTitle, String msgContent, String extras,long time) {
            // Here extras is used directly as sfData, without the sf_data unwrapping done by
            // getSfData, and no channel is given.
            trackNotificationOpenedEvent(extras, msgTitle, msgContent, "GeTui", null,time);
    }

    /**
     * 判断是否属于点击重复触发
     * @return true:是
     */
    private static boolean isRepeatEvent(){
        // elapsedRealtime counts from boot and ignores wall-clock changes, so the interval cannot
        // go negative when the user changes the time.
        long currentTime = SystemClock.elapsedRealtime();
        LogUtils.i(TAG, "currentTime: " + currentTime + ",lastPushClickTime: " + lastPushClickTime);
        long clickInterval = currentTime - lastPushClickTime;
        // A rejected click does not refresh the timestamp, so the window runs from the last
        // tracked click. If the last accepted click was at 10000, a click at 11500 (1500 ms later)
        // is a repeat, exactly 2000 ms is a repeat, and 12001 is accepted.
        if (clickInterval > REPEAT_CLICK_TIME_INTERVAL){
            lastPushClickTime = currentTime;
            return false;
        }else{
            return true;
        }
    }

    public static boolean isEnableTrackPush() {
        // A missing config counts as tracking disabled.
        if (HinaContext.getInstance().getHinaConfig() != null) {
            return HinaContext.getInstance().getHinaConfig().isAutoTrackPushEnable();
        }
        return false;
    }

    /**
     * 获取 sfData
     * @param extras 透传的数据
     * @return sfData
     */
    public static String getSfData(String extras){
        String sfData = null;
        try {
            JSONObject jsonObject = new JSONObject(extras);
            sfData = jsonObject.optString("sf_data");
        }catch (Exception e){
            LogUtils.i(TAG, "get sf_data failed");
        }
        return sfData;
    }
}
