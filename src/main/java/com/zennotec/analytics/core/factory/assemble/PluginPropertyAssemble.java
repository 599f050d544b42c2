/*
 * Adds a JSON array holding the prefixed Android plugin version as H_lib_plugin_version to track
 * events that lack it. Once it has added the array, or found no version at all, a static flag
 * shared by all instances turns the step off, so later events are left alone.
 */
package com.zennotec.analytics.core.factory.assemble;

import android.text.TextUtils;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginPropertyAssemble extends BaseEventAssemble {

    /**
     * This class never resets it. A failed put leaves it false, so the next track event tries
     * again.
     */
    private static boolean isTrackEventWithPluginVersion = false;
    private static final String TAG = "PluginPropertyAssemble";
    private static final String LIB_PLUGIN_VERSION = "H_lib_plugin_version";
    private static final String LIB_PLUGIN_VERSION_PREFIX = "android:";

    @Override
    public void process(HinaEvent event) {
        try {
            if (event.isTrack()) {
                JSONObject properties = event.getProperties();
                if (!isTrackEventWithPluginVersion) {
                    // Events that already carry the property keep their value and do not flip the
                    // flag.
                    if (!properties.has(LIB_PLUGIN_VERSION)) {
                        JSONArray pluginVersions = getPluginVersion();
                        if (pluginVersions == null) {
                            isTrackEventWithPluginVersion = true;
                        } else {
                            try {
                                properties.put(LIB_PLUGIN_VERSION, pluginVersions);
                                isTrackEventWithPluginVersion = true;
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 获取支持的插件版本
     *
     * @return JSONArray 支持的插件版本
     */
    public static JSONArray getPluginVersion() {
        try {
            // For a version string v the array is ["android:" + v]; an empty or null version
            // returns null.
            if (!TextUtils.isEmpty(HinaContext.ANDROID_PLUGIN_VERSION)) {
                LogUtils.i(TAG, "android plugin version: " + HinaContext.ANDROID_PLUGIN_VERSION);
                JSONArray array = new JSONArray();
                array.put(LIB_PLUGIN_VERSION_PREFIX + HinaContext.ANDROID_PLUGIN_VERSION);
                return array;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }
}
