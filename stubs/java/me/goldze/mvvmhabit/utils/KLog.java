// Stand-in for me.goldze.mvvmhabit.utils.KLog (MVVMHabit, not served here): writes the given
// values, a throwable with its stack trace, to the Android log.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void e(Object... objects) {
        StringBuilder message = new StringBuilder();
        Throwable throwable = null;
        for (Object o : objects) {
            if (o instanceof Throwable && throwable == null) {
                throwable = (Throwable) o;
            } else {
                message.append(message.length() > 0 ? " " : "").append(o);
            }
        }
        Log.e(TAG, message.toString(), throwable);
    }
}
