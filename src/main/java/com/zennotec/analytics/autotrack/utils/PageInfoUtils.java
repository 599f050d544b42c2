/*
 * Builds the page property objects that page events carry. Activity info starts from AopUtils'
 * screen name and title. Fragment info builds a combined screen name. Both then merge in custom
 * properties when the page implements IScreenAutoTracker. getScreenUrl supplies H_url, and through
 * AppPageLeaveUtils the same value becomes the next page's H_referrer.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.zennotec.analytics.IScreenAutoTracker;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.TimeUtils;

import org.json.JSONObject;

/**
 * Page properties (H_screen_name, H_title, and those an IScreenAutoTracker page adds) of an
 * Activity or Fragment.
 */
public class PageInfoUtils {

    public static JSONObject getActivityPageInfo(Activity activity) {
        JSONObject properties = AopUtils.buildTitleNoAutoTrackerProperties(activity);
        // Tracker properties are merged after the basic screen name and title.
        mergeTrackerProperties(activity, properties);
        return properties;
    }

    /**
     * The screen name is "ActivityClass|FragmentClass" when the host activity is known; the
     * activity comes from the fragment when none is passed.
     */
    public static JSONObject getFragmentPageInfo(Activity activity, Object fragment) {
        JSONObject properties = new JSONObject();
        if (fragment == null) {
            return properties;
        }
        try {
            if (activity == null) {
                try {
                    // A result that is not an Activity fails the cast. That error, like any
                    // reflection error, is swallowed, and the screen name stays the fragment class
                    // alone.
                    activity = (Activity) fragment.getClass().getMethod("getActivity").invoke(fragment);
                } catch (Exception ignored) {
                }
            }
            String screenName = fragment.getClass().getCanonicalName();
            if (activity != null) {
                // Example: activity com.a.Main with fragment com.a.Home gives
                // "com.a.Main|com.a.Home". SDK_LOCALE fixes the locale used for formatting.
                screenName = String.format(TimeUtils.SDK_LOCALE, "%s|%s", activity.getClass().getCanonicalName(), screenName);
                // The title comes from the host activity; no fragment title is read.
                String title = ActivityUtils.getActivityTitle(activity);
                if (!TextUtils.isEmpty(title)) {
                    properties.put("H_title", title);
                }
            }
            properties.put("H_screen_name", screenName);
            mergeTrackerProperties(fragment, properties);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return properties;
    }

    /**
     * The page's own url for an IScreenAutoTracker, else its class name.
     */
    public static String getScreenUrl(Object object) {
        if (object == null) {
            return null;
        }
        String url = null;
        if (object instanceof IScreenAutoTracker) {
            try {
                url = ((IScreenAutoTracker) object).getPageUrl();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        // An empty getPageUrl result falls back to the class name too, not only a null one.
        if (TextUtils.isEmpty(url)) {
            url = object.getClass().getCanonicalName();
        }
        return url;
    }

    private static void mergeTrackerProperties(Object page, JSONObject properties) {
        if (page instanceof IScreenAutoTracker) {
            try {
                JsonUtils.mergeJsonObject(((IScreenAutoTracker) page).getPageCustomProperties(), properties);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }
}
