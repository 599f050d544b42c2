/*
 * Runs submitted tasks on one long-lived worker thread named "hina_task_thread", in submission
 * order and one at a time. Tasks wait in an unbounded queue, so execute never blocks the caller.
 */
package com.zennotec.analytics.core.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HinaEventTaskManager {

    private static final long KEEP_ALIVE_TIME = 0L;
    private static final String THREAD_NAME = "hina_task_thread";
    private static final int POOL_SIZE = 1;

    private static class Holder {
        private static final HinaEventTaskManager INSTANCE = new HinaEventTaskManager();
    }

    public static HinaEventTaskManager getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Core and maximum size are both 1 and core threads do not time out by default, so the zero
     * keep-alive has no effect. The single thread stays alive once it is created.
     */
    ExecutorService mSingleTask = new ThreadPoolExecutor(
            POOL_SIZE,
            POOL_SIZE,
            KEEP_ALIVE_TIME,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, THREAD_NAME);
                }
            }
    );

    private HinaEventTaskManager() {
    }

    public void runOnNewTask(Runnable runnable) {
        mSingleTask.execute(runnable);
    }
}
