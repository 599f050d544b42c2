/*
 * Runs on an uncaught exception to reset the stored start state, then passes the exception to each
 * registered listener in the order they were added.
 */
package com.zennotec.analytics.autotrack;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zennotec.analytics.common.utils.LogUtils;
import com.zennotec.analytics.core.exception.ItemExceptionHandler;

import java.util.ArrayList;

public class AutoTrackExceptionHandler implements ItemExceptionHandler {

    private final static ArrayList<ItemExceptionHandler> sExceptionListeners = new ArrayList<>();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The start time is reset only when no exit data is stored.
        if (TextUtils.isEmpty(AutoTrackDataManager.getAppExitData())) {
            AutoTrackDataManager.setAppStartTime(SystemClock.elapsedRealtime());
        }
        AutoTrackDataManager.setStartActivityCount(0);

        for (ItemExceptionHandler handler : sExceptionListeners) {
            // A listener that throws is logged so the remaining listeners still run.
            try {
                handler.uncaughtException(t, e);
            } catch (Exception exception) {
                LogUtils.printStackTrace(exception);
            }
        }
    }

    public static void addExceptionListener(ItemExceptionHandler handler) {
        if (handler == null) {
            return;
        }
        // Null listeners and listeners already present (by equals) are ignored.
        if (!sExceptionListeners.contains(handler)) {
            sExceptionListeners.add(handler);
        }
    }
}
