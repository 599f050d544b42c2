/*
 * Entry points that instrumented click handlers call. They pass the view or dialog to
 * AutoTrackAppViewClick and swallow any exception, so tracking cannot break the app's own handler.
 */
package com.zennotec.analytics.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;

import com.zennotec.analytics.autotrack.AutoTrackAppViewClick;
import com.zennotec.analytics.common.utils.LogUtils;

/**
 * Click hooks called at the start of the app's click handlers; each sends H_AppClick when the
 * SDK is started with click auto-tracking on, and does nothing otherwise.
 */
public class ViewClickHookAop {

    public static void trackViewOnClick(View view) {
        try {
            if (view != null) {
                // isPressed is read here, at the moment of the click, and passed along.
                AutoTrackAppViewClick.trackViewOnClick(view, view.isPressed());
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        try {
            AutoTrackAppViewClick.trackDialog(dialog, which);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
