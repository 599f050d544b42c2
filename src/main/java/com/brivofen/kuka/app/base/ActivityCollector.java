/*
 * One static, unsynchronized list shared by every activity. finishAll finishes each activity not
 * already finishing, then empties the list.
 */
package com.brivofen.kuka.app.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (AppBaseActivity adds itself in onCreate) so that a forced logout can
 * close them all at once.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing here leaves the list empty at once, so a later removeActivity from a finishing
        // activity finds nothing.
        activities.clear();
    }
}
