/*
 * Keeps a set of activity-class hash codes for which automatic tracking is switched off at
 * runtime, and answers whether page-view or click tracking should be skipped for a given class.
 * The ignore and resume methods add or remove a class's hashCode() in that set. The two check
 * methods first look in the same set, then fall back to a per-event-kind annotation on the class.
 * So ignoring an activity at runtime suppresses both page views and clicks, while each annotation
 * suppresses only its own event kind.
 */
package com.zennotec.analytics.autotrack.config;

import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationIgnoreAppClick;
import com.zennotec.analytics.autotrack.annotation.AutoTrackAnnotationIgnoreAppViewScreen;
import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.config.IAutoTrackConfigActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AutoTrackConfigActivityImpl implements IAutoTrackConfigActivity {

    /**
     * Holds Class.hashCode() values rather than Class objects, so membership is tested by hash
     * code alone; every method tolerates a null field and recreates the set lazily.
     */
    protected Set<Integer> mAutoTrackIgnoredActivities = new HashSet<Integer>();

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> ignoreAutoTrackActivities");
        // A null or empty list is a no-op, so nothing is logged per entry and the set is left
        // untouched.
        if (activitiesList == null || activitiesList.isEmpty()) {
            return;
        }
        // Recreating the set here keeps the method working if a subclass has set the protected
        // field to null.
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new HashSet<>();
        }
        for (Class<?> cls : activitiesList) {
            // Null entries are skipped while the remaining classes are still processed.
            if (cls != null) {
                LogUtils.i(AutoTrackConfigServer.TAG, "===== params list: " + cls);
                // The same Class object yields the same code on each call, so the lookups in the
                // check methods match what is stored here.
                int code = cls.hashCode();
                mAutoTrackIgnoredActivities.add(code);
            }
        }
    }

    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> resumeAutoTrackActivities");
        if (activitiesList == null || activitiesList.isEmpty()) {
            return;
        }
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new HashSet<>();
        }

        // Any exception is logged and swallowed; classes already removed before the failure stay
        // removed.
        try {
            for (Class<?> cls : activitiesList) {
                if (cls != null) {
                    int code = cls.hashCode();
                    // Removing a code that was never added has no effect.
                    mAutoTrackIgnoredActivities.remove(code);
                }
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> ignoreAutoTrackActivity");
        if (activity == null) {
            return;
        }
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new HashSet<>();
        }
        try {
            int code = activity.hashCode();
            mAutoTrackIgnoredActivities.add(code);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> resumeAutoTrackActivity");
        if (activity == null) {
            return;
        }
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new HashSet<>();
        }
        try {
            int code = activity.hashCode();
            mAutoTrackIgnoredActivities.remove(code);
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
    }

    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> isActivityAutoTrackAppViewScreenIgnored");
        if (activity == null) {
            return false;
        }
        if (mAutoTrackIgnoredActivities != null) {
            // The runtime set wins first: a listed class returns true even without the annotation.
            if (mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
                return true;
            }
        }

        // An annotated class is reported as ignored even if it was never added or was resumed,
        // because resume only edits the set.
        return activity.getAnnotation(AutoTrackAnnotationIgnoreAppViewScreen.class) != null;
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        LogUtils.i(AutoTrackConfigServer.TAG, "===== exce method --> isActivityAutoTrackAppClickIgnored");
        if (activity == null) {
            return false;
        }
        if (mAutoTrackIgnoredActivities != null) {
            if (mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
                return true;
            }
        }

        // Same fallback as the page-view check, but only the click annotation counts here.
        return activity.getAnnotation(AutoTrackAnnotationIgnoreAppClick.class) != null;
    }
}
