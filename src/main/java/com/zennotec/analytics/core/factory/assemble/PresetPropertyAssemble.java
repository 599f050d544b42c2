/*
 * Merges base properties into the event. Track events get the SDK's full preset properties; other
 * types get only H_lib, H_lib_version and H_app_version.
 */
package com.zennotec.analytics.core.factory.assemble;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.common.utils.AppUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.factory.HinaEvent;

import org.json.JSONObject;

public class PresetPropertyAssemble extends BaseEventAssemble {
    @Override
    public void process(HinaEvent event) {
        try {
            if (event.isTrack()) {
                JsonUtils.mergeJsonObject(HinaContext.getInstance().getPresetProperties(), event.getProperties());
            } else {
                JSONObject sdkProperties = new JSONObject();
                // A failing put is logged, and the properties added so far are still merged.
                try {
                    // ReferrerAssemble only adds H_referrer_title when H_lib equals Android.
                    sdkProperties.put("H_lib", "Android");
                    sdkProperties.put("H_lib_version", HinaContext.getInstance().getSdkVersion());
                    sdkProperties.put("H_app_version", AppUtils.getAppVersionName(HinaContext.getInstance().getContext()));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                JsonUtils.mergeJsonObject(sdkProperties, event.getProperties());
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
