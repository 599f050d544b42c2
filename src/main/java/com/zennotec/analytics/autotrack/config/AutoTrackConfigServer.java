/*
 * Routes configuration calls by reflection to one of three implementations it owns: activity,
 * fragment and view. args[0] is a Class used to pick the first implementation that is an instance
 * of it, and args[1] is the public method name. With two arguments a no-argument method is
 * invoked; with four, args[2] holds the argument values and args[3] their parameter types. The
 * invoked method's result is returned, and every failure path returns null. Because the three
 * instances live as long as this server, state they keep, such as ignored lists, persists across
 * handle calls.
 */
package com.zennotec.analytics.autotrack.config;

import android.text.TextUtils;

import com.zennotec.analytics.common.utils.LogUtils;

import java.lang.reflect.Method;

public class AutoTrackConfigServer {
    public static final String TAG = "AutoTrackConfigServer";

    /**
     * Only these two argument counts lead to an invocation; three, or more than four, fall through
     * to the final null.
     */
    private static final int PARAMS_LENGTH_SHORT = 2;
    private static final int PARAMS_LENGTH_LONG = 4;

    AutoTrackConfigActivityImpl mConfigActivityImpl = new AutoTrackConfigActivityImpl();
    AutoTrackConfigFragmentImpl mConfigFragmentImpl = new AutoTrackConfigFragmentImpl();
    AutoTrackConfigViewImpl mConfigViewImpl = new AutoTrackConfigViewImpl();

    public Object handle(Object... args) {
        LogUtils.i(TAG, "====================handle method --> start");
        // Fewer than two arguments cannot name a target and method, so null is returned.
        if (args == null || args.length < 2) {
            return null;
        }

        try {
            // A wrong type in args[0] or args[1] throws ClassCastException, which the catch below
            // turns into null.
            Class<?> objectClass = (Class<?>) args[0];
            String function = (String) args[1];

            Object impl = null;
            // The order matters: a class matching several implementations, such as Object.class,
            // always selects the activity implementation.
            if (objectClass.isInstance(mConfigActivityImpl)) {
                LogUtils.i(TAG, "====================handle method --> impl activity");
                impl = mConfigActivityImpl;
            } else if (objectClass.isInstance(mConfigFragmentImpl)) {
                LogUtils.i(TAG, "====================handle method --> impl fragment");
                impl = mConfigFragmentImpl;
            } else if (objectClass.isInstance(mConfigViewImpl)) {
                LogUtils.i(TAG, "====================handle method --> impl view");
                impl = mConfigViewImpl;
            } else {
                LogUtils.i(TAG, "====================handle method --> impl not found");
            }

            if (impl == null || TextUtils.isEmpty(function)) {
                return null;
            }

            if (args.length == PARAMS_LENGTH_SHORT) {
                LogUtils.i(TAG, "====================handle method --> invoke function no params");
                // getMethod finds only public methods, inherited ones included.
                Method m = impl.getClass().getMethod(function);
                return m.invoke(impl);
            } else if (args.length == PARAMS_LENGTH_LONG) {
                LogUtils.i(TAG, "====================handle method --> invoke function with params");
                // Example: (IAutoTrackConfigActivity.class, "ignoreAutoTrackActivity", new
                // Object[]{cls}, new Class<?>[]{Class.class}) resolves
                // ignoreAutoTrackActivity(Class) and calls it with cls; primitive parameters must
                // be given as boolean.class and the like.
                Object[] values = (Object[])args[2];
                Class<?>[] types = (Class<?>[])args[3];
                Method m = impl.getClass().getMethod(function, types);
                return m.invoke(impl, values);
            } else {
                LogUtils.i(TAG, "====================handle method --> no invoke function");
            }
        } catch (Exception ex) {
            LogUtils.i(TAG, "====================handle method --> exception: " + ex.getMessage());
            LogUtils.printStackTrace(ex);
        }
        return null;
    }
}
