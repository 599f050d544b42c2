/*
 * Builds and sends the H_AppViewScreen event for an Activity or fragment object when the config's
 * auto-track-screen flag is on. trackViewScreen gathers custom properties, URL, screen name and
 * title, then links each screen to the one before it through two static fields holding the last
 * URL and title as referrer values. The name and title helpers share getActivity and isFragment,
 * which recognise fragment classes by loading them by name, so none of those classes has to be on
 * the classpath.
 */
package com.zennotec.analytics.autotrack;

import android.app.Activity;
import android.text.TextUtils;

import com.zennotec.analytics.HinaContext;
import com.zennotec.analytics.IScreenAutoTracker;
import com.zennotec.analytics.autotrack.utils.ActivityUtils;
import com.zennotec.analytics.autotrack.utils.PageInfoUtils;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.common.utils.TimeUtils;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class AutoTrackAppViewScreen {

    /**
     * Title and URL of the previously tracked screen; each tracked screen replaces them, and sets
     * them to null when it has none.
     */
    private static String mLastScreenTitle;
    private static String mLastScreenUrl;

    public static String getLastScreenTitle() {
        return mLastScreenTitle;
    }

    public static void trackViewScreen(Object object) {
        if (object == null) {
            return;
        }

        if (HinaContext.getInstance().getHinaConfig() == null) {
            return;
        }

        if (!HinaContext.getInstance().getHinaConfig().isAutoTrackAppScreen()) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();
            if (object instanceof IScreenAutoTracker) {
                JSONObject customProperty = ((IScreenAutoTracker) object).getPageCustomProperties();
                // Custom properties go in first, so a custom screen name or title stops the
                // derived value from being used below; a non-empty URL from PageInfoUtils still
                // replaces any custom one.
                JsonUtils.mergeJsonObject(customProperty, properties);
            }

            String url = PageInfoUtils.getScreenUrl(object);
            if (!TextUtils.isEmpty(url)) {
                properties.put(AutoTrackConstants.H_URL, url);
            }

            if (!properties.has(AutoTrackConstants.H_SCREEN_NAME)) {
                String screenName = getScreenName(object);
                if (!TextUtils.isEmpty(screenName)) {
                    properties.put(AutoTrackConstants.H_SCREEN_NAME, screenName);
                }
            }

            if (!properties.has(AutoTrackConstants.H_TITLE)) {
                String screenTitle = getScreenTitle(object);
                if (!TextUtils.isEmpty(screenTitle)) {
                    properties.put(AutoTrackConstants.H_TITLE, screenTitle);
                }
            }

            // The referrer is read before the stored URL is replaced. Example: screen A with URL
            // "a", then screen B with URL "b", gives B a referrer of "a"; if B had no URL, the
            // screen after it gets no referrer at all.
            if (mLastScreenUrl != null) {
                properties.put("H_referrer", mLastScreenUrl);
            }
            if (properties.has(AutoTrackConstants.H_URL)) {
                mLastScreenUrl = properties.optString(AutoTrackConstants.H_URL);
            } else {
                mLastScreenUrl = null;
            }

            if (mLastScreenTitle != null) {
                properties.put("H_referrer_title", mLastScreenTitle);
            }
            if (properties.has(AutoTrackConstants.H_TITLE)) {
                mLastScreenTitle = properties.getString(AutoTrackConstants.H_TITLE);
            } else {
                mLastScreenTitle = null;
            }
            // An exception from any step is logged and the event is dropped.
            AutoTrackDataManager.trackEvent("H_AppViewScreen", properties);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Uses the canonical class name; for a fragment attached to an activity it becomes
     * "ActivityName|FragmentName", e.g. "com.x.MainActivity|com.x.HomeFragment". A null canonical
     * name, as for anonymous classes, leaves the name property unset.
     */
    private static String getScreenName(Object object) {
        String screenName = object.getClass().getCanonicalName();
        boolean isFragment = isFragment(object);
        if (isFragment) {
            Activity activity = getActivity(object);
            if (activity != null) {
                screenName = String.format(TimeUtils.SDK_LOCALE, "%s|%s", activity.getClass().getCanonicalName(), screenName);
            }
        }
        return screenName;
    }

    /**
     * A fragment's title is its host activity's title; the result is null when no activity is
     * found.
     */
    private static String getScreenTitle(Object object) {
        String screenTitle = null;

        Activity activity = getActivity(object);
        if (activity != null) {
            screenTitle = ActivityUtils.getActivityTitle(activity);
        }
        return screenTitle;
    }

    private static Activity getActivity(Object object) {
        Activity activity = null;
        if (object instanceof Activity) {
            activity = (Activity) object;
        } else if (isFragment(object)) {
            // getActivity is looked up reflectively so one path serves every fragment class; any
            // reflection failure leaves the result null.
            try {
                Method getActivityMethod = object.getClass().getMethod("getActivity");
                activity = (Activity) getActivityMethod.invoke(object);
            } catch (Exception ignored) {
            }
        }
        return activity;
    }

    private static boolean isFragment(Object object) {
        Class<?> v4FragmentClass = null;
        Class<?> v4XFragmentClass = null;
        Class<?> appFragmentClass = null;
        // A failed lookup because the class is absent is ignored, and that class is then skipped
        // in the instance test.
        try {
            v4XFragmentClass = Class.forName("androidx.fragment.app.Fragment");
        } catch (Exception ignored) {
        }

        try {
            appFragmentClass = Class.forName("android.app.Fragment");
        } catch (Exception ignored) {
        }

        try {
            v4FragmentClass = Class.forName("androidx.fragment.app.Fragment");
        } catch (Exception ignored) {
        }
        return (v4XFragmentClass != null && v4XFragmentClass.isInstance(object)) ||
                (appFragmentClass != null && appFragmentClass.isInstance(object)) ||
                (v4FragmentClass != null && v4FragmentClass.isInstance(object));
    }
}
