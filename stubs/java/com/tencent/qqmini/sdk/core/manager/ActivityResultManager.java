// Stand-in for the QQ mini-game SDK's activity-result dispatcher
// (com.tencent.qqmini.sdk.core.manager.ActivityResultManager): keeps the registered listeners.
package com.tencent.qqmini.sdk.core.manager;

import com.tencent.qqmini.sdk.launcher.shell.IActivityResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners here are only kept and never called, while the SDK passes activity results to
 * them.
 */
public class ActivityResultManager {

    private static final ActivityResultManager sInstance = new ActivityResultManager();
    private final List<IActivityResultListener> listeners = new ArrayList<>();

    public static ActivityResultManager g() {
        return sInstance;
    }

    public synchronized void addActivityResultListener(IActivityResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeActivityResultListener(IActivityResultListener listener) {
        listeners.remove(listener);
    }
}
