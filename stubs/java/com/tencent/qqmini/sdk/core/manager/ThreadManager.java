// Stand-in for the QQ mini-game SDK's thread helper (com.tencent.qqmini.sdk.core.manager.ThreadManager).
package com.tencent.qqmini.sdk.core.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {

    private static Handler sUIHandler;
    private static final ExecutorService sNetExecutor = Executors.newCachedThreadPool();

    public static synchronized Handler getUIHandler() {
        if (sUIHandler == null) {
            sUIHandler = new Handler(Looper.getMainLooper());
        }
        return sUIHandler;
    }

    public static void runNetTask(Runnable task) {
        sNetExecutor.execute(task);
    }
}
