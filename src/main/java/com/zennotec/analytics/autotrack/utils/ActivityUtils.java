/*
 * Resolves the Activity behind a view or context, and reads an activity's display title; both feed
 * page properties. getActivityOfView tries an explicit view tag first. It then unwraps
 * ContextWrapper chains from the given context, the view's context and the root view's context, in
 * that order.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.sdk.R;

public class ActivityUtils {

    /**
     * The Activity set on the view with setViewActivity, else the one the context (or the view's
     * context) wraps; null when there is none.
     */
    public static Activity getActivityOfView(Context context, View view) {
        try {
            if (view != null) {
                // A tag on the view takes priority over the context lookup. This covers views
                // whose context does not lead to an activity.
                Object tagActivity = view.getTag(R.id.hina_cloud_tag_view_activity);
                if (tagActivity instanceof Activity) {
                    return (Activity) tagActivity;
                }
            }
            Activity activity = unwrap(context);
            if (activity == null && view != null) {
                activity = unwrap(view.getContext());
                if (activity == null && view.getRootView() != null) {
                    activity = unwrap(view.getRootView().getContext());
                }
            }
            return activity;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * Follows getBaseContext links until it reaches an Activity or a context that is not a
     * wrapper.
     */
    private static Activity unwrap(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper whose base is itself would loop forever, so the walk stops there with
            // null.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /**
     * The action bar title when there is one, else the activity title; null when both are empty.
     */
    public static String getActivityTitle(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // getActionBar returns only the framework action bar and is null when the window has
            // none; the activity title is used then.
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null && !TextUtils.isEmpty(actionBar.getTitle())) {
                return actionBar.getTitle().toString();
            }
            CharSequence title = activity.getTitle();
            return TextUtils.isEmpty(title) ? null : title.toString();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }
}
