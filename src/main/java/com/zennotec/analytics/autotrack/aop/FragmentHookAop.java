/*
 * Static relay between instrumented fragment lifecycle methods and the registered
 * IFragmentLifecycleCallbacks. Registration adds to one shared list. Each dispatch method walks
 * that list in registration order and passes the fragment as a plain Object, so androidx and
 * framework fragments share one path. Every callback runs in its own try/catch, so a failing
 * callback neither stops the others nor breaks the host fragment's lifecycle.
 */
package com.zennotec.analytics.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.zennotec.analytics.autotrack.fragment.IFragmentLifecycleCallbacks;
import com.zennotec.analytics.common.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fragment lifecycle hooks called from the fragments' own lifecycle methods; each passes the call
 * to every registered callback.
 */
public class FragmentHookAop {
    /**
     * CopyOnWriteArrayList lets registration happen while a dispatch loop is iterating, with no
     * ConcurrentModificationException. Each loop sees the list as it was when the loop began.
     */
    private static final List<IFragmentLifecycleCallbacks> sCallbacks = new CopyOnWriteArrayList<>();

    public static void registerFragmentLifecycleCallbacks(IFragmentLifecycleCallbacks callbacks) {
        // Null and duplicate registrations are skipped, so no callback is invoked twice for one
        // event.
        if (callbacks != null && !sCallbacks.contains(callbacks)) {
            sCallbacks.add(callbacks);
        }
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        for (IFragmentLifecycleCallbacks callbacks : sCallbacks) {
            try {
                callbacks.onViewCreated(fragment, view, savedInstanceState);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public static void trackFragmentResume(Object fragment) {
        for (IFragmentLifecycleCallbacks callbacks : sCallbacks) {
            try {
                callbacks.onResume(fragment);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public static void trackFragmentPause(Object fragment) {
        for (IFragmentLifecycleCallbacks callbacks : sCallbacks) {
            try {
                callbacks.onPause(fragment);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        for (IFragmentLifecycleCallbacks callbacks : sCallbacks) {
            try {
                callbacks.onHiddenChanged(fragment, hidden);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        for (IFragmentLifecycleCallbacks callbacks : sCallbacks) {
            try {
                callbacks.setUserVisibleHint(fragment, isVisibleToUser);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }
}
