/*
 * Finds the on-screen view of a menu item by looking up the item's id in the foreground activity's
 * view tree.
 */
package com.zennotec.analytics.autotrack.utils;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.zennotec.analytics.common.utils.LogUtils;

public class WindowHelper {

    /**
     * The view showing the menu item in the foreground activity's window (its id is the item id);
     * null when it is not on screen.
     */
    public static View getClickView(MenuItem item) {
        if (item == null) {
            return null;
        }
        try {
            Activity activity = ForegroundPageUtils.getInstance().getForegroundActivity();
            if (activity != null && activity.getWindow() != null) {
                // findViewById returns null when no view with that id is attached, such as an item
                // shown only in an overflow popup outside the activity's window.
                return activity.getWindow().getDecorView().findViewById(item.getItemId());
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }
}
