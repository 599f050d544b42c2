// Stand-in for me.goldze.mvvmhabit.utils.Utils (MVVMHabit, not served here): holds the
// application context for the library's helpers (toasts, preferences, http).
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    /** Keeps the application context of {@code context}. */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("should be initialized in application");
    }
}
