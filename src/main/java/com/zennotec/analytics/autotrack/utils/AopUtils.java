/*
 * Builds the property objects for auto-tracked events. buildTitleNoAutoTrackerProperties gives the
 * basic activity fields, which PageInfoUtils then extends. injectClickInfo assembles a click
 * event: it fills in the activity and fragment the ViewContext lacks and takes page fields from
 * AutoTrackAppViewClick.buildPageProperty. It then adds element fields from ViewUtils and layers
 * extra properties on top. Both methods return an empty or null result instead of throwing.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zennotec.analytics.autotrack.AutoTrackAppViewClick;
import com.zennotec.analytics.autotrack.ViewContext;
import com.zennotec.analytics.common.utils.JsonUtils;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.sdk.R;

import org.json.JSONObject;

public class AopUtils {

    /**
     * H_screen_name and H_title of the activity, without the properties an IScreenAutoTracker
     * page adds.
     */
    public static JSONObject buildTitleNoAutoTrackerProperties(Activity activity) {
        JSONObject properties = new JSONObject();
        if (activity == null) {
            return properties;
        }
        try {
            // getCanonicalName is null for anonymous and local classes. org.json's put with a null
            // value removes the key, so H_screen_name is then absent.
            properties.put("H_screen_name", activity.getClass().getCanonicalName());
            String title = ActivityUtils.getActivityTitle(activity);
            if (!TextUtils.isEmpty(title)) {
                properties.put("H_title", title);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return properties;
    }

    /**
     * Click properties of the view: page info, element type, id and content, then the properties
     * set on the view and last the given properties. Null when the view is missing or ignored.
     */
    public static JSONObject injectClickInfo(ViewContext viewContext, JSONObject properties, boolean isPressed) {
        if (viewContext == null || viewContext.view == null) {
            return null;
        }
        View view = viewContext.view;
        try {
            if (ViewUtils.isViewIgnored(view)) {
                return null;
            }
            Activity activity = viewContext.activity;
            if (activity == null) {
                // The activity is resolved from the view when the caller did not supply one,
                // because the fragment lookup below needs it.
                activity = ActivityUtils.getActivityOfView(view.getContext(), view);
            }
            Object fragment = viewContext.fragment;
            if (fragment == null) {
                // May still be null when no ancestor carries a fragment-name tag or no visible
                // fragment of that class is found.
                fragment = FragmentUtils.getFragmentFromView(view, activity);
            }
            JSONObject result = AutoTrackAppViewClick.buildPageProperty(activity, fragment);
            result.put("H_element_type", ViewUtils.getViewType(view));
            String viewId = ViewUtils.getViewId(view);
            if (!TextUtils.isEmpty(viewId)) {
                result.put("H_element_id", viewId);
            }
            String content;
            if (view instanceof ViewGroup) {
                // The code drops the last character of the children's joined text, a trailing
                // separator.
                content = ViewUtils.traverseView(new StringBuilder(), (ViewGroup) view);
                if (!TextUtils.isEmpty(content)) {
                    content = content.substring(0, content.length() - 1);
                }
            } else {
                content = ViewUtils.getViewContent(view);
            }
            if (!TextUtils.isEmpty(content)) {
                result.put("H_element_content", content);
            }
            // Tagged view properties are merged after the computed element fields, and the
            // caller's properties after both.
            Object viewProperties = view.getTag(R.id.hina_cloud_tag_view_properties);
            if (viewProperties instanceof JSONObject) {
                JsonUtils.mergeJsonObject((JSONObject) viewProperties, result);
            }
            JsonUtils.mergeJsonObject(properties, result);
            return result;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }
}
