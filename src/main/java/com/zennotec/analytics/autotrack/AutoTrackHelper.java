/*
 * Front end for the automatic app start, end, view-screen and click events, with each method
 * forwarding to a dedicated tracker. Start and end go through one AutoTrackAppStartAndEnd,
 * initialised in the constructor, and each is gated on its own config flag; resume and click are
 * not gated here.
 */
package com.zennotec.analytics.autotrack;

import android.app.Activity;
import android.view.View;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.autotrack.utils.AopUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;

import org.json.JSONObject;

/**
 * SDK 自动采集事件 H_AppStart、H_AppEnd、H_AppViewScreen、H_AppClick
 */
public class AutoTrackHelper {
    private final AutoTrackAppStartAndEnd mAutoTrackAppStartAndEnd;

    public AutoTrackHelper() {
        this.mAutoTrackAppStartAndEnd = new AutoTrackAppStartAndEnd();
        mAutoTrackAppStartAndEnd.init();
    }

    public void trackAppStart(Activity activity) {
        // A missing config counts as disabled.
        if (HinaContext.getInstance().getHinaConfig() == null) {
            return;
        }
        if (!HinaContext.getInstance().getHinaConfig().isAutoTrackAppStart()) {
            return;
        }
        mAutoTrackAppStartAndEnd.appStartEvent(activity);
    }

    public void trackAppEnd(Activity activity) {
        if (HinaContext.getInstance().getHinaConfig() == null) {
            return;
        }
        if (!HinaContext.getInstance().getHinaConfig().isAutoTrackAppEnd()) {
            return;
        }
        mAutoTrackAppStartAndEnd.appStopEvent(activity);
    }

    public void trackAppResume(Activity activity) {
        mAutoTrackAppStartAndEnd.buildScreenProperties(activity);
    }

    public void trackViewScreen(Object object) {
        AutoTrackAppViewScreen.trackViewScreen(object);
    }

    public void trackViewClick(View view, JSONObject properties) {
        if (view == null) {
            return;
        }
        try {
            // Click info is injected into the result of cloneJsonObject rather than into the
            // caller's object. A null from injectClickInfo means no click event is sent, and any
            // exception is logged instead of reaching the caller.
            JSONObject cloneProperties = JsonUtils.cloneJsonObject(properties);
            ViewContext viewContext = new ViewContext(view);
            JSONObject eventAttributes = AopUtils.injectClickInfo(viewContext, cloneProperties, true);
            if (eventAttributes != null) {
                AutoTrackDataManager.trackEvent("H_AppClick", eventAttributes);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
